/*
 * Lets the user pick a brand while creating an infrared child. The fragment reads the host, parent
 * and type ids from its arguments and asks the activity-scoped view model to load brands for that
 * type. Typing in the search box launches a brand search. Both the full brands flow and the
 * filtered brandList flow write into the same adapter, so whichever emits last decides what is
 * shown. Tapping a brand looks up that brand's remotes and hands them to jumpToMatchFragment
 * together with the ids and brand name.
 */
package app.device.infrared

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.base.device.BaseLoadingFragment
import app.galririx.task.jumpToMatchFragment
import app.galririx.task.loadInfraredBrand
import app.galririx.task.searchBrand
import app.ui.adapter.ListDividerDecoration
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.infraredtransponder.Brand
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlInfraredChildCreateBrandBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class InfraredChildCreateBrandFragment :
    BaseLoadingFragment(R.layout.fragment_device_control_infrared_child_create_brand) {

    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlInfraredChildCreateBrandBinding.bind(fragment.requireView())
    }

    private val viewModel: DeviceControlInfraredViewModel by activityViewModels()

    private lateinit var mAdapter: BrandAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three extras must be present, because the `!!` makes a missing one throw
        // NullPointerException as soon as the view is created.
        val hostId = arguments?.getString("EXTRA_HOST_ID")!!
        val parentId = arguments?.getString("EXTRA_PARENT_ID")!!
        val typeId = arguments?.getString("EXTRA_TYPE_ID")!!

        // 初始化搜索
        mViewBinding.searchEt.addTextChangedListener(searchTextWatcher)

        // 初始化列表
        mViewBinding.recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))
        // The click handler needs remotesByType to already hold an entry for the brand id,
        // otherwise the `!!` throws. The jump runs in viewModelScope, so it does not depend on
        // this view staying alive.
        mAdapter = BrandAdapter { brand ->
            val id = brand.id
            val list = viewModel.remotesByType[id]!!
            val model = viewModel
            val name = brand.name
            model.viewModelScope.launch {
                model.jumpToMatchFragment(list, hostId, parentId, typeId, id, name)
            }
        }
        mViewBinding.recyclerView.adapter = mAdapter

        // 接收列表数据
        val vi = viewModel
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Bound to the view's lifecycle, so collection continues while stopped and ends when
            // the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // An empty brand list shows the unknown_error toast instead of clearing the
                // adapter, so any rows already shown stay visible.
                vi.brands.collect {
                    if (it.isNotEmpty()) mAdapter.setData(it) else toast(R.string.unknown_error)
                }
            }
        }

        // 加载列表
        vi.viewModelScope.launch(Dispatchers.IO) { vi.loadInfraredBrand(typeId) }

        // 接收过滤列表数据
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The filtered results always replace the adapter contents, even when empty, so a
            // search with no match clears the list.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                vi.brandList.collect { mAdapter.setData(it) }
            }
        }
    }

    /**
     * The watcher is created with the fragment, so onDestroyView can remove the very instance that
     * was added. Each text change launches its own search coroutine in viewModelScope.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val model = viewModel
            val toString = p0.toString()
            model.viewModelScope.launch { searchBrand(model, toString) }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    /**
     * Undoes the listener and adapter set in onViewCreated, so a recreated view registers them
     * again from scratch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.searchEt.removeTextChangedListener(searchTextWatcher)
        mViewBinding.recyclerView.adapter = null
    }

    /**
     * Builds plain TextView rows in code rather than inflating a layout, and reports taps through
     * onBrandClick.
     */
    private class BrandAdapter(private val onBrandClick: (brand: Brand) -> Unit) :
        BaseListAdapter<RecyclerView.ViewHolder, Brand>() {

        /**
         * The theme attribute is resolved once, from the first parent's theme, and the resourceId
         * is reused for every row created later.
         */
        private var selectableBackground: TypedValue? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            // The row has 16dp of horizontal padding and is 64dp tall, and each dp value is
            // truncated to whole pixels with toInt.
            view.setPadding(16.dp.toInt(), 0, 16.dp.toInt(), 0)
            view.gravity = Gravity.CENTER_VERTICAL

            // selectable background
            var tv = selectableBackground
            if (tv == null) {
                tv = TypedValue()
                selectableBackground = tv
                parent.context.theme.resolveAttribute(
                    R.attr.selectableItemBackground,
                    tv,
                    true
                )
            }
            view.setBackgroundResource(tv.resourceId)

            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                64.dp.toInt()
            )

            return BrandViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemData = items[position]
            (holder.itemView as TextView).text = itemData.name
            // The listener is set again on every bind and captures the current itemData, so a
            // recycled row reports the brand it now shows.
            holder.itemView.clickWithTrigger {
                onBrandClick(itemData)
            }
        }

        private class BrandViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView)
    }
}
