/*
 * Connects a ProfileDisplayDetailActivity to its layout. The constructor looks up each required
 * view under a root view and stores it in the activity's matching field. It also attaches
 * debounced click listeners that all forward to the activity's single onViewClicked method. Every
 * view that gets a listener is also kept in this object's own fields, so unbind can detach it
 * later. unbind undoes the work once: it nulls the activity's view fields and removes the
 * listeners. The constructor must run before the activity uses those fields, and unbind may run at
 * most once.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ProfileDisplayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ProfileDisplayDetailActivity target;

  /**
   * The view2131… fields hold each view that received a click listener, including the ones not
   * stored on the activity, so unbind can remove exactly those listeners.
   */
  private View view2131427518;

  private View view2131427545;

  private View view2131427536;

  private View view2131427528;

  private View view2131427534;

  private View view2131427519;

  private View view2131427538;

  private View view2131427540;

  private View view2131427544;

  private View view2131427542;

  private View view2131427535;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window. The activity's content must already be set, or the required lookups fail.
   */
  public ProfileDisplayDetailActivity_ViewBinding(ProfileDisplayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an ID is absent from source, or the view has a different type, the
   * Utils call throws and binding stops partway, leaving the earlier fields set. target is final
   * so the anonymous listeners below can capture it.
   */
  public ProfileDisplayDetailActivity_ViewBinding(final ProfileDisplayDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener, so the same instance can be both
    // cast into a field and kept for unbind.
    View view;
    target.imageViewUserProfile = Utils.findRequiredViewAsType(source, R.id.imageViewUserProfile, "field 'imageViewUserProfile'", ImageView.class);
    target.servicesImage = Utils.findRequiredViewAsType(source, R.id.servicesImage, "field 'servicesImage'", ImageView.class);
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
    // Field callPro is bound to the ID callpro; the lookup goes by the ID, not the field name.
    target.callPro = Utils.findRequiredViewAsType(source, R.id.callpro, "field 'callPro'", Button.class);
    target.butnPreviousProfile = Utils.findRequiredViewAsType(source, R.id.butnPreviousProfile, "field 'butnPreviousProfile'", Button.class);
    target.butnShareProfile = Utils.findRequiredViewAsType(source, R.id.butnShareProfile, "field 'butnShareProfile'", Button.class);
    target.butnNextProfile = Utils.findRequiredViewAsType(source, R.id.butnNextProfile, "field 'butnNextProfile'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.scrollRefileLayout = Utils.findRequiredViewAsType(source, R.id.scrollRefileLayout, "field 'scrollRefileLayout'", ScrollView.class);
    target.imageSlideRecycler = Utils.findRequiredViewAsType(source, R.id.imageSlideRecycler, "field 'imageSlideRecycler'", RecyclerView.class);
    target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.imageViewTouch, "field 'imageViewTouch'", ImageViewTouch.class);
    target.progressBarTouch = Utils.findRequiredViewAsType(source, R.id.progressBarTouch, "field 'progressBarTouch'", ProgressBar.class);
    // fullScreenClose is both a field and a click source. The view is found once untyped, then
    // cast for the field, and the same instance gets the listener; the description string names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fullScreenClose, "field 'fullScreenClose' and method 'onViewClicked'");
    target.fullScreenClose = Utils.castView(view, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
    view2131427518 = view;
    // DebouncingOnClickListener lets doClick run for the first click and drops further clicks that
    // arrive before that one has been processed, so a double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same handler and passes the clicked view, so the handler
        // can tell which button fired.
        target.onViewClicked(clickedView);
      }
    });
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.butnViewContactDetails = Utils.findRequiredViewAsType(source, R.id.butnViewContactDetails, "field 'butnViewContactDetails'", Button.class);
    // From here on the buttons are bound only for clicks. They are not stored on the activity, so
    // this object's field is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.buttonBasicInfo, "method 'onViewClicked'");
    view2131427545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReligionEthnic, "method 'onViewClicked'");
    view2131427536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLocation, "method 'onViewClicked'");
    view2131427528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEducationOccupation, "method 'onViewClicked'");
    view2131427534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLifeStyle, "method 'onViewClicked'");
    view2131427519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFamilyDetails, "method 'onViewClicked'");
    view2131427538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPartnerBasicDetails, "method 'onViewClicked'");
    view2131427540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPartnerEducation, "method 'onViewClicked'");
    view2131427544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPartnerReligionAndEthnic, "method 'onViewClicked'");
    view2131427542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last listener binding. A new clickable view needs its own field here and a matching detach
    // in unbind.
    view = Utils.findRequiredView(source, R.id.buttonPartnerLifeStyle, "method 'onViewClicked'");
    view2131427535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the null check, so the activity's fields can still be cleared after
    // this.target is reset.
    ProfileDisplayDetailActivity target = this.target;
    // A second call finds target null and fails, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy.
    target.imageViewUserProfile = null;
    target.servicesImage = null;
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
    target.callPro = null;
    target.butnPreviousProfile = null;
    target.butnShareProfile = null;
    target.butnNextProfile = null;
    target.linearLayout = null;
    target.scrollRefileLayout = null;
    target.imageSlideRecycler = null;
    target.imageViewTouch = null;
    target.progressBarTouch = null;
    target.fullScreenClose = null;
    target.fullScreen = null;
    target.progressBar = null;
    target.butnViewContactDetails = null;

    // Removing each listener matters because the anonymous listeners capture target; left
    // attached, the views would keep the activity reachable. The constructor sets all eleven of
    // these fields, so none is null on the first unbind.
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
    view2131427545.setOnClickListener(null);
    view2131427545 = null;
    view2131427536.setOnClickListener(null);
    view2131427536 = null;
    view2131427528.setOnClickListener(null);
    view2131427528 = null;
    view2131427534.setOnClickListener(null);
    view2131427534 = null;
    view2131427519.setOnClickListener(null);
    view2131427519 = null;
    view2131427538.setOnClickListener(null);
    view2131427538 = null;
    view2131427540.setOnClickListener(null);
    view2131427540 = null;
    view2131427544.setOnClickListener(null);
    view2131427544 = null;
    view2131427542.setOnClickListener(null);
    view2131427542 = null;
    view2131427535.setOnClickListener(null);
    view2131427535 = null;
  }
}
