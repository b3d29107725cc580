/*
 * signIn checks the two fields, shows a progress dialog, then posts mname "login" with the e-mail
 * and password to the backend address. On a "success" answer it writes five strings from data into
 * the "UserDetails" preferences and finishes, returning to the screen that opened it. MainActivity
 * then recomputes its menu from the stored session in onResume. A failure answer shows the
 * backend's message and keeps the screen open.
 */
package com.lordabex.salamshadi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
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

/**
 * Logs a member in with e-mail and password. The session and the member's details go to the
 * "UserDetails" preferences, where the other screens read them; "Register" opens
 * RegistrationActivity.
 */
public class LoginActivity extends AppCompatActivity {

    EditText emailLogin, passwordLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Shows the up arrow, which onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emailLogin = findViewById(R.id.emailLogin);
        passwordLogin = findViewById(R.id.passwordLogin);
        findViewById(R.id.butnSignIN).setOnClickListener(view -> signIn());
        findViewById(R.id.registerLayout).setOnClickListener(view ->
                startActivity(new Intent(this, RegistrationActivity.class)));
    }

    private void signIn() {
        // The e-mail is trimmed, but the password is sent exactly as typed, so spaces in it count.
        final String email = emailLogin.getText().toString().trim();
        final String password = passwordLogin.getText().toString();
        // A whitespace-only e-mail becomes empty after the trim and is rejected here, with no
        // request sent.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter your e-mail and password", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait while we log you in", false);
        StringRequest request = new StringRequest(Request.Method.POST, SalamShaadiStorageClass.getBaseUrl(), response -> {
            // Dismissed first, so the dialog closes even when parsing below throws.
            dialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Each getString runs before apply. If any of the five keys is missing, the
                    // JSONException skips apply and nothing is saved, leaving the previous session
                    // in place.
                    getSharedPreferences("UserDetails", MODE_PRIVATE).edit()
                            .putString("session", data.getString("session"))
                            .putString("email", data.getString("email"))
                            .putString("name", data.getString("name"))
                            .putString("mobile", data.getString("mobile"))
                            .putString("gender", data.getString("gender"))
                            .apply();
                    Toast.makeText(this, "You have successfully login as " + data.getString("name"), Toast.LENGTH_SHORT).show();
                    // Closes this screen and returns to the activity below it instead of starting
                    // a new one.
                    finish();
                } else {
                    Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> dialog.dismiss()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley sends this map as a URL-encoded POST body: the operation name plus the
                // two credentials.
                params.put("mname", "login");
                params.put("email", email);
                params.put("password", password);
                return params;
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
