/*
 * Binds the three views UrgentProposalGroomFragment uses, a zoomable image, a recycler of images
 * and a close button, by id from a root view, and nulls them again on unbind.
 */
package com.lordabex.salamshadi.Fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.salamshadi.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class UrgentProposalGroomFragment_ViewBinding implements Unbinder {
  private UrgentProposalGroomFragment target;

  @UiThread
  public UrgentProposalGroomFragment_ViewBinding(UrgentProposalGroomFragment target, View source) {
    this.target = target;

    // Lookups search the tree under source, so source must be the inflated fragment layout, and a
    // missing or mistyped view throws at once.
    target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.imageViewTouch, "field 'imageViewTouch'", ImageViewTouch.class);
    target.imageSlideRecycler = Utils.findRequiredViewAsType(source, R.id.imageSlideRecycler, "field 'imageSlideRecycler'", RecyclerView.class);
    target.fullScreenClose = Utils.findRequiredViewAsType(source, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentProposalGroomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail fast instead of clearing the fields
    // twice.
    this.target = null;

    target.imageViewTouch = null;
    target.imageSlideRecycler = null;
    target.fullScreenClose = null;
  }
}
