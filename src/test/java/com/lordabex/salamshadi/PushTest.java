/*
 * Drives the push-message service the way the platform would, by wrapping a Bundle in a
 * RemoteMessage and calling onMessageReceived on a service that Robolectric has set up. It then
 * checks the notifications held by the shadowed NotificationManager and the intent each one would
 * send when tapped. Data messages carry their payload as one JSON string under "data".
 * Notification-type messages use the gcm keys and are expected to reach a local broadcast receiver
 * instead. The later tests start FCMDisplayActivity with a tap intent and click through its
 * buttons, dialogs and menu, polling views that fill in after backend answers.
 */
package com.lordabex.salamshadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordabex.salamshadi.NotificationPackage.FCMDisplayActivity;
import com.lordabex.salamshadi.NotificationPackage.FireBaseMesssageService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** The messaging service as the system hands it messages, and the profile it opens. */
public class PushTest extends AppTestBase {

    /**
     * The tap intent must carry this exact string, and the profile tests look for its profileid
     * value, SS101, in the shown profile name.
     */
    private static final String PROFILE_URL = "https://www.matrimony.example/index.php?page=profile&id=1&profileid=SS101";

    /**
     * Returns every notification the shadow holds, not just the newest, so a count of 1 after two
     * receives means only one of them posted.
     */
    private static List<Notification> posted() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Does the push service's part: a data message whose "data" holds the payload's JSON. */
    private static void receive(String... keysAndValues) throws Exception {
        // Arguments come as key, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException at keysAndValues[i + 1].
        JSONObject data = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Bundle bundle = new Bundle();
        // Every value reaches the service as text inside a single JSON string.
        bundle.putString("data", data.toString());
        // Each message goes to a newly created service, so nothing kept in a service instance
        // carries over between receives.
        Robolectric.setupService(FireBaseMesssageService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    /**
     * Sends a complete payload with all seven keys, and only the image changes, so the next two
     * tests show how the image alone picks the notification style.
     */
    private static void receiveProfile(String image) throws Exception {
        receive("title", "New proposal", "message", "<b>A bride</b> for you", "image", image, "url", PROFILE_URL,
                "timestamp", "2026-12-17", "cversion", "0.6", "ntype", "profile");
    }

    @Test
    public void aProfileNotificationWithAnImageOpensTheProfile() throws Exception {
        // A base URL ending in /api/ becomes one ending in /images/proposal.png on the same host,
        // so the image key points at an image the backend serves.
        receiveProfile(backend.baseUrl().replace("/api/", "/images/proposal.png"));
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        // The style is recorded in the extras by class name, and a fetchable image is expected to
        // give BigPictureStyle.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // The payload's "<b>A bride</b> for you" must show with its tags removed.
        assertEquals("A bride for you", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved Intent inside the content PendingIntent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FCMDisplayActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(PROFILE_URL, tap.getStringExtra("url"));
    }

    @Test
    public void aProfileNotificationWithoutAnImageUsesBigText() throws Exception {
        // An empty image value is expected to fall back to BigTextStyle.
        receiveProfile("");
        assertEquals(Notification.BigTextStyle.class.getName(), posted().get(0).extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void aPayloadMissingAKeyPostsNothing() throws Exception {
        // This payload lacks "timestamp" and "cversion", and it is expected to post nothing at all
        // rather than a partial notification.
        receive("title", "New proposal", "message", "text", "image", "", "url", PROFILE_URL, "ntype", "profile");
        assertTrue(posted().isEmpty());
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerVersion() throws Exception {
        // Two update payloads that differ only in cversion: 0.6 is expected to post nothing, and
        // 0.7 one notification.
        receive("title", "Update", "message", "A new version", "image", "", "url", "", "timestamp", "", "cversion", "0.6", "ntype", "update");
        assertTrue(posted().isEmpty());
        receive("title", "Update", "message", "A new version", "image", "", "url", "", "timestamp", "", "cversion", "0.7", "ntype", "update");
        assertEquals(1, posted().size());
        Intent store = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        // The update's tap opens the store listing for this app's package id instead of
        // FCMDisplayActivity.
        assertEquals("https://play.google.com/store/apps/details?id=com.lordabex.salamshadi", store.getData().toString());
    }

    /**
     * Registers a local receiver for "pushNotification", feeds in a notification-type message,
     * runs the main looper and returns the intent that arrived, or null if none did.
     */
    private static Intent receiveNotification(String body) {
        // A one-slot array lets the anonymous receiver store a result that this method can read.
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("pushNotification"));
        Bundle bundle = new Bundle();
        // With "gcm.n.e" set to "1", RemoteMessage treats the bundle as a notification message,
        // and the body key becomes getNotification().getBody().
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.body", body);
        Robolectric.setupService(FireBaseMesssageService.class).onMessageReceived(new RemoteMessage(bundle));
        // LocalBroadcastManager delivers on the main looper, so without idle() the receiver would
        // not yet have run when received[0] is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return received[0];
    }

    @Test
    public void aNotificationMessageIsBroadcastOnlyInTheForeground() throws Exception {
        // The shadow ActivityManager reports just this app's process, so its importance alone
        // decides whether the app counts as being in the foreground.
        ActivityManager activityManager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context().getPackageName(), 1, new String[]{context().getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(activityManager).setProcesses(Collections.singletonList(process));
        // In the foreground, the notification body is expected to be broadcast under the "message"
        // extra.
        assertEquals("See who viewed you", receiveNotification("See who viewed you").getStringExtra("message"));

        // The same process object now reports a cached importance, and no broadcast is expected.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertNull(receiveNotification("In the background"));
    }

    @Test
    public void aNewTokenSubscribesAndIsStoredOnce() throws Exception {
        FireBaseMesssageService service = Robolectric.setupService(FireBaseMesssageService.class);
        // Two tokens arrive at one service, and the saved token stays the first, so a token
        // already stored is expected not to be overwritten.
        service.onNewToken("first-token");
        service.onNewToken("second-token");
        // Mode 0 is Context.MODE_PRIVATE; "UserDetails" is the preferences file the service is
        // expected to write.
        SharedPreferences prefs = context().getSharedPreferences("UserDetails", 0);
        assertEquals("first-token", prefs.getString("token", ""));
        assertEquals("true", prefs.getString("subs", ""));
    }

    /**
     * Posts the image-less profile notification and starts FCMDisplayActivity with exactly the
     * intent a tap would send; setup() takes it through create, start and resume.
     */
    private FCMDisplayActivity openFromNotification() throws Exception {
        receiveProfile("");
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(FCMDisplayActivity.class, tap).setup().get();
    }

    @Test
    public void theNotifiedProfileIsShownWithItsStatusSectionsAndNeighbours() throws Exception {
        FCMDisplayActivity profile = openFromNotification();
        TextView name = profile.findViewById(R.id.textViewUserProfileName);
        // Profile data arrives after the activity starts, so each check polls with waitFor instead
        // of asserting at once.
        waitFor("profile", () -> name.getText().toString().contains("SS101"));
        TextView status = profile.findViewById(R.id.textViewUserProfileMembershipStatus);
        waitFor("membership", () -> status.getText().toString().equals("Premium Member"));

        // The basic-info button opens a dialog whose age line is expected to contain 24.
        profile.findViewById(R.id.buttonBasicInfo).performClick();
        TextView age = ShadowDialog.getLatestDialog().findViewById(R.id.textViewAgeDetails);
        assertTrue(age.getText().toString().contains("24"));
        ShadowDialog.getLatestDialog().dismiss();

        // Next is pressed only once the layout that holds the neighbour buttons is visible.
        waitFor("neighbours", () -> visible(profile.findViewById(R.id.linearLayout)));
        profile.findViewById(R.id.butnNextProfile).performClick();
        waitFor("next profile", () -> name.getText().toString().contains("SS103"));
        waitFor("its membership", () -> status.getText().toString().equals("Basic Member"));

        // The call button is expected to start a tel: intent carrying the number exactly as
        // stored, spaces included.
        profile.findViewById(R.id.callpro).performClick();
        assertEquals("tel:+91 5550 100 200", shadowOf(profile).getNextStartedActivity().getData().toString());

        // With no one logged in, asking for contact details is expected to lead to LoginActivity.
        profile.findViewById(R.id.butnViewContactDetails).performClick();
        follow(profile, LoginActivity.class);

        // The group button is tried with the messaging app's package installed in the shadow
        // PackageManager.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(profile.getPackageManager()).installPackage(whatsApp);
        profile.findViewById(R.id.joinWhatsapp).performClick();
        // The link arrives after a backend answer; peek waits without taking the started intent,
        // so the next line can still assert on it.
        waitFor("group link", () -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals("https://chat.whatsapp.com/SalamShaadiGroup", shadowOf(profile).getNextStartedActivity().getData().toString());

        // The registration and search menu items are expected to open LoginActivity and
        // SearchProfileActivity.
        shadowOf(profile).clickMenuItem(R.id.action_registration);
        follow(profile, LoginActivity.class);
        shadowOf(profile).clickMenuItem(R.id.action_Search);
        follow(profile, SearchProfileActivity.class);
    }

    @Test
    public void theNotifiedProfilesPhotosOpenFullScreen() throws Exception {
        // Creates a member with one photo and reads back its profile id, so the gallery has
        // exactly one entry to show.
        String session = member("gender", "F", "age", "23");
        ProfileTest.addPhoto(session);
        String profileId = api("mname", "userprofile", "session", session).getJSONObject("data").getString("profileid");
        // Only the trailing profileid matters here: the path and the other parameter differ from
        // the notification URL, yet the profile is expected to load.
        Intent tap = new Intent(context(), FCMDisplayActivity.class).putExtra("url", "https://www.matrimony.example/p?x=1&profileid=" + profileId);
        FCMDisplayActivity profile = Robolectric.buildActivity(FCMDisplayActivity.class, tap).setup().get();
        TextView name = profile.findViewById(R.id.textViewUserProfileName);
        waitFor("profile", () -> name.getText().toString().contains(profileId));
        // Tapping the profile picture is expected to show the full-screen view with a strip
        // holding the one photo.
        profile.findViewById(R.id.imageViewUserProfile).performClick();
        RecyclerView strip = profile.findViewById(R.id.imageSlideRecycler);
        waitFor("gallery", () -> visible(profile.findViewById(R.id.fullScreen)) && ProfileTest.count(strip) == 1);
    }

    @Test
    public void theNotifiedProfileGivesContactDetailsToAMember() throws Exception {
        // After a login, contact details are expected in a dialog instead of a redirect to
        // LoginActivity.
        logIn("farhan@example.com", "secret12");
        FCMDisplayActivity profile = openFromNotification();
        TextView name = profile.findViewById(R.id.textViewUserProfileName);
        waitFor("profile", () -> name.getText().toString().contains("SS101"));
        profile.findViewById(R.id.butnViewContactDetails).performClick();
        // The dialog appears only after a backend answer, so the wait checks both that a dialog
        // exists and that it has the email view.
        waitFor("contact details", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textViewDisplayEmail) != null);
        TextView email = ShadowDialog.getLatestDialog().findViewById(R.id.textViewDisplayEmail);
        assertEquals("ayesha@example.com", email.getText().toString());
        // the dialer needs no call permission
        ShadowDialog.getLatestDialog().findViewById(R.id.butnCallMobile).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(profile).getNextStartedActivity().getAction());
        // A logged-in member's account menu item is expected to open MyAccountDisplayActivity.
        shadowOf(profile).clickMenuItem(R.id.action_MyAccount);
        follow(profile, MyAccountDisplayActivity.class);
    }
}
