/*
 * Shows the shortcut list for one host, passed in the "hostId" intent extra, so the user can
 * reorder or remove entries and then save them. The host id is stored and handed to the view
 * model. The view model's items flow fills the adapter, and the "complete" menu item sends the
 * adapter's current list back to be saved. A separate event flow shows a toast once the save
 * finishes.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home

import com.alnonix.lmiotappv4.base.BaseActivity
import app.ui.adapter.EditShortcutAdapter
import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityEditShortcutBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.EditShortcutViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.SwipeCallback
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditShortcutActivity : Hilt_EditShortcutActivity() {

    companion object

    private val mViewBinding by ActivityViewBinding(ActivityEditShortcutBinding::class.java, this)

    /**
     * Created on first access without synchronization. The same instance is given to the
     * RecyclerView and to the swipe callback, so both act on one list.
     */
    private val adapter: EditShortcutAdapter by unsafeLazy { EditShortcutAdapter() }

    private val viewModel: EditShortcutViewModel by viewModels()

    /**
     * Assigned in initData and read when "complete" saves the list for this host.
     */
    private lateinit var mHostId: String

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_shortcut, menu)
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_complete -> {
                // Saves the adapter's list as it stands, including any local reorders or removals.
                viewModel.saveAllItem(mHostId, adapter.items)
            }
            R.id.menu_remove_all -> {
                // Only empties the adapter's copy; nothing is saved until "complete" is chosen.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Without a host id there is nothing to edit, so the activity finishes and returns early.
        val host = this.intent.getStringExtra("hostId") ?: return finish()
        this.mHostId = host
        // Passes the host to the view model as its selected id.
        viewModel.selectedId.value = mHostId

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.items.collect {
                    // Copies each emission into a new ArrayList, so later edits change the
                    // adapter's list and not the emitted one.
                    adapter.items = ArrayList(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emitted event is treated as a finished save.
                viewModel.refreshEventsFlow.collect {
                    toast(R.string.edit_shortcut_save_completed)
                }
            }
        }
    }

    override fun initView() {
        // 初始化工具栏
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()

        // 适配全面屏顶部样式
        mViewBinding.apply {
            setFullScreenTopPadding(appbarLayout)
            setFullScreenBottomMargin(root)

            recyclerView.layoutManager = LinearLayoutManager(
                this@EditShortcutActivity,
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.adapter = adapter

            // Wraps the adapter in a SwipeCallback, so row gestures from ItemTouchHelper reach the
            // same list that gets saved.
            val callback = SwipeCallback(adapter)
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(recyclerView)
        }
    }

}
