/*
 * Binds the views of the advanced search form into an AdvanceSearchFragment and wires its submit
 * button to the fragment's onViewClicked, and unbind later undoes both. The constructor fills the
 * fragment's two radio buttons and twelve spinners from the source view. It also keeps the submit
 * view so that unbind can detach the listener it installed. Each binding can be unbound once.
 */
package com.lordabex.salamshadi.Fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordabex.salamshadi.R;

public class AdvanceSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AdvanceSearchFragment target;

  /**
   * Held only so unbind can remove the click listener installed on the submit button.
   */
  private View view7f090295;

  public AdvanceSearchFragment_ViewBinding(final AdvanceSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a mismatched layout stops binding here instead of leaving a field null.
    target.radioBride = Utils.findRequiredViewAsType(source, R.id.radioBride, "field 'radioBride'", RadioButton.class);
    target.radioGroom = Utils.findRequiredViewAsType(source, R.id.radioGroom, "field 'radioGroom'", RadioButton.class);
    target.spinnerMinAge = Utils.findRequiredViewAsType(source, R.id.spinnerMinAge, "field 'spinnerMinAge'", Spinner.class);
    target.spinnerMaxAge = Utils.findRequiredViewAsType(source, R.id.spinnerMaxAge, "field 'spinnerMaxAge'", Spinner.class);
    target.spinnerCaste = Utils.findRequiredViewAsType(source, R.id.spinnerCaste, "field 'spinnerCaste'", Spinner.class);
    target.spinnerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'", Spinner.class);
    target.spinnerMotherTongue = Utils.findRequiredViewAsType(source, R.id.spinnerMotherTongue, "field 'spinnerMotherTongue'", Spinner.class);
    target.spinnerMinHeight = Utils.findRequiredViewAsType(source, R.id.spinnerMinHeight, "field 'spinnerMinHeight'", Spinner.class);
    target.spinnerMaxHeight = Utils.findRequiredViewAsType(source, R.id.spinnerMaxHeight, "field 'spinnerMaxHeight'", Spinner.class);
    target.spinnerComplexion = Utils.findRequiredViewAsType(source, R.id.spinnerComplexion, "field 'spinnerComplexion'", Spinner.class);
    target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.spinnerEducation, "field 'spinnerEducation'", Spinner.class);
    target.spinnerOccupation = Utils.findRequiredViewAsType(source, R.id.spinnerOccupation, "field 'spinnerOccupation'", Spinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", Spinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.submitSearch, "method 'onViewClicked'");
    view7f090295 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceSearchFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views.
    target.radioBride = null;
    target.radioGroom = null;
    target.spinnerMinAge = null;
    target.spinnerMaxAge = null;
    target.spinnerCaste = null;
    target.spinnerMaritalStatus = null;
    target.spinnerMotherTongue = null;
    target.spinnerMinHeight = null;
    target.spinnerMaxHeight = null;
    target.spinnerComplexion = null;
    target.spinnerEducation = null;
    target.spinnerOccupation = null;
    target.spinnerState = null;
    target.spinnerCity = null;

    // The listener reaches the fragment through target, so it is removed before the reference to
    // the button is dropped.
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
  }
}
