/*
 * Connects a ProfilesDisplayActivity to six views in its layout by storing each in the activity's
 * matching field; unbind clears those fields, once. No click listeners are attached here, so this
 * class keeps no views of its own.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ProfilesDisplayActivity_ViewBinding implements Unbinder {
  private ProfilesDisplayActivity target;

  /**
   * Searches the whole window's decor view, so the content must be set before this runs.
   */
  public ProfilesDisplayActivity_ViewBinding(ProfilesDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfilesDisplayActivity_ViewBinding(ProfilesDisplayActivity target, View source) {
    this.target = target;

    target.recyclerDisplayProfile = Utils.findRequiredViewAsType(source, R.id.recyclerDisplayProfile, "field 'recyclerDisplayProfile'", RecyclerView.class);
    target.refineAccountsAdvance = Utils.findRequiredViewAsType(source, R.id.refineAccountsAdvance, "field 'refineAccountsAdvance'", FloatingActionButton.class);
    // Field imageViewTouch is filled from the ID zoomageViewGalleryFrag, not from an ID of the
    // same name, so renaming either side must keep this pairing.
    target.imageViewTouch = Utils.findRequiredViewAsType(source, R.id.zoomageViewGalleryFrag, "field 'imageViewTouch'", ImageViewTouch.class);
    target.imageSlideRecycler = Utils.findRequiredViewAsType(source, R.id.imageSlideRecycler, "field 'imageSlideRecycler'", RecyclerView.class);
    target.fullScreenClose = Utils.findRequiredViewAsType(source, R.id.fullScreenClose, "field 'fullScreenClose'", ImageButton.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfilesDisplayActivity target = this.target;
    // Throws on a second call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDisplayProfile = null;
    target.refineAccountsAdvance = null;
    target.imageViewTouch = null;
    target.imageSlideRecycler = null;
    target.fullScreenClose = null;
    target.fullScreen = null;
  }
}
