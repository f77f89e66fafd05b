/*
 * Binds the views of a home settings screen to typed fields: the home name and background pickers,
 * a host block with icon, name, id and share entry, the user labels and a toolbar. inflate creates
 * the layout and defers to bind. bind looks up seventeen child ids in order before calling the
 * private constructor. A missing id stops the lookups at once and is reported in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;
import com.alnonix.zigbee_four.R;

/**
 * Holds direct references to the views of activity_taltatro_home_settings. hostLayout is a second
 * ConstraintLayout held separately from rootView. Every field is assigned once and is non-null
 * whenever bind returns.
 */
public final class ActivityTaltatroHomeSettingsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final DrawableTextView defaultDrawableTv;

  @NonNull
  public final DrawableTextView galleryDrawableTv;

  @NonNull
  public final TextView homeBgLabelTv;

  @NonNull
  public final TextView homeLabelTv;

  @NonNull
  public final EditText homeNameEt;

  @NonNull
  public final ImageView hostIconIv;

  @NonNull
  public final TextView hostIdTv;

  @NonNull
  public final TextView hostLabelTv;

  /**
   * Resolved from host_layout and cast to ConstraintLayout, so the view under that id must be one
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout hostLayout;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final DrawableTextView hostShareLabelTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AlnonixToolbar toolbar;

  @NonNull
  public final TextView userLabelTv;

  @NonNull
  public final DrawableTextView userListLabelTv;

  /**
   * Stores the root and the seventeen children exactly as bind passes them, in the same order as
   * the lookups.
   */
  private ActivityTaltatroHomeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull DrawableTextView defaultDrawableTv,
      @NonNull DrawableTextView galleryDrawableTv, @NonNull TextView homeBgLabelTv,
      @NonNull TextView homeLabelTv, @NonNull EditText homeNameEt, @NonNull ImageView hostIconIv,
      @NonNull TextView hostIdTv, @NonNull TextView hostLabelTv,
      @NonNull ConstraintLayout hostLayout, @NonNull TextView hostNameTv,
      @NonNull DrawableTextView hostShareLabelTv, @NonNull View line1, @NonNull View line2,
      @NonNull AlnonixToolbar toolbar, @NonNull TextView userLabelTv,
      @NonNull DrawableTextView userListLabelTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.defaultDrawableTv = defaultDrawableTv;
    this.galleryDrawableTv = galleryDrawableTv;
    this.homeBgLabelTv = homeBgLabelTv;
    this.homeLabelTv = homeLabelTv;
    this.homeNameEt = homeNameEt;
    this.hostIconIv = hostIconIv;
    this.hostIdTv = hostIdTv;
    this.hostLabelTv = hostLabelTv;
    this.hostLayout = hostLayout;
    this.hostNameTv = hostNameTv;
    this.hostShareLabelTv = hostShareLabelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.toolbar = toolbar;
    this.userLabelTv = userLabelTv;
    this.userListLabelTv = userListLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and attaching off, which leaves the
   * root detached.
   */
  @NonNull
  public static ActivityTaltatroHomeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaltatroHomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params from that parent
    // without adding it; addView below does the adding, and a true attachToParent with a null
    // parent throws NullPointerException on that call.
    View root = inflater.inflate(R.layout.activity_taltatro_home_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added, so a missing child throws once the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Walks seventeen lookups in a fixed order, each guarded by a null check that breaks out of the
   * labeled block. Success returns from within the block, so the lines after it run only for a
   * missing view.
   */
  @NonNull
  public static ActivityTaltatroHomeSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.default_drawable_tv;
      DrawableTextView defaultDrawableTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultDrawableTv == null) {
        break missingId;
      }

      id = R.id.gallery_drawable_tv;
      DrawableTextView galleryDrawableTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryDrawableTv == null) {
        break missingId;
      }

      id = R.id.home_bg_label_tv;
      TextView homeBgLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBgLabelTv == null) {
        break missingId;
      }

      id = R.id.home_label_tv;
      TextView homeLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeLabelTv == null) {
        break missingId;
      }

      id = R.id.home_name_et;
      EditText homeNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (homeNameEt == null) {
        break missingId;
      }

      id = R.id.host_icon_iv;
      ImageView hostIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostIconIv == null) {
        break missingId;
      }

      id = R.id.host_id_tv;
      TextView hostIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostIdTv == null) {
        break missingId;
      }

      id = R.id.host_label_tv;
      TextView hostLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostLabelTv == null) {
        break missingId;
      }

      id = R.id.host_layout;
      // The cast fixes the class of this nested container, so a view of another class under
      // host_layout throws ClassCastException instead of the NullPointerException used for missing
      // views.
      ConstraintLayout hostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.host_name_tv;
      TextView hostNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.host_share_label_tv;
      DrawableTextView hostShareLabelTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (hostShareLabelTv == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Divider views are kept as plain View, so these two lookups need no cast.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The shared toolbar id is cast to AlnonixToolbar here, unlike the AppCompat Toolbar used in
      // other layouts. In this layout the view under that id must be an AlnonixToolbar.
      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_label_tv;
      TextView userLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLabelTv == null) {
        break missingId;
      }

      id = R.id.user_list_label_tv;
      DrawableTextView userListLabelTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (userListLabelTv == null) {
        break missingId;
      }

      // All lookups passed; the root is cast only here, so a root that is not a ConstraintLayout
      // fails after every child was found.
      return new ActivityTaltatroHomeSettingsBinding((ConstraintLayout) rootView, backgroundIv,
          defaultDrawableTv, galleryDrawableTv, homeBgLabelTv, homeLabelTv, homeNameEt, hostIconIv,
          hostIdTv, hostLabelTv, hostLayout, hostNameTv, hostShareLabelTv, line1, line2, toolbar,
          userLabelTv, userListLabelTv);
    }
    // Example: if every id up to host_id_tv resolves and host_label_tv does not, id still holds
    // R.id.host_label_tv and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
