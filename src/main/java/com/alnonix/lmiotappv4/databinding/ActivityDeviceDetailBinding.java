/*
 * Gives typed, null-checked access to the views of the activity_device_detail layout. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves twenty-three child views by id, one after another in sorted id
 * order. It either throws naming the first one absent or builds the binding in a single
 * constructor call. The instance holds only final references and no other state, so it does not
 * change after construction.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;
import com.alnonix.lmiotappv4.widget.SignalStrengthView;

/**
 * Only bind creates instances, because the constructor is private; implementing ViewBinding lets
 * code that knows only that interface reach the root through getRoot.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its ConstraintLayout type is enforced by the cast in
   * bind, so a layout with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a descendant of rootView that bind found under its own id, and is
   * non-null once construction completes.
   */
  @NonNull
  public final AppCompatTextView areaLabelTv;

  @NonNull
  public final AppCompatImageButton areaResetBtn;

  @NonNull
  public final AppCompatTextView areaTv;

  @NonNull
  public final AppCompatTextView deviceDetailTv;

  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatTextView deviceNameLabelTv;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final AppCompatTextView deviceNameTv2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView functionLabelTv;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final AppCompatTextView manufacturerLabelTextView;

  @NonNull
  public final AppCompatTextView manufacturerTv;

  @NonNull
  public final AppCompatButton removeBtn;

  @NonNull
  public final AppCompatImageButton renameBtn;

  @NonNull
  public final AppCompatTextView rssiLabel;

  @NonNull
  public final ConstraintLayout rssiLayout;

  @NonNull
  public final SignalStrengthView rssiSignalStrengthView;

  @NonNull
  public final AppCompatTextView rssiTv;

  @NonNull
  public final AppCompatTextView showHomePageLabelTv;

  @NonNull
  public final AppCompatTextView showHomePageTv;

  @NonNull
  public final SwitchCompat showOnHomePageBtn;

  @NonNull
  public final AlnonixToolbar toolbar;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * tests every argument before calling here.
   */
  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView areaLabelTv, @NonNull AppCompatImageButton areaResetBtn,
      @NonNull AppCompatTextView areaTv, @NonNull AppCompatTextView deviceDetailTv,
      @NonNull AppCompatImageView deviceIconIv, @NonNull AppCompatTextView deviceNameLabelTv,
      @NonNull AppCompatTextView deviceNameTv, @NonNull AppCompatTextView deviceNameTv2,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView functionLabelTv,
      @NonNull LinearLayout functionLayout, @NonNull AppCompatTextView manufacturerLabelTextView,
      @NonNull AppCompatTextView manufacturerTv, @NonNull AppCompatButton removeBtn,
      @NonNull AppCompatImageButton renameBtn, @NonNull AppCompatTextView rssiLabel,
      @NonNull ConstraintLayout rssiLayout, @NonNull SignalStrengthView rssiSignalStrengthView,
      @NonNull AppCompatTextView rssiTv, @NonNull AppCompatTextView showHomePageLabelTv,
      @NonNull AppCompatTextView showHomePageTv, @NonNull SwitchCompat showOnHomePageBtn,
      @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.areaLabelTv = areaLabelTv;
    this.areaResetBtn = areaResetBtn;
    this.areaTv = areaTv;
    this.deviceDetailTv = deviceDetailTv;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameLabelTv = deviceNameLabelTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceNameTv2 = deviceNameTv2;
    this.frameLayout = frameLayout;
    this.functionLabelTv = functionLabelTv;
    this.functionLayout = functionLayout;
    this.manufacturerLabelTextView = manufacturerLabelTextView;
    this.manufacturerTv = manufacturerTv;
    this.removeBtn = removeBtn;
    this.renameBtn = renameBtn;
    this.rssiLabel = rssiLabel;
    this.rssiLayout = rssiLayout;
    this.rssiSignalStrengthView = rssiSignalStrengthView;
    this.rssiTv = rssiTv;
    this.showHomePageLabelTv = showHomePageLabelTv;
    this.showHomePageTv = showHomePageTv;
    this.showOnHomePageBtn = showOnHomePageBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater uses parent only to build layout params for the root
    // and returns the layout's own root; with true it would return parent instead, and bind would
    // be given parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // Asking for attachment with a null parent throws a NullPointerException at addView, so a
    // non-null parent is a precondition when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Does no inflating itself, so it also serves trees inflated elsewhere; rootView must be the
   * layout's root view, since it becomes the binding's root after the cast below.
   */
  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the constant
    // of the failed lookup; a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.area_label_tv;
      // findChildViewById is generic and returns whatever view carries the id; assigning it here
      // casts it, so a view with this id but another class fails with a ClassCastException rather
      // than the missing-view message.
      AppCompatTextView areaLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (areaLabelTv == null) {
        break missingId;
      }

      id = R.id.area_reset_btn;
      AppCompatImageButton areaResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaResetBtn == null) {
        break missingId;
      }

      id = R.id.area_tv;
      AppCompatTextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.device_detail_tv;
      AppCompatTextView deviceDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailTv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name_label_tv;
      AppCompatTextView deviceNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabelTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      AppCompatTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv_2;
      AppCompatTextView deviceNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.function_label_tv;
      AppCompatTextView functionLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (functionLabelTv == null) {
        break missingId;
      }

      id = R.id.function_layout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.manufacturerLabel_textView;
      AppCompatTextView manufacturerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerLabelTextView == null) {
        break missingId;
      }

      id = R.id.manufacturer_tv;
      AppCompatTextView manufacturerTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerTv == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      AppCompatButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Only the first absent view is reported: if rename_btn and toolbar were both missing, this
      // check would break first and the message would name rename_btn.
      id = R.id.rename_btn;
      AppCompatImageButton renameBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameBtn == null) {
        break missingId;
      }

      id = R.id.rssi_label;
      AppCompatTextView rssiLabel = ViewBindings.findChildViewById(rootView, id);
      if (rssiLabel == null) {
        break missingId;
      }

      id = R.id.rssi_layout;
      ConstraintLayout rssiLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssiLayout == null) {
        break missingId;
      }

      id = R.id.rssi_signal_strength_view;
      SignalStrengthView rssiSignalStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (rssiSignalStrengthView == null) {
        break missingId;
      }

      id = R.id.rssi_tv;
      AppCompatTextView rssiTv = ViewBindings.findChildViewById(rootView, id);
      if (rssiTv == null) {
        break missingId;
      }

      id = R.id.show_home_page_label_tv;
      AppCompatTextView showHomePageLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (showHomePageLabelTv == null) {
        break missingId;
      }

      id = R.id.show_home_page_tv;
      AppCompatTextView showHomePageTv = ViewBindings.findChildViewById(rootView, id);
      if (showHomePageTv == null) {
        break missingId;
      }

      id = R.id.show_on_home_page_btn;
      SwitchCompat showOnHomePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (showOnHomePageBtn == null) {
        break missingId;
      }

      // toolbar is looked up last because the ids run in sorted order; ActivityDeviceListBinding,
      // ActivityDeviceLockJdControlBinding and ActivityDeviceLockJdListBinding use the same id,
      // and each lookup searches only its own rootView.
      id = R.id.toolbar;
      AlnonixToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; arguments are positional and many
      // share the type AppCompatTextView, so swapping two of them would still compile and bind the
      // wrong views.
      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, areaLabelTv, areaResetBtn,
          areaTv, deviceDetailTv, deviceIconIv, deviceNameLabelTv, deviceNameTv, deviceNameTv2,
          frameLayout, functionLabelTv, functionLayout, manufacturerLabelTextView, manufacturerTv,
          removeBtn, renameBtn, rssiLabel, rssiLayout, rssiSignalStrengthView, rssiTv,
          showHomePageLabelTv, showHomePageTv, showOnHomePageBtn, toolbar);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // the view's id name instead of a number; it throws Resources.NotFoundException if the id is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads either return a
    // fully populated binding or raise an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
