/*
 * Binds the power controller switch screen's layout to typed fields. inflate builds the view tree
 * and passes it to bind. bind looks up six views by ID, including the root of a header section
 * that is wrapped in its own binding, and fails on the first one that is absent. The switch field
 * uses the app's own SwitchButton widget, while the alarm toggle is an AppCompat SwitchCompat, so
 * the two are handled through different APIs.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.SwitchButton;

public final class FragmentDevicePowerControllerSwitchBinding implements ViewBinding {
    public final SwitchCompat alarmSwitchBtn;
    public final TextView alarmSwitchLabel;
    public final Button detailBtn;
    /**
     * A nested binding for the header section, created from the view that carries R.id.header.
     */
    public final ViewDeviceControlHeaderBinding header;
    public final TextView msgTv;
    private final ConstraintLayout rootView;
    public final SwitchButton switchBtn;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The two TextView parameters must keep their order to match bind's call.
     */
    private FragmentDevicePowerControllerSwitchBinding(ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView, Button button, ViewDeviceControlHeaderBinding viewDeviceControlHeaderBinding, TextView textView2, SwitchButton switchButton) {
        this.rootView = constraintLayout;
        this.alarmSwitchBtn = switchCompat;
        this.alarmSwitchLabel = textView;
        this.detailBtn = button;
        this.header = viewDeviceControlHeaderBinding;
        this.msgTv = textView2;
        this.switchBtn = switchButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDevicePowerControllerSwitchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Set z to true only with a non-null viewGroup, because addView is then called on it.
     * Inflation itself never attaches, so bind always receives the layout's root.
     */
    public static FragmentDevicePowerControllerSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device_power_controller_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookups run in field order, and i is updated to each ID before its lookup. The first
     * null therefore leaves i naming the missing view, and the nested ifs fall through to the
     * throw. A view that is found but has the wrong type fails its cast with a ClassCastException.
     */
    public static FragmentDevicePowerControllerSwitchBinding bind(View view) {
        int i = R.id.alarm_switch_btn;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.alarm_switch_btn);
        if (switchCompat != null) {
            i = R.id.alarm_switch_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.alarm_switch_label);
            if (textView != null) {
                i = R.id.detail_btn;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.detail_btn);
                if (button != null) {
                    i = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        ViewDeviceControlHeaderBinding bind = ViewDeviceControlHeaderBinding.bind(headerView);
                        i = R.id.msg_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.msg_tv);
                        if (textView2 != null) {
                            i = R.id.switch_btn;
                            SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, R.id.switch_btn);
                            if (switchButton != null) {
                                // The root is cast to ConstraintLayout, so a tree with another
                                // root type fails here even though all six children were found.
                                return new FragmentDevicePowerControllerSwitchBinding((ConstraintLayout) view, switchCompat, textView, button, bind, textView2, switchButton);
                            }
                        }
                    }
                }
            }
        }
        // The message names the first missing view's resource entry. For example, if msg_tv is
        // absent but the four views before it exist, the message ends with "id/msg_tv".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
