/*
 * Holds typed references to the twelve views of the bottom_dialog_home_host_control layout: eight
 * DrawableTextView entries, a button, two text views and a plain View. inflate builds the tree
 * from the layout and passes its root to bind, which can also be used on an existing root. bind
 * resolves each id in turn and returns a binding only when all twelve are present. Otherwise it
 * stops at the first absent id and throws with that id's resource name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

public final class BottomDialogHomeHostControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView controlOffTv;

  @NonNull
  public final DrawableTextView controlOnTv;

  @NonNull
  public final Button hostDetailBtn;

  @NonNull
  public final TextView hostMsgTv;

  @NonNull
  public final TextView hostNameTv;

  /**
   * Typed only as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final DrawableTextView moreSettingsTv;

  @NonNull
  public final DrawableTextView renameTv;

  @NonNull
  public final DrawableTextView shareTv;

  @NonNull
  public final DrawableTextView updateTv;

  @NonNull
  public final DrawableTextView userListTv;

  @NonNull
  public final DrawableTextView webUrlTv;

  private BottomDialogHomeHostControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView controlOffTv, @NonNull DrawableTextView controlOnTv,
      @NonNull Button hostDetailBtn, @NonNull TextView hostMsgTv, @NonNull TextView hostNameTv,
      @NonNull View line, @NonNull DrawableTextView moreSettingsTv,
      @NonNull DrawableTextView renameTv, @NonNull DrawableTextView shareTv,
      @NonNull DrawableTextView updateTv, @NonNull DrawableTextView userListTv,
      @NonNull DrawableTextView webUrlTv) {
    this.rootView = rootView;
    this.controlOffTv = controlOffTv;
    this.controlOnTv = controlOnTv;
    this.hostDetailBtn = hostDetailBtn;
    this.hostMsgTv = hostMsgTv;
    this.hostNameTv = hostNameTv;
    this.line = line;
    this.moreSettingsTv = moreSettingsTv;
    this.renameTv = renameTv;
    this.shareTv = shareTv;
    this.updateTv = updateTv;
    this.userListTv = userListTv;
    this.webUrlTv = webUrlTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogHomeHostControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used for the root's layout parameters even if attachToParent is
   * false. It must be non-null only when attachToParent is true.
   */
  @NonNull
  public static BottomDialogHomeHostControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.bottom_dialog_home_host_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogHomeHostControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With twelve lookups, a layout lacking both control_on_tv and web_url_tv reports
    // control_on_tv, because it is checked second and the block is left there.
    missingId: {
      id = R.id.control_off_tv;
      DrawableTextView controlOffTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (controlOffTv == null) {
        break missingId;
      }

      id = R.id.control_on_tv;
      DrawableTextView controlOnTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (controlOnTv == null) {
        break missingId;
      }

      id = R.id.host_detail_btn;
      Button hostDetailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (hostDetailBtn == null) {
        break missingId;
      }

      id = R.id.host_msg_tv;
      TextView hostMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostMsgTv == null) {
        break missingId;
      }

      id = R.id.host_name_tv;
      TextView hostNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, matching the View field type, so this lookup can fail only by the id being
      // absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_settings_tv;
      DrawableTextView moreSettingsTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsTv == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      DrawableTextView renameTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      DrawableTextView shareTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.update_tv;
      DrawableTextView updateTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.user_list_tv;
      DrawableTextView userListTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (userListTv == null) {
        break missingId;
      }

      id = R.id.web_url_tv;
      DrawableTextView webUrlTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (webUrlTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new BottomDialogHomeHostControlBinding((ConstraintLayout) rootView, controlOffTv,
          controlOnTv, hostDetailBtn, hostMsgTv, hostNameTv, line, moreSettingsTv, renameTv, shareTv,
          updateTv, userListTv, webUrlTv);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
