/*
 * Tests for finding members and viewing their profiles. Each test registers members through member
 * and api, then drives the search screens, result lists, the profile detail screen and favourites,
 * and checks both what they show and the intents they start. The static helpers count, row and
 * openDrawerItem are also used by PagesTest. Throughout, calling backendFails and later setting
 * the base URL back to the backend tests an error answer followed by a retry.
 * leaveBeforeTheRepliesArrive lets late replies reach a screen that has already been replaced.
 */
package com.lordabex.salamshadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lordabex.salamshadi.Adapters.GalleryView;
import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Advanced search, results, search by id, profile detail, favourites, urgent proposals. */
public class ProfileTest extends AppTestBase {

    /**
     * Returns -1 while the list has no adapter, which lets a wait such as count(...) >= 0 mean
     * that the adapter has been set, distinct from an empty list, where the count is 0.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at the position once the list has laid it out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once layout has reached that position. The lookup is repeated
        // after the wait because the lambda only yields a boolean.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void openDrawerItem(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        // Idling the main looper runs the work the menu action posted, so the new screen's views
        // can be found right after this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Attaches one photo to the member with that session, which is why the album and gallery
     * checks below expect exactly one item.
     */
    static void addPhoto(String session) throws Exception {
        api("mname", "addphotos", "session", session, "photo", "AQID");
    }

    /**
     * Reads the profile id from the userprofile reply, so tests need not know which id the backend
     * assigns.
     */
    private static String profileIdOf(String session) throws Exception {
        return api("mname", "userprofile", "session", session).getJSONObject("data").getString("profileid");
    }

    /**
     * Runs an advanced search from the drawer, then checks paging with a failed retry, the row
     * buttons, the profile screen, and refining with both a good answer and a failed one.
     */
    @Test
    public void advancedSearchListsRefinesLoadsMoreAndOpensProfilesAndAlbums() throws Exception {
        String withPhoto = member("name", "Kabir", "mtongue", "Punjabi", "complexion", "Dark", "age", "45", "caste", "Shia");
        addPhoto(withPhoto);
        // 1 + 21 = 22 matching members, so the first page shows 20, load more brings the remaining
        // 2, and the button is then hidden.
        for (int i = 0; i < 21; i++) {
            member("mtongue", "Punjabi", "complexion", "Dark", "age", "45");
        }
        MainActivity main = startApp();
        // The search fragment is shown and then replaced straight away, so any requests it started
        // answer to a screen that is gone. The drawer then opens a fresh search screen.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout, new com.lordabex.salamshadi.Fragments.AdvanceSearchFragment()).commitNow();
        leaveBeforeTheRepliesArrive(main);
        openDrawerItem(main, R.id.advanceSearch);
        main.findViewById(R.id.radioGroom).performClick();
        select(main, R.id.spinnerMinAge, "40");
        select(main, R.id.spinnerMaxAge, "50");
        select(main, R.id.spinnerMotherTongue, "Punjabi");
        select(main, R.id.spinnerComplexion, "Dark");
        main.findViewById(R.id.submitSearch).performClick();
        // peekNextStartedActivity leaves the intent in the queue for follow to take.
        waitFor("results", () -> shadowOf(main).peekNextStartedActivity() != null);
        ProfilesDisplayActivity results = follow(main, ProfilesDisplayActivity.class);
        RecyclerView list = results.findViewById(R.id.recyclerDisplayProfile);
        assertEquals(20, count(list));
        // The summary joins gender, age range, tongue and complexion with this exact punctuation,
        // including no space after the comma that follows the age range.
        assertEquals("Groom, 40-50,Punjabi, Dark", ((TextView) results.findViewById(R.id.textViewSearchDetails)).getText().toString());

        // load more: a failed page can be asked for again, then the next page of the same search
        backendFails();
        results.findViewById(R.id.butnLoadMore).performClick();
        waitForToast("Something went wrong. Please try again.");
        assertTrue(visible(results.findViewById(R.id.butnLoadMore)));
        assertEquals(View.GONE, results.findViewById(R.id.progressBar).getVisibility());
        // Pointing the app back at the backend's URL lets the retried load succeed.
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl());
        results.findViewById(R.id.butnLoadMore).performClick();
        // 20 + 2 = 22 rows, and with no members left the load more button is hidden.
        waitFor("second page", () -> count(list) == 22);
        assertEquals(View.GONE, results.findViewById(R.id.butnLoadMore).getVisibility());

        // a row opens the member's album, then the profile
        View first = row(list, 0);
        // Row 0 must be the member with a photo, with the profile id shown in parentheses after
        // the name.
        assertEquals("Kabir ( " + profileIdOf(withPhoto) + " )", ((TextView) first.findViewById(R.id.textViewNameId)).getText().toString());
        // both row buttons keep room side by side
        assertTrue(first.findViewById(R.id.butnViewAlbum).getWidth() > 0 && first.findViewById(R.id.butnViewProfile).getWidth() > 0);
        first.findViewById(R.id.butnViewAlbum).performClick();
        RecyclerView strip = results.findViewById(R.id.imageSlideRecycler);
        waitFor("album", () -> visible(results.findViewById(R.id.fullScreen)) && strip.getAdapter() instanceof GalleryView);
        // Only one photo was added for this member, so the strip holds a single item.
        assertEquals(1, count(strip));
        results.findViewById(R.id.fullScreenClose).performClick();
        first.findViewById(R.id.butnViewProfile).performClick();
        ProfileDisplayDetailActivity detail = follow(results, ProfileDisplayDetailActivity.class);
        TextView name = detail.findViewById(R.id.textViewUserProfileName);
        String profileId = profileIdOf(withPhoto);
        waitFor("profile", () -> name.getText().toString().equals(profileId));

        // refine: only the Shia groom of the same search
        results.findViewById(R.id.refineAccountsAdvance).performClick();
        // The latest alert dialog is the refine dialog that the click just opened.
        AlertDialog refine = ShadowAlertDialog.getLatestAlertDialog();
        select((Spinner) refine.findViewById(R.id.spinnerCaste), "Shia");
        refine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the first member has caste Shia, so refining shrinks the list from 22 rows to 1.
        waitFor("refined results", () -> count(list) == 1);

        // Clears the earlier failure toast, so the wait below can only be satisfied by a toast
        // from this refine.
        ShadowToast.reset();
        backendFails();
        results.findViewById(R.id.refineAccountsAdvance).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Something went wrong. Please try again.");
        // After the failure the progress bar must be hidden again rather than left showing.
        assertEquals(View.GONE, results.findViewById(R.id.progressBar).getVisibility());
    }

    /** The member goes elsewhere at once: replies that come later find this screen gone. */
    static void leaveBeforeTheRepliesArrive(MainActivity main) throws InterruptedException {
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout, new com.lordabex.salamshadi.Fragments.HomeFragment()).commitNow();
        // The sleep gives replies handled on other threads time to arrive, and idling the main
        // looper then delivers them to the replaced fragment, where they must not fail the test.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Queries the profiles API directly against three Gujarati brides to check each filter: a
     * caste or city of Any or empty filters nothing, while a given value must match.
     */
    @Test
    public void searchFiltersMatchEveryGivenValueAndAnyMeansNoFilter() throws Exception {
        member("gender", "F", "mtongue", "Gujarati", "height", "5ft 0in", "age", "22");
        member("gender", "F", "mtongue", "Gujarati", "height", "5ft 6in", "age", "22", "caste", "Syed", "city", "2");
        member("gender", "F", "mtongue", "Gujarati", "height", "6ft 0in", "age", "35");
        // base matches all three members, and each search below adds or overrides parameters.
        String[] base = {"mname", "profiles", "gender", "f", "minage", "18", "maxage", "60", "rmtongue", "Gujarati", "pgct", "20"};
        assertEquals(3, search(base).length());
        // Any and an empty string both leave all 3 members.
        assertEquals(3, search(base, "rcaste", "Any", "rcity", "").length());
        // Gender m excludes all three brides.
        assertEquals(0, search(base, "gender", "m").length());
        // maxage 30 keeps the two members aged 22 and drops the one aged 35.
        assertEquals(2, search(base, "maxage", "30").length());
        // Only 5ft 6in lies between 5ft 3in and 5ft 9in, since 5ft 0in is too short and 6ft 0in
        // too tall.
        JSONArray tall = search(base, "minht", "5ft 3in", "maxht", "5ft 9in");
        assertEquals(1, tall.length());
        assertEquals("5ft 6in", tall.getJSONObject(0).getString("height"));
        // Caste and city must both match: Syed in city 2 finds the second member, and Syed in city
        // 1 finds no one.
        assertEquals(1, search(base, "rcaste", "Syed", "rcity", "2").length());
        assertEquals(0, search(base, "rcaste", "Syed", "rcity", "1").length());
        // pgct 2 caps the page at two results out of the three matches.
        assertEquals(2, search(base, "pgct", "2").length());
    }

    /**
     * Appends more after base, so a repeated key such as maxage appears twice in the array. The
     * overrides above only work if the later pair wins.
     */
    private static JSONArray search(String[] base, String... more) throws Exception {
        String[] all = java.util.Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return api(all).getJSONArray("data");
    }

    /**
     * Opens search by id from the main menu's search action and submits the query with setQuery
     * and submit set to true, as a press of the search key would. The result arrives later, so
     * callers wait on the views.
     */
    private SearchProfileActivity searchById(String query) throws Exception {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_Search);
        SearchProfileActivity search = follow(main, SearchProfileActivity.class);
        ((SearchView) search.findViewById(R.id.searchViewProfileId)).setQuery(query, true);
        return search;
    }

    /**
     * Logged in, a search by the lower-cased id still finds the member. It then checks the
     * location dialog, the photo gallery and the contact dialog, ending with a dial intent for the
     * stored country code and mobile number.
     */
    @Test
    public void searchByIdShowsTheProfileItsStatusSectionsGalleryAndContactDetails() throws Exception {
        String session = member("name", "Rehana", "gender", "F", "mobile", "7123456789", "code", "+91", "membership", "Premium Member");
        addPhoto(session);
        String profileId = profileIdOf(session);
        logIn("imran@example.com", "secret12");
        // The id is lower-cased to check that search by id does not depend on case.
        SearchProfileActivity search = searchById(profileId.toLowerCase());
        TextView name = search.findViewById(R.id.textViewUserProfileName);
        waitFor("profile", () -> name.getText().toString().equals("Rehana ( " + profileId + " )"));
        TextView status = search.findViewById(R.id.textViewUserProfileMembershipStatus);
        waitFor("membership status", () -> status.getText().toString().equals("Premium Member"));

        search.findViewById(R.id.buttonLocation).performClick();
        Dialog location = ShadowDialog.getLatestDialog();
        assertEquals("Lucknow", ((TextView) location.findViewById(R.id.textViewCity)).getText().toString());
        // The location dialog is dismissed so that the contact dialog below can become the latest
        // dialog.
        location.dismiss();

        search.findViewById(R.id.imageViewUserProfile).performClick();
        RecyclerView strip = search.findViewById(R.id.imageSlideRecycler);
        waitFor("gallery", () -> visible(search.findViewById(R.id.fullScreen)) && count(strip) == 1);
        row(strip, 0).performClick();
        search.findViewById(R.id.fullScreenClose).performClick();

        search.findViewById(R.id.butnViewContactDetails).performClick();
        // Comparing with location stops the wait from passing on the earlier dialog.
        waitFor("contact details", () -> ShadowDialog.getLatestDialog() != location
                && ShadowDialog.getLatestDialog().findViewById(R.id.butnCallMobile) != null);
        Dialog contacts = ShadowDialog.getLatestDialog();
        TextView mobile = contacts.findViewById(R.id.butnCallMobile);
        assertEquals("+91 7123456789", mobile.getText().toString());
        mobile.performClick();
        Intent dial = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number is the country code and mobile number joined by a space, exactly as the
        // button shows it.
        assertEquals("tel:+91 7123456789", dial.getData().toString());
    }

    /**
     * Logged out, the contact button leads to the login screen. After logging in and resuming, the
     * same button opens the contact dialog instead, and an id with no match produces a toast and
     * hides the profile layout.
     */
    @Test
    public void searchByIdWhenLoggedOutSendsContactsToLogInAndAnUnknownIdIsReported() throws Exception {
        SearchProfileActivity search = searchById("ss101");
        TextView name = search.findViewById(R.id.textViewUserProfileName);
        waitFor("profile", () -> name.getText().toString().equals("Ayesha ( SS101 )"));
        search.findViewById(R.id.butnViewContactDetails).performClick();
        follow(search, LoginActivity.class);
        logIn("imran@example.com", "secret12");
        // Resuming by hand plays the return from the login screen, so the activity sees the new
        // login.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
        search.findViewById(R.id.butnViewContactDetails).performClick();
        waitFor("contact details", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.butnCallMobile) != null);
        // The second click may only show the dialog, so no further activity may have been started.
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        ((SearchView) search.findViewById(R.id.searchViewProfileId)).setQuery("ss999", true);
        // The wait is for the not-found toast, and the profile layout must then be gone.
        waitForToast("No profile found with that id");
        assertEquals(View.GONE, search.findViewById(R.id.scrollRefileLayout).getVisibility());
    }

    /**
     * Clicks the home screen's urgent row whose user name equals the profile id and returns the
     * detail screen it opens. It fails the test if no row matches.
     */
    private ProfileDisplayDetailActivity openFromHome(String profileId) throws Exception {
        MainActivity main = startApp();
        RecyclerView urgent = main.findViewById(R.id.recyclerViewHome);
        // Waiting for count > 0 rules out both a missing adapter, where count is -1, and an empty
        // list.
        waitFor("urgent proposals", () -> count(urgent) > 0);
        for (int i = 0; i < count(urgent); i++) {
            View row = row(urgent, i);
            if (((TextView) row.findViewById(R.id.textViewUserName)).getText().toString().equals(profileId)) {
                row.performClick();
                return follow(main, ProfileDisplayDetailActivity.class);
            }
        }
        throw new AssertionError(profileId + " is not on the home screen");
    }

    /**
     * Checks the detail screen in stages: share is refused before the photo loads, next and
     * previous browse between profiles, the call and group buttons start intents, and the
     * favourites menu toggles favorite between 0 and 1.
     */
    @Test
    public void profileDetailBrowsesCallsJoinsSharesAndKeepsFavourites() throws Exception {
        logIn("imran@example.com", "secret12");
        // Granting storage permission and registering DeviceMediaStore under the media store
        // authority give sharing a store to write its photo to.
        shadowOf((android.app.Application) context()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
        // nothing is shared before the photo has loaded, as when the server does not answer
        SalamShaadiStorageClass.setIdProfile("1");
        SalamShaadiStorageClass.setProfileId("SS101");
        backendFails();
        ProfileDisplayDetailActivity unanswered = start(ProfileDisplayDetailActivity.class);
        // A closed dialog shows that the failed load has finished before share is tried.
        waitFor("no answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        unanswered.findViewById(R.id.butnShareProfile).performClick();
        assertEquals("Please wait while the profile photo loads.", ShadowToast.getTextOfLatestToast());
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl());

        ProfileDisplayDetailActivity detail = openFromHome("SS101");
        TextView name = detail.findViewById(R.id.textViewUserProfileName);
        waitFor("profile", () -> name.getText().toString().equals("SS101"));

        // next bride, shared, and back
        waitFor("next enabled", () -> visible(detail.findViewById(R.id.linearLayout)));
        detail.findViewById(R.id.butnNextProfile).performClick();
        // Next goes from SS101 to SS103, skipping SS102.
        waitFor("next profile", () -> name.getText().toString().equals("SS103"));
        detail.findViewById(R.id.butnShareProfile).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share goes through a chooser, so the actual send intent is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Profile ID: SS103\n"));
        // The text's last line is a URL whose link parameter is itself a URL, so parsing twice
        // reaches the profileid inside it.
        Uri link = Uri.parse(Uri.parse(text.substring(text.lastIndexOf('\n') + 1)).getQueryParameter("link"));
        assertEquals("SS103", link.getQueryParameter("profileid"));
        detail.findViewById(R.id.butnPreviousProfile).performClick();
        waitFor("previous profile", () -> name.getText().toString().equals("SS101"));

        detail.findViewById(R.id.callpro).performClick();
        assertEquals("tel:+91 5550 100 200", shadowOf(detail).getNextStartedActivity().getData().toString());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers the package so the device appears to have that app installed before the join
        // button is pressed.
        shadowOf(detail.getPackageManager()).installPackage(whatsApp);
        detail.findViewById(R.id.joinWhatsapp).performClick();
        // peek leaves the intent in the queue for getNextStartedActivity below, which reads its
        // URL.
        waitFor("group link", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("https://chat.whatsapp.com/SalamShaadiGroup", shadowOf(detail).getNextStartedActivity().getData().toString());


        // favourites: add, then remove, each reloading the profile
        assertEquals(0, detail.favorite);
        shadowOf(detail).clickMenuItem(R.id.action_AddToFavt);
        waitForToast("Added to your favourites");
        // favorite reaches 1 only after the reload, so it is waited for rather than checked at
        // once.
        waitFor("remove offered", () -> detail.favorite == 1);
        shadowOf(detail).clickMenuItem(R.id.action_RemoveFavt);
        waitForToast("Removed from your favourites");
        waitFor("add offered", () -> detail.favorite == 0);
    }

    /** The device's part: a media store that takes the shared photo. */
    public static class DeviceMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the given uri with id 1 appended, so every insert reports a row without storing
         * anything.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        /**
         * Reports one row updated for any update.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        /**
         * Each call returns a new temporary file opened read-write and created if needed, deleted
         * when the JVM exits. An IOException is rethrown as the FileNotFoundException that
         * openFile declares.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                java.io.File photo = java.io.File.createTempFile("shared", ".jpg");
                photo.deleteOnExit();
                return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }
    }

    /**
     * A view link addressed to this app must resolve to the detail activity and show the linked
     * profile. A session in the link logs the member in only when the backend accepts it.
     */
    @Test
    public void aSharedProfileLinkOpensThatProfile() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.matrimony.example/profile?id=2&profileid=SS102&gender=M"));
        // setPackage limits resolution to this app's own activities.
        link.setPackage(context().getPackageName());
        assertEquals(ProfileDisplayDetailActivity.class.getName(),
                context().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ProfileDisplayDetailActivity detail = Robolectric.buildActivity(ProfileDisplayDetailActivity.class, link).setup().get();
        TextView name = detail.findViewById(R.id.textViewUserProfileName);
        waitFor("linked profile", () -> name.getText().toString().equals("SS102"));

        // a session in the link counts only once the server knows it
        android.content.SharedPreferences prefs = context().getSharedPreferences("UserDetails", 0);
        Robolectric.buildActivity(ProfileDisplayDetailActivity.class, new Intent(link)
                .setData(Uri.parse(link.getDataString() + "&session=ended-session"))).setup();
        // There is no view change to wait on here, so the sleep and idle give the check of the
        // ended session time to finish before the assertion.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("session", prefs.getString("session", "session"));
        String session = member("name", "Salma");
        Robolectric.buildActivity(ProfileDisplayDetailActivity.class, new Intent(link)
                .setData(Uri.parse(link.getDataString() + "&session=" + session))).setup();
        // A session the backend created is stored, together with the member's name from the reply.
        waitFor("login from the link", () -> prefs.getString("session", "session").equals(session));
        assertEquals("Salma", prefs.getString("name", ""));
    }

    /**
     * Two members favourite different profiles. The logged-in member's list shows only its own
     * favourite, and the other member cannot delete a favourite it never added.
     */
    @Test
    public void favouritesAreKeptPerMemberAndListedInMyFavourites() throws Exception {
        String email = uniqueEmail();
        api("mname", "registration", "email", email, "newpass", "pw", "name", "Nadia", "gender", "F", "age", "26");
        String other = member();
        api("mname", "addtofavrts", "session", other, "profileid", "SS104");
        logIn(email, "pw");
        // Also logs in through the API to get this member's session for adding a favourite.
        JSONObject session = api("mname", "login", "email", email, "password", "pw");
        api("mname", "addtofavrts", "session", session.getJSONObject("data").getString("session"), "profileid", "SS102");

        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_MyAccount);
        MyAccountDisplayActivity hub = follow(main, MyAccountDisplayActivity.class);
        hub.findViewById(R.id.buttonMyFavorites).performClick();
        waitFor("favourites", () -> hub.findViewById(R.id.recyclerViewMyFavorites) != null
                && count(hub.findViewById(R.id.recyclerViewMyFavorites)) == 1);
        View favourite = row(hub.findViewById(R.id.recyclerViewMyFavorites), 0);
        // The row text is the name, a hyphen, then the profile id.
        assertEquals("Imran - SS102", ((TextView) favourite.findViewById(R.id.textViewUserName)).getText().toString());
        favourite.performClick();
        assertNotNull(follow(hub, ProfileDisplayDetailActivity.class));
        // Deleting SS102 with the other member's session must answer error, because that member
        // only favourited SS104.
        assertEquals("error", api("mname", "deletefavrts", "session", other, "profileid", "SS102").getString("status"));
    }

    /**
     * Showing the favourites fragment with no login must produce the login toast.
     */
    @Test
    public void myFavouritesAsksALoggedOutMemberToLogIn() throws Exception {
        MainActivity main = startApp();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout, new com.lordabex.salamshadi.Fragments.MyFavoriteFragment()).commitNow();
        waitForToast("Please Login to continue");
    }

    /**
     * Shared body of both urgent tests. It registers 21 members of one gender and tongue, one with
     * a photo and caste, then refines to that tongue so the list holds 20 rows, with load more
     * adding the last one. Along the way it checks a failed load more, the album, the profile
     * screen, and a failing refine.
     */
    private void urgentList(int drawerItem, String gender, String tongue) throws Exception {
        String withPhoto = member("gender", gender, "mtongue", tongue, "caste", "Ansari");
        addPhoto(withPhoto);
        // 1 + 20 = 21 members, so the first page shows 20 and load more adds 1.
        for (int i = 0; i < 20; i++) {
            member("gender", gender, "mtongue", tongue);
        }
        MainActivity main = startApp();
        openDrawerItem(main, drawerItem);
        // refine to this test's members: the dialog is the way to choose the filters
        waitFor("first page", () -> main.findViewById(R.id.recyclerUserDetails) != null
                && count(main.findViewById(R.id.recyclerUserDetails)) >= 0);
        RecyclerView list = main.findViewById(R.id.recyclerUserDetails);
        AlertDialog refine = refine(main, tongue);
        assertEquals(View.GONE, refine.findViewById(R.id.lookingfor).getVisibility());
        select((Spinner) refine.findViewById(R.id.spinnerCountry), "India");
        select((Spinner) refine.findViewById(R.id.spinnerState), "Maharashtra");
        refine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No member of this test is in Maharashtra, so the refined list must be visible yet empty.
        waitFor("no one in that state", () -> visible(list) && count(list) == 0);
        // the dialog opens again on any country, which leaves no state behind
        refine(main, tongue).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With no state filter all 21 match, so 20 fill the first page and load more is offered.
        waitFor("refined list", () -> count(list) == 20 && visible(main.findViewById(R.id.butnLoadMore)));
        backendFails();
        main.findViewById(R.id.butnLoadMore).performClick();
        waitForToast("Something went wrong. Please try again.");
        assertTrue(visible(main.findViewById(R.id.butnLoadMore)));
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl());
        main.findViewById(R.id.butnLoadMore).performClick();
        // 20 + 1 = 21 rows after the second page.
        waitFor("load more", () -> count(list) == 21);

        View first = row(list, 0);
        first.findViewById(R.id.butnViewAlbum).performClick();
        waitFor("album", () -> visible(main.findViewById(R.id.fullScreen)));
        main.findViewById(R.id.fullScreenClose).performClick();
        first.findViewById(R.id.butnViewProfile).performClick();
        ProfileDisplayDetailActivity detail = follow(main, ProfileDisplayDetailActivity.class);
        TextView name = detail.findViewById(R.id.textViewUserProfileName);
        String profileId = profileIdOf(withPhoto);
        waitFor("profile", () -> name.getText().toString().equals(profileId));

        ShadowToast.reset();
        backendFails();
        // This refine fails, so the toast and the hidden progress bar are checked before the URL
        // is restored.
        refine(main, tongue).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Something went wrong. Please try again.");
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl());
        main.findViewById(R.id.refineAccounts).performClick();
        // The last refine is started and then left, so its reply reaches a replaced screen.
        leaveBeforeTheRepliesArrive(main);
    }

    /** Opens the refine dialog on all ages and the mother tongue. */
    private static AlertDialog refine(MainActivity main, String tongue) throws InterruptedException {
        main.findViewById(R.id.refineAccounts).performClick();
        AlertDialog refine = ShadowAlertDialog.getLatestAlertDialog();
        // 18 to 60 is chosen so that age keeps the members in and the mother tongue picks out this
        // test's own members.
        select((Spinner) refine.findViewById(R.id.spinnerMinAge), "18");
        select((Spinner) refine.findViewById(R.id.spinnerMaxAge), "60");
        select((Spinner) refine.findViewById(R.id.spinnerMotherTongue), tongue);
        return refine;
    }

    @Test
    public void urgentBrideProposalsListRefineLoadMoreAndOpen() throws Exception {
        // Brides use gender F and tongue Tamil, which the groom test does not use, so the refine
        // matches only this test's members.
        urgentList(R.id.urgentProposalBride, "F", "Tamil");
    }

    @Test
    public void urgentGroomProposalsListRefineLoadMoreAndOpen() throws Exception {
        // Grooms use gender M and tongue Telugu, which the bride test does not use, so each refine
        // keeps to its own members.
        urgentList(R.id.urgentProposalGroom, "M", "Telugu");
    }
}
