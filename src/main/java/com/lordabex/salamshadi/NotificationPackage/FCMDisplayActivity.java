/*
 * Shows one matrimonial profile that is opened from a notification link, and lets the user page to
 * neighbouring profiles. onCreate takes the id pair out of the "url" extra and stores it in
 * SalamShaadiStorageClass, then calls readUserInformation. That method POSTs the pair to the base
 * URL, stores the JSON reply in SalamShaadiStorageClass.setObject and fills the header views. The
 * section buttons, the previous/next buttons and the contact-details flow all read that stored
 * reply or the stored profile id. So each of them depends on a profile load having finished first.
 * Login state comes from the "session" entry in the "UserDetails" preferences; the placeholder
 * value "session" means the user is logged out.
 */
package com.lordabex.salamshadi.NotificationPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.GalleryView;
import com.lordabex.salamshadi.LoginActivity;
import com.lordabex.salamshadi.MyAccountDisplayActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.lordabex.salamshadi.SearchProfileActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no profile data of its own. The current id pair and the last server reply live in
 * SalamShaadiStorageClass, so every handler reads whatever profile was loaded most recently, not
 * the one that was on screen when the handler was attached.
 */
public class FCMDisplayActivity extends AppCompatActivity {

    @BindView(R.id.scrollRefileLayout)
    NestedScrollView scrollRefileLayout;
    @BindView(R.id.textViewPartnerDetails)
    TextView textViewPartnerDetails;
    @BindView(R.id.textViewAboutMeTitle)
    TextView textViewAboutMeTitle;
    @BindView(R.id.textViewAboutUser)
    TextView textViewAboutUser;
    @BindView(R.id.textViewBasicInfo)
    TextView textViewBasicInfo;
    @BindView(R.id.textViewUserProfileHeight)
    TextView textViewUserProfileHeight;
    @BindView(R.id.textViewUserProfileStatus)
    TextView textViewUserProfileStatus;
    @BindView(R.id.textViewUserProfileName)
    TextView textViewUserProfileName;
    @BindView(R.id.imageViewUserProfile)
    ImageView imageViewUserProfile;
    @BindView(R.id.butnPreviousProfile)
    Button butnPreviousProfile;
    @BindView(R.id.butnNextProfile)
    Button butnNextProfile;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.textViewUserProfileVerified)
    TextView textViewUserProfileVerified;
    @BindView(R.id.textViewUserProfileLocation)
    TextView textViewUserProfileLocation;
    @BindView(R.id.textViewPartnerDetailInfo)
    TextView textViewPartnerDetailInfo;
    @BindView(R.id.servicesImage)
    ImageView servicesImage;
    @BindView(R.id.callpro)
    Button callPro;
    @BindView(R.id.butnViewContactDetails)
    Button butnViewContactDetails;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textViewUserProfileMembershipStatus)
    TextView textViewUserProfileMembershipStatus;
    @BindView(R.id.imageViewTouch)
    ImageViewTouch imageViewTouch;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    @BindView(R.id.progressBarTouch)
    ProgressBar progressBarTouch;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;
    @BindView(R.id.imageSlideRecycler)
    RecyclerView imageSlideRecycler;
    /**
     * Not bound by ButterKnife: onCreate assigns it with findViewById, so R.id.joinWhatsapp must
     * exist in activity_fcmdisplay or the listener setup in onCreate fails.
     */
    private Button joinWhatsapp;

    /**
     * ButterKnife routes clicks from every id in the annotation here. Adding a new section button
     * needs both its id in this list and a matching case, or the click is silently ignored.
     */
    @OnClick({R.id.buttonFamilyDetails, R.id.buttonPartnerBasicDetails, R.id.buttonPartnerEducation, R.id.buttonPartnerReligionAndEthnic, R.id.buttonPartnerLifeStyle, R.id.buttonBasicInfo, R.id.buttonEducationOccupation, R.id.buttonLocation, R.id.buttonLifeStyle, R.id.buttonReligionEthnic, R.id.fullScreenClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonFamilyDetails:
                readFamilyDetails();
                break;
            case R.id.buttonPartnerBasicDetails:
                readPartnerBasicDetails();
                break;
            case R.id.buttonPartnerEducation:
                readPartnerEducation();
                break;
            case R.id.buttonPartnerReligionAndEthnic:
                readPartnerReligion();
                break;
            case R.id.buttonPartnerLifeStyle:
                readPartnerLifeStyle();
                break;
            case R.id.buttonBasicInfo:
                readBasicInfo();
                break;
            case R.id.buttonEducationOccupation:
                resdEducation();
                break;
            case R.id.buttonLocation:
                readLocation();
                break;
            case R.id.buttonLifeStyle:
                readLifeStyle();
                break;
            case R.id.buttonReligionEthnic:
                readreligion();
                break;
            // Closing only hides the full-screen gallery overlay. The adapter and the zoomed image
            // stay in place until the next gallery load replaces them.
            case R.id.fullScreenClose:
                fullScreen.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the lifestyle dialog from the "data" object of the reply stored by the last profile
     * load. The dialog has no network call of its own, so it shows stale or empty values if no
     * load has succeeded yet.
     */
    private void readLifeStyle() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
        alertDialog.setTitle("Lifestyle and Attributes");
        alertDialog.setIcon(R.drawable.appicon);
        LayoutInflater inflater=getLayoutInflater();
        View view =inflater.inflate(R.layout.lifestyle_attributs_user_details,null);
        //textview's take
        TextView diet = view.findViewById(R.id.textViewDiet);
        TextView complexion = view.findViewById(R.id.textViewComplexion);
        TextView bodyType = view.findViewById(R.id.textViewBodyType);
        TextView physicalStatus = view.findViewById(R.id.textViewPhysicalStatus);
        TextView height = view.findViewById(R.id.textViewHeight);
        TextView weight = view.findViewById(R.id.textViewWieght);
        //storage class
        try {
            // If a key is missing, getString throws part way through. Views set before that key
            // keep their new text, later views keep their layout defaults, and the dialog still
            // appears because show() sits outside the try.
            JSONObject object = SalamShaadiStorageClass.getObject();
            diet.setText(object.getJSONObject("data").getString("food"));
            complexion.setText(object.getJSONObject("data").getString("complexion"));
            bodyType.setText(object.getJSONObject("data").getString("bodytype"));
            physicalStatus.setText(object.getJSONObject("data").getString("physicalstatus"));
            height.setText(object.getJSONObject("data").getString("height"));
            weight.setText(object.getJSONObject("data").getString("weight"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //texts   alertDialog Setting
        alertDialog.setView(view);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Reads citizenship, country, state and city from the stored "data" object. It has the same
     * partial-fill behaviour on a missing key as the other own-profile dialogs.
     */
    private void readLocation() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
        alertDialog.setTitle("Location");
        alertDialog.setIcon(R.drawable.appicon);
        LayoutInflater inflater=getLayoutInflater();
        View view =inflater.inflate(R.layout.location_user_details,null);
        //textview's take
        TextView citizenShip = view.findViewById(R.id.textViewCitizenship);
        TextView residingCountry = view.findViewById(R.id.textViewCountry);
        TextView state = view.findViewById(R.id.textViewState);
        TextView city = view.findViewById(R.id.textViewCity);
        //storage class
        try {
            JSONObject object =SalamShaadiStorageClass.getObject();
            citizenShip.setText(object.getJSONObject("data").getString("citizenship"));
            residingCountry.setText(object.getJSONObject("data").getString("residingcountry"));
            state.setText(object.getJSONObject("data").getString("state"));
            city.setText(object.getJSONObject("data").getString("city"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //texts   alertDialog Setting
        alertDialog.setView(view);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Shows "salary" on its own here. readBasicInfo prefixes the same value with the "currency"
     * field, so the two dialogs format income differently.
     */
    private void resdEducation() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
        alertDialog.setTitle("Education and Occupation");
        alertDialog.setIcon(R.drawable.appicon);
        LayoutInflater inflater=getLayoutInflater();
        View view =inflater.inflate(R.layout.education_occupation_user_details,null);
        //textview's take
        TextView education = view.findViewById(R.id.textViewQualification);
        TextView occupation = view.findViewById(R.id.textViewOccupation);
        TextView employeeType = view.findViewById(R.id.emplyeeType);
        TextView annualIncome = view.findViewById(R.id.textViewAnnualIncome);
        //storage class
        try {
            JSONObject object =SalamShaadiStorageClass.getObject();
            education.setText(object.getJSONObject("data").getString("eduqua"));
            occupation.setText(object.getJSONObject("data").getString("occupation"));
            employeeType.setText(object.getJSONObject("data").getString("emptype"));
            annualIncome.setText(object.getJSONObject("data").getString("salary"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //texts   alertDialog Setting
        alertDialog.setView(view);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * The mother-tongue view is filled from the "profilecat" key, the same key readBasicInfo uses
     * for its mother-tongue row.
     */
    private void readreligion() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
        alertDialog.setTitle("Religion & Ethnicity");
        alertDialog.setIcon(R.drawable.appicon);
        LayoutInflater inflater=getLayoutInflater();
        View view =inflater.inflate(R.layout.religion_ethnicity_user_details,null);
        //textview's take
        TextView religion = view.findViewById(R.id.textViewReligionDetails);
        TextView caste = view.findViewById(R.id.textViewCAste);
        TextView motherTongue = view.findViewById(R.id.textViewMotherTongue);
        //storage class
        try {
            JSONObject object =SalamShaadiStorageClass.getObject();
            religion.setText(object.getJSONObject("data").getString("religion"));
            caste.setText(object.getJSONObject("data").getString("caste"));
            motherTongue.setText(object.getJSONObject("data").getString("profilecat"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //texts   alertDialog Setting
        alertDialog.setView(view);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Largest own-profile dialog: twelve views, each taken from the stored "data" object. Location
     * and income are built from two keys each.
     */
    private void readBasicInfo() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
        alertDialog.setTitle("Basic Information of User");
        alertDialog.setIcon(R.drawable.appicon);
        LayoutInflater inflater=getLayoutInflater();
        View view =inflater.inflate(R.layout.basic_information_user_details,null);
        //textview's take
        TextView age = view.findViewById(R.id.textViewAgeDetails);
        TextView height = view.findViewById(R.id.textViewHeight);
        TextView gender = view.findViewById(R.id.textViewGender);
        TextView motherTongue = view.findViewById(R.id.textViewMotherTongue);
        TextView religion = view.findViewById(R.id.textViewReligion);
        TextView caste = view.findViewById(R.id.textViewCaste);
        TextView maritalStatus = view.findViewById(R.id.textViewMarriedSatus);
        TextView eduQua = view.findViewById(R.id.textViewEducation);
        TextView occupation = view.findViewById(R.id.textViewOccupation);
        TextView location = view.findViewById(R.id.textViewLocation);
        TextView salary = view.findViewById(R.id.textViewIncome);
        TextView createdBy = view.findViewById(R.id.textViewPostedBy);


        //storage class
        try {

            JSONObject object =SalamShaadiStorageClass.getObject();
            age.setText(object.getJSONObject("data").getString("age"));
            height.setText(object.getJSONObject("data").getString("height"));
            gender.setText(object.getJSONObject("data").getString("gender"));
            motherTongue.setText(object.getJSONObject("data").getString("profilecat"));
            religion.setText(object.getJSONObject("data").getString("religion"));
            caste.setText(object.getJSONObject("data").getString("caste"));
            maritalStatus.setText(object.getJSONObject("data").getString("maritalstatus"));
            eduQua.setText(object.getJSONObject("data").getString("eduqua"));
            occupation.setText(object.getJSONObject("data").getString("occupation"));
            // Joins state and country with a comma; for example, state "StateA" and
            // residingcountry "CountryB" give "StateA, CountryB".
            location.setText(object.getJSONObject("data").getString("state")+", "+object.getJSONObject("data").getString("residingcountry"));
            // Prefixes the salary with the currency and ". ", so currency "INR" and salary
            // "500000" display as "INR. 500000".
            salary.setText(object.getJSONObject("data").getString("currency")+". "+object.getJSONObject("data").getString("salary"));
            createdBy.setText(object.getJSONObject("data").getString("createdby"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //texts   alertDialog Setting
        alertDialog.setView(view);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Partner dialogs first test the top-level "partnerdetails" value. The server sends either the
     * literal text "Not provided." or an object, and only the object case has the keys read below.
     */
    private void readPartnerLifeStyle() {

        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            // Android's org.json getString coerces a nested object to its JSON text, so this
            // succeeds for both shapes. Only the exact string "Not provided." takes the toast
            // branch.
            String partnerDetails = object.getString("partnerdetails");
            if (!partnerDetails.equals("Not provided.")){
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
                alertDialog.setTitle("Lifestyle and Attributes");
                alertDialog.setIcon(R.drawable.appicon);
                LayoutInflater inflater=getLayoutInflater();
                View view =inflater.inflate(R.layout.lifestyle_attributs_partner_details,null);
                //textview's take
                TextView diet = view.findViewById(R.id.textViewDietPartner);
                TextView physicalStatus = view.findViewById(R.id.textViewPhysicalStatusPartner);
                TextView height = view.findViewById(R.id.textViewHeightPartner);

                //storage class
                diet.setText(object.getJSONObject("partnerdetails").getString("food"));
                physicalStatus.setText(object.getJSONObject("partnerdetails").getString("physicalstatus"));
                height.setText(object.getJSONObject("partnerdetails").getString("height"));
                //texts   alertDialog Setting
                alertDialog.setView(view);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }else
            {
                // This is the only partner section whose toast reads "Information Not Provided";
                // the other partner sections and family details say "Still No Information".
                Toast.makeText(this, "Information Not Provided", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same gate and flow as readPartnerLifeStyle. Here the mother tongue comes from the partner's
     * "mothertongue" key, not "profilecat".
     */
    private void readPartnerReligion() {

        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            String partnerDetails = object.getString("partnerdetails");
            if (!partnerDetails.equals("Not provided.")){
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
                alertDialog.setTitle("Religion & Ethnicity");
                alertDialog.setIcon(R.drawable.appicon);
                LayoutInflater inflater=getLayoutInflater();
                View view =inflater.inflate(R.layout.religion_ethnicity_partner_details,null);
                //textview's take
                TextView religion = view.findViewById(R.id.textViewReligionPartner);
                TextView caste = view.findViewById(R.id.textViewCastePartner);
                TextView motherToungue = view.findViewById(R.id.textViewMotherTonguePartner);

                //storage class

                religion.setText(object.getJSONObject("partnerdetails").getString("religion"));
                caste.setText(object.getJSONObject("partnerdetails").getString("caste"));
                motherToungue.setText(object.getJSONObject("partnerdetails").getString("mothertongue"));
                //texts   alertDialog Setting
                alertDialog.setView(view);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }else
            {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same "Not provided." gate as the other partner sections. It fills qualification, occupation
     * and employment type from the stored "partnerdetails" object.
     */
    private void readPartnerEducation() {


        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            String partnerDetails = object.getString("partnerdetails");
            if (!partnerDetails.equals("Not provided.")){
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
                alertDialog.setTitle("Education and Occupation");
                alertDialog.setIcon(R.drawable.appicon);
                LayoutInflater inflater=getLayoutInflater();
                View view =inflater.inflate(R.layout.education_occupation_partner_details,null);
                //textview's take
                TextView educationPartner = view.findViewById(R.id.textViewQualificationPartner);
                TextView occupationPartner = view.findViewById(R.id.textViewOccupationPartner);
                TextView emptype = view.findViewById(R.id.emplyeeTypePartner);

                //storage class
                educationPartner.setText(object.getJSONObject("partnerdetails").getString("eduqua"));
                occupationPartner.setText(object.getJSONObject("partnerdetails").getString("occupation"));
                emptype.setText(object.getJSONObject("partnerdetails").getString("emptype"));
                //texts   alertDialog Setting
                alertDialog.setView(view);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }else
            {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gated on "partnerdetails" like the other partner sections. It shows the preferred age,
     * height, marital status and location taken from that object.
     */
    private void readPartnerBasicDetails() {


        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            String partnerDetails = object.getString("partnerdetails");
            if (!partnerDetails.equals("Not provided.")){
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
                alertDialog.setTitle("Partner Details");
                alertDialog.setIcon(R.drawable.appicon);
                LayoutInflater inflater=getLayoutInflater();
                View view =inflater.inflate(R.layout.basic_information_partner_details,null);
                //textview's take
                TextView age = view.findViewById(R.id.textViewPartnerAge);
                TextView height = view.findViewById(R.id.textViewPartnerHeight);
                TextView maritalStatus = view.findViewById(R.id.textViewPartnerMaritalSatus);
                TextView country = view.findViewById(R.id.textViewPartnerCountry);
                TextView state = view.findViewById(R.id.textViewPartnerState);
                TextView city = view.findViewById(R.id.textViewPartnerCity);
                //storage class
                age.setText(object.getJSONObject("partnerdetails").getString("age"));
                height.setText(object.getJSONObject("partnerdetails").getString("height"));
                maritalStatus.setText(object.getJSONObject("partnerdetails").getString("maritalstatus"));
                country.setText(object.getJSONObject("partnerdetails").getString("residingcountry"));
                state.setText(object.getJSONObject("partnerdetails").getString("state"));
                city.setText(object.getJSONObject("partnerdetails").getString("city"));
                //texts   alertDialog Setting
                alertDialog.setView(view);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }else
            {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gated on the separate top-level "familydetails" value, which follows the same "Not
     * provided." or object convention as "partnerdetails".
     */
    private void readFamilyDetails() {
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            String familyDetails = object.getString("familydetails");
            if (!familyDetails.equals("Not provided.")){
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(FCMDisplayActivity.this);
                alertDialog.setTitle("Family Details");
                alertDialog.setIcon(R.drawable.appicon);
                LayoutInflater inflater=getLayoutInflater();
                View view =inflater.inflate(R.layout.family_details_user_details,null);
                //textview's take
                TextView value = view.findViewById(R.id.textViewFamilyValue);
                TextView type = view.findViewById(R.id.textViewFamilyType);
                TextView fatherName = view.findViewById(R.id.textViewFathersName);
                TextView fatherOccu = view.findViewById(R.id.textViewFAthersOccupation);
                TextView motherOccu = view.findViewById(R.id.textViewMothersOccupation);
                TextView broNo = view.findViewById(R.id.textViewBrothers);
               TextView sisNo = view.findViewById(R.id.textViewSisters);
               TextView bromarried = view.findViewById(R.id.textViewBrothersMarried);
               TextView sismarried = view.findViewById(R.id.textViewSistersMarried);

                //storage class
                value.setText(object.getJSONObject("familydetails").getString("value"));
                type.setText(object.getJSONObject("familydetails").getString("type"));
                fatherName.setText(object.getJSONObject("familydetails").getString("fname"));
                fatherOccu.setText(object.getJSONObject("familydetails").getString("foccupation"));
                motherOccu.setText(object.getJSONObject("familydetails").getString("moccupation"));
              // Sibling counts and married counts are shown as the raw strings the server sends,
              // with no numeric parsing.
              broNo.setText(object.getJSONObject("familydetails").getString("noofbro"));
              sisNo.setText(object.getJSONObject("familydetails").getString("noofsis"));
              bromarried.setText(object.getJSONObject("familydetails").getString("bromarried"));
              sismarried.setText(object.getJSONObject("familydetails").getString("sismarried"));

                //texts   alertDialog Setting
                alertDialog.setView(view);
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }else
            {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the launch link, starts the first profile load, sets the contact button label from
     * login state and wires the remaining buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcmdisplay);
        // Must come after setContentView so that ButterKnife can find the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        joinWhatsapp = findViewById(R.id.joinWhatsapp);
        Bundle extras=getIntent().getExtras();
        if (extras!=null){
            // The "url" extra carries both ids as query text. A missing extra key gives null here,
            // and the string calls that follow would fail on it.
            String url=extras.getString("url");
            int start_index=url.lastIndexOf("=");
            // Adds 11, the length of "&profileid=", so everything after that marker becomes the
            // profile id. For example, "...&id=42&profileid=SS123" gives "SS123".
            String lastOne=url.substring(url.lastIndexOf("&profileid=")+11,url.length());
            String notid;
                    if (url.contains("&id="))
                    {
                        // Takes the text between "&id=" (4 characters) and the last "&". With
                        // "...&id=42&profileid=SS123" that is "42", which relies on &id= coming
                        // before &profileid=.
                        notid=url.substring(url.lastIndexOf("&id=")+4,url.lastIndexOf("&"));
                    }else
                    {
                        notid="";
                    }
            // Both ids must be stored before readUserInformation, because its request parameters
            // and checkVerifiedProfile read them back from storage.
            SalamShaadiStorageClass.setIdProfile(notid);
            SalamShaadiStorageClass.setProfileId(lastOne);
            readUserInformation();
        }else{
            Toast.makeText(this, "Sorry! Data is missing", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the session check and listener setup below still
            // run on this path before the activity closes.
            finish();
        }
        // "session" is the default when nothing is saved and is treated as logged out. Any other
        // stored value counts as a live session token.
        SharedPreferences preferences=getSharedPreferences("UserDetails",MODE_PRIVATE);
        String session=preferences.getString("session","session");
        if (session.equals("session")) {
            butnViewContactDetails.setText("Login to Get Contact Details");
        }else{
            butnViewContactDetails.setText("Get Contact Details");
        }

        //button previous code
        butnPreviousProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject object= SalamShaadiStorageClass.getObject();
                    String previd=object.getJSONObject("prevprofile").getString("previd");
                    String prevprofileid=object.getJSONObject("prevprofile").getString("prevprofileid");
                    SalamShaadiStorageClass.setIdProfile(previd);
                    SalamShaadiStorageClass.setProfileId(prevprofileid);
                    // The content and the navigation bar are hidden until the new reply arrives.
                    // Resetting the scroll makes the next profile start at the top.
                    scrollRefileLayout.setVisibility(View.GONE);
                    scrollRefileLayout.scrollTo(0,0);
                    linearLayout.setVisibility(View.GONE);
                    readUserInformation();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //button next code
        butnNextProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject object= SalamShaadiStorageClass.getObject();
                    String nextid=object.getJSONObject("nextprofile").getString("nextid");
                    String nextprofileid=object.getJSONObject("nextprofile").getString("nextprofileid");
                    SalamShaadiStorageClass.setIdProfile(nextid);
                    SalamShaadiStorageClass.setProfileId(nextprofileid);
                    scrollRefileLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    scrollRefileLayout.scrollTo(0,0);
                    readUserInformation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // Opens the dialer with a fixed support number. ACTION_DIAL only pre-fills the number, so
        // no call permission is involved.
        callPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+91 5550 100 200"));
                startActivity(callIntent);
            }
        });
        // Re-reads the session at click time, not the value read in onCreate, so a login done
        // meanwhile in LoginActivity is honoured.
        butnViewContactDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences=getSharedPreferences("UserDetails",MODE_PRIVATE);
                String session=preferences.getString("session","session");
                if (session.equals("session")) {
                    askToLogInForContactDetails();
                } else {
                    showContactDetails();
                }
            }
        });

        // When WhatsApp is installed, fetches the group link from the server; otherwise sends the
        // user to its store listing.
        joinWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (whatsAppInstalledOrNot()) {
                    readWatsappGrp();
                } else {
                    Toast.makeText(FCMDisplayActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    // The market: scheme resolves to whatever store app handles it. The package
                    // name selects the listing.
                    Uri uri = Uri.parse("market://details?id=" + "com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the next
     * line proves WhatsApp is installed.
     */
    private boolean whatsAppInstalledOrNot() {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * POSTs with "mname=watsapp" in the query string and no body parameters. It opens the link
     * found in the reply.
     */
    public void readWatsappGrp() {
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl() + "?mname=watsapp",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a "success" status opens anything. Other statuses, parse errors
                            // and network errors all end silently with no feedback to the user.
                            if (jsonObject.getString("status").equals("success")) {
                                // Uses the "grp" field of the first element of the "data" array;
                                // an empty array throws here and is caught below.
                                String grp_link = jsonObject.getJSONArray("data").getJSONObject(0).getString("grp");
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(grp_link));
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        queue.add(stringRequest);
    }

    /**
     * A second loader that asks for "mname=notifications" with the ids passed in. Unlike
     * readUserInformation it stores the reply only on success, shows no progress dialog and does
     * not run checkVerifiedProfile.
     */
    private void readProfile(final String id, final String profileid, final Bundle profileIdOnly)
    {
        String url= SalamShaadiStorageClass.getBaseUrl();
        RequestQueue queue= Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    //checking Status
                    if (object.getString("status").equals("success")) {
                        SalamShaadiStorageClass.setObject(object);
                        scrollRefileLayout.setVisibility(View.VISIBLE);
                        JSONObject data=object.getJSONObject("data");
                        //set photo
                        progressBar.setVisibility(View.VISIBLE);
                        // Both listener methods return false, so Glide still puts the result into
                        // the view itself. The spinner is hidden only on success and stays visible
                        // after a failed load.
                        Glide.with(FCMDisplayActivity.this).load(data.getString("image")).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                                .into(imageViewUserProfile);

                        // Captured per load so the photo's click handler opens the gallery for
                        // this profile even after the stored ids change.
                        final String profileIDContain=data.getString("profileid");
                        imageViewUserProfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            viewImageGallary(profileIDContain);
                            }
                        });

                        //set Name
                        String name=data.getString("profileid");
                        textViewUserProfileName.setText(name);

                        //set Status
                        String status=data.getString("maritalstatus")+", "+data.getString("age")+", ";
                        textViewUserProfileStatus.setText(status);

                        //set Height
                        String height=data.getString("height")+", ";
                        textViewUserProfileHeight.setText(height);
                        String basicTitle="Basic Information of "+data.getString("profileid");
                        textViewBasicInfo.setText(basicTitle);

                        //set Location
                        String location=data.getString("city")+", "+data.getString("residingcountry")+". ";
                        textViewUserProfileLocation.setText(location);

                        //set Verified badge
                        String verify=data.getString("urgentprofile");
                        if (verify.equals("1")) {
                            textViewUserProfileVerified.setVisibility(View.VISIBLE);
                        }else
                        {
                            textViewUserProfileVerified.setVisibility(View.GONE);
                        }
                        String gender=data.getString("gender");
                        if (gender.equals("F")){
                            textViewAboutMeTitle.setText("About Her");
                        }else
                        {
                            textViewAboutMeTitle.setText("About Him");
                        }
                        //set About me
                        textViewAboutUser.setText(Html.fromHtml(data.getString("aboutme")));

                        // An empty previd disables the previous button. A non-empty one also
                        // reveals the navigation bar, which a reload hides first.
                        JSONObject prevProfile = object.getJSONObject("prevprofile");
                        String previd=prevProfile.getString("previd");
                        if (previd.equals(""))
                        {
                            butnPreviousProfile.setEnabled(false);
                        }else
                        {
                            linearLayout.setVisibility(View.VISIBLE);
                            butnPreviousProfile.setEnabled(true);
                        }
                        JSONObject nextProfile = object.getJSONObject("nextprofile");
                        String nextid=nextProfile.getString("nextid");
                        //button next code
                        if (nextid.equals(""))
                        {
                            butnNextProfile.setEnabled(false);
                        }else
                        {
                            linearLayout.setVisibility(View.VISIBLE);
                            butnNextProfile.setEnabled(true);
                        }
                        // The about-partner text is shown only when "partnerdetails" is an object,
                        // and it is rendered from HTML.
                        if (!object.getString("partnerdetails").equals("Not provided.")) {
                            textViewPartnerDetails.setVisibility(View.VISIBLE);
                            JSONObject partnerdetails = object.getJSONObject("partnerdetails");
                            textViewPartnerDetails.setText(Html.fromHtml(partnerdetails.getString("aboutpartner")));
                        }else
                        {
                            textViewPartnerDetails.setVisibility(View.GONE);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        )  {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("mname","notifications");
                // The id parameter is left out entirely when empty, so the server receives only
                // profileid in that case.
                if (!id.equals(""))
                    params.put("id",id);
                params.put("profileid",profileid);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Main profile loader, used on first open and by the previous and next buttons. It reads the
     * current ids from SalamShaadiStorageClass, and its reply becomes the shared data for every
     * section dialog.
     */
    private void readUserInformation() {
        // Each load, first or previous/next, checks the status of the profile it loads.
        checkVerifiedProfile();
        // Shown before the request and dismissed in both the success and error listeners, so it
        // never outlives the request.
        final ProgressDialog dilogP=ProgressDialog.show(this,"Loading Data...","",false);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dilogP.dismiss();
                try {
                    JSONObject object=new JSONObject(response);
                    // Stored before the status check, so even a failure reply replaces the
                    // previous data. Dialogs and previous/next then read that failure object until
                    // the next load.
                    SalamShaadiStorageClass.setObject(object);
                   // checking Status
                    if (object.getString("status").equals("success")) {
                        scrollRefileLayout.setVisibility(View.VISIBLE);
                        JSONObject data=object.getJSONObject("data");
                        //set photo
                        progressBar.setVisibility(View.VISIBLE);
                        // The same main-photo loading as in readProfile: the spinner is shown
                        // first and hidden only when Glide reports the image ready.
                        String canImageString = data.getString("image");
                        Glide.with(FCMDisplayActivity.this).load(canImageString)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        progressBar.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(imageViewUserProfile);
                        final String profileIDContain = data.getString("profileid");
                        imageViewUserProfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewImageGallary(profileIDContain);
                            }
                        });
                        //set Name
                        String name=data.getString("profileid");
                        textViewUserProfileName.setText(name);

                        //set Status
                        String status=data.getString("maritalstatus")+", "+data.getString("age")+", ";
                        textViewUserProfileStatus.setText(status);

                        //set Height
                        String height=data.getString("height")+", ";
                        textViewUserProfileHeight.setText(height);
                        String basicTitle="Basic Information of "+data.getString("profileid");
                        textViewBasicInfo.setText(basicTitle);
                        //set Location
                        String location=data.getString("city")+", "+data.getString("residingcountry")+". ";
                        textViewUserProfileLocation.setText(location);
                        //set Verified badge
                        String verify=data.getString("urgentprofile");
                        if (verify.equals("1")) {
                            textViewUserProfileVerified.setVisibility(View.VISIBLE);
                        }else
                        {
                            textViewUserProfileVerified.setVisibility(View.GONE);
                        }
                        String gender=data.getString("gender");
                        // Only "F" selects the female heading; any other gender value, including
                        // an empty one, gets "About Him".
                        if (gender.equals("F")){
                            textViewAboutMeTitle.setText("About Her");
                        }else
                        {
                            textViewAboutMeTitle.setText("About Him");
                        }
                        //set About me
                        textViewAboutUser.setText(Html.fromHtml(data.getString("aboutme")));
                        // Both neighbour ids are checked separately. The navigation bar becomes
                        // visible if either exists, while each button is enabled on its own id.
                        JSONObject prevProfile = object.getJSONObject("prevprofile");
                        String previd=prevProfile.getString("previd");
                        if (previd.equals(""))
                        {
                            butnPreviousProfile.setEnabled(false);
                        }else
                        {
                            linearLayout.setVisibility(View.VISIBLE);
                            butnPreviousProfile.setEnabled(true);
                        }
                        JSONObject nextProfile = object.getJSONObject("nextprofile");
                        String nextid=nextProfile.getString("nextid");
                        //button next code
                        if (nextid.equals(""))
                        {
                            butnNextProfile.setEnabled(false);
                        }else
                        {
                            linearLayout.setVisibility(View.VISIBLE);
                            butnNextProfile.setEnabled(true);
                        }
                            // The about-partner text uses the same "Not provided." test as the
                            // partner dialogs and is shown only when the value is an object.
                            if (!object.getString("partnerdetails").equals("Not provided.")) {
                                textViewPartnerDetails.setVisibility(View.VISIBLE);
                                JSONObject partnerdetails = object.getJSONObject("partnerdetails");
                                textViewPartnerDetails.setText(Html.fromHtml(partnerdetails.getString("aboutpartner")));

                            }else{

                                textViewPartnerDetails.setVisibility(View.GONE);
                            }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the progress dialog is closed on a network error. The content stays hidden
                // with no message, and the user can retry only by reopening the activity.
                dilogP.dismiss();
            }
        }
        ) {
            // Volley calls this when it builds the request body, so it sends the ids stored at
            // that moment rather than when the request was created.
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("mname","profiles");
                // An empty stored id, as set in onCreate when the link has no "&id=", leaves the
                // id parameter out of the request.
                if (!SalamShaadiStorageClass.getIdProfile().equals(""))
                    params.put("id", SalamShaadiStorageClass.getIdProfile());
                params.put("profileid",SalamShaadiStorageClass.getProfileId());


                return params;
            }
        };
        RequestQueue queue=Volley.newRequestQueue(FCMDisplayActivity.this);
        queue.add(stringRequest);
    }

    /**
     * Asks the server for the membership status of the current profile id. A "success" reply shows
     * both the badge and the membership text, any other status hides both.
     */
    private void checkVerifiedProfile() {

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        textViewUserProfileVerified.setVisibility(View.VISIBLE);
                        textViewUserProfileMembershipStatus.setVisibility(View.VISIBLE);
                        // The membership label is the raw "data" string of the reply; no parsing
                        // or formatting is applied.
                        textViewUserProfileMembershipStatus.setText(jsonObject.getString("data"));
                    }else{
                        textViewUserProfileVerified.setVisibility(View.GONE);
                        textViewUserProfileMembershipStatus.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "verifiedprofile");
                params.put("vpid", SalamShaadiStorageClass.getProfileId());
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(FCMDisplayActivity.this);
        queue.add(request);
    }

    /**
     * Called only after the contact button has confirmed a non-placeholder session. It hands
     * straight to the network request that fetches the details.
     */
    public void showContactDetails() {

        dialogDisplayContactDetails();
    }

    /**
     * Sends the user to LoginActivity. When they return, onResume refreshes the menu, and the
     * contact button checks the session again on its next click.
     */
    public void askToLogInForContactDetails() {

        Toast.makeText(this, "Please Login to view Contact Details", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Shared by the mobile and landline buttons in the contact dialog. The number is passed in
     * exactly as displayed, including the country code and space.
     */
    private void callMethod(String number) {
        // Only opens the dialer, which needs no call permission
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Requests the contact details of the current profile id with the user's session token. On
     * success it shows them in a dialog, otherwise it shows the server's "message" as a toast.
     */
    private void dialogDisplayContactDetails() {

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray= jsonObject.getJSONArray("data");
                        displayDialog(jsonArray);
                    }else{
                        Toast.makeText(FCMDisplayActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "contactdetails");
                // The stored session is sent as is. Callers only reach this after checking it is
                // not the placeholder "session".
                SharedPreferences preferences = getSharedPreferences("UserDetails", MODE_PRIVATE);
                String session = preferences.getString("session", "session");
                params.put("session",session);
                params.put("vpid", SalamShaadiStorageClass.getProfileId());
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(FCMDisplayActivity.this);
        queue.add(request);
    }

    /**
     * Fills the contact dialog from the first array element. On a JSONException the dialog still
     * opens, with whatever fields were set before the missing key.
     */
    private void displayDialog(JSONArray jsonArray) {

        LayoutInflater inflater=getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_contact_details,null);
        TextView textViewName=dialogView.findViewById(R.id.textViewDisplayName);
        TextView textViewEmailID=dialogView.findViewById(R.id.textViewDisplayEmail);
        Button butnCallMobile=dialogView.findViewById(R.id.butnCallMobile);
        Button butnCallPhone=dialogView.findViewById(R.id.butnCallPhone);
        LinearLayout phoneLayout=dialogView.findViewById(R.id.layoutPhone);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Contact Details");
        builder.setIcon(R.drawable.appicon);
        try {
            JSONObject data = jsonArray.getJSONObject(0);
            textViewName.setText(data.getString("name"));
            textViewEmailID.setText(data.getString("emailid"));
            // Country code and number are joined with a space, for example "+91" and "9000000000"
            // give "+91 9000000000". The same text is both shown and dialled.
            final String mobile=data.getString("vcountrycode")+" "+data.getString("vmobile");
            butnCallMobile.setText(mobile);
            butnCallMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callMethod(mobile);
                }
            });
            // An empty "vphone" hides the whole landline row, so only the mobile button remains in
            // the dialog.
            if (data.getString("vphone").isEmpty()) {
                phoneLayout.setVisibility(View.GONE);
            }else{
                phoneLayout.setVisibility(View.VISIBLE);
                butnCallPhone.setText(data.getString("vphone"));
                final String phone=data.getString("vphone");
                butnCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callMethod(phone);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.setView(dialogView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Fetches every gallery image of the given profile. It shows them in the full-screen overlay,
     * whose close button is handled in onViewClicked.
     */
    private void viewImageGallary(final String profileIDContain) {
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The overlay is made visible and the adapter installed before the first
                        // image is read. An empty array therefore still leaves the overlay open
                        // with the spinner showing.
                        fullScreen.setVisibility(View.VISIBLE);
                        // The adapter receives the shared zoom view and its spinner, so the
                        // thumbnail list and this initial load both draw into the same
                        // imageViewTouch.
                        imageSlideRecycler.setAdapter(new GalleryView(jsonArray,imageViewTouch,progressBarTouch));
                        progressBarTouch.setVisibility(View.VISIBLE);
                        Toast.makeText(FCMDisplayActivity.this, "Double Click to ZOOM Image", Toast.LENGTH_LONG).show();
                        // The first array entry is loaded into the zoom view straight away, so the
                        // overlay is not blank before a thumbnail is chosen.
                        String initialImageString = jsonArray.getJSONObject(0).getString("image");
                        Glide.with(FCMDisplayActivity.this).load(initialImageString)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        progressBarTouch.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(imageViewTouch);


                    }else
                    {
                        Toast.makeText(FCMDisplayActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("mname","profilegallery");
                params.put("profileid",profileIDContain);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(FCMDisplayActivity.this);
        queue.add(request);

    }

    /**
     * Shows either Register or My Account depending on whether a real session token is stored.
     * onResume invalidates the menu, so this runs again after returning from login.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_registration, menu);
            SharedPreferences preferences=getSharedPreferences("UserDetails",MODE_PRIVATE);
            String session=preferences.getString("session","session");
            if (!session.equals("session")) {
                menu.findItem(R.id.action_registration).setVisible(false);
                menu.findItem(R.id.action_MyAccount).setVisible(true);

            }else{
                menu.findItem(R.id.action_registration).setVisible(true);
                menu.findItem(R.id.action_MyAccount).setVisible(false);
            }
            return true;
        }





    /**
     * The registration item returns true directly. Home, Search and My Account start their target
     * and then fall through to the superclass, whose return value is used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home behaves like the back button, closing this activity and returning to whatever
        // opened it.
        if (id==android.R.id.home)
        {
            super.onBackPressed();
        }
        else if (id == R.id.action_registration) {
            startActivity(new Intent(this,LoginActivity.class));
            return true;
        }else
        if (id == R.id.action_Search) {
            startActivity(new Intent(this,SearchProfileActivity.class));

        }else if (id==R.id.action_MyAccount)
        {
            startActivity(new Intent(this,MyAccountDisplayActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * invalidateOptionsMenu makes Android call onCreateOptionsMenu again, so a login or logout
     * done in another activity updates the menu items.
     */
    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

}
