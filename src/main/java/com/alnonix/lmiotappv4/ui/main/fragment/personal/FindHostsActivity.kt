/*
 * Shows a screen, built entirely in code as a toolbar above a divided vertical list, from which a
 * host can be chosen for syncing. Two lifecycle-bound collectors read the view model. Each list
 * from hostsStateFlow replaces the activity's known hosts and then starts getHostList on the view
 * model's scope. Each value from hostsResult either toasts its error or, on success, hands the
 * adapter only those hosts whose id is not already known. Tapping a row opens a confirmation
 * dialog whose OK button runs FindHostSyncAction for that host.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.personal.coroutines.getHostList
import app.ui.adapter.ListDividerDecoration
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import app.ui.Result
import app.ui.errorMessage
import app.personal.FindHostSyncAction
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.getAttrResId
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.FindHostViewModel
import com.alnonix.lmiotappv4.widget.AlnonixToolbar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FindHostsActivity : Hilt_FindHostsActivity() {

    private lateinit var mAlnonixToolbar: AlnonixToolbar
    private lateinit var mFindHostsAdapter: HostAdapter
    private lateinit var mRecyclerView: RecyclerView
    val viewModel: FindHostViewModel by viewModels()
    /**
     * Hosts already known from hostsStateFlow; HostsListCollector replaces its contents and
     * HostResultCollector reads it only to exclude matching ids.
     */
    private val hosts = mutableListOf<Host>()

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter so the list view no longer holds it, since its click lambda reaches
        // back to this activity.
        mRecyclerView.adapter = null
    }

    override fun initData() {
        viewModel.let {
            lifecycle.coroutineScope.launch {
                // Collection runs while the lifecycle is at least CREATED, is cancelled when it
                // falls below, and starts again if the lifecycle returns to that state.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    it.hostsStateFlow.collect(HostsListCollector(this@FindHostsActivity, it))
                }
            }
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    it.hostsResult.collect(HostResultCollector(this@FindHostsActivity))
                }
            }
        }
    }

    override fun initView() {
        LinearLayout(this).let { layout ->
            layout.orientation = LinearLayout.VERTICAL

            AlnonixToolbar(this).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }.also {
                setFullScreenTopPadding(it)
                mAlnonixToolbar = it
            }.apply {
                layout.addView(mAlnonixToolbar)
            }

           RecyclerView(this).also {
               it.layoutParams = LinearLayout.LayoutParams(
                   LinearLayout.LayoutParams.MATCH_PARENT,
                   LinearLayout.LayoutParams.MATCH_PARENT
               )
           }.also {
                setFullScreenBottomMargin(it)
            }.also {
                it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            }.also {
                it.addItemDecoration(ListDividerDecoration(this))
                mRecyclerView = it
            }.apply {
                layout.addView(mRecyclerView)
            }

            setContentView(layout)
        }
        // Relies on mAlnonixToolbar having been assigned while the layout was built above.
        setSupportActionBar(mAlnonixToolbar.toolbar)
        enableHomeAsUp()

        setTitle(R.string.main_personal_settings_item_find_host)

        // mFindHostsAdapter is lateinit, so a Success value from hostsResult must not be handled
        // before this assignment, or the access in HostResultCollector throws.
        mFindHostsAdapter = HostAdapter {
            InputDialogHolder.show(this, it)
        }
        mRecyclerView.adapter = mFindHostsAdapter
    }


    private object InputDialogHolder {
        /**
         * The message formats the host's id into the string resource; only the positive button has
         * an action, running FindHostSyncAction with this activity and host.
         */
        fun show(activity: FindHostsActivity, host: Host) = InputDialog(
            activity,
            AlarmDialogCallback
        ).title(R.string.notice).message(text = activity.getString(R.string.main_personal_settings_item_find_host_sync, host.id))
            .positiveButton(R.string.ok, click = FindHostSyncAction(activity, host)).negativeButton(R.string.cancel).show()
    }

    private class HostResultCollector(private val activity: FindHostsActivity) :
        FlowCollector<Result<List<Host>>> {
        /**
         * A Failure only shows its error text; a Success replaces the adapter's data with the
         * filtered list; any other Result value is ignored.
         */
        override suspend fun emit(value: Result<List<Host>>) {
            value.let {
                if (it is Result.Failure) {
                    activity.toast(it.errorMessage())
                } else if (it is Result.Success) {
                    /**
                     * 以host.id 做属性过滤
                     */
                    (it.value as List<Host>).filterNot { host ->
                        activity.hosts.any { item ->
                            host.id == item.id
                        }
                    }.let {
                        // With known ids A and B and a result of A, C and D, only C and D reach
                        // the adapter; an empty known list lets the whole result through.
                        activity.mFindHostsAdapter.setData(it)
                    }
                }
            }
        }
    }

    private class HostsListCollector(
        private val activity: FindHostsActivity,
        private val model: FindHostViewModel
    ) : FlowCollector<List<Host>> {
        override suspend fun emit(value: List<Host>) {
            activity.hosts.let {
                // Clearing before adding keeps ids from an earlier emission from filtering later
                // results.
                it.clear()
                it.addAll(value)
            }

            // Called only after the known hosts are stored, so a Success value handled after this
            // point is filtered against the list just set.
            model.viewModelScope.getHostList(model)
        }
    }

    class HostAdapter(
        val onHostClick: (Host) -> Unit
    ) : BaseListAdapter<RecyclerView.ViewHolder, Host>() {

        class HostViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TextView(parent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                // Each row is a single TextView 56dp tall with 16dp side padding; the selectable
                // background is set only when the theme attribute resolves to a resource.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    56.dp.toInt()
                )
                setPadding(16.dp.toInt(), 0, 16.dp.toInt(), 0)
                getAttrResId(R.attr.selectableItemBackground)?.let {
                    setBackgroundResource(it)
                }
            }.let {
                HostViewHolder(it)
            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates HostViewHolder instances.
            val viewHolder = holder as HostViewHolder
            val item = items[position]
            viewHolder.titleView.let {
                it.text = item.id
            }
            // The listener is set again on every bind, so a reused row reports the item now at its
            // position and not an earlier one.
            viewHolder.itemView.clickWithTrigger {
                onHostClick(item)
            }
        }
    }
}
