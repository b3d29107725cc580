/*
 * Shows a paged list of profiles fetched from a web service and lets the member narrow it through
 * a refine dialog. On creation the fragment binds its views and fetches the first page with the
 * filters and page count held in SalamShaadiStorageClass. The refine dialog fills its spinners
 * from string arrays and from chained country, state and city requests, and keeps the chosen
 * location ids in fields. Submitting the dialog sends a fresh request and writes the chosen
 * filters back to that storage, so the Load More button, which raises the stored page count by 20,
 * repeats the same search with more rows. Every reply handler first checks isAdded before touching
 * views.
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
 * The fragment is its own click listener only for the Load More button; other buttons get
 * anonymous listeners in onCreateView.
 */
public class UrgentProposalFragment extends Fragment implements View.OnClickListener {

    /**
     * List of profile cards; its adapter is rebuilt from the whole reply array after every
     * successful profile request.
     */
    RecyclerView recyclerUserDetails;
    /**
     * Load More is shown only when a reply fills the current page count, and is hidden again while
     * a request runs.
     */
    Button butnLoadMore;
    ProgressBar progressBar;
    Unbinder unbinder;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;
    @BindView(R.id.imageViewTouch)
    ImageViewTouch imageViewTouch;
    /**
     * This spinner, the full-screen layer and the two bound image views are handed to
     * AdapterUrgentProposal, which drives the image viewer from each card.
     */
    ProgressBar progressBarTouch;
    RelativeLayout fullScreen;
    @BindView(R.id.imageSlideRecycler)
    RecyclerView imageSlideRecycler;

    /**
     * Location filter ids chosen in the refine dialog; an empty string means no filter, and
     * readProfileFromRefine sends only the non-empty ones.
     */
    String countryId = "";
    String stateId="";
    String cityId="";
    //RefineDialog
    Spinner spinnerMinAge,spinnerMaxAge,spinnerCaste,spinnerMaritalStatus,spinnerMotherTongue,spinnerMinHeight,spinnerMaxHeight,spinnerComplexion,spinnerEducation,spinnerOccupation,spinnerCountry,spinnerState,
            spinnerCity;
    /**
     * Floating button that opens the refine dialog.
     */
    FloatingActionButton refineAccounts;

    /**
     * Message shown when a reply holds exactly 20 rows fewer than the page count asked for.
     */
    TextView textViewNoProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_urgent_proposal,container,false);
        // Binding must run before imageSlideRecycler and fullScreenClose are used below, since
        // those fields are only set by it.
        unbinder = ButterKnife.bind(this,view);

        fullScreen = view.findViewById(R.id.fullScreen);
        progressBarTouch = view.findViewById(R.id.progressBarTouch);
        textViewNoProfile = view.findViewById(R.id.textViewNoProfile);

        butnLoadMore= view.findViewById(R.id.butnLoadMore);
        progressBar = view.findViewById(R.id.progressBar);
        butnLoadMore.setOnClickListener(this);

        // The image strip scrolls sideways; the list of cards below scrolls up and down.
        imageSlideRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        imageSlideRecycler.setHasFixedSize(true);


        recyclerUserDetails = view.findViewById(R.id.recyclerUserDetails);

        // Two columns are used only when the screen is in landscape and wider than 1600 pixels;
        // for example 1920 pixels wide in landscape gives a two-column grid, while 1280 pixels, or
        // any portrait screen, gives a single vertical list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && getResources().getDisplayMetrics().widthPixels > 1600) {
            recyclerUserDetails.setLayoutManager(new GridLayoutManager(getContext(),2));
        } else {
            recyclerUserDetails.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        }
        // With nested scrolling off the list does not take part in nested scroll events with a
        // scrolling parent.
        recyclerUserDetails.setNestedScrollingEnabled(false);
        // Closing the full-screen layer only hides it; the image it showed stays in the views
        // until the adapter loads another.
        fullScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The first load runs as the view is built, using whatever filters and page count the
        // storage class already holds.
        readJsonDataForUrgentDetails();
        return view;
    }
    /**
     * Builds and shows the refine dialog each time the floating button is pressed; the spinner
     * fields are pointed at this dialog's new views, so readProfileFromRefine always reads the
     * dialog last opened.
     */
    public void openDialogMethod(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Refine Results");
        alertDialog.setIcon(android.R.drawable.ic_menu_edit);

        // The layout is inflated with a null root because the dialog attaches it through setView.
        View refineView = this.getLayoutInflater().inflate(R.layout.layout_refine_ids, null);

        // The looking-for section is hidden; both profile requests in this fragment send a fixed
        // gender instead.
        refineView.findViewById(R.id.lookingfor).setVisibility(View.GONE);

         spinnerMinAge =  refineView.findViewById(R.id.spinnerMinAge);
         spinnerMaxAge =  refineView.findViewById(R.id.spinnerMaxAge);
         spinnerCaste =  refineView.findViewById(R.id.spinnerCaste);
         spinnerMaritalStatus =  refineView.findViewById(R.id.spinnerMaritalStatus);
         spinnerMotherTongue =  refineView.findViewById(R.id.spinnerMotherTongue);
         spinnerMinHeight =  refineView.findViewById(R.id.spinnerMinHeight);
         spinnerMaxHeight =  refineView.findViewById(R.id.spinnerMaxHeight);
         spinnerComplexion =  refineView.findViewById(R.id.spinnerComplexion);
         spinnerEducation =  refineView.findViewById(R.id.spinnerEducation);
         spinnerOccupation =  refineView.findViewById(R.id.spinnerOccupation);
         spinnerCountry =  refineView.findViewById(R.id.spinnerCountry);
         spinnerState =  refineView.findViewById(R.id.spinnerState);
         spinnerCity =  refineView.findViewById(R.id.spinnerCity);

        // Must follow the findViewById calls above, because it sets an adapter on every one of
        // these spinners.
        readSpinnerDetails();



        alertDialog.setView(refineView);


        // Submit reads the spinner selections inside readProfileFromRefine before the dialog is
        // dismissed.
        alertDialog.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                readProfileFromRefine();
                dialogInterface.dismiss();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.show();

    }
    /**
     * Gives every refine spinner its choices: fixed lists come from string array resources, while
     * country, state and city start with a lone "Any" entry that later replies replace.
     */
    private void readSpinnerDetails(){
        // The countries request is queued first, but Volley delivers its reply on the main thread
        // later, so the placeholder adapter set at the end of this method is shown first and then
        // replaced.
        readCountries();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.age_advance)
        );
        // Each spinner gets its own adapter even where two share one string array, so their
        // selections are independent.
        spinnerMinAge.setAdapter(arrayAdapter);

        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.age_advance)
        );
        spinnerMaxAge.setAdapter(arrayAdapter1);
        // The maximum-age spinner starts at position 12 of the age array rather than its first
        // entry; the minimum keeps position 0.
        spinnerMaxAge.setSelection(12);

        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.caste_home));
        spinnerCaste.setAdapter(arrayAdapter2);

        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.marital_states_home));
        spinnerMaritalStatus.setAdapter(arrayAdapter3);

        ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.mother_tonque_advance)
        );
        spinnerMotherTongue.setAdapter(arrayAdapter4);

        ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.height_advance)
        );
        spinnerMinHeight.setAdapter(arrayAdapter5);

        ArrayAdapter<String> arrayAdapter6 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.height_advance)
        );
        spinnerMaxHeight.setAdapter(arrayAdapter6);

        ArrayAdapter<String> arrayAdapter7 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.complexion)
        );
        spinnerComplexion.setAdapter(arrayAdapter7);

        ArrayAdapter<String> arrayAdapter8 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.education)
        );
        spinnerEducation.setAdapter(arrayAdapter8);

        ArrayAdapter<String> arrayAdapter9 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.occupation_sal));
        spinnerOccupation.setAdapter(arrayAdapter9);


        // One list holding only "Any" backs all three location adapters until the location replies
        // supply real entries.
        List<String> countries = new ArrayList<>();
        countries.add("Any");
        ArrayAdapter<String> arrayAdapter10 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item
                ,countries);
        spinnerCountry.setAdapter(arrayAdapter10);

        ArrayAdapter<String> arrayAdapter11 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item
                ,countries);
        spinnerState.setAdapter(arrayAdapter11);

        ArrayAdapter<String> arrayAdapter12 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item
                ,countries);
        spinnerCity.setAdapter(arrayAdapter12);

    }
    /**
     * Fetches the country list, fills the country spinner, and wires its selection to the state
     * and city spinners and to the countryId field.
     */
    private void readCountries(){
        StringRequest stringRequestCountry = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply that arrives after the member left this screen has no views to fill.
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            // Only a "success" status fills the spinner; any other status resets
                            // state and city and shows the server's message.
                            if (jsonObject.getString("status").equals("success")){
                                JSONArray jsonArray= jsonObject.getJSONArray("data");
                                final List<String> countries= new ArrayList<>();
                                final List<String> countryIds= new ArrayList<>();
                                // "Any" sits at index 0 with id "0" so that names and ids share
                                // positions; with two countries in the reply, names become ["Any",
                                // A, B] and ids ["0", idA, idB], and picking position 2 sets
                                // countryId to idB.
                                countries.add("Any");
                                countryIds.add("0");
                                int a;
                                for (a=0;a<jsonArray.length();a++){
                                    countries.add(jsonArray.getJSONObject(a).getString("country"));
                                    countryIds.add(jsonArray.getJSONObject(a).getString("id"));

                                }
                                ArrayAdapter<String>getCountries= new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,countries);
                                spinnerCountry.setAdapter(getCountries);
                                spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Position 0 is "Any"; any other position is a real
                                        // country whose id starts the states request.
                                        if (i!=0){
                                            countryId = countryIds.get(i);
                                            readStates(countryIds.get(i));
                                            // The city spinner is reset to "Any" because its old
                                            // entries belonged to the previous state.
                                            ArrayList<String> city = new ArrayList<>();
                                            city.add("Any");
                                            ArrayAdapter<String>getCity = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,city);
                                            spinnerCity.setAdapter(getCity);

                                        }else {
                                            // "Any" clears the country, state and city ids, so
                                            // no stale location narrows the search.
                                            countryId = "";
                                            stateId = "";
                                            cityId = "";
                                            ArrayList<String> city = new ArrayList<>();
                                            city.add("Any");
                                            ArrayAdapter<String>getCity = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,city);
                                            spinnerCity.setAdapter(getCity);


                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            }else {
                                // On a failed status the country spinner keeps its current
                                // entries; only the state and city spinners and their ids are
                                // reset.
                                ArrayList<String> states = new ArrayList<>();
                                states.add("Any");
                                stateId = "";
                                cityId = "";
                                ArrayAdapter<String>getState = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,states);
                                spinnerState.setAdapter(getState);
                                ArrayList<String> city = new ArrayList<>();
                                city.add("Any");
                                ArrayAdapter<String>getCity = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,city);
                                spinnerCity.setAdapter(getCity);
                                Toast.makeText(getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks a key read above, is only
                            // logged and leaves the spinners as they were.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname","countries");
                return params;
            }
        };
        // A new request queue is built on each call rather than shared among the requests.
        Volley.newRequestQueue(getContext()).add(stringRequestCountry);
    }
    /**
     * Fetches the states of one country, shown behind a progress dialog; choosing a state stores
     * stateId and starts the cities request.
     */
    private void readStates(final String countryId){
        final ProgressDialog progressDoalog;
        // The dialog is dismissed at the top of both the reply and error listeners, before the
        // isAdded check, so it closes even when the fragment has gone.
        progressDoalog = ProgressDialog.show(getContext(), "",
                "Loading Details, Please wait.", false);
        StringRequest stringRequest= new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDoalog.dismiss();
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            if (jsonObject.getString("status").equals("success")){
                                JSONArray jsonArray= jsonObject.getJSONArray("data");
                                final List<String> states= new ArrayList<>();
                                final List<String> stateIds= new ArrayList<>();
                                // The same "Any" at index 0 with id "0" keeps state names and ids
                                // at matching positions.
                                states.add("Any");
                                stateIds.add("0");

                                int a;
                                for (a=0;a<jsonArray.length();a++){
                                    states.add(jsonArray.getJSONObject(a).getString("state"));
                                    stateIds.add(jsonArray.getJSONObject(a).getString("id"));
                                }
                                ArrayAdapter<String>getStates = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,states);
                                spinnerState.setAdapter(getStates);
                                spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i!=0){
                                            stateId = stateIds.get(i);
                                            readCities(stateIds.get(i));
                                        }else {
                                            stateId = "";
                                            cityId = "";
                                            ArrayList<String> city = new ArrayList<>();
                                            city.add("Any");
                                            ArrayAdapter<String>getCity = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,city);
                                            spinnerCity.setAdapter(getCity);

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            }else {
                                // A failed status puts one "Any" adapter on both the state and the
                                // city spinner and clears their ids.
                                ArrayList<String> states = new ArrayList<>();
                                states.add("Any");
                                stateId = "";
                                cityId = "";
                                ArrayAdapter<String>getState = new ArrayAdapter<>(getContext(),android.R.layout.simple_spinner_dropdown_item,states);
                                spinnerState.setAdapter(getState);
                                spinnerCity.setAdapter(getState);
                                Toast.makeText(getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDoalog.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname","states");
                // The countryId parameter, captured when the request is built, is sent as "cid";
                // it shadows the field of the same name.
                params.put("cid",countryId);
                return params;
            }
        };
        Volley.newRequestQueue(getContext()).add(stringRequest);
    }
    /**
     * Fetches the cities of one state behind a progress dialog and wires the city spinner so that
     * its selection sets cityId.
     */
    private void readCities(final String stateId){
        final ProgressDialog progressDoalog;
        progressDoalog = ProgressDialog.show(getContext(), "",
                "Loading Details, Please wait.", false);
        StringRequest stringRequestCities = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDoalog.dismiss();

                if (!isAdded()) return;
                try {
                    JSONObject jsonObject= new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")){
                        JSONArray jsonArray=jsonObject.getJSONArray("data");

                        final ArrayList<String> cities= new ArrayList<>();
                        final ArrayList<String> cityIds= new ArrayList<>();
                        // "Any" at index 0 pairs with id "0", so position i of the spinner maps to
                        // cityIds.get(i).
                        cities.add("Any");
                        cityIds.add("0");

                        int a;
                        if (jsonArray!=null){
                            for (a=0;a<jsonArray.length();a++){
                                cities.add(jsonArray.getJSONObject(a).getString("city"));
                                cityIds.add(jsonArray.getJSONObject(a).getString("id"));
                            }
                            ArrayAdapter<String>getCities= new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,cities);
                            spinnerCity.setAdapter(getCities);
                            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A real city sets cityId; "Any" clears it so no city filter
                                    // is sent.
                                    if (i!=0){
                                        cityId=cityIds.get(i);

                                    }else {
                                        cityId = "";
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }
                    }else {
                        // A failed status leaves only "Any" in the city spinner, clears cityId and
                        // shows the server's message.
                        ArrayList<String> city = new ArrayList<>();
                        city.add("Any");
                        ArrayAdapter<String>getCity = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item,city);
                        spinnerCity.setAdapter(getCity);
                        cityId = "";
                        Toast.makeText(getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDoalog.dismiss();

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname","cities");
                // The stateId parameter is sent as "sid" and shadows the field of the same name.
                params.put("sid",stateId);
                return params;
            }
        };
        Volley.newRequestQueue(getContext()).add(stringRequestCities);
    }

    /**
     * Loads profiles with the filters saved in the storage class and the current page count; used
     * for the first load and for each Load More.
     */
    private void readJsonDataForUrgentDetails(){

      // The button and the no-profile text are hidden and the spinner shown while the request
      // runs, so the reply alone decides which of them to show again.
      if (butnLoadMore.getVisibility()==View.VISIBLE){
          butnLoadMore.setVisibility(View.GONE);

      }
      if (textViewNoProfile.getVisibility()==View.VISIBLE){
          textViewNoProfile.setVisibility(View.GONE);
      }
      if (progressBar.getVisibility()==View.GONE){
          progressBar.setVisibility(View.VISIBLE);
      }

        // Filters are read into locals at call time, while the page count is read later in
        // getParams when Volley builds the body; an empty filter string means that parameter is
        // left out.
        String minage = SalamShaadiStorageClass.getMinAgeSelect();
        String maxage =SalamShaadiStorageClass.getMaxAgeSelecct();
        String rcaste = SalamShaadiStorageClass.getCasteSelect();
        String rmtongue =SalamShaadiStorageClass.getMotherTongueSelect();
        String rmarital = SalamShaadiStorageClass.getMaritalStatusSelect();
        String minHeight = SalamShaadiStorageClass.getMinHeightSelect();
        String maxHeight = SalamShaadiStorageClass.getMaxHeightSelect();
        String compexion = SalamShaadiStorageClass.getComplexionSelect();
        String reduqua =SalamShaadiStorageClass.getEducationSelect();
        String roccupation =SalamShaadiStorageClass.getOccupationSelect();
        String rcountry =SalamShaadiStorageClass.getCountryIdSelect();
        String rstate =SalamShaadiStorageClass.getStateIdSelect();
        String rcity =SalamShaadiStorageClass.getCityIdSelect();
        String baseurl=SalamShaadiStorageClass.getBaseUrl();
        StringRequest stringRequestProfiles = new StringRequest(Request.Method.POST, baseurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("success")){
                                JSONArray jsonArray=jsonObject.getJSONArray("data");
                               // A reply that fills the page count exactly suggests more rows may
                               // follow, so Load More comes back; with a page count of 40, a reply
                               // of 40 rows shows the button and a reply of 35 leaves it hidden.
                               if (jsonArray.length()==SalamShaadiStorageClass.getPageCountBride()){
                                   butnLoadMore.setVisibility(View.VISIBLE);
                               }

                                if (recyclerUserDetails.getVisibility()==View.GONE){
                                    recyclerUserDetails.setVisibility(View.VISIBLE);
                                }
                                // A reply exactly 20 rows short of the page count shows the
                                // no-profile text; with a page count of 40, a reply of 20 rows
                                // does this, and with the first page of 20, an empty reply does.
                                if (jsonArray.length()==SalamShaadiStorageClass.getPageCountBride()-20){
                                   textViewNoProfile.setVisibility(View.VISIBLE);
                                }
                                if (progressBar.getVisibility()==View.VISIBLE){
                                    progressBar.setVisibility(View.GONE);
                                }
                                // Any open image viewer is closed, since the new adapter drops the
                                // card it came from.
                                if (fullScreen.getVisibility()==View.VISIBLE){
                                    fullScreen.setVisibility(View.GONE);
                                }
                               // The adapter is replaced rather than appended to, so the list
                               // shows exactly the rows of this reply.
                               recyclerUserDetails.setAdapter(new AdapterUrgentProposal(getContext(),jsonArray,imageViewTouch,fullScreen,imageSlideRecycler,progressBarTouch));
                            }else {
                                // A failed status shows the server's message but leaves the
                                // progress spinner visible.
                                Toast.makeText(getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        // The page count steps back one page, never below the first, so Load More asks for
                        // the same rows again.
                        SalamShaadiStorageClass.setPageCountBride(Math.max(20,SalamShaadiStorageClass.getPageCountBride()-20));
                        // After an error the spinner is hidden and Load More shown, so the member
                        // can retry at the stepped-back page count.
                        progressBar.setVisibility(View.GONE);
                        butnLoadMore.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(),"Something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                    // Gender, minimum age and maximum age are always sent; the remaining filters
                    // only when not empty.
                    params.put("mname","profiles");
                    params.put("gender","f");
                    params.put("minage",minage);
                    params.put("maxage",maxage);
                    if (!rcaste.equals("")) {
                        params.put("rcaste", rcaste);
                    }
                    if (!rmarital.equals("")) {
                    params.put("rmarital", rmarital);
                    }
                    if (!rmtongue.equals("")) {
                        params.put("rmtongue",rmtongue);
                    }
                    if (!minHeight.equals("")) {
                        params.put("minht", minHeight);
                    }
                    if (!maxHeight.equals("")) {
                        params.put("maxht", maxHeight);
                    }
                    if (!reduqua.equals("")) {
                    params.put("reduqua",reduqua);
                    }
                    if (!roccupation.equals("")){
                        params.put("roccupation",roccupation);
                    }
                    if (!rcountry.equals("")){
                        params.put("rcountry",rcountry);
                    }
                    if (!rstate.equals("")){
                        params.put("rstate",rstate);
                    }
                    if (!rcity.equals("")){
                        params.put("rcity",rcity);
                    }
                    if (!compexion.equals("")){
                        params.put("rcomplexion",compexion);
                    }

                    // The page count goes out as "pgct", read from storage when the body is built,
                    // so a Load More that raised it by 20 asks for 20 more rows than before.
                    params.put("pgct",""+SalamShaadiStorageClass.getPageCountBride());
                return params;
            }
        };
        Volley.newRequestQueue(getContext()).add(stringRequestProfiles);
    }

    /**
     * Runs a new search from the refine dialog: reads every spinner, turns "Any" into an empty
     * filter, requests the first 20 rows, then saves the filters for later loads.
     */
    private void readProfileFromRefine(){

        if (butnLoadMore.getVisibility()==View.VISIBLE){
            butnLoadMore.setVisibility(View.GONE);

        }
        if (textViewNoProfile.getVisibility()==View.VISIBLE){
            textViewNoProfile.setVisibility(View.GONE);
        }
        if (progressBar.getVisibility()==View.GONE){
            progressBar.setVisibility(View.VISIBLE);
        }
        // The page count restarts at 20 so the next Load More asks for 40, not for a count left
        // over from an earlier search.
        SalamShaadiStorageClass.setPageCountBride(20);
        // The old list is hidden until the new reply arrives, so results from the previous filters
        // are not shown meanwhile.
        recyclerUserDetails.setVisibility(View.GONE);
        // Ages are sent as displayed in the spinners, including when "Any" is chosen, while the
        // other filters below turn "Any" into an empty string.
        final String minage = spinnerMinAge.getSelectedItem().toString();
        final String maxage =spinnerMaxAge.getSelectedItem().toString();
        String rcaste = spinnerCaste.getSelectedItem().toString();
        String rmtongue =spinnerMotherTongue.getSelectedItem().toString();
        String rmarital = spinnerMaritalStatus.getSelectedItem().toString();
        String minHeight = spinnerMinHeight.getSelectedItem().toString();
        String maxHeight = spinnerMaxHeight.getSelectedItem().toString();
        String compexion = spinnerComplexion.getSelectedItem().toString();
        String reduqua =spinnerEducation.getSelectedItem().toString();
        String roccupation =spinnerOccupation.getSelectedItem().toString();

        // An empty string marks a filter to leave out of the request and is also what gets saved
        // to storage.
        if (minHeight.equals("Any")){
            minHeight="";
        }
        if (maxHeight.equals("Any")){
            maxHeight="";
        }
        if (rcaste.equals("Any")){
            rcaste="";
        }
        if (rmarital.equals("Any")){
            rmarital="";
        }
        if (rmtongue.equals("Any")){
            rmtongue="";
        }
        if (compexion.equals("Any")){
            compexion="";
        }
        if (reduqua.equals("Any")){
            reduqua="";
        }
        if (roccupation.equals("Any")){
            roccupation="";
        }
        // Final copies let the anonymous request class read the values; the non-final originals
        // are still used for the storage writes at the end.
        final String finalMinHeight = minHeight;
        final String finalMaxHeight = maxHeight;
        final String finalRcaste = rcaste;
        final String finalRmarital = rmarital;
        final String finalRmtongue = rmtongue;
        final String finalCompexion = compexion;
        final String finalReduqua = reduqua;
        final String finalRoccupation = roccupation;
        StringRequest stringRequestProfiles = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("success")){
                                JSONArray jsonArray=jsonObject.getJSONArray("data");
                                // Same page tests as in readJsonDataForUrgentDetails, here against
                                // the page count just reset to 20 unless a Load More has raised it
                                // since.
                                if (jsonArray.length()==SalamShaadiStorageClass.getPageCountBride()){
                                    butnLoadMore.setVisibility(View.VISIBLE);
                                }
                                if (jsonArray.length()==SalamShaadiStorageClass.getPageCountBride()-20){
                                    textViewNoProfile.setVisibility(View.VISIBLE);
                                }
                                if (progressBar.getVisibility()==View.VISIBLE){
                                    progressBar.setVisibility(View.GONE);
                                }
                                recyclerUserDetails.setVisibility(View.VISIBLE);
                                fullScreen.setVisibility(View.GONE);
                                recyclerUserDetails.setAdapter(new AdapterUrgentProposal(getContext(),jsonArray,imageViewTouch,fullScreen,imageSlideRecycler,progressBarTouch));
                            }else {
                                Toast.makeText(getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        // Unlike the other profile request, an error here does not change the page
                        // count or show Load More; the list stays hidden until another search.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(),"Something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "profiles");
                params.put("gender", "f");
                params.put("minage", minage);
                params.put("maxage", maxage);
                if (!finalRcaste.equals("")) {
                    params.put("rcaste", finalRcaste);
                }
                if (!finalRmarital.equals("")) {
                    params.put("rmarital", finalRmarital);
                }
                if (!finalRmtongue.equals("")) {
                    params.put("rmtongue", finalRmtongue);
                }
                if (!finalMinHeight.equals("")) {
                    params.put("minht",finalMinHeight);
                }
                if (!finalMaxHeight.equals("")) {
                    params.put("maxht", finalMaxHeight);
                }
                if (!finalReduqua.equals("")) {
                    params.put("reduqua", finalReduqua);
                }
                if (!finalRoccupation.equals("")){
                    params.put("roccupation",finalRoccupation);
                }
                // Location ids are read from the fields when Volley builds the body, not when this
                // method ran.
                if (!countryId.equals("")){
                    params.put("rcountry",countryId);
                }
                if (!stateId.equals("")){
                    params.put("rstate",stateId);
                }
                if (!cityId.equals("")){
                    params.put("rcity",cityId);
                }
                if (!finalCompexion.equals("")){
                    params.put("rcomplexion",finalCompexion);
                }

                // A fixed 20 matches the page count set at the start of this method.
                params.put("pgct","" + 20);
                return params;
            }
        };
        Volley.newRequestQueue(getContext()).add(stringRequestProfiles);

        // The filters are saved after the request is queued, so Load More and later first loads
        // repeat this search; height, caste and the others are stored after the "Any" conversion,
        // as empty strings.
        SalamShaadiStorageClass.setMinAgeSelect(minage);
        SalamShaadiStorageClass.setMaxAgeSelecct(maxage);
        SalamShaadiStorageClass.setCasteSelect(rcaste);
        SalamShaadiStorageClass.setMaritalStatusSelect(rmarital);
        SalamShaadiStorageClass.setMotherTongueSelect(rmtongue);
        SalamShaadiStorageClass.setMinHeightSelect(minHeight);
        SalamShaadiStorageClass.setMaxHeightSelect(maxHeight);
        SalamShaadiStorageClass.setEducationSelect(reduqua);
        SalamShaadiStorageClass.setOccupationSelect(roccupation);
        SalamShaadiStorageClass.setCountryIdSelect(countryId);
        SalamShaadiStorageClass.setStateIdSelect(stateId);
        SalamShaadiStorageClass.setCityIdSelect(cityId);
        SalamShaadiStorageClass.setComplexionSelect(compexion);

    }

    @Override
    public void onClick(View v) {
        // Load More raises the stored page count by 20, for example from 20 to 40, and refetches;
        // the reply then replaces the list with up to 40 rows.
        if (v.getId()==R.id.butnLoadMore){
            SalamShaadiStorageClass.setPageCountBride(SalamShaadiStorageClass.getPageCountBride()+20);
            readJsonDataForUrgentDetails();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; replies that come later are
        // stopped by their isAdded checks.
        unbinder.unbind();
    }
}
