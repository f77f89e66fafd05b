/*
 * Wraps the inflated human-presence control layout and keeps non-null references to its views, so
 * callers read fields instead of looking views up by id. Both inflate overloads build the
 * hierarchy from fragment_device_control_human_presence and pass its root to bind. bind resolves
 * every required child id in a fixed order and passes the results to the private constructor. If
 * any of the twenty-two ids is absent, bind stops at the first missing one and throws with that
 * id's resource name, so a binding object only exists when every lookup succeeded.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.HumanPresenceView;

public final class FragmentDeviceControlHumanPresenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final HumanPresenceView humanPresenceView;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final ConstraintLayout lightLayout;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final ImageView sensitivityIv;

  @NonNull
  public final ConstraintLayout sensitivityLayout;

  @NonNull
  public final TextView sensitivityTv;

  @NonNull
  public final DrawableTextView stateExistDtv;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final DrawableTextView stateLifeFallowDtv;

  @NonNull
  public final DrawableTextView stateMoveDtv;

  @NonNull
  public final DrawableTextView stateNoneDtv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final ImageView variationIv;

  @NonNull
  public final ConstraintLayout variationLayout;

  @NonNull
  public final TextView variationTv;

  @NonNull
  public final ImageView workStateImageView;

  @NonNull
  public final TextView workStateLabelTv;

  private FragmentDeviceControlHumanPresenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull HumanPresenceView humanPresenceView,
      @NonNull ImageView lightIv, @NonNull ConstraintLayout lightLayout,
      @NonNull TextView lightTv, @NonNull ImageView sensitivityIv,
      @NonNull ConstraintLayout sensitivityLayout, @NonNull TextView sensitivityTv,
      @NonNull DrawableTextView stateExistDtv, @NonNull ConstraintLayout stateLayout,
      @NonNull DrawableTextView stateLifeFallowDtv, @NonNull DrawableTextView stateMoveDtv,
      @NonNull DrawableTextView stateNoneDtv, @NonNull TextView valueTv,
      @NonNull ImageView variationIv, @NonNull ConstraintLayout variationLayout,
      @NonNull TextView variationTv, @NonNull ImageView workStateImageView,
      @NonNull TextView workStateLabelTv) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.header = header;
    this.humanPresenceView = humanPresenceView;
    this.lightIv = lightIv;
    this.lightLayout = lightLayout;
    this.lightTv = lightTv;
    this.sensitivityIv = sensitivityIv;
    this.sensitivityLayout = sensitivityLayout;
    this.sensitivityTv = sensitivityTv;
    this.stateExistDtv = stateExistDtv;
    this.stateLayout = stateLayout;
    this.stateLifeFallowDtv = stateLifeFallowDtv;
    this.stateMoveDtv = stateMoveDtv;
    this.stateNoneDtv = stateNoneDtv;
    this.valueTv = valueTv;
    this.variationIv = variationIv;
    this.variationLayout = variationLayout;
    this.variationTv = variationTv;
    this.workStateImageView = workStateImageView;
    this.workStateLabelTv = workStateLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlHumanPresenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlHumanPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while making the inflater return the layout's
    // own root instead of the parent, which bind needs; attachment is done separately below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_device_control_human_presence, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlHumanPresenceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed; for example, if light_iv is absent, id equals R.id.light_iv when control
    // reaches the throw.
    int id;
    // The labeled block is the single failure path: each null check breaks out to the throw after
    // the block, and only the return at its end leaves the method normally.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches the descendants of rootView for the id and returns the match
      // typed as the local variable's declared class, or null when no view has that id.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and then wrapped by the header binding's bind, so
      // the field exposes that binding's typed views.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding headerBinding = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.human_presence_view;
      HumanPresenceView humanPresenceView = ViewBindings.findChildViewById(rootView, id);
      if (humanPresenceView == null) {
        break missingId;
      }

      id = R.id.light_iv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.light_layout;
      ConstraintLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.light_tv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.sensitivity_iv;
      ImageView sensitivityIv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityIv == null) {
        break missingId;
      }

      id = R.id.sensitivity_layout;
      ConstraintLayout sensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_tv;
      TextView sensitivityTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityTv == null) {
        break missingId;
      }

      id = R.id.state_exist_dtv;
      DrawableTextView stateExistDtv = ViewBindings.findChildViewById(rootView, id);
      if (stateExistDtv == null) {
        break missingId;
      }

      id = R.id.state_layout;
      ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_life_fallow_dtv;
      DrawableTextView stateLifeFallowDtv = ViewBindings.findChildViewById(rootView, id);
      if (stateLifeFallowDtv == null) {
        break missingId;
      }

      id = R.id.state_move_dtv;
      DrawableTextView stateMoveDtv = ViewBindings.findChildViewById(rootView, id);
      if (stateMoveDtv == null) {
        break missingId;
      }

      id = R.id.state_none_dtv;
      DrawableTextView stateNoneDtv = ViewBindings.findChildViewById(rootView, id);
      if (stateNoneDtv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.variation_iv;
      ImageView variationIv = ViewBindings.findChildViewById(rootView, id);
      if (variationIv == null) {
        break missingId;
      }

      id = R.id.variation_layout;
      ConstraintLayout variationLayout = ViewBindings.findChildViewById(rootView, id);
      if (variationLayout == null) {
        break missingId;
      }

      id = R.id.variation_tv;
      TextView variationTv = ViewBindings.findChildViewById(rootView, id);
      if (variationTv == null) {
        break missingId;
      }

      id = R.id.work_state_image_view;
      ImageView workStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (workStateImageView == null) {
        break missingId;
      }

      id = R.id.work_state_label_tv;
      TextView workStateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (workStateLabelTv == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast needs rootView to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown instead of the missing-id error.
      return new FragmentDeviceControlHumanPresenceBinding((ConstraintLayout) rootView, guideline1,
          guideline2, guideline3, headerBinding, humanPresenceView, lightIv, lightLayout, lightTv,
          sensitivityIv, sensitivityLayout, sensitivityTv, stateExistDtv, stateLayout,
          stateLifeFallowDtv, stateMoveDtv, stateNoneDtv, valueTv, variationIv, variationLayout,
          variationTv, workStateImageView, workStateLabelTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
