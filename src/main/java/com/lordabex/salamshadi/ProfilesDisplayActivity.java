/*
 * Shows a list of profiles and lets the user narrow it through a "Refine Results" dialog of
 * spinners and bride or groom radio buttons. The country, state and city spinners fill in a chain:
 * each choice POSTs to the storage class's base URL, and the reply fills the next spinner.
 * Submitting the dialog builds a readable summary, sends a "profiles" request for the first page,
 * and saves the chosen filter to the "AdvanceSearch" preferences. Load More reads that saved
 * filter back and asks for a larger total. The storage class shares the page count, the summary
 * text and the last profile array with the rest of the app.
 */
package com.lordabex.salamshadi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.AdapterUrgentProposal;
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
 * The activity is its own click listener, but only for Load More. The floating refine button and
 * the full-screen close button get their own anonymous listeners in onCreate.
 */
public class ProfilesDisplayActivity extends AppCompatActivity implements View.OnClickListener
{
    Button butnLoadMore;
    TextView textViewNoProfile;
    ProgressBar progressBar;
    TextView textViewSearchDetails;

    /**
     * Each time the dialog opens, these are set again to the views of the newly inflated dialog
     * layout. readProfileFromRefine reads their selected items, so it works on whichever dialog
     * was opened last.
     */
    Spinner spinnerMinAge, spinnerMaxAge, spinnerCaste, spinnerMaritalStatus, spinnerMotherTongue,
            spinnerMinHeight, spinnerMaxHeight, spinnerComplexion, spinnerEducation, spinnerOccupation,
            spinnerCountry, spinnerState, spinnerCity;
    /**
     * These hold the dialog's current choices, and an empty string means no filter. The spinner
     * listeners set the three ids, and the radio listeners set gender. They live on across dialog
     * openings, since openDialogMethod resets only gender, and only when the stored gender is "m"
     * or "f".
     */
    String gender = "", countryId = "", stateId = "", cityId = "";

    /**
     * ButterKnife.bind in onCreate fills these six views. They must not be used before that call.
     */
    @BindView(R.id.imageSlideRecycler) RecyclerView imageSlideRecycler;
    @BindView(R.id.recyclerDisplayProfile) RecyclerView recyclerDisplayProfile;
    @BindView(R.id.refineAccountsAdvance) FloatingActionButton refineAccountsAdvance;
    @BindView(R.id.fullScreen) RelativeLayout fullScreen;
    @BindView(R.id.fullScreenClose) ImageButton fullScreenClose;
    @BindView(R.id.zoomageViewGalleryFrag) ImageViewTouch imageViewTouch;
    /**
     * This is looked up by hand, unlike the bound views above, and is handed to every adapter
     * along with the full-screen views.
     */
    ProgressBar progressBarTouch;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiles_display);
        // The bind must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textViewSearchDetails = findViewById(R.id.textViewSearchDetails);
        // The summary shown here is the one stored by the last search, which readProfileFromRefine
        // also sets, so the header matches the stored array the adapter below displays.
        textViewSearchDetails.setText(SalamShaadiStorageClass.getSearchString());

        progressBarTouch = findViewById(R.id.progressBarTouch);
        textViewNoProfile = findViewById(R.id.textViewNoProfile);
        butnLoadMore = findViewById(R.id.butnLoadMore);
        progressBar = findViewById(R.id.progressBar);

        butnLoadMore.setOnClickListener(this);
        // The horizontal strip is only passed on to the adapter here. This activity never fills
        // it.
        imageSlideRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageSlideRecycler.setHasFixedSize(true);

        int orientation = getResources().getConfiguration().orientation;
        // This reads the raw screen width in pixels, not dp, so the 1700 test below is a pixel
        // count.
        int widthDp = getResources().getDisplayMetrics().widthPixels;

        // Only a landscape screen wider than 1700 pixels gets two columns. For example, a
        // 1920-pixel-wide landscape screen uses a two-span grid, while the same device held
        // upright uses a single vertical list.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && widthDp > 1700)
        {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            recyclerDisplayProfile.setLayoutManager(mLayoutManager);
        }
        else
        {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerDisplayProfile.setLayoutManager(mLayoutManager);
        }
        recyclerDisplayProfile.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with its parent layout rather than on its
        // own.
        recyclerDisplayProfile.setNestedScrollingEnabled(false);

        // The first list comes from the array the storage class already holds, which a search
        // before this screen stored. The adapter also gets the full-screen image views and
        // progress bar, and the close button below hides that overlay again.
        AdapterUrgentProposal adapterSuccessStories = new AdapterUrgentProposal(ProfilesDisplayActivity.this,
                SalamShaadiStorageClass.getArray(), imageViewTouch, fullScreen, imageSlideRecycler, progressBarTouch);

        recyclerDisplayProfile.setAdapter(adapterSuccessStories);

        refineAccountsAdvance.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openDialogMethod();
            }
        });

        // This only hides the full-screen overlay. Nothing else is reset.
        fullScreenClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fullScreen.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds and shows the refine dialog, prefilled from the "AdvanceSearch" preferences that the
     * last submit saved. Submit hands off to readProfileFromRefine, and Cancel just dismisses,
     * leaving the fields and preferences as they were.
     */
    public void openDialogMethod()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Refine Results");
        builder.setIcon(android.R.drawable.ic_menu_edit);

        // A null parent is passed because the AlertDialog gets the view through setView below.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_refine_ids, null);

        RadioButton radioBride, radioGroom;
        radioBride = dialogView.findViewById(R.id.radioBride);
        radioGroom = dialogView.findViewById(R.id.radioGroom);

        SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);

        // The stored gender defaults to "f", so a first run checks Bride. Any other stored value
        // checks neither radio and leaves the gender field unchanged.
        String tempGend = sharedPref.getString("gender", "f");
        if (tempGend.equals("m"))
        {
            radioGroom.setChecked(true);
            gender = "m";
        }
        else if (tempGend.equals("f"))
        {
            radioBride.setChecked(true);
            gender = "f";
        }

        spinnerMinAge = dialogView.findViewById(R.id.spinnerMinAge);
        spinnerMaxAge = dialogView.findViewById(R.id.spinnerMaxAge);
        spinnerCaste = dialogView.findViewById(R.id.spinnerCaste);
        spinnerMaritalStatus = dialogView.findViewById(R.id.spinnerMaritalStatus);
        spinnerMotherTongue = dialogView.findViewById(R.id.spinnerMotherTongue);
        spinnerMinHeight = dialogView.findViewById(R.id.spinnerMinHeight);
        spinnerMaxHeight = dialogView.findViewById(R.id.spinnerMaxHeight);
        spinnerComplexion = dialogView.findViewById(R.id.spinnerComplexion);
        spinnerEducation = dialogView.findViewById(R.id.spinnerEducation);
        spinnerOccupation = dialogView.findViewById(R.id.spinnerOccupation);
        spinnerCountry = dialogView.findViewById(R.id.spinnerCountry);
        spinnerState = dialogView.findViewById(R.id.spinnerState);
        spinnerCity = dialogView.findViewById(R.id.spinnerCity);

        // This must run after the spinner lookups above, because it sets an adapter on each of
        // them and starts the countries request.
        readSpinnerDetails();

        builder.setView(dialogView);
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // This covers a stored gender that was neither "m" nor "f" when the user never
                // touched a radio. The search then goes out as a bride search.
                if (gender.equals(""))
                    gender = "f";

                // The dialog is dismissed only after readProfileFromRefine has read every
                // spinner's selected item, while the dialog views are still current.
                readProfileFromRefine();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.show();

        // The two radio listeners are set after the setChecked calls above, so restoring the saved
        // gender triggers no toast and does not reset the min-age spinner. Only a later tap by the
        // user does.
        radioBride.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    // Picking Bride moves min age to the first entry, and Groom moves it to index
                    // 3 of the same age array. Either choice overrides the min age restored from
                    // preferences.
                    spinnerMinAge.setSelection(0);
                    gender = "f";
                    Toast.makeText(getBaseContext(), "Bride Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        radioGroom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    spinnerMinAge.setSelection(3);
                    gender = "m";
                    Toast.makeText(getBaseContext(), "Groom is Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Puts each filter spinner back on its saved value. The keys and defaults here match those
     * readProfileFromRefine writes, including the key "mStutus".
     */
    private void readSpinnerDetails()
    {
        SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
        // Ages default to "18" and "30" when nothing is saved. The other filters default to an
        // empty string, which the submit code also saves whenever "Any" was chosen.
        String mAge = sharedPref.getString("mAge", "18");
        String mxAge = sharedPref.getString("mxAge", "30");
        String caste = sharedPref.getString("caste", "");
        String mTonge = sharedPref.getString("mTonge", "");
        String mStatus = sharedPref.getString("mStutus", "");
        String mHeight = sharedPref.getString("mHeight", "");
        String mxHeight = sharedPref.getString("mxHeight", "");
        String complex = sharedPref.getString("complex", "");
        String edu = sharedPref.getString("edu", "");
        String occup = sharedPref.getString("occup", "");

        // The countries request is only queued here. Its reply comes later on the main thread,
        // after this method has set the "Any" placeholders below, and then replaces the country
        // adapter.
        readCountries();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.age_advance));
        spinnerMinAge.setAdapter(adapter);
        // ArrayAdapter.getPosition gives the index of the first equal entry, or -1 when the saved
        // text is not in the array, for example the empty string saved for an "Any" choice.
        int spinnerPosition = adapter.getPosition(mAge);
        spinnerMinAge.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.age_advance));
        spinnerMaxAge.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(mxAge);
        spinnerMaxAge.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.caste_home));
        spinnerCaste.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(caste);
        spinnerCaste.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.marital_states_home));
        spinnerMaritalStatus.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(mStatus);
        spinnerMaritalStatus.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.mother_tonque_advance));
        spinnerMotherTongue.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(mTonge);
        spinnerMotherTongue.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.height_advance));
        spinnerMinHeight.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(mHeight);
        spinnerMinHeight.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.height_advance));
        spinnerMaxHeight.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(mxHeight);
        spinnerMaxHeight.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.complexion));
        spinnerComplexion.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(complex);
        spinnerComplexion.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.education));
        spinnerEducation.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(edu);
        spinnerEducation.setSelection(spinnerPosition);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.occupation_sal));
        spinnerOccupation.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(occup);
        spinnerOccupation.setSelection(spinnerPosition);

        // Until the network replies, country, state and city each show a single "Any" entry. They
        // get separate adapters over the same one-item list.
        List<String> list = new ArrayList<String>();
        list.add("Any");

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
        spinnerCountry.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
        spinnerState.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
        spinnerCity.setAdapter(adapter);
    }

    /**
     * Fetches the country list and fills the country spinner with "Any" at index 0, then the names
     * in server order. A parallel id list is kept so a spinner position maps straight to a country
     * id. On an error reply nothing changes, and the "Any" placeholder stays.
     */
    private void readCountries()
    {
        StringRequest request = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    final JSONObject jsonObject = new JSONObject(response);
                    // A reply whose status is not "success" only toasts the server's message. The
                    // spinners keep their placeholders.
                    if (jsonObject.getString("status").equals("success"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        final ArrayList<String> list = new ArrayList<>();
                        final ArrayList<String> listCountryId = new ArrayList<>();
                        // Index 0 is the "Any" row, paired with id "0", so names and ids stay
                        // aligned. For example, with two countries in the reply, positions 1 and 2
                        // map to listCountryId entries 1 and 2.
                        list.add("Any");
                        listCountryId.add("0");
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            list.add(jsonArray.getJSONObject(i).getString("country"));
                            listCountryId.add(jsonArray.getJSONObject(i).getString("id"));
                        }
                        SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
                        // The saved country id is looked up in the id list, not the name list. An
                        // empty saved id, which means "Any", matches no entry, so indexOf gives
                        // -1.
                        int spinnerPosition = listCountryId.indexOf(sharedPref.getString("country", ""));

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, list);
                        spinnerCountry.setAdapter(adapter);
                        spinnerCountry.setSelection(spinnerPosition);
                        // The listener is set only after the reply arrives, so choices before then
                        // do not change countryId.
                        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                // Choosing a real country records its id, loads that country's
                                // states, and resets the city spinner to "Any". Choosing "Any"
                                // clears countryId and resets both the state and city spinners to
                                // "Any".
                                if (position != 0)
                                {
                                    countryId = listCountryId.get(position);
                                    readStates(listCountryId.get(position));
                                    ArrayList<String> listCity = new ArrayList<>();
                                    listCity.add("Any");

                                    ArrayAdapter<String> adapterCity = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item, listCity);
                                    spinnerCity.setAdapter(adapterCity);
                                }
                                else
                                {
                                    countryId = "";
                                    ArrayList<String> listState = new ArrayList<>();
                                    listState.add("Any");

                                    ArrayAdapter<String> adapterState = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item, listState);
                                    spinnerState.setAdapter(adapterState);

                                    ArrayList<String> listCity = new ArrayList<>();
                                    listCity.add("Any");

                                    ArrayAdapter<String> adapterCity = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item, listCity);
                                    spinnerCity.setAdapter(adapterCity);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent)
                            {

                            }
                        });
                    }
                    else
                    {
                        String message = jsonObject.getString("message");
                        Toast.makeText(ProfilesDisplayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    // A malformed reply is only printed. The spinners keep whatever adapters they
                    // had.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {

            }
        })
        {
            // The request names its operation in the "mname" form field. The states and cities
            // requests use the same field with an id added.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mname", "countries");
                return params;
            }
        };

        // Each call builds a new request queue for this one request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Fetches the states of one country and fills the state spinner. It is called from the country
     * listener with the id at the chosen position. A blocking progress dialog stays up until a
     * reply or an error arrives.
     */
    private void readStates(final String countryId)
    {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Loading data...",
                false);
        StringRequest request = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // The dialog is dismissed before parsing, so a JSONException below still leaves it
                // closed.
                progressDialog.dismiss();
                try
                {
                    final JSONObject jsonObject = new JSONObject(response);
                    final ArrayList<String> list = new ArrayList<>();
                    final ArrayList<String> listStateId = new ArrayList<>();
                    // As with countries, "Any" and id "0" take index 0, so positions in the two
                    // lists stay aligned.
                    list.add("Any");
                    listStateId.add("0");
                    if (jsonObject.getString("status").equals("success"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            list.add(jsonArray.getJSONObject(i).getString("state"));
                            listStateId.add(jsonArray.getJSONObject(i).getString("id"));
                        }
                        SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
                        // This restores the saved state id only if it appears in the new list.
                        // Otherwise indexOf gives -1.
                        int spinnerPosition = listStateId.indexOf(sharedPref.getString("state", ""));

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, list);
                        spinnerState.setAdapter(adapter);
                        spinnerState.setSelection(spinnerPosition);
                        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                // A real state records its id and loads its cities. "Any" clears
                                // both stateId and cityId and resets the city spinner to a lone
                                // "Any".
                                if (position != 0)
                                {
                                    stateId = listStateId.get(position);
                                    readCities(listStateId.get(position));
                                }
                                else
                                {
                                    ArrayList<String> listCities = new ArrayList<>();
                                    listCities.add("Any");
                                    stateId = "";
                                    cityId = "";
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item, listCities);
                                    spinnerCity.setAdapter(adapter);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent)
                            {

                            }
                        });
                    }
                    else
                    {
                        // On a non-success status both spinners get a single prompt entry, and
                        // both ids are cleared, so the next search sends no state or city filter.
                        ArrayList<String> listCities = new ArrayList<>();

                        listCities.add("Select State");
                        stateId = "";
                        cityId = "";
                        ArrayAdapter<String> adapterState = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, listCities);
                        spinnerState.setAdapter(adapterState);

                        listCities = new ArrayList<>();
                        listCities.add("Select City");
                        ArrayAdapter<String> adapterCity = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, listCities);
                        spinnerCity.setAdapter(adapterCity);

                        String message = jsonObject.getString("message");
                        Toast.makeText(ProfilesDisplayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                progressDialog.dismiss();
            }
        })
        {
            // The country id goes in "cid" beside the "states" operation name.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mname", "states");
                params.put("cid", countryId);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Fetches the cities of one state and fills the city spinner. Its shape matches readStates: a
     * blocking progress dialog, "Any" with id "0" at index 0, and the saved city id restored when
     * present.
     */
    private void readCities(final String stateId)
    {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "",
                "Loading data...", false);

        StringRequest request = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                progressDialog.dismiss();
                try
                {
                    final JSONObject jsonObject = new JSONObject(response);
                    final ArrayList<String> list = new ArrayList<>();
                    final ArrayList<String> listCityId = new ArrayList<>();
                    list.add("Any");
                    // Both lists start with the "Any" row, so the non-success branch below can
                    // still show a one-entry spinner built from list.
                    listCityId.add("0");
                    if (jsonObject.getString("status").equals("success"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if(jsonArray != null)
                        {
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                list.add(jsonArray.getJSONObject(i).getString("city"));
                                listCityId.add(jsonArray.getJSONObject(i).getString("id"));
                            }
                            SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
                            // This restores the saved city only if its id is in the new list.
                            int spinnerPosition = listCityId.indexOf(sharedPref.getString("city", ""));

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                    android.R.layout.simple_spinner_dropdown_item, list);
                            spinnerCity.setAdapter(adapter);
                            spinnerCity.setSelection(spinnerPosition);
                            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                            {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                {
                                    // Position 0 means "Any" and clears the city filter. Any other
                                    // position picks the matching id from the parallel list.
                                    if (position != 0)
                                    {
                                        cityId = listCityId.get(position);
                                    }
                                    else
                                    {
                                        cityId = "";
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent)
                                {

                                }
                            });
                        }
                    }
                    else
                    {

                        // A non-success reply leaves only "Any". Both listener branches clear
                        // cityId, so no city filter can be chosen.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfilesDisplayActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, list);
                        spinnerCity.setAdapter(adapter);
                        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                        {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                if (position != 0)
                                {
                                    cityId = "";
                                }
                                else
                                {
                                    cityId = "";
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent)
                            {

                            }
                        });
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                progressDialog.dismiss();
            }
        })
        {
            // The state id goes in "sid" beside the "cities" operation name.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mname", "cities");
                params.put("sid", stateId);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Runs a fresh search from the dialog's current selections. It resets paging to one page of
     * 20, rebuilds the header summary, sends the request with only the filters that are set, and
     * then saves those selections as the new "AdvanceSearch" preferences. Load More later pages
     * through exactly what is saved here.
     */
    private void readProfileFromRefine()
    {
        if (butnLoadMore.getVisibility() == View.VISIBLE)
            butnLoadMore.setVisibility(View.GONE);

        if (textViewNoProfile.getVisibility() == View.VISIBLE)
            textViewNoProfile.setVisibility(View.GONE);

        if (progressBar.getVisibility() == View.GONE)
            progressBar.setVisibility(View.VISIBLE);

        // Paging restarts at 20, so the checks in the reply compare the row count against 20.
        SalamShaadiStorageClass.setPageCountProfiles(20);

        // The list stays hidden until a successful reply. A non-success reply or an error leaves it
        // hidden and shows the no-profile text instead.
        recyclerDisplayProfile.setVisibility(View.GONE);

        // Each spinner has an adapter from readSpinnerDetails, so getSelectedItem is read from the
        // dialog that is still showing when Submit runs.
        final String mAge = spinnerMinAge.getSelectedItem().toString();
        final String mxAge = spinnerMaxAge.getSelectedItem().toString();
        final String caste = spinnerCaste.getSelectedItem().toString();
        final String mTonge = spinnerMotherTongue.getSelectedItem().toString();
        final String mStatus = spinnerMaritalStatus.getSelectedItem().toString();
        final String mHeight = spinnerMinHeight.getSelectedItem().toString();
        final String mxHeight = spinnerMaxHeight.getSelectedItem().toString();
        final String complex = spinnerComplexion.getSelectedItem().toString();
        String edu = spinnerEducation.getSelectedItem().toString();
        String occup = spinnerOccupation.getSelectedItem().toString();

        // The summary starts with the side and the age range, for example "Bride, 18-30", and then
        // appends each filter that is not "Any", in a fixed order. If the gender field is neither
        // "m" nor "f", it starts empty.
        String tempStr = "";
        if (gender.equals("m"))
            tempStr = "Groom, " + mAge + "-" + mxAge;
        else if (gender.equals("f"))
            tempStr = "Bride, " + mAge + "-" + mxAge;

        if (!caste.equals("Any"))
            tempStr = tempStr + ", " + caste;

        if (!mStatus.equals("Any"))
            tempStr = tempStr + ", " + mStatus;

        // Mother tongue is joined with "," and no space after it, unlike the other parts.
        if (!mTonge.equals("Any"))
            tempStr = tempStr + "," + mTonge;

        if (!complex.equals("Any"))
            tempStr = tempStr + ", " + complex;

        if (!edu.equals("Any"))
            tempStr = tempStr + ", " + edu;

        if (!occup.equals("Any"))
            tempStr = tempStr + ", " + occup;

        // Place names are added only when their id is set, so a stale spinner label is not shown
        // for a cleared id. The text comes from the spinner and the id from the field.
        if (!countryId.equals(""))
        {
            String str = spinnerCountry.getSelectedItem().toString();
            tempStr = tempStr + ", " + str;
        }

        if (!stateId.equals(""))
        {
            String str = spinnerState.getSelectedItem().toString();
            tempStr = tempStr + ", " + str;
        }

        if (!cityId.equals(""))
        {
            String str = spinnerCity.getSelectedItem().toString();
            tempStr = tempStr + ", " + str;
        }

        // The height range goes last: the minimum after ", " and the maximum after " - ". For
        // example, min H1 and max H2 give ", H1 - H2". With only a maximum set, " - H2" follows
        // the previous part directly.
        if (!mHeight.equals("Any"))
            tempStr = tempStr + ", " + mHeight;
        if (!mxHeight.equals("Any"))
            tempStr = tempStr + " - " + mxHeight;

        // This is stored so that onCreate can show the same header when the screen is built again
        // from the stored array.
        SalamShaadiStorageClass.setSearchString(tempStr);
        textViewSearchDetails.setText(tempStr);

        // Each "Any" becomes an empty string. The request then leaves that filter out, and the
        // saved preferences hold the empty string rather than "Any".
        final String minHt, maxHt, tempCast, tempMari, tempMTng, tempCmplx, edcuation, occupatn;
        minHt = mHeight.equals("Any") ? "" : mHeight;
        maxHt = mxHeight.equals("Any") ? "" : mxHeight;
        tempCast = caste.equals("Any") ? "" : caste;
        tempMari = mStatus.equals("Any") ? "" : mStatus;
        tempMTng = mTonge.equals("Any") ? "" : mTonge;
        tempCmplx = complex.equals("Any") ? "" : complex;
        edcuation = edu.equals("Any") ? "" : edu;
        occupatn = occup.equals("Any") ? "" : occup;

        StringRequest request = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The server is asked for 20 rows. A full page of exactly 20 shows Load
                        // More, while a page of 13, for example, means no more rows and leaves it
                        // hidden.
                        if (jsonArray.length() == SalamShaadiStorageClass.getPageCountProfiles())
                            butnLoadMore.setVisibility(View.VISIBLE);

                        // With the count at 20 this matches an empty result (0 == 20 - 20), which
                        // shows the no-profile text. After Load More has raised the count to 40,
                        // it matches a reply of exactly 20 rows.
                        if (jsonArray.length() == SalamShaadiStorageClass.getPageCountProfiles() - 20)
                            textViewNoProfile.setVisibility(View.VISIBLE);

                        if (progressBar.getVisibility() == View.VISIBLE)
                            progressBar.setVisibility(View.GONE);

                        recyclerDisplayProfile.setVisibility(View.VISIBLE);
                        fullScreen.setVisibility(View.GONE);

                        // The array is stored for the next onCreate before this adapter replaces
                        // the current one. The list shows only this reply's rows.
                        SalamShaadiStorageClass.setArray(jsonArray);
                        AdapterUrgentProposal adapterUrgentProposal = new AdapterUrgentProposal(ProfilesDisplayActivity.this,
                                jsonArray, imageViewTouch, fullScreen, imageSlideRecycler, progressBarTouch);
                        recyclerDisplayProfile.setAdapter(adapterUrgentProposal);
                    }
                    else
                    {
                        // A non-success status shows the no-profile text and toasts the server's
                        // message. The list stays hidden.
                        textViewNoProfile.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ProfilesDisplayActivity.this, jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // As on an error status, with a message of its own.
                textViewNoProfile.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ProfilesDisplayActivity.this, "Something went wrong. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();

                // Gender and both ages are always sent. The other fields go in only when
                // non-empty, so a search with every spinner on "Any" sends only these four and
                // "pgct".
                params.put("mname", "profiles");
                params.put("gender", gender);
                params.put("minage", mAge);
                params.put("maxage", mxAge);
                if (!tempCast.equals(""))
                    params.put("rcaste", tempCast);

                if (!tempMari.equals(""))
                    params.put("rmarital", tempMari);

                if (!tempMTng.equals(""))
                    params.put("rmtongue", tempMTng);

                if (!minHt.equals(""))
                    params.put("minht", minHt);

                if (!maxHt.equals(""))
                    params.put("maxht", maxHt);

                if (!edcuation.equals(""))
                    params.put("reduqua", edcuation);

                if (!occupatn.equals(""))
                    params.put("roccupation", occupatn);

                if (!countryId.equals(""))
                    params.put("rcountry", countryId);

                if (!stateId.equals(""))
                    params.put("rstate", stateId);

                if (!cityId.equals(""))
                    params.put("rcity", cityId);

                if (!tempCmplx.equals(""))
                    params.put("rcomplexion", tempCmplx);

                // The first page always asks for 20 rows, matching the count set at the top of
                // this method.
                params.put("pgct", "" + 20);
                return params;
            }
        };

        // The request is queued before the preferences are rewritten below, but getParams reads
        // only the final locals and fields captured here, so that order does not change what is
        // sent.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

        SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // clear is applied first so that keys missing from the new set do not survive. The puts
        // after it then write the complete set, including empty strings for unset filters.
        editor.clear();
        editor.apply();
        // The values saved here are what readSpinnerDetails, the spinner chains and
        // readJsonDataForProfiles read back.
        editor.putString("gender", gender);
        editor.putString("mAge", mAge);
        editor.putString("mxAge", mxAge);
        editor.putString("caste", tempCast);
        editor.putString("mStutus", tempMari);
        editor.putString("mTonge", tempMTng);
        editor.putString("mHeight", minHt);
        editor.putString("mxHeight", maxHt);
        editor.putString("edu", edcuation);
        editor.putString("occup", occupatn);
        editor.putString("country", countryId);
        editor.putString("state", stateId);
        editor.putString("city", cityId);
        editor.putString("complex", tempCmplx);
        editor.apply();
    }

    /**
     * Load More raises the shared page count by 20 before reading, so the next request asks for
     * the whole larger total. For example, it goes from 20 to 40.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.butnLoadMore)
        {
            SalamShaadiStorageClass.setPageCountProfiles(SalamShaadiStorageClass.getPageCountProfiles() + 20);
            readJsonDataForProfiles();
        }
    }

    /**
     * Repeats the last saved search with the larger page count and replaces the list with the full
     * reply. It reads the filter from preferences, not from the dialog, so selections the user
     * changed but never submitted are not used.
     */
    private void readJsonDataForProfiles()
    {
        if (butnLoadMore.getVisibility() == View.VISIBLE)
            butnLoadMore.setVisibility(View.GONE);

        if (textViewNoProfile.getVisibility() == View.VISIBLE)
            textViewNoProfile.setVisibility(View.GONE);

        if (progressBar.getVisibility() == View.GONE)
            progressBar.setVisibility(View.VISIBLE);

        // The defaults match those of readSpinnerDetails. A screen with no saved search asks for
        // brides aged "18" to "30" with every other filter empty.
        SharedPreferences sharedPref = getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
        final String mAge = sharedPref.getString("mAge", "18");
        final String mxAge = sharedPref.getString("mxAge", "30");
        final String caste = sharedPref.getString("caste", "");
        final String mTonge = sharedPref.getString("mTonge", "");
        final String mStatus = sharedPref.getString("mStutus", "");
        final String mHeight = sharedPref.getString("mHeight", "");
        final String mxHeight = sharedPref.getString("mxHeight", "");
        final String complex = sharedPref.getString("complex", "");
        final String edu = sharedPref.getString("edu", "");
        final String occup = sharedPref.getString("occup", "");
        // These locals hide the fields of the same names, so the request uses the saved gender and
        // place ids, not those the dialog last set.
        final String gender = sharedPref.getString("gender", "f");
        final String countryId = sharedPref.getString("country", "");
        final String stateId = sharedPref.getString("state", "");
        final String cityId = sharedPref.getString("city", "");

        StringRequest request = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // With the count at 40, a reply of exactly 40 rows shows Load More again.
                        // A shorter reply leaves it hidden.
                        if (jsonArray.length() == SalamShaadiStorageClass.getPageCountProfiles())
                            butnLoadMore.setVisibility(View.VISIBLE);

                        // With the count at 40, this is true for a reply of exactly 20 rows. The
                        // list is still made visible just below.
                        if (jsonArray.length() == SalamShaadiStorageClass.getPageCountProfiles() - 20)
                            textViewNoProfile.setVisibility(View.VISIBLE);

                        if (progressBar.getVisibility() == View.VISIBLE)
                            progressBar.setVisibility(View.GONE);

                        recyclerDisplayProfile.setVisibility(View.VISIBLE);
                        fullScreen.setVisibility(View.GONE);

                        AdapterUrgentProposal adapterUrgentProposal = new AdapterUrgentProposal(ProfilesDisplayActivity.this,
                                jsonArray, imageViewTouch, fullScreen, imageSlideRecycler, progressBarTouch);
                        recyclerDisplayProfile.setAdapter(adapterUrgentProposal);
                        // The adapter already shows jsonArray, and storing it here lets the next
                        // onCreate show the same enlarged list.
                        SalamShaadiStorageClass.setArray(jsonArray);
                    }
                    else
                    {
                        // Unlike the first search, a non-success status here keeps the list
                        // visible and does not show the no-profile text.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ProfilesDisplayActivity.this, jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // The page count steps back one page, so Load More asks for the same rows again.
                SalamShaadiStorageClass.setPageCountProfiles(SalamShaadiStorageClass.getPageCountProfiles() - 20);
                progressBar.setVisibility(View.GONE);
                butnLoadMore.setVisibility(View.VISIBLE);
                Toast.makeText(ProfilesDisplayActivity.this, "Something went wrong. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();

                // Unlike the first search, every filter is sent even when empty, because the saved
                // values are already empty strings in place of "Any".
                params.put("mname", "profiles");
                params.put("gender", gender);
                params.put("minage", mAge);
                params.put("maxage", mxAge);
                params.put("rcaste", caste);
                params.put("rmarital", mStatus);
                params.put("rmtongue", mTonge);
                params.put("minht", mHeight);
                params.put("maxht", mxHeight);
                params.put("reduqua", edu);
                params.put("roccupation", occup);
                params.put("rcountry", countryId);
                params.put("rstate", stateId);
                params.put("rcity", cityId);
                params.put("rcomplexion", complex);
                // "pgct" carries the whole running total, for example "40" after one Load More,
                // not the size of one page.
                params.put("pgct", "" + SalamShaadiStorageClass.getPageCountProfiles());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_registration, menu);
        // Menu items depend on the "UserDetails" preferences. The literal "session" is both the
        // default and the logged-out marker.
        SharedPreferences sharedPref = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);

        String session = sharedPref.getString("session", "session");
        // Any other stored session value counts as signed in. It hides Registration and shows My
        // Account, and the else branch does the reverse.
        if (!session.equals("session"))
        {
            menu.findItem(R.id.action_registration).setVisible(false);
            menu.findItem(R.id.action_MyAccount).setVisible(true);
        }
        else
        {
            menu.findItem(R.id.action_registration).setVisible(true);
            menu.findItem(R.id.action_MyAccount).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                // Up behaves like Back. The break then falls through to the superclass call at the
                // end.
                super.onBackPressed();

                break;

            case R.id.action_registration:

                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);

                // Only Registration returns true directly. Every other case, matched or not, ends
                // in super.onOptionsItemSelected.
                return true;

            case R.id.action_Search:

                Intent intent5 = new Intent(this, SearchProfileActivity.class);
                startActivity(intent5);

                break;

            case R.id.action_MyAccount:

                Intent intent6 = new Intent(this, MyAccountDisplayActivity.class);
                startActivity(intent6);

                break;

        }

        // This returns the superclass result for every item except Registration, whether or not it
        // was handled above.
        return super.onOptionsItemSelected(item);
    }
}
