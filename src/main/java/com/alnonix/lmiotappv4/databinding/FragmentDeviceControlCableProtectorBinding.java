/*
 * Binds the cable protector control layout: inflate builds
 * R.layout.fragment_device_control_cable_protector and passes its root to bind. bind finds nine
 * required children by ID, starting with the header, and stores them in final fields. The header
 * view is wrapped in a nested ViewDeviceControlHeader2Binding. The first ID that is not found ends
 * the lookup and is reported in a NullPointerException through its full resource name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.SegmentedView;

public final class FragmentDeviceControlCableProtectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with ID header, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final ImageButton resetBtn;

  @NonNull
  public final CardView resetCard;

  @NonNull
  public final SegmentedView segmentedView;

  @NonNull
  public final CardView stateCard;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final CardView switchHeaderCard;

  @NonNull
  public final CardView tempCard;

  @NonNull
  public final TextView tempTv;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private FragmentDeviceControlCableProtectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull ImageButton resetBtn,
      @NonNull CardView resetCard, @NonNull SegmentedView segmentedView,
      @NonNull CardView stateCard, @NonNull TextView stateTv, @NonNull CardView switchHeaderCard,
      @NonNull CardView tempCard, @NonNull TextView tempTv) {
    this.rootView = rootView;
    this.header = header;
    this.resetBtn = resetBtn;
    this.resetCard = resetCard;
    this.segmentedView = segmentedView;
    this.stateCard = stateCard;
    this.stateTv = stateTv;
    this.switchHeaderCard = switchHeaderCard;
    this.tempCard = tempCard;
    this.tempTv = tempTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlCableProtectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlCableProtectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, while a given
    // parent still supplies layout params; attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_device_control_cable_protector, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlCableProtectorBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind runs here, before reset_btn and the later IDs are checked.
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.reset_btn;
      ImageButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.reset_card;
      CardView resetCard = ViewBindings.findChildViewById(rootView, id);
      if (resetCard == null) {
        break missingId;
      }

      id = R.id.segmented_view;
      SegmentedView segmentedView = ViewBindings.findChildViewById(rootView, id);
      if (segmentedView == null) {
        break missingId;
      }

      id = R.id.state_card;
      CardView stateCard = ViewBindings.findChildViewById(rootView, id);
      if (stateCard == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.switch_header_card;
      CardView switchHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (switchHeaderCard == null) {
        break missingId;
      }

      id = R.id.temp_card;
      CardView tempCard = ViewBindings.findChildViewById(rootView, id);
      if (tempCard == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      TextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root is another
      // class.
      return new FragmentDeviceControlCableProtectorBinding((ConstraintLayout) rootView,
          binding_header, resetBtn, resetCard, segmentedView, stateCard, stateTv, switchHeaderCard,
          tempCard, tempTv);
    }
    // Reached only by a break, since the labeled block otherwise returns; for example, with
    // temp_card absent, id is R.id.temp_card and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
