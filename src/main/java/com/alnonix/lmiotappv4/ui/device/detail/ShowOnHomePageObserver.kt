/*
 * Mirrors a delegated Boolean onto the activity's show-on-home-page toggle: each assignment sets
 * the button's checked state after the value changes.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ShowOnHomePageObserver(
    initialValue: Boolean,
    private val activity: DeviceDetailActivity
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        activity.mViewBinding.showOnHomePageBtn.isChecked = newValue
    }
}
