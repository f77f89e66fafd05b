/*
 * Binds the air-cleaner control screen: a custom AirCleanerView, a shared device-control header,
 * text for mode, PM readings and wind speed, and four FunctionButtons for power, mode, settings
 * and wind speed. bind walks eleven children in declaration order. The header child is wrapped in
 * its own ViewDeviceControlHeaderBinding, so callers reach the header's inner views through that
 * nested object. Inflation always ends in bind, and the first missing id aborts with a
 * NullPointerException that carries its resource name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AirCleanerView;
import com.alnonix.lmiotappv4.widget.FunctionButton;

public final class FragmentDeviceControlAirCleanerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AirCleanerView airCleanerView;

    /**
     * Unlike the other fields, this is a nested binding and not a View. Header widgets are read as
     * deviceControlHeader.<field>, and deviceControlHeader.getRoot() gives the header view itself.
     */
    @NonNull
    public final ViewDeviceControlHeaderBinding deviceControlHeader;

    @NonNull
    public final TextView modeTv;

    /**
     * modelBtn pairs with modeTv in the layout ids (model_btn, mode_tv). It is distinct from
     * powerBtn, settingBtn and windSpeedBtn, which all share the FunctionButton type.
     */
    @NonNull
    public final FunctionButton modelBtn;

    @NonNull
    public final AppCompatTextView pmDescTv;

    @NonNull
    public final AppCompatTextView pmTitleTv;

    @NonNull
    public final AppCompatTextView pmValueTv;

    @NonNull
    public final FunctionButton powerBtn;

    @NonNull
    public final FunctionButton settingBtn;

    @NonNull
    public final FunctionButton windSpeedBtn;

    /**
     * Bound separately from windSpeedBtn, so the button and its level text are updated through
     * different fields.
     */
    @NonNull
    public final AppCompatTextView windSpeedLevelTv;

    private FragmentDeviceControlAirCleanerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AirCleanerView airCleanerView,
            @NonNull ViewDeviceControlHeaderBinding deviceControlHeader,
            @NonNull TextView modeTv, @NonNull FunctionButton modelBtn,
            @NonNull AppCompatTextView pmDescTv, @NonNull AppCompatTextView pmTitleTv,
            @NonNull AppCompatTextView pmValueTv, @NonNull FunctionButton powerBtn,
            @NonNull FunctionButton settingBtn, @NonNull FunctionButton windSpeedBtn,
            @NonNull AppCompatTextView windSpeedLevelTv) {
        this.rootView = rootView;
        this.airCleanerView = airCleanerView;
        this.deviceControlHeader = deviceControlHeader;
        this.modeTv = modeTv;
        this.modelBtn = modelBtn;
        this.pmDescTv = pmDescTv;
        this.pmTitleTv = pmTitleTv;
        this.pmValueTv = pmValueTv;
        this.powerBtn = powerBtn;
        this.settingBtn = settingBtn;
        this.windSpeedBtn = windSpeedBtn;
        this.windSpeedLevelTv = windSpeedLevelTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceControlAirCleanerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceControlAirCleanerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the screen's ConstraintLayout root;
        // attaching follows only if requested.
        View root = inflater.inflate(R.layout.fragment_device_control_air_cleaner, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceControlAirCleanerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.air_cleaner_view;
            // The cast throws ClassCastException if the view with this id is not an
            // AirCleanerView, as opposed to null, which takes the missing path.
            AirCleanerView airCleanerView = (AirCleanerView) ViewBindings.findChildViewById(rootView, id);
            if (airCleanerView == null) {
                break missingId;
            }

            id = R.id.device_control_header;
            // Looked up as a plain View first so that absence is reported through the normal
            // missing-id path before the nested bind runs.
            View deviceControlHeader = ViewBindings.findChildViewById(rootView, id);
            if (deviceControlHeader == null) {
                break missingId;
            }
            // Runs the header layout's own bind on the found subtree, so the header's children are
            // resolved at this step, before mode_tv is checked.
            ViewDeviceControlHeaderBinding binding_deviceControlHeader = ViewDeviceControlHeaderBinding.bind(deviceControlHeader);

            // From here, id tracks the outer lookups again. A missing mode_tv reports mode_tv even
            // though the header was already bound.
            id = R.id.mode_tv;
            TextView modeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (modeTv == null) {
                break missingId;
            }

            id = R.id.model_btn;
            FunctionButton modelBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
            if (modelBtn == null) {
                break missingId;
            }

            id = R.id.pm_desc_tv;
            AppCompatTextView pmDescTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (pmDescTv == null) {
                break missingId;
            }

            id = R.id.pm_title_tv;
            AppCompatTextView pmTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (pmTitleTv == null) {
                break missingId;
            }

            id = R.id.pm_value_tv;
            AppCompatTextView pmValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (pmValueTv == null) {
                break missingId;
            }

            id = R.id.power_btn;
            FunctionButton powerBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
            if (powerBtn == null) {
                break missingId;
            }

            id = R.id.setting_btn;
            FunctionButton settingBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.wind_speed_btn;
            FunctionButton windSpeedBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
            if (windSpeedBtn == null) {
                break missingId;
            }

            id = R.id.wind_speed_level_tv;
            AppCompatTextView windSpeedLevelTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (windSpeedLevelTv == null) {
                break missingId;
            }

            // All eleven references are non-null here, and the header goes in as its binding
            // object rather than as a raw View.
            return new FragmentDeviceControlAirCleanerBinding((ConstraintLayout) rootView,
                airCleanerView, binding_deviceControlHeader, modeTv, modelBtn, pmDescTv, pmTitleTv,
                pmValueTv, powerBtn, settingBtn, windSpeedBtn, windSpeedLevelTv);
        }
        // If both pm_title_tv and power_btn are missing, the earlier pm_title_tv check exits the
        // block, giving "Missing required view with ID: " followed by a name ending in
        // id/pm_title_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
