/*
 * Lets the member build a profile search from spinners and radio buttons, look up matching
 * profiles on the server and open the results screen. Country, state and city lists arrive over
 * three chained POST requests: the country reply fills its spinner, and picking a country loads
 * states, and picking a state loads cities. Each pick stores the chosen server id in a field, with
 * an empty string meaning no filter. The search button turns every selection into a caption, a set
 * of request fields and a saved copy in shared preferences. On success it hands the returned
 * profiles to SalamShaadiStorageClass before opening ProfilesDisplayActivity.
 */
package com.lordabex.salamshadi.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.ProfilesDisplayActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceSearchFragment extends Fragment {

    /**
     * ButterKnife fills these views in onCreateView, and they stay usable only until onDestroyView
     * unbinds them.
     */
    @BindView(R.id.radioGroom)
    RadioButton radioGroom;
    @BindView(R.id.radioBride)
    RadioButton radioBride;
    @BindView(R.id.spinnerMinAge)
    Spinner spinnerMinAge;
    @BindView(R.id.spinnerMaxAge)
    Spinner spinnerMaxAge;
    @BindView(R.id.spinnerCaste)
    Spinner spinnerCaste;
    @BindView(R.id.spinnerMaritalStatus)
    Spinner spinnerMaritalStatus;
    @BindView(R.id.spinnerMotherTongue)
    Spinner spinnerMotherTongue;
    @BindView(R.id.spinnerMinHeight)
    Spinner spinnerMinHeight;
    @BindView(R.id.spinnerMaxHeight)
    Spinner spinnerMaxHeight;
    @BindView(R.id.spinnerComplexion)
    Spinner spinnerComplexion;
    @BindView(R.id.spinnerEducation)
    Spinner spinnerEducation;
    @BindView(R.id.spinnerOccupation)
    Spinner spinnerOccupation;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    Spinner spinnerCountry;
    /**
     * Starts as "f", so a search made without touching either radio button is sent as a bride
     * search; the radio listeners only ever set "m" or "f".
     */
    String gender = "f";
    /**
     * These three hold the server ids picked in the location spinners, and "" means no filter.
     * onViewClicked adds a location field to the request and caption only when its id is
     * non-empty.
     */
    String countryId = "";
    String stateId = "";
    String cityId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advance_search, container, false);
        // Binding must happen before the listeners and adapters below touch radioBride,
        // spinnerMinAge and the other bound views.
        unbinder = ButterKnife.bind(this, view);

        spinnerCountry = view.findViewById(R.id.spinnerCountry);

        // The request is only queued here. Volley delivers its reply on the main thread after this
        // method returns, so that reply replaces the single "Any" country adapter set further
        // down.
        readCountries();
        radioBride.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts, because the button being unchecked also gets
                // a callback with isChecked false.
                if (isChecked) {
                    spinnerMinAge.setSelection(0);
                    gender = "f";
                    Toast.makeText(getContext(), "Bride Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        radioGroom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Moves the minimum age to position 3 of the age list, where the bride
                    // listener uses position 0.
                    spinnerMinAge.setSelection(3);
                    gender = "m";
                    Toast.makeText(getContext(), "Groom is Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each spinner gets its own adapter, even where two spinners share the same string array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.age_advance));
        spinnerMinAge.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.age_advance));
        spinnerMaxAge.setAdapter(adapter);
        // Starts the maximum age at position 12 of the same age list the minimum age uses.
        spinnerMaxAge.setSelection(12);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.caste_home));
        spinnerCaste.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.marital_states_home));
        spinnerMaritalStatus.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mother_tonque_advance));
        spinnerMotherTongue.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_advance));
        spinnerMinHeight.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_advance));
        spinnerMaxHeight.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.complexion));
        spinnerComplexion.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.education));
        spinnerEducation.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.occupation_sal));
        spinnerOccupation.setAdapter(adapter);

        // Country, state and city start with a single "Any" entry, so getSelectedItem has
        // something to return before the server lists arrive.
        List<String> list = new ArrayList<>();
        list.add("Any");
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, list);
        spinnerCountry.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, list);
        spinnerState.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, list);
        spinnerCity.setAdapter(adapter);

        return view;
    }

    /**
     * Asks the server for the country list and puts it in spinnerCountry, with "Any" added in
     * front. It shows no progress dialog, and a network error is ignored, so the spinner keeps its
     * lone "Any" entry.
     */
    private void readCountries() {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply that arrives after the member left this screen has no views to fill.
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other status shows the server's message, and a reply that is not valid
                    // JSON or lacks a key is only printed, so the spinners stay as they were.
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        ArrayList<String> countries = new ArrayList<>();
                        final ArrayList<String> countryIds = new ArrayList<>();
                        // Names and ids are built in parallel with the "Any"/"0" pair at index 0,
                        // so a spinner position is also an index into countryIds. For example,
                        // data [{country: X, id: "5"}] gives names [Any, X] and ids [0, 5], and
                        // picking position 1 sets countryId to "5".
                        countries.add("Any");
                        countryIds.add("0");
                        for (int i = 0; i < array.length(); i++) {
                            countries.add(array.getJSONObject(i).getString("country"));
                            countryIds.add(array.getJSONObject(i).getString("id"));
                        }


                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, countries);
                        spinnerCountry.setAdapter(adapter);
                        // The listener is attached only after the real adapter is in place, so
                        // choosing a country can chain into readStates.
                        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A real country loads its states and drops the city list back to
                                // "Any". A city picked under an earlier state cannot stay on
                                // screen, though cityId itself is reset only when a new state
                                // selection or reply arrives.
                                if (position != 0) {
                                    countryId = countryIds.get(position);
                                    readStates(countryIds.get(position));
                                    ArrayList<String> anyList = new ArrayList<>();
                                    anyList.add("Any");
                                    ArrayAdapter<String> anyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, anyList);
                                    spinnerCity.setAdapter(anyAdapter);
                                } else {
                                    // Choosing "Any" clears all three location ids and resets both
                                    // lower spinners, so no state or city from an earlier country
                                    // reaches the search.
                                    countryId = "";
                                    stateId = "";
                                    cityId = "";
                                    ArrayList<String> anyList = new ArrayList<>();
                                    anyList.add("Any");
                                    ArrayAdapter<String> anyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, anyList);
                                    spinnerState.setAdapter(anyAdapter);
                                    spinnerCity.setAdapter(anyAdapter);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Nothing is done on a network error, so the country spinner keeps the single "Any"
            // entry set in onCreateView.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley sends these pairs as the POST form body, and "mname" tells the shared
            // endpoint which list to return.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "countries");
                return map;
            }
        };

        // Each request builds a new Volley queue from the fragment's context, so getContext must
        // be non-null when this runs.
        Volley.newRequestQueue(getContext()).add(stringRequest);
    }

    /**
     * Loads the states of the country whose server id is given and wires spinnerState so that a
     * pick loads that state's cities.
     */
    private void readStates(String id) {
        // The dialog cannot be cancelled, so input is held until one of the two listeners
        // dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "Loading Details, Please wait.", false);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the isAdded check, so it closes even when the
                // fragment is gone and the rest of the reply is skipped.
                progressDialog.dismiss();
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        ArrayList<String> states = new ArrayList<>();
                        // Uses the same parallel layout as the country lists: index 0 is "Any"
                        // with id "0", and position n selects stateIds.get(n).
                        final ArrayList<String> stateIds = new ArrayList<>();
                        states.add("Any");
                        stateIds.add("0");
                        for (int i = 0; i < array.length(); i++) {
                            states.add(array.getJSONObject(i).getString("state"));
                            stateIds.add(array.getJSONObject(i).getString("id"));
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, states);
                        spinnerState.setAdapter(adapter);
                        // Replaces any listener left from an earlier country, so it reads only the
                        // id list of the current reply.
                        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A real state stores its id and fetches cities. "Any" clears both
                                // stateId and cityId and leaves the city spinner with only "Any".
                                if (position != 0) {
                                    stateId = stateIds.get(position);
                                    readCities(stateIds.get(position));
                                } else {
                                    stateId = "";
                                    cityId = "";
                                    ArrayList<String> citiesArrayList = new ArrayList<String>();
                                    citiesArrayList.add("Any");

                                    ArrayAdapter cityAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, citiesArrayList);
                                    spinnerCity.setAdapter(cityAdapter);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        // When the server reports no states, both lower spinners show a single
                        // placeholder and both ids are cleared, so nothing from an earlier country
                        // is sent with this one.
                        ArrayList<String> states = new ArrayList<>();
                        states.add("Select State");
                        stateId = "";
                        cityId = "";
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, states);
                        spinnerState.setAdapter(adapter);

                        ArrayList<String> citiesArrayList = new ArrayList<String>();
                        citiesArrayList.add("Select City");

                        ArrayAdapter cityAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, citiesArrayList);
                        spinnerCity.setAdapter(cityAdapter);
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // On a network error the state spinner keeps whatever it showed before, but the
            // cleared ids keep the search from sending an old state or city.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The previous country's state and city are not sent with the new one.
                stateId = "";
                cityId = "";
            }
        }) {
            // "cid" carries the country id picked in spinnerCountry, captured as the method
            // parameter when the request is built.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "states");
                map.put("cid", id);
                return map;
            }
        };


        Volley.newRequestQueue(getContext()).add(stringRequest);
    }

    /**
     * Loads the cities of the state whose server id is given. On success it fills spinnerCity and
     * wires it to set cityId.
     */
    private void readCities(String id) {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "Loading Details, Please wait.", false);
        final StringRequest cityRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray array = jsonObject.getJSONArray("data");

                        // Index 0 is again "Any" with id "0", so position 0 in the listener below
                        // means no city filter.
                        ArrayList<String> citiesArrayList = new ArrayList<String>();
                        final ArrayList<String> cityIds = new ArrayList<>();
                        citiesArrayList.add("Any");
                        cityIds.add("0");
                        if (array != null) {
                            for (int r = 0; r < array.length(); r++) {
                                citiesArrayList.add(array.getJSONObject(r).getString("city"));
                                cityIds.add(array.getJSONObject(r).getString("id"));
                            }

                            ArrayAdapter cityAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, citiesArrayList);
                            spinnerCity.setAdapter(cityAdapter);

                            // Clears cityId when "Any" is chosen, and otherwise stores the id at
                            // the same position in cityIds.
                            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
                    } else {
                        // A non-success status leaves only "Any" and clears cityId, so the search
                        // will not include a city.
                        ArrayList<String> citiesArrayList = new ArrayList<String>();
                        citiesArrayList.add("Any");
                        ArrayAdapter cityAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, citiesArrayList);
                        spinnerCity.setAdapter(cityAdapter);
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
                // On a network error only the dialog closes. The city spinner and cityId keep
                // their current values.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "cities");
                // "sid" carries the state id chosen in spinnerState.
                map.put("sid", id);
                return map;
            }
        };
        Volley.newRequestQueue(getContext()).add(cityRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife views. Replies that arrive afterwards are stopped by the
        // isAdded checks before they touch a spinner.
        unbinder.unbind();
    }

    /**
     * Runs the search in three steps: it builds a readable caption from the selections, sends the
     * filter request, and saves the filters to shared preferences. The request is only queued, so
     * the saving happens before any reply.
     */
    @OnClick(R.id.buttonSearch)
    public void onViewClicked() {
        String minAge = spinnerMinAge.getSelectedItem().toString();
        String maxAge = spinnerMaxAge.getSelectedItem().toString();
        String caste = spinnerCaste.getSelectedItem().toString();
        String mstutus = spinnerMaritalStatus.getSelectedItem().toString();
        String mTonge = spinnerMotherTongue.getSelectedItem().toString();
        String mHeight = spinnerMinHeight.getSelectedItem().toString();
        String mxHeight = spinnerMaxHeight.getSelectedItem().toString();
        String complex = spinnerComplexion.getSelectedItem().toString();
        String edu = spinnerEducation.getSelectedItem().toString();
        String occup = spinnerOccupation.getSelectedItem().toString();
        String country = "";
        String state = "";
        String city = "";

        String searchString = "";

        // Since gender is always "m" or "f", the caption always opens with Groom or Bride and the
        // age range. With ages A and B picked and every other filter on "Any", it reads "Groom,
        // A-B".
        if (gender.equals("m"))
            searchString = "Groom" + ", " + minAge + "-" + maxAge;
        else if (gender.equals("f"))
            searchString = "Bride" + ", " + minAge + "-" + maxAge;

        if (!caste.equals("Any"))
            searchString += ", " + caste;
        if (!mstutus.equals("Any"))
            searchString += ", " + mstutus;
        // Mother tongue is joined with "," and no space, while every other part uses ", ".
        if (!mTonge.equals("Any"))
            searchString += "," + mTonge;
        if (!complex.equals("Any"))
            searchString += ", " + complex;
        if (!edu.equals("Any"))
            searchString += ", " + edu;
        if (!occup.equals("Any"))
            searchString += ", " + occup;
        // Location names are taken from the spinners only when the matching id is set, so an "Any"
        // location adds nothing to the caption.
        if (!countryId.equals("")) {
            country = spinnerCountry.getSelectedItem().toString();
            searchString += ", " + country;
        }
        if (!stateId.equals("")) {
            state = spinnerState.getSelectedItem().toString();
            searchString += ", " + state;
        }
        if (!cityId.equals("")) {
            city = spinnerCity.getSelectedItem().toString();
            searchString += ", " + city;
        }
        // Heights come last. The maximum height is joined with " - ", so min H1 and max H2 give ",
        // H1 - H2", and a maximum alone gives just " - H2".
        if (!mHeight.equals("Any"))
            searchString += ", " + mHeight;
        if (!mxHeight.equals("Any"))
            searchString += " - " + mxHeight;

        // The caption is stored before the "Any" values below become empty strings, because it was
        // built from the raw selections.
        SalamShaadiStorageClass.setSearchString(searchString);

        // "Any" means no filter for that field
        if (caste.equals("Any")) {
            caste = "";
        }
        if (mstutus.equals("Any")) {
            mstutus = "";
        }
        if (mTonge.equals("Any")) {
            mTonge = "";
        }
        if (complex.equals("Any")) {
            complex = "";
        }
        if (edu.equals("Any")) {
            edu = "";
        }
        if (occup.equals("Any")) {
            occup = "";
        }
        if (mHeight.equals("Any")) {
            mHeight = "";
        }
        if (mxHeight.equals("Any")) {
            mxHeight = "";
        }

        // The request's anonymous subclass can capture only effectively final locals. These copies
        // are needed because caste and the others were reassigned above, while minAge and maxAge
        // never are.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "Loading please wait", false);
        final String finalmTonge = mTonge;
        final String finalmHeight = mHeight;
        final String finalEdu = edu;
        final String finalOccup = occup;
        final String finalMxHeight = mxHeight;
        final String finalComplex = complex;
        final String finalCaste = caste;
        final String finalMstutus = mstutus;
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        // The profile array and a page count of 20 are stored before the results
                        // activity starts, so that activity can read them. The 20 matches the
                        // "pgct" value sent in the request.
                        SalamShaadiStorageClass.setArray(jsonObject.getJSONArray("data"));
                        SalamShaadiStorageClass.setPageCountProfiles(20);
                        startActivity(new Intent(getContext(), ProfilesDisplayActivity.class));
                    } else {
                        // A non-success status shows the server's message and stays on this
                        // screen. The filters have still been saved to preferences.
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
                // The dialog closes either way, but the toast is shown only while the fragment is
                // attached.
                if (isAdded()) Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Only filters with a value are sent, so a blanked "Any" field is left out of the
            // form. The required fields are mname, gender, minage, maxage and pgct.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "profiles");
                // gender and the three location ids are read from the fields when Volley builds
                // the body, not copied at click time. A spinner change made before sending would
                // therefore be included.
                map.put("gender", gender);
                map.put("minage", minAge);
                map.put("maxage", maxAge);
                if (!finalCaste.equals("")) {
                    map.put("rcaste", finalCaste);
                }
                if (!finalMstutus.equals("")) {
                    map.put("rmarital", finalMstutus);
                }
                if (!finalmTonge.equals("")) {
                    map.put("rmtongue", finalmTonge);
                }
                if (!finalmHeight.equals("")) {
                    map.put("minht", finalmHeight);
                }
                if (!finalMxHeight.equals("")) {
                    map.put("maxht", finalMxHeight);
                }
                if (!finalEdu.equals("")) {
                    map.put("reduqua", finalEdu);
                }
                if (!finalOccup.equals("")) {
                    map.put("roccupation", finalOccup);
                }
                // Location filters send server ids rather than display names, as the caption uses.
                if (!countryId.equals("")) {
                    map.put("rcountry", countryId);
                }
                if (!stateId.equals("")) {
                    map.put("rstate", stateId);
                }
                if (!cityId.equals("")) {
                    map.put("rcity", cityId);
                }
                if (!finalComplex.equals("")) {
                    map.put("rcomplexion", finalComplex);
                }
                map.put("pgct", "20");
                return map;
            }
        };
        Volley.newRequestQueue(getContext()).add(request);

        // Runs right after the request is queued, whether or not it later succeeds.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AdvanceSearch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clearing and applying first removes every earlier key in the "AdvanceSearch" file, so
        // only the keys written below remain after the second apply.
        editor.clear();
        editor.apply();

        // Filters saved as "Any" are stored as empty strings, and location filters are stored as
        // ids, in the same form the request uses.
        editor.putString("profiles", "profiles");
        editor.putString("gender", gender);
        editor.putString("mAge", minAge);
        editor.putString("mxAge", maxAge);
        editor.putString("religion", "Islam");
        editor.putString("caste", caste);
        editor.putString("mStutus", mstutus);
        editor.putString("mTonge", mTonge);
        editor.putString("mHeight", mHeight);
        editor.putString("mxHeight", mxHeight);
        editor.putString("edu", edu);
        editor.putString("occup", occup);
        editor.putString("country", countryId);
        editor.putString("state", stateId);
        editor.putString("city", cityId);
        editor.putString("complex", complex);
        editor.apply();
    }
}
