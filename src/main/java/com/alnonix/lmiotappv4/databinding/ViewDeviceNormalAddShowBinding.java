/*
 * Binds the nine named child views of the view_device_normal_add_show layout, two of them the
 * app's DrawableTextView, along with the root ConstraintLayout. inflate creates the layout and
 * passes the root to bind. bind looks each child up by ID in a fixed order and constructs the
 * binding only if all nine are found. The first absent view ends the search with a
 * NullPointerException whose message carries that view's resource name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

public final class ViewDeviceNormalAddShowBinding implements ViewBinding {
  /**
   * Found with a cast, so a view with this ID but of another type makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DrawableTextView areaSettingsTv;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final Button lightTestBtn;

  /**
   * line1 to line3 are plain View fields, so no cast can fail for them; any view type with these
   * IDs is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final DrawableTextView renameTv;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances exist only after bind has found every view, which keeps all fields
   * non-null.
   */
  private ViewDeviceNormalAddShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView areaSettingsTv, @NonNull Button completeBtn,
      @NonNull ImageView iconIv, @NonNull Button lightTestBtn, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull DrawableTextView renameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.areaSettingsTv = areaSettingsTv;
    this.completeBtn = completeBtn;
    this.iconIv = iconIv;
    this.lightTestBtn = lightTestBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.renameTv = renameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceNormalAddShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceNormalAddShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; when attaching,
    // it is added by hand instead.
    View root = inflater.inflate(R.layout.view_device_normal_add_show, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceNormalAddShowBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so a break from the block reports
    // exactly that view.
    int id;
    missingId: {
      id = R.id.area_settings_tv;
      DrawableTextView areaSettingsTv = (DrawableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaSettingsTv == null) {
        break missingId;
      }

      id = R.id.complete_btn;
      Button completeBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.light_test_btn;
      Button lightTestBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lightTestBtn == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      DrawableTextView renameTv = (DrawableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Unlike the header bindings, no field aliases the root; it is reached only through getRoot,
      // and this cast fails if the root is not a ConstraintLayout.
      return new ViewDeviceNormalAddShowBinding((ConstraintLayout) rootView, areaSettingsTv,
          completeBtn, iconIv, lightTestBtn, line1, line2, line3, renameTv, titleTv);
    }
    // Resolves the numeric ID to its resource name, so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
