/*
 * Gives typed access to the views of the activity_test_enterance layout. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id, casts it to its
 * declared type and hands them all to the private constructor. The fields are final and set once,
 * so an instance holds every child view plus the root for its whole life. If any child is absent,
 * bind stops at the first one in its fixed lookup order and throws with that view's resource name,
 * so a partial binding is never returned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityTestEnteranceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceTestBtn;

  @NonNull
  public final Button autoDetailTestBtn;

  @NonNull
  public final Button autoTestBtn;

  @NonNull
  public final Button checkFirUpdateBtn;

  @NonNull
  public final Button checkLastCrashBtn;

  @NonNull
  public final TextView currentAppHostConfigTv;

  @NonNull
  public final CheckBox debugEnableCb;

  @NonNull
  public final CheckBox h5DebugCb;

  @NonNull
  public final Button monitoringDataReportBtn;

  @NonNull
  public final Button operationRecordBtn;

  @NonNull
  public final Button resetHostConfigBtn;

  @NonNull
  public final Button sceneDetailTestBtn;

  @NonNull
  public final Button sceneTestBtn;

  @NonNull
  public final AlnonixToolbar toolbar;

  private ActivityTestEnteranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDeviceTestBtn, @NonNull Button autoDetailTestBtn,
      @NonNull Button autoTestBtn, @NonNull Button checkFirUpdateBtn,
      @NonNull Button checkLastCrashBtn, @NonNull TextView currentAppHostConfigTv,
      @NonNull CheckBox debugEnableCb, @NonNull CheckBox h5DebugCb,
      @NonNull Button monitoringDataReportBtn, @NonNull Button operationRecordBtn,
      @NonNull Button resetHostConfigBtn, @NonNull Button sceneDetailTestBtn,
      @NonNull Button sceneTestBtn, @NonNull AlnonixToolbar toolbar) {
    // These are plain assignments: bind has already null-checked every view before this runs,
    // which is why each parameter can carry NonNull.
    this.rootView = rootView;
    this.addDeviceTestBtn = addDeviceTestBtn;
    this.autoDetailTestBtn = autoDetailTestBtn;
    this.autoTestBtn = autoTestBtn;
    this.checkFirUpdateBtn = checkFirUpdateBtn;
    this.checkLastCrashBtn = checkLastCrashBtn;
    this.currentAppHostConfigTv = currentAppHostConfigTv;
    this.debugEnableCb = debugEnableCb;
    this.h5DebugCb = h5DebugCb;
    this.monitoringDataReportBtn = monitoringDataReportBtn;
    this.operationRecordBtn = operationRecordBtn;
    this.resetHostConfigBtn = resetHostConfigBtn;
    this.sceneDetailTestBtn = sceneDetailTestBtn;
    this.sceneTestBtn = sceneTestBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestEnteranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from; use
    // the three-argument form when the root will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestEnteranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate returns the parent when it attaches, and bind
    // needs this layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_test_enterance, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so a layout edit that drops or renames one
    // of these views fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityTestEnteranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // The order of these steps decides which id is reported: with both add_device_test_btn and
    // toolbar absent, only add_device_test_btn is named.
    missingId: {
      id = R.id.add_device_test_btn;
      // The cast throws ClassCastException, not a null, if the view under this id has another
      // class.
      Button addDeviceTestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTestBtn == null) {
        break missingId;
      }

      id = R.id.auto_detail_test_btn;
      Button autoDetailTestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (autoDetailTestBtn == null) {
        break missingId;
      }

      id = R.id.auto_test_btn;
      Button autoTestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (autoTestBtn == null) {
        break missingId;
      }

      id = R.id.check_fir_update_btn;
      Button checkFirUpdateBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkFirUpdateBtn == null) {
        break missingId;
      }

      id = R.id.check_last_crash_btn;
      Button checkLastCrashBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkLastCrashBtn == null) {
        break missingId;
      }

      id = R.id.current_app_host_config_tv;
      TextView currentAppHostConfigTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentAppHostConfigTv == null) {
        break missingId;
      }

      id = R.id.debug_enable_cb;
      CheckBox debugEnableCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (debugEnableCb == null) {
        break missingId;
      }

      id = R.id.h5_debug_cb;
      CheckBox h5DebugCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (h5DebugCb == null) {
        break missingId;
      }

      id = R.id.monitoring_data_report_btn;
      Button monitoringDataReportBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (monitoringDataReportBtn == null) {
        break missingId;
      }

      id = R.id.operation_record_btn;
      Button operationRecordBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (operationRecordBtn == null) {
        break missingId;
      }

      id = R.id.reset_host_config_btn;
      Button resetHostConfigBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetHostConfigBtn == null) {
        break missingId;
      }

      id = R.id.scene_detail_test_btn;
      Button sceneDetailTestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sceneDetailTestBtn == null) {
        break missingId;
      }

      id = R.id.scene_test_btn;
      Button sceneTestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sceneTestBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a ConstraintLayout.
      return new ActivityTestEnteranceBinding((ConstraintLayout) rootView, addDeviceTestBtn,
          autoDetailTestBtn, autoTestBtn, checkFirUpdateBtn, checkLastCrashBtn,
          currentAppHostConfigTv, debugEnableCb, h5DebugCb, monitoringDataReportBtn,
          operationRecordBtn, resetHostConfigBtn, sceneDetailTestBtn, sceneTestBtn, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/toolbar, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
