/*
 * Gives direct references to the views of the air-conditioning companion control screen so callers
 * can reach them without repeated lookups. A caller gets an instance from inflate, which builds
 * the layout and passes its root to bind, or calls bind on a root it already has. bind resolves
 * eleven child views by id, casts each one to its field type and hands them, with the root, to the
 * private constructor. Each public field is therefore set once and is never null. If any child is
 * missing, no binding is created and a NullPointerException names the id.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DashBoardView;

public final class FragmentDeviceControlAirConditioningCompanionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airConditioningStatusTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final DashBoardView dashBoardView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageButton powerBtn;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any view class under that
   * id.
   */
  @NonNull
  public final View powerBtnBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingsIv;

  @NonNull
  public final TextView socketStatusTv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only entry point, and bind calls it only after every argument has been
   * found.
   */
  private FragmentDeviceControlAirConditioningCompanionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView airConditioningStatusTv,
      @NonNull TextView areaTv, @NonNull DashBoardView dashBoardView,
      @NonNull TextView deviceNameTv, @NonNull ImageButton powerBtn,
      @NonNull View powerBtnBackground, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView settingsIv,
      @NonNull TextView socketStatusTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.airConditioningStatusTv = airConditioningStatusTv;
    this.areaTv = areaTv;
    this.dashBoardView = dashBoardView;
    this.deviceNameTv = deviceNameTv;
    this.powerBtn = powerBtn;
    this.powerBtnBackground = powerBtnBackground;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingsIv = settingsIv;
    this.socketStatusTv = socketStatusTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlAirConditioningCompanionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlAirConditioningCompanionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself. A
    // given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_control_air_conditioning_companion, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlAirConditioningCompanionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Each step writes id before its search. When a break leaves the block, id still holds the id
    // of the first missing view, so reordering these steps changes which id is reported when
    // several are absent.
    missingId: {
      id = R.id.air_conditioning_status_tv;
      // A view found under this id but of another class fails here with ClassCastException, not
      // with the missing-view error.
      TextView airConditioningStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airConditioningStatusTv == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.dash_board_view;
      DashBoardView dashBoardView = (DashBoardView) ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.power_btn_background;
      View powerBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (powerBtnBackground == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settings_iv;
      ImageView settingsIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.socket_status_tv;
      TextView socketStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (socketStatusTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new FragmentDeviceControlAirConditioningCompanionBinding((ConstraintLayout) rootView,
          airConditioningStatusTv, areaTv, dashBoardView, deviceNameTv, powerBtn,
          powerBtnBackground, recyclerView, refreshLayout, settingsIv, socketStatusTv, topLayout);
    }
    // Converts the numeric id into its full resource name, for example
    // com.alnonix.lmiotappv4:id/area_tv when area_tv is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
