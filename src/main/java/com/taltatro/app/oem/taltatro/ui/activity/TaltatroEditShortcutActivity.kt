/*
 * Lets the user edit the home shortcuts for one host, showing either a scene list or a device list
 * in a single grid adapter. initData reads the host id, passes it to the view model's search
 * keyword, and collects three flows. Two of them refill the local lists, and the third shows a
 * toast when saving finishes. initView builds the grid, the button that switches between the two
 * lists, and swipe handling. The complete menu item saves both lists together, with scene items
 * first.
 */
package com.taltatro.app.oem.taltatro.ui.activity

import app.adapter.HomeShortcutAdapter
import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.SwipeCallback
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.ActivityTaltatroEditShortcutBinding
import com.taltatro.app.oem.taltatro.ui.vm.TaltatroEditShortcutViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TaltatroEditShortcutActivity : Hilt_TaltatroEditShortcutActivity() {

    private val mViewBinding by ActivityViewBinding(ActivityTaltatroEditShortcutBinding::class.java, this)

    val adapter by lazy { HomeShortcutAdapter() }

    private val viewModel: TaltatroEditShortcutViewModel by viewModels()

    /**
     * Set from the required "hostId" intent extra in initData, so it must run before the complete
     * menu item is used.
     */
    private lateinit var mHostId: String

    /**
     * Filled only by the shortcutItems flow; the shortcutItemsSecond flow fills deviceItems the
     * same way.
     */
    private val sceneItems: MutableList<HomeItem> by lazy { mutableListOf() }

    private val deviceItems: MutableList<HomeItem> by lazy { mutableListOf() }

    /**
     * 1 shows sceneItems and 2 shows deviceItems; only the button in initView changes it.
     */
    private var mode = 1

    companion object {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_shortcut, menu)
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_complete -> {
                // The saved list is built fresh from both local lists, so it holds scene items
                // followed by device items, whichever mode is shown.
                val items = mutableListOf<HomeItem>()
                items.addAll(sceneItems)
                items.addAll(deviceItems)
                viewModel.saveData(mHostId, items)
            }

            R.id.menu_remove_all -> {
                // Clears whatever list the adapter currently holds, then redraws it.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The !! throws if the extra is missing, so callers must always pass "hostId".
        mHostId = intent.getStringExtra("hostId")!!
        viewModel.searchKeyword.value = mHostId
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and restarts if it comes
            // back to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.shortcutItems.collect {
                    sceneItems.clear()
                    sceneItems.addAll(it)
                    // A list that is not shown is still refreshed, so switching to it later
                    // displays the newest data.
                    if (mode == 1) {
                        adapter.items = sceneItems
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.shortcutItemsSecond.collect {
                    deviceItems.clear()
                    deviceItems.addAll(it)
                    if (mode == 2) {
                        adapter.items = deviceItems
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each event on this flow shows one save-completed toast.
                viewModel.shortcutEventFlow.collect {
                    toast(R.string.edit_shortcut_save_completed)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setSupportActionBar(mViewBinding.toolbar)
        enableHomeAsUp()
        mViewBinding.run {

            setFullScreenTopPadding(appbarLayout)

            setFullScreenBottomMargin(root)

            val gridLayoutManager = GridLayoutManager(
                this@TaltatroEditShortcutActivity, 4
            )
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of type 2 take two of the four columns, so two fit per row; other
                    // items take one column, so four fit per row.
                    return if (adapter.items[position].itemType == 2) {
                        2
                    } else 1
                }
            }
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = adapter

            btn.clickWithTrigger {
                if (mode == 1) {
                    mode = 2
                    btn.setText(R.string.device)
                    // The button text names the mode being shown, so after switching to mode 2 it
                    // reads "device".
                    adapter.items = deviceItems
                    adapter.notifyDataSetChanged()
                } else {
                    mode = 1
                    btn.setText(R.string.scene)
                    adapter.items = sceneItems
                    adapter.notifyDataSetChanged()
                }
            }

            // The swipe callback gets the adapter so that swiped items can act on its list.
            ItemTouchHelper(SwipeCallback(adapter)).run {
                attachToRecyclerView(recyclerView)
            }
        }
    }
}
