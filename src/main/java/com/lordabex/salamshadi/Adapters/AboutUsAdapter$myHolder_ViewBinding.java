/*
 * Connects an AboutUsAdapter row holder's image and two text fields to their views in the row
 * layout, and clears them again. The constructor looks each one up inside the given row view;
 * unbind nulls the three fields and drops its reference to the holder.
 */
package com.lordabex.salamshadi.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordabex.salamshadi.R;

public class AboutUsAdapter$myHolder_ViewBinding implements Unbinder {
    private AboutUsAdapter.myHolder target;

    public AboutUsAdapter$myHolder_ViewBinding(AboutUsAdapter.myHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the row view or the view has
        // another type; the quoted text names the field in that error.
        target.imageViewContacts = Utils.findRequiredViewAsType(source, R.id.imageViewContacts, "field 'imageViewContacts'", ImageView.class);
        target.textViewTitleContacts = Utils.findRequiredViewAsType(source, R.id.textViewTitleContacts, "field 'textViewTitleContacts'", TextView.class);
        target.textViewContentContacts = Utils.findRequiredViewAsType(source, R.id.textViewContentContacts, "field 'textViewContentContacts'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsAdapter.myHolder target = this.target;
        // target is nulled just below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewContacts = null;
        target.textViewTitleContacts = null;
        target.textViewContentContacts = null;
    }
}
