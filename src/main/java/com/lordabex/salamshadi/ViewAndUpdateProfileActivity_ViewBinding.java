/*
 * Connects a profile screen's views to the fields and click handler of a
 * ViewAndUpdateProfileActivity through the ButterKnife Unbinder contract. The constructor looks up
 * every view by resource id under one root view, casts it, and writes it into a field of the
 * activity. For eleven sections it also routes clicks on a TextView and a Button to the activity's
 * single onViewClicked method. unbind later clears those fields and detaches the click listeners,
 * using the private references this object kept, and may run only once.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity being bound plus one reference per clickable view, because the activity's own
 * fields are nulled during unbind before the listeners are removed.
 */
public class ViewAndUpdateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null here is what marks the bindings as
   * already cleared, so a second unbind call throws.
   */
  private ViewAndUpdateProfileActivity target;

  /**
   * Each *Ref field stores the same View that was written into the matching activity field. These
   * are kept only so unbind can still reach the views and remove their listeners after the
   * activity's fields are set to null.
   */
  private View clickAboutMeRef;
  /**
   * The fields come in pairs per section, a TextView reference followed by a Button reference, and
   * both views of a pair send their clicks to the same activity method.
   */
  private View butnClickAboutMeRef;
  private View clickAccountRef;
  private View butnClickAccountRef;
  private View clickPersonalRef;
  private View butnClickPersonalRef;
  private View clickPhysicalRef;
  private View butnClickPhysicalRef;
  private View clickContactRef;
  private View butnClickContactRef;
  private View clickReligionRef;
  private View butnClickReligionRef;
  private View clickEducationRef;
  private View butnClickEducationRef;
  private View clickHabitationRef;
  private View butnClickHabitationRef;
  private View clickFamilyRef;
  private View butnClickFamilyRef;
  private View clickPartnerRef;
  private View butnClickPartnerRef;
  /**
   * The about-partner pair uses the names clickPartnerAbout and butnClickAboutPartner. They do not
   * share one pattern, so search for both when changing this section.
   */
  private View clickPartnerAboutRef;
  private View butnClickAboutPartnerRef;

  /**
   * Uses the window's decor view as the search root, so every id is looked up anywhere in the
   * activity's window. The content view must already be set when this runs, or the first required
   * lookup fails.
   */
  public ViewAndUpdateProfileActivity_ViewBinding(ViewAndUpdateProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: the 22 clickable views, then the section layouts, then the display
   * TextViews. If any id is absent or has the wrong type, a ButterKnife exception stops
   * construction partway. Fields assigned before that point stay set, and no Unbinder is returned
   * to clear them.
   */
  public ViewAndUpdateProfileActivity_ViewBinding(final ViewAndUpdateProfileActivity target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view. After each step its value is copied
    // into both the activity field and the matching *Ref field.
    View view;
    // findRequiredView throws instead of returning null when the id is not under source. The
    // description string names the field and method so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.clickAboutMe, "field 'clickAboutMe' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and reports the field name if it is not.
    // The activity field therefore always holds a correctly typed view once this line succeeds.
    target.clickAboutMe = Utils.castView(view, R.id.clickAboutMe, "field 'clickAboutMe'", TextView.class);
    // Keeps the view so unbind can remove its listener even after target.clickAboutMe has been
    // nulled.
    clickAboutMeRef = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, then calls doClick. This guards against double taps opening a section twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, so onViewClicked can tell by its id which of the 22
        // views fired. Every listener in this constructor calls this same method.
        target.onViewClicked(clickedView);
      }
    });
    // The Button half of the about-me pair goes through the same find, cast, store and listen
    // steps. The only difference is that castView requires a Button.
    view = Utils.findRequiredView(source, R.id.butnClickAboutMe, "field 'butnClickAboutMe' and method 'onViewClicked'");
    target.butnClickAboutMe = Utils.castView(view, R.id.butnClickAboutMe, "field 'butnClickAboutMe'", Button.class);
    butnClickAboutMeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Account pair. From here on, each section repeats the TextView-then-Button sequence above
    // with its own ids, fields and *Ref slots.
    view = Utils.findRequiredView(source, R.id.clickAccount, "field 'clickAccount' and method 'onViewClicked'");
    target.clickAccount = Utils.castView(view, R.id.clickAccount, "field 'clickAccount'", TextView.class);
    clickAccountRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickAccount, "field 'butnClickAccount' and method 'onViewClicked'");
    target.butnClickAccount = Utils.castView(view, R.id.butnClickAccount, "field 'butnClickAccount'", Button.class);
    butnClickAccountRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Personal pair; a missing id here throws after the about-me and account views have already
    // been assigned.
    view = Utils.findRequiredView(source, R.id.clickPersonal, "field 'clickPersonal' and method 'onViewClicked'");
    target.clickPersonal = Utils.castView(view, R.id.clickPersonal, "field 'clickPersonal'", TextView.class);
    clickPersonalRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickPersonal, "field 'butnClickPersonal' and method 'onViewClicked'");
    target.butnClickPersonal = Utils.castView(view, R.id.butnClickPersonal, "field 'butnClickPersonal'", Button.class);
    butnClickPersonalRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Physical pair, bound in the same order as the layouts and text views further down.
    view = Utils.findRequiredView(source, R.id.clickPhysical, "field 'clickPhysical' and method 'onViewClicked'");
    target.clickPhysical = Utils.castView(view, R.id.clickPhysical, "field 'clickPhysical'", TextView.class);
    clickPhysicalRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickPhysical, "field 'butnClickPhysical' and method 'onViewClicked'");
    target.butnClickPhysical = Utils.castView(view, R.id.butnClickPhysical, "field 'butnClickPhysical'", Button.class);
    butnClickPhysicalRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Contact pair; both views share the one onViewClicked entry point like all others.
    view = Utils.findRequiredView(source, R.id.clickContact, "field 'clickContact' and method 'onViewClicked'");
    target.clickContact = Utils.castView(view, R.id.clickContact, "field 'clickContact'", TextView.class);
    clickContactRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickContact, "field 'butnClickContact' and method 'onViewClicked'");
    target.butnClickContact = Utils.castView(view, R.id.butnClickContact, "field 'butnClickContact'", Button.class);
    butnClickContactRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Religion pair; the stored view is the one later passed to setOnClickListener(null) in
    // unbind.
    view = Utils.findRequiredView(source, R.id.clickReligion, "field 'clickReligion' and method 'onViewClicked'");
    target.clickReligion = Utils.castView(view, R.id.clickReligion, "field 'clickReligion'", TextView.class);
    clickReligionRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickReligion, "field 'butnClickReligion' and method 'onViewClicked'");
    target.butnClickReligion = Utils.castView(view, R.id.butnClickReligion, "field 'butnClickReligion'", Button.class);
    butnClickReligionRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Education pair.
    view = Utils.findRequiredView(source, R.id.clickEducation, "field 'clickEducation' and method 'onViewClicked'");
    target.clickEducation = Utils.castView(view, R.id.clickEducation, "field 'clickEducation'", TextView.class);
    clickEducationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickEducation, "field 'butnClickEducation' and method 'onViewClicked'");
    target.butnClickEducation = Utils.castView(view, R.id.butnClickEducation, "field 'butnClickEducation'", Button.class);
    butnClickEducationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Habitation pair.
    view = Utils.findRequiredView(source, R.id.clickHabitation, "field 'clickHabitation' and method 'onViewClicked'");
    target.clickHabitation = Utils.castView(view, R.id.clickHabitation, "field 'clickHabitation'", TextView.class);
    clickHabitationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickHabitation, "field 'butnClickHabitation' and method 'onViewClicked'");
    target.butnClickHabitation = Utils.castView(view, R.id.butnClickHabitation, "field 'butnClickHabitation'", Button.class);
    butnClickHabitationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Family pair.
    view = Utils.findRequiredView(source, R.id.clickFamily, "field 'clickFamily' and method 'onViewClicked'");
    target.clickFamily = Utils.castView(view, R.id.clickFamily, "field 'clickFamily'", TextView.class);
    clickFamilyRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickFamily, "field 'butnClickFamily' and method 'onViewClicked'");
    target.butnClickFamily = Utils.castView(view, R.id.butnClickFamily, "field 'butnClickFamily'", Button.class);
    butnClickFamilyRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Partner pair.
    view = Utils.findRequiredView(source, R.id.clickPartner, "field 'clickPartner' and method 'onViewClicked'");
    target.clickPartner = Utils.castView(view, R.id.clickPartner, "field 'clickPartner'", TextView.class);
    clickPartnerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.butnClickPartner, "field 'butnClickPartner' and method 'onViewClicked'");
    target.butnClickPartner = Utils.castView(view, R.id.butnClickPartner, "field 'butnClickPartner'", Button.class);
    butnClickPartnerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // About-partner TextView, stored in clickPartnerAboutRef.
    view = Utils.findRequiredView(source, R.id.clickPartnerAbout, "field 'clickPartnerAbout' and method 'onViewClicked'");
    target.clickPartnerAbout = Utils.castView(view, R.id.clickPartnerAbout, "field 'clickPartnerAbout'", TextView.class);
    clickPartnerAboutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last clickable view, the Button of the about-partner pair. After this, eleven TextView
    // and eleven Button references are held for unbind.
    view = Utils.findRequiredView(source, R.id.butnClickAboutPartner, "field 'butnClickAboutPartner' and method 'onViewClicked'");
    target.butnClickAboutPartner = Utils.castView(view, R.id.butnClickAboutPartner, "field 'butnClickAboutPartner'", Button.class);
    butnClickAboutPartnerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. These containers get
    // no listener and no *Ref field, so unbind only nulls them on the activity. There are ten
    // containers: one for each section except about-me.
    target.layoutAccount = Utils.findRequiredViewAsType(source, R.id.layoutAccount, "field 'layoutAccount'", LinearLayout.class);
    target.layoutPersonal = Utils.findRequiredViewAsType(source, R.id.layoutPersonal, "field 'layoutPersonal'", LinearLayout.class);
    target.layoutPhysical = Utils.findRequiredViewAsType(source, R.id.layoutPhysical, "field 'layoutPhysical'", LinearLayout.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    target.layoutReligion = Utils.findRequiredViewAsType(source, R.id.layoutReligion, "field 'layoutReligion'", LinearLayout.class);
    target.layoutEducation = Utils.findRequiredViewAsType(source, R.id.layoutEducation, "field 'layoutEducation'", LinearLayout.class);
    target.layoutHabitation = Utils.findRequiredViewAsType(source, R.id.layoutHabitation, "field 'layoutHabitation'", LinearLayout.class);
    target.layoutFamily = Utils.findRequiredViewAsType(source, R.id.layoutFamily, "field 'layoutFamily'", LinearLayout.class);
    target.layoutPartner = Utils.findRequiredViewAsType(source, R.id.layoutPartner, "field 'layoutPartner'", LinearLayout.class);
    target.layoutAboutPartner = Utils.findRequiredViewAsType(source, R.id.layoutAboutPartner, "field 'layoutAboutPartner'", LinearLayout.class);
    // The display TextViews begin here. They are bound for reading and writing text only, so
    // nothing in this object keeps a second reference to them.
    target.textViewUserNameId = Utils.findRequiredViewAsType(source, R.id.textViewUserNameId, "field 'textViewUserNameId'", TextView.class);
    target.textViewUserAgeStatus = Utils.findRequiredViewAsType(source, R.id.textViewUserAgeStatus, "field 'textViewUserAgeStatus'", TextView.class);
    target.textViewReligionCourse = Utils.findRequiredViewAsType(source, R.id.textViewReligionCourse, "field 'textViewReligionCourse'", TextView.class);
    target.textViewCurrencyAmount = Utils.findRequiredViewAsType(source, R.id.textViewCurrencyAmount, "field 'textViewCurrencyAmount'", TextView.class);
    target.textViewLocationCitizen = Utils.findRequiredViewAsType(source, R.id.textViewLocationCitizen, "field 'textViewLocationCitizen'", TextView.class);
    // The about-me text target. Its section has a click pair but no container layout of its own.
    target.textViewAboutMe = Utils.findRequiredViewAsType(source, R.id.textViewAboutMe, "field 'textViewAboutMe'", TextView.class);
    // Contact and personal detail TextViews follow. Each lookup throws if its id is missing from
    // the layout.
    target.textViewMailId = Utils.findRequiredViewAsType(source, R.id.textViewMailId, "field 'textViewMailId'", TextView.class);
    target.textViewCreatedBy = Utils.findRequiredViewAsType(source, R.id.textViewCreatedBy, "field 'textViewCreatedBy'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDateOfBirth = Utils.findRequiredViewAsType(source, R.id.textViewDateOfBirth, "field 'textViewDateOfBirth'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.textViewAge, "field 'textViewAge'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.textViewGender, "field 'textViewGender'", TextView.class);
    target.textViewBgroup = Utils.findRequiredViewAsType(source, R.id.textViewBgroup, "field 'textViewBgroup'", TextView.class);
    target.textViewCitizenship = Utils.findRequiredViewAsType(source, R.id.textViewCitizenship, "field 'textViewCitizenship'", TextView.class);
    target.textViewMaritalStatus = Utils.findRequiredViewAsType(source, R.id.textViewMaritalStatus, "field 'textViewMaritalStatus'", TextView.class);
    target.textViewChildrenStatus = Utils.findRequiredViewAsType(source, R.id.textViewChildrenStatus, "field 'textViewChildrenStatus'", TextView.class);
    target.textViewNoOfChildren = Utils.findRequiredViewAsType(source, R.id.textViewNoOfChildren, "field 'textViewNoOfChildren'", TextView.class);
    // Physical attributes display fields.
    target.textViewBodyType = Utils.findRequiredViewAsType(source, R.id.textViewBodyType, "field 'textViewBodyType'", TextView.class);
    target.textViewComplexion = Utils.findRequiredViewAsType(source, R.id.textViewComplexion, "field 'textViewComplexion'", TextView.class);
    target.textViewHeight = Utils.findRequiredViewAsType(source, R.id.textViewHeight, "field 'textViewHeight'", TextView.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    // Location fields, followed by phone fields.
    target.textViewResidingCountry = Utils.findRequiredViewAsType(source, R.id.textViewResidingCountry, "field 'textViewResidingCountry'", TextView.class);
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.textViewState, "field 'textViewState'", TextView.class);
    target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textViewCity, "field 'textViewCity'", TextView.class);
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textViewMobile, "field 'textViewMobile'", TextView.class);
    target.textViewHomeContact = Utils.findRequiredViewAsType(source, R.id.textViewHomeContact, "field 'textViewHomeContact'", TextView.class);
    // Religion, education and income display fields.
    target.textViewReligion = Utils.findRequiredViewAsType(source, R.id.textViewReligion, "field 'textViewReligion'", TextView.class);
    target.textViewCaste = Utils.findRequiredViewAsType(source, R.id.textViewCaste, "field 'textViewCaste'", TextView.class);
    target.textViewQualification = Utils.findRequiredViewAsType(source, R.id.textViewQualification, "field 'textViewQualification'", TextView.class);
    target.textViewOccupation = Utils.findRequiredViewAsType(source, R.id.textViewOccupation, "field 'textViewOccupation'", TextView.class);
    target.textViewEmploymentType = Utils.findRequiredViewAsType(source, R.id.textViewEmploymentType, "field 'textViewEmploymentType'", TextView.class);
    target.textViewAnnualCurrency = Utils.findRequiredViewAsType(source, R.id.textViewAnnualCurrency, "field 'textViewAnnualCurrency'", TextView.class);
    target.textViewAnnualIncome = Utils.findRequiredViewAsType(source, R.id.textViewAnnualIncome, "field 'textViewAnnualIncome'", TextView.class);
    // Food and family detail fields.
    target.textViewFood = Utils.findRequiredViewAsType(source, R.id.textViewFood, "field 'textViewFood'", TextView.class);
    target.textViewFamilyValue = Utils.findRequiredViewAsType(source, R.id.textViewFamilyValue, "field 'textViewFamilyValue'", TextView.class);
    target.textViewFamilyType = Utils.findRequiredViewAsType(source, R.id.textViewFamilyType, "field 'textViewFamilyType'", TextView.class);
    target.textViewFatherName = Utils.findRequiredViewAsType(source, R.id.textViewFatherName, "field 'textViewFatherName'", TextView.class);
    target.textViewFatherOccupation = Utils.findRequiredViewAsType(source, R.id.textViewFatherOccupation, "field 'textViewFatherOccupation'", TextView.class);
    target.textViewMotherOccupation = Utils.findRequiredViewAsType(source, R.id.textViewMotherOccupation, "field 'textViewMotherOccupation'", TextView.class);
    target.textViewNoBrother = Utils.findRequiredViewAsType(source, R.id.textViewNoBrother, "field 'textViewNoBrother'", TextView.class);
    target.textViewNoSister = Utils.findRequiredViewAsType(source, R.id.textViewNoSister, "field 'textViewNoSister'", TextView.class);
    // The resource id here is texViewNoBrotherMarried, spelled differently from the field
    // textViewNoBrotherMarried. Renaming either side must keep this lookup matching the id used in
    // the layout.
    target.textViewNoBrotherMarried = Utils.findRequiredViewAsType(source, R.id.texViewNoBrotherMarried, "field 'textViewNoBrotherMarried'", TextView.class);
    target.textViewNoSisterMarried = Utils.findRequiredViewAsType(source, R.id.textViewNoSisterMarried, "field 'textViewNoSisterMarried'", TextView.class);
    target.textViewAboutFamily = Utils.findRequiredViewAsType(source, R.id.textViewAboutFamily, "field 'textViewAboutFamily'", TextView.class);
    // Partner-preference display fields start here, and the minimum and maximum values are shown
    // as text.
    target.textViewPartnerMinAge = Utils.findRequiredViewAsType(source, R.id.textViewPartnerMinAge, "field 'textViewPartnerMinAge'", TextView.class);
    target.textViewPartnerMaxAge = Utils.findRequiredViewAsType(source, R.id.textViewPartnerMaxAge, "field 'textViewPartnerMaxAge'", TextView.class);
    target.textViewPartnerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.textViewPartnerMaritalStatus, "field 'textViewPartnerMaritalStatus'", TextView.class);
    target.textViewPartnerNoChildren = Utils.findRequiredViewAsType(source, R.id.textViewPartnerNoChildren, "field 'textViewPartnerNoChildren'", TextView.class);
    target.textViewPartnerChildrenLivingStatus = Utils.findRequiredViewAsType(source, R.id.textViewPartnerChildrenLivingStatus, "field 'textViewPartnerChildrenLivingStatus'", TextView.class);
    target.textViewPartnerMotherTongue = Utils.findRequiredViewAsType(source, R.id.textViewPartnerMotherTongue, "field 'textViewPartnerMotherTongue'", TextView.class);
    target.textViewPartnerReligion = Utils.findRequiredViewAsType(source, R.id.textViewPartnerReligion, "field 'textViewPartnerReligion'", TextView.class);
    target.textViewPartnerCaste = Utils.findRequiredViewAsType(source, R.id.textViewPartnerCaste, "field 'textViewPartnerCaste'", TextView.class);
    target.textViewPartnerEducationQualification = Utils.findRequiredViewAsType(source, R.id.textViewPartnerEducationQualification, "field 'textViewPartnerEducationQualification'", TextView.class);
    target.textViewPartnerOccupation = Utils.findRequiredViewAsType(source, R.id.textViewPartnerOccupation, "field 'textViewPartnerOccupation'", TextView.class);
    target.textViewPartnerEmploymentType = Utils.findRequiredViewAsType(source, R.id.textViewPartnerEmploymentType, "field 'textViewPartnerEmploymentType'", TextView.class);
    target.textViewPartnerCitizenship = Utils.findRequiredViewAsType(source, R.id.textViewPartnerCitizenship, "field 'textViewPartnerCitizenship'", TextView.class);
    target.textViewPartnerResidingCountry = Utils.findRequiredViewAsType(source, R.id.textViewPartnerResidingCountry, "field 'textViewPartnerResidingCountry'", TextView.class);
    // Both the field and the id use textviewPartnerState with a lowercase v. This casing must
    // match exactly, in this file and on the activity.
    target.textviewPartnerState = Utils.findRequiredViewAsType(source, R.id.textviewPartnerState, "field 'textviewPartnerState'", TextView.class);
    target.textViewPartnerCity = Utils.findRequiredViewAsType(source, R.id.textViewPartnerCity, "field 'textViewPartnerCity'", TextView.class);
    target.textViewPartnerFood = Utils.findRequiredViewAsType(source, R.id.textViewPartnerFood, "field 'textViewPartnerFood'", TextView.class);
    target.textViewPartnerPhysicalStatus = Utils.findRequiredViewAsType(source, R.id.textViewPartnerPhysicalStatus, "field 'textViewPartnerPhysicalStatus'", TextView.class);
    // The partner height range is held in two separate TextViews.
    target.textViewPartnerMinHeight = Utils.findRequiredViewAsType(source, R.id.textViewPartnerMinHeight, "field 'textViewPartnerMinHeight'", TextView.class);
    target.textViewPartnerMaxHeight = Utils.findRequiredViewAsType(source, R.id.textViewPartnerMaxHeight, "field 'textViewPartnerMaxHeight'", TextView.class);
    target.textViewAboutPartner = Utils.findRequiredViewAsType(source, R.id.textViewAboutPartner, "field 'textViewAboutPartner'", TextView.class);
    // This field is bound last, apart from the other personal fields. Lookup order has no effect
    // on the result because each call searches source independently.
    target.textViewMotherTongue = Utils.findRequiredViewAsType(source, R.id.textViewMotherTongue, "field 'textViewMotherTongue'", TextView.class);
  }

  /**
   * Releases the bindings in three stages: it marks this binder cleared, nulls every activity
   * field, then detaches the listeners. Any activity code that reads these fields afterwards sees
   * null.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the rest of the method can use target after this.target is
    // cleared.
    ViewAndUpdateProfileActivity target = this.target;
    // Makes unbind single-use. A second call finds the field already null and throws before
    // touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the work below means a failure partway through still leaves the binder
    // marked as cleared.
    this.target = null;

    // Clickable view fields are nulled first, in the same order they were bound.
    target.clickAboutMe = null;
    target.butnClickAboutMe = null;
    target.clickAccount = null;
    target.butnClickAccount = null;
    target.clickPersonal = null;
    target.butnClickPersonal = null;
    target.clickPhysical = null;
    target.butnClickPhysical = null;
    target.clickContact = null;
    target.butnClickContact = null;
    target.clickReligion = null;
    target.butnClickReligion = null;
    target.clickEducation = null;
    target.butnClickEducation = null;
    target.clickHabitation = null;
    target.butnClickHabitation = null;
    target.clickFamily = null;
    target.butnClickFamily = null;
    target.clickPartner = null;
    target.butnClickPartner = null;
    target.clickPartnerAbout = null;
    target.butnClickAboutPartner = null;
    // The layout containers had no listeners, so setting the field to null is all that is needed
    // for them.
    target.layoutAccount = null;
    target.layoutPersonal = null;
    target.layoutPhysical = null;
    target.layoutContact = null;
    target.layoutReligion = null;
    target.layoutEducation = null;
    target.layoutHabitation = null;
    target.layoutFamily = null;
    target.layoutPartner = null;
    target.layoutAboutPartner = null;
    // The display TextViews are nulled next. Only the fields are cleared; the text shown in the
    // views is not changed.
    target.textViewUserNameId = null;
    target.textViewUserAgeStatus = null;
    target.textViewReligionCourse = null;
    target.textViewCurrencyAmount = null;
    target.textViewLocationCitizen = null;
    target.textViewAboutMe = null;
    target.textViewMailId = null;
    target.textViewCreatedBy = null;
    target.textViewName = null;
    target.textViewDateOfBirth = null;
    target.textViewAge = null;
    target.textViewGender = null;
    target.textViewBgroup = null;
    target.textViewCitizenship = null;
    target.textViewMaritalStatus = null;
    target.textViewChildrenStatus = null;
    target.textViewNoOfChildren = null;
    target.textViewBodyType = null;
    target.textViewComplexion = null;
    target.textViewHeight = null;
    target.textViewWeight = null;
    target.textViewResidingCountry = null;
    target.textViewState = null;
    target.textViewCity = null;
    target.textViewCountryCode = null;
    target.textViewMobile = null;
    target.textViewHomeContact = null;
    target.textViewReligion = null;
    target.textViewCaste = null;
    target.textViewQualification = null;
    target.textViewOccupation = null;
    target.textViewEmploymentType = null;
    target.textViewAnnualCurrency = null;
    target.textViewAnnualIncome = null;
    target.textViewFood = null;
    target.textViewFamilyValue = null;
    target.textViewFamilyType = null;
    target.textViewFatherName = null;
    target.textViewFatherOccupation = null;
    target.textViewMotherOccupation = null;
    target.textViewNoBrother = null;
    target.textViewNoSister = null;
    target.textViewNoBrotherMarried = null;
    target.textViewNoSisterMarried = null;
    target.textViewAboutFamily = null;
    target.textViewPartnerMinAge = null;
    target.textViewPartnerMaxAge = null;
    target.textViewPartnerMaritalStatus = null;
    target.textViewPartnerNoChildren = null;
    target.textViewPartnerChildrenLivingStatus = null;
    target.textViewPartnerMotherTongue = null;
    target.textViewPartnerReligion = null;
    target.textViewPartnerCaste = null;
    target.textViewPartnerEducationQualification = null;
    target.textViewPartnerOccupation = null;
    target.textViewPartnerEmploymentType = null;
    target.textViewPartnerCitizenship = null;
    target.textViewPartnerResidingCountry = null;
    // Uses the lowercase-v field name, matching the binding in the constructor.
    target.textviewPartnerState = null;
    target.textViewPartnerCity = null;
    target.textViewPartnerFood = null;
    target.textViewPartnerPhysicalStatus = null;
    target.textViewPartnerMinHeight = null;
    target.textViewPartnerMaxHeight = null;
    target.textViewAboutPartner = null;
    // The last activity field cleared; from here only this object's own references remain.
    target.textViewMotherTongue = null;

    // Removes each listener and drops the stored view. The anonymous listeners captured target, so
    // this breaks the link from the views back to the activity. It must use the *Ref fields,
    // because the activity's fields were nulled above.
    clickAboutMeRef.setOnClickListener(null);
    clickAboutMeRef = null;
    butnClickAboutMeRef.setOnClickListener(null);
    butnClickAboutMeRef = null;
    clickAccountRef.setOnClickListener(null);
    clickAccountRef = null;
    butnClickAccountRef.setOnClickListener(null);
    butnClickAccountRef = null;
    // The remaining pairs repeat the same two steps. A *Ref that was never assigned would make
    // these calls fail, which is why the constructor must have completed.
    clickPersonalRef.setOnClickListener(null);
    clickPersonalRef = null;
    butnClickPersonalRef.setOnClickListener(null);
    butnClickPersonalRef = null;
    clickPhysicalRef.setOnClickListener(null);
    clickPhysicalRef = null;
    butnClickPhysicalRef.setOnClickListener(null);
    butnClickPhysicalRef = null;
    clickContactRef.setOnClickListener(null);
    clickContactRef = null;
    butnClickContactRef.setOnClickListener(null);
    butnClickContactRef = null;
    clickReligionRef.setOnClickListener(null);
    clickReligionRef = null;
    butnClickReligionRef.setOnClickListener(null);
    butnClickReligionRef = null;
    clickEducationRef.setOnClickListener(null);
    clickEducationRef = null;
    butnClickEducationRef.setOnClickListener(null);
    butnClickEducationRef = null;
    clickHabitationRef.setOnClickListener(null);
    clickHabitationRef = null;
    butnClickHabitationRef.setOnClickListener(null);
    butnClickHabitationRef = null;
    clickFamilyRef.setOnClickListener(null);
    clickFamilyRef = null;
    butnClickFamilyRef.setOnClickListener(null);
    butnClickFamilyRef = null;
    clickPartnerRef.setOnClickListener(null);
    clickPartnerRef = null;
    butnClickPartnerRef.setOnClickListener(null);
    butnClickPartnerRef = null;
    clickPartnerAboutRef.setOnClickListener(null);
    clickPartnerAboutRef = null;
    // The final listener removal. After this, the binder holds no views and no activity.
    butnClickAboutPartnerRef.setOnClickListener(null);
    butnClickAboutPartnerRef = null;
  }
}
