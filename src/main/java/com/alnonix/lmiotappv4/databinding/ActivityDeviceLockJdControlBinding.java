/*
 * Gives typed access to the eighteen child views of the activity_device_lock_jd_control layout and
 * to its ConstraintLayout root. Seven of them come in ImageView and DrawableTextView pairs sharing
 * a prefix: add_pwd, join, leave, remove_normal, remove_root, sync and unbind. The rest are a
 * RecyclerView with a TextView, a plain View and the toolbar. The inflate overloads end in bind,
 * which checks every id in sorted order and throws on the first missing one; the binding itself
 * holds only final references.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityDeviceLockJdControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPwdIv;

  @NonNull
  public final DrawableTextView addPwdTv;

  @NonNull
  public final ImageView joinIv;

  @NonNull
  public final DrawableTextView joinTv;

  @NonNull
  public final ImageView leaveIv;

  @NonNull
  public final DrawableTextView leaveTv;

  /**
   * Typed as plain View, so code using it gets only View methods without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView pwdListRv;

  @NonNull
  public final TextView pwdListTv;

  @NonNull
  public final ImageView removeNormalIv;

  @NonNull
  public final DrawableTextView removeNormalTv;

  @NonNull
  public final ImageView removeRootIv;

  @NonNull
  public final DrawableTextView removeRootTv;

  @NonNull
  public final ImageView syncIv;

  @NonNull
  public final DrawableTextView syncTv;

  @NonNull
  public final AlnonixToolbar toolbar;

  @NonNull
  public final ImageView unbindIv;

  @NonNull
  public final DrawableTextView unbindTv;

  /**
   * Arguments are positional and several share a type, for example seven DrawableTextView values,
   * so swapping two in a call would still compile; bind is the only caller and keeps the field
   * order.
   */
  private ActivityDeviceLockJdControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPwdIv, @NonNull DrawableTextView addPwdTv, @NonNull ImageView joinIv,
      @NonNull DrawableTextView joinTv, @NonNull ImageView leaveIv,
      @NonNull DrawableTextView leaveTv, @NonNull View line, @NonNull RecyclerView pwdListRv,
      @NonNull TextView pwdListTv, @NonNull ImageView removeNormalIv,
      @NonNull DrawableTextView removeNormalTv, @NonNull ImageView removeRootIv,
      @NonNull DrawableTextView removeRootTv, @NonNull ImageView syncIv,
      @NonNull DrawableTextView syncTv, @NonNull AlnonixToolbar toolbar, @NonNull ImageView unbindIv,
      @NonNull DrawableTextView unbindTv) {
    this.rootView = rootView;
    this.addPwdIv = addPwdIv;
    this.addPwdTv = addPwdTv;
    this.joinIv = joinIv;
    this.joinTv = joinTv;
    this.leaveIv = leaveIv;
    this.leaveTv = leaveTv;
    this.line = line;
    this.pwdListRv = pwdListRv;
    this.pwdListTv = pwdListTv;
    this.removeNormalIv = removeNormalIv;
    this.removeNormalTv = removeNormalTv;
    this.removeRootIv = removeRootIv;
    this.removeRootTv = removeRootTv;
    this.syncIv = syncIv;
    this.syncTv = syncTv;
    this.toolbar = toolbar;
    this.unbindIv = unbindIv;
    this.unbindTv = unbindTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceLockJdControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLockJdControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_device_lock_jd_control, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, and if bind later
    // throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceLockJdControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // After a break, id holds the constant of the lookup that failed, which the code below the
    // block turns into a name.
    missingId: {
      id = R.id.add_pwd_iv;
      ImageView addPwdIv = ViewBindings.findChildViewById(rootView, id);
      if (addPwdIv == null) {
        break missingId;
      }

      id = R.id.add_pwd_tv;
      // The result is cast to DrawableTextView on assignment, so a view with this id but another
      // class fails with a ClassCastException instead of the missing-view message.
      DrawableTextView addPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (addPwdTv == null) {
        break missingId;
      }

      id = R.id.join_iv;
      ImageView joinIv = ViewBindings.findChildViewById(rootView, id);
      if (joinIv == null) {
        break missingId;
      }

      id = R.id.join_tv;
      DrawableTextView joinTv = ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.leave_iv;
      ImageView leaveIv = ViewBindings.findChildViewById(rootView, id);
      if (leaveIv == null) {
        break missingId;
      }

      id = R.id.leave_tv;
      DrawableTextView leaveTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, any class satisfies this step; it can fail only when no
      // view carries the id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pwd_list_rv;
      RecyclerView pwdListRv = ViewBindings.findChildViewById(rootView, id);
      if (pwdListRv == null) {
        break missingId;
      }

      id = R.id.pwd_list_tv;
      TextView pwdListTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdListTv == null) {
        break missingId;
      }

      id = R.id.remove_normal_iv;
      ImageView removeNormalIv = ViewBindings.findChildViewById(rootView, id);
      if (removeNormalIv == null) {
        break missingId;
      }

      id = R.id.remove_normal_tv;
      DrawableTextView removeNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (removeNormalTv == null) {
        break missingId;
      }

      id = R.id.remove_root_iv;
      ImageView removeRootIv = ViewBindings.findChildViewById(rootView, id);
      if (removeRootIv == null) {
        break missingId;
      }

      id = R.id.remove_root_tv;
      DrawableTextView removeRootTv = ViewBindings.findChildViewById(rootView, id);
      if (removeRootTv == null) {
        break missingId;
      }

      id = R.id.sync_iv;
      ImageView syncIv = ViewBindings.findChildViewById(rootView, id);
      if (syncIv == null) {
        break missingId;
      }

      id = R.id.sync_tv;
      DrawableTextView syncTv = ViewBindings.findChildViewById(rootView, id);
      if (syncTv == null) {
        break missingId;
      }

      // ActivityDeviceDetailBinding, ActivityDeviceListBinding and ActivityDeviceLockJdListBinding
      // also look up toolbar, and each search is confined to its own rootView.
      id = R.id.toolbar;
      AlnonixToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unbind_iv;
      ImageView unbindIv = ViewBindings.findChildViewById(rootView, id);
      if (unbindIv == null) {
        break missingId;
      }

      // unbind_tv sorts last, so if it is the only id missing, all seventeen earlier lookups run
      // before the block is left.
      id = R.id.unbind_tv;
      DrawableTextView unbindTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      return new ActivityDeviceLockJdControlBinding((ConstraintLayout) rootView, addPwdIv, addPwdTv,
          joinIv, joinTv, leaveIv, leaveTv, line, pwdListRv, pwdListTv, removeNormalIv,
          removeNormalTv, removeRootIv, removeRootTv, syncIv, syncTv, toolbar, unbindIv, unbindTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a fully populated binding or
    // an exception carrying the missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
