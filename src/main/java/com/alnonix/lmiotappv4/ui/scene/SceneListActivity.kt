/*
 * Shows the scenes of one host in a refreshable, searchable list, taking the host id from the
 * launching intent and closing if it is absent. initData wires three view-model flows into the
 * list: load results stop the refresh spinner or toast an error, each emitted list replaces the
 * adapter contents, and each successful scene result redraws only the matching row. initView
 * builds the list and its toggle and edit handlers, the pull-to-refresh hook and the search box,
 * whose every text change is passed to searchScene. A menu action opens SceneAddActivity for the
 * same host.
 */
package com.alnonix.lmiotappv4.ui.scene

import com.alnonix.lmiotappv4.base.BaseActivity
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.ListDividerDecoration
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivitySceneListBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.Result
import app.scenelist.SceneEditClickHandler
import app.scenelist.SceneSwitchToggleHandler
import app.ui.errorMessage

/**
 * 场景列表
 */
@AndroidEntryPoint
class SceneListActivity : Hilt_SceneListActivity() {
    companion object {}
    
    /**
     * The binding is resolved from the activity's layout through the ActivityViewBinding delegate,
     * so the views are reached only through this property.
     */
    private val mViewBinding by ActivityViewBinding(ActivitySceneListBinding::class.java, this)
    val viewModel by viewModels<SceneListViewModel>()
    /**
     * Assigned only in initView, so the list collectors in initData may only receive emissions
     * after initView has run, or this lateinit access throws.
     */
    private lateinit var mAdapter: HomeListAdapter

    /**
     * Set from the "hostId" extra in initData; the add-scene menu action reads it.
     */
    lateinit var mHostId: String

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the value onOptionsItemSelected checks, so the two must change together.
        menu.add(0, 1, 0, getString(R.string.scene_add))?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            SceneAddActivity.start(this, mHostId, 1, null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        // Without a host id the activity toasts and finishes, and the early return skips all
        // view-model setup below.
        intent.getStringExtra("hostId")?.let {
            mHostId = it
        } ?: let {
            toast(R.string.device_add_host_first)
            finish()
            return
        }

        viewModel.apply {
            // The search state is seeded with the host id before the first searchScene call with
            // an empty query.
            searchTextState.value = mHostId
            searchScene("")

            /*
            * 设置场景状态结果
            */
            lifecycle.coroutineScope.launch {
                // Collection runs while the activity is at least CREATED and is cancelled once it
                // is destroyed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    sceneListResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                            }
                            is Result.Failure -> toast(result.errorMessage())
                        }
                        // Reached for both success and failure, so the spinner stops whatever the
                        // outcome.
                        mViewBinding.refreshLayout.isRefreshing = false
                    }
                }
            }

            /*
            * 更新场景列表
            */
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    sceneListFlow.collect { list ->
                        mViewBinding.refreshLayout.isRefreshing = false
                        mAdapter.items = list
                        // The whole list is swapped, so a full data-set refresh is used rather
                        // than per-row updates.
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

            /*
            * 执行场景结果
            */
            lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    messageResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                // A success carries a scene id; only rows whose scene has that id
                                // are redrawn.
                                val id = result.value
                                mAdapter.items.forEach {
                                    // Every adapter item must be a Scene here, since the cast
                                    // fails for any other type.
                                    val scene = it as Scene
                                    if (scene.id == id) {
                                        // The id is passed as a payload for a partial rebind; for
                                        // example, items [id 3, id 5] with result 5 give
                                        // notifyItemChanged(1, 5).
                                        mAdapter.notifyItemChanged(mAdapter.items.indexOf(it), scene.id)
                                    }
                                }
                            }
                            is Result.Failure -> toast(result.errorMessage())
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mViewBinding.also {
            setSupportActionBar(it.toolbar.toolbar)
            enableHomeAsUp()
            setFullScreenTopPadding(it.toolbar)
            setFullScreenBottomMargin(it.root)

            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SceneListActivity, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(ListDividerDecoration(this@SceneListActivity))
                mAdapter = HomeListAdapter().apply {
                    onItemChecked = SceneSwitchToggleHandler(this@SceneListActivity)
                    onItemAction = SceneEditClickHandler(this@SceneListActivity)
                }
                adapter = mAdapter
            }
            it.refreshLayout.setOnRefreshListener {
                // A pull-to-refresh fetches the host's scenes again (kind 27: loadSceneList).
                app.camera.ListenerDispatcher(this@SceneListActivity, 27).onRefresh()
            }
            it.searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each keystroke sends the full current text, not just the changed characters, so
                // the search always works on the whole query.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.searchScene(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }
}
