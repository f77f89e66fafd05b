/*
 * Holds the nine required views of the infrared match layout: a Group, count, key name and title
 * text, a key icon, previous and next image buttons, and response and no-response buttons. Views
 * are created through either inflate overload, which inflate
 * fragment_device_control_infrared_child_create_match and pass the root to bind. bind resolves
 * each id in a fixed order and stores them through the private constructor. If any id is absent,
 * bind throws naming the first missing one, so a returned binding always has every field set.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class FragmentDeviceControlInfraredChildCreateMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references; here it is
   * looked up and stored like any other required child.
   */
  @NonNull
  public final Group btnLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView keyIconIv;

  @NonNull
  public final TextView keyNameTv;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final Button noResponseBtn;

  @NonNull
  public final ImageButton prevBtn;

  @NonNull
  public final Button responseBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that only bind, after confirming every view exists, can create a binding.
   */
  private FragmentDeviceControlInfraredChildCreateMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group btnLayout, @NonNull TextView countTv, @NonNull ImageView keyIconIv,
      @NonNull TextView keyNameTv, @NonNull ImageButton nextBtn, @NonNull Button noResponseBtn,
      @NonNull ImageButton prevBtn, @NonNull Button responseBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.countTv = countTv;
    this.keyIconIv = keyIconIv;
    this.keyNameTv = keyNameTv;
    this.nextBtn = nextBtn;
    this.noResponseBtn = noResponseBtn;
    this.prevBtn = prevBtn;
    this.responseBtn = responseBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlInfraredChildCreateMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlInfraredChildCreateMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root, which bind
    // requires, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_device_control_infrared_child_create_match, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlInfraredChildCreateMatchBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw; id keeps the failing id. For
    // example, if btn_layout through no_response_btn resolve but prev_btn does not, the loop of
    // checks stops there and the message names prev_btn.
    missingId: {
      id = R.id.btn_layout;
      Group btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.key_icon_iv;
      ImageView keyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (keyIconIv == null) {
        break missingId;
      }

      id = R.id.key_name_tv;
      TextView keyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (keyNameTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.no_response_btn;
      Button noResponseBtn = ViewBindings.findChildViewById(rootView, id);
      if (noResponseBtn == null) {
        break missingId;
      }

      id = R.id.prev_btn;
      ImageButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.response_btn;
      Button responseBtn = ViewBindings.findChildViewById(rootView, id);
      if (responseBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast expects the layout root to be a
      // ConstraintLayout.
      return new FragmentDeviceControlInfraredChildCreateMatchBinding(
          (ConstraintLayout) rootView, btnLayout, countTv, keyIconIv, keyNameTv, nextBtn,
          noResponseBtn, prevBtn, responseBtn, titleTv);
    }
    // Turns the id left by the break into a resource name so the NullPointerException identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
