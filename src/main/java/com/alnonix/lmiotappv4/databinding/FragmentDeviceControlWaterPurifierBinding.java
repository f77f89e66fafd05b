/*
 * Binds the water purifier control screen's layout to typed fields, so that callers reach each
 * view without repeated lookups. Callers use either inflate overload, which builds the view tree
 * and hands it to bind. bind looks up eighteen views by ID in a fixed order, stops at the first
 * one that is absent, and otherwise passes them all to the private constructor. The resulting
 * object holds the root and every child as final fields that are never null. The header section is
 * wrapped in its own nested binding rather than exposed as a raw view.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.WaterPurifierView;

public final class FragmentDeviceControlWaterPurifierBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, so callers read the root as a ConstraintLayout
     * without having to cast it.
     */
    private final ConstraintLayout rootView;
    /**
     * Declared only as View, so callers need a cast to use any subclass methods on this view or on
     * the second line view below.
     */
    public final View activityDeviceWaterPurifierLine1;
    public final ConstraintLayout deviceControlDeviceWaterPurifierFunLayout;
    /**
     * A nested binding built from the header's root view, which gives typed access to the header's
     * own children through one more level of fields.
     */
    public final ViewDeviceControlHeaderBinding deviceControlHeader;
    public final WaterPurifierView deviceControlWaterPurifier;
    public final AppCompatTextView deviceControlWaterPurifierCleanTitle;
    public final AppCompatTextView deviceControlWaterPurifierCleanValue;
    public final TextView deviceControlWaterPurifierDetail;
    public final AppCompatTextView deviceControlWaterPurifierDeviceTypeTv;
    public final TextView deviceControlWaterPurifierFilterDay1;
    public final TextView deviceControlWaterPurifierFilterDay2;
    public final TextView deviceControlWaterPurifierFilterPercent1;
    public final TextView deviceControlWaterPurifierFilterPercent2;
    public final TextView deviceControlWaterPurifierFilterTitle1;
    public final TextView deviceControlWaterPurifierFilterTitle2;
    public final View deviceControlWaterPurifierLine2;
    public final AppCompatTextView deviceControlWaterPurifierTdsInTitle;
    public final AppCompatTextView deviceControlWaterPurifierTdsInValue;
    public final AppCompatTextView deviceControlWaterPurifierTdsOutValue;

    /**
     * Only bind calls this constructor, and only after every argument has passed its null check,
     * so every field is non-null once it is set. The parameter order must match the argument order
     * in bind's call, because several neighbouring parameters share a type and a swap would still
     * compile.
     */
    private FragmentDeviceControlWaterPurifierBinding(ConstraintLayout constraintLayout, View view, ConstraintLayout constraintLayout2, ViewDeviceControlHeaderBinding viewDeviceControlHeaderBinding, WaterPurifierView waterPurifierView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView, AppCompatTextView appCompatTextView3, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        this.rootView = constraintLayout;
        this.activityDeviceWaterPurifierLine1 = view;
        this.deviceControlDeviceWaterPurifierFunLayout = constraintLayout2;
        this.deviceControlHeader = viewDeviceControlHeaderBinding;
        this.deviceControlWaterPurifier = waterPurifierView;
        this.deviceControlWaterPurifierCleanTitle = appCompatTextView;
        this.deviceControlWaterPurifierCleanValue = appCompatTextView2;
        this.deviceControlWaterPurifierDetail = textView;
        this.deviceControlWaterPurifierDeviceTypeTv = appCompatTextView3;
        this.deviceControlWaterPurifierFilterDay1 = textView2;
        this.deviceControlWaterPurifierFilterDay2 = textView3;
        this.deviceControlWaterPurifierFilterPercent1 = textView4;
        this.deviceControlWaterPurifierFilterPercent2 = textView5;
        this.deviceControlWaterPurifierFilterTitle1 = textView6;
        this.deviceControlWaterPurifierFilterTitle2 = textView7;
        this.deviceControlWaterPurifierLine2 = view2;
        this.deviceControlWaterPurifierTdsInTitle = appCompatTextView4;
        this.deviceControlWaterPurifierTdsInValue = appCompatTextView5;
        this.deviceControlWaterPurifierTdsOutValue = appCompatTextView6;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, cast to ConstraintLayout there. This is
        // the view to attach or return as the screen's content.
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the layout_* attributes on the layout's root element are not
     * turned into LayoutParams until some later parent adds the view.
     */
    public static FragmentDeviceControlWaterPurifierBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing a parent with z set to false lets the inflater build LayoutParams from that parent
     * without attaching the view to it. Passing z as true also adds the view to the parent. In
     * that case viewGroup must be non-null, because addView is called on it.
     */
    public static FragmentDeviceControlWaterPurifierBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so that the inflater returns the layout's own root
        // rather than the parent. bind needs that root; attaching is left to the explicit addView
        // below.
        View inflate = layoutInflater.inflate(R.layout.fragment_device_control_water_purifier, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Maps an inflated view tree onto the typed fields. Each required child is looked up under
     * view by its ID. Before each lookup, i is set to the ID being sought, so when a lookup
     * returns null, i still holds that ID and the nesting falls through to the throw at the end.
     * The views are checked in the same order as the fields are declared.
     */
    public static FragmentDeviceControlWaterPurifierBinding bind(View view) {
        int i = R.id.activity_device_water_purifier_line_1;
        // findChildViewById returns null when view is not a ViewGroup or when no descendant
        // carries the ID. Either case leads to the exception below.
        View line1View = ViewBindings.findChildViewById(view, R.id.activity_device_water_purifier_line_1);
        if (line1View != null) {
            i = R.id.device_control_device_water_purifier_fun_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.device_control_device_water_purifier_fun_layout);
            if (constraintLayout != null) {
                i = R.id.device_control_header;
                View headerView = ViewBindings.findChildViewById(view, R.id.device_control_header);
                if (headerView != null) {
                    // The header binding is created as soon as its root view is found. If a later
                    // lookup fails, this binding is simply dropped along with the others.
                    ViewDeviceControlHeaderBinding bind = ViewDeviceControlHeaderBinding.bind(headerView);
                    i = R.id.device_control_water_purifier;
                    // The cast is unchecked against the layout. If a view with this ID exists but
                    // is not a WaterPurifierView, a ClassCastException is thrown here instead of
                    // the NullPointerException below. The same holds for every typed lookup in
                    // this method.
                    WaterPurifierView waterPurifierView = (WaterPurifierView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier);
                    if (waterPurifierView != null) {
                        i = R.id.device_control_water_purifier_clean_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_clean_title);
                        if (appCompatTextView != null) {
                            i = R.id.device_control_water_purifier_clean_value;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_clean_value);
                            if (appCompatTextView2 != null) {
                                i = R.id.device_control_water_purifier_detail;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_detail);
                                if (textView != null) {
                                    i = R.id.device_control_water_purifier_device_type_tv;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_device_type_tv);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.device_control_water_purifier_filter_day_1;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_filter_day_1);
                                        if (textView2 != null) {
                                            i = R.id.device_control_water_purifier_filter_day_2;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_filter_day_2);
                                            if (textView3 != null) {
                                                i = R.id.device_control_water_purifier_filter_percent_1;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_filter_percent_1);
                                                if (textView4 != null) {
                                                    i = R.id.device_control_water_purifier_filter_percent_2;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_filter_percent_2);
                                                    if (textView5 != null) {
                                                        i = R.id.device_control_water_purifier_filter_title_1;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_filter_title_1);
                                                        if (textView6 != null) {
                                                            i = R.id.device_control_water_purifier_filter_title_2;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_filter_title_2);
                                                            if (textView7 != null) {
                                                                i = R.id.device_control_water_purifier_line_2;
                                                                View line2View = ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_line_2);
                                                                if (line2View != null) {
                                                                    i = R.id.device_control_water_purifier_tds_in_title;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_tds_in_title);
                                                                    if (appCompatTextView4 != null) {
                                                                        i = R.id.device_control_water_purifier_tds_in_value;
                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_tds_in_value);
                                                                        if (appCompatTextView5 != null) {
                                                                            i = R.id.device_control_water_purifier_tds_out_value;
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.device_control_water_purifier_tds_out_value);
                                                                            if (appCompatTextView6 != null) {
                                                                                // Reached only when all eighteen lookups are
                                                                                // non-null. The root itself is cast to
                                                                                // ConstraintLayout, so binding a tree whose root has
                                                                                // another type throws a ClassCastException.
                                                                                return new FragmentDeviceControlWaterPurifierBinding((ConstraintLayout) view, line1View, constraintLayout, bind, waterPurifierView, appCompatTextView, appCompatTextView2, textView, appCompatTextView3, textView2, textView3, textView4, textView5, textView6, textView7, line2View, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into a package:type/entry string. For example, if
        // only the TDS out value view is absent, i holds
        // R.id.device_control_water_purifier_tds_out_value and the message ends with
        // "id/device_control_water_purifier_tds_out_value".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
