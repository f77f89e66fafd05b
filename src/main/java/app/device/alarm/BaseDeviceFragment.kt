/*
 * Provides a shared base for device function panels: it builds a vertical list of clickable rows,
 * appends an indicator-light toggle row when the cached device state carries an indicator value,
 * and keeps that row in step with live status pushes. Subclasses fill the list through buildItems
 * and can react to each status through onStatusReceived. A successful result on the
 * activity-scoped view model's attribute-change flow calls applySettings, which by default
 * re-requests the device state so the status listener can update the rows.
 */
package app.device.alarm

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.launch

abstract class BaseDeviceFragment(val device: Device) : Fragment() {
    /**
     * Scoped to the hosting activity, so every panel in it shares this view model and sees change
     * results triggered from any of them.
     */
    val viewModel: DeviceDetailViewModel by activityViewModels()
    private var indicatorView: TextView? = null
    /**
     * Internal so IndicatorClickHandler can read it to pick the toggled value; true only when the
     * reported indicatorSwitch is exactly "01".
     */
    internal var indicatorOn = false

    protected abstract fun buildItems(layout: LinearLayout)
    /**
     * Builds a full-width row at least 48dp tall with the theme's selectable ripple and a right
     * chevron; callers set the text and click action and add it to a layout themselves.
     */
    protected fun createItemView(): TextView {
        val flp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tv = TextView(context)
        tv.minHeight = 48.dp.toInt()
        val ta = requireActivity().obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        tv.background = ta.getDrawable(0)
        tv.gravity = Gravity.CENTER_VERTICAL
        // The styled-attribute array must be recycled once its drawable has been read.
        ta.recycle()
        tv.isClickable = true
        tv.layoutParams = flp
        tv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            AppCompatResources.getDrawable(requireActivity(), R.drawable.svg_chevron_right),
            null
        )
        return tv
    }

    protected fun refreshDevice() {
        viewModel.getDeviceState(
            device.hostId,
            device.deviceId,
            device.deviceType,
            device.zoneId
        )
    }

    open fun applySettings() {
        refreshDevice()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flow = viewModel.changeAttributeResultFlow
        // Collection runs from CREATED until the fragment is destroyed, so applySettings can fire
        // while no view exists; overrides must tolerate that.
        lifecycleScope.launch {
            // Collect while the lifecycle is at least CREATED
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    if (it is Result.Success) {
                        applySettings()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ll = LinearLayout(requireActivity())
        // 1 is LinearLayout.VERTICAL.
        ll.orientation = 1
        buildItems(ll)

        // The indicator row is added only when a cached state exists and its indicatorSwitch is
        // non-null; otherwise indicatorView stays null and the status listener skips text updates.
        val state: DeviceStateRecv = DeviceStatusManager.getState(device.deviceId) ?: return ll
        val value = state.indicatorSwitch
        if (value == null) {
            return ll
        }
        // Case-sensitive match: "01" means on, while "00" or any other string means off.
        indicatorOn = "01".equals(value, ignoreCase = false)
        createItemView().also {
            it.text = if (indicatorOn)
                "指示灯开关: 开"
            else
                "指示灯开关: 关"
            it.clickWithTrigger(block = IndicatorClickHandler(this))
        }.also {
            ll.addView(it)
            indicatorView = it
        }
        return ll
    }

    open fun onStatusReceived(recv: DeviceStateRecv) {
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume and tied to the view lifecycle; a null indicatorSwitch
        // in a pushed status counts as off, and every status is forwarded to onStatusReceived
        // whether or not the row exists.
        DeviceStatusManager.addListener(viewLifecycleOwner, device.deviceId) { _, status ->
            if (indicatorView != null) {
                val value = status.indicatorSwitch
                indicatorOn = "01".equals(value ?: "", ignoreCase = false)
                if (indicatorView != null)
                    indicatorView?.text = if (indicatorOn)
                        "指示灯开关: 开"
                    else
                        "指示灯开关: 关"
            }
            onStatusReceived(status)
        }
    }

}
