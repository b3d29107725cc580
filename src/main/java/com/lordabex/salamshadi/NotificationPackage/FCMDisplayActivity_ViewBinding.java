/*
 * Wires FCMDisplayActivity's profile screen to its layout. The constructor looks up each view by
 * id and stores most of them in the activity's fields. It attaches one click handler to the close
 * button and to ten section buttons, and each of them forwards to the activity's onViewClicked.
 * The views that carry listeners are also kept in this object's own fields, because unbind needs
 * them to remove the listeners after the activity's fields are nulled. Binding must happen after
 * the activity's content view is set, since every lookup is required, and unbind may run only
 * once.
 */
package com.lordabex.salamshadi.NotificationPackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordabex.salamshadi.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class FCMDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a null value means the binding was already cleared.
   */
  private FCMDisplayActivity target;

  /**
   * Kept apart from target.fullScreenClose so its click listener can still be removed after unbind
   * nulls that field.
   */
  private View fullScreenCloseView;

  /**
   * The section buttons are never stored on the activity, so these fields are the only references
   * used to detach their listeners.
   */
  private View buttonBasicInfoView;

  private View buttonReligionEthnicView;

  private View buttonLocationView;

  private View buttonEducationOccupationView;

  private View buttonLifeStyleView;

  private View buttonFamilyDetailsView;

  private View buttonPartnerBasicDetailsView;

  private View buttonPartnerEducationView;

  private View buttonPartnerReligionAndEthnicView;

  private View buttonPartnerLifeStyleView;

  @UiThread
  public FCMDisplayActivity_ViewBinding(FCMDisplayActivity target) {
    // With only an activity given, the window's decor view is the search root, and it contains the
    // whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller choose a narrower root view than the whole window.
   */
  @UiThread
  public FCMDisplayActivity_ViewBinding(final FCMDisplayActivity target, View source) {
    this.target = target;

    // Reused for every view that needs a listener: each one is found, cast into a field where
    // needed, remembered here and then given its click handler.
    View view;
    // A required lookup throws an IllegalStateException naming the field when the id is absent or
    // the view is not of the requested type, so a layout missing any of these views fails at bind
    // time.
    target.callPro = Utils.findRequiredViewAsType(source, R.id.callpro, "field 'callPro'", Button.class);
    target.imageViewUserProfile = Utils.findRequiredViewAsType(source, R.id.imageViewUserProfile, "field 'imageViewUserProfile'", ImageView.class);
    target.textViewUserProfileName = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileName, "field 'textViewUserProfileName'", TextView.class);
    target.textViewUserProfileStatus = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileStatus, "field 'textViewUserProfileStatus'", TextView.class);
    target.textViewUserProfileHeight = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileHeight, "field 'textViewUserProfileHeight'", TextView.class);
    target.textViewUserProfileLocation = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileLocation, "field 'textViewUserProfileLocation'", TextView.class);
    target.textViewUserProfileVerified = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileVerified, "field 'textViewUserProfileVerified'", TextView.class);
    target.textViewUserProfileMembershipStatus = Utils.findRequiredViewAsType(source, R.id.textViewUserProfileMembershipStatus, "field 'textViewUserProfileMembershipStatus'", TextView.class);
    target.servicesImage = Utils.findRequiredViewAsType(source, R.id.servicesImage, "field 'servicesImage'", ImageView.class);
    target.textViewAboutUser = Utils.findRequiredViewAsType(source, R.id.textViewAboutUser, "field 'textViewAboutUser'", TextView.class);
    target.textViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.textViewBasicInfo, "field 'textViewBasicInfo'", TextView.class);
    target.textViewAboutMeTitle = Utils.findRequiredViewAsType(source, R.id.textViewAboutMeTitle, "field 'textViewAboutMeTitle'", TextView.class);
    target.textViewPartnerDetailInfo = Utils.findRequiredViewAsType(source, R.id.textViewPartnerDetailInfo, "field 'textViewPartnerDetailInfo'", TextView.class);
    target.textViewPartnerDetails = Utils.findRequiredViewAsType(source, R.id.textViewPartnerDetails, "field 'textViewPartnerDetails'", TextView.class);
    target.butnPreviousProfile = Utils.findRequiredViewAsType(source, R.id.butnPreviousProfile, "field 'butnPreviousProfile'", Button.class);
    target.butnNextProfile = Utils.findRequiredViewAsType(source, R.id.butnNextProfile, "field 'butnNextProfile'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.scrollRefileLayout = Utils.findRequiredViewAsType(source, R.id.scrollRefileLayout, "field 'scrollRefileLayout'", NestedScrollView.class);
    target.imageSlideRecycler = Utils.findRequiredViewAsType(source, R.id.imageSlideRecycler, "field 'imageSlideRecycler'", RecyclerView.class);
    target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.imageViewTouch, "field 'imageViewTouch'", ImageViewTouch.class);
    target.progressBarTouch = Utils.findRequiredViewAsType(source, R.id.progressBarTouch, "field 'progressBarTouch'", ProgressBar.class);
    // The close button is both a field and a click target, so it is found once as a plain view and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.fullScreenClose, "field 'fullScreenClose' and method 'onViewClicked'");
    target.fullScreenClose = Utils.castView(view, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
    fullScreenCloseView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell the eleven buttons apart
        // by its id.
        target.onViewClicked(p0);
      }
    });
    // Buttons that are bound only as fields, such as callPro and butnViewContactDetails, get no
    // click handler from this class.
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.butnViewContactDetails = Utils.findRequiredViewAsType(source, R.id.butnViewContactDetails, "field 'butnViewContactDetails'", Button.class);
    // From here on, each section button is looked up only for its click, and the message passed
    // names the handler, so a failed lookup says which method lacked its view.
    view = Utils.findRequiredView(source, R.id.buttonBasicInfo, "method 'onViewClicked'");
    buttonBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReligionEthnic, "method 'onViewClicked'");
    buttonReligionEthnicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLocation, "method 'onViewClicked'");
    buttonLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEducationOccupation, "method 'onViewClicked'");
    buttonEducationOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLifeStyle, "method 'onViewClicked'");
    buttonLifeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFamilyDetails, "method 'onViewClicked'");
    buttonFamilyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPartnerBasicDetails, "method 'onViewClicked'");
    buttonPartnerBasicDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPartnerEducation, "method 'onViewClicked'");
    buttonPartnerEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPartnerReligionAndEthnic, "method 'onViewClicked'");
    buttonPartnerReligionAndEthnicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the eleven listener registrations, and each one has a matching removal
    // in unbind.
    view = Utils.findRequiredView(source, R.id.buttonPartnerLifeStyle, "method 'onViewClicked'");
    buttonPartnerLifeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method null this.target before clearing fields, so a
    // repeat call hits the null check and throws.
    FCMDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.callPro = null;
    target.imageViewUserProfile = null;
    target.textViewUserProfileName = null;
    target.textViewUserProfileStatus = null;
    target.textViewUserProfileHeight = null;
    target.textViewUserProfileLocation = null;
    target.textViewUserProfileVerified = null;
    target.textViewUserProfileMembershipStatus = null;
    target.servicesImage = null;
    target.textViewAboutUser = null;
    target.textViewBasicInfo = null;
    target.textViewAboutMeTitle = null;
    target.textViewPartnerDetailInfo = null;
    target.textViewPartnerDetails = null;
    target.butnPreviousProfile = null;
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

    // Removing each listener breaks the link from view to listener, because the anonymous
    // listeners hold the activity and a view outliving the binding would otherwise keep it
    // reachable.
    fullScreenCloseView.setOnClickListener(null);
    fullScreenCloseView = null;
    buttonBasicInfoView.setOnClickListener(null);
    buttonBasicInfoView = null;
    buttonReligionEthnicView.setOnClickListener(null);
    buttonReligionEthnicView = null;
    buttonLocationView.setOnClickListener(null);
    buttonLocationView = null;
    buttonEducationOccupationView.setOnClickListener(null);
    buttonEducationOccupationView = null;
    buttonLifeStyleView.setOnClickListener(null);
    buttonLifeStyleView = null;
    buttonFamilyDetailsView.setOnClickListener(null);
    buttonFamilyDetailsView = null;
    buttonPartnerBasicDetailsView.setOnClickListener(null);
    buttonPartnerBasicDetailsView = null;
    buttonPartnerEducationView.setOnClickListener(null);
    buttonPartnerEducationView = null;
    buttonPartnerReligionAndEthnicView.setOnClickListener(null);
    buttonPartnerReligionAndEthnicView = null;
    buttonPartnerLifeStyleView.setOnClickListener(null);
    buttonPartnerLifeStyleView = null;
  }
}
