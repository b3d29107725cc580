/*
 * Lets a signed-in member fill in whichever profile section, family or partner preferences, the
 * cached profile still marks as "Not provided.", and posts it to the server. onStart reads the
 * profile held by SalamShaadiStorageClass, shows one of two scroll views and builds that form's
 * spinners once. In the partner form, choosing a residing country loads its states and choosing a
 * state loads its cities, through POST requests to the same base URL that differ by their mname
 * parameter. The chosen country, state and city ids and the food choice are kept in fields, and
 * the submit step reads them from there. A successful family submit reloads and caches the
 * profile, then reopens this screen so the next missing section can show; a successful partner
 * submit closes it.
 */
package com.lordabex.salamshadi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife.bind in onCreate fills every view field below, and onCreate runs before onStart, so
 * the form-building and submit methods can use these views directly.
 */
public class MyAccountActivity extends AppCompatActivity {
    @BindView(R.id.scrollViewFamilyEdit)
    ScrollView scrollViewFamilyEdit;
    @BindView(R.id.spinnerFamilyValue)
    Spinner spinnerFamilyValue;
    @BindView(R.id.spinnerFamilyType)
    Spinner spinnerFamilyType;
    @BindView(R.id.editTextFatherName)
    EditText editTextFatherName;
    @BindView(R.id.spinnerFatherOccupation)
    Spinner spinnerFatherOccupation;
    @BindView(R.id.spinnerMotherOccupation)
    Spinner spinnerMotherOccupation;
    @BindView(R.id.spinnerBrotherCount)
    Spinner spinnerBrotherCount;
    @BindView(R.id.spinnerSisterCount)
    Spinner spinnerSisterCount;
    @BindView(R.id.spinnerBrotherMarried)
    Spinner spinnerBrotherMarried;
    @BindView(R.id.spinnerSisterMarried)
    Spinner spinnerSisterMarried;
    @BindView(R.id.editTextAboutFamily)
    EditText editTextAboutFamily;
    /**
     * Session token read from the "UserDetails" preferences in onCreate; the literal "session" is
     * the default returned when none is stored, and both submit methods treat that value as not
     * logged in.
     */
    String session;
    @BindView(R.id.scrollViewPartnerEdit)
    ScrollView scrollViewPartnerEdit;
    @BindView(R.id.spinnerMinAge)
    Spinner spinnerMinAge;
    @BindView(R.id.spinnerMaxAge)
    Spinner spinnerMaxAge;
    @BindView(R.id.spinnerMaritalStatus)
    Spinner spinnerMaritalStatus;
    @BindView(R.id.spinnerChildrenNumber)
    Spinner spinnerChildrenNumber;
    @BindView(R.id.spinnerChildrenLivingStatus)
    Spinner spinnerChildrenLivingStatus;
    @BindView(R.id.spinnerMotherTongue)
    Spinner spinnerMotherTongue;
    @BindView(R.id.spinnerReligion)
    Spinner spinnerReligion;
    @BindView(R.id.spinnerCaste)
    Spinner spinnerCaste;
    @BindView(R.id.spinnerEducation)
    Spinner spinnerEducation;
    @BindView(R.id.spinnerOccupation)
    Spinner spinnerOccupation;
    @BindView(R.id.spinnerEmploymentType)
    Spinner spinnerEmploymentType;
    @BindView(R.id.spinnerCitizenship)
    Spinner spinnerCitizenship;
    @BindView(R.id.spinnerResidingCountry)
    Spinner spinnerResidingCountry;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    @BindView(R.id.spinnerPhysicalStatus)
    Spinner spinnerPhysicalStatus;
    @BindView(R.id.spinnerMinHeight)
    Spinner spinnerMinHeight;
    @BindView(R.id.spinnerMaxHeight)
    Spinner spinnerMaxHeight;
    @BindView(R.id.editTextAboutPartner)
    EditText editTextAboutPartner;
    @BindView(R.id.radioFoodVeg)
    RadioButton radioFoodVeg;
    @BindView(R.id.radioFoodNonVeg)
    RadioButton radioFoodNonVeg;
    @BindView(R.id.radioFoodEgg)
    RadioButton radioFoodEgg;
    /**
     * Server ids of the chosen citizenship, residing country, state and city, written by the
     * spinner listeners set up in readCountries, readStates and readCities; an empty string means
     * the prompt entry is chosen, and submitPartnerDetails checks citizenship, country and state
     * for that but not city.
     */
    String citizenShip = "", countryId = "", countryCode = "", stateId = "", cityId = "";
    /**
     * Sent as the food parameter of the partner request; it starts as "Vegetarian", so a value
     * goes out even if no radio button is touched, and listenerForFood overwrites it when another
     * button becomes checked.
     */
    String food = "Vegetarian";
    /** Set once the shown form's lists are in place. */
    boolean formBuilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        // The up arrow turned on here is handled in onOptionsItemSelected, which treats it as
        // Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Read once here, so the session field keeps this value for the whole life of the
        // activity; displayUserDetails reads the same file and key again for itself.
        SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", MODE_PRIVATE);
        session = sharedPreferences.getString("session", "session");

    }

    /**
     * This runs every time the activity becomes visible, not only once. The form is built the
     * first time only, so the member's choices stay when the screen comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A missing "familydetails" or "partnerdetails" key makes getString throw, and the
            // catch only logs it, so neither form is built in that case.
            JSONObject object = SalamShaadiStorageClass.getObject();
            // With both sections filled there is nothing left to enter here, so the screen closes
            // and the toast points the member to Manage Account instead.
            if (!object.getString("familydetails").equals("Not provided.") && !object.getString("partnerdetails").equals("Not provided.")) {
                finish();
                Toast.makeText(this, "You can update your profile from Manage Account", Toast.LENGTH_SHORT).show();
            } else if (object.getString("familydetails").equals("Not provided.")) {
                scrollViewFamilyEdit.setVisibility(View.VISIBLE);
                // Hiding the other scroll view keeps just one form on screen whatever visibility
                // the layout starts with.
                if (scrollViewPartnerEdit.getVisibility() == View.VISIBLE) {
                    scrollViewPartnerEdit.setVisibility(View.GONE);
                }
                createDetailsForFamily();
            } else if (object.getString("partnerdetails").equals("Not provided.")) {
                if (scrollViewFamilyEdit.getVisibility() == View.VISIBLE) {
                    scrollViewFamilyEdit.setVisibility(View.GONE);
                }
                scrollViewPartnerEdit.setVisibility(View.VISIBLE);
                createDetailsForPartner();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills each family spinner from its string-array resource; submitFamilyDetails later reads
     * each spinner's selected text and rejects the "Select" prompt. The same formBuilt flag guards
     * createDetailsForPartner, so whichever form is built first blocks the other in this instance;
     * after a family submit, displayUserDetails starts a fresh instance whose flag starts false.
     */
    private void createDetailsForFamily() {
        if (formBuilt) {
            return;
        }
        formBuilt = true;
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.family_value_register));
        spinnerFamilyValue.setAdapter(arrayAdapter);
        ArrayAdapter<String> familyTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.family_type_register));
        spinnerFamilyType.setAdapter(familyTypeAdapter);
        ArrayAdapter<String> familOccupatAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.father_occupation_register));
        spinnerFatherOccupation.setAdapter(familOccupatAdap);
        ArrayAdapter<String> motherOccupatAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mother_occupation_register));
        spinnerMotherOccupation.setAdapter(motherOccupatAdap);
        // The four brother and sister spinners draw on the same family_child_register entries,
        // each through its own adapter instance, and their selections are sent as separate
        // parameters.
        ArrayAdapter<String> brotherAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.family_child_register));
        spinnerBrotherCount.setAdapter(brotherAdap);
        ArrayAdapter<String> brotheMAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.family_child_register));
        spinnerBrotherMarried.setAdapter(brotheMAdap);
        ArrayAdapter<String> sisterAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.family_child_register));
        spinnerSisterCount.setAdapter(sisterAdap);
        ArrayAdapter<String> sisterMAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.family_child_register));
        spinnerSisterMarried.setAdapter(sisterMAdap);
    }

    /**
     * Builds the partner form: food listeners first, then the country request, then the static
     * lists and the dependent spinners. Children number and status, caste, employment type, state
     * and city each start with a single prompt entry and only get real entries when the listener
     * of the spinner they depend on fires.
     */
    private void createDetailsForPartner() {
        if (formBuilt) {
            return;
        }
        formBuilt = true;
        listenerForFood();
        // readCountries only queues the request, so the citizenship and residing-country spinners
        // stay without entries until the reply arrives.
        readCountries();
        ArrayAdapter<String> arrayAdapterMin = new ArrayAdapter<>(MyAccountActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.age_advance));
        spinnerMinAge.setAdapter(arrayAdapterMin);
        arrayAdapterMin = new ArrayAdapter<>(MyAccountActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.age_advance));
        spinnerMaxAge.setAdapter(arrayAdapterMin);
        // Preselects index 12 of age_advance on the maximum-age spinner, so the two age bounds do
        // not start on the same entry; the minimum stays on index 0.
        spinnerMaxAge.setSelection(12);
        ArrayAdapter<String> maritalStatusAdap = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.marital_states));
        spinnerMaritalStatus.setAdapter(maritalStatusAdap);
        // Rebuilds the children spinners from the marital-status position: 0 restores their two
        // prompts, 1 puts a single "None" entry in both, and any later position loads
        // number_of_childrens into the number spinner, leaving the status spinner to the
        // children-number listener.
        spinnerMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking position 3 loads number_of_childrens into
                // spinnerChildrenNumber, while picking position 1 shows just "None" in both
                // children spinners.
                if (position > 1) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            getResources().getStringArray(R.array.number_of_childrens));
                    spinnerChildrenNumber.setAdapter(arrayAdapter);
                } else if (position == 1) {
                    List<String> list = new ArrayList<>();
                    list.add("None");
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            list);
                    spinnerChildrenNumber.setAdapter(arrayAdapter);
                    List<String> list1 = new ArrayList<>();
                    list1.add("None");
                    arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            list1);
                    spinnerChildrenLivingStatus.setAdapter(arrayAdapter);
                } else {
                    List<String> list1 = new ArrayList<>();
                    list1.add("Select Number of Children");
                    ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            list1);
                    spinnerChildrenNumber.setAdapter(arrayAdapter1);
                    List<String> list12 = new ArrayList<>();
                    list12.add("Select Children Status");
                    ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            list12);
                    spinnerChildrenLivingStatus.setAdapter(arrayAdapter2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Initial prompt for the children number; the marital listener replaces this list once a
        // status is picked.
        List<String> list = new ArrayList<>();
        list.add("Select Number of Children");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                list);
        spinnerChildrenNumber.setAdapter(arrayAdapter);
        // Any position other than 0 loads living_status_childrens into the status spinner. At
        // position 0 the status list changes only when that entry's text is exactly "0", in which
        // case it becomes a single "No Status" entry; with the "None" or "Select Number of
        // Children" prompts at position 0, the status spinner keeps the list it already had.
        spinnerChildrenNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            getResources().getStringArray(R.array.living_status_childrens));
                    spinnerChildrenLivingStatus.setAdapter(arrayAdapter);
                } else {
                    if (spinnerChildrenNumber.getSelectedItem().equals("0")) {
                        List<String> list = new ArrayList<>();
                        list.add("No Status");
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                android.R.layout.simple_spinner_dropdown_item,
                                list);
                        spinnerChildrenLivingStatus.setAdapter(arrayAdapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        List<String> list1 = new ArrayList<>();
        list1.add("Select Children Status");
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                list1);
        spinnerChildrenLivingStatus.setAdapter(arrayAdapter1);
        // Mother tongue has no dependent spinner; its prompt is checked as "Select" in
        // submitPartnerDetails.
        ArrayAdapter<String> stringArrayTongue = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.mother_tonque));
        spinnerMotherTongue.setAdapter(stringArrayTongue);
        arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.religion));
        spinnerReligion.setAdapter(arrayAdapter);
        // Any religion past the prompt loads the same caste list; going back to position 0 leaves
        // only "Select Caste", which the submit check rejects, so a caste has to be picked again
        // after re-choosing a religion.
        spinnerReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            getResources().getStringArray(R.array.caste));
                    spinnerCaste.setAdapter(arrayAdapter);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add("Select Caste");
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            list);
                    spinnerCaste.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Initial caste prompt; its text must match the "Select Caste" check in
        // submitPartnerDetails for the empty choice to be caught.
        List<String> caste = new ArrayList<>();
        caste.add("Select Caste");
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                caste);
        spinnerCaste.setAdapter(arrayAdapter2);
        arrayAdapter2 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.education_registration));
        spinnerEducation.setAdapter(arrayAdapter2);
        arrayAdapter2 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.occupation_register));
        spinnerOccupation.setAdapter(arrayAdapter2);
        // Maps the occupation position to an employment-type list: 1 gives
        // employment_type_salaried, 2 to 4 employment_type_none, 5 employment_type_self, and any
        // other position, 0 included, the lone "Select Employment Type" prompt. The mapping rests
        // on the order of occupation_register, so reordering that array changes which list each
        // occupation gets.
        spinnerOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            getResources().getStringArray(R.array.employment_type_salaried));
                    spinnerEmploymentType.setAdapter(arrayAdapter);
                } else if (position == 2 || position == 3 || position == 4) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            getResources().getStringArray(R.array.employment_type_none));
                    spinnerEmploymentType.setAdapter(arrayAdapter);
                } else if (position == 5) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            getResources().getStringArray(R.array.employment_type_self));
                    spinnerEmploymentType.setAdapter(arrayAdapter);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add("Select Employment Type");
                    ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,
                            list);
                    spinnerEmploymentType.setAdapter(stringArrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Initial employment-type prompt; its text is the one submitPartnerDetails refuses as no
        // choice, and the occupation listener restores it for unmapped positions.
        List<String> employType = new ArrayList<>();
        employType.add("Select Employment Type");
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                employType);
        spinnerEmploymentType.setAdapter(arrayAdapter3);
        // State and city start as prompts; the residing-country listener set up in readCountries
        // triggers readStates, and the state listener triggers readCities.
        List<String> stateList = new ArrayList<>();
        stateList.add("Select State");
        ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                stateList);
        spinnerState.setAdapter(arrayAdapter4);
        List<String> cityList = new ArrayList<>();
        cityList.add("Select City");
        ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                cityList);
        spinnerCity.setAdapter(arrayAdapter5);
        // Physical status is built in code, and its "Select" entry is the text the submit check
        // refuses, so the entries here and that check must change together.
        List<String> physicalStatus = new ArrayList<>();
        physicalStatus.add("Select");
        physicalStatus.add("Normal");
        physicalStatus.add("Physically Challanged");
        ArrayAdapter<String> arrayAdapter6 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                physicalStatus);
        spinnerPhysicalStatus.setAdapter(arrayAdapter6);
        arrayAdapter6 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.height_partner_register));
        // Minimum and maximum height each get their own adapter over the same
        // height_partner_register list; the chosen texts are sent as height1 and height2.
        spinnerMinHeight.setAdapter(arrayAdapter6);
        arrayAdapter6 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.height_partner_register));
        spinnerMaxHeight.setAdapter(arrayAdapter6);
    }

    /**
     * Each radio button writes its label into food only when it becomes checked; the uncheck
     * callback of the previously chosen button does nothing, so food ends up holding the most
     * recently checked option, or "Vegetarian" if none was checked.
     */
    private void listenerForFood() {
        radioFoodVeg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    food = "Vegetarian";
                }
            }
        });
        radioFoodNonVeg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    food = "Non-Vegetarian";
                }
            }
        });
        radioFoodEgg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    food = "Eggetarian";
                }
            }
        });
    }

    /**
     * Posts mname "countries" and, on a "success" status, fills both the citizenship and
     * residing-country spinners. Another status only shows the server's message, and the error
     * listener is empty, so after a network failure both spinners stay without entries and the
     * country checks in submitPartnerDetails can never pass.
     */
    private void readCountries() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject resonse = new JSONObject(response);
                            // Every item in data needs both "country" and "id"; if one lacks
                            // either, getString throws, the catch logs it and no adapter is set.
                            if (resonse.getString("status").equals("success")) {
                                JSONArray array = resonse.getJSONArray("data");
                                // list and listCountryId are kept parallel, with the prompt and a
                                // "0" id at index 0, so a spinner position indexes the id list
                                // directly. Example: data [{country A, id 7}, {country B, id 9}]
                                // gives ids ["0", "7", "9"], and position 2 yields "9".
                                List<String> list = new ArrayList<>();
                                List<String> listCountryId = new ArrayList<>();
                                list.add("Select Country");
                                listCountryId.add("0");
                                for (int i = 0; i < array.length(); i++) {
                                    list.add(array.getJSONObject(i).getString("country"));
                                    listCountryId.add(array.getJSONObject(i).getString("id"));
                                }
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        list);
                                // Citizenship only records its id; unlike the residing country, it
                                // drives no other spinner.
                                spinnerCitizenship.setAdapter(arrayAdapter);
                                spinnerCitizenship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position != 0) {
                                            citizenShip = listCountryId.get(position);
                                        } else {
                                            citizenShip = "";
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                // Both spinners read the same adapter but each keeps its own
                                // selection and listener.
                                spinnerResidingCountry.setAdapter(arrayAdapter);
                                spinnerResidingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Picking a country stores its id, queues the state
                                        // request and at once resets the city spinner and cityId,
                                        // so a city from the previous country is dropped before
                                        // the new states arrive.
                                        if (position != 0) {
                                            countryId = listCountryId.get(position);
                                            readStates(listCountryId.get(position));
                                            List<String> cityList = new ArrayList<>();
                                            cityList.add("Select City");
                                            cityId = "";
                                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                                    android.R.layout.simple_spinner_dropdown_item,
                                                    cityList);
                                            spinnerCity.setAdapter(arrayAdapter);
                                        } else {
                                            countryId = "";
                                            List<String> list = new ArrayList<>();
                                            list.add("Select State");
                                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                                    android.R.layout.simple_spinner_dropdown_item,
                                                    list);
                                            spinnerState.setAdapter(arrayAdapter);
                                            List<String> cit = new ArrayList<>();
                                            cit.add("Select City");
                                            arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                                    android.R.layout.simple_spinner_dropdown_item,
                                                    cit);
                                            spinnerCity.setAdapter(arrayAdapter);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            } else {
                                // A non-success reply still carries a "message" field shown to the
                                // member; if it is missing, getString throws and only the log sees
                                // it.
                                Toast.makeText(MyAccountActivity.this, resonse.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "countries");
                return map;
            }
        };
        // A new request queue is created on each call; adding the request is what sends it.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts mname "states" with the country id as "cid". On success it rebuilds the state spinner
     * with a parallel id list, prompt and "0" at index 0 as in readCountries; any other status
     * puts state and city back to prompts, clears stateId and cityId and shows the server's
     * message.
     */
    private void readStates(String id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject resonse = new JSONObject(response);
                            List<String> list = new ArrayList<>();
                            List<String> listStateId = new ArrayList<>();
                            list.add("Select State");
                            listStateId.add("0");
                            if (resonse.getString("status").equals("success")) {
                                JSONArray array = resonse.getJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    list.add(array.getJSONObject(i).getString("state"));
                                    listStateId.add(array.getJSONObject(i).getString("id"));
                                }
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        list);
                                spinnerState.setAdapter(arrayAdapter);
                                spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // A real state stores its id and queues readCities; the
                                        // prompt clears stateId and cityId and leaves just the
                                        // city prompt.
                                        if (position != 0) {
                                            stateId = listStateId.get(position);
                                            readCities(listStateId.get(position));
                                        } else {
                                            stateId = "";
                                            cityId = "";
                                            List<String> cit = new ArrayList<>();
                                            cit.add("Select City");
                                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                                    android.R.layout.simple_spinner_dropdown_item,
                                                    cit);
                                            spinnerCity.setAdapter(arrayAdapter);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            } else {
                                List<String> list1 = new ArrayList<>();
                                list1.add("Select State");
                                // Clearing both ids here makes the state check in
                                // submitPartnerDetails fail until a country with states is chosen.
                                stateId = "";
                                cityId = "";
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        list1);
                                spinnerState.setAdapter(arrayAdapter);
                                List<String> list2 = new ArrayList<>();
                                list2.add("Select City");
                                arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        list2);
                                spinnerCity.setAdapter(arrayAdapter);
                                Toast.makeText(MyAccountActivity.this, resonse.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "states");
                map.put("cid", id);
                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts mname "cities" with the state id as "sid". The prompt and a "0" id sit at index 0 of
     * the two parallel lists, so position maps to id as for countries. A non-success status resets
     * the city spinner to that prompt alone and clears cityId, without showing any message.
     */
    private void readCities(String id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                SalamShaadiStorageClass.getBaseUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject resonse = new JSONObject(response);
                            List<String> list = new ArrayList<>();
                            List<String> cityIdList = new ArrayList<>();
                            list.add("Select City");
                            cityIdList.add("0");
                            if (resonse.getString("status").equals("success")) {
                                JSONArray array = resonse.getJSONArray("data");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        list.add(array.getJSONObject(i).getString("city"));
                                        cityIdList.add(array.getJSONObject(i).getString("id"));
                                    }
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item,
                                            list);
                                    spinnerCity.setAdapter(arrayAdapter);
                                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            if (position != 0) {
                                                // Only this listener sets cityId to a real id; every
                                                // other path that touches the city list resets it to
                                                // "".
                                                cityId = cityIdList.get(position);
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
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MyAccountActivity.this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        list);
                                spinnerCity.setAdapter(arrayAdapter);
                                cityId = "";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "cities");
                map.put("sid", id);
                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Both submit buttons come through here by view id; each submit method validates first and
     * sends nothing when a check fails.
     */
    @OnClick({R.id.butnSubmitFamilyDetails, R.id.butnSubmitPartnerDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.butnSubmitFamilyDetails:
                submitFamilyDetails();
                break;
            case R.id.butnSubmitPartnerDetails:
                submitPartnerDetails();
                break;
        }
    }

    /**
     * Reads every family field as text, then checks the session and each spinner against its
     * "Select" prompt in a fixed order; the first failing check shows its message and stops, so
     * the member sees one problem at a time. The father's name must be non-empty, while the
     * about-family text may be empty.
     */
    private void submitFamilyDetails() {
        String familyValue = spinnerFamilyValue.getSelectedItem().toString();
        String familyType = spinnerFamilyType.getSelectedItem().toString();
        String fatherName = editTextFatherName.getText().toString();
        String fatherOccupation = spinnerFatherOccupation.getSelectedItem().toString();
        String motherOccupation = spinnerMotherOccupation.getSelectedItem().toString();
        String brotherCount = spinnerBrotherCount.getSelectedItem().toString();
        String brotherMarried = spinnerBrotherMarried.getSelectedItem().toString();
        String sisterCount = spinnerSisterCount.getSelectedItem().toString();
        String sisterMarried = spinnerSisterMarried.getSelectedItem().toString();
        String aboutFamily = editTextAboutFamily.getText().toString();
        // The "session" default from onCreate means no session was saved, so nothing can be
        // submitted.
        if (session.equals("session")) {
            Toast.makeText(this, "Please Login First and Try Again", Toast.LENGTH_SHORT).show();
        } else if (familyValue.equals("Select")) {
            Toast.makeText(this, "Please Select the Family Value", Toast.LENGTH_SHORT).show();
        } else if (familyType.equals("Select")) {
            Toast.makeText(this, "Please Select the Family Type", Toast.LENGTH_SHORT).show();
        } else if (fatherName.isEmpty()) {
            Toast.makeText(this, "Please Enter the Father's Name", Toast.LENGTH_SHORT).show();
        } else if (fatherOccupation.equals("Select")) {
            Toast.makeText(this, "Please Select the Father's Occupation", Toast.LENGTH_SHORT).show();
        } else if (motherOccupation.equals("Select")) {
            Toast.makeText(this, "Please Select the Mother's Occupation", Toast.LENGTH_SHORT).show();
        } else if (brotherCount.equals("Select")) {
            Toast.makeText(this, "Please Select the Number Of Brothers", Toast.LENGTH_SHORT).show();
        } else if (brotherMarried.equals("Select")) {
            Toast.makeText(this, "Please Select the Number Of Brother Married", Toast.LENGTH_SHORT).show();
        } else if (sisterCount.equals("Select")) {
            Toast.makeText(this, "Please Select the Number Of Sisters", Toast.LENGTH_SHORT).show();
        } else if (sisterMarried.equals("Select")) {
            Toast.makeText(this, "Please Select the Number Of Sisters Married", Toast.LENGTH_SHORT).show();
        } else {
            // Both the response and the error listener dismiss this dialog, so it closes whether
            // the request succeeds or fails.
            final ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait while we Register your Family details", false);
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    SalamShaadiStorageClass.getBaseUrl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // The server's message is shown for any status; only "success"
                                // goes on to reload the profile through displayUserDetails.
                                Toast.makeText(MyAccountActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                                if (object.getString("status").equals("success")) {
                                    displayUserDetails();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Placed after the try block so the dialog also closes when the reply
                            // is not valid JSON.
                            dialog.dismiss();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                        }
                    }
            ) {
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The local field values are captured here and read when Volley builds the
                    // body; the brother and sister counts go as nob and nos, the married counts as
                    // nobm and nosm.
                    Map<String, String> map = new HashMap<>();
                    map.put("mname", "addfamily");
                    map.put("session", session);
                    map.put("fvalue", familyValue);
                    map.put("ftype", familyType);
                    map.put("ftname", fatherName);
                    map.put("focc", fatherOccupation);
                    map.put("mocc", motherOccupation);
                    map.put("nob", brotherCount);
                    map.put("nos", sisterCount);
                    map.put("nobm", brotherMarried);
                    map.put("nosm", sisterMarried);
                    map.put("aboutfamily", aboutFamily);
                    return map;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Fetches the member's profile with mname "userprofile", using a session read fresh from
     * preferences rather than the session field. A parsed reply finishes this instance; on success
     * it first opens a new instance of this screen, whose onStart then picks the next section to
     * show.
     */
    private void displayUserDetails() {
        SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", MODE_PRIVATE);
        final String session = sharedPreferences.getString("session", "session");
        if (session.equals("session")) {
            Toast.makeText(MyAccountActivity.this, "Please Login to continue...", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait while we proceed", false);
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    SalamShaadiStorageClass.getBaseUrl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed before parsing, so the dialog is gone before the activity
                            // is replaced or finished.
                            dialog.dismiss();
                            try {
                                JSONObject resonse = new JSONObject(response);
                                // Only a successful reply replaces the stored profile, which the
                                // next onStart reads.
                                if (resonse.getString("status").equals("success")) {
                                    SalamShaadiStorageClass.setObject(resonse);
                                    // A fresh instance has formBuilt false again, so its onStart
                                    // can build the partner form that this instance's flag would
                                    // block.
                                    startActivity(new Intent(MyAccountActivity.this, MyAccountActivity.class));
                                }
                                // Runs whatever the status, so a failed reload closes the screen
                                // without reopening it; a JSON error or a network error skips it
                                // and the screen stays open.
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                        }
                    }
            ) {
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("mname", "userprofile");
                    map.put("session", session);
                    return map;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Collects the partner form and checks, in order, the session, the spinner prompts, then the
     * location ids; the first failing check shows its message and nothing is sent. Spinner values
     * are sent as their display text, while citizenship, country, state and city go as server ids
     * taken from the fields. Age, height, children, city and about-partner are not checked, so
     * cityId may be sent empty.
     */
    private void submitPartnerDetails() {
        String minAge = spinnerMinAge.getSelectedItem().toString();
        String maxAge = spinnerMaxAge.getSelectedItem().toString();
        String maritalStatus = spinnerMaritalStatus.getSelectedItem().toString();
        String childrenCount = spinnerChildrenNumber.getSelectedItem().toString();
        String childrenLivingStatus = spinnerChildrenLivingStatus.getSelectedItem().toString();
        String motherTongue = spinnerMotherTongue.getSelectedItem().toString();
        String Religion = spinnerReligion.getSelectedItem().toString();
        String Caste = spinnerCaste.getSelectedItem().toString();
        String Education = spinnerEducation.getSelectedItem().toString();
        String Occupation = spinnerOccupation.getSelectedItem().toString();
        String EmployType = spinnerEmploymentType.getSelectedItem().toString();
        String physicalStatus = spinnerPhysicalStatus.getSelectedItem().toString();
        String minHeight = spinnerMinHeight.getSelectedItem().toString();
        String maxHeight = spinnerMaxHeight.getSelectedItem().toString();
        String aboutPartner = editTextAboutPartner.getText().toString();
        if (session.equals("session")) {
            Toast.makeText(this, "Please Login First and Try Again", Toast.LENGTH_SHORT).show();
        } else if (maritalStatus.equals("Select Marital Status")) {
            Toast.makeText(this, "Please select the Marital Status", Toast.LENGTH_SHORT).show();
        } else if (motherTongue.equals("Select")) {
            Toast.makeText(this, "Please select your Mother Tongue", Toast.LENGTH_SHORT).show();
        } else if (Religion.equals("Select Religion")) {
            Toast.makeText(this, "Please select the Religion", Toast.LENGTH_SHORT).show();
        } else if (Caste.equals("Select Caste")) {
            Toast.makeText(this, "Please select the Caste", Toast.LENGTH_SHORT).show();
        } else if (Education.equals("Select")) {
            Toast.makeText(this, "Please select the Qualification", Toast.LENGTH_SHORT).show();
        } else if (Occupation.equals("Select")) {
            Toast.makeText(this, "Please select the Occupation", Toast.LENGTH_SHORT).show();
        } else if (EmployType.equals("Select Employment Type")) {
            Toast.makeText(this, "Please select the Employment Type", Toast.LENGTH_SHORT).show();
        } else if (citizenShip.equals("")) {
            Toast.makeText(this, "Please select the Citizenship Country", Toast.LENGTH_SHORT).show();
        } else if (countryId.equals("")) {
            Toast.makeText(this, "Please select the Residing Country", Toast.LENGTH_SHORT).show();
        } else if (stateId.equals("")) {
            Toast.makeText(this, "Please select the Residing State", Toast.LENGTH_SHORT).show();
        } else if (physicalStatus.equals("Select")) {
            Toast.makeText(this, "Please select the Physical Status", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait while we Register your Partner details", false);
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    SalamShaadiStorageClass.getBaseUrl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissing before parsing means the dialog also closes when the
                            // reply is not valid JSON.
                            dialog.dismiss();
                            try {
                                JSONObject object = new JSONObject(response);
                                Toast.makeText(MyAccountActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                                // On success the screen just closes; the cached profile in
                                // SalamShaadiStorageClass is not refreshed on this path.
                                if (object.getString("status").equals("success")) {
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                        }
                    }
            ) {
                @Nullable
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // children and status carry the number of children and their living status;
                    // citizen, country, state and city carry ids, not names.
                    Map<String, String> map = new HashMap<>();
                    map.put("mname", "addpartner");
                    map.put("session", session);
                    map.put("age1", minAge);
                    map.put("age2", maxAge);
                    map.put("marital", maritalStatus);
                    map.put("children", childrenCount);
                    map.put("status", childrenLivingStatus);
                    map.put("mtongue", motherTongue);
                    map.put("religion", Religion);
                    map.put("caste", Caste);
                    map.put("eduqua", Education);
                    map.put("occupation", Occupation);
                    map.put("emptype", EmployType);
                    map.put("citizen", citizenShip);
                    map.put("country", countryId);
                    map.put("state", stateId);
                    map.put("city", cityId);
                    map.put("aboutpartner", aboutPartner);
                    map.put("food", food);
                    map.put("physical", physicalStatus);
                    map.put("height1", minHeight);
                    map.put("height2", maxHeight);
                    return map;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * The up arrow acts as Back; the call then still falls through to the superclass handler, and
     * its result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
