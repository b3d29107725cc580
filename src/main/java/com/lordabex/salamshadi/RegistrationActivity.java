/*
 * Builds and submits a sign-up form for a profile, then hands over to LoginActivity once the
 * server accepts it. onCreate binds the views, fills most spinners from string-array resources,
 * and links dependent spinners so that one choice swaps another's list: marital status drives
 * children, religion drives caste, occupation drives employment type, which drives currency and
 * income. Country, state and city lists come from the server in a chain: readCountries, then
 * readStates on a country pick, then readCities on a state pick. Each step stores the chosen
 * server id in a string field, or an empty string while a placeholder is chosen. Radio listeners
 * keep gender, food, complexion and body type in fields. getRegistration checks the form in a
 * fixed order and posts every value in one request.
 */
package com.lordabex.salamshadi;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the registration screen. Its fields are views injected by ButterKnife, plus strings
 * that listeners fill in as the user picks options. All network calls go through Volley with the
 * POST method to SalamShaadiStorageClass.getBaseUrl(), and an "mname" parameter selects the server
 * action.
 */
public class RegistrationActivity extends AppCompatActivity {

    @BindView(R.id.editTextMailId)
    EditText editTextMailId;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;
    @BindView(R.id.editTextMobileNumber)
    EditText editTextMobileNumber;
    @BindView(R.id.spinnerMaritalStatus)
    Spinner spinnerMaritalStatus;
    /**
     * Child-count spinner. onCreate sets its first adapter, and the marital-status listener
     * replaces that adapter later.
     */
    @BindView(R.id.spinnerChilderNumber)
    Spinner spinnerChilderNumber;
    /**
     * Child-status spinner. Its adapter is replaced by the marital-status listener and by the
     * child-count listener, whichever fired last.
     */
    @BindView(R.id.spinnerChildrenLivingStatus)
    Spinner spinnerChildrenLivingStatus;
    @BindView(R.id.spinnerReligion)
    Spinner spinnerReligion;
    @BindView(R.id.spinnerCaste)
    Spinner spinnerCaste;
    @BindView(R.id.spinnerCitizenship)
    Spinner spinnerCitizenship;
    @BindView(R.id.spinnerResidingCountry)
    Spinner spinnerResidingCountry;
    @BindView(R.id.spinnerHeight)
    Spinner spinnerHeight;
    @BindView(R.id.spinnerWeight)
    Spinner spinnerWeight;
    @BindView(R.id.spinnerPhysicalStatus)
    Spinner spinnerPhysicalStatus;
    @BindView(R.id.spinnerBloodGroup)
    Spinner spinnerBloodGroup;
    @BindView(R.id.spinnerEducation)
    Spinner spinnerEducation;
    @BindView(R.id.spinnerOccupation)
    Spinner spinnerOccupation;
    @BindView(R.id.spinnerEmploymentType)
    Spinner spinnerEmploymentType;
    @BindView(R.id.spinnerAnnualCurrency)
    Spinner spinnerAnnualCurrency;
    @BindView(R.id.spinnerAnnualIncome)
    Spinner spinnerAnnualIncome;
    @BindView(R.id.editTextAboutMe)
    EditText editTextAboutMe;
    @BindView(R.id.ButnRegister)
    Button ButnRegister;
    @BindView(R.id.spinnerCreatedBy)
    Spinner spinnerCreatedBy;
    @BindView(R.id.spinnerMotherTongue)
    Spinner spinnerMotherTongue;
    /**
     * The two gender radio buttons only update the gender field through listenerForGender.
     * getRegistration never reads them directly.
     */
    @BindView(R.id.radioGenderBride)
    RadioButton radioGenderBride;
    @BindView(R.id.radioGenderGroom)
    RadioButton radioGenderGroom;
    /**
     * The button label doubles as the stored birth date. getRegistration reads its text and treats
     * the initial label text as "not chosen yet".
     */
    @BindView(R.id.butnBirthDate)
    Button butnBirthDate;
    /**
     * Filled by the date picker callback with the computed age. At submit it is only checked for
     * being non-empty.
     */
    @BindView(R.id.editTextAge)
    EditText editTextAge;
    /**
     * Filled with the dial code of the chosen residing country, and cleared when the placeholder
     * is chosen again.
     */
    @BindView(R.id.editTextCountryCode)
    EditText editTextCountryCode;
    @BindView(R.id.editTextLandline)
    EditText editTextLandline;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    @BindView(R.id.radioFoodVeg)
    RadioButton radioFoodVeg;
    @BindView(R.id.radioFoodNonVeg)
    RadioButton radioFoodNonVeg;
    @BindView(R.id.radioFoodEgg)
    RadioButton radioFoodEgg;
    @BindView(R.id.radioComplexionVFair)
    RadioButton radioComplexionVFair;
    @BindView(R.id.radioComplexionFair)
    RadioButton radioComplexionFair;
    @BindView(R.id.radioComplexionWheatish)
    RadioButton radioComplexionWheatish;
    @BindView(R.id.radioComplexionWeatishBrown)
    RadioButton radioComplexionWeatishBrown;
    @BindView(R.id.radioComplexionDark)
    RadioButton radioComplexionDark;
    @BindView(R.id.radioBodyAverage)
    RadioButton radioBodyAverage;
    @BindView(R.id.radioBodyAthletic)
    RadioButton radioBodyAthletic;
    @BindView(R.id.radioBodySlim)
    RadioButton radioBodySlim;
    @BindView(R.id.radioBodyHeavy)
    RadioButton radioBodyHeavy;

    /**
     * Sent as the "gender" parameter. Stays "M" unless the bride button reports a check, and
     * returns to "M" when the groom button is checked.
     */
    String gender="M";
    /**
     * citizenShip, countryId, stateId and cityId hold server ids, not display names. An empty
     * string means the placeholder is selected, and getRegistration blocks submission on each
     * empty one.
     */
    String citizenShip="";
    String countryId="";
    /**
     * Country dial code set by the residing-country listener. getRegistration sends the edit
     * text's contents, not this field, as "code".
     */
    String countryCode="";
    String stateId="";
    String cityId="";
    /**
     * Defaults sent when none of the matching radio buttons ever fires a checked event. Each
     * listener overwrites the value with its own label.
     */
    String food="Vegetarian";
    String complexionString="Very fair";
    String bodyType="Average";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the binding finds no views to
        // inject.
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        // Shows the up arrow. A tap on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only queues the request; the reply is delivered after onCreate returns. It therefore
        // replaces the placeholder adapters set later in this method for citizenship and residing
        // country.
        readCountries();
        focusListenerForEmailCheck();
        listenerForBodyType();
        listenerForGender();
        listenerForFood();
        listenerForComplexion();


        // getRegistration rejects the item text "Select" for mother tongue and created-by, so the
        // placeholder must be that exact string in these arrays.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mother_tonque));
        spinnerMotherTongue.setAdapter(adapter);

        ArrayAdapter<String> createdByadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.created_by));
        spinnerCreatedBy.setAdapter(createdByadapter);

        ArrayAdapter<String> adapterMaritalStatus = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.marital_states));
        spinnerMaritalStatus.setAdapter(adapterMaritalStatus);

        // Picks the child spinners' contents from the marital-status position. Position 0 gives
        // prompts, position 1 gives "None" for both, and any later position loads the full
        // child-count array.
        spinnerMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions above 1 only swap the child-count list. The child-status list is then
                // set by the child-count listener when that spinner reports a selection.
                if(i>1){
                    ArrayAdapter<String> adapterChildernNumbers = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.number_of_childrens));
                    spinnerChilderNumber.setAdapter(adapterChildernNumbers);
                }else if(i==1){
                    // Single-item lists make "None" the only possible value for both child fields,
                    // and that value is posted at submit.
                    List<String> personList = new ArrayList<>();
                    personList.add("None");
                    ArrayAdapter<String> adapterChildernNumbers = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, personList);
                    spinnerChilderNumber.setAdapter(adapterChildernNumbers);

                    List<String> statlist = new ArrayList<>();
                    statlist.add("None");
                    ArrayAdapter<String> adapterChildrenStatus = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, statlist);
                    spinnerChildrenLivingStatus.setAdapter(adapterChildrenStatus);
                }else{
                    // Position 0 is the marital placeholder. Both child spinners go back to
                    // one-item prompt lists.
                    List<String> personList = new ArrayList<>();
                    personList.add("Select Number of Children");
                    ArrayAdapter<String> adapterChildernNumbers = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, personList);
                    spinnerChilderNumber.setAdapter(adapterChildernNumbers);

                    List<String> statlist = new ArrayList<>();
                    statlist.add("Select Children Status");
                    ArrayAdapter<String> adapterChildrenStatus = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, statlist);
                    spinnerChildrenLivingStatus.setAdapter(adapterChildrenStatus);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Initial prompt for the child count, shown until a marital-status selection replaces it.
        List<String> personList = new ArrayList<>();
        personList.add("Select Number of Children");
        ArrayAdapter<String> adapterChildernNumbers = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, personList);
        spinnerChilderNumber.setAdapter(adapterChildernNumbers);

        // Sets the child-status list from the child count. Any position other than 0 loads the
        // living-status array. At position 0 the list changes only when the selected text is
        // exactly "0".
        spinnerChilderNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i!=0){
                    ArrayAdapter<String> adapterChildrenStatus = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.living_status_childrens));
                    spinnerChildrenLivingStatus.setAdapter(adapterChildrenStatus);
                }else{
                    // Position 0 of the "None" or prompt lists is not "0", so those cases leave
                    // the child-status list as the marital listener set it. Only a count array
                    // whose first item reads "0" produces "No Status".
                    if(spinnerChilderNumber.getSelectedItem().equals("0")){
                        List<String> statlist = new ArrayList<>();
                        statlist.add("No Status");
                        ArrayAdapter<String> adapterChildrenStatus = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, statlist);
                        spinnerChildrenLivingStatus.setAdapter(adapterChildrenStatus);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Initial child-status prompt, shown until a marital or child-count selection replaces it.
        List<String> statelist = new ArrayList<>();
        statelist.add("Select Children Status");
        ArrayAdapter<String> adapterChildrenStatus = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, statelist);
        spinnerChildrenLivingStatus.setAdapter(adapterChildrenStatus);

        // getRegistration treats "Select Religion" as unchosen, so this array's placeholder must
        // have that exact text.
        ArrayAdapter<String> adapterReligion = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.religion));
        spinnerReligion.setAdapter(adapterReligion);

        spinnerReligion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any real religion loads the full caste array. Position 0 puts back the one-item
                // "Select Caste" list, which validation rejects.
                if(i!=0){
                    ArrayAdapter<String> adapterCaste = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.caste));
                    spinnerCaste.setAdapter(adapterCaste);
                }else{
                    List<String> castelist = new ArrayList<>();
                    castelist.add("Select Caste");
                    ArrayAdapter<String> adapterChildrenStatus = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, castelist);
                    spinnerCaste.setAdapter(adapterChildrenStatus);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Initial caste prompt, shown before the religion listener first fires.
        List<String> castelist = new ArrayList<>();
        castelist.add("Select Caste");
        ArrayAdapter<String> adapterCaste = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, castelist);
        spinnerCaste.setAdapter(adapterCaste);


        // These citizenship and residing-country placeholders only show until readCountries' reply
        // installs the real shared adapter.
        List<String> citizenList = new ArrayList<>();
        citizenList.add("Select Country");
        ArrayAdapter<String> citizenshipAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, citizenList);
        spinnerCitizenship.setAdapter(citizenshipAdapter);

        List<String> residingList = new ArrayList<>();
        residingList.add("Select Country");
        ArrayAdapter<String> residingCountrylAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, residingList);
        spinnerResidingCountry.setAdapter(residingCountrylAdapter);

        // The state and city spinners start with prompts only. Their real lists arrive through
        // readStates and readCities, driven by the country and state choices.
        List<String> stateList = new ArrayList<>();
        stateList.add("Select State");
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, stateList);
        spinnerState.setAdapter(stateAdapter);

        List<String> cityList = new ArrayList<>();
        cityList.add("Select City");
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
        spinnerCity.setAdapter(cityAdapter);

        // Height, weight, blood group, education and occupation are each validated against the
        // item text "Select", so their arrays rely on that placeholder wording.
        ArrayAdapter<String> adapterHeight = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_registration));
        spinnerHeight.setAdapter(adapterHeight);

        ArrayAdapter<String> adapterWeight = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.weight));
        spinnerWeight.setAdapter(adapterWeight);

        // The first item "Select" is the placeholder that getRegistration rejects for physical
        // status. The other two items are posted as they are.
        List<String> physicallist = new ArrayList<>();
        physicallist.add("Select");
        physicallist.add("Normal");
        physicallist.add("Physically Challanged");
        ArrayAdapter<String> adapterPhysical = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, physicallist);
        spinnerPhysicalStatus.setAdapter(adapterPhysical);

        ArrayAdapter<String> adapterBlood = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.blood_group));
        spinnerBloodGroup.setAdapter(adapterBlood);

        ArrayAdapter<String> adapterEducation = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.education_registration));
        spinnerEducation.setAdapter(adapterEducation);

        ArrayAdapter<String> adapterOccupation = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.occupation_register));
        spinnerOccupation.setAdapter(adapterOccupation);

        // Maps the occupation position to an employment-type array. Position 1 gives the salaried
        // list, positions 2 to 4 give the none list, position 5 gives the self-employed list, and
        // anything else gives a prompt.
        spinnerOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // These branches depend on the order of R.array.occupation_register. Reordering
                // that array changes which employment list each occupation gets.
                if(i==1){
                    ArrayAdapter<String> adapterEmpType = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.employment_type_salaried));
                    spinnerEmploymentType.setAdapter(adapterEmpType);
                }else if(i==2 || i==3 || i==4){
                    ArrayAdapter<String> adapterEmpType = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.employment_type_none));
                    spinnerEmploymentType.setAdapter(adapterEmpType);
                }else if(i==5){
                    ArrayAdapter<String> adapterEmpType = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.employment_type_self));
                    spinnerEmploymentType.setAdapter(adapterEmpType);
                }else{
                    // Covers position 0 and any position above 5. The prompt text matches the
                    // string that getRegistration rejects for employment type.
                    List<String> emptypelist = new ArrayList<>();
                    emptypelist.add("Select Employment Type");
                    ArrayAdapter<String> adapterOccupation = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, emptypelist);
                    spinnerEmploymentType.setAdapter(adapterOccupation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Initial employment-type prompt, set before any occupation is chosen.
        List<String> emptypelist = new ArrayList<>();
        emptypelist.add("Select Employment Type");
        ArrayAdapter<String> adapterOccuptionTypE = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, emptypelist);
        spinnerEmploymentType.setAdapter(adapterOccuptionTypE);

        // Once an employment type is chosen, picks the income lists from the occupation's display
        // text.
        spinnerEmploymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i>0){
                    // Compares item text, not position. Only "Salaried" or "Self-Employed" unlock
                    // the currency and income arrays, and any other occupation posts "No Income"
                    // for both fields.
                    if(spinnerOccupation.getSelectedItem().equals("Salaried") || spinnerOccupation.getSelectedItem().equals("Self-Employed")){
                        ArrayAdapter<String> adapterAnnualIncomeCurreny = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.currency));
                        spinnerAnnualCurrency.setAdapter(adapterAnnualIncomeCurreny);

                        ArrayAdapter<String> adapterAnnualIncome = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.imcome));
                        spinnerAnnualIncome.setAdapter(adapterAnnualIncome);
                    }else{
                        // Single "No Income" lists make that the only value for currency and
                        // income.
                        List<String> currenycList = new ArrayList<>();
                        currenycList.add("No Income");
                        ArrayAdapter<String> adapterEmpTypeCurency = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, currenycList);
                        spinnerAnnualCurrency.setAdapter(adapterEmpTypeCurency);

                        List<String> incomeList = new ArrayList<>();
                        incomeList.add("No Income");
                        ArrayAdapter<String> adapterEmpTypeIncome = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, incomeList);
                        spinnerAnnualIncome.setAdapter(adapterEmpTypeIncome);
                    }
                }else{
                    // Position 0 of the employment spinner resets both income spinners to prompts.
                    // getRegistration does not check these prompts, so they are posted as they
                    // are.
                    List<String> currenycList = new ArrayList<>();
                    currenycList.add("Select Currency");
                    ArrayAdapter<String> adapterEmpTypeCurency = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, currenycList);
                    spinnerAnnualCurrency.setAdapter(adapterEmpTypeCurency);

                    List<String> incomeList = new ArrayList<>();
                    incomeList.add("Select Income");
                    ArrayAdapter<String> adapterEmpTypeIncome = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, incomeList);
                    spinnerAnnualIncome.setAdapter(adapterEmpTypeIncome);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Initial currency and income prompts, set before any employment type is chosen.
        List<String> currenycList = new ArrayList<>();
        currenycList.add("Select Currency");
        ArrayAdapter<String> adapterEmpTypeCurency = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, currenycList);
        spinnerAnnualCurrency.setAdapter(adapterEmpTypeCurency);

        List<String> incomeList = new ArrayList<>();
        incomeList.add("Select Income");
        ArrayAdapter<String> adapterEmpTypeIncome = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, incomeList);
        spinnerAnnualIncome.setAdapter(adapterEmpTypeIncome);





    }

    /**
     * Each body-type radio overwrites bodyType only on a checked event. Unchecked events are
     * ignored, so the last button checked decides the value.
     */
    private void listenerForBodyType() {
        radioBodyAverage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                bodyType="Average";
        });
        radioBodyAthletic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                bodyType="Athletic";
        });
        radioBodySlim.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                bodyType="Slim";
        });
        radioBodyHeavy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                bodyType="Heavy";
        });
    }

    /**
     * Stores a complexion label per radio. The button bound as radioComplexionWeatishBrown stores
     * "Brown".
     */
    private void listenerForComplexion() {
        radioComplexionVFair.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                complexionString="Very fair";
        });
        radioComplexionFair.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                complexionString="Fair";
        });
        radioComplexionWheatish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                complexionString="Wheatish";
        });
        radioComplexionWeatishBrown.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // This label differs from the button name; the server receives "Brown".
            if(isChecked)
                complexionString="Brown";
        });
        radioComplexionDark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                complexionString="Dark";
        });
    }

    /**
     * Checks the email when the field loses focus. An invalid pattern shows a toast. A valid one
     * asks the server through the "checkmail" action and shows the server's message in a Snackbar.
     */
    private void focusListenerForEmailCheck() {
        editTextMailId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Read before the focus test, but it is only used in the request URL.
                String emailString=editTextMailId.getText().toString();
                if(!b){//lost focus

                    // Uses the platform email pattern on the untrimmed text, whereas
                    // getRegistration trims first. A trailing space therefore fails here but can
                    // still pass at submit.
                    if(!Patterns.EMAIL_ADDRESS.matcher(editTextMailId.getText().toString()).matches()){
                        Toast.makeText(RegistrationActivity.this, "No Valid Email", Toast.LENGTH_SHORT).show();
                    }else{
                        // Unlike the other calls, this one sends its action and email in the query
                        // string. Uri.encode escapes characters such as "+" or "@" so they reach
                        // the server unchanged.
                        String url = SalamShaadiStorageClass.getBaseUrl()+"?mname=checkmail&email="+Uri.encode(emailString);
                        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    // Expects a JSON object with a "message" key. Malformed
                                    // replies only print a stack trace.
                                    JSONObject jsonObject = new JSONObject(response);
                                    Snackbar.make(editTextMailId, jsonObject.getString("message"), Snackbar.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                            // Network errors on this check give the user no feedback.
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                        // Each check creates a new request queue and adds a single request to it.
                        RequestQueue queue = Volley.newRequestQueue(RegistrationActivity.this);
                        queue.add(stringRequest);
                    }
                }
            }
        });
    }

    /**
     * Bride sets "F" and groom sets "M". Only checked events change the field.
     */
    private void listenerForGender() {
        radioGenderBride.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                gender="F";
            }
        });
        radioGenderGroom.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                gender="M";
            }
        });
    }
    /**
     * Food labels posted as the "food" parameter. The last checked radio wins.
     */
    private void listenerForFood() {
        radioFoodVeg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                food="Vegetarian";
            }
        });

        radioFoodNonVeg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                food="Non-Vegetarian";
            }
        });

        radioFoodEgg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                food="Eggetarian";
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button, and the call then still falls through to the
        // superclass handler.
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One ButterKnife click handler serves both buttons, and the view id decides which method
     * runs.
     */
    @OnClick({R.id.ButnRegister, R.id.butnBirthDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ButnRegister:
                getRegistration();
                break;
            case R.id.butnBirthDate:
                getBirthDate();
                break;
        }
    }

    /**
     * Opens a date picker at today's date, limited to birth dates that make the user at least 18.
     * When a date is set, it writes the date onto the button and the computed age into
     * editTextAge.
     */
    private void getBirthDate() {
        Calendar calendar = Calendar.getInstance();
        // Today's year, month and day. They are both the picker's starting date and the reference
        // for the age.
        final int mYear = calendar.get(Calendar.YEAR);
        final int mMonth = calendar.get(Calendar.MONTH);
        final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months count from 0, so month+1 is written and zero-padded. For
                // example year 1990, month 2, day 7 becomes "1990-03-07".
                String dateString = year+"-"+(month<9 ? "0"+(month+1) : ""+(month+1))+"-"+(day < 10 ? "0"+day : ""+day);
                butnBirthDate.setText(dateString);

                // Starts from the difference in years and takes off one if this year's birthday is
                // still to come.
                int age = mYear-year;

                // Same month with the birth day later than today, or a birth month later than the
                // current month, means the birthday has not yet passed. For example, a birth year
                // 30 years back with the month one ahead gives 29.
                if(mMonth == month){
                    if(mDay < day){
                        age--;
                    }
                }
                else if(mMonth < month){
                    age--;
                }

            // The field may also be edited by hand. Submission only checks that it is not empty.
            editTextAge.setText(""+age);



            }
        },mYear, mMonth, mDay);
        Calendar maxDate = Calendar.getInstance();
        // Latest allowed birth date is today's date 18 years back.
        maxDate.set(maxDate.get(Calendar.YEAR)-18, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // The calendar already sits 18 years back, so moving 50 more years back to January 1 puts
        // the earliest allowed date at 1 January of the year 68 years before now.
        maxDate.set(maxDate.get(Calendar.YEAR)-50, 0,1);
        datePickerDialog.getDatePicker().setMinDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Reads every field, checks them one by one in a fixed order, and shows a toast for the first
     * failure. If all checks pass, it posts the whole form with the "registration" action behind a
     * blocking progress dialog.
     */
    private void getRegistration() {
        // Only the email is trimmed. The other text fields are sent exactly as typed.
        String mailid = editTextMailId.getText().toString().trim();
        String name = editTextName.getText().toString();
        String password = editTextPassword.getText().toString();
        String confirmPassword = editTextConfirmPassword.getText().toString();
        String mobileNumber = editTextMobileNumber.getText().toString();
        String age = editTextAge.getText().toString();
        String marital_status = spinnerMaritalStatus.getSelectedItem().toString();
        String createdBy = spinnerCreatedBy.getSelectedItem().toString();
        String motherTongue=spinnerMotherTongue.getSelectedItem().toString();
        String caste = spinnerCaste.getSelectedItem().toString();
        // The birth date is the button's label text, in the picker's year-month-day format.
        String dob = butnBirthDate.getText().toString();

        // This local variable hides the countryCode field, so the posted "code" is whatever the
        // country-code box shows, including manual edits.
        String countryCode = editTextCountryCode.getText().toString();
        String landline = editTextLandline.getText().toString();


        String noOfChildrenString = spinnerChilderNumber.getSelectedItem().toString();
        String statusOfChildrenString = spinnerChildrenLivingStatus.getSelectedItem().toString();
        String religionString = spinnerReligion.getSelectedItem().toString();
        String heightString = spinnerHeight.getSelectedItem().toString();
        String weightString = spinnerWeight.getSelectedItem().toString();
        String physicalStatusString = spinnerPhysicalStatus.getSelectedItem().toString();
        String bloodGroupString = spinnerBloodGroup.getSelectedItem().toString();
        String educationString = spinnerEducation.getSelectedItem().toString();
        String occupationString = spinnerOccupation.getSelectedItem().toString();
        String employmentTypeString = spinnerEmploymentType.getSelectedItem().toString();
        String annualCurrencyString = spinnerAnnualCurrency.getSelectedItem().toString();
        String annualIncomeString = spinnerAnnualIncome.getSelectedItem().toString();
        String aboutMeString = editTextAboutMe.getText().toString();

        // The combined message appears only when all five text fields are empty. Any partly filled
        // form falls through to the specific checks below.
        if(mailid.isEmpty() && password.isEmpty() && confirmPassword.isEmpty() && mobileNumber.isEmpty() && name.isEmpty()){
            Toast.makeText(this, "All Fields are mandatory. Please enter all the fields", Toast.LENGTH_LONG).show();
        }else if(mailid.isEmpty()){
            Toast.makeText(this, "Email Address is empty", Toast.LENGTH_SHORT).show();
        }else{
            // Trims again before matching. Matching is done on the platform's email pattern.
            if(!Patterns.EMAIL_ADDRESS.matcher(mailid.trim()).matches()){
                Toast.makeText(this, "Please Enter a valid Email Address", Toast.LENGTH_SHORT).show();
            }else if(password.isEmpty()){
                Toast.makeText(this, "Please Enter the Password", Toast.LENGTH_SHORT).show();
            }else if(confirmPassword.isEmpty()){
                Toast.makeText(this, "Please Enter the Confirm Password", Toast.LENGTH_SHORT).show();
            }else if(!password.equals(confirmPassword)){
                // Compares the password and its confirmation exactly, including case and spaces.
                Toast.makeText(this, "Password is not matching", Toast.LENGTH_SHORT).show();
            }else if(createdBy.equals("Select")){
                Toast.makeText(this, "Please select who is Creating", Toast.LENGTH_SHORT).show();
            }else if(motherTongue.equals("Select")){
                Toast.makeText(this, "Please select your Mother Tongue", Toast.LENGTH_SHORT).show();
            }else if(name.isEmpty()){
                Toast.makeText(this, "Please Enter Your Name", Toast.LENGTH_SHORT).show();
            }else if(mobileNumber.isEmpty()){
                Toast.makeText(this, "Please Enter the Mobile Number", Toast.LENGTH_SHORT).show();
            }else if(dob.equals("Click to Select Date of Birth")){
                // Compares against the button's initial label. Once any date is picked the label
                // changes and this check passes.
                Toast.makeText(this, "Please select the Date of Birth", Toast.LENGTH_SHORT).show();
            }else if(age.isEmpty()){
                Toast.makeText(this, "Please Enter Your Age", Toast.LENGTH_SHORT).show();
            }else if(marital_status.equals("Select Marital Status")){
                Toast.makeText(this, "Please select the Marital Status", Toast.LENGTH_SHORT).show();
            }else if(religionString.equals("Select Religion")){
                Toast.makeText(this, "Please select the Your Religion", Toast.LENGTH_SHORT).show();
            }else if(caste.equals("Select Caste")){
                Toast.makeText(this, "Please select your Caste", Toast.LENGTH_SHORT).show();
            }else if(citizenShip.equals("")){
                // The id fields below are filled only by spinner listeners installed after the
                // server replies. If a location list never loaded, the form cannot pass these
                // checks.
                Toast.makeText(this, "Please select the Citizenship Country", Toast.LENGTH_SHORT).show();
            }else if(countryId.equals("")){
                Toast.makeText(this, "Please select the Residing Country", Toast.LENGTH_SHORT).show();
            }else if(stateId.equals("")){
                Toast.makeText(this, "Please select the Residing State", Toast.LENGTH_SHORT).show();
            }else if(cityId.equals("")){
                Toast.makeText(this, "Please select the Residing City", Toast.LENGTH_SHORT).show();
            }else if(heightString.equals("Select")){
                Toast.makeText(this, "Please select Your Height", Toast.LENGTH_SHORT).show();
            }else if(weightString.equals("Select")){
                Toast.makeText(this, "Please select Your Weight", Toast.LENGTH_SHORT).show();
            }else if(physicalStatusString.equals("Select")){
                Toast.makeText(this, "Please select Your Physical Status", Toast.LENGTH_SHORT).show();
            }else if(bloodGroupString.equals("Select")){
                Toast.makeText(this, "Please select Your Blood Group", Toast.LENGTH_SHORT).show();
            }else if(educationString.equals("Select")){
                Toast.makeText(this, "Please select Your Qualification", Toast.LENGTH_SHORT).show();
            }else if(occupationString.equals("Select")){
                Toast.makeText(this, "Please select Your Occupation", Toast.LENGTH_SHORT).show();
            }else if(employmentTypeString.equals("Select Employment Type")){
                // The last check. Children, currency, income, landline and about-me values are
                // posted without any check.
                Toast.makeText(this, "Please select Your Employment Type", Toast.LENGTH_SHORT).show();
            }else{

                ProgressDialog progressDialog ;
                // Non-cancelable dialog that blocks input until the reply or error callback
                // dismisses it.
                progressDialog= ProgressDialog.show(RegistrationActivity.this,"","Please wait while we register your account",false);
                // The request is POSTed to the base URL. The form travels as form parameters from
                // getParams, not as a query string.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first, so every branch below, including a JSON failure, leaves
                        // the screen usable.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A "success" status shows the server message, opens LoginActivity and
                            // finishes this screen so back does not return here.
                            if(jsonObject.getString("status").equals("success")){
                                Toast.makeText(RegistrationActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                                finish();
                            }else{
                                // A non-success status whose message contains a set phrase is also
                                // treated as done: a fixed notice is shown and the user moves to
                                // login. Any other message is shown and the form stays open.
                                if(jsonObject.getString("message").contains("already registered with salamshaadi.com")){
                                    Toast.makeText(RegistrationActivity.this, "A Verification mail has been sent to your email address regarding your registration details at matrimony-portal.example", Toast.LENGTH_LONG).show();
                                    startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                                    finish();
                                }else{
                                    Toast.makeText(RegistrationActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks "status" or "message", ends
                            // up here with a generic failure toast.
                            e.printStackTrace();
                            Toast.makeText(RegistrationActivity.this, "Registration failed. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors also dismiss the dialog and show the generic
                        // failure toast.
                        progressDialog.dismiss();
                        Toast.makeText(RegistrationActivity.this, "Registration failed. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }){
                    // Volley calls this when building the body. It captures the local strings read
                    // at submit, and the gender, food, complexion, body-type and id fields as they
                    // are when the body is built.
                    @Override
                    protected Map<String, String> getParams() {
                        // The keys are the server's parameter names. Renaming any of them changes
                        // what the server receives.
                        Map<String,String>  params=new HashMap<>();
                        params.put("mname","registration");
                        params.put("email",mailid);
                        params.put("newpass",password);
                        params.put("createdby",createdBy);
                        params.put("mtongue",motherTongue);
                        params.put("name",name);
                        params.put("mobile",mobileNumber);
                        params.put("gender",gender);
                        params.put("marital",marital_status);
                        params.put("dob",dob);
                        params.put("age",age);
                        params.put("caste",caste);
                        params.put("children",noOfChildrenString);
                        params.put("status",statusOfChildrenString);
                        params.put("religion",religionString);
                        // Citizen, country, state and city are posted as server ids, not as the
                        // names shown in the spinners.
                        params.put("citizen",citizenShip);
                        params.put("country",countryId);
                        params.put("state",stateId);
                        params.put("city",cityId);
                        // "code" carries the dial code shown in the country-code box, and "phone"
                        // carries the landline text.
                        params.put("code",countryCode);
                        params.put("phone",landline);
                        params.put("food",food);
                        params.put("complexion",complexionString);
                        params.put("bodytype",bodyType);
                        params.put("height",heightString);
                        params.put("weight",weightString);
                        params.put("physical",physicalStatusString);
                        params.put("blood",bloodGroupString);
                        params.put("eduqua",educationString);
                        params.put("occupation",occupationString);
                        params.put("emptype",employmentTypeString);
                        params.put("currency",annualCurrencyString);
                        params.put("income",annualIncomeString);
                        params.put("aboutme",aboutMeString);
                        return params;
                    }
                };
                // A new request queue is created for this one submission.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(stringRequest);
            }
        }

    }
    /**
     * Fetches the country list once. Both country spinners get the same adapter, with a
     * placeholder at position 0. The residing-country pick sets the id and dial code, loads
     * states, and resets the city list.
     */
    private  void readCountries() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("status").equals("success")){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Three parallel lists share one index: position i in the spinner maps to
                        // countryIdList.get(i) and countryCodeList.get(i).
                        List<String> countryList = new ArrayList<>();
                        List<String> countryIdList = new ArrayList<>();
                        List<String> countryCodeList = new ArrayList<>();
                        // Position 0 is the placeholder. Its "0" entries are never used, because
                        // both listeners treat position 0 as "nothing chosen".
                        countryList.add("Select Country");
                        countryIdList.add("0");
                        countryCodeList.add("0");


                        // Every entry must have "country", "id" and "code" keys. A missing key
                        // throws JSONException, and no adapter is installed.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            countryList.add(jsonArray.getJSONObject(i).getString("country"));
                            countryIdList.add(jsonArray.getJSONObject(i).getString("id"));
                            countryCodeList.add(jsonArray.getJSONObject(i).getString("code"));

                        }
                        // One adapter object backs both spinners, while each spinner keeps its own
                        // selection.
                        ArrayAdapter<String> straArrayAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, countryList);
                        spinnerCitizenship.setAdapter(straArrayAdapter);
                        // Stores only the citizenship id. Position 0 clears it, and
                        // getRegistration then blocks submission.
                        spinnerCitizenship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                if(i!=0){
                                    citizenShip = countryIdList.get(i);
                                }else{
                                    citizenShip="";
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Same list as citizenship, but this listener also drives the state and
                        // city lists and the dial-code box.
                        spinnerResidingCountry.setAdapter(straArrayAdapter);
                        spinnerResidingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // A real country stores its id, starts the state request, fills
                                // the dial code, and resets the city list to a prompt. The new
                                // state list only arrives when readStates gets its reply.
                                if (i != 0) {
                                    countryId = countryIdList.get(i);
                                    // readStates shows a blocking dialog until its reply, so a new
                                    // country selection blocks input while its states load.
                                    readStates(countryIdList.get(i));
                                    countryCode = countryCodeList.get(i);
                                    editTextCountryCode.setText(countryCode);

                                    List<String> cityList = new ArrayList<>();
                                    cityList.add("Select City");
                                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
                                    spinnerCity.setAdapter(cityAdapter);
                                } else {
                                    // The placeholder clears the country id and dial code and
                                    // resets the state and city spinners to prompts. stateId and
                                    // cityId are left as they are here.
                                    countryId = "";
                                    countryCode = "";
                                    editTextCountryCode.setText(countryCode);

                                    List<String> stateList = new ArrayList<>();
                                    stateList.add("Select State");
                                    ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, stateList);
                                    spinnerState.setAdapter(stateAdapter);

                                    List<String> cityList = new ArrayList<>();
                                    cityList.add("Select City");
                                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
                                    spinnerCity.setAdapter(cityAdapter);
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                }else{
                    // A non-success status leaves the placeholder adapters in place and shows the
                    // server message.
                    Toast.makeText(RegistrationActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // On a network failure the country spinners keep their single placeholder, so the
            // location checks at submit cannot pass.
            Toast.makeText(RegistrationActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }){
                @Override
                protected Map<String, String> getParams() {
                    // Only the action name is sent; the countries request takes no other
                    // parameters.
                    Map<String, String> params=new HashMap<>();
                    params.put("mname","countries");
                    return params;
                }
            };
            // The request is queued on a new queue and runs without a progress dialog.
            RequestQueue requestQueue = Volley.newRequestQueue(RegistrationActivity.this);
            requestQueue.add(stringRequest);
}
    /**
     * Loads the states of one country behind a blocking dialog. A "success" reply installs the
     * state list and a listener that stores stateId and loads cities. Any other status resets the
     * state and city lists and clears both ids.
     */
    private  void readStates(final  String countryId) {
        // The parallel name and id lists start with a placeholder at index 0, so spinner position
        // i matches stateIdList.get(i).
        List<String> stateList = new ArrayList<>();
        List<String> stateIdList = new ArrayList<>();
        stateList.add("Select State");
        stateIdList.add("0");


        ProgressDialog progressDialog;
        // Non-cancelable dialog, dismissed in both the reply and error callbacks.
        progressDialog = ProgressDialog.show(RegistrationActivity.this,"","Loading data...",false);
        StringRequest stringRequest;

            stringRequest = new StringRequest(Request.Method.POST,  SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Dismissed before parsing, so a JSON failure below does not leave the dialog
                    // open.
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if(jsonObject.getString("status").equals("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Every entry must carry "state" and "id". A missing key throws and
                            // skips the adapter update.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                stateList.add(jsonArray.getJSONObject(j).getString("state"));
                                stateIdList.add(jsonArray.getJSONObject(j).getString("id"));
                            }

                            ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, stateList);
                            spinnerState.setAdapter(stateAdapter);
                            // The listener is attached after the new adapter is set, so it handles
                            // selections within this country's list.
                            spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A real state stores its id and starts the city request.
                                    // Position 0 clears both ids and resets cities, so a stale
                                    // city cannot pass validation.
                                    if(i!=0){
                                        stateId=stateIdList.get(i);
                                        readCities(stateIdList.get(i));
                                    }else{
                                        stateId="";
                                        cityId = "";

                                        List<String> cityList = new ArrayList<>();
                                        cityList.add("Select City");
                                        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
                                        spinnerCity.setAdapter(cityAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        }else{

                            // A non-success status, for example a country with no states, leaves
                            // only prompts and clears stateId and cityId. The server message is
                            // then shown.
                            List<String> nullstateList = new ArrayList<>();
                            nullstateList.add("Select State");
                            stateId="";
                            cityId = "";

                            ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, nullstateList);
                            spinnerState.setAdapter(stateAdapter);

                            List<String> cityList = new ArrayList<>();
                            cityList.add("Select City");
                            ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
                            spinnerCity.setAdapter(cityAdapter);

                            Toast.makeText(RegistrationActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On network failure the dialog closes, and the spinners keep whatever lists
                    // they showed before.
                    progressDialog.dismiss();
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    // The country id is sent as "cid", alongside the "states" action.
                    Map<String, String> params=new HashMap<>();
                    params.put("mname","states");
                    params.put("cid",countryId);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(RegistrationActivity.this);
            requestQueue.add(stringRequest);

    }
    /**
     * Loads the cities of one state. The city spinner gets a placeholder at position 0, and a
     * listener maps a position to cityId through the parallel id list.
     */
    private void readCities(final  String stateId) {
        // Parallel lists that share indices, with position 0 as the placeholder. A non-success
        // reply reuses them as a list holding only the prompt.
        List<String> cityList = new ArrayList<>();
        List<String> cityIdList = new ArrayList<>();
        cityList.add("Select City");
        cityIdList.add("0");



        // Non-cancelable dialog. Both callbacks close it only while it is still showing.
        final ProgressDialog progressDialog = ProgressDialog.show(RegistrationActivity.this,"","Loading data...",false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(progressDialog!=null){
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // getJSONArray throws rather than returning null on a missing key, so a
                        // reply without "data" goes to the catch block.
                        if(jsonArray!=null){
                            for (int k = 0; k < jsonArray.length(); k++) {
                                cityList.add(jsonArray.getJSONObject(k).getString("city"));
                                cityIdList.add(jsonArray.getJSONObject(k).getString("id"));
                            }

                            ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
                            spinnerCity.setAdapter(cityAdapter);
                            // Stores the chosen city id. Position 0 clears it so that
                            // getRegistration blocks submission.
                            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    if(i!=0){
                                        cityId=cityIdList.get(i);
                                    }else{
                                        cityId="";
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }


                    }else{
                        // A non-success reply shows only the prompt and clears cityId, so a city
                        // must come from a later successful load.
                        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, cityList);
                        spinnerCity.setAdapter(cityAdapter);
                        cityId="";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the dialog. The city spinner keeps its earlier list.
                if(progressDialog!=null){
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // The state id is sent as "sid", alongside the "cities" action.
                Map<String, String> params=new HashMap<>();
                params.put("mname","cities");
                params.put("sid",stateId);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(RegistrationActivity.this);
        requestQueue.add(stringRequest);
    }



}
