/*
 * Shows one member's profile fetched from a POST endpoint and lets the viewer step to the previous
 * or next profile, open detail dialogs, see contact details, manage favourites, browse a photo
 * gallery and share the profile. The profile keys (profile id, internal id, gender) and the last
 * server response live in the static SalamShaadiStorageClass. readUserInformation refreshes them,
 * and the navigation buttons, detail dialogs and share link all read them afterwards. A launch
 * link can supply those keys and, when no one is logged in, a session that is saved only after the
 * server confirms it. Login state is the "session" string in the UserDetails preferences, where
 * the literal "session" means nobody is logged in; it decides button text, menu items and request
 * parameters.
 */
package com.lordabex.salamshadi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most view fields are injected by ButterKnife.bind in onCreate, so they are null until that call;
 * joinWhatsapp is the one button looked up by hand with findViewById.
 */
public class ProfileDisplayDetailActivity extends AppCompatActivity {
    @BindView(R.id.imageViewUserProfile)
    ImageView imageViewUserProfile;
    @BindView(R.id.butnNextProfile)
    Button butnNextProfile;
    @BindView(R.id.butnPreviousProfile)
    Button butnPreviousProfile;
    @BindView(R.id.scrollRefileLayout)
    ScrollView scrollRefileLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Copy of the saved session token, or the literal "session" when no one is logged in. It is
     * set in onCreate, onResume and after a successful link login. It is sent with profile and
     * favourite requests and decides which menu items appear.
     */
    String session;
    @SuppressLint("SetTextI18n")
    @BindView(R.id.textViewUserProfileVerified)
    TextView textViewUserProfileVerified;
    @BindView(R.id.textViewUserProfileName)
    TextView textViewUserProfileName;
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
    @BindView(R.id.textViewAboutUser)
    TextView textViewAboutUser;
    @BindView(R.id.textViewAboutMeTitle)
    TextView textViewAboutMeTitle;
    @BindView(R.id.butnViewContactDetails)
    Button butnViewContactDetails;
    @BindView(R.id.textViewPartnerDetailInfo)
    TextView textViewPartnerDetailInfo;
    @BindView(R.id.textViewPartnerDetails)
    TextView textViewPartnerDetails;
    @BindView(R.id.callpro)
    Button callPro;
    /**
     * Value of favlist from the last successful profile load; 0 shows the add-to-favourites menu
     * item, and any other value shows the remove item instead.
     */
    int favorite = 0;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;
    @BindView(R.id.imageViewTouch)
    ImageViewTouch imageViewTouch;
    @BindView(R.id.imageSlideRecycler)
    RecyclerView imageSlideRecycler;
    @BindView(R.id.progressBarTouch)
    ProgressBar progressBarTouch;
    @BindView(R.id.servicesImage)
    ImageView servicesImage;
    private Button joinWhatsapp;
    /**
     * Request code passed to requestPermissions by the share button and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    @BindView(R.id.butnShareProfile)
    Button butnShareProfile;
    /**
     * Data URI of the launching intent; it is non-null only when the activity is opened through a
     * link, whose query parameters then choose the profile to show.
     */
    Uri datas = null;
    Uri imageUri;
    /**
     * Last link built by createDynamicLink; shareImage appends its URI to the share text, so it
     * must be set before sharing.
     */
    DynamicLink dynamicLink;
    /**
     * Profile photo as Glide delivered it; it stays null until the first photo finishes loading,
     * and shareImage refuses to share while it is null.
     */
    Drawable drawableRes;
    String sharinglink = "";
    /**
     * Age string of the loaded profile, kept so the share text can include it without reparsing
     * the stored response.
     */
    String age = "";

    //====================================================main part===================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_display_detail);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the layout that was just inflated.
        ButterKnife.bind(this);
        // The up arrow shown here is handled as android.R.id.home in onOptionsItemSelected, which
        // goes back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        joinWhatsapp = findViewById(R.id.joinWhatsapp);

        //fetching the session for checking it is null or not
        session = getSharedPreferences("UserDetails", MODE_PRIVATE).getString("session", "session");


        Intent intent = getIntent();
        // getData is null for an ordinary start from inside the app; in that case the profile keys
        // already held in SalamShaadiStorageClass are used as they are.
        datas = intent.getData();

        if (datas != null) {
            // The link's keys overwrite the stored ones; Uri.getQueryParameter returns null for a
            // parameter the link lacks, so a missing one is stored as null.
            SalamShaadiStorageClass.setProfileId(datas.getQueryParameter("profileid"));
            SalamShaadiStorageClass.setIdProfile(datas.getQueryParameter("id"));
            SalamShaadiStorageClass.setGenderDetails(datas.getQueryParameter("gender"));
            // Only a logged-out viewer following a link that carries a session triggers this
            // login; a viewer who is already logged in keeps their own session, and the link's
            // session is ignored.
            if (session.equals("session") && datas.getQueryParameter("session") != null) {
                // The link's session is kept only once the server answers for it, and the member's
                // details are taken from that answer, not from the link.
                String linkSession = datas.getQueryParameter("session");
                // Posts mname=userprofile with the link's session, built in getParams below, to
                // ask the server whose session it is.
                StringRequest linkLogin = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
                    try {
                        JSONObject member = new JSONObject(response);
                        // Any status other than success, a parse error or a network error leaves
                        // the viewer logged out, with nothing written to preferences.
                        if (member.getString("status").equals("success")) {
                            JSONObject data = member.getJSONObject("data");
                            @SuppressLint({"CommitPrefEdits", "CommitPrefEdits"}) SharedPreferences.Editor editor_email =
                                    getSharedPreferences("UserDetails", MODE_PRIVATE).edit();

                            // The data object supplies email, name, mobile and gender, which are
                            // stored in UserDetails together with the confirmed session.
                            editor_email.putString("email", data.getString("emailid"));
                            editor_email.putString("name", data.getString("name"));
                            editor_email.putString("mobile", data.getString("mobile"));
                            editor_email.putString("gender", data.getString("gender"));
                            editor_email.putString("session", linkSession);
                            // apply updates the in-memory preferences at once, so the contact
                            // button's preference check sees the new session right away even
                            // though the disk write happens later.
                            editor_email.apply();
                            // Updating the field as well keeps the menu, favourite requests and
                            // later profile loads in step with the saved preference without
                            // waiting for onResume.
                            session = linkSession;
                            butnViewContactDetails.setText("Get Contact Details");
                            Toast.makeText(this, "You have successfully login as " + linkSession, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("mname", "userprofile");
                        params.put("session", linkSession);
                        return params;
                    }
                };
                // The request is only queued here; the profile load that follows does not wait for
                // this answer.
                Volley.newRequestQueue(this).add(linkLogin);
            }
        }
        //method to read the user's information
        readUserInformation();
        //checking the session
        if (session.equals("session")) {
            // The link login answers asynchronously on the main thread after onCreate returns, so
            // this text reflects the session before that answer; the response handler switches it
            // to the logged-in text later.
            butnViewContactDetails.setText("Login to Get Contact Details");
        } else {
            butnViewContactDetails.setText("Get Contact Details");
        }

        //click listeners
        butnPreviousProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reads the previous-profile ids from the last stored response. If prevprofile
                    // or its keys are missing, the JSONException is logged and nothing changes on
                    // screen.
                    JSONObject object = SalamShaadiStorageClass.getObject();

                    // Both ids are swapped before reloading, because readUserInformation builds
                    // its request from the id and profileid held in the storage class.
                    SalamShaadiStorageClass.setIdProfile(object.getJSONObject("prevprofile").getString("previd"));
                    SalamShaadiStorageClass.setProfileId(object.getJSONObject("prevprofile").getString("prevprofileid"));
                    // Hiding the content and the navigation row until the new answer arrives keeps
                    // the old profile from showing under the new ids; the success path of
                    // readUserInformation makes them visible again.
                    scrollRefileLayout.setVisibility(View.GONE);
                    // Resetting the scroll makes the next profile open at its top instead of where
                    // the previous one was left.
                    scrollRefileLayout.scrollTo(0, 0);
                    linearLayout.setVisibility(View.GONE);
                    readUserInformation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        butnNextProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject object = SalamShaadiStorageClass.getObject();
                    // Mirrors the previous-profile handler, using the nextprofile object's nextid
                    // and nextprofileid from the stored response.
                    SalamShaadiStorageClass.setIdProfile(object.getJSONObject("nextprofile").getString("nextid"));
                    SalamShaadiStorageClass.setProfileId(object.getJSONObject("nextprofile").getString("nextprofileid"));
                    scrollRefileLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    scrollRefileLayout.scrollTo(0, 0);
                    readUserInformation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //get contact details clicked
        butnViewContactDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //we will get session here to check weather user is logged in or not
                SharedPreferences preferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
                // Checks the stored session directly; when only the literal default "session" is
                // found, the viewer is sent to log in and no request is made for contact details.
                if (preferences.getString("session", "session").equals("session")) {
                    askToLogInForContactDetails();
                } else {
                    showContactDetails();
                }

            }
        });
        callPro.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // open the dialer with the support number
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91 5550 100 200"));
                // ACTION_DIAL only fills in the dialer and leaves the call to the user, so no call
                // permission is needed.
                startActivity(i);
            }
        });
        callPro.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // open the dialer with the support number
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91 5550 100 200"));
                startActivity(i);
            }
        });
        joinWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the app is installed, its group link is fetched from the server and opened;
                // otherwise a toast is shown and the store page for the app is opened through a
                // market: URI.
                if (whatsAppInstalledOrNot()) {
                    readWatsappGrp();
                } else {
                    Toast.makeText(ProfileDisplayDetailActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }

            }
        });
        DynamicLink link = createDynamicLink();
        butnShareProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is rebuilt on each tap so it matches the profile now shown; a null
                // result means no internal id is stored, and the toast is shown instead of
                // sharing.
                if (createDynamicLink() != null) {
                    // Storage permission is asked first because shareImage writes the photo into
                    // the shared media store; the answer arrives in onRequestPermissionsResult,
                    // which calls shareImage when allowed.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ProfileDisplayDetailActivity.this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_WRITE_EXTERNAL_STORAGE);
                    } else {
                        shareImage();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Sharing link is not working. Please try again later.", Toast.LENGTH_LONG).show();
                    createDynamicLink();
                }
            }
        });

    }

    //=====================================================OnCreate Ends==============================


    private void shareImage() {
        String profileId, genderDetails;
        // Profile id and gender come from the storage class, so they describe whichever profile
        // was navigated to most recently.
        genderDetails = SalamShaadiStorageClass.getGenderDetails();
        profileId = SalamShaadiStorageClass.getProfileId();

        // The photo is shared with the text, so nothing is shared before it has loaded.
        if (drawableRes == null) {
            Toast.makeText(getApplicationContext(), "Please wait while the profile photo loads.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The photo becomes a bitmap so it can be inserted into MediaStore and shared through a
        // content URI.
        Bitmap bitmap = drawableToBitmap(drawableRes);
        imageUri = getImageUri(getApplicationContext(), bitmap);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
            // For profile id P1, gender F and age 27 the text reads "Profile ID: P1", "Gender: F",
            // "Age: 27" and the app line, each on its own line, then the link. The link comes from
            // the dynamicLink field that the share button has just set.
            intent.putExtra(Intent.EXTRA_TEXT, "Profile ID: " + profileId + "\n" +
                    "Gender: " + genderDetails + "\n" +
                    "Age: " + age + "\n" +
                    "Shared profile from Salam App.\n" +
                    dynamicLink.getUri());
            // The chooser lists every app that accepts the share; if none can handle it, the
            // ActivityNotFoundException below shows a toast.
            startActivity(Intent.createChooser(intent, "Share Image"));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No application found for share a link", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a long Firebase Dynamic Link locally, with no network call, wrapping a profile URL
     * that carries id, profileid and gender. These are the three parameters onCreate reads back
     * from a launching link, so opening a shared link shows the same profile. When no internal id
     * is stored it returns null and leaves the dynamicLink field unchanged; otherwise it also
     * stores the new link in that field.
     */
    private DynamicLink createDynamicLink() {
        DynamicLink dynamicLink1 = null;
        if (!SalamShaadiStorageClass.getIdProfile().equals("")) {
            String id = SalamShaadiStorageClass.getIdProfile();
            // String.valueOf turns a null value into the text "null", so a missing profile id or
            // gender still yields a link, carrying that text.
            String profileId = String.valueOf(SalamShaadiStorageClass.getProfileId());
            String npgender = String.valueOf(SalamShaadiStorageClass.getGenderDetails());
            Log.e("hmmm Value 1: id", id);
            Log.e("hmmm Value 2: profileId", profileId);
            Log.e("hmmm Value 3: npgender", npgender);

            String link = "https://www.matrimony.example/profile?id=" + id + "&profileid=" + profileId + "&gender=" + npgender;
            dynamicLink1 = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.lordabex.salamshadi")
                                    .setMinimumVersion(1)
                                    .build())
                    .buildDynamicLink();
            dynamicLink = dynamicLink1;
            return dynamicLink1;
        }

        return dynamicLink1;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which turns
     * the flag false; otherwise it stays true.
     */
    private boolean whatsAppInstalledOrNot() {
        PackageManager packageManager = getPackageManager();
        boolean installed;
        try {
            installed = true;
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    //=======================Method to read group======================
    public void readWatsappGrp() {
        // The module name travels in the URL query rather than in POST parameters, because this
        // request does not override getParams.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl() + "?mname=watsapp", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("success")) {
                        JSONArray array = object.getJSONArray("data");
                        // Only the grp value of the first data element is used; an empty data
                        // array ends in the JSONException catch and nothing opens.
                        String gropLink = array.getJSONObject(0).getString("grp");
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        // Set the group link as the data source.
                        intent.setData(Uri.parse(gropLink));
                        startActivity(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are dropped without a message, so a failed fetch leaves the tap with
            // no visible effect.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as it is; any other drawable is drawn at its
     * intrinsic width and height into a new ARGB_8888 bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting bounds to the whole canvas makes draw fill the new bitmap instead of using
        // whatever bounds the drawable had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * insertImage stores the bitmap in the shared image collection under the title "Title" and
     * returns its content URI as a string, parsed here for EXTRA_STREAM. Each share adds a new
     * entry.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    //method to read the user information
    private void readUserInformation() {
        // The dialog covers the screen from the moment the request is queued until either callback
        // dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading Data...", "", false);
        // Posts mname=profiles with the keys from getParams below. The answer holds data for this
        // profile, with prevprofile, nextprofile and partnerdetails at the top level.
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            progressDialog.dismiss();
            try {
                JSONObject object = new JSONObject(response);
                // The whole response is stored before the status is checked, so the detail dialogs
                // and the previous/next buttons always read the latest answer, even a failed one.
                SalamShaadiStorageClass.setObject(object);

                String status = object.getString("status");
                if (status.equals("success")) {
                    // Only a successful answer shows the content again after the navigation
                    // buttons hid it.
                    scrollRefileLayout.setVisibility(View.VISIBLE);


                    JSONObject object1 = object.getJSONObject("data");
                    // The spinner over the photo stays until Glide reports the image ready in
                    // onResourceReady below.
                    progressBar.setVisibility(View.VISIBLE);
                    // favlist chooses which favourite menu item shows; invalidateOptionsMenu makes
                    // onCreateOptionsMenu run again with the new value.
                    favorite = object1.getInt("favlist");
                    invalidateOptionsMenu();
                    //setting the data by parsing it from jason



                    //setting image to layout
                    Glide.with(ProfileDisplayDetailActivity.this)
                            .load(object1.getString("image"))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    // Returning false lets Glide carry on with its default failure
                                    // handling; the spinner is not hidden on this path.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    // The drawable is kept for sharing, and returning false lets
                                    // Glide still place it in the profile image view.
                                    drawableRes = resource;
                                    return false;
                                }
                            })
                            .into(imageViewUserProfile);
                    //click gallery
                    String profileName = object1.getString("profileid");
                    imageViewUserProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewImageGallary(profileName);
                        }
                    });
                    //Set the Profile ID
                    String profileid = object1.getString("profileid");
                    textViewUserProfileName.setText(profileid);

                    // Kept in the field for the share text.
                    age=object1.getString("age");

                    //Set marital status, gender and age
                    String heading = object1.getString("maritalstatus") + ", " + object1.getString("gender") + ", " +
                            object1.getString("age")+", ";
                    // Each piece ends with a separator so the status, height and location views
                    // read as one line. For example, maritalstatus Single, gender F and age 27
                    // give "Single, F, 27, ", followed by the height view's "5.4, " and then
                    // "City, Country. ".
                    textViewUserProfileStatus.setText(heading);

                    //Set height
                    String height = object1.getString("height")+", ";
                    textViewUserProfileHeight.setText(height);

                    //BAsic info of title
                    String title_baseInfo = "Basic Information of " + object1.getString("profileid");
                    textViewBasicInfo.setText(title_baseInfo);

                    //set the location
                    String location = object1.getString("city") + ", " + object1.getString("residingcountry")+". ";
                    textViewUserProfileLocation.setText(location);
                    //visibility of textViewUserProfileVerified
                    if (object1.getString("urgentprofile").equals("1")) {
                        textViewUserProfileVerified.setVisibility(View.VISIBLE);
                    } else {
                        textViewUserProfileVerified.setVisibility(View.GONE);
                    }


                    //check the gender and set the text accordingly
                    if (object1.getString("gender").equals("F")) {
                        textViewAboutMeTitle.setText("About Her");
                    } else {
                        textViewAboutMeTitle.setText("About Him");
                    }
                    //set about user info
                    textViewAboutUser.setText(Html.fromHtml(object1.getString("aboutme")));

//set next and previous for button click
                    JSONObject object2 = object.getJSONObject("prevprofile");
                    // An empty previd marks the first profile and disables its button. The
                    // navigation row is shown when either neighbour exists; with neither, it keeps
                    // its current visibility.
                    if (object2.getString("previd").equals("")) {
                        butnPreviousProfile.setEnabled(false);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        butnPreviousProfile.setEnabled(true);
                    }
                    JSONObject object3 = object.getJSONObject("nextprofile");
                    // An empty nextid marks the last profile and disables the next button, in the
                    // same way as for previd.
                    if (object3.getString("nextid").equals("")) {
                        butnNextProfile.setEnabled(false);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        butnNextProfile.setEnabled(true);
                    }

                    // The literal "Not provided." marks a profile without partner details;
                    // otherwise partnerdetails is read as an object, and its aboutpartner text is
                    // shown as HTML.
                    if (!object.getString("partnerdetails").equals("Not provided.")) {
                        textViewPartnerDetails.setVisibility(View.VISIBLE);
                        //setting partner details
                        textViewPartnerDetails.setText(Html.fromHtml(object.getJSONObject("partnerdetails").getString("aboutpartner")));
                    } else {
                        textViewPartnerDetails.setVisibility(View.GONE);
                    }


                }
                // Runs after any parse that did not throw, including a non-success status; a
                // JSONException partway through the parse skips it.
                checkVerifiedProfile();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // A failed request only closes the dialog and shows a toast; after navigation, the
            // content stays hidden until a later load succeeds.
            progressDialog.dismiss();
            Toast.makeText(ProfileDisplayDetailActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "profiles");

                // The internal id is sent only when known, so a profile reached by profileid alone
                // is still requested.
                if (!SalamShaadiStorageClass.getIdProfile().equals(""))
                    params.put("id", SalamShaadiStorageClass.getIdProfile());
                // profileid is always sent, even when it is null after a link that lacked it.
                params.put("profileid", SalamShaadiStorageClass.getProfileId());
                //use session as the shared preference and retrive from there
                if (session != null && !session.equals("session"))
                    params.put("session", session);

                // The gender key is always sent with the request, alongside the profile keys.
                params.put("npgender", SalamShaadiStorageClass.getGenderDetails());


                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);

    }

    private void checkVerifiedProfile() {
        // Asks whether the profile is verified, keyed by vpid set to the profile id. Success shows
        // the badge together with the membership text from data; any other status, a parse error
        // or a network error hides both.
        StringRequest verifiedProfileChecking = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {

            try {
                JSONObject jsonObject = new JSONObject(response);
                String responseMessage = jsonObject.getString("status");
                if (responseMessage.equals("success")) {
                    //display the verified badge
                    textViewUserProfileVerified.setVisibility(View.VISIBLE);
                    textViewUserProfileMembershipStatus.setVisibility(View.VISIBLE);
                    // data is read as a plain string and used directly as the membership label.
                    textViewUserProfileMembershipStatus.setText(jsonObject.getString("data"));
                } else {
                    //not a verified profile
                    //hide the badge
                    textViewUserProfileVerified.setVisibility(View.GONE);
                    textViewUserProfileMembershipStatus.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                textViewUserProfileVerified.setVisibility(View.GONE);
                textViewUserProfileMembershipStatus.setVisibility(View.GONE);
            }
        }, error -> {

            textViewUserProfileVerified.setVisibility(View.GONE);
            textViewUserProfileMembershipStatus.setVisibility(View.GONE);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "verifiedprofile");
                map.put("vpid", SalamShaadiStorageClass.getProfileId());
                return map;

            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(verifiedProfileChecking);
    }


    //================================for fetching contact details====================================================================
    public void showContactDetails() {
        // Contact details are never cached, so each tap sends a fresh request for the profile now
        // shown.
        dialogDisplayContactDetails();

    }

    public void askToLogInForContactDetails() {
        Toast.makeText(this, "Please Login to view Contact Details", Toast.LENGTH_LONG).show();
        // The login screen opens on top of this one; onResume reloads the session and rebuilds the
        // menu when the viewer comes back.
        startActivity(new Intent(ProfileDisplayDetailActivity.this, LoginActivity.class));
    }

    private void callMethod(String s) {
        // The number is placed in the dialer exactly as given, spaces included, and ACTION_DIAL
        // leaves placing the call to the user.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s)));
    }


    private void dialogDisplayContactDetails() {
        // Posts mname=contactdetails with the stored session and the profile id. A successful
        // answer's data array goes to displayDialog; any other status shows the server's message
        // in a toast.
        StringRequest requestServer = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //parsing the server response
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String responseData = jsonObject.getString("status");
                    if (responseData.equals("success")) {
                        //success message display the dailog with contact details
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        displayDialog(jsonArray);
                    } else {
                        //not a valid user show the toast message
                        Toast.makeText(ProfileDisplayDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ProfileDisplayDetailActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "contactdetails");
                // The session is read from preferences when the request is built; if no login is
                // saved, the literal "session" is sent.
                map.put("session", getSharedPreferences("UserDetails", MODE_PRIVATE).getString("session", "session"));
                map.put("vpid", SalamShaadiStorageClass.getProfileId());
                return map;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(requestServer);
    }

    private void displayDialog(JSONArray jsonArray) {
        // The layout is inflated without a parent because the AlertDialog hosts it through
        // setView.
        View view = getLayoutInflater().inflate(R.layout.layout_contact_details, null);
        TextView textViewDisplayName, textViewDisplayEmail;
        Button butnCallMobile, butnCallPhone;
        LinearLayout linearLayout;
        textViewDisplayName = view.findViewById(R.id.textViewDisplayName);
        textViewDisplayEmail = view.findViewById(R.id.textViewDisplayEmail);
        butnCallMobile = view.findViewById(R.id.butnCallMobile);
        butnCallPhone = view.findViewById(R.id.butnCallPhone);
        linearLayout = view.findViewById(R.id.layoutPhone);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Contact Details");
        builder.setIcon(R.drawable.appicon);

        try {
            // Only the first element of the data array is shown.
            JSONObject object = jsonArray.getJSONObject(0);
            String name = object.getString("name");
            textViewDisplayName.setText(name);

            textViewDisplayEmail.setText(object.getString("emailid"));

            // Country code and number are joined with a space, so code C and number N give "C N";
            // this string is both the button label and what the dialer receives.
            String mobile = object.getString("vcountrycode") + " " + object.getString("vmobile");
            butnCallMobile.setText(mobile);
            butnCallMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callMethod(mobile);
                }
            });
            //check the phone empty or not
            if (object.getString("vphone").isEmpty()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                butnCallPhone.setText(object.getString("vphone"));
                String phone = object.getString("vphone");
                butnCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMethod(phone);
                    }
                });
            }


        } catch (JSONException e) {
            // A missing key stops the filling at that field, but the dialog below is still shown
            // with whatever was set before it.
            e.printStackTrace();
        }


        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void viewImageGallary(String profileName) {
        // Fetches the gallery for the given profile id with mname=profilegallery; a successful
        // answer opens the full-screen overlay over the profile.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("success")) {
                        //parse the profile ahd load the image link to the viewPage
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        fullScreen.setVisibility(View.VISIBLE);
                        // GalleryView receives the data array together with the zoom view and its
                        // spinner.
                        imageSlideRecycler.setAdapter(new GalleryView(jsonArray, imageViewTouch,progressBarTouch));
                        progressBarTouch.setVisibility(View.VISIBLE);

                        Toast.makeText(ProfileDisplayDetailActivity.this, "Double Click to ZOOM Image", Toast.LENGTH_LONG).show();
                        // The first gallery image is loaded into the zoom view straight away. An
                        // empty array ends in the JSONException catch after the overlay is already
                        // showing.
                        Glide.with(ProfileDisplayDetailActivity.this)
                                .load(jsonArray.getJSONObject(0).getString("image"))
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

                    } else {
                        Toast.makeText(ProfileDisplayDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are dropped without a message, so nothing opens.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "profilegallery");
                params.put("profileid", profileName);

                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }

    /**
     * ButterKnife wires these ids to this method during bind in onCreate. Each case either opens a
     * dialog built from the stored response or closes the gallery overlay.
     */
    @OnClick({R.id.buttonLifeStyle, R.id.buttonPartnerLifeStyle, R.id.buttonPartnerReligionAndEthnic, R.id.buttonPartnerEducation,
            R.id.buttonPartnerBasicDetails, R.id.buttonFamilyDetails,
            R.id.buttonLocation, R.id.buttonEducationOccupation, R.id.buttonBasicInfo, R.id.buttonReligionEthnic
            ,R.id.fullScreenClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonLifeStyle:
                //show the dialog of livestyle and attributes
                readLifeStyle();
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
            case R.id.buttonPartnerBasicDetails:
                readPartnerBasicDetails();
                break;
            case R.id.buttonFamilyDetails:
                readFamilyDetails();
                break;
            case R.id.buttonLocation:
                readLocation();
                break;
            case R.id.buttonEducationOccupation:
                resdEducation();
                break;
            case R.id.buttonReligionEthnic:
                readreligion();
                break;
            case R.id.buttonBasicInfo:
                readBasicInfo();
                break;
            case R.id.fullScreenClose:
                // Closing only hides the overlay; the adapter and the loaded image remain until
                // the next gallery fetch replaces them.
                fullScreen.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Builds the dialog from the data object of the last stored response, so it describes the
     * profile currently loaded. A missing key stops the filling at that field, but the dialog
     * still opens.
     */
    private void readLifeStyle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Lifestyle and Attributes");
        builder.setIcon(R.drawable.appicon);

        View view = getLayoutInflater().inflate(R.layout.lifestyle_attributs_user_details, null);
        TextView textViewDiet, textViewComplexion, textViewBodyType, textViewPhysicalStatus, textViewHeight, textViewWeight;
        textViewDiet = view.findViewById(R.id.textViewDiet);
        textViewComplexion = view.findViewById(R.id.textViewComplexion);
        textViewBodyType = view.findViewById(R.id.textViewBodyType);
        textViewPhysicalStatus = view.findViewById(R.id.textViewPhysicalStatus);
        textViewHeight = view.findViewById(R.id.textViewHeight);
        textViewWeight = view.findViewById(R.id.textViewWieght);

        //get the data from the stored profile
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            //user object
            textViewDiet.setText(object.getJSONObject("data").getString("food"));
            textViewComplexion.setText(object.getJSONObject("data").getString("complexion"));
            textViewBodyType.setText(object.getJSONObject("data").getString("bodytype"));
            textViewPhysicalStatus.setText(object.getJSONObject("data").getString("physicalstatus"));
            textViewHeight.setText(object.getJSONObject("data").getString("height"));
            textViewWeight.setText(object.getJSONObject("data").getString("weight"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        //showing alertDialogBar
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Same pattern as readLifeStyle: citizenship, country, state and city come from the stored
     * data object, and the dialog opens even if a key is missing.
     */
    private void readLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Location");
        builder.setIcon(R.drawable.appicon);

        View view = getLayoutInflater().inflate(R.layout.location_user_details, null);
        TextView textViewCitizenship, textViewCountry, textViewState, textViewCity;
        textViewCitizenship = view.findViewById(R.id.textViewCitizenship);
        textViewCountry = view.findViewById(R.id.textViewCountry);
        textViewState = view.findViewById(R.id.textViewState);
        textViewCity = view.findViewById(R.id.textViewCity);

        //getting from the stored profile
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            textViewCitizenship.setText(object.getJSONObject("data").getString("citizenship"));
            textViewCountry.setText(object.getJSONObject("data").getString("residingcountry"));
            textViewState.setText(object.getJSONObject("data").getString("state"));
            textViewCity.setText(object.getJSONObject("data").getString("city"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        //showing alertDialogBar
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Same pattern for education and occupation; the salary fills the income row as sent, without
     * the currency that readBasicInfo adds.
     */
    private void resdEducation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Education and Occupation");
        builder.setIcon(R.drawable.appicon);

        View view = getLayoutInflater().inflate(R.layout.education_occupation_user_details, null);
        TextView textViewQualification, textViewOccupation, textViewEmployeType, textViewAnnualIncome;
        textViewQualification = view.findViewById(R.id.textViewQualification);
        textViewOccupation = view.findViewById(R.id.textViewOccupation);
        textViewEmployeType = view.findViewById(R.id.emplyeeType);
        textViewAnnualIncome = view.findViewById(R.id.textViewAnnualIncome);

        //getting from the stored profile
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            textViewQualification.setText(object.getJSONObject("data").getString("eduqua"));
            textViewOccupation.setText(object.getJSONObject("data").getString("occupation"));
            textViewEmployeType.setText(object.getJSONObject("data").getString("emptype"));
            textViewAnnualIncome.setText(object.getJSONObject("data").getString("salary"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //showing alertDialogBar
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same pattern for religion. The mother tongue row is filled from the profilecat key, the same
     * key readBasicInfo uses for that row.
     */
    private void readreligion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Religion & Ethnicity");
        builder.setIcon(R.drawable.appicon);

        View view = getLayoutInflater().inflate(R.layout.religion_ethnicity_user_details, null);
        TextView textViewReligionDetails, textViewCaste, textViewMotherTonuge;
        textViewReligionDetails = view.findViewById(R.id.textViewReligionDetails);
        textViewCaste = view.findViewById(R.id.textViewCAste);
        textViewMotherTonuge = view.findViewById(R.id.textViewMotherTongue);


        //getting from the stored profile
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            textViewReligionDetails.setText(object.getJSONObject("data").getString("religion"));
            textViewCaste.setText(object.getJSONObject("data").getString("caste"));
            textViewMotherTonuge.setText(object.getJSONObject("data").getString("profilecat"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        //showing alertDialogBar
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same pattern, filling twelve rows of the basic information layout from the stored data
     * object.
     */
    private void readBasicInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Basic Information of User");
        builder.setIcon(R.drawable.appicon);

        View view = getLayoutInflater().inflate(R.layout.basic_information_user_details, null);
        TextView textViewAge, textViewHeight, textViewGender,
                textViewMotherTongue, textViewReligon, textViewCaste, textViewMaritalStatus,
                textViewEducation, textViewOccupation, textViewLocation, textViewIncome, textViewPostedBY;
        textViewAge = view.findViewById(R.id.textViewAgeDetails);
        textViewHeight = view.findViewById(R.id.textViewHeight);
        textViewGender = view.findViewById(R.id.textViewGender);
        textViewMotherTongue = view.findViewById(R.id.textViewMotherTongue);
        textViewReligon = view.findViewById(R.id.textViewReligion);
        textViewCaste = view.findViewById(R.id.textViewCaste);
        textViewMaritalStatus = view.findViewById(R.id.textViewMarriedSatus);
        textViewEducation = view.findViewById(R.id.textViewEducation);
        textViewOccupation = view.findViewById(R.id.textViewOccupation);
        textViewLocation = view.findViewById(R.id.textViewLocation);
        textViewIncome = view.findViewById(R.id.textViewIncome);
        textViewPostedBY = view.findViewById(R.id.textViewPostedBy);

        //get data from the stored profile
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            JSONObject object1 = object.getJSONObject("data");
            textViewAge.setText(object1.getString("age"));
            textViewHeight.setText(object.getJSONObject("data").getString("height"));
            textViewGender.setText(object.getJSONObject("data").getString("gender"));
            textViewMotherTongue.setText(object.getJSONObject("data").getString("profilecat"));
            textViewReligon.setText(object.getJSONObject("data").getString("religion"));
            textViewCaste.setText(object.getJSONObject("data").getString("caste"));
            textViewMaritalStatus.setText(object.getJSONObject("data").getString("maritalstatus"));
            textViewEducation.setText(object.getJSONObject("data").getString("eduqua"));
            textViewOccupation.setText(object.getJSONObject("data").getString("occupation"));
            // Location joins state and country with a comma, for example state S and country C
            // give "S, C".
            textViewLocation.setText(object.getJSONObject("data").getString("state") + ", " + object.getJSONObject("data").getString("residingcountry"));
            // Income is the currency, a dot and a space, then the salary, for example currency INR
            // and salary 500000 give "INR. 500000".
            textViewIncome.setText(object.getJSONObject("data").getString("currency") + ". " + object.getJSONObject("data").getString("salary"));
            textViewPostedBY.setText(object.getJSONObject("data").getString("createdby"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //showing alertDialogBar
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Partner dialogs open only when partnerdetails is not the "Not provided." marker, and a toast
     * is shown otherwise. Here a missing key throws before show, so the dialog does not appear at
     * all.
     */
    private void readPartnerLifeStyle() {
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            if (!object.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Lifestyle and Attributes");
                builder.setIcon(R.drawable.appicon);

                View view = getLayoutInflater().inflate(R.layout.lifestyle_attributs_partner_details, null);
                TextView textViewDiet, textViewPhysicalStatus, textViewHeight;
                textViewDiet = view.findViewById(R.id.textViewDietPartner);
                textViewPhysicalStatus = view.findViewById(R.id.textViewPhysicalStatusPartner);
                textViewHeight = view.findViewById(R.id.textViewHeightPartner);


                textViewDiet.setText(object.getJSONObject("partnerdetails").getString("food"));
                textViewPhysicalStatus.setText(object.getJSONObject("partnerdetails").getString("physicalstatus"));
                textViewHeight.setText(object.getJSONObject("partnerdetails").getString("height"));

                //showing alertDialogBar
                builder.setView(view);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Information Not Provided", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same partner pattern for religion, caste and mother tongue, read from the stored
     * partnerdetails object.
     */
    private void readPartnerReligion() {
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            if (!object.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Religion & Ethnicity");
                builder.setIcon(R.drawable.appicon);

                View view = getLayoutInflater().inflate(R.layout.religion_ethnicity_partner_details, null);
                TextView textViewPartnarReligon, textViewPartnerCaste, textViewPartnerMotherToungue;
                textViewPartnarReligon = view.findViewById(R.id.textViewReligionPartner);
                textViewPartnerCaste = view.findViewById(R.id.textViewCastePartner);
                textViewPartnerMotherToungue = view.findViewById(R.id.textViewMotherTonguePartner);

                //setting partner details religon
                textViewPartnarReligon.setText(object.getJSONObject("partnerdetails").getString("religion"));
                textViewPartnerCaste.setText(object.getJSONObject("partnerdetails").getString("caste"));
                textViewPartnerMotherToungue.setText(object.getJSONObject("partnerdetails").getString("mothertongue"));
                //showing alertDialogBar
                builder.setView(view);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same partner pattern for qualification, occupation and employment type.
     */
    private void readPartnerEducation() {
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            if (!object.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Education and Occupation");
                builder.setIcon(R.drawable.appicon);

                View view = getLayoutInflater().inflate(R.layout.education_occupation_partner_details, null);
                TextView textViewQualification, textViewOccupation, textViewEmployeeType;
                textViewQualification = view.findViewById(R.id.textViewQualificationPartner);
                textViewOccupation = view.findViewById(R.id.textViewOccupationPartner);
                textViewEmployeeType = view.findViewById(R.id.emplyeeTypePartner);

                //setting partner details education
                textViewQualification.setText(object.getJSONObject("partnerdetails").getString("eduqua"));
                textViewOccupation.setText(object.getJSONObject("partnerdetails").getString("occupation"));
                textViewEmployeeType.setText(object.getJSONObject("partnerdetails").getString("emptype"));
                //showing alertDialogBar
                builder.setView(view);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same partner pattern for age, height, marital status and the three location fields.
     */
    private void readPartnerBasicDetails() {
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            if (!object.getString("partnerdetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Partner Details");
                builder.setIcon(R.drawable.appicon);

                View view = getLayoutInflater().inflate(R.layout.basic_information_partner_details, null);
                TextView textViewPartnerAge, textViewPartnerHeight, textViewPartnerMaritalStatus, textViewPartnerLocationCountry,
                        textViewPartnerLocationState, textViewPartnerLocationCity;
                textViewPartnerAge = view.findViewById(R.id.textViewPartnerAge);
                textViewPartnerHeight = view.findViewById(R.id.textViewPartnerHeight);
                textViewPartnerMaritalStatus = view.findViewById(R.id.textViewPartnerMaritalSatus);
                textViewPartnerLocationCountry = view.findViewById(R.id.textViewPartnerCountry);
                textViewPartnerLocationState = view.findViewById(R.id.textViewPartnerState);
                textViewPartnerLocationCity = view.findViewById(R.id.textViewPartnerCity);

                textViewPartnerAge.setText(object.getJSONObject("partnerdetails").getString("age"));
                textViewPartnerHeight.setText(object.getJSONObject("partnerdetails").getString("height"));
                textViewPartnerMaritalStatus.setText(object.getJSONObject("partnerdetails").getString("maritalstatus"));
                textViewPartnerLocationCountry.setText(object.getJSONObject("partnerdetails").getString("residingcountry"));
                textViewPartnerLocationState.setText(object.getJSONObject("partnerdetails").getString("state"));
                textViewPartnerLocationCity.setText(object.getJSONObject("partnerdetails").getString("city"));
                //showing alertDialogBar
                builder.setView(view);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern, keyed on familydetails instead of partnerdetails, with its own "Not provided."
     * check.
     */
    private void readFamilyDetails() {
        try {
            JSONObject object = SalamShaadiStorageClass.getObject();
            if (!object.getString("familydetails").equals("Not provided.")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Family Details");
                builder.setIcon(R.drawable.appicon);

                View view = getLayoutInflater().inflate(R.layout.family_details_user_details, null);
                TextView textViewFamilyValue, textViewFamilyType, textViewFatherName, textViewFatherOccupation,
                        textViewMotherOccupation, textViewBrother, textViewSister, textViewBrotherMarried, textViewSisterMarried;
                textViewFamilyValue = view.findViewById(R.id.textViewFamilyValue);
                textViewFamilyType = view.findViewById(R.id.textViewFamilyType);
                textViewFatherName = view.findViewById(R.id.textViewFathersName);
                textViewFatherOccupation = view.findViewById(R.id.textViewFAthersOccupation);
                textViewMotherOccupation = view.findViewById(R.id.textViewMothersOccupation);
                textViewBrother = view.findViewById(R.id.textViewBrothers);
                textViewSister = view.findViewById(R.id.textViewSisters);
                textViewBrotherMarried = view.findViewById(R.id.textViewBrothersMarried);
                textViewSisterMarried = view.findViewById(R.id.textViewSistersMarried);


                textViewFamilyValue.setText(object.getJSONObject("familydetails").getString("value"));
                textViewFamilyType.setText(object.getJSONObject("familydetails").getString("type"));
                textViewFatherName.setText(object.getJSONObject("familydetails").getString("fname"));
                textViewFatherOccupation.setText(object.getJSONObject("familydetails").getString("foccupation"));
                textViewMotherOccupation.setText(object.getJSONObject("familydetails").getString("moccupation"));
                textViewBrother.setText(object.getJSONObject("familydetails").getString("noofbro"));
                textViewSister.setText(object.getJSONObject("familydetails").getString("noofsis"));
                textViewBrotherMarried.setText(object.getJSONObject("familydetails").getString("bromarried"));
                textViewSisterMarried.setText(object.getJSONObject("familydetails").getString("sismarried"));

                //showing alertDialogBar
                builder.setView(view);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Still No Information", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //================================MENU=======================================================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again on each invalidateOptionsMenu call, so the items follow the current session
        // field and favorite value.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // When logged in, the account item replaces the registration item; when logged out, the
        // reverse.
        if (!session.equals("session")) {
            //set the visibility of the MyAccount
            menu.findItem(R.id.action_registration).setVisible(false);
            menu.findItem(R.id.action_MyAccount).setVisible(true);
        } else {
            menu.findItem(R.id.action_registration).setVisible(true);
            menu.findItem(R.id.action_MyAccount).setVisible(false);
        }
        // favorite 0 offers adding; any other value offers removing, so only one favourite item is
        // visible at a time.
        if (favorite == 0) {
            menu.findItem(R.id.action_RemoveFavt).setVisible(false);
            menu.findItem(R.id.action_AddToFavt).setVisible(true);
        } else {
            menu.findItem(R.id.action_AddToFavt).setVisible(false);
            menu.findItem(R.id.action_RemoveFavt).setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back button.
            super.onBackPressed();
        } else
        if (item.getItemId() == R.id.action_registration) {
            //we can check only registration menu is present so we can
            //direct put Login Activity
            startActivity(new Intent(ProfileDisplayDetailActivity.this, LoginActivity.class));
            // Returns true so the super call below is skipped; the other branches fall through to
            // it.
            return true;
        } else
        if (item.getItemId() == R.id.action_AddToFavt) {
            // Adding needs a login; the check uses the session field, which onResume keeps
            // current.
            if (session.equals("session")) {
                Toast.makeText(this, "Please Login First to Continue", Toast.LENGTH_SHORT).show();
            } else {
                methodAddToFavt();
            }

        } else
        if (item.getItemId() == R.id.action_RemoveFavt) {
            methodRemoveFavt();
        } else
        if (item.getItemId() == R.id.action_MyAccount) {
           startActivity(new Intent(ProfileDisplayDetailActivity.this, MyAccountDisplayActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private void methodRemoveFavt() {
        // Posts mname=deletefavrts with the session and profile id. Success reloads the profile so
        // favlist, and with it the menu, are refreshed; the server's message is shown whatever the
        // status, and network errors are dropped.
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            try {
                JSONObject object = new JSONObject(response);
                String status = object.getString("status");
                if (status.equals("success")) {
                    //refresh again the page
                    readUserInformation();
                }
                Toast.makeText(ProfileDisplayDetailActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "deletefavrts");
                params.put("session", session);
                params.put("profileid", SalamShaadiStorageClass.getProfileId());
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);

    }

    private void methodAddToFavt() {
        // Mirror of methodRemoveFavt using mname=addtofavrts; a successful answer reloads the
        // profile so the menu switches to the remove item.
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            try {
                JSONObject object = new JSONObject(response);
                String status = object.getString("status");
                if (status.equals("success")) {
                    //refresh again the page
                    readUserInformation();
                }
                Toast.makeText(ProfileDisplayDetailActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "addtofavrts");
                params.put("session", session);
                params.put("profileid", SalamShaadiStorageClass.getProfileId());
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the session here picks up a login or logout done in LoginActivity or
        // MyAccountDisplayActivity, and the menu is rebuilt to match.
        session = getSharedPreferences("UserDetails", MODE_PRIVATE).getString("session", "session");
        invalidateOptionsMenu();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The only request code handled is the storage request made by the share button.
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE:
                // Android 10 and later save the photo without this permission, which the manifest
                // asks for only up to Android 9; before that, a refusal leaves nothing to share.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    shareImage();

        }
    }
}
