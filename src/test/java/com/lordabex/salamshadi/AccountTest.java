/*
 * Drives the account flows under Robolectric against the backend server that AppTestBase points
 * the app at, reaching each screen as a member would from the launcher's menu. follow replays the
 * intent the previous screen fired. Server replies are awaited with waitFor and waitForToast
 * because Volley delivers them on the main looper. Logged-in state lives in the UserDetails
 * preferences, where "session" as the stored or default value means logged out. The long
 * registration test is one ordered story in which each step relies on what the previous one stored
 * on the server.
 */
package com.lordabex.salamshadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lordabex.salamshadi.SalamShadiStorageClasses.SalamShaadiStorageClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** Log in, register, my account, own profile, family and partner details, photos. */
public class AccountTest extends AppTestBase {

    /**
     * The same preferences file the app reads its session from; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences userDetails() {
        return context().getSharedPreferences("UserDetails", 0);
    }

    /**
     * The launcher's action_registration menu item is the route to LoginActivity.
     */
    private LoginActivity openLogin() throws Exception {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_registration);
        return follow(main, LoginActivity.class);
    }

    @Test
    public void logInStoresTheSessionAndTheMember() throws Exception {
        logIn("ayesha@example.com", "secret12");
        SharedPreferences prefs = userDetails();
        // A lookup that still returned the default "session" would mean nothing was stored, so a
        // different value proves the login wrote a session. The other values come from the
        // server's record for this seeded member.
        assertFalse(prefs.getString("session", "session").equals("session"));
        assertEquals("Ayesha", prefs.getString("name", ""));
        assertEquals("ayesha@example.com", prefs.getString("email", ""));
        assertEquals("7000000001", prefs.getString("mobile", ""));
        assertEquals("F", prefs.getString("gender", ""));
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsTheServersMessage() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.emailLogin, "ayesha@example.com");
        // With the password still empty, the form refuses before sending any request, so the toast
        // is already there without waiting.
        login.findViewById(R.id.butnSignIN).performClick();
        assertEquals("Please enter your e-mail and password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.passwordLogin, "wrong-password");
        login.findViewById(R.id.butnSignIN).performClick();
        // With a wrong password, the server's message arrives after a round trip. The screen stays
        // open and the stored session remains the logged-out default.
        waitForToast("Invalid e-mail or password");
        assertFalse(login.isFinishing());
        assertEquals("session", userDetails().getString("session", "session"));
    }

    /** Fills the registration form as a member would, with the server's location lists. */
    private void fillRegistration(RegistrationActivity registration, String email) throws Exception {
        type(registration, R.id.editTextMailId, email);
        type(registration, R.id.editTextPassword, "pass1234");
        type(registration, R.id.editTextConfirmPassword, "pass1234");
        select(registration, R.id.spinnerCreatedBy, "Self");
        select(registration, R.id.spinnerMotherTongue, "Urdu");
        type(registration, R.id.editTextName, "Zainab");
        type(registration, R.id.editTextMobileNumber, "9000000009");
        registration.findViewById(R.id.radioGenderBride).performClick();
        registration.findViewById(R.id.butnBirthDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June and the button later reads "2000-06-01".
        picker.updateDate(2000, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        select(registration, R.id.spinnerMaritalStatus, "Never Married");
        select(registration, R.id.spinnerReligion, "Islam");
        select(registration, R.id.spinnerCaste, "Sunni");
        select(registration, R.id.spinnerCitizenship, "India");
        // select waits until each item appears in its spinner, so lists filled from the server
        // after an earlier choice, such as state and city, have time to arrive.
        select(registration, R.id.spinnerResidingCountry, "India");
        select(registration, R.id.spinnerState, "Uttar Pradesh");
        select(registration, R.id.spinnerCity, "Lucknow");
        select(registration, R.id.spinnerHeight, "5ft 3in");
        select(registration, R.id.spinnerWeight, "55 kg");
        select(registration, R.id.spinnerPhysicalStatus, "Normal");
        select(registration, R.id.spinnerBloodGroup, "O+");
        select(registration, R.id.spinnerEducation, "Masters");
        select(registration, R.id.spinnerOccupation, "Salaried");
        select(registration, R.id.spinnerEmploymentType, "Private");
        type(registration, R.id.editTextAboutMe, "Teacher from Lucknow");
    }

    @Test
    public void registerThenLogInCompleteTheProfileAddAPhotoAndLogOut() throws Exception {
        // registration is reached from the login screen
        LoginActivity login = openLogin();
        login.findViewById(R.id.registerLayout).performClick();
        RegistrationActivity registration = follow(login, RegistrationActivity.class);
        // The address is new on every run because the server keeps members for the whole test run,
        // and a repeated address would be treated as taken.
        String email = uniqueEmail();
        fillRegistration(registration, email);
        assertEquals("2000-06-01", ((TextView) registration.findViewById(R.id.butnBirthDate)).getText().toString());
        registration.findViewById(R.id.ButnRegister).performClick();
        // Success closes the registration screen. The toast is then checked by its prefix, and
        // login must be the next screen started.
        waitFor("registration", registration::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registration successful"));
        follow(registration, LoginActivity.class);

        logIn(email, "pass1234");

        // my account hub, from the launcher's menu
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_MyAccount);
        MyAccountDisplayActivity hub = follow(main, MyAccountDisplayActivity.class);
        assertEquals("Zainab (" + email + ")", ((TextView) hub.findViewById(R.id.textViewUserName)).getText().toString());

        // own profile
        hub.findViewById(R.id.buttonManageProfile).performClick();
        ViewAndUpdateProfileActivity profile = follow(hub, ViewAndUpdateProfileActivity.class);
        // The profile loads asynchronously, so the test waits for the name before reading any
        // other view.
        waitFor("own profile", () -> profile.textViewName.getText().toString().equals("Zainab"));
        assertEquals("Lucknow, India", profile.textViewLocationCitizen.getText().toString());
        assertEquals("Uttar Pradesh", profile.textViewState.getText().toString());
        // Complexion is not chosen in the registration form, so this checks the value the server
        // stores for the new member.
        assertEquals("Very fair", profile.textViewComplexion.getText().toString());
        // No family details are stored yet, so fill shows the placeholder in the family section.
        assertEquals("Not provided.", profile.textViewFamilyValue.getText().toString());

        // family details: the form is chosen from the member's own profile
        hub.findViewById(R.id.buttonCompleteProfile).performClick();
        // Choosing the form takes a server round trip, so the test waits until an activity has
        // been requested before following it.
        waitFor("family form", () -> shadowOf(hub).peekNextStartedActivity() != null);
        MyAccountActivity family = follow(hub, MyAccountActivity.class);
        assertTrue(visible(family.findViewById(R.id.scrollViewFamilyEdit)));
        select(family, R.id.spinnerFamilyValue, "Moderate");
        select(family, R.id.spinnerFamilyType, "Nuclear Family");
        type(family, R.id.editTextFatherName, "Yusuf");
        select(family, R.id.spinnerFatherOccupation, "Business");
        select(family, R.id.spinnerMotherOccupation, "Homemaker");
        select(family, R.id.spinnerBrotherCount, "1");
        select(family, R.id.spinnerBrotherMarried, "0");
        select(family, R.id.spinnerSisterCount, "2");
        select(family, R.id.spinnerSisterMarried, "1");
        // leaving the app and coming back keeps the choices
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(family);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStart(family);
        assertEquals("Moderate", ((android.widget.Spinner) family.findViewById(R.id.spinnerFamilyValue)).getSelectedItem());
        family.findViewById(R.id.butnSubmitFamilyDetails).performClick();
        // Submitting closes the family form and starts a second MyAccountActivity, which the next
        // step expects to show the partner form.
        waitFor("family saved", family::isFinishing);

        // partner preferences: the form that follows once the family is stored
        MyAccountActivity partner = follow(family, MyAccountActivity.class);
        assertTrue(visible(partner.findViewById(R.id.scrollViewPartnerEdit)));
        select(partner, R.id.spinnerMaritalStatus, "Never Married");
        select(partner, R.id.spinnerMotherTongue, "Urdu");
        select(partner, R.id.spinnerReligion, "Islam");
        select(partner, R.id.spinnerCaste, "Sunni");
        select(partner, R.id.spinnerEducation, "Bachelors");
        select(partner, R.id.spinnerOccupation, "Self-Employed");
        select(partner, R.id.spinnerEmploymentType, "Business");
        select(partner, R.id.spinnerCitizenship, "India");
        select(partner, R.id.spinnerResidingCountry, "India");
        select(partner, R.id.spinnerState, "Uttar Pradesh");
        select(partner, R.id.spinnerCity, "Lucknow");
        select(partner, R.id.spinnerPhysicalStatus, "Normal");
        type(partner, R.id.editTextAboutPartner, "Kind and religious");
        partner.findViewById(R.id.butnSubmitPartnerDetails).performClick();
        waitFor("partner saved", partner::isFinishing);

        // A new profile screen is started so that it requests the profile again after both saves.
        ViewAndUpdateProfileActivity completed = start(ViewAndUpdateProfileActivity.class);
        waitFor("completed profile", () -> completed.textViewFatherName.getText().toString().equals("Yusuf"));
        // Partner food is not chosen in the form above, so this checks a value the server supplies
        // alongside the submitted ones.
        assertEquals("Vegetarian", completed.textViewPartnerFood.getText().toString());
        assertEquals("Kind and religious", completed.textViewAboutPartner.getText().toString());

        // a photo into the first empty slot
        hub.findViewById(R.id.buttonManagePhotos).performClick();
        ManagePhotosActivity photos = follow(hub, ManagePhotosActivity.class);
        addPhoto(photos, R.id.buttonAddImage);
        waitForToast("Photo added");
        waitFor("photo shown", () -> visible(photos.findViewById(R.id.layoutEditDelete)));

        // log out
        hub.findViewById(R.id.buttonLogout).performClick();
        // Logging out writes "session" back. The default here is "", so only a stored value can
        // match.
        assertEquals("session", userDetails().getString("session", ""));
        assertTrue(hub.isFinishing());
    }

    /** Picks an image for the slot as the system picker would hand it back. */
    private static void addPhoto(ManagePhotosActivity photos, int button) {
        photos.findViewById(button).performClick();
        // The click must have started a picker for result with ACTION_GET_CONTENT; this call
        // consumes that request.
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // nanoTime keeps each picked URI distinct, so each registered stream belongs to one pick.
        Uri image = Uri.parse("content://media/external/images/" + System.nanoTime());
        // Three bytes are not a real image; whether decoding accepts them depends on
        // ShadowBitmapFactory.setAllowInvalidImageData.
        shadowOf(photos.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void registrationChecksTheEmailOnLeavingItAndSendsATakenEmailToLogIn() throws Exception {
        RegistrationActivity registration = start(RegistrationActivity.class);
        fillRegistration(registration, "ayesha@example.com");
        View email = registration.findViewById(R.id.editTextMailId);
        // Moving focus from the e-mail field to the password field triggers the availability
        // check. Its result appears as a snackbar, found through the window's decor view.
        email.requestFocus();
        registration.findViewById(R.id.editTextPassword).requestFocus();
        waitFor("e-mail check", () -> {
            TextView snackbar = registration.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return snackbar != null && snackbar.getText().toString().equals("This email is already registered");
        });
        // The base URL now points at a path that answers 404, so registering must fail with a
        // toast and keep the screen open.
        backendFails();
        registration.findViewById(R.id.ButnRegister).performClick();
        waitForToast("Registration failed. Please try again.");
        assertFalse(registration.isFinishing());
        SalamShaadiStorageClass.setBaseUrl(backend.baseUrl());
        registration.findViewById(R.id.ButnRegister).performClick();
        // With the address already taken, the screen still closes, with the verification-mail
        // toast, and hands over to login.
        waitFor("registration refused", registration::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("A Verification mail has been sent"));
        follow(registration, LoginActivity.class);
    }

    @Test
    public void managePhotosReplacesAndDeletesAPhoto() throws Exception {
        logIn("farhan@example.com", "secret12");
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_MyAccount);
        MyAccountDisplayActivity hub = follow(main, MyAccountDisplayActivity.class);
        hub.findViewById(R.id.buttonManagePhotos).performClick();
        ManagePhotosActivity photos = follow(hub, ManagePhotosActivity.class);
        waitFor("slots", () -> visible(photos.findViewById(R.id.buttonAddImage)));
        // a file that is not an image is not sent
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        addPhoto(photos, R.id.buttonAddImage);
        waitForToast("Please select the Image Again");
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        addPhoto(photos, R.id.buttonAddImage);
        waitFor("photo shown", () -> visible(photos.findViewById(R.id.layoutEditDelete)));

        addPhoto(photos, R.id.buttonEditPhoto);
        waitForToast("Photo updated");
        // After an update the slots reload behind a progress dialog. Waiting for it to close keeps
        // the delete from racing the reload.
        waitFor("photos reloaded", () -> !ShadowDialog.getLatestDialog().isShowing());

        photos.findViewById(R.id.buttonDeletePhoto).performClick();
        waitForToast("Photo deleted");
        // Deleting the only photo brings the add button back for that slot.
        waitFor("slot empty again", () -> visible(photos.findViewById(R.id.buttonAddImage)));
    }

    @Test
    public void myAccountSendsALoggedOutMemberToLogIn() throws Exception {
        MyAccountDisplayActivity hub = start(MyAccountDisplayActivity.class);
        // No login happens in this test, and Robolectric resets application state between tests,
        // so no session is stored. The hub must close itself and open LoginActivity.
        assertTrue(hub.isFinishing());
        assertNotNull(follow(hub, LoginActivity.class));
    }

    @Test
    public void ownProfileSectionsOpenAndClose() throws Exception {
        logIn("sana@example.com", "secret12");
        ViewAndUpdateProfileActivity profile = start(ViewAndUpdateProfileActivity.class);
        waitFor("own profile", () -> profile.textViewName.getText().toString().equals("Sana"));
        assertFalse(visible(profile.layoutContact));
        // the title keeps room beside its Show button
        assertTrue(profile.clickContact.getWidth() > 0 && profile.clickContact.getRight() <= profile.butnClickContact.getLeft());
        profile.clickContact.performClick();
        // Idling the main looper lets any work queued by the click run before visibility is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visible(profile.layoutContact));
        assertEquals("New York City", profile.textViewCity.getText().toString());
        profile.butnClickContact.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(visible(profile.layoutContact));
    }
}
