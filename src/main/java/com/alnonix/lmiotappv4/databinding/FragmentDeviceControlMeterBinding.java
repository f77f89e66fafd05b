/*
 * Binds the root and fourteen required views of the fragment_device_control_meter layout to final
 * fields: twelve TextViews, one LineChartView and one nested ViewDeviceControlHeader2Binding. Both
 * inflate overloads end in bind. bind looks up each ID in alphabetical field order, wrapping
 * header as it goes. It calls the private constructor only after every lookup succeeds. The first
 * ID not found stops the search and becomes part of a NullPointerException message, so callers get
 * either a fully populated binding or an exception.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.LineChartView;

/**
 * Instances are immutable holders. Every field is final and non-null, and the only way to create
 * one is bind.
 */
public final class FragmentDeviceControlMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chartNoDataTv;

  @NonNull
  public final TextView chartSubtitle;

  @NonNull
  public final TextView chartTitle;

  /**
   * The only custom widget here; bind looks it up as a LineChartView, so the view under chart_view
   * must be of that type.
   */
  @NonNull
  public final LineChartView chartView;

  /**
   * A nested binding rather than a view, so the header's inner views are reached through this
   * field's own members.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalUnitTv;

  @NonNull
  public final TextView valueTitle1;

  @NonNull
  public final TextView valueTitle2;

  @NonNull
  public final TextView valueTv1;

  @NonNull
  public final TextView valueTv2;

  @NonNull
  public final TextView valueUnitTv1;

  @NonNull
  public final TextView valueUnitTv2;

  private FragmentDeviceControlMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chartNoDataTv, @NonNull TextView chartSubtitle,
      @NonNull TextView chartTitle, @NonNull LineChartView chartView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull TextView totalTitle,
      @NonNull TextView totalTv, @NonNull TextView totalUnitTv, @NonNull TextView valueTitle1,
      @NonNull TextView valueTitle2, @NonNull TextView valueTv1, @NonNull TextView valueTv2,
      @NonNull TextView valueUnitTv1, @NonNull TextView valueUnitTv2) {
    this.rootView = rootView;
    this.chartNoDataTv = chartNoDataTv;
    this.chartSubtitle = chartSubtitle;
    this.chartTitle = chartTitle;
    this.chartView = chartView;
    this.header = header;
    this.totalTitle = totalTitle;
    this.totalTv = totalTv;
    this.totalUnitTv = totalUnitTv;
    this.valueTitle1 = valueTitle1;
    this.valueTitle2 = valueTitle2;
    this.valueTv1 = valueTv1;
    this.valueTv2 = valueTv2;
    this.valueUnitTv1 = valueUnitTv1;
    this.valueUnitTv2 = valueUnitTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout parameters,
    // while bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_control_meter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlMeterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when control leaves the block early it identifies the view
    // that was missing.
    int id;
    // Any failed check breaks out of this block, which skips the return and goes straight to the
    // exception code.
    missingId: {
      id = R.id.chart_no_data_tv;
      TextView chartNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (chartNoDataTv == null) {
        break missingId;
      }

      id = R.id.chart_subtitle;
      TextView chartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chartSubtitle == null) {
        break missingId;
      }

      id = R.id.chart_title;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chart_view;
      LineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The header view is looked up like the others, then wrapped below; an error inside the
      // nested bind is thrown from there and is not reported through this method's message.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.total_unit_tv;
      TextView totalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitTv == null) {
        break missingId;
      }

      // The two value rows use parallel IDs ending in _1 and _2, each with a title, value and unit
      // TextView; all six are required.
      id = R.id.value_title_1;
      TextView valueTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle1 == null) {
        break missingId;
      }

      id = R.id.value_title_2;
      TextView valueTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle2 == null) {
        break missingId;
      }

      id = R.id.value_tv_1;
      TextView valueTv1 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv1 == null) {
        break missingId;
      }

      id = R.id.value_tv_2;
      TextView valueTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTv2 == null) {
        break missingId;
      }

      id = R.id.value_unit_tv_1;
      TextView valueUnitTv1 = ViewBindings.findChildViewById(rootView, id);
      if (valueUnitTv1 == null) {
        break missingId;
      }

      id = R.id.value_unit_tv_2;
      TextView valueUnitTv2 = ViewBindings.findChildViewById(rootView, id);
      if (valueUnitTv2 == null) {
        break missingId;
      }

      // Runs only when all fourteen views were found, and the cast requires the inflated root to
      // be a ConstraintLayout.
      return new FragmentDeviceControlMeterBinding((ConstraintLayout) rootView, chartNoDataTv,
          chartSubtitle, chartTitle, chartView, binding_header, totalTitle, totalTv, totalUnitTv,
          valueTitle1, valueTitle2, valueTv1, valueTv2, valueUnitTv1, valueUnitTv2);
    }
    // For example, if chart_title is absent, lookups stop after chart_subtitle, id holds
    // R.id.chart_title, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
