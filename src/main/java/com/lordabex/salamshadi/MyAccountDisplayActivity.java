/*
 * onResume guards the screen: with no stored session it hands over to LoginActivity and finishes,
 * otherwise it shows the stored name and e-mail. Buttons wired in onCreate open the profile and
 * photo screens directly, push the favourites fragment into frameLayout, fetch the member's
 * profile before the completion form, or log out by resetting the session. The session string read
 * from "UserDetails" is the one LoginActivity wrote, and it is sent as the session field of the
 * profile request.
 */
package com.lordabex.salamshadi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lordabex.salamshadi.Fragments.MyFavoriteFragment;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The account hub of the logged-in member: view the profile, manage photos, complete the family
 * and partner details, my favourites and log out. Logged out, it opens LoginActivity instead.
 */
public class MyAccountDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_display);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.buttonManageProfile).setOnClickListener(view ->
                startActivity(new Intent(this, ViewAndUpdateProfileActivity.class)));
        findViewById(R.id.buttonManagePhotos).setOnClickListener(view ->
                startActivity(new Intent(this, ManagePhotosActivity.class)));
        findViewById(R.id.buttonCompleteProfile).setOnClickListener(view -> completeProfile());
        // Added to the back stack, so back removes the favourites fragment before it closes this
        // activity.
        findViewById(R.id.buttonMyFavorites).setOnClickListener(view ->
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, new MyFavoriteFragment()).addToBackStack(null).commit());
        findViewById(R.id.buttonLogout).setOnClickListener(view -> {
            // Only the session is reset to its logged-out value; the stored name, e-mail, mobile
            // and gender stay until the next login overwrites them.
            getSharedPreferences("UserDetails", MODE_PRIVATE).edit().putString("session", "session").apply();
            Toast.makeText(this, "You are logged out", Toast.LENGTH_SHORT).show();
            // After finish, MainActivity's onResume rebuilds its menu and shows log in again.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header reads name and e-mail from preferences: name "N" and e-mail "E" show as "N
        // (E)", and missing keys show as empty strings.
        SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", MODE_PRIVATE);
        // Runs after onCreate and on every return, so a member who is not logged in is sent to
        // LoginActivity. Finishing here means a later successful login returns to the screen below
        // rather than to this one.
        if (sharedPreferences.getString("session", "session").equals("session")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ((TextView) findViewById(R.id.textViewUserName)).setText(sharedPreferences.getString("name", "")
                + " (" + sharedPreferences.getString("email", "") + ")");
    }

    /**
     * MyAccountActivity picks its form from the stored profile, so the member's own profile is
     * loaded into SalamShaadiStorageClass before it starts.
     */
    private void completeProfile() {
        // Read at click time, so it is the session current when the button is pressed; onResume
        // has already checked that it is not the logged-out value.
        final String session = getSharedPreferences("UserDetails", MODE_PRIVATE).getString("session", "session");
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait while we proceed", false);
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            dialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("success")) {
                    // The whole answer is stored, status field included, not only a data part.
                    SalamShaadiStorageClass.setObject(jsonObject);
                    startActivity(new Intent(this, MyAccountActivity.class));
                } else {
                    Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> dialog.dismiss()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mname", "userprofile");
                map.put("session", session);
                return map;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
