/*
 * Drives the app's informational screens through MainActivity under Robolectric: each test starts
 * the app, opens a screen from the drawer or the home banners, waits for its content to arrive,
 * and checks what the views show and which intents they start. The drawer, list and row helpers
 * are imported from ProfileTest, while waiting, launching and visibility checks are inherited from
 * AppTestBase. Several tests call backendFails partway through to check that a failed request
 * leaves the view that was already showing in place.
 */
package com.lordabex.salamshadi;

import static com.lordabex.salamshadi.ProfileTest.count;
import static com.lordabex.salamshadi.ProfileTest.openDrawerItem;
import static com.lordabex.salamshadi.ProfileTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Home, contact, about, TV programmes and membership plans. */
public class PagesTest extends AppTestBase {

    /**
     * Covers both tabs of the contact page: the head office text and map button, then the branch
     * list, whose group and child rows are built straight from the expandable adapter.
     */
    @Test
    public void contactUsShowsTheHeadOfficeItsMapAndTheBranches() throws Exception {
        MainActivity main = startApp();
        openDrawerItem(main, R.id.contact);
        waitFor("head office", () -> ((TextView) main.findViewById(R.id.textViewTitleContactUs)).getText().toString().equals("Head Office"));
        // The trailing newline is part of the expected text, so an address shown without its line
        // break fails this check.
        assertTrue(((TextView) main.findViewById(R.id.textViewContentContactUs)).getText().toString().contains("12 Hazratganj, Lucknow 226001\n"));
        main.findViewById(R.id.buttonViewMap).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so later checks in
        // this test see only intents started after the map click.
        assertEquals("https://goo.gl/maps/EXAMPLE", shadowOf(main).getNextStartedActivity().getData().toString());

        main.findViewById(R.id.branchOfficeButton).performClick();
        ExpandableListView branches = main.findViewById(R.id.expandableRules);
        // Both conditions are needed because getGroupCount below reads the adapter, which must
        // exist as well as the list being shown.
        waitFor("branches", () -> visible(branches) && branches.getExpandableListAdapter() != null);
        assertFalse(visible(main.findViewById(R.id.layoutContactHome)));
        assertEquals(3, branches.getExpandableListAdapter().getGroupCount());
        // A null convertView makes the adapter inflate a fresh row, and index 1 is the second of
        // the three branch groups.
        View group = branches.getExpandableListAdapter().getGroupView(1, false, null, branches);
        assertEquals("Mumbai Branch", ((TextView) group.findViewById(R.id.expandParent)).getText().toString());
        assertTrue(branches.expandGroup(1));
        View child = branches.getExpandableListAdapter().getChildView(1, 0, true, null, branches);
        assertTrue(((TextView) child.findViewById(R.id.expandChild)).getText().toString().contains("Mohammed Ali Road"));
        assertEquals(View.GONE, child.findViewById(R.id.imageExpand).getVisibility());

        // an error answer for the branches only closes the dialog
        main.findViewById(R.id.headOfficeButton).performClick();
        // The head office is shown again first, so the failed branch request below has a visible
        // head office layout that it must leave in place.
        waitFor("head office again", () -> visible(main.findViewById(R.id.layoutContactHome)));
        backendFails();
        main.findViewById(R.id.branchOfficeButton).performClick();
        waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visible(main.findViewById(R.id.layoutContactHome)));
    }

    /**
     * Mirrors the contact test in the opposite order: the USA entry opens on the branch tab with
     * that tab's button disabled, and the head office text only appears after its own tab is
     * clicked.
     */
    @Test
    public void contactUsUsaStartsOnTheBranchesAndLoadsTheHeadOfficeOnItsTab() throws Exception {
        MainActivity main = startApp();
        openDrawerItem(main, R.id.contactUSA);
        ExpandableListView branches = main.findViewById(R.id.expandableRules);
        waitFor("branches", () -> visible(branches) && branches.getExpandableListAdapter() != null);
        assertFalse(main.findViewById(R.id.branchOfficeButton).isEnabled());
        main.findViewById(R.id.headOfficeButton).performClick();
        waitFor("head office", () -> visible(main.findViewById(R.id.layoutContactHome))
                && ((TextView) main.findViewById(R.id.textViewTitleContactUs)).getText().toString().equals("Head Office"));
        assertFalse(visible(branches));
        // Only the postcode and its trailing newline are checked, which is enough to show that the
        // address arrived with its line break.
        assertTrue(((TextView) main.findViewById(R.id.textViewContentContactUs)).getText().toString().contains("226001\n"));

        // With the backend failing, a click back to the branches must still leave the head office
        // layout showing once the dialog has closed.
        backendFails();
        main.findViewById(R.id.branchOfficeButton).performClick();
        waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visible(main.findViewById(R.id.layoutContactHome)));
    }

    /**
     * Checks the home screen's three membership banners and the urgent proposal list, then follows
     * each banner to its plan page and checks the URL that page's web view loaded.
     */
    @Test
    public void homeBannersOpenThePlanPagesAndUrgentProposalsAreListed() throws Exception {
        MainActivity main = startApp();
        ViewPager banners = main.findViewById(R.id.memberPlan);
        // The child count check waits until the pager has laid out at least one page, not just
        // until it has received an adapter.
        waitFor("banners", () -> banners.getAdapter() != null && banners.getChildCount() > 0);
        assertEquals(3, banners.getAdapter().getCount());
        RecyclerView urgent = main.findViewById(R.id.recyclerViewHome);
        assertTrue(count(urgent) >= 2);
        assertEquals("SS101", ((TextView) row(urgent, 0).findViewById(R.id.textViewUserName)).getText().toString());

        // pages and sections are parallel arrays indexed by banner position: for example, banner 1
        // must open UrgentActivity and load a URL ending in pageid=6#urgent.
        Class<?>[] pages = {BasicActivity.class, UrgentActivity.class, PremiumActivity.class};
        String[] sections = {"#basic", "#urgent", "#premium"};
        for (int i = 0; i < 3; i++) {
            // instantiateItem builds each page view from the adapter directly instead of swiping
            // the pager, so every banner's click listener can be fired in turn.
            View page = (View) banners.getAdapter().instantiateItem(banners, i);
            page.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // The asSubclass call and the cast require each plan class to be an UrgentActivity.
            // Robolectric only records the started intent, so the activity is built from that
            // intent by hand.
            UrgentActivity plan = (UrgentActivity) Robolectric.buildActivity(pages[i].asSubclass(UrgentActivity.class), intent).setup().get();
            String url = shadowOf((WebView) plan.findViewById(R.id.webViewMembership)).getLastLoadedUrl();
            // The URL is passed as the assertion message, so a failure shows what was actually
            // loaded.
            assertTrue(url, url.endsWith("page=Membership+Plans&pageid=6" + sections[i]));
        }
    }

    /**
     * Checks the two-entry about-us list: the first entry shows its title and image, and the
     * second hides both but still shows its text.
     */
    @Test
    public void aboutUsListsItsEntriesHidingAMissingImageAndAnEmptyTitle() throws Exception {
        MainActivity main = startApp();
        openDrawerItem(main, R.id.about);
        waitFor("about us", () -> main.findViewById(R.id.recyclerViewAboutUs) != null && count(main.findViewById(R.id.recyclerViewAboutUs)) == 2);
        RecyclerView list = main.findViewById(R.id.recyclerViewAboutUs);
        View first = row(list, 0);
        assertEquals("Who We Are", ((TextView) first.findViewById(R.id.textViewTitleContacts)).getText().toString());
        assertTrue(visible(first.findViewById(R.id.imageViewContacts)));
        View second = row(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.textViewTitleContacts).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.imageViewContacts).getVisibility());
        assertTrue(((TextView) second.findViewById(R.id.textViewContentContacts)).getText().toString().contains("counsellors"));
        // that row reused for an entry with a title shows it
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        // The rebind above fed holder 1 with entry 0's data, as recycling would. A title that was
        // hidden for the empty entry must become visible again for an entry that has one.
        assertTrue(visible(second.findViewById(R.id.textViewTitleContacts)));
    }

    /**
     * Opens the second TV programme, checks its detail screen, and checks that the play button
     * starts a view intent for that programme's video URL.
     */
    @Test
    public void tvProgrammeOpensAndPlaysItsVideo() throws Exception {
        MainActivity main = startApp();
        openDrawerItem(main, R.id.tvProgram);
        waitFor("programmes", () -> main.findViewById(R.id.recyclerViewTVProgram) != null && count(main.findViewById(R.id.recyclerViewTVProgram)) == 2);
        View programme = row(main.findViewById(R.id.recyclerViewTVProgram), 1);
        assertEquals("Success Stories", ((TextView) programme.findViewById(R.id.tvProgramText)).getText().toString());
        programme.performClick();
        DisplayTvProgramActivity display = follow(main, DisplayTvProgramActivity.class);
        assertEquals("Success Stories", ((TextView) display.findViewById(R.id.tvProgramTitle)).getText().toString());
        // trim lets the content carry surrounding whitespace or line breaks from its source text.
        assertEquals("Couples who met through us.", ((TextView) display.findViewById(R.id.tvProgramContent)).getText().toString().trim());
        display.findViewById(R.id.ivPlayButton).performClick();
        assertEquals("https://www.youtube.com/watch?v=sSt0ries9Xq", shadowOf(display).getNextStartedActivity().getData().toString());
    }

    /**
     * Counts the scroll-changed listeners on a view's tree observer by reading ViewTreeObserver's
     * private mOnScrollChangedListeners field through reflection, because the platform offers no
     * public count. size is looked up on the list's runtime class and made accessible, since that
     * class need not be public.
     */
    private static int scrollListeners(View view) throws Exception {
        java.lang.reflect.Field field = android.view.ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
        field.setAccessible(true);
        Object listeners = field.get(view.getViewTreeObserver());
        java.lang.reflect.Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    /**
     * Checks the single membership plan row. A rebind must keep one scroll listener, the header
     * toggles the pay button, and paying passes the amount to the payment screen, whose
     * transaction is expected to end as TXN_FAILURE.
     */
    @Test
    public void membershipPlansExpandAndPayingForAPlanIsNotCompleted() throws Exception {
        MainActivity main = startApp();
        openDrawerItem(main, R.id.membershipPlans);
        waitFor("plans", () -> main.findViewById(R.id.recyclerViewMembershipPlans) != null
                && count(main.findViewById(R.id.recyclerViewMembershipPlans)) == 1);
        RecyclerView list = main.findViewById(R.id.recyclerViewMembershipPlans);
        View plans = row(list, 0);
        // a row bound again keeps one scroll listener
        int listeners = scrollListeners(plans);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        // The counts before and after the rebind must match, so each bind may not leave an extra
        // listener on the row.
        assertEquals(listeners, scrollListeners(plans));
        assertEquals("INR 3,000/-", ((TextView) plans.findViewById(R.id.textViewMUPrice)).getText().toString());
        assertFalse(visible(plans.findViewById(R.id.payBtnUrgent)));
        // The pay button starts hidden. This first header click shows it, and the second click at
        // the end of the test hides it again.
        plans.findViewById(R.id.urgentHeader).performClick();
        assertTrue(visible(plans.findViewById(R.id.payBtnUrgent)));
        assertEquals("6 Months", ((TextView) plans.findViewById(R.id.textViewMUValidity)).getText().toString());
        plans.findViewById(R.id.payBtnUrgent).performClick();
        PaytmActivity payment = follow(main, PaytmActivity.class);
        // The row shows INR 3,000/-, while the payment screen must show INR 3000, without the
        // grouping comma or the trailing /-.
        assertEquals("INR 3000", ((TextView) payment.findViewById(R.id.txtAmount)).getText().toString());
        payment.findViewById(R.id.start_transaction).performClick();
        TextView status = payment.findViewById(R.id.txtStatus);
        // The status is waited for rather than read at once, because the gateway's answer arrives
        // after the click.
        waitFor("gateway answer", () -> status.getText().toString().equals("TXN_FAILURE"));
        plans.findViewById(R.id.urgentHeader).performClick();
        assertFalse(visible(plans.findViewById(R.id.payBtnUrgent)));
    }
}
