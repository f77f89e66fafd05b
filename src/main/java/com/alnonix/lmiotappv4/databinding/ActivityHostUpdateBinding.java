/*
 * Binds the R.layout.activity_host_update view tree, rooted at a LinearLayout, to 26 typed public
 * fields so callers reach its views without their own lookups. inflate builds the tree and calls
 * bind. bind finds each child by id in a fixed order and stops at the first one absent, then
 * either builds the binding through the private constructor or throws naming that id. The binding
 * only holds references; each field is set once in the constructor and never reassigned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityHostUpdateBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type, so a layout with
   * another root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * complete, download, install, reboot and success each have an ImageView, a point View and a
   * TextView, bound from ids named <name>_iv, <name>_point and <name>_tv.
   */
  @NonNull
  public final ImageView completeIv;

  /**
   * Typed as plain View, so bind applies no cast and only checks that a view with complete_point
   * exists.
   */
  @NonNull
  public final View completePoint;

  @NonNull
  public final TextView completeTv;

  /**
   * Like every public field here it is non-null, because bind throws before construction if
   * cur_version_tv is missing.
   */
  @NonNull
  public final TextView curVersionTv;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final View downloadPoint;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final ImageView installIv;

  @NonNull
  public final View installPoint;

  @NonNull
  public final TextView installTv;

  @NonNull
  public final TextView lastVersionTv;

  /**
   * The four line views are plain View fields, so any view class under line_bottom_1 to
   * line_bottom_4 is accepted.
   */
  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final View lineBottom3;

  @NonNull
  public final View lineBottom4;

  @NonNull
  public final ImageView rebootIv;

  @NonNull
  public final View rebootPoint;

  @NonNull
  public final TextView rebootTv;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final View successPoint;

  @NonNull
  public final TextView successTv;

  /**
   * Cast to the app's AlnonixToolbar in bind; a view of another class under R.id.toolbar throws
   * ClassCastException there instead of the missing-id error.
   */
  @NonNull
  public final AlnonixToolbar toolbar;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final TextView updateMsgTv;

  /**
   * Cast to ConstraintLayout in bind, so a different container type under update_progress_layout
   * fails the cast.
   */
  @NonNull
  public final ConstraintLayout updateProgressLayout;

  @NonNull
  public final TextView updateStartTitle;

  /**
   * Private, so only bind creates instances, and only after all 26 lookups succeed; arguments
   * follow field order and each is stored as given.
   */
  private ActivityHostUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView completeIv,
      @NonNull View completePoint, @NonNull TextView completeTv, @NonNull TextView curVersionTv,
      @NonNull ImageView downloadIv, @NonNull View downloadPoint, @NonNull TextView downloadTv,
      @NonNull ImageView installIv, @NonNull View installPoint, @NonNull TextView installTv,
      @NonNull TextView lastVersionTv, @NonNull View lineBottom1, @NonNull View lineBottom2,
      @NonNull View lineBottom3, @NonNull View lineBottom4, @NonNull ImageView rebootIv,
      @NonNull View rebootPoint, @NonNull TextView rebootTv, @NonNull ImageView successIv,
      @NonNull View successPoint, @NonNull TextView successTv, @NonNull AlnonixToolbar toolbar,
      @NonNull Button updateBtn, @NonNull TextView updateMsgTv,
      @NonNull ConstraintLayout updateProgressLayout, @NonNull TextView updateStartTitle) {
    this.rootView = rootView;
    this.completeIv = completeIv;
    this.completePoint = completePoint;
    this.completeTv = completeTv;
    this.curVersionTv = curVersionTv;
    this.downloadIv = downloadIv;
    this.downloadPoint = downloadPoint;
    this.downloadTv = downloadTv;
    this.installIv = installIv;
    this.installPoint = installPoint;
    this.installTv = installTv;
    this.lastVersionTv = lastVersionTv;
    this.lineBottom1 = lineBottom1;
    this.lineBottom2 = lineBottom2;
    this.lineBottom3 = lineBottom3;
    this.lineBottom4 = lineBottom4;
    this.rebootIv = rebootIv;
    this.rebootPoint = rebootPoint;
    this.rebootTv = rebootTv;
    this.successIv = successIv;
    this.successPoint = successPoint;
    this.successTv = successTv;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
    this.updateMsgTv = updateMsgTv;
    this.updateProgressLayout = updateProgressLayout;
    this.updateStartTitle = updateStartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object passed to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityHostUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_host_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * The labeled block holds the success path; each failed lookup breaks out of it, skipping the
   * return and landing on the throw with id still holding that lookup's id.
   */
  @NonNull
  public static ActivityHostUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field-name order; if both toolbar and update_btn were absent, the exception
      // would name toolbar because it is checked first, and later lookups never run.
      id = R.id.complete_iv;
      // The cast comes before the null check; a null result casts without error, but a view of
      // another class throws ClassCastException.
      ImageView completeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.complete_point;
      View completePoint = ViewBindings.findChildViewById(rootView, id);
      if (completePoint == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.cur_version_tv;
      TextView curVersionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curVersionTv == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.download_point;
      View downloadPoint = ViewBindings.findChildViewById(rootView, id);
      if (downloadPoint == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.install_iv;
      ImageView installIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (installIv == null) {
        break missingId;
      }

      id = R.id.install_point;
      View installPoint = ViewBindings.findChildViewById(rootView, id);
      if (installPoint == null) {
        break missingId;
      }

      id = R.id.install_tv;
      TextView installTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installTv == null) {
        break missingId;
      }

      id = R.id.last_version_tv;
      TextView lastVersionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastVersionTv == null) {
        break missingId;
      }

      // Only presence is checked for the line views, since they are fetched as plain View.
      id = R.id.line_bottom_1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_bottom_2;
      View lineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.line_bottom_3;
      View lineBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom3 == null) {
        break missingId;
      }

      id = R.id.line_bottom_4;
      View lineBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom4 == null) {
        break missingId;
      }

      id = R.id.reboot_iv;
      ImageView rebootIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rebootIv == null) {
        break missingId;
      }

      id = R.id.reboot_point;
      View rebootPoint = ViewBindings.findChildViewById(rootView, id);
      if (rebootPoint == null) {
        break missingId;
      }

      id = R.id.reboot_tv;
      TextView rebootTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rebootTv == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.success_point;
      View successPoint = ViewBindings.findChildViewById(rootView, id);
      if (successPoint == null) {
        break missingId;
      }

      id = R.id.success_tv;
      TextView successTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other bindings; the lookup searches only under this rootView,
      // so it finds this layout's toolbar.
      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_msg_tv;
      TextView updateMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMsgTv == null) {
        break missingId;
      }

      id = R.id.update_progress_layout;
      ConstraintLayout updateProgressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateProgressLayout == null) {
        break missingId;
      }

      id = R.id.update_start_title;
      TextView updateStartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateStartTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityHostUpdateBinding((LinearLayout) rootView, completeIv, completePoint,
          completeTv, curVersionTv, downloadIv, downloadPoint, downloadTv, installIv, installPoint,
          installTv, lastVersionTv, lineBottom1, lineBottom2, lineBottom3, lineBottom4, rebootIv,
          rebootPoint, rebootTv, successIv, successPoint, successTv, toolbar, updateBtn,
          updateMsgTv, updateProgressLayout, updateStartTitle);
    }
    // getResourceName turns the numeric id into its resource name, such as one ending in
    // id/update_btn, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
