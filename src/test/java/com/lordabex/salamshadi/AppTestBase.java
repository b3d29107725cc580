package com.lordabex.salamshadi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free port of
 * this machine; the app's base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static BackendServer backend;
    private static int nextUser = 1;

    @Before
    public void pointAppAtBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(0);
        }
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl());
        PaytmActivity.paymentUrl = backend.paymentUrl();
        // the host's part: Robolectric does not run FirebaseInitProvider
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context());
    }

    /** Points the app at an address of the backend stand-in that answers every request with 404. */
    static void backendFails() {
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl().replace("/api/", "/missing/"));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper, where Volley and Retrofit deliver, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity that the manifest names as the launcher, as the device would. */
    static MainActivity startApp() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return (MainActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that the given one asked for last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the spinner offers the text, then selects it as a tap would. */
    static void select(Activity activity, int id, String text) throws InterruptedException {
        select((Spinner) activity.findViewById(id), text);
    }

    static void select(Spinner spinner, String text) throws InterruptedException {
        waitFor(text + " in the list", () -> position(spinner, text) >= 0);
        spinner.setSelection(position(spinner, text));
        // a member's pause before the next field: the lists that this choice loads arrive
        long until = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static int position(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Test data: one request straight to the backend stand-in, form-encoded as the app sends. */
    static JSONObject api(String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl()).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** Test data: a member registered with the given fields over the defaults, logged in. */
    static String member(String... fields) throws Exception {
        String email = uniqueEmail();
        String[] defaults = {"mname", "registration", "email", email, "newpass", "pw", "name", "Member", "gender", "M", "age", "30",
                "marital", "Never Married", "caste", "Sunni", "mtongue", "Urdu", "height", "5ft 8in", "eduqua", "Bachelors",
                "occupation", "Salaried", "country", "1", "state", "1", "city", "1", "complexion", "Fair", "mobile", "9000000000",
                "code", "+91"};
        String[] all = java.util.Arrays.copyOf(defaults, defaults.length + fields.length);
        System.arraycopy(fields, 0, all, defaults.length, fields.length);
        api(all);
        return api("mname", "login", "email", email, "password", "pw").getJSONObject("data").getString("session");
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static String uniqueEmail() {
        return "member" + System.nanoTime() + "_" + (nextUser++) + "@example.com";
    }

    /** Logs in through LoginActivity, reached from the launcher's menu as a member would. */
    static void logIn(String email, String password) throws Exception {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_registration);
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.emailLogin, email);
        type(login, R.id.passwordLogin, password);
        login.findViewById(R.id.butnSignIN).performClick();
        waitFor("login", login::isFinishing);
    }
}
