/*
 * Shows a paged list of male profiles fetched from the server and lets the member narrow it
 * through a refine dialog of spinners. onCreateView binds the views and calls
 * readJsonDataForUrgentDetails, which builds a POST from the filters saved in
 * SalamShaadiStorageClass and the shared page count. Load More raises that count by 20 and fetches
 * again. The refine dialog fills its spinners from string arrays and from a chain of country,
 * state and city requests, where each pick loads the next level and records its id in countryId,
 * stateId or cityId. Submitting resets the page count to 20, sends the dialog's choices and then
 * saves them to SalamShaadiStorageClass, so later Load More requests keep the same filters. Each
 * successful reply replaces the list adapter with a new AdapterUrgentProposal over the whole
 * returned array.
 */
package com.lordabex.salamshadi.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.AdapterUrgentProposal;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener so the Load More button can use it; onClick reacts only
 * to butnLoadMore.
 */
public class UrgentProposalGroomFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerUserDetails;
    Button butnLoadMore;
    Unbinder unbinder;
    //butterknife recycler for slider and imageviewTouch
    @BindView(R.id.imageSlideRecycler)
    RecyclerView imageSlideRecycler;
    /**
     * This view, imageSlideRecycler, fullScreen and progressBarTouch are handed to each
     * AdapterUrgentProposal made here, which uses them for the full-screen picture view.
     */
    @BindView(R.id.imageViewTouch)
    ImageViewTouch imageViewTouch;

    /**
     * progressBar covers list loading in this fragment; progressBarTouch is only passed on to the
     * adapter.
     */
    ProgressBar progressBar, progressBarTouch;
    /**
     * Shown when a reply holds 20 fewer rows than the requested page count, for example 0 rows on
     * a first page of 20.
     */
    TextView textViewNoProfile;

    /**
     * Full-screen overlay that the close button hides and that each successful list load also
     * hides.
     */
    RelativeLayout fullScreen;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;

    /**
     * Opens the refine dialog through openDialogMethod.
     */
    FloatingActionButton refineAccounts;

    /**
     * Reassigned each time openDialogMethod inflates a new dialog layout, so they point at the
     * latest dialog's spinners; readProfileFromRefine reads them when Submit is pressed.
     */
    Spinner spinnerCountry,spinnerState,spinnerCity;
    Spinner spinnerMinAge, spinnerMaxAge, spinnerCaste, spinnerMaritalStatus, spinnerEducation,
            spinnerMotherTongue, spinnerOccupation, spinnerMinHeight, spinnerMaxHeight, spinnerComplexion;


    /**
     * Ids picked in the refine dialog, where an empty string means no filter at that level.
     * Spinner listeners write them and readProfileFromRefine sends and saves them. Picking Any for
     * a level clears that level and every level below it, for example Any for country empties all
     * three.
     */
    String countryId = "";
    String stateId = "";
    String cityId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_urgent_proposal, container, false);
        // Binding has to come before imageSlideRecycler and fullScreenClose are used below,
        // because ButterKnife is what assigns those fields.
        unbinder = ButterKnife.bind(this, view);

        fullScreen = view.findViewById(R.id.fullScreen);
        progressBarTouch = view.findViewById(R.id.progressBarTouch);
        textViewNoProfile = view.findViewById(R.id.textViewNoProfile);

        butnLoadMore = view.findViewById(R.id.butnLoadMore);
        progressBar = view.findViewById(R.id.progressBar);
        // Routes taps to this fragment's onClick, which raises the page count and refetches.
        butnLoadMore.setOnClickListener(this);

        // The picture slider scrolls sideways; its size is fixed, so content changes do not
        // trigger a fresh measure of the recycler.
        imageSlideRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        imageSlideRecycler.setHasFixedSize(true);

        recyclerUserDetails = view.findViewById(R.id.recyclerUserDetails);
        // Two columns appear only when the screen is in landscape and wider than 1600 pixels. A
        // landscape screen 1920 pixels wide gets the grid, while the same screen in portrait, or a
        // landscape screen 1280 pixels wide, gets a single vertical list.
        if((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && (getResources().getDisplayMetrics().widthPixels > 1600)){
            recyclerUserDetails.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }else {
            recyclerUserDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        recyclerUserDetails.setNestedScrollingEnabled(false);

        fullScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides only the overlay; the profile list behind it stays as it is.
                fullScreen.setVisibility(View.GONE);
            }
        });
        refineAccounts = view.findViewById(R.id.refineAccounts);
        refineAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogMethod();
            }
        });
        // Called last because it reads butnLoadMore, textViewNoProfile and progressBar, which must
        // already be assigned. It uses whatever filters and page count SalamShaadiStorageClass
        // holds at this moment.
        readJsonDataForUrgentDetails();
        return view;
    }

    /**
     * A new dialog is built on every call, so the spinners start from their defaults. The saved
     * filters in SalamShaadiStorageClass are not read back into them.
     */
    public void openDialogMethod(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Refine Results");
        builder.setIcon(android.R.drawable.ic_menu_edit);

        LayoutInflater factory = getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = factory.inflate(R.layout.layout_refine_ids, null);

        LinearLayout lookingFor = view.findViewById(R.id.lookingfor);
        // The looking-for section of the shared layout is hidden here; the requests in this
        // fragment always send gender m.
        lookingFor.setVisibility(View.GONE);


        spinnerMinAge = view.findViewById(R.id.spinnerMinAge);
        spinnerMaxAge = view.findViewById(R.id.spinnerMaxAge);
        spinnerCaste = view.findViewById(R.id.spinnerCaste);
        spinnerMaritalStatus = view.findViewById(R.id.spinnerMaritalStatus);
        spinnerMotherTongue = view.findViewById(R.id.spinnerMotherTongue);
        spinnerMinHeight = view.findViewById(R.id.spinnerMinHeight);
        spinnerMaxHeight = view.findViewById(R.id.spinnerMaxHeight);
        spinnerComplexion = view.findViewById(R.id.spinnerComplexion);
        spinnerEducation = view.findViewById(R.id.spinnerEducation);
        spinnerOccupation = view.findViewById(R.id.spinnerOccupation);
        spinnerCountry = view.findViewById(R.id.spinnerCountry);
        spinnerState = view.findViewById(R.id.spinnerState);
        spinnerCity = view.findViewById(R.id.spinnerCity);

        // Must run after the spinner fields are assigned above, because it sets adapters on each
        // of them.
        readSpinnerDetails();
        builder.setView(view);
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //button positive
                readProfileFromRefine();
                // By the time the dialog closes, readProfileFromRefine has already read the
                // spinner picks and queued its request.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.show();
    }
    private void readSpinnerDetails(){

        // readCountries only queues a request. Volley delivers the reply on the main thread after
        // this method returns, so the placeholder country adapter set below is always in place
        // first and is then replaced by the full list.
        readCountries();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.age_advance));
        spinnerMinAge.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.age_advance));
        spinnerMaxAge.setAdapter(adapter1);
        // Preselects index 12 of age_advance for the maximum age, while the minimum age stays at
        // index 0.
        spinnerMaxAge.setSelection(12);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.caste_home));
        spinnerCaste.setAdapter(adapter2);

        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.marital_states_home));
        spinnerMaritalStatus.setAdapter(adapter3);

        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mother_tonque_advance));
        spinnerMotherTongue.setAdapter(adapter4);

        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_advance));
        spinnerMinHeight.setAdapter(adapter5);

        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_advance));
        spinnerMaxHeight.setAdapter(adapter6);

        ArrayAdapter<String> adapter7 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.complexion));
        spinnerComplexion.setAdapter(adapter7);

        ArrayAdapter<String> adapter8 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.education));
        spinnerEducation.setAdapter(adapter8);

        ArrayAdapter<String> adapter9 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.occupation_sal));
        spinnerOccupation.setAdapter(adapter9);


        // One list holding only Any is shared by the three location adapters. It serves as a
        // placeholder until the country reply and later picks replace these adapters.
        List<String> spinnerData = new ArrayList<String>();
        spinnerData.add("Any");
        ArrayAdapter<String> adapterc = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
        spinnerCountry.setAdapter(adapterc);
        ArrayAdapter<String> adaptersp = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
        spinnerState.setAdapter(adaptersp);
        ArrayAdapter<String> adaptersct = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
        spinnerCity.setAdapter(adaptersct);

    }
    /**
     * Posts mname=countries to the base URL. On success it fills the country spinner with Any
     * followed by each country name, and attaches the listener that drives the state and city
     * requests.
     */
    private void readCountries(){

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A reply that arrives after the member left this screen has no views to fill.
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if(jsonObject.getString("status").equals("success")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // The two lists run in parallel: index 0 is Any with id 0, and
                                // index i+1 holds row i of data. For example, a reply of two rows
                                // gives three entries in each list, so spinner position 2 maps to
                                // the second row's id.
                                final ArrayList<String> countries = new ArrayList<String>();
                                final ArrayList<String> countryIds = new ArrayList<String>();

                                countries.add("Any");
                                countryIds.add("0");
                                for (int i = 0; i < jsonArray.length(); i++) {


                                    countries.add(jsonArray.getJSONObject(i).getString("country"));
                                    countryIds.add(jsonArray.getJSONObject(i).getString("id"));
                                }
                                // This adapter replaces the placeholder that readSpinnerDetails
                                // set.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, countries);
                                spinnerCountry.setAdapter(adapter);

                                spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // Position 0 is "Any" and clears the country, state and
                                        // city filters along with the dependent spinners.
                                        if (position != 0) {
                                            countryId = countryIds.get(position);
                                            // Picking a country loads its states and sets the city
                                            // spinner back to Any. This branch leaves stateId and
                                            // cityId as they are; the state spinner is only
                                            // replaced when the states reply arrives.
                                            readStates(countryIds.get(position));

                                            List<String> spinnerData = new ArrayList<String>();
                                            spinnerData.add("Any");
                                            ArrayAdapter<String> adaptersp = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
                                            spinnerCity.setAdapter(adaptersp);

                                        } else {
                                            countryId = "";
                                            stateId = "";
                                            cityId = "";
                                            List<String> spinnerData = new ArrayList<String>();
                                            spinnerData.add("Any");
                                            ArrayAdapter<String> adaptersp = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
                                            spinnerState.setAdapter(adaptersp);

                                            List<String> spinnerData2 = new ArrayList<String>();
                                            spinnerData2.add("Any");
                                            ArrayAdapter<String> adaptersct = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData2);
                                            spinnerCity.setAdapter(adaptersct);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            }else{
                                // On a non-success status the server's message is shown and the
                                // country spinner keeps its placeholder.
                                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored here, so the country spinner keeps its single Any entry.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("mname", "countries");

                return map;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
    }
    /**
     * Shows a loading dialog, posts mname=states with cid set to the picked country id, and fills
     * the state spinner. The listener it attaches loads cities for each picked state.
     */
    private void readStates(final String countryId){
        // The dialog is dismissed in both the reply and the error callback, and before the isAdded
        // check, so it also closes when the reply arrives after the fragment has left.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "Loading Details, Please wait.", false);
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if(jsonObject.getString("status").equals("success")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Same parallel layout as the country lists: Any with id 0 at
                                // index 0, then each row of data in order.
                                final ArrayList<String> provinces = new ArrayList<String>();
                                final ArrayList<String> stateIds = new ArrayList<String>();

                                provinces.add("Any");
                                stateIds.add("0");
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    provinces.add(jsonArray.getJSONObject(i).getString("state"));
                                    stateIds.add(jsonArray.getJSONObject(i).getString("id"));
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, provinces);
                                spinnerState.setAdapter(adapter);

                                spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // Picking a state records its id and loads its cities.
                                        // Picking Any clears both the state and city filters and
                                        // sets the city spinner back to Any.
                                        if (position != 0) {
                                            stateId = stateIds.get(position);
                                            readCities(stateIds.get(position));
                                        } else {
                                            stateId = "";
                                            cityId = "";
                                            List<String> spinnerData = new ArrayList<String>();
                                            spinnerData.add("Any");
                                            ArrayAdapter<String> adaptersct = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
                                            spinnerCity.setAdapter(adaptersct);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }else{

                                // On a non-success status the state and city spinners both drop to
                                // a single Any entry, sharing one adapter, and the ids below
                                // country are cleared, so no state or city from the earlier pick
                                // is sent.
                                List<String> spinnerData = new ArrayList<String>();
                                spinnerData.add("Any");
                                stateId = "";
                                cityId = "";
                                ArrayAdapter<String> adaptersp = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
                                spinnerState.setAdapter(adaptersp);
                                spinnerCity.setAdapter(adaptersp);
                                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("mname", "states");
                // countryId here is the method parameter, which hides the field of the same name;
                // it is final so this anonymous class can capture it.
                map.put("cid", countryId);


                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
    }
    /**
     * Shows a loading dialog, posts mname=cities with sid set to the picked state id, and fills
     * the city spinner with Any followed by the returned cities.
     */
    private void readCities(final String stateId){

        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "Loading Details, Please wait.", false);
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if(jsonObject.getString("status").equals("success")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Parallel lists again, with Any and id 0 at index 0.
                                final ArrayList<String> cities = new ArrayList<String>();
                                final ArrayList<String> cityIds = new ArrayList<String>();
                                cities.add("Any");
                                cityIds.add("0");

                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        cities.add(jsonArray.getJSONObject(i).getString("city"));
                                        cityIds.add(jsonArray.getJSONObject(i).getString("id"));
                                    }

                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cities);
                                    spinnerCity.setAdapter(adapter);
                                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                            // A city pick sets only cityId; Any clears the city
                                            // filter and leaves country and state alone.
                                            if (position != 0) {

                                                cityId = cityIds.get(position);
                                            } else {
                                                cityId = "";
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            }else{
                                // On a non-success status the city spinner drops to Any and cityId
                                // is cleared, and the server's message is shown.
                                List<String> spinnerData = new ArrayList<String>();
                                spinnerData.add("Any");
                                ArrayAdapter<String> adaptersp = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerData);
                                spinnerCity.setAdapter(adaptersp);
                                cityId = "";
                                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("mname", "cities");
                // stateId here is the method parameter, which hides the field; the sid form value
                // comes from it.
                map.put("sid", stateId);


                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
    }
    /**
     * Fetches the list using the filters saved in SalamShaadiStorageClass and its current page
     * count. It serves both the first load and every Load More press.
     */
    private void readJsonDataForUrgentDetails(){

        // Load More and the no-profile text are hidden while the request runs, so each shows again
        // only when the reply calls for it; the progress bar is shown meanwhile.
        if(butnLoadMore.getVisibility()==View.VISIBLE){
            butnLoadMore.setVisibility(View.GONE);
        }
        if(textViewNoProfile.getVisibility()==View.VISIBLE){
            textViewNoProfile.setVisibility(View.GONE);
        }
        if(progressBar.getVisibility()==View.GONE){
            progressBar.setVisibility(View.VISIBLE);
        }
        // The saved filters are read once, here, into effectively final locals that getParams uses
        // later. The page count, however, is read inside getParams when Volley builds the body.
        String minAge = SalamShaadiStorageClass.getMinAgeSelect();
        String maxAge = SalamShaadiStorageClass.getMaxAgeSelecct();
        String caste = SalamShaadiStorageClass.getCasteSelect();
        String motherTongue = SalamShaadiStorageClass.getMotherTongueSelect();
        String maritalStatus = SalamShaadiStorageClass.getMaritalStatusSelect();
        String minHeight = SalamShaadiStorageClass.getMinHeightSelect();
        String maxHeight = SalamShaadiStorageClass.getMaxHeightSelect();
        String complexion = SalamShaadiStorageClass.getComplexionSelect();
        String education = SalamShaadiStorageClass.getEducationSelect();
        String occupation = SalamShaadiStorageClass.getOccupationSelect();
        String country = SalamShaadiStorageClass.getCountryIdSelect();
        String state = SalamShaadiStorageClass.getStateIdSelect();
        String city = SalamShaadiStorageClass.getCityIdSelect();

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getString("status").equals("success")){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Load More appears only when the reply fills the whole requested count.
                        // For example, pgct 40 with 40 rows shows the button, while 35 rows leaves
                        // it hidden.
                        if(jsonArray.length()==SalamShaadiStorageClass.getPageCountGroom()){
                            butnLoadMore.setVisibility(View.VISIBLE);
                        }
                        if(recyclerUserDetails.getVisibility()==View.GONE){
                            recyclerUserDetails.setVisibility(View.VISIBLE);
                        }

                        // The no-profile text appears when the reply holds 20 fewer rows than the
                        // count. For example, 0 rows on a first page of 20, or 20 rows after Load
                        // More asked for 40.
                        if(jsonArray.length()==SalamShaadiStorageClass.getPageCountGroom()-20){
                            textViewNoProfile.setVisibility(View.VISIBLE);
                        }
                        if(progressBar.getVisibility()==View.VISIBLE){
                            progressBar.setVisibility(View.GONE);
                        }
                        if(fullScreen.getVisibility() == View.VISIBLE){
                            fullScreen.setVisibility(View.GONE);
                        }

                        // Replaces the adapter with one over the whole returned array, so each
                        // reply is shown in full rather than added to earlier rows.
                        recyclerUserDetails.setAdapter(new AdapterUrgentProposal(getContext(), jsonArray,
                                imageViewTouch, fullScreen, imageSlideRecycler, progressBarTouch));
                    }
                    else {
                        // On a non-success status the server's message is shown as a toast.
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    // A malformed response is logged and the progress bar hidden.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // On a network error the progress bar hides and Load More shows again for a retry.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                // The page count steps back one page, never below the first, so Load More asks for
                // the same rows again.
                SalamShaadiStorageClass.setPageCountGroom(Math.max(20, SalamShaadiStorageClass.getPageCountGroom()-20));
                progressBar.setVisibility(View.GONE);
                butnLoadMore.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }){
            // mname, gender m, minage, maxage and pgct are always sent. Every other filter is sent
            // only when its saved value is non-empty, so an empty string means no filter on that
            // field.
            protected Map<String , String> getParams(){

                Map<String,String> map = new HashMap<String,String>();
                map.put("mname", "profiles");
                map.put("gender", "m");

                map.put("minage", minAge);
                map.put("maxage", maxAge);
                if(!caste.equals(""))
                    map.put("rcaste", caste);
                if(!maritalStatus.equals(""))
                    map.put("rmarital", maritalStatus);
                if(!motherTongue.equals(""))
                    map.put("rmtongue", motherTongue);
                if(!minHeight.equals(""))
                    map.put("minht", minHeight);
                if(!maxHeight.equals(""))
                    map.put("maxht", maxHeight);
                if(!education.equals(""))
                    map.put("reduqua", education);
                if(!occupation.equals(""))
                    map.put("roccupation", occupation);
                if(!country.equals(""))
                    map.put("rcountry", country);
                if(!state.equals(""))
                    map.put("rstate", state);
                if(!city.equals(""))
                    map.put("rcity", city);
                if(!complexion.equals(""))
                    map.put("rcomplexion", complexion);
                // pgct is the shared page count at the time the body is built, for example 40
                // after one Load More press from 20.
                map.put("pgct", ""+SalamShaadiStorageClass.getPageCountGroom());

                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
    }
    /**
     * Runs from Submit. It resets paging to the first 20 rows, hides the list, sends the dialog's
     * picks directly, and then saves them so later Load More requests reuse them.
     */
    private void readProfileFromRefine(){
        if(butnLoadMore.getVisibility()==View.VISIBLE){
            butnLoadMore.setVisibility(View.GONE);
        }
        if(textViewNoProfile.getVisibility()==View.VISIBLE){
            textViewNoProfile.setVisibility(View.GONE);
        }
        if(progressBar.getVisibility()==View.GONE){
            progressBar.setVisibility(View.VISIBLE);
        }
        // Paging restarts at 20 so that Load More continues from the new filtered first page; the
        // reply checks below compare against this value.
        SalamShaadiStorageClass.setPageCountGroom(20);

        recyclerUserDetails.setVisibility(View.GONE);

        // Minimum and maximum age come straight from their spinners and are always sent. The other
        // spinners turn Any into an empty string, which leaves that field out of the request and
        // stores it empty in the saved filters.
        String minAge = spinnerMinAge.getSelectedItem().toString();
        String maxAge = spinnerMaxAge.getSelectedItem().toString();
        String caste = spinnerCaste.getSelectedItem().toString();
        String motherTongue = spinnerMotherTongue.getSelectedItem().toString();
        String maritalStatus = spinnerMaritalStatus.getSelectedItem().toString();
        String minHeight = spinnerMinHeight.getSelectedItem().toString();
        String maxHeight = spinnerMaxHeight.getSelectedItem().toString();
        String complexion = spinnerComplexion.getSelectedItem().toString();
        String education = spinnerEducation.getSelectedItem().toString();
        String occupation = spinnerOccupation.getSelectedItem().toString();
        if(minHeight.equals("Any"))
            minHeight = "";
        if(maxHeight.equals("Any"))
            maxHeight = "";
        if(caste.equals("Any"))
            caste = "";
        if(maritalStatus.equals("Any"))
            maritalStatus = "";
        if(motherTongue.equals("Any"))
            motherTongue = "";
        if(complexion.equals("Any"))
            complexion = "";
        if(education.equals("Any"))
            education = "";
        if(occupation.equals("Any"))
            occupation = "";

        // These copies are effectively final so the anonymous getParams can capture them; the
        // originals are reassigned by the Any checks above.
        String finalCaste = caste;
        String finalMaritalStatus = maritalStatus;
        String finalMotherTongue = motherTongue;
        String finalMinHeight = minHeight;
        String finalMaxHeight = maxHeight;
        String finalEducation = education;
        String finalOccupation = occupation;
        String finalComplexion = complexion;
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getString("status").equals("success")){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if(jsonArray.length()==SalamShaadiStorageClass.getPageCountGroom()){
                            butnLoadMore.setVisibility(View.VISIBLE);
                        }

                        // With the count reset to 20, this fires when the filters match no profile
                        // and 0 rows come back.
                        if(jsonArray.length()==SalamShaadiStorageClass.getPageCountGroom()-20){
                            textViewNoProfile.setVisibility(View.VISIBLE);
                        }
                        if(progressBar.getVisibility()==View.VISIBLE){
                            progressBar.setVisibility(View.GONE);
                        }

                        // The list was hidden at the start of this method and is shown again with
                        // the new rows.
                        recyclerUserDetails.setVisibility(View.VISIBLE);

                        fullScreen.setVisibility(View.GONE);
                        recyclerUserDetails.setAdapter(new AdapterUrgentProposal(getContext(), jsonArray,
                                imageViewTouch, fullScreen, imageSlideRecycler, progressBarTouch));
                    }
                    else {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }){
            protected Map<String , String> getParams(){

                Map<String,String> map = new HashMap<String,String>();
                map.put("mname", "profiles");
                map.put("gender", "m");

                map.put("minage", minAge);
                map.put("maxage", maxAge);
                if(!finalCaste.equals(""))
                    map.put("rcaste", finalCaste);
                if(!finalMaritalStatus.equals(""))
                    map.put("rmarital", finalMaritalStatus);
                if(!finalMotherTongue.equals(""))
                    map.put("rmtongue", finalMotherTongue);
                if(!finalMinHeight.equals(""))
                    map.put("minht", finalMinHeight);
                if(!finalMaxHeight.equals(""))
                    map.put("maxht", finalMaxHeight);
                if(!finalEducation.equals(""))
                    map.put("reduqua", finalEducation);
                if(!finalOccupation.equals(""))
                    map.put("roccupation", finalOccupation);
                // Unlike the copies above, the location ids are read from the fields at the moment
                // Volley builds the body.
                if(!countryId.equals(""))
                    map.put("rcountry", countryId);
                if(!stateId.equals(""))
                    map.put("rstate", stateId);
                if(!cityId.equals(""))
                    map.put("rcity", cityId);
                if(!finalComplexion.equals(""))
                    map.put("rcomplexion", finalComplexion);
                // Matches the page count reset to 20 above, so the reply checks compare against
                // the same number that was requested.
                map.put("pgct", "20");

                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);

        // Saved after the request is queued. Volley delivers the reply on the main thread, so it
        // cannot run before this method returns, and the saved filters are in place for the next
        // Load More.
        SalamShaadiStorageClass.setMinAgeSelect(minAge);
        SalamShaadiStorageClass.setMaxAgeSelecct(maxAge);
        SalamShaadiStorageClass.setCasteSelect(caste);
        SalamShaadiStorageClass.setMaritalStatusSelect(maritalStatus);
        SalamShaadiStorageClass.setMotherTongueSelect(motherTongue);
        SalamShaadiStorageClass.setMinHeightSelect(minHeight);
        SalamShaadiStorageClass.setMaxHeightSelect(maxHeight);
        SalamShaadiStorageClass.setEducationSelect(education);
        SalamShaadiStorageClass.setOccupationSelect(occupation);
        SalamShaadiStorageClass.setCountryIdSelect(countryId);
        SalamShaadiStorageClass.setStateIdSelect(stateId);
        SalamShaadiStorageClass.setCityIdSelect(cityId);
        SalamShaadiStorageClass.setComplexionSelect(complexion);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound views; the @BindView fields must not be used after this
        // point.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.butnLoadMore){
            // Load More grows the requested count by 20, for example from 20 to 40, and refetches.
            // If that fetch fails, its error callback steps the count back, so the next press asks
            // for 40 again.
            SalamShaadiStorageClass.setPageCountGroom(SalamShaadiStorageClass.getPageCountGroom()+20);
            readJsonDataForUrgentDetails();
        }
    }
}
