/*
 * Shows a scene switch device as a header (device name, optional battery gauge) over a list of
 * switch slots. Each slot is a Scene, and id "-1" marks an empty one. Tapping an empty slot opens
 * a picker for that slot index, tapping a bound slot runs its scene, and the unbind button asks
 * for confirmation first. Results come back through four ViewModel flows collected per view. Bind
 * and unbind results call refreshBindings to re-query the bound scenes, whose reply starts
 * ShowScenesContinuation with the first config entry.
 */
package app.devicecontrol

import app.galririx.task.controlScene
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.adapter.ListDividerDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceControlSceneSwitchItemBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSceneSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.electricQuantity
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlSceneViewModel
import com.alnonix.lmiotappv4.widget.BatteryView
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch
import app.ui.errorMessage

class SceneSwitchFragment : HiltSceneFragment(R.layout.fragment_device_control_scene_switch),
    DeviceCallback {

    /**
     * Binds lazily against requireView(), so it can only be read between onViewCreated and
     * onDestroyView.
     */
    private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlSceneSwitchBinding.bind(fragment.requireView())
    }

    val sceneViewModel: DeviceControlSceneViewModel by viewModels()

    /**
     * Built in onViewCreated and kept on the fragment, so a new view gets a fresh instance each
     * time it is created.
     */
    lateinit var adapter: SceneAdapter
    private var batteryView: BatteryView? = null
    private var supportElectricity: Boolean = false
    /**
     * Both maps stay null until loadBindings fills them; that null check is what makes the load
     * happen once.
     */
    var devices: HashMap<String, Device>? = null
    var scenes: HashMap<String, Scene>? = null
    var switchCount: Int = 1
    val ids = arrayListOf<String>()

    /**
     * Runs at construction, before any lifecycle callback, so the inherited controller and
     * autoRefresh values are set before the base class first reads them.
     */
    init {
        controller = this
        autoRefresh = false
    }

    override fun getDetailView(): View {
        return binding.header.settingsIv
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // RecyclerView registers an observer on its adapter, so detaching it keeps the adapter
        // field from holding the destroyed view.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        supportElectricity = DeviceTypeUtils.getInstant().supportElectricity(combineType)
        switchCount =
            DeviceTypeUtils.getInstant().supportSwitchCount(combineType)
        binding.apply {
            val deviceSubtype =
                DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
            // The Int passed to both callbacks is the adapter position, which serves as the switch
            // slot index.
            adapter = SceneAdapter(deviceSubtype, onSceneClick = { _, scene, index ->
                // "-1" marks an empty slot that has no scene bound yet
                if (scene.id.equals("-1", ignoreCase = true)) {
                    lifecycleScope.launch {
                        SceneSwitchDialogCoroutine(
                            this@SceneSwitchFragment, scene.hostId, index
                        ).run()
                    }
                    // Empty slots only open the picker and never reach controlScene.
                    return@SceneAdapter
                }
                lifecycleScope.launch { sceneViewModel.controlScene(scene.hostId, scene.id) }
            }, onUnbindClick = { _, data, position ->
                val name = data.name
                val hostId = data.hostId
                MaterialDialog(requireActivity(), ModalDialog).show {
                    // Ties the dialog to the fragment's lifecycle so the library dismisses it when
                    // the fragment is destroyed.
                    lifecycleOwner(this@SceneSwitchFragment)
                    message(text = "${getString(R.string.device_unbind_or_not)} $name")
                    positiveButton(R.string.yes) {
                        // Builds the unbind action from the captured host id and list position,
                        // then invokes it with the dialog that was confirmed.
                        DeviceConfirmDialogAction(
                            this@SceneSwitchFragment,
                            hostId,
                            position
                        )(it)
                    }
                    negativeButton(R.string.negate)
                }
            })
            recyclerView.addItemDecoration(
                ListDividerDecoration(requireActivity())
            )
            recyclerView.adapter = adapter
            if (supportElectricity) {
                batteryView = BatteryView(requireActivity())
                // A fixed 32dp-wide gauge, centred vertically on the device name and placed right
                // after its end.
                val params = ConstraintLayout.LayoutParams(
                    32.dp.toInt(),
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                params.topToTop = header.deviceNameTv.id
                params.bottomToBottom = header.deviceNameTv.id
                params.startToEnd = header.deviceNameTv.id
                val typedValue = TypedValue()
                // With resolveRefs true, data holds the final colour value; if the theme lacks the
                // attribute, the gauge keeps its own default colour.
                if (requireActivity().theme.resolveAttribute(
                        R.attr.colorOnPrimary,
                        typedValue,
                        true
                    )
                ) {
                    val color = typedValue.data
                    batteryView?.setColor(color)
                }
                header.root.addView(batteryView, params)
            }
            sceneViewModel.apply {
                // These run in the view's lifecycle scope, so they end with the view and each new
                // view starts its own collectors.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection runs only while the lifecycle is at least CREATED and restarts
                    // from a fresh collect if it drops below and comes back.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        sceneResultsFlow.collect {
                            when (it) {
                                is Result.Failure -> toast(it.errorMessage())
                                is Result.Success -> toast(R.string.operation_success)
                            }
                        }
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        bindResultsFlow.collect {
                            when (it) {
                                is Result.Failure -> toast(R.string.operation_failure)
                                is Result.Success -> {
                                    toast(R.string.device_bind_success)
                                }
                            }
                            // Called after both success and failure, so the list is re-queried
                            // even when a bind fails.
                            refreshBindings()
                        }
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        unbindResultsFlow.collect {
                            when (it) {
                                is Result.Failure -> toast(R.string.operation_failure)
                                is Result.Success -> {
                                    toast(R.string.device_unbind_success)
                                }
                            }
                            // Re-queries after every unbind result so the slot shows its current
                            // state whatever the outcome.
                            refreshBindings()
                        }
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        bindSceneResultsFlow.collect {
                            when (it) {
                                is Result.Failure -> toast(it.errorMessage())
                                is Result.Success -> {
                                    val recv = it.value
                                    recv.config?.let { list ->
                                        val bind = if (list.isNotEmpty()) list[0] else null
                                        bind?.also { cur ->
                                            val hostId = recv.hostId
                                            device?.also {
                                                // Launched on the fragment's scope rather than
                                                // inside the collector, so the collector is free to
                                                // take the next result at once.
                                                lifecycleScope.launch {
                                                    ShowScenesContinuation(
                                                        this@SceneSwitchFragment,
                                                        cur,
                                                        hostId
                                                    )()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Ends the loading state for every result, including the one started
                            // by sendSceneCommand.
                            dismissLoading()
                        }
                    }
                }
            }
        }
    }

    override fun showDevice(cur: Device) {
        // Each device update renames the header and asks again for the bound scenes.
        binding.header.deviceNameTv.text = cur.deviceName
        refreshBindings()
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        if (supportElectricity) {
            // Only devices whose type supports electricity have a gauge; for others the reading is
            // ignored.
            batteryView?.progress = status.electricQuantity(combineType).toFloat()
        }
        dismissLoading()
    }

    // Caches the host's switch devices and scenes by id, once
    suspend fun loadBindings() {
        if (devices == null || scenes == null) {
            // Without a device, it returns with both maps still null, so a later call tries again.
            val current = device ?: return
            devices = HashMap()
            // A null query result becomes an empty list and null entries are dropped; entries with
            // a repeated deviceId keep the last one put.
            viewModel.repository.database.deviceDao()
                .getNormalSwitch(current.hostId).orEmpty().filterNotNull().forEach {
                    devices!!.put(it.deviceId, it)
                }
            scenes = HashMap()
            // Keyed by scene id, so the map can be looked up directly by the id stored in a
            // binding.
            sceneViewModel.repository.database.sceneDao().loadScenes(current.hostId).forEach {
                scenes!!.put(it.id, it)
            }
        }
    }

    fun sendSceneCommand(hostId: String, index: Int, sceneId: String) {
        // The loading indicator stays up until the bindSceneResultsFlow collector calls
        // dismissLoading.
        showLoading()
        val cur = device ?: return
        // Binds sceneId to slot index on the current device's host, passing the device's type and
        // zone.
        sceneViewModel.bindScene(cur.hostId, index, sceneId, deviceId, cur.deviceType, cur.zoneId)
    }

    fun refreshBindings() {
        val cur = device ?: return
        // Does nothing while no device is set; otherwise requests the scenes bound to this device.
        sceneViewModel.getBindScenes(cur.hostId, cur.deviceId, cur.deviceType, cur.zoneId)
    }

    /**
     * Every item must be a Scene, because onBindViewHolder casts each one without a check.
     */
    class SceneAdapter constructor(
        private val subtype: String,
        val onSceneClick: (View, Scene, Int) -> Unit,
        private val onUnbindClick: (View, Scene, Int) -> Unit
    ) : BaseListAdapter<RecyclerView.ViewHolder, Any>() {
        class SceneViewHolder(val binding: DeviceControlSceneSwitchItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as SceneViewHolder
            val data = items[position] as Scene
            holder.binding.apply {
                nameTv.text = data.name
                // Holders are recycled, so the empty branch clears any unbind listener a bound
                // slot left on this view.
                if (data.id.equals("-1", ignoreCase = true)) {
                    iconIv.setImageResource(data.logo())
                    unbindBtn.visibility = View.GONE
                    unbindBtn.setOnClickListener(null)
                    root.setOnClickListener { view ->
                        onSceneClick(view, data, position)
                    }
                } else {
                    // Bound slots differ from empty ones only in the visible unbind button and its
                    // listener; both send root taps to onSceneClick.
                    iconIv.setImageResource(data.logo())
                    unbindBtn.visibility = View.VISIBLE
                    unbindBtn.setOnClickListener { view ->
                        onUnbindClick(view, data, position)
                    }
                    root.setOnClickListener { view ->
                        onSceneClick(view, data, position)
                    }
                }
                // The comparison is case-sensitive, so only the exact subtype "cube" shows action
                // labels.
                if ("cube".equals(subtype, ignoreCase = false)) {
                    cubeActionNameTv.visible()
                    // Labels are indexed by position, for example position 2 gets the third label;
                    // positions past the array's five entries leave the label text unchanged.
                    if (position < cubeActionNames.size) {
                        cubeActionNameTv.text = cubeActionNames[position]
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            // Inflates with the parent and attachToRoot false, so RecyclerView can attach the row
            // itself while the parent's layout params still apply.
            val binding = DeviceControlSceneSwitchItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.device_control_scene_switch_item, parent, false
                )
            )
            return SceneViewHolder(binding)
        }
    }

    companion object {
        /**
         * Five fixed labels, matched to list rows by position for the cube subtype.
         */
        val cubeActionNames =
            arrayOf("旋转90°", "旋转180°", "敲两下", "摇一摇", "平推")
    }
}
