/*
 * Shows a host's autos in a RecyclerView with pull-to-refresh and an empty state, and opens an
 * activity to add or edit one. onViewCreated sets up the binding, the adapter and six coroutines
 * that collect flows from the activity-scoped MainViewModel and the fragment-scoped AutoViewModel,
 * passing several collectors the fragment itself. The host and loginState fields gate getAuto and
 * startAutoEdit: they act only when loginState is LOGGED_HOST and host is non-null. A RESULT_OK
 * from the add/edit activity reloads the list through getAuto. The adapter either rebinds a row
 * fully or, through payloads, updates only its switch or title.
 */
package app.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.BottomDialogMainAutoControlBinding
import com.alnonix.lmiotappv4.databinding.FragmentAutoBinding
import com.alnonix.lmiotappv4.databinding.ItemRvAutoBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.html.AutoAddActivity
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel
import app.device2.HostState
import app.base.device.BaseListAdapter
import app.ui.adapter.ListDividerDecoration
import app.viewmodel.task.GetAutoListCoroutine
import kotlinx.coroutines.launch

class AutoFragment : RootFragmentBase(R.layout.fragment_auto) {

    /**
     * The binding is built from requireView(), so reading it while the fragment has no view throws
     * IllegalStateException.
     */
    val mViewBinding by FragmentViewBindingDelegate { fragment ->
        FragmentAutoBinding.bind(fragment.requireView())
    }

    /**
     * Inflated from the fragment's layoutInflater on first read, not during onViewCreated.
     */
    val bottomDialogBinding by unsafeLazy {
        BottomDialogMainAutoControlBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped, so the host login state and main host flows are shared with the activity,
     * while autoViewModel belongs to this fragment alone.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    val autoViewModel by viewModels<AutoViewModel>()

    var adapter: AutoAdapter? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED; any result other than RESULT_OK, such as a cancel, leaves the list
     * untouched.
     */
    private val addAutoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                getAuto()
            }
        }

    var host: Host? = null

    /**
     * Starts as LOGGING_HOST, so getAuto does nothing and startAutoEdit shows a toast until
     * something sets LOGGED_HOST.
     */
    var loginState: HostState = HostState.LOGGING_HOST

    var bottomDialog: BottomSheetDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // padding status bar
        mViewBinding.appBarLayout.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)

        // setup refresh layout
        mViewBinding.refreshLayout.setOnRefreshListener {
            getAuto()
            // The spinner is cleared right away rather than when loading ends, because getAuto
            // only launches a coroutine and returns.
            mViewBinding.refreshLayout.isRefreshing = false
        }

        // setup recycler view
        mViewBinding.recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))
        // Each handler gets the fragment, so a click can reach its fields and methods.
        adapter = AutoAdapter(
            onItemClick = AutoItemSelectHandler(host = this),
            onItemLongClick = AutoMenuClickAction(fragment = this),
            onSwitchClick = AutoSwitchToggle(fragment = this)
        )
        mViewBinding.recyclerView.adapter = adapter

        // setup logged host observer
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Each collector runs in the view's scope, so it stops when the view is destroyed.
            collectAutoLoginState(lifecycle, Lifecycle.State.CREATED, mainViewModel.hostLoginStateFlow)
        }

        // setup main host observer
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            HostStateCollector(lifecycle, Lifecycle.State.CREATED, mainViewModel.mainHostFlow, this@AutoFragment)
                .collectHostState()
        }

        // setup auto list state
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The collector object is invoked directly with () to start collecting.
            InitDataCollector(lifecycle, Lifecycle.State.CREATED, autoViewModel.autoListFlow, this@AutoFragment)()
        }

        // setup auto status observer
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            AutoStateCollectOne(lifecycle, Lifecycle.State.CREATED, autoViewModel.statusFlow)
        }

        // setup auto name observer
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            AutoStateCollectTwo(lifecycle, Lifecycle.State.CREATED, autoViewModel.nameFlow)
        }

        // setup auto count observer
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            lifecycle.collectAutoResults(this@AutoFragment, Lifecycle.State.CREATED, autoViewModel.countFlow)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the RecyclerView's reference to the adapter; the adapter field keeps the old one
        // until the next onViewCreated replaces it.
        mViewBinding.recyclerView.adapter = null
    }

    /**
     * An empty list hides the refresh layout and shows the empty group; adapter data is set in
     * both cases so no stale rows remain.
     */
    fun showAutos(autoList: List<Auto>) {
        if (autoList.isNotEmpty()) {
            mViewBinding.emptyGroup.visibility = View.GONE
            mViewBinding.refreshLayout.visibility = View.VISIBLE
        } else {
            mViewBinding.emptyGroup.visibility = View.VISIBLE
            mViewBinding.refreshLayout.visibility = View.GONE
            mViewBinding.emptyContentTv.setText(R.string.auto_empty_desc)
            mViewBinding.emptyBtn.setText(R.string.auto_empty_add)
            // Set each time an empty list arrives; the button always opens the add flow by passing
            // null.
            mViewBinding.emptyBtn.clickWithTrigger {
                startAutoEdit(null)
            }
        }
        adapter?.setData(autoList)
    }

    /**
     * When logged in but host is null, nothing happens and no toast is shown.
     */
    fun startAutoEdit(auto: Auto?) {
        if (loginState == HostState.LOGGED_HOST) {
            // 1 = add a new auto, 2 = edit the given one
            val operateType = if (auto == null) 1 else 2
            host?.let {
                addAutoLauncher.launch(
                    AutoAddActivity.createIntent(requireActivity(), it.id, operateType, auto, null)
                )
            }
        } else {
            toast(R.string.area_add_host_not_connect)
        }
    }

    /**
     * Silently skips when not logged in or when host is null; the load runs in autoViewModel's
     * viewModelScope, so it is cancelled only when that view model is cleared, not when the view
     * is destroyed.
     */
    fun getAuto() {
        if (loginState == HostState.LOGGED_HOST) {
            host?.let {
                autoViewModel.viewModelScope.launch { GetAutoListCoroutine(autoViewModel, it.id) }
            }
        }
    }

    class AutoViewHolder(val binding: ItemRvAutoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each callback gets the clicked view, its holder and the row's Auto.
     */
    class AutoAdapter(
        private val onItemClick: (View, AutoViewHolder, Auto) -> Unit,
        private val onItemLongClick: (View, AutoViewHolder, Auto) -> Unit,
        private val onSwitchClick: (View, AutoViewHolder, Auto) -> Unit
    ) : BaseListAdapter<RecyclerView.ViewHolder, Auto>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AutoViewHolder(
                ItemRvAutoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as AutoViewHolder, position)
        }

        /**
         * Empty payloads mean a full rebind; otherwise only payloads[0] is read, and types other
         * than Boolean and String are ignored.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val viewHolder = holder as AutoViewHolder
            if (payloads.isEmpty()) {
                bindItem(viewHolder, position)
            } else {
                val item = payloads[0]
                if (item is Boolean) {
                    // is switch state
                    val auto = items[position]
                    // The item is changed as well as the view, so a later full rebind shows the
                    // same state; for example, notifyItemChanged(3, true) sets items[3].enable to
                    // true and checks that row's switch.
                    auto.enable = item
                    viewHolder.binding.switchBtn.isChecked = item
                } else if (item is String) {
                    // is auto name
                    items[position].name = item
                    viewHolder.binding.titleTv.text = item
                }
            }
        }

        /**
         * Listeners are reattached on every bind, so each one captures the Auto currently at this
         * position rather than a recycled row's old item.
         */
        private fun bindItem(holder: AutoViewHolder, position: Int) {
            val auto = items[position]
            holder.binding.apply {
                iconIv.setImageResource(R.drawable.ic_main_navigation_auto)
                titleTv.text = auto.name
                switchBtn.isChecked = auto.enable
                switchBtn.clickWithTrigger {
                    onSwitchClick.invoke(it, holder, auto)
                }
                root.setOnLongClickListener {
                    onItemLongClick.invoke(it, holder, auto)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
                root.clickWithTrigger {
                    onItemClick.invoke(it, holder, auto)
                }
            }
        }
    }
}
