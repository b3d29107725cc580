/*
 * Loads the logged-in member's profile from the server with one form POST, writes it into the
 * screen's text views, and lets each section be shown or hidden. onCreate sets the layout and
 * calls ButterKnife.bind before readUserProfile sends the request, because the reply is written
 * straight into those views. A successful reply goes to displayProfile. It fills a summary header
 * and three groups of views (own data, family, partner) through fill, which pairs views with JSON
 * keys by position. onViewClicked flips one section between VISIBLE and GONE for each title or
 * button, and the action bar's up arrow acts as back.
 */
package com.lordabex.salamshadi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * The logged-in member's own profile (userprofile), in sections that each title or button opens
 * and closes.
 */
public class ViewAndUpdateProfileActivity extends AppCompatActivity {

    /**
     * Each clickX title pairs with a butnClickX button, and both toggle the same section view: a
     * layoutX, or the about-me text itself for About me. The textView fields hold values from the
     * profile reply; the first five form a summary header.
     */
    TextView clickAboutMe, clickAccount, clickPersonal, clickPhysical;
    TextView clickContact, clickReligion, clickEducation, clickHabitation;
    TextView clickFamily, clickPartner, clickPartnerAbout, textViewUserNameId;
    TextView textViewUserAgeStatus, textViewReligionCourse, textViewCurrencyAmount, textViewLocationCitizen;
    TextView textViewAboutMe, textViewMailId, textViewCreatedBy, textViewName;
    TextView textViewDateOfBirth, textViewAge, textViewGender, textViewBgroup;
    TextView textViewCitizenship, textViewMaritalStatus, textViewChildrenStatus, textViewNoOfChildren;
    TextView textViewBodyType, textViewComplexion, textViewHeight, textViewWeight;
    TextView textViewResidingCountry, textViewState, textViewCity, textViewCountryCode;
    TextView textViewMobile, textViewHomeContact, textViewReligion, textViewCaste;
    TextView textViewQualification, textViewOccupation, textViewEmploymentType, textViewAnnualCurrency;
    TextView textViewAnnualIncome, textViewFood, textViewFamilyValue, textViewFamilyType;
    TextView textViewFatherName, textViewFatherOccupation, textViewMotherOccupation, textViewNoBrother;
    TextView textViewNoSister, textViewNoBrotherMarried, textViewNoSisterMarried, textViewAboutFamily;
    TextView textViewPartnerMinAge, textViewPartnerMaxAge, textViewPartnerMaritalStatus, textViewPartnerNoChildren;
    TextView textViewPartnerChildrenLivingStatus, textViewPartnerMotherTongue, textViewPartnerReligion, textViewPartnerCaste;
    TextView textViewPartnerEducationQualification, textViewPartnerOccupation, textViewPartnerEmploymentType, textViewPartnerCitizenship;
    TextView textViewPartnerResidingCountry, textviewPartnerState, textViewPartnerCity, textViewPartnerFood;
    TextView textViewPartnerPhysicalStatus, textViewPartnerMinHeight, textViewPartnerMaxHeight, textViewAboutPartner;
    TextView textViewMotherTongue;
    Button butnClickAboutMe, butnClickAccount, butnClickPersonal, butnClickPhysical;
    Button butnClickContact, butnClickReligion, butnClickEducation, butnClickHabitation;
    Button butnClickFamily, butnClickPartner, butnClickAboutPartner;
    LinearLayout layoutAccount, layoutPersonal, layoutPhysical, layoutContact;
    LinearLayout layoutReligion, layoutEducation, layoutHabitation, layoutFamily;
    LinearLayout layoutPartner, layoutAboutPartner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_and_update_profile);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs last because the reply writes into views, so the layout must already be set. The
        // request is sent again on every onCreate.
        readUserProfile();
    }

    private void readUserProfile() {
        // The literal "session" is the default when nothing is stored, the same value the tests
        // treat as logged out. It is sent unchanged, so the server's reply decides what a
        // logged-out member sees.
        final String session = getSharedPreferences("UserDetails", MODE_PRIVATE).getString("session", "session");
        // Stays up until either the success or the error listener dismisses it; both paths dismiss
        // it first.
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Loading your profile...", false);
        // Form-encoded POST to the shared base URL. The error listener only closes the dialog, so
        // a network failure leaves the views unfilled and shows no message.
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            dialog.dismiss();
            try {
                JSONObject object = new JSONObject(response);
                // Any status other than "success" shows the server's message as a toast. A reply
                // without a status or message key throws and lands in the catch.
                if (object.getString("status").equals("success")) {
                    displayProfile(object);
                } else {
                    Toast.makeText(this, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A parse failure or a missing key is only logged. displayProfile fills views in
                // order, so views before the failing key keep their new text and the rest stay as
                // laid out.
                e.printStackTrace();
            }
        }, error -> dialog.dismiss()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // mname selects the server operation; session identifies the member whose profile
                // comes back.
                map.put("mname", "userprofile");
                map.put("session", session);
                return map;
            }
        };
        // A new request queue is built on each call. Volley runs the request off the main thread
        // and delivers both listeners back on it.
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * The member's own fields come from data, which must exist and hold every key used below.
     * familydetails and partnerdetails sit beside data at the top level and may be absent.
     */
    private void displayProfile(JSONObject object) throws JSONException {
        JSONObject data = object.getJSONObject("data");
        // Header lines join several keys. For example, name Zainab and profileid P12 give "Zainab
        // ( P12 )", and age 24 with Never Married gives "24 Yrs, Never Married".
        textViewUserNameId.setText(data.getString("name") + " ( " + data.getString("profileid") + " )");
        textViewUserAgeStatus.setText(data.getString("age") + " Yrs, " + data.getString("maritalstatus"));
        textViewReligionCourse.setText(data.getString("religion") + ", " + data.getString("eduqua"));
        textViewCurrencyAmount.setText(data.getString("currency") + ". " + data.getString("salary"));
        // city comes first, then residingcountry, so Lucknow and India give "Lucknow, India".
        textViewLocationCitizen.setText(data.getString("city") + ", " + data.getString("residingcountry"));
        // aboutme is parsed as HTML, so tags are dropped and entities such as &amp; show as their
        // characters.
        textViewAboutMe.setText(Html.fromHtml(data.getString("aboutme")));
        // Views and keys pair by index, so both arrays must keep the same order. Adding a field
        // means inserting its view and its key at the same position.
        fill(data, new TextView[]{
                textViewMailId,
                textViewCreatedBy,
                textViewName,
                textViewDateOfBirth,
                textViewAge,
                textViewGender,
                textViewBgroup,
                textViewCitizenship,
                textViewMaritalStatus,
                textViewChildrenStatus,
                textViewNoOfChildren,
                textViewBodyType,
                textViewComplexion,
                textViewHeight,
                textViewWeight,
                textViewResidingCountry,
                textViewState,
                textViewCity,
                textViewCountryCode,
                textViewMobile,
                textViewHomeContact,
                textViewReligion,
                textViewCaste,
                textViewQualification,
                textViewOccupation,
                textViewEmploymentType,
                textViewAnnualCurrency,
                textViewAnnualIncome,
                textViewFood,
                textViewMotherTongue}, new String[]{"emailid", "createdby", "name", "dob", "age", "gender", "bloodgroup", "citizenship", "maritalstatus", "childrenstatus", "children", "bodytype", "complexion", "height", "weight", "residingcountry", "state", "city", "code", "mobile", "phone", "religion", "caste", "eduqua", "occupation", "emptype", "currency", "salary", "food", "profilecat"});
        // Unlike data, this section is read with optJSONObject, which returns null instead of
        // throwing. A member without stored family details therefore gets the placeholder, and the
        // partner views below still fill.
        fill(object.optJSONObject("familydetails"), new TextView[]{
                textViewFamilyValue,
                textViewFamilyType,
                textViewFatherName,
                textViewFatherOccupation,
                textViewMotherOccupation,
                textViewNoBrother,
                textViewNoSister,
                textViewNoBrotherMarried,
                textViewNoSisterMarried,
                textViewAboutFamily}, new String[]{"value", "type", "fname", "foccupation", "moccupation", "noofbro", "noofsis", "bromarried", "sismarried", "aboutfamily"});
        fill(object.optJSONObject("partnerdetails"), new TextView[]{
                textViewPartnerMinAge,
                textViewPartnerMaxAge,
                textViewPartnerMaritalStatus,
                textViewPartnerNoChildren,
                textViewPartnerChildrenLivingStatus,
                textViewPartnerMotherTongue,
                textViewPartnerReligion,
                textViewPartnerCaste,
                textViewPartnerEducationQualification,
                textViewPartnerOccupation,
                textViewPartnerEmploymentType,
                textViewPartnerCitizenship,
                textViewPartnerResidingCountry,
                textviewPartnerState,
                textViewPartnerCity,
                textViewPartnerFood,
                textViewPartnerPhysicalStatus,
                textViewPartnerMinHeight,
                textViewPartnerMaxHeight,
                textViewAboutPartner}, new String[]{"minage", "maxage", "maritalstatus", "children", "childrenstatus", "mothertongue", "religion", "caste", "eduqua", "occupation", "emptype", "citizenship", "residingcountry", "state", "city", "food", "physicalstatus", "minheight", "maxheight", "aboutpartner"});
    }

    /**
     * Shows each key of the section in its text view; a section that is not an object
     * ("Not provided.") shows that on every line.
     */
    private void fill(JSONObject section, TextView[] views, String[] keys) throws JSONException {
        // The loop runs over views.length, so the keys array must be at least as long. A key
        // missing from a section that is present throws JSONException to the caller.
        for (int i = 0; i < views.length; i++) {
            views[i].setText(section == null ? "Not provided." : Html.fromHtml(section.getString(keys[i])));
        }
    }

    private void toggle(View section) {
        // Only VISIBLE turns into GONE; GONE and INVISIBLE both become VISIBLE. GONE also frees
        // the section's space, so the sections below move up.
        section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A section's title and button share one case, so either flips the same view and a second tap
     * restores it. About me toggles textViewAboutMe itself, and any id not listed does nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clickAboutMe:
            case R.id.butnClickAboutMe:
                toggle(textViewAboutMe);
                break;
            case R.id.clickAccount:
            case R.id.butnClickAccount:
                toggle(layoutAccount);
                break;
            case R.id.clickPersonal:
            case R.id.butnClickPersonal:
                toggle(layoutPersonal);
                break;
            case R.id.clickPhysical:
            case R.id.butnClickPhysical:
                toggle(layoutPhysical);
                break;
            case R.id.clickContact:
            case R.id.butnClickContact:
                toggle(layoutContact);
                break;
            case R.id.clickReligion:
            case R.id.butnClickReligion:
                toggle(layoutReligion);
                break;
            case R.id.clickEducation:
            case R.id.butnClickEducation:
                toggle(layoutEducation);
                break;
            case R.id.clickHabitation:
            case R.id.butnClickHabitation:
                toggle(layoutHabitation);
                break;
            case R.id.clickFamily:
            case R.id.butnClickFamily:
                toggle(layoutFamily);
                break;
            case R.id.clickPartner:
            case R.id.butnClickPartner:
                toggle(layoutPartner);
                break;
            case R.id.clickPartnerAbout:
            case R.id.butnClickAboutPartner:
                toggle(layoutAboutPartner);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. It is handled as back and returns
        // true so the event is consumed; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
