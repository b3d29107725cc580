/*
 * Connects a RegistrationActivity to its form. The constructor looks up each required input view
 * under a root view and stores it in the activity's matching field. It attaches debounced click
 * listeners to the birth-date and register buttons, and both forward to the activity's
 * onViewClicked. Those two buttons are also kept in this object's fields so unbind can detach
 * their listeners. unbind, allowed once, nulls every field it set on the activity and then removes
 * both listeners.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind clears it to mark the bindings as released.
   */
  private RegistrationActivity target;

  /**
   * Holds the birth-date button for unbind; it is the same instance as the activity's
   * butnBirthDate field.
   */
  private View view2131428002;

  /**
   * Holds the register button for the same reason; it is the same instance as ButnRegister.
   */
  private View view2131427377;

  /**
   * Uses the decor view of the activity's window as the root. If no content has been set yet, the
   * first required lookup throws.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a wrong widget type makes the matching Utils call throw with the quoted field
   * description, so the layout and these fields must change together. target is final so the
   * listeners below can capture it.
   */
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.editTextMailId = Utils.findRequiredViewAsType(source, R.id.editTextMailId, "field 'editTextMailId'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditText.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.editTextMobileNumber, "field 'editTextMobileNumber'", EditText.class);
    // Gender choices are two separate RadioButton fields and no group is bound, so reading the
    // selection means checking each button.
    target.radioGenderGroom = Utils.findRequiredViewAsType(source, R.id.radioGenderGroom, "field 'radioGenderGroom'", RadioButton.class);
    target.radioGenderBride = Utils.findRequiredViewAsType(source, R.id.radioGenderBride, "field 'radioGenderBride'", RadioButton.class);
    target.editTextAge = Utils.findRequiredViewAsType(source, R.id.editTextAge, "field 'editTextAge'", EditText.class);
    // Spinners are only located here; this class does not touch their adapters or selections.
    target.spinnerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'", Spinner.class);
    target.spinnerCaste = Utils.findRequiredViewAsType(source, R.id.spinnerCaste, "field 'spinnerCaste'", Spinner.class);
    // Found untyped first so the same instance can be cast for the field and also given a
    // listener. A wrong type fails in castView rather than here.
    view = Utils.findRequiredView(source, R.id.butnBirthDate, "field 'butnBirthDate' and method 'onViewClicked'");
    target.butnBirthDate = Utils.castView(view, R.id.butnBirthDate, "field 'butnBirthDate'", Button.class);
    view2131428002 = view;
    // Debounced: clicks that arrive before the previous click has been processed are dropped, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The register button is bound the same way. Both listeners call the one handler, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ButnRegister, "field 'ButnRegister' and method 'onViewClicked'");
    target.ButnRegister = Utils.castView(view, R.id.ButnRegister, "field 'ButnRegister'", Button.class);
    view2131427377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Binding continues after the listeners are attached. A failed lookup from here on still
    // leaves listeners set on the two buttons.
    target.spinnerCreatedBy = Utils.findRequiredViewAsType(source, R.id.spinnerCreatedBy, "field 'spinnerCreatedBy'", Spinner.class);
    target.spinnerMotherTongue = Utils.findRequiredViewAsType(source, R.id.spinnerMotherTongue, "field 'spinnerMotherTongue'", Spinner.class);
    // Field and ID are both spelled spinnerChilderNumber; keep that spelling on both sides.
    target.spinnerChilderNumber = Utils.findRequiredViewAsType(source, R.id.spinnerChilderNumber, "field 'spinnerChilderNumber'", Spinner.class);
    target.spinnerChildrenLivingStatus = Utils.findRequiredViewAsType(source, R.id.spinnerChildrenLivingStatus, "field 'spinnerChildrenLivingStatus'", Spinner.class);
    target.spinnerReligion = Utils.findRequiredViewAsType(source, R.id.spinnerReligion, "field 'spinnerReligion'", Spinner.class);
    target.spinnerCitizenship = Utils.findRequiredViewAsType(source, R.id.spinnerCitizenship, "field 'spinnerCitizenship'", Spinner.class);
    target.spinnerResidingCountry = Utils.findRequiredViewAsType(source, R.id.spinnerResidingCountry, "field 'spinnerResidingCountry'", Spinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
    target.editTextCountryCode = Utils.findRequiredViewAsType(source, R.id.editTextCountryCode, "field 'editTextCountryCode'", EditText.class);
    target.editTextLandline = Utils.findRequiredViewAsType(source, R.id.editTextLandline, "field 'editTextLandline'", EditText.class);
    // Food, complexion and body-type options are likewise individual RadioButton fields, with no
    // group bound.
    target.radioFoodVeg = Utils.findRequiredViewAsType(source, R.id.radioFoodVeg, "field 'radioFoodVeg'", RadioButton.class);
    target.radioFoodNonVeg = Utils.findRequiredViewAsType(source, R.id.radioFoodNonVeg, "field 'radioFoodNonVeg'", RadioButton.class);
    target.radioFoodEgg = Utils.findRequiredViewAsType(source, R.id.radioFoodEgg, "field 'radioFoodEgg'", RadioButton.class);
    target.radioComplexionVFair = Utils.findRequiredViewAsType(source, R.id.radioComplexionVFair, "field 'radioComplexionVFair'", RadioButton.class);
    target.radioComplexionFair = Utils.findRequiredViewAsType(source, R.id.radioComplexionFair, "field 'radioComplexionFair'", RadioButton.class);
    target.radioComplexionWheatish = Utils.findRequiredViewAsType(source, R.id.radioComplexionWheatish, "field 'radioComplexionWheatish'", RadioButton.class);
    target.radioComplexionWeatishBrown = Utils.findRequiredViewAsType(source, R.id.radioComplexionWeatishBrown, "field 'radioComplexionWeatishBrown'", RadioButton.class);
    target.radioComplexionDark = Utils.findRequiredViewAsType(source, R.id.radioComplexionDark, "field 'radioComplexionDark'", RadioButton.class);
    target.radioBodyAverage = Utils.findRequiredViewAsType(source, R.id.radioBodyAverage, "field 'radioBodyAverage'", RadioButton.class);
    target.radioBodyAthletic = Utils.findRequiredViewAsType(source, R.id.radioBodyAthletic, "field 'radioBodyAthletic'", RadioButton.class);
    target.radioBodySlim = Utils.findRequiredViewAsType(source, R.id.radioBodySlim, "field 'radioBodySlim'", RadioButton.class);
    target.radioBodyHeavy = Utils.findRequiredViewAsType(source, R.id.radioBodyHeavy, "field 'radioBodyHeavy'", RadioButton.class);
    target.spinnerHeight = Utils.findRequiredViewAsType(source, R.id.spinnerHeight, "field 'spinnerHeight'", Spinner.class);
    target.spinnerWeight = Utils.findRequiredViewAsType(source, R.id.spinnerWeight, "field 'spinnerWeight'", Spinner.class);
    target.spinnerPhysicalStatus = Utils.findRequiredViewAsType(source, R.id.spinnerPhysicalStatus, "field 'spinnerPhysicalStatus'", Spinner.class);
    target.spinnerBloodGroup = Utils.findRequiredViewAsType(source, R.id.spinnerBloodGroup, "field 'spinnerBloodGroup'", Spinner.class);
    target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.spinnerEducation, "field 'spinnerEducation'", Spinner.class);
    target.spinnerOccupation = Utils.findRequiredViewAsType(source, R.id.spinnerOccupation, "field 'spinnerOccupation'", Spinner.class);
    target.spinnerEmploymentType = Utils.findRequiredViewAsType(source, R.id.spinnerEmploymentType, "field 'spinnerEmploymentType'", Spinner.class);
    target.spinnerAnnualCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerAnnualCurrency, "field 'spinnerAnnualCurrency'", Spinner.class);
    target.spinnerAnnualIncome = Utils.findRequiredViewAsType(source, R.id.spinnerAnnualIncome, "field 'spinnerAnnualIncome'", Spinner.class);
    // Last lookup. A new form field needs a line here and a matching null assignment in unbind.
    target.editTextAboutMe = Utils.findRequiredViewAsType(source, R.id.editTextAboutMe, "field 'editTextAboutMe'", EditText.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the check and the clearing act on the same reference.
    RegistrationActivity target = this.target;
    // A second call fails with an exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, in the same order, so the activity no
    // longer reaches the released views.
    target.editTextMailId = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
    target.editTextName = null;
    target.editTextMobileNumber = null;
    target.radioGenderGroom = null;
    target.radioGenderBride = null;
    target.editTextAge = null;
    target.spinnerMaritalStatus = null;
    target.spinnerCaste = null;
    target.butnBirthDate = null;
    target.ButnRegister = null;
    target.spinnerCreatedBy = null;
    target.spinnerMotherTongue = null;
    target.spinnerChilderNumber = null;
    target.spinnerChildrenLivingStatus = null;
    target.spinnerReligion = null;
    target.spinnerCitizenship = null;
    target.spinnerResidingCountry = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.editTextCountryCode = null;
    target.editTextLandline = null;
    target.radioFoodVeg = null;
    target.radioFoodNonVeg = null;
    target.radioFoodEgg = null;
    target.radioComplexionVFair = null;
    target.radioComplexionFair = null;
    target.radioComplexionWheatish = null;
    target.radioComplexionWeatishBrown = null;
    target.radioComplexionDark = null;
    target.radioBodyAverage = null;
    target.radioBodyAthletic = null;
    target.radioBodySlim = null;
    target.radioBodyHeavy = null;
    target.spinnerHeight = null;
    target.spinnerWeight = null;
    target.spinnerPhysicalStatus = null;
    target.spinnerBloodGroup = null;
    target.spinnerEducation = null;
    target.spinnerOccupation = null;
    target.spinnerEmploymentType = null;
    target.spinnerAnnualCurrency = null;
    target.spinnerAnnualIncome = null;
    target.editTextAboutMe = null;

    // Listeners are detached because they capture the activity. The constructor set both fields,
    // so these calls cannot hit null on the first unbind.
    view2131428002.setOnClickListener(null);
    view2131428002 = null;
    view2131427377.setOnClickListener(null);
    view2131427377 = null;
  }
}
