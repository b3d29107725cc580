/*
 * Finds four photo slots in the activity's layout and stores each part in a field of
 * ManagePhotosActivity. Each slot has an image view, add, edit and delete buttons, and an
 * edit/delete row. The constructor looks up the views and attaches a debounced click listener to
 * each of the twelve buttons. Every listener forwards to the activity's single onViewClicked
 * method. unbind undoes this exactly once: it clears the activity's fields, then uses its own
 * saved copies of the button views to detach their listeners.
 */
package com.lordabex.salamshadi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManagePhotosActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared" and throws on
   * a second call.
   */
  private ManagePhotosActivity target;

  /**
   * The button views are kept here as well as in the activity because unbind nulls the activity's
   * fields first and still needs these references afterwards to remove the listeners.
   */
  private View view7f09008b;

  private View view7f090097;

  private View view7f090093;

  private View view7f09008c;

  private View view7f090098;

  private View view7f090094;

  private View view7f09008d;

  private View view7f090099;

  private View view7f090095;

  private View view7f09008e;

  private View view7f09009a;

  private View view7f090096;

  public ManagePhotosActivity_ViewBinding(ManagePhotosActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup below fails with an exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains all the ids used below; target is final so the
   * anonymous listeners can capture it.
   */
  public ManagePhotosActivity_ViewBinding(final ManagePhotosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing or the view has the wrong type, so binding never leaves a
    // field silently null.
    target.managePhotosDisplay = Utils.findRequiredViewAsType(source, R.id.managePhotosDisplay, "field 'managePhotosDisplay'", ImageView.class);
    // The lookup and the cast are split because the same view is used twice, for the field and for
    // the listener; the description names both so a missing id is reported against each.
    view = Utils.findRequiredView(source, R.id.buttonAddImage, "field 'buttonAddImage' and method 'onViewClicked'");
    target.buttonAddImage = Utils.castView(view, R.id.buttonAddImage, "field 'buttonAddImage'", Button.class);
    view7f09008b = view;
    // DebouncingOnClickListener drops a repeat click delivered in the same burst, so one fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the clicked view, so the activity must
        // tell buttons apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEditPhoto, "field 'buttonEditPhoto' and method 'onViewClicked'");
    target.buttonEditPhoto = Utils.castView(view, R.id.buttonEditPhoto, "field 'buttonEditPhoto'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeletePhoto, "field 'buttonDeletePhoto' and method 'onViewClicked'");
    target.buttonDeletePhoto = Utils.castView(view, R.id.buttonDeletePhoto, "field 'buttonDeletePhoto'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit/delete row is only bound as a field; it gets no listener.
    target.layoutEditDelete = Utils.findRequiredViewAsType(source, R.id.layoutEditDelete, "field 'layoutEditDelete'", LinearLayout.class);
    // Slots 2 to 4 repeat slot 1's pattern with their own ids and their own saved button views, so
    // adding a slot means adding its lookups here and its nulling in unbind.
    target.managePhotosDisplay2 = Utils.findRequiredViewAsType(source, R.id.managePhotosDisplay2, "field 'managePhotosDisplay2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonAddImage2, "field 'buttonAddImage2' and method 'onViewClicked'");
    target.buttonAddImage2 = Utils.castView(view, R.id.buttonAddImage2, "field 'buttonAddImage2'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEditPhoto2, "field 'buttonEditPhoto2' and method 'onViewClicked'");
    target.buttonEditPhoto2 = Utils.castView(view, R.id.buttonEditPhoto2, "field 'buttonEditPhoto2'", Button.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeletePhoto2, "field 'buttonDeletePhoto2' and method 'onViewClicked'");
    target.buttonDeletePhoto2 = Utils.castView(view, R.id.buttonDeletePhoto2, "field 'buttonDeletePhoto2'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutEditDelete2 = Utils.findRequiredViewAsType(source, R.id.layoutEditDelete2, "field 'layoutEditDelete2'", LinearLayout.class);
    target.managePhotosDisplay3 = Utils.findRequiredViewAsType(source, R.id.managePhotosDisplay3, "field 'managePhotosDisplay3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonAddImage3, "field 'buttonAddImage3' and method 'onViewClicked'");
    target.buttonAddImage3 = Utils.castView(view, R.id.buttonAddImage3, "field 'buttonAddImage3'", Button.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEditPhoto3, "field 'buttonEditPhoto3' and method 'onViewClicked'");
    target.buttonEditPhoto3 = Utils.castView(view, R.id.buttonEditPhoto3, "field 'buttonEditPhoto3'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeletePhoto3, "field 'buttonDeletePhoto3' and method 'onViewClicked'");
    target.buttonDeletePhoto3 = Utils.castView(view, R.id.buttonDeletePhoto3, "field 'buttonDeletePhoto3'", Button.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutEditDelete3 = Utils.findRequiredViewAsType(source, R.id.layoutEditDelete3, "field 'layoutEditDelete3'", LinearLayout.class);
    target.managePhotosDisplay4 = Utils.findRequiredViewAsType(source, R.id.managePhotosDisplay4, "field 'managePhotosDisplay4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonAddImage4, "field 'buttonAddImage4' and method 'onViewClicked'");
    target.buttonAddImage4 = Utils.castView(view, R.id.buttonAddImage4, "field 'buttonAddImage4'", Button.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEditPhoto4, "field 'buttonEditPhoto4' and method 'onViewClicked'");
    target.buttonEditPhoto4 = Utils.castView(view, R.id.buttonEditPhoto4, "field 'buttonEditPhoto4'", Button.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeletePhoto4, "field 'buttonDeletePhoto4' and method 'onViewClicked'");
    target.buttonDeletePhoto4 = Utils.castView(view, R.id.buttonDeletePhoto4, "field 'buttonDeletePhoto4'", Button.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last required lookup; if any earlier lookup throws, construction stops and the
    // fields bound so far stay set.
    target.layoutEditDelete4 = Utils.findRequiredViewAsType(source, R.id.layoutEditDelete4, "field 'layoutEditDelete4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any work, so a second
    // unbind call hits the null check instead of clearing the fields twice.
    ManagePhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to the views so they can be collected. Any later use of
    // these fields inside the activity throws NullPointerException.
    target.managePhotosDisplay = null;
    target.buttonAddImage = null;
    target.buttonEditPhoto = null;
    target.buttonDeletePhoto = null;
    target.layoutEditDelete = null;
    target.managePhotosDisplay2 = null;
    target.buttonAddImage2 = null;
    target.buttonEditPhoto2 = null;
    target.buttonDeletePhoto2 = null;
    target.layoutEditDelete2 = null;
    target.managePhotosDisplay3 = null;
    target.buttonAddImage3 = null;
    target.buttonEditPhoto3 = null;
    target.buttonDeletePhoto3 = null;
    target.layoutEditDelete3 = null;
    target.managePhotosDisplay4 = null;
    target.buttonAddImage4 = null;
    target.buttonEditPhoto4 = null;
    target.buttonDeletePhoto4 = null;
    target.layoutEditDelete4 = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the activity; nulling the saved field then releases the view from this binding.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
