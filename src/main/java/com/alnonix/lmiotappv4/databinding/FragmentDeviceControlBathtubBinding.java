/*
 * Binds the bathtub control layout to typed references: inflate builds the view tree from
 * R.layout.fragment_device_control_bathtub and hands its root to bind. bind looks up twenty
 * required children by ID and stores each one in a final public field. It checks the IDs one at a
 * time in a fixed order, and the first one that is absent ends the lookup with a
 * NullPointerException naming that resource. The header child is wrapped in its own
 * ViewDeviceControlHeader2Binding rather than kept as a plain view. An instance holds only these
 * references and the root, so either every field is set or no binding is returned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.ArcSeekBar;
import com.alnonix.lmiotappv4.widget.FunctionButton;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentDeviceControlBathtubBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionButton bubbleBathBtn;

  @NonNull
  public final FunctionButton cTempBtn;

  @NonNull
  public final TextView controlMaxTv;

  @NonNull
  public final TextView controlMinTv;

  @NonNull
  public final ArcSeekBar controlSeekBar;

  @NonNull
  public final FunctionButton disinfectBtn;

  @NonNull
  public final FunctionButton drainBtn;

  /**
   * Holds the nested binding for the included header, not the header view itself; bind builds it
   * from the view found under R.id.header.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final FunctionButton lightBtn;

  @NonNull
  public final ImageView panelIv;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final FunctionButton showerBtn;

  @NonNull
  public final ArcSeekBar showingSeekBar;

  @NonNull
  public final FunctionButton surfBtn;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final ImageView tempIconIv;

  @NonNull
  public final ImageView timeIconIv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final FunctionButton waterIngressBtn;

  /**
   * Private so that only bind can build an instance, after every child has been found non-null;
   * the argument order must match the single call in bind.
   */
  private FragmentDeviceControlBathtubBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionButton bubbleBathBtn, @NonNull FunctionButton cTempBtn,
      @NonNull TextView controlMaxTv, @NonNull TextView controlMinTv,
      @NonNull ArcSeekBar controlSeekBar, @NonNull FunctionButton disinfectBtn,
      @NonNull FunctionButton drainBtn, @NonNull ViewDeviceControlHeader2Binding header,
      @NonNull FunctionButton lightBtn, @NonNull ImageView panelIv, @NonNull ImageButton powerBtn,
      @NonNull FunctionButton showerBtn, @NonNull ArcSeekBar showingSeekBar,
      @NonNull FunctionButton surfBtn, @NonNull SwitchCompat switchBtn,
      @NonNull ImageView tempIconIv, @NonNull ImageView timeIconIv, @NonNull TextView title1Tv,
      @NonNull TextView title2Tv, @NonNull FunctionButton waterIngressBtn) {
    this.rootView = rootView;
    this.bubbleBathBtn = bubbleBathBtn;
    this.cTempBtn = cTempBtn;
    this.controlMaxTv = controlMaxTv;
    this.controlMinTv = controlMinTv;
    this.controlSeekBar = controlSeekBar;
    this.disinfectBtn = disinfectBtn;
    this.drainBtn = drainBtn;
    this.header = header;
    this.lightBtn = lightBtn;
    this.panelIv = panelIv;
    this.powerBtn = powerBtn;
    this.showerBtn = showerBtn;
    this.showingSeekBar = showingSeekBar;
    this.surfBtn = surfBtn;
    this.switchBtn = switchBtn;
    this.tempIconIv = tempIconIv;
    this.timeIconIv = timeIconIv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.waterIngressBtn = waterIngressBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlBathtubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve layout params
    // against, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlBathtubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params but inflate returns the new root instead of the parent; the root is then added by
    // hand.
    View root = inflater.inflate(R.layout.fragment_device_control_bathtub, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlBathtubBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break out of the block it names the first child
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; success always returns from inside it,
    // so the code after the block runs only for a missing view.
    missingId: {
      // The check order decides which ID is reported: if both drain_btn and light_btn are absent,
      // drain_btn is checked first and is the one named in the exception.
      id = R.id.bubble_bath_btn;
      FunctionButton bubbleBathBtn = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBathBtn == null) {
        break missingId;
      }

      id = R.id.c_temp_btn;
      FunctionButton cTempBtn = ViewBindings.findChildViewById(rootView, id);
      if (cTempBtn == null) {
        break missingId;
      }

      id = R.id.control_max_tv;
      TextView controlMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (controlMaxTv == null) {
        break missingId;
      }

      id = R.id.control_min_tv;
      TextView controlMinTv = ViewBindings.findChildViewById(rootView, id);
      if (controlMinTv == null) {
        break missingId;
      }

      id = R.id.control_seek_bar;
      ArcSeekBar controlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (controlSeekBar == null) {
        break missingId;
      }

      id = R.id.disinfect_btn;
      FunctionButton disinfectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disinfectBtn == null) {
        break missingId;
      }

      id = R.id.drain_btn;
      FunctionButton drainBtn = ViewBindings.findChildViewById(rootView, id);
      if (drainBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only the nested binding needs it; that binding's bind
      // runs before the children after it are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.light_btn;
      FunctionButton lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.panel_iv;
      ImageView panelIv = ViewBindings.findChildViewById(rootView, id);
      if (panelIv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.shower_btn;
      FunctionButton showerBtn = ViewBindings.findChildViewById(rootView, id);
      if (showerBtn == null) {
        break missingId;
      }

      id = R.id.showing_seek_bar;
      ArcSeekBar showingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (showingSeekBar == null) {
        break missingId;
      }

      id = R.id.surf_btn;
      FunctionButton surfBtn = ViewBindings.findChildViewById(rootView, id);
      if (surfBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.temp_icon_iv;
      ImageView tempIconIv = ViewBindings.findChildViewById(rootView, id);
      if (tempIconIv == null) {
        break missingId;
      }

      id = R.id.time_icon_iv;
      ImageView timeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIconIv == null) {
        break missingId;
      }

      id = R.id.title_1_tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title_2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.water_ingress_btn;
      FunctionButton waterIngressBtn = ViewBindings.findChildViewById(rootView, id);
      if (waterIngressBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here with
      // ClassCastException after all children were found.
      return new FragmentDeviceControlBathtubBinding((ConstraintLayout) rootView, bubbleBathBtn,
          cTempBtn, controlMaxTv, controlMinTv, controlSeekBar, disinfectBtn, drainBtn,
          binding_header, lightBtn, panelIv, powerBtn, showerBtn, showingSeekBar, surfBtn,
          switchBtn, tempIconIv, timeIconIv, title1Tv, title2Tv, waterIngressBtn);
    }
    // The resource name has the full "package:type/entry" form, for example
    // "com.alnonix.lmiotappv4:id/drain_btn". This makes the exception identify exactly which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local are both called missingId, which Java allows because labels and
    // variables are in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
