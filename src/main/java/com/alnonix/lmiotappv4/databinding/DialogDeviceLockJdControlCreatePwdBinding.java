/*
 * Gives typed access to the seventeen views of the dialog_device_lock_jd_control_create_pwd
 * layout: title and field labels, three EditTexts, three RadioButtons with a RadioGroup, a
 * constraint Group, a back image, and ok and cancel Buttons. Both inflate overloads create the
 * tree and call bind. bind looks each id up in a fixed order and throws a NullPointerException
 * naming the first one missing. Because the fields are final and set only once, from a tree where
 * every lookup succeeded, none of them can be null on a built instance. bind can also wrap a tree
 * a caller inflated some other way.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DialogDeviceLockJdControlCreatePwdBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, which also fits the constraint Group below, since a
   * Group works inside a ConstraintLayout parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button cancelBtn;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation are applied to the
   * views it references, so changing it affects several views at once.
   */
  @NonNull
  public final Group groupType;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final TextView pwdTitle;

  /**
   * The start and end time fields are plain EditTexts. Nothing in this class checks or parses what
   * is typed into them.
   */
  @NonNull
  public final EditText timeEndEt;

  @NonNull
  public final TextView timeEndTitle;

  @NonNull
  public final EditText timeStartEt;

  @NonNull
  public final TextView timeStartTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RadioButton type0;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final TextView typeTitle;

  private DialogDeviceLockJdControlCreatePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull Button cancelBtn, @NonNull Group groupType,
      @NonNull Button okBtn, @NonNull EditText pwdEt, @NonNull TextView pwdTitle,
      @NonNull EditText timeEndEt, @NonNull TextView timeEndTitle, @NonNull EditText timeStartEt,
      @NonNull TextView timeStartTitle, @NonNull TextView timeTitle, @NonNull TextView titleTv,
      @NonNull RadioButton type0, @NonNull RadioButton type1, @NonNull RadioButton type2,
      @NonNull RadioGroup typeGroup, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelBtn = cancelBtn;
    this.groupType = groupType;
    this.okBtn = okBtn;
    this.pwdEt = pwdEt;
    this.pwdTitle = pwdTitle;
    this.timeEndEt = timeEndEt;
    this.timeEndTitle = timeEndTitle;
    this.timeStartEt = timeStartEt;
    this.timeStartTitle = timeStartTitle;
    this.timeTitle = timeTitle;
    this.titleTv = titleTv;
    this.type0 = type0;
    this.type1 = type1;
    this.type2 = type2;
    this.typeGroup = typeGroup;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogDeviceLockJdControlCreatePwdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLockJdControlCreatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive the root's layout parameters. Attaching is done
    // below by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_lock_jd_control_create_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLockJdControlCreatePwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup records its id first, so after a break id names the missing view. The order
    // decides which view is reported: if ok_btn and type_2 are both missing, ok_btn is reached
    // first and named.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The Group is found by the same child lookup as the visible views, so it must carry this id
      // in the layout like any other element.
      id = R.id.group_type;
      Group groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.time_end_et;
      EditText timeEndEt = ViewBindings.findChildViewById(rootView, id);
      if (timeEndEt == null) {
        break missingId;
      }

      id = R.id.time_end_title;
      TextView timeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTitle == null) {
        break missingId;
      }

      id = R.id.time_start_et;
      EditText timeStartEt = ViewBindings.findChildViewById(rootView, id);
      if (timeStartEt == null) {
        break missingId;
      }

      id = R.id.time_start_title;
      TextView timeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTitle == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_0;
      RadioButton type0 = ViewBindings.findChildViewById(rootView, id);
      if (type0 == null) {
        break missingId;
      }

      id = R.id.type_1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups have succeeded. The arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swap would still
      // compile.
      return new DialogDeviceLockJdControlCreatePwdBinding((ConstraintLayout) rootView, backIv,
          cancelBtn, groupType, okBtn, pwdEt, pwdTitle, timeEndEt, timeEndTitle, timeStartEt,
          timeStartTitle, timeTitle, titleTv, type0, type1, type2, typeGroup, typeTitle);
    }
    // Turns the recorded id into its resource name so the exception message shows it readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
