/*
 * Copies views from an inflated plan row into the matching fields of a
 * MembershipPlansAdapter.myHolder, and clears those fields again later. The constructor looks each
 * view up by id inside the given root view and casts it. The row layout must therefore contain
 * every id listed here, each with a compatible type, or a lookup throws and the holder is never
 * built. unbind nulls the same fields so the holder stops pointing at its views, and it may run
 * only once per binding.
 */
package com.lordabex.salamshadi.Adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.salamshadi.R;

public class MembershipPlansAdapter$myHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. The constructor sets it and unbind sets it back to null,
   * which marks the binding as already cleared.
   */
  private MembershipPlansAdapter.myHolder target;

  /**
   * Runs on the UI thread while the holder is being constructed. Each lookup searches only below
   * source. The quoted text, such as "field 'scrollView'", only names the field in the exception
   * thrown when the id is absent or the view has another type.
   */
  @UiThread
  public MembershipPlansAdapter$myHolder_ViewBinding(MembershipPlansAdapter.myHolder target,
      View source) {
    this.target = target;

    // The scroll container is bound first; the adapter later adds its scroll listener to this
    // view's tree observer.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imageViewContacts = Utils.findRequiredViewAsType(source, R.id.imageViewContacts, "field 'imageViewContacts'", ImageView.class);
    target.textViewTitleContacts = Utils.findRequiredViewAsType(source, R.id.textViewTitleContacts, "field 'textViewTitleContacts'", TextView.class);
    target.textViewMBPrice = Utils.findRequiredViewAsType(source, R.id.textViewMBPrice, "field 'textViewMBPrice'", TextView.class);
    target.textViewMBValidity = Utils.findRequiredViewAsType(source, R.id.textViewMBValidity, "field 'textViewMBValidity'", TextView.class);
    target.textViewMBContent = Utils.findRequiredViewAsType(source, R.id.textViewMBContent, "field 'textViewMBContent'", TextView.class);
    // The basic section's card, header, arrow icons and pay button. The urgent and premium groups
    // below follow the same pattern with their own ids.
    target.cardView5000 = Utils.findRequiredViewAsType(source, R.id.cardView5000, "field 'cardView5000'", CardView.class);
    target.basicHeader = Utils.findRequiredViewAsType(source, R.id.basicHeader, "field 'basicHeader'", LinearLayout.class);
    target.downButtonBasic = Utils.findRequiredViewAsType(source, R.id.downButtonBasic, "field 'downButtonBasic'", ImageView.class);
    target.upButtonBasic = Utils.findRequiredViewAsType(source, R.id.upButtonBasic, "field 'upButtonBasic'", ImageView.class);
    target.payBtnBasic = Utils.findRequiredViewAsType(source, R.id.payBtnBasic, "field 'payBtnBasic'", Button.class);
    target.textViewMUPrice = Utils.findRequiredViewAsType(source, R.id.textViewMUPrice, "field 'textViewMUPrice'", TextView.class);
    target.textViewMUValidity = Utils.findRequiredViewAsType(source, R.id.textViewMUValidity, "field 'textViewMUValidity'", TextView.class);
    target.textViewMUContent = Utils.findRequiredViewAsType(source, R.id.textViewMUContent, "field 'textViewMUContent'", TextView.class);
    target.cardView10000 = Utils.findRequiredViewAsType(source, R.id.cardView10000, "field 'cardView10000'", CardView.class);
    target.urgentHeader = Utils.findRequiredViewAsType(source, R.id.urgentHeader, "field 'urgentHeader'", LinearLayout.class);
    target.downButtonUrgent = Utils.findRequiredViewAsType(source, R.id.downButtonUrgent, "field 'downButtonUrgent'", ImageView.class);
    target.upButtonUrgent = Utils.findRequiredViewAsType(source, R.id.upButtonUrgent, "field 'upButtonUrgent'", ImageView.class);
    target.payBtnUrgent = Utils.findRequiredViewAsType(source, R.id.payBtnUrgent, "field 'payBtnUrgent'", Button.class);
    target.textViewMPPrice = Utils.findRequiredViewAsType(source, R.id.textViewMPPrice, "field 'textViewMPPrice'", TextView.class);
    target.textViewMPValidity = Utils.findRequiredViewAsType(source, R.id.textViewMPValidity, "field 'textViewMPValidity'", TextView.class);
    target.textViewMPContent = Utils.findRequiredViewAsType(source, R.id.textViewMPContent, "field 'textViewMPContent'", TextView.class);
    target.cardView20000 = Utils.findRequiredViewAsType(source, R.id.cardView20000, "field 'cardView20000'", CardView.class);
    target.premiumHeader = Utils.findRequiredViewAsType(source, R.id.premiumHeader, "field 'premiumHeader'", LinearLayout.class);
    target.downButtonPremium = Utils.findRequiredViewAsType(source, R.id.downButtonPremium, "field 'downButtonPremium'", ImageView.class);
    target.upButtonPremium = Utils.findRequiredViewAsType(source, R.id.upButtonPremium, "field 'upButtonPremium'", ImageView.class);
    target.payBtnPremium = Utils.findRequiredViewAsType(source, R.id.payBtnPremium, "field 'payBtnPremium'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still has
    // a reference to work on.
    MembershipPlansAdapter.myHolder target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to one list must also be
    // added to the other, or it keeps holding its view.
    target.scrollView = null;
    target.imageViewContacts = null;
    target.textViewTitleContacts = null;
    target.textViewMBPrice = null;
    target.textViewMBValidity = null;
    target.textViewMBContent = null;
    target.cardView5000 = null;
    target.basicHeader = null;
    target.downButtonBasic = null;
    target.upButtonBasic = null;
    target.payBtnBasic = null;
    target.textViewMUPrice = null;
    target.textViewMUValidity = null;
    target.textViewMUContent = null;
    target.cardView10000 = null;
    target.urgentHeader = null;
    target.downButtonUrgent = null;
    target.upButtonUrgent = null;
    target.payBtnUrgent = null;
    target.textViewMPPrice = null;
    target.textViewMPValidity = null;
    target.textViewMPContent = null;
    target.cardView20000 = null;
    target.premiumHeader = null;
    target.downButtonPremium = null;
    target.upButtonPremium = null;
    target.payBtnPremium = null;
  }
}
