/*
 * Lets the user look up one marriage profile by its ID and browse it section by section.
 * Submitting an ID posts to the shared base URL with mname "profiles", fills the header views from
 * the reply and hands the whole reply to SalamShaadiStorageClass.setObject; each section button
 * then opens a dialog built from SalamShaadiStorageClass.getObject. Further POSTs to the same URL,
 * told apart only by mname, fetch the verified badge, the photo gallery and, for logged-in users,
 * the contact details. Login state is the "session" value in the "UserDetails" preferences, where
 * the literal default "session" means logged out. The last search text survives recreation and is
 * run again in onCreate.
 */
package com.lordabex.salamshadi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Adapters.GalleryView;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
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
 * Screen state lives in the ButterKnife-bound views plus two string fields: search, the submitted
 * profile ID, and session, the stored login token.
 */
public class SearchProfileActivity extends AppCompatActivity {

    @BindView(R.id.searchViewProfileId)
    SearchView searchViewProfileId;
    @BindView(R.id.imageViewUserProfile)
    ImageView imageViewUserProfile;
    @BindView(R.id.textViewUserProfileName)
    TextView textViewUserProfileName;
    @BindView(R.id.textViewUserProfileVerified)
    TextView textViewUserProfileVerified;
    @BindView(R.id.textViewUserProfileStatus)
    TextView textViewUserProfileStatus;
    @BindView(R.id.textViewUserProfileHeight)
    TextView textViewUserProfileHeight;
    @BindView(R.id.textViewUserProfileLocation)
    TextView textViewUserProfileLocation;
    @BindView(R.id.textViewUserProfileMembershipStatus)
    TextView textViewUserProfileMembershipStatus;
    @BindView(R.id.textViewBasicInfo)
    TextView textViewBasicInfo;
    @BindView(R.id.textViewAboutMeTitle)
    TextView textViewAboutMeTitle;
    @BindView(R.id.textViewAboutUser)
    TextView textViewAboutUser;
    @BindView(R.id.textViewPartnerDetailInfo)
    TextView textViewPartnerDetailInfo;
    @BindView(R.id.textViewPartnerDetails)
    TextView textViewPartnerDetails;
    @BindView(R.id.butnViewContactDetails)
    Button butnViewContactDetails;
    @BindView(R.id.scrollRefileLayout)
    NestedScrollView scrollRefileLayout;
    /**
     * Holds the lowercased query. onSaveInstanceState saves it, onCreate replays it, and
     * dialogDisplayContactDetails sends it as vpid. It stays empty until the first search.
     */
    String search = "";
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;
    @BindView(R.id.progressBarTouch)
    ProgressBar progressBarTouch;
    @BindView(R.id.imageViewTouch)
    ImageViewTouch imageViewTouch;
    /**
     * Gets its adapter only when the gallery loads in viewImageGallary; it holds no adapter until
     * then.
     */
    @BindView(R.id.imageSlideRecycler)
    RecyclerView imageSlideRecycler;
    /**
     * Holds the literal "session" when nobody is logged in, otherwise the token saved by the login
     * flow; onResume reads it again.
     */
    String session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profile);
        // Must follow setContentView, because binding looks the annotated ids up in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        // On recreation the last search, if there was one, is run again so the profile reappears.
        // This happens before session is assigned below, which the null check in getParams allows
        // for.
        if (savedInstanceState != null && !savedInstanceState.getString("search", "").equals("")) {
            search = savedInstanceState.getString("search");
            readUserInformation(search);
        }

        final SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        // The default "session" doubles as the logged-out marker, so a missing preference and a
        // logged-out user look the same here and in every later check.
        session = sharedPreferences.getString("session", "session");

        // The label is chosen once, here; the click handler below rereads the session field, so a
        // later login changes what a click does even though the label keeps its old text.
        if (session.equals("session")) {
            butnViewContactDetails.setText("Login to Get Contact Details");
        } else {
            butnViewContactDetails.setText("Get Contact Details");
        }

        // Calls getSupportActionBar directly, so this screen needs a theme that provides an action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Keeps the search field expanded instead of collapsing it to an icon, so the user can
        // type an ID straight away.
        searchViewProfileId.setIconifiedByDefault(false);
        searchViewProfileId.setQueryHint("Search By Profile ID");
        searchViewProfileId.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Only submission triggers a lookup; typing alone does nothing.
        searchViewProfileId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Hides the previous profile at once, so its data is not left on screen while the
                // new lookup runs or after it fails.
                scrollRefileLayout.setVisibility(View.GONE);
                // Example: submitting "AB12" stores and sends "ab12".
                search = query.toLowerCase();
                readUserInformation(search);
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView's default handling.
                return false;
            }
        });

        butnViewContactDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to log in; only a real token leads to the contact
                // request.
                if (session.equals("session")) {
                    askToLogInForContactDetails();
                } else {
                    showContactDetails();
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves an empty string when nothing was searched yet, and onCreate skips a rerun in that
        // case.
        outState.putString("search", search);
    }

    /**
     * Posts mname "profiles" with the ID. On success it fills the header, stores the whole reply
     * for the section dialogs, and starts the verified-badge and gallery lookups. Any reply whose
     * status is neither "error" nor "success" only dismisses the loading dialog.
     */
    private void readUserInformation(final String profileid) {
        // The loading dialog is dismissed first thing in both the success and error listeners, so
        // it closes whatever the reply contains.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading Data...", "", false);
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // On an "error" reply the server's message is shown and the profile area stays
                    // hidden.
                    if (jsonObject.getString("status").equals("error")) {
                        scrollRefileLayout.setVisibility(View.GONE);
                        Toast.makeText(SearchProfileActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.getString("status").equals("success")) {
                        // The badge request is queued before the header is filled. Volley posts
                        // its reply to the main thread, which this callback is still using, so
                        // that reply always arrives after the urgentprofile check below. Its
                        // success or failure branch then sets textViewUserProfileVerified again,
                        // replacing what that check set.
                        checkVerifiedProfile(profileid);
                        // Every section dialog reads the profile from this stored reply, so those
                        // buttons only show the most recently loaded profile.
                        SalamShaadiStorageClass.setObject(jsonObject);
                        scrollRefileLayout.setVisibility(View.VISIBLE);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Glide loads the photo in the background; the header text is set without
                        // waiting for it.
                        Glide.with(SearchProfileActivity.this).load(data.getString("image")).into(imageViewUserProfile);
                        final String pfid = data.getString("profileid");
                        // The profile ID is copied into a final local so the lambda captures this
                        // reply's value; a tap loads that profile's gallery.
                        imageViewUserProfile.setOnClickListener(view -> viewImageGallary(pfid));
                        // Example: name "N" and profileid "P12" give the title "N ( P12 )".
                        String userDetailsTitle = data.getString("name") + " ( " + data.getString("profileid") + " )";
                        textViewUserProfileName.setText(userDetailsTitle);
                        // Example: maritalstatus "Single" and age "28" give "Single, 28, ". The
                        // trailing comma and the one after height in the next line read as one
                        // line on screen.
                        String profileStatus = data.getString("maritalstatus") + ", " + data.getString("age") + ", ";
                        textViewUserProfileStatus.setText(profileStatus);
                        String profileWeight = data.getString("height") + ", ";
                        textViewUserProfileHeight.setText(profileWeight);
                        String baisicInfor = "Basic Information of " + data.getString("profileid");
                        textViewBasicInfo.setText(baisicInfor);
                        // Example: city "X" and residingcountry "Y" give "X, Y. ".
                        String location = data.getString("city") + ", " + data.getString("residingcountry") + ". ";
                        textViewUserProfileLocation.setText(location);
                        // Only the exact string "1" shows the badge. The verified-profile reply
                        // later sets this view again.
                        if (data.getString("urgentprofile").equals("1")) {
                            textViewUserProfileVerified.setVisibility(View.VISIBLE);
                        } else {
                            textViewUserProfileVerified.setVisibility(View.GONE);
                        }
                        // Any gender value other than "F", including an empty one, gets the "About
                        // Him" title.
                        if (data.getString("gender").equals("F")) {
                            textViewAboutMeTitle.setText("About Her");
                        } else {
                            textViewAboutMeTitle.setText("About Him");
                        }

                        // aboutme is server HTML, so Html.fromHtml turns its tags into styled text
                        // instead of showing them.
                        textViewAboutUser.setText(Html.fromHtml(data.getString("aboutme")));

                        // On Android, getString turns a nested object into its JSON text, so only
                        // the literal reply "Not provided." hides the partner summary.
                        if (!jsonObject.getString("partnerdetails").equals("Not provided.")) {
                            textViewPartnerDetails.setVisibility(View.VISIBLE);
                            JSONObject partnerDetails = jsonObject.getJSONObject("partnerdetails");
                            textViewPartnerDetails.setText(Html.fromHtml(partnerDetails.getString("aboutpartner")));
                        } else {
                            textViewPartnerDetails.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or malformed reply stops the filling at that point. The views
                    // already set keep their values, and the user gets no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Network or HTTP failures show a generic message; the profile area stays hidden
                // from the earlier submit.
                Toast.makeText(SearchProfileActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> map = new HashMap<>();
                map.put("mname", "profiles");
                map.put("profileid", profileid);
                if (session != null) {
                    if (!session.equals("session")) {
                        // The token is sent only when it is not the logged-out default, so
                        // logged-out lookups carry no session parameter.
                        map.put("session", session);
                    }
                }
                return map;
            }
        };

        // Builds a new request queue for each call; the same pattern is repeated in every network
        // method here.
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Posts mname "verifiedprofile" with the ID as vpid. A "success" reply shows the badge and
     * puts the reply's data string in the membership line; any other status hides both.
     */
    private void checkVerifiedProfile(final String profileid) {

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        textViewUserProfileVerified.setVisibility(View.VISIBLE);
                        textViewUserProfileMembershipStatus.setVisibility(View.VISIBLE);
                        textViewUserProfileMembershipStatus.setText(jsonObject.getString("data"));
                    } else {
                        textViewUserProfileVerified.setVisibility(View.GONE);
                        textViewUserProfileMembershipStatus.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A malformed reply leaves the badge as readUserInformation set it from
                    // urgentprofile.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "verifiedprofile");
                map.put("vpid", profileid);
                return map;
            }
        };

        Volley.newRequestQueue(this).add(request);

    }

    /**
     * Only ever reached from the contact button when session holds a real token.
     */
    public void showContactDetails() {
        dialogDisplayContactDetails();
    }

    /**
     * Sends logged-out users to log in. After returning, onResume refreshes the menu and this
     * screen's session field.
     */
    public void askToLogInForContactDetails() {
        Toast.makeText(this, "Please Login to view Contact Details", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    private void callMethod(String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        startActivity(callIntent);
    }

    /**
     * Posts mname "contactdetails" with the stored session and the searched ID, and opens the
     * contact dialog on "success" or shows the server message otherwise.
     */
    private void dialogDisplayContactDetails() {

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        // Passes the data array on; displayDialog reads only its first entry.
                        displayDialog(jsonObject.getJSONArray("data"));
                    } else {
                        Toast.makeText(SearchProfileActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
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

                Map<String, String> map = new HashMap<>();

                SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);

                map.put("mname", "contactdetails");
                // Reads the token from preferences again instead of using the session field, so it
                // always uses the latest stored value.
                map.put("session", sharedPreferences.getString("session", "session"));
                // Uses the lowercased search text, not the profileid from the reply, as the ID
                // whose contacts are requested.
                map.put("vpid", search);
                return map;
            }
        };

        Volley.newRequestQueue(this).add(request);

    }

    /**
     * Builds the contact dialog from the first array entry. The dialog is shown even if reading
     * that entry fails, keeping whatever the layout or the fields set before the failure show.
     */
    private void displayDialog(JSONArray data) {
        // With a null parent the inflated layout's own root layout params are dropped; the
        // AlertDialog sizes the view itself.
        @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.layout_contact_details, null);
        TextView textViewDisplayName = mView.findViewById(R.id.textViewDisplayName);
        TextView textViewDisplayEmail = mView.findViewById(R.id.textViewDisplayEmail);
        Button butnCallMobile = mView.findViewById(R.id.butnCallMobile);
        Button butnCallPhone = mView.findViewById(R.id.butnCallPhone);
        LinearLayout layoutPhone = mView.findViewById(R.id.layoutPhone);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Contact Details");
        builder.setIcon(R.drawable.appicon);

        // A one-element array gives the click listener a final reference while its contents are
        // filled in later, inside the try.
        final String[] mobile = new String[1];

        try {
            // An empty array makes getJSONObject(0) throw, which skips every field below.
            JSONObject jsonObject = data.getJSONObject(0);
            textViewDisplayName.setText(jsonObject.getString("name"));
            textViewDisplayEmail.setText(jsonObject.getString("emailid"));
            // Example: vcountrycode "+1" and vmobile "5550100" give "+1 5550100". That string is
            // both the button label and the number passed to callMethod.
            mobile[0] = jsonObject.getString("vcountrycode") + " " + jsonObject.getString("vmobile");
            butnCallMobile.setText(mobile[0]);
            butnCallMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callMethod(mobile[0]);
                }
            });

            // An empty vphone hides the whole landline row, so only the mobile button is left.
            if (jsonObject.getString("vphone").isEmpty()) {
                layoutPhone.setVisibility(View.GONE);
            } else {
                layoutPhone.setVisibility(View.VISIBLE);
                butnCallPhone.setText(jsonObject.getString("vphone"));
                // A final local lets the click listener capture the landline number.
                final String phone = jsonObject.getString("vphone");
                butnCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMethod(phone);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(mView);
        // The Ok button only closes the dialog; the dialog has no other action.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Posts mname "profilegallery" for the given ID. On success it gives the whole image array to
     * GalleryView, opens the full-screen overlay, and loads the first image into the zoomable
     * viewer straight away.
     */
    private void viewImageGallary(final String profileid) {

        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        // The adapter gets the same zoom view and spinner that the first image
                        // uses below.
                        imageSlideRecycler.setAdapter(new GalleryView(array, imageViewTouch, progressBarTouch));
                        fullScreen.setVisibility(View.VISIBLE);
                        // The spinner is shown before the load starts; both Glide callbacks hide
                        // it, so it goes away whether the image loads or fails.
                        progressBarTouch.setVisibility(View.VISIBLE);
                        Toast.makeText(SearchProfileActivity.this, "Double Click to ZOOM Image", Toast.LENGTH_LONG).show();

                        // An empty array throws here, after the overlay is already visible, so the
                        // overlay stays open with no image until it is closed.
                        JSONObject object = array.getJSONObject(0);
                        Glide.with(SearchProfileActivity.this).load(object.getString("image")).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBarTouch.setVisibility(View.GONE);
                                // Returning false lets Glide handle the failure itself.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBarTouch.setVisibility(View.GONE);
                                // Returning false lets Glide put the loaded drawable into
                                // imageViewTouch itself.
                                return false;
                            }
                        }).into(imageViewTouch);


                    } else {
                        // A non-success reply shows the server's message and leaves the overlay
                        // closed.
                        Toast.makeText(SearchProfileActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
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
                Map<String, String> map = new HashMap<>();
                map.put("mname", "profilegallery");
                map.put("profileid", profileid);
                return map;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }


    /**
     * ButterKnife sends clicks on these eleven ids to this one method; an id that is not listed
     * never reaches the switch.
     */
    @OnClick({R.id.buttonBasicInfo, R.id.fullScreenClose, R.id.buttonFamilyDetails, R.id.buttonLocation, R.id.buttonLifeStyle, R.id.buttonEducationOccupation, R.id.buttonReligionEthnic, R.id.buttonPartnerLifeStyle, R.id.buttonPartnerReligionAndEthnic, R.id.buttonPartnerEducation, R.id.buttonPartnerBasicDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fullScreenClose:
                // Only hides the overlay; the adapter and the image stay loaded until the next
                // gallery request replaces them.
                fullScreen.setVisibility(View.GONE);
                break;
            case R.id.buttonBasicInfo:
                readBasicInfo();
                break;
            case R.id.buttonFamilyDetails:
                readFamilyDetails();
                break;
            case R.id.buttonLocation:
                readLocation();
                break;
            case R.id.buttonLifeStyle:
                readLifeStyle();
                break;
            case R.id.buttonEducationOccupation:
                resdEducation();
                break;
            case R.id.buttonReligionEthnic:
                readreligion();
                break;
            case R.id.buttonPartnerBasicDetails:
                readPartnerBasicDetails();
                break;
            case R.id.buttonPartnerLifeStyle:
                readPartnerLifeStyle();
                break;
            case R.id.buttonPartnerReligionAndEthnic:
                readPartnerReligion();
                break;
            case R.id.buttonPartnerEducation:
                readPartnerEducation();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the lifestyle dialog from the "data" object of the stored reply. A missing key stops
     * the filling, but the dialog still opens with the fields set before it.
     */
    private void readLifeStyle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Lifestyle and Attributes");
        builder.setIcon(R.drawable.appicon);
        // Inflated without a parent because the view is handed to the dialog builder, which
        // attaches it.
        View mView = getLayoutInflater().inflate(R.layout.lifestyle_attributs_user_details, null);
        TextView textViewDiet = mView.findViewById(R.id.textViewDiet);
        TextView textViewComplexion = mView.findViewById(R.id.textViewComplexion);
        TextView textViewBodyType = mView.findViewById(R.id.textViewBodyType);
        TextView textViewPhysicalStatus = mView.findViewById(R.id.textViewPhysicalStatus);
        TextView textViewHeight = mView.findViewById(R.id.textViewHeight);
        TextView textViewWieght = mView.findViewById(R.id.textViewWieght);

        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            textViewDiet.setText(jsonObject.getJSONObject("data").getString("food"));
            textViewComplexion.setText(jsonObject.getJSONObject("data").getString("complexion"));
            textViewBodyType.setText(jsonObject.getJSONObject("data").getString("bodytype"));
            textViewPhysicalStatus.setText(jsonObject.getJSONObject("data").getString("physicalstatus"));
            textViewHeight.setText(jsonObject.getJSONObject("data").getString("height"));
            textViewWieght.setText(jsonObject.getJSONObject("data").getString("weight"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(mView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Builds the location dialog from the stored "data" object. A missing key leaves the remaining
     * fields unfilled, and the dialog still opens.
     */
    private void readLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Location");
        builder.setIcon(R.drawable.appicon);
        View mView = getLayoutInflater().inflate(R.layout.location_user_details, null);
        TextView textViewCitizenship = mView.findViewById(R.id.textViewCitizenship);
        TextView textViewCountry = mView.findViewById(R.id.textViewCountry);
        TextView textViewState = mView.findViewById(R.id.textViewState);
        TextView textViewCity = mView.findViewById(R.id.textViewCity);

        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            textViewCitizenship.setText(jsonObject.getJSONObject("data").getString("citizenship"));
            textViewCountry.setText(jsonObject.getJSONObject("data").getString("residingcountry"));
            textViewState.setText(jsonObject.getJSONObject("data").getString("state"));
            textViewCity.setText(jsonObject.getJSONObject("data").getString("city"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(mView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Fills the education and occupation dialog from the stored "data" object, reading eduqua,
     * occupation, emptype and salary.
     */
    private void resdEducation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Education and Occupation");
        builder.setIcon(R.drawable.appicon);
        View mView = getLayoutInflater().inflate(R.layout.education_occupation_user_details, null);
        TextView textViewQualification = mView.findViewById(R.id.textViewQualification);
        TextView textViewOccupation = mView.findViewById(R.id.textViewOccupation);
        TextView textViewEmplyeeType = mView.findViewById(R.id.emplyeeType);
        TextView textViewAnnualIncome = mView.findViewById(R.id.textViewAnnualIncome);

        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            textViewQualification.setText(jsonObject.getJSONObject("data").getString("eduqua"));
            textViewOccupation.setText(jsonObject.getJSONObject("data").getString("occupation"));
            textViewEmplyeeType.setText(jsonObject.getJSONObject("data").getString("emptype"));
            // Shows salary on its own; readBasicInfo puts the currency in front of it.
            textViewAnnualIncome.setText(jsonObject.getJSONObject("data").getString("salary"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(mView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Fills the religion dialog from the stored "data" object.
     */
    private void readreligion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Religion & Ethnicity");
        builder.setIcon(R.drawable.appicon);
        View mView = getLayoutInflater().inflate(R.layout.religion_ethnicity_user_details, null);
        TextView textViewReligionDetails = mView.findViewById(R.id.textViewReligionDetails);
        TextView textViewCAste = mView.findViewById(R.id.textViewCAste);
        TextView textViewMotherTongue = mView.findViewById(R.id.textViewMotherTongue);

        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            textViewReligionDetails.setText(jsonObject.getJSONObject("data").getString("religion"));
            textViewCAste.setText(jsonObject.getJSONObject("data").getString("caste"));
            // The mother tongue field is filled from profilecat, the same key readBasicInfo uses
            // for it.
            textViewMotherTongue.setText(jsonObject.getJSONObject("data").getString("profilecat"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(mView);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows the widest summary: twelve fields from the stored "data" object, two of them joined
     * from two keys each.
     */
    private void readBasicInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Basic Information of User");
        builder.setIcon(R.drawable.appicon);
        View mView = getLayoutInflater().inflate(R.layout.basic_information_user_details, null);
        TextView textViewAgeDetails = mView.findViewById(R.id.textViewAgeDetails);
        TextView textViewHeight = mView.findViewById(R.id.textViewHeight);
        TextView textViewGender = mView.findViewById(R.id.textViewGender);
        TextView textViewMotherTongue = mView.findViewById(R.id.textViewMotherTongue);
        TextView textViewReligion = mView.findViewById(R.id.textViewReligion);
        TextView textViewCaste = mView.findViewById(R.id.textViewCaste);
        TextView textViewMarriedSatus = mView.findViewById(R.id.textViewMarriedSatus);
        TextView textViewEducation = mView.findViewById(R.id.textViewEducation);
        TextView textViewOccupation = mView.findViewById(R.id.textViewOccupation);
        TextView textViewLocation = mView.findViewById(R.id.textViewLocation);
        TextView textViewIncome = mView.findViewById(R.id.textViewIncome);
        TextView textViewPostedBy = mView.findViewById(R.id.textViewPostedBy);

        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            JSONObject data = jsonObject.getJSONObject("data");
            textViewAgeDetails.setText(data.getString("age"));
            textViewHeight.setText(jsonObject.getJSONObject("data").getString("height"));
            textViewGender.setText(jsonObject.getJSONObject("data").getString("gender"));
            textViewMotherTongue.setText(jsonObject.getJSONObject("data").getString("profilecat"));
            textViewReligion.setText(jsonObject.getJSONObject("data").getString("religion"));
            textViewCaste.setText(jsonObject.getJSONObject("data").getString("caste"));
            textViewMarriedSatus.setText(jsonObject.getJSONObject("data").getString("maritalstatus"));
            textViewEducation.setText(jsonObject.getJSONObject("data").getString("eduqua"));
            textViewOccupation.setText(jsonObject.getJSONObject("data").getString("occupation"));

            // Example: state "S" and residingcountry "C" give "S, C".
            String location = jsonObject.getJSONObject("data").getString("state") + ", " + jsonObject.getJSONObject("data").getString("residingcountry");
            textViewLocation.setText(location);

            // Example: currency "INR" and salary "500000" give "INR. 500000".
            String income = jsonObject.getJSONObject("data").getString("currency") + ". " + jsonObject.getJSONObject("data").getString("salary");
            textViewIncome.setText(income);
            textViewPostedBy.setText(jsonObject.getJSONObject("data").getString("createdby"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        builder.setView(mView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Partner dialogs first check the "partnerdetails" marker and show a toast instead of a dialog
     * when it is the literal "Not provided.". Here the try wraps show() too, so a missing key
     * means no dialog and no message.
     */
    private void readPartnerLifeStyle() {
        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            // The same marker comparison as readUserInformation, so the partner buttons agree with
            // whether the partner summary was shown.
            if (!jsonObject.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Lifestyle and Attributes");
                builder.setIcon(R.drawable.appicon);
                View mView = getLayoutInflater().inflate(R.layout.lifestyle_attributs_partner_details, null);
                TextView textViewPartnerDiet = mView.findViewById(R.id.textViewDietPartner);

                TextView textViewPartnerPhysicalStatus = mView.findViewById(R.id.textViewPhysicalStatusPartner);
                TextView textViewPartnerHeight = mView.findViewById(R.id.textViewHeightPartner);

                textViewPartnerDiet.setText(jsonObject.getJSONObject("partnerdetails").getString("food"));
                textViewPartnerPhysicalStatus.setText(jsonObject.getJSONObject("partnerdetails").getString("physicalstatus"));
                textViewPartnerHeight.setText(jsonObject.getJSONObject("partnerdetails").getString("height"));
                builder.setView(mView);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                // This message differs from the "Still No Information" used by the other partner
                // and family dialogs.
                Toast.makeText(SearchProfileActivity.this, "Information Not Provided", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as readPartnerLifeStyle, reading religion, caste and mothertongue from
     * partnerdetails.
     */
    private void readPartnerReligion() {
        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            if (!jsonObject.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Religion & Ethnicity");
                builder.setIcon(R.drawable.appicon);
                View mView = getLayoutInflater().inflate(R.layout.religion_ethnicity_partner_details, null);
                TextView textViewPartnerReligion = mView.findViewById(R.id.textViewReligionPartner);
                TextView textViewPartnerCaste = mView.findViewById(R.id.textViewCastePartner);
                TextView textViewPartnerMotherTongue = mView.findViewById(R.id.textViewMotherTonguePartner);

                textViewPartnerReligion.setText(jsonObject.getJSONObject("partnerdetails").getString("religion"));
                textViewPartnerCaste.setText(jsonObject.getJSONObject("partnerdetails").getString("caste"));
                textViewPartnerMotherTongue.setText(jsonObject.getJSONObject("partnerdetails").getString("mothertongue"));

                builder.setView(mView);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(SearchProfileActivity.this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern again, for the partner's eduqua, occupation and emptype.
     */
    private void readPartnerEducation() {
        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            if (!jsonObject.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Education and Occupation");
                builder.setIcon(R.drawable.appicon);
                View mView = getLayoutInflater().inflate(R.layout.education_occupation_partner_details, null);
                TextView textViewQualificationPartner = mView.findViewById(R.id.textViewQualificationPartner);
                TextView textViewOccupationPartner = mView.findViewById(R.id.textViewOccupationPartner);
                TextView textViewEmplyeeTypePartner = mView.findViewById(R.id.emplyeeTypePartner);

                textViewQualificationPartner.setText(jsonObject.getJSONObject("partnerdetails").getString("eduqua"));
                textViewOccupationPartner.setText(jsonObject.getJSONObject("partnerdetails").getString("occupation"));
                textViewEmplyeeTypePartner.setText(jsonObject.getJSONObject("partnerdetails").getString("emptype"));
                builder.setView(mView);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(SearchProfileActivity.this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern, showing the partner's age, height, marital status and location fields.
     */
    private void readPartnerBasicDetails() {
        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            if (!jsonObject.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Partner Details");
                builder.setIcon(R.drawable.appicon);
                View mView = getLayoutInflater().inflate(R.layout.basic_information_partner_details, null);
                TextView textViewPartnerAge = mView.findViewById(R.id.textViewPartnerAge);
                TextView textViewPartnerHeight = mView.findViewById(R.id.textViewPartnerHeight);
                TextView textViewPartnerMaritalSatus = mView.findViewById(R.id.textViewPartnerMaritalSatus);
                TextView textViewPartnerCountry = mView.findViewById(R.id.textViewPartnerCountry);
                TextView textViewPartnerState = mView.findViewById(R.id.textViewPartnerState);
                TextView textViewPartnerCity = mView.findViewById(R.id.textViewPartnerCity);

                textViewPartnerAge.setText(jsonObject.getJSONObject("partnerdetails").getString("age"));
                textViewPartnerHeight.setText(jsonObject.getJSONObject("partnerdetails").getString("height"));
                textViewPartnerMaritalSatus.setText(jsonObject.getJSONObject("partnerdetails").getString("maritalstatus"));
                textViewPartnerCountry.setText(jsonObject.getJSONObject("partnerdetails").getString("residingcountry"));
                textViewPartnerState.setText(jsonObject.getJSONObject("partnerdetails").getString("state"));
                textViewPartnerCity.setText(jsonObject.getJSONObject("partnerdetails").getString("city"));

                builder.setView(mView);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(SearchProfileActivity.this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the "familydetails" marker in the same way as the partner dialogs, then shows nine
     * family fields. A missing key cancels the whole dialog.
     */
    private void readFamilyDetails() {
        try {
            JSONObject jsonObject = SalamShaadiStorageClass.getObject();
            if (!jsonObject.getString("familydetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Family Details");
                builder.setIcon(R.drawable.appicon);
                View mView = getLayoutInflater().inflate(R.layout.family_details_user_details, null);
                TextView textViewFamilyValue = mView.findViewById(R.id.textViewFamilyValue);
                TextView textViewFamilyType = mView.findViewById(R.id.textViewFamilyType);
                TextView textViewFathersName = mView.findViewById(R.id.textViewFathersName);

                TextView textViewFAthersOccupation = mView.findViewById(R.id.textViewFAthersOccupation);
                TextView textViewMothersOccupation = mView.findViewById(R.id.textViewMothersOccupation);
                TextView textViewBrothers = mView.findViewById(R.id.textViewBrothers);
                TextView textViewSisters = mView.findViewById(R.id.textViewSisters);
                TextView textViewBrothersMarried = mView.findViewById(R.id.textViewBrothersMarried);
                TextView textViewSistersMarried = mView.findViewById(R.id.textViewSistersMarried);

                textViewFamilyValue.setText(jsonObject.getJSONObject("familydetails").getString("value"));
                textViewFamilyType.setText(jsonObject.getJSONObject("familydetails").getString("type"));
                textViewFathersName.setText(jsonObject.getJSONObject("familydetails").getString("fname"));
                textViewFAthersOccupation.setText(jsonObject.getJSONObject("familydetails").getString("foccupation"));
                textViewMothersOccupation.setText(jsonObject.getJSONObject("familydetails").getString("moccupation"));
                textViewBrothers.setText(jsonObject.getJSONObject("familydetails").getString("noofbro"));
                textViewSisters.setText(jsonObject.getJSONObject("familydetails").getString("noofsis"));
                textViewBrothersMarried.setText(jsonObject.getJSONObject("familydetails").getString("bromarried"));
                textViewSistersMarried.setText(jsonObject.getJSONObject("familydetails").getString("sismarried"));

                builder.setView(mView);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(SearchProfileActivity.this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called first when the screen starts and again after each invalidateOptionsMenu in onResume,
     * so the visible items follow the current login state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_registration, menu);

        final SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        // Reads preferences directly instead of the session field, because this can run before
        // onCreate has set it.
        String session = sharedPreferences.getString("session", "session");

        if (!session.equals("session")) {
            // Registration and My Account are never visible together; which one shows depends only
            // on whether a real token is stored.
            menu.findItem(R.id.action_registration).setVisible(false);
            menu.findItem(R.id.action_MyAccount).setVisible(true);
        } else {
            menu.findItem(R.id.action_registration).setVisible(true);
            menu.findItem(R.id.action_MyAccount).setVisible(false);
        }

        // The search action is always hidden because this screen has its own search field.
        menu.findItem(R.id.action_Search).setVisible(false);

        return true;
    }

    /**
     * Registration is reported as handled straight away. My Account and Up fall through to the
     * superclass after their own action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //get ID of item
        int id = item.getItemId();

        switch (id) {
            case R.id.action_registration:
                startActivity(new Intent(this, LoginActivity.class));
                return true;
            case R.id.action_MyAccount:
                startActivity(new Intent(this, MyAccountDisplayActivity.class));
                break;
            case android.R.id.home:
                // Up behaves exactly like the system Back button, closing this screen instead of
                // navigating to a parent.
                super.onBackPressed();
                break;
        }

        // Reached for every item except registration, which returns early.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu and re-reads the session, so a login done in LoginActivity switches
        // Registration to My Account and unlocks the contact details on return. The contact
        // button label is set only in onCreate and is not refreshed here.
        session = getSharedPreferences("UserDetails", MODE_PRIVATE).getString("session", "session");
        invalidateOptionsMenu();
    }
}
