/*
 * Shows a list of items for one host and lets the user pick which ones to import, in a home mode
 * (flags 1, 6 and 5) or an area mode (flags 4 and 3, which need an area). initData reads the
 * intent extras and pushes the host id, flag and area id into the view model's flows. It then
 * collects the matching item flow into the adapter. A second collector turns each repository
 * result into a toast and closes the screen on success. The complete menu action sends the
 * selected device items back to the view model, and showHeader is shared between the list
 * collector and that handler.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home

import app.ui.adapter.ListDividerDecoration
import app.ui.adapter.ImportItemAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityImportBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.ImportViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.bell.DataStoreUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage

@AndroidEntryPoint
class ImportActivity : Hilt_ImportActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityImportBinding::class.java, this)
    private lateinit var mHostId: String
    /**
     * Reading this before initData assigns it throws, so the menu handler relies on initData
     * having run first.
     */
    private var mFlag by Delegates.notNull<Int>()
    private val adapter by unsafeLazy { ImportItemAdapter() }
    private val viewModel by viewModels<ImportViewModel>()
    private var showHeader: Boolean = true
    private var area: Area? = null

    companion object {
        /**
         * The extra keys here must match the ones initData reads; area may be null, which only the
         * area modes care about.
         */
        fun start(context: Context, hostId: String, flag: Int, area: Area? = null) {
            context.startActivity(
                Intent(context, ImportActivity::class.java).apply {
                    putExtra("hostId", hostId)
                    putExtra("flag", flag)
                    putExtra("area", area)
                }
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Starting the screen without a hostId extra throws here; a missing flag falls back to 1,
        // the home mode.
        mHostId = intent.getStringExtra("hostId")!!
        mFlag = intent.getIntExtra("flag", 1)
        area = intent.getSerializableExtra("area") as Area?

        when (mFlag) {
            // For flag 1 the header shows only when showSecurity is true or unset and
            // homeShowSecurity is not true; for example, showSecurity unset and homeShowSecurity
            // true gives true and false, so the header is hidden.
            1, 6, 5 -> {
                if (mFlag == 1) {
                    showHeader = DataStoreUtils.readSync(DataStoreUtils.showSecurity) ?: true
                    showHeader = !(DataStoreUtils.readSync(DataStoreUtils.homeShowSecurity) ?: false) and showHeader
                } else if (mFlag == 6 || mFlag == 5) {
                    showHeader = false
                }

                // Host id and flag are set on the view model before collection starts, so the
                // first emission already uses them.
                viewModel.hostIdFlow.value = mHostId
                viewModel.flagFlow.value = mFlag
                lifecycle.coroutineScope.launch {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.notInHomeItemsFlow.collect {
                            // The emitted list itself is changed by inserting the header, so index
                            // 0 is then the header entry.
                            if (showHeader) {
                                // Header entry at the top of the list
                                it.add(0, ImportItemAdapter.Item("", 0, null, ImportItemAdapter.Type.SECURITY))
                            }
                            adapter.items = it
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Without an area nothing is collected, the list stays empty and the complete action
            // does nothing.
            4, 3 -> {
                showHeader = false
                val area = area
                if (area != null) {
                    viewModel.hostIdFlow.value = mHostId
                    viewModel.flagFlow.value = mFlag
                    viewModel.areaIdFlow.value = area.id
                    lifecycle.coroutineScope.launch {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            viewModel.notInAreaObjectsFlow.collect {
                                adapter.items = it
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }

        // This collector runs in every mode, and the loading dialog is dismissed after each
        // result, whether it failed or succeeded.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.repositoryResults.collect { result ->
                    when (result) {
                        is Result.Failure -> toast(result.errorMessage())
                        is Result.Success -> {
                            toast(R.string.operation_success)
                            finish()
                        }
                    }
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun initView() {
        mViewBinding.run {
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            this@ImportActivity.setFullScreenTopPadding(toolbar)
            this@ImportActivity.setFullScreenBottomMargin(root)
            recyclerView.addItemDecoration(ListDividerDecoration(this@ImportActivity))
            recyclerView.adapter = adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.complete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_complete) {
            // With an empty list the click is still reported as handled but nothing is imported.
            if (adapter.items.isNotEmpty()) {
                // Only selected DEVICE entries are sent, and each of them is expected to carry a
                // homeItem, since the !! throws otherwise.
                val items = adapter.items
                    .filter { it.type == ImportItemAdapter.Type.DEVICE && it.selected }
                    .map { it.homeItem!! }

                when (mFlag) {
                    1, 6, 5 -> {
                        val adapterItems = adapter.items
                        // A selected header entry is consumed here and removed from the list
                        if (adapterItems.isNotEmpty() && adapterItems[0].type == ImportItemAdapter.Type.SECURITY && adapterItems[0].selected) {
                            lifecycleScope.launch {
                                // Saving homeShowSecurity as true means a later flag 1 launch
                                // computes showHeader as false.
                                DataStoreUtils.writeSync(DataStoreUtils.homeShowSecurity, true)
                            }
                            // Cleared so later emissions of notInHomeItemsFlow no longer insert
                            // the header entry at index 0.
                            showHeader = false
                            adapter.items.removeAt(0)
                            adapter.notifyItemRemoved(0)
                        }
                        // The import runs even when the header was the only selection, in which
                        // case items is empty.
                        viewModel.importItem(mHostId, items)
                    }
                    4, 3 -> {
                        // If the area is missing, the click is consumed without showing the dialog
                        // or importing.
                        val area = area ?: return true
                        showLoadingDialog()
                        viewModel.importObjectsToArea(mHostId, mFlag, area, items)
                    }
                }
            }
            // Returning true marks the complete action as handled no matter which branch ran.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
