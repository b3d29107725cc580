/*
 * Binds SearchProfileActivity's views to ids in its layout and routes the clicks of eleven views
 * to the activity's onViewClicked. The constructor assigns twenty activity fields, and for each
 * clickable view it stores the view in its own field and sets a DebouncingOnClickListener on it.
 * unbind reverses this: it nulls the twenty fields, removes the eleven listeners and drops the
 * held views. It may run only once per binding.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

@SuppressWarnings("unchecked")
public class SearchProfileActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private SearchProfileActivity target;

    /**
     * These eleven fields hold the views that get click listeners, so unbind can remove each
     * listener without looking the view up again.
     */
    private View view7f09013b;
    private View view7f09008f;
    private View view7f0900a8;
    private View view7f09009e;
    private View view7f09009b;
    private View view7f09009d;
    private View view7f09009c;
    private View view7f0900a4;
    private View view7f0900a5;
    private View view7f0900a7;
    private View view7f0900a6;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView; before that,
     * the lookups find no views and throw.
     */
    public SearchProfileActivity_ViewBinding(SearchProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns fields and listeners in the order written; a missing id throws partway through and
     * leaves the earlier fields set.
     */
    public SearchProfileActivity_ViewBinding(final SearchProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the source or the view has another type; the
        // quoted text names the field in that error.
        target.imageViewUserProfile = Utils.findRequiredViewAsType(source, R.id.imageViewUserProfile, "field 'imageViewUserProfile'", ImageView.class);
        target.textViewUserProfileName = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileName, "field 'textViewUserProfileName'", TextView.class);
        target.textViewUserProfileStatus = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileStatus, "field 'textViewUserProfileStatus'", TextView.class);
        target.textViewUserProfileHeight = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileHeight, "field 'textViewUserProfileHeight'", TextView.class);
        target.textViewUserProfileLocation = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileLocation, "field 'textViewUserProfileLocation'", TextView.class);
        target.textViewUserProfileVerified = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileVerified, "field 'textViewUserProfileVerified'", TextView.class);
        target.textViewUserProfileMembershipStatus = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileMembershipStatus, "field 'textViewUserProfileMembershipStatus'", TextView.class);
        target.textViewAboutUser = Utils.findRequiredViewAsType(source, R.id.textViewAboutUser, "field 'textViewAboutUser'", TextView.class);
        target.textViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.textViewBasicInfo, "field 'textViewBasicInfo'", TextView.class);
        target.textViewAboutMeTitle = Utils.findRequiredViewAsType(source, R.id.textViewAboutMeTitle, "field 'textViewAboutMeTitle'", TextView.class);
        target.textViewPartnerDetailInfo = Utils.findRequiredViewAsType(source, R.id.textViewPartnerDetailInfo, "field 'textViewPartnerDetailInfo'", TextView.class);
        target.textViewPartnerDetails = Utils.findRequiredViewAsType(source, R.id.textViewPartnerDetails, "field 'textViewPartnerDetails'", TextView.class);
        target.searchViewProfileId = Utils.findRequiredViewAsType(source, R.id.searchViewProfileId, "field 'searchViewProfileId'", SearchView.class);
        target.scrollRefileLayout = Utils.findRequiredViewAsType(source, R.id.scrollRefileLayout, "field 'scrollRefileLayout'", NestedScrollView.class);
        target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.imageViewTouch, "field 'imageViewTouch'", ImageViewTouch.class);
        target.imageSlideRecycler = Utils.findRequiredViewAsType(source, R.id.imageSlideRecycler, "field 'imageSlideRecycler'", RecyclerView.class);
        // This view both fills a field and gets a listener, so it is found untyped first and then
        // cast; the text names both uses for any error.
        view = Utils.findRequiredView(source, R.id.fullScreenClose, "field 'fullScreenClose' and method 'onViewClicked'");
        target.fullScreenClose = Utils.castView(view, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
        // Kept so unbind can remove this listener; the same one-field-per-view pattern repeats for
        // each clickable view below.
        view7f09013b = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // run a posted re-enable, and every such listener shares that flag, so two quick taps on
        // any of these views run only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call the same onViewClicked with the clicked view, so the
                // activity tells the buttons apart by that view's id.
                target.onViewClicked(p0);
            }
        });
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
        target.progressBarTouch = Utils.findRequiredViewAsType(source, R.id.progressBarTouch, "field 'progressBarTouch'", ProgressBar.class);
        // Bound as a field only; no listener is set on it here.
        target.butnViewContactDetails  = Utils.findRequiredViewAsType(source, R.id.butnViewContactDetails, "field 'butnViewContactDetails'", Button.class);
        // From here on, ten views are looked up only for their clicks; no activity field keeps
        // them, only the view7f fields of this class.
        view = Utils.findRequiredView(source, R.id.buttonBasicInfo, "method 'onViewClicked'");
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonReligionEthnic, "method 'onViewClicked'");
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonLocation, "method 'onViewClicked'");
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonEducationOccupation, "method 'onViewClicked'");
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonLifeStyle, "method 'onViewClicked'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonFamilyDetails, "method 'onViewClicked'");
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonPartnerBasicDetails, "method 'onViewClicked'");
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonPartnerEducation, "method 'onViewClicked'");
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonPartnerReligionAndEthnic, "method 'onViewClicked'");
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonPartnerLifeStyle, "method 'onViewClicked'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the activity's twenty view fields first, then detaches the eleven listeners and drops
     * the held views.
     */
    @Override
    public void unbind() {
        SearchProfileActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewUserProfile = null;
        target.textViewUserProfileName = null;
        target.textViewUserProfileStatus = null;
        target.textViewUserProfileHeight = null;
        target.textViewUserProfileLocation = null;
        target.textViewUserProfileVerified = null;
        target.textViewUserProfileMembershipStatus = null;
        target.textViewAboutUser = null;
        target.textViewBasicInfo = null;
        target.textViewAboutMeTitle = null;
        target.textViewPartnerDetailInfo = null;
        target.textViewPartnerDetails = null;
        target.searchViewProfileId = null;
        target.scrollRefileLayout = null;
        target.imageViewTouch = null;
        target.imageSlideRecycler = null;
        target.fullScreenClose = null;
        target.fullScreen = null;
        target.progressBarTouch = null;
        // After this the activity's view fields are null, so activity code that touches them later
        // throws NullPointerException.
        target.butnViewContactDetails = null;

        // Each listener captures the activity, so removing it stops the view from keeping the
        // activity reachable after unbind.
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
