/*
 * Fills a TvProgramAdapter.myHolder's image and title fields from the row view by id, and throws
 * if either id is missing or has another type. unbind nulls both fields again and throws if called
 * a second time.
 */
package com.lordabex.salamshadi.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.salamshadi.R;

public class TvProgramAdapter$myHolder_ViewBinding implements Unbinder {
  private TvProgramAdapter.myHolder target;

  @UiThread
  public TvProgramAdapter$myHolder_ViewBinding(TvProgramAdapter.myHolder target, View source) {
    this.target = target;

    target.tvProgramImage = Utils.findRequiredViewAsType(source, R.id.tvProgramImage, "field 'tvProgramImage'", ImageView.class);
    target.tvProgramText = Utils.findRequiredViewAsType(source, R.id.tvProgramText, "field 'tvProgramText'", TextView.class);
  }

  @Override
  public void unbind() {
    TvProgramAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.tvProgramImage = null;
    target.tvProgramText = null;
  }
}
