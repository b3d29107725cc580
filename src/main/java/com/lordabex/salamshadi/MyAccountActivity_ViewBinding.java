/*
 * Looks up the partner-preference and family-detail form widgets and assigns them to
 * MyAccountActivity's fields. These are spinners, radio buttons, text fields and two scroll views.
 * The constructor also attaches debounced click listeners to two submit buttons, and both forward
 * to onViewClicked. The activity has no fields for those buttons, so only this binding holds them.
 * unbind runs once: it nulls every field it set, then detaches the two listeners through its own
 * saved references.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings have already been
   * released.
   */
  private MyAccountActivity target;

  /**
   * These are the only references to the two submit buttons, kept so that unbind can remove their
   * listeners.
   */
  private View view7f090087;

  private View view7f090086;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the decor view as the search root, so it must be constructed after the activity's
    // layout is inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not the expected type. A layout missing any of these widgets therefore fails here rather
    // than later.
    target.spinnerMinAge = Utils.findRequiredViewAsType(source, R.id.spinnerMinAge, "field 'spinnerMinAge'", Spinner.class);
    target.spinnerMaxAge = Utils.findRequiredViewAsType(source, R.id.spinnerMaxAge, "field 'spinnerMaxAge'", Spinner.class);
    target.spinnerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'", Spinner.class);
    target.spinnerChildrenNumber = Utils.findRequiredViewAsType(source, R.id.spinnerChildrenNumber, "field 'spinnerChildrenNumber'", Spinner.class);
    target.spinnerChildrenLivingStatus = Utils.findRequiredViewAsType(source, R.id.spinnerChildrenLivingStatus, "field 'spinnerChildrenLivingStatus'", Spinner.class);
    target.spinnerMotherTongue = Utils.findRequiredViewAsType(source, R.id.spinnerMotherTongue, "field 'spinnerMotherTongue'", Spinner.class);
    target.spinnerReligion = Utils.findRequiredViewAsType(source, R.id.spinnerReligion, "field 'spinnerReligion'", Spinner.class);
    target.spinnerCaste = Utils.findRequiredViewAsType(source, R.id.spinnerCaste, "field 'spinnerCaste'", Spinner.class);
    target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.spinnerEducation, "field 'spinnerEducation'", Spinner.class);
    target.spinnerOccupation = Utils.findRequiredViewAsType(source, R.id.spinnerOccupation, "field 'spinnerOccupation'", Spinner.class);
    target.spinnerEmploymentType = Utils.findRequiredViewAsType(source, R.id.spinnerEmploymentType, "field 'spinnerEmploymentType'", Spinner.class);
    target.spinnerCitizenship = Utils.findRequiredViewAsType(source, R.id.spinnerCitizenship, "field 'spinnerCitizenship'", Spinner.class);
    target.spinnerResidingCountry = Utils.findRequiredViewAsType(source, R.id.spinnerResidingCountry, "field 'spinnerResidingCountry'", Spinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
    // The three food radio buttons are bound as separate fields with no listener, so reading which
    // one is checked is left to the activity.
    target.radioFoodVeg = Utils.findRequiredViewAsType(source, R.id.radioFoodVeg, "field 'radioFoodVeg'", RadioButton.class);
    target.radioFoodNonVeg = Utils.findRequiredViewAsType(source, R.id.radioFoodNonVeg, "field 'radioFoodNonVeg'", RadioButton.class);
    target.radioFoodEgg = Utils.findRequiredViewAsType(source, R.id.radioFoodEgg, "field 'radioFoodEgg'", RadioButton.class);
    target.spinnerPhysicalStatus = Utils.findRequiredViewAsType(source, R.id.spinnerPhysicalStatus, "field 'spinnerPhysicalStatus'", Spinner.class);
    target.spinnerMinHeight = Utils.findRequiredViewAsType(source, R.id.spinnerMinHeight, "field 'spinnerMinHeight'", Spinner.class);
    target.spinnerMaxHeight = Utils.findRequiredViewAsType(source, R.id.spinnerMaxHeight, "field 'spinnerMaxHeight'", Spinner.class);
    target.editTextAboutPartner = Utils.findRequiredViewAsType(source, R.id.editTextAboutPartner, "field 'editTextAboutPartner'", EditText.class);
    // The partner section's scroll view is bound like the widgets; the family section's scroll
    // view follows the family fields below.
    target.scrollViewPartnerEdit = Utils.findRequiredViewAsType(source, R.id.scrollViewPartnerEdit, "field 'scrollViewPartnerEdit'", ScrollView.class);
    target.spinnerFamilyValue = Utils.findRequiredViewAsType(source, R.id.spinnerFamilyValue, "field 'spinnerFamilyValue'", Spinner.class);
    target.spinnerFamilyType = Utils.findRequiredViewAsType(source, R.id.spinnerFamilyType, "field 'spinnerFamilyType'", Spinner.class);
    target.editTextFatherName = Utils.findRequiredViewAsType(source, R.id.editTextFatherName, "field 'editTextFatherName'", EditText.class);
    target.spinnerFatherOccupation = Utils.findRequiredViewAsType(source, R.id.spinnerFatherOccupation, "field 'spinnerFatherOccupation'", Spinner.class);
    target.spinnerMotherOccupation = Utils.findRequiredViewAsType(source, R.id.spinnerMotherOccupation, "field 'spinnerMotherOccupation'", Spinner.class);
    target.spinnerBrotherCount = Utils.findRequiredViewAsType(source, R.id.spinnerBrotherCount, "field 'spinnerBrotherCount'", Spinner.class);
    target.spinnerBrotherMarried = Utils.findRequiredViewAsType(source, R.id.spinnerBrotherMarried, "field 'spinnerBrotherMarried'", Spinner.class);
    target.spinnerSisterCount = Utils.findRequiredViewAsType(source, R.id.spinnerSisterCount, "field 'spinnerSisterCount'", Spinner.class);
    target.spinnerSisterMarried = Utils.findRequiredViewAsType(source, R.id.spinnerSisterMarried, "field 'spinnerSisterMarried'", Spinner.class);
    target.editTextAboutFamily = Utils.findRequiredViewAsType(source, R.id.editTextAboutFamily, "field 'editTextAboutFamily'", EditText.class);
    target.scrollViewFamilyEdit = Utils.findRequiredViewAsType(source, R.id.scrollViewFamilyEdit, "field 'scrollViewFamilyEdit'", ScrollView.class);
    // findRequiredView alone is enough here because no field is assigned. The description names
    // only the method, so an error message points at the click handler.
    view = Utils.findRequiredView(source, R.id.butnSubmitPartnerDetails, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both submit buttons call the same method with the clicked view, so onViewClicked must
        // branch on the view's id to choose which form to submit.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnSubmitFamilyDetails, "method 'onViewClicked'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind call throws here because the first call set this.target to null before
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity must not touch them after unbind, or it gets
    // NullPointerException.
    target.spinnerMinAge = null;
    target.spinnerMaxAge = null;
    target.spinnerMaritalStatus = null;
    target.spinnerChildrenNumber = null;
    target.spinnerChildrenLivingStatus = null;
    target.spinnerMotherTongue = null;
    target.spinnerReligion = null;
    target.spinnerCaste = null;
    target.spinnerEducation = null;
    target.spinnerOccupation = null;
    target.spinnerEmploymentType = null;
    target.spinnerCitizenship = null;
    target.spinnerResidingCountry = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.radioFoodVeg = null;
    target.radioFoodNonVeg = null;
    target.radioFoodEgg = null;
    target.spinnerPhysicalStatus = null;
    target.spinnerMinHeight = null;
    target.spinnerMaxHeight = null;
    target.editTextAboutPartner = null;
    target.scrollViewPartnerEdit = null;
    target.spinnerFamilyValue = null;
    target.spinnerFamilyType = null;
    target.editTextFatherName = null;
    target.spinnerFatherOccupation = null;
    target.spinnerMotherOccupation = null;
    target.spinnerBrotherCount = null;
    target.spinnerBrotherMarried = null;
    target.spinnerSisterCount = null;
    target.spinnerSisterMarried = null;
    target.editTextAboutFamily = null;
    target.scrollViewFamilyEdit = null;

    // Detaching the listener removes the view's hold on the listener, which captured the activity;
    // the saved reference is then nulled too.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
