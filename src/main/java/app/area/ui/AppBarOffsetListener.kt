package app.area.ui

import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.visible
import com.google.android.material.appbar.AppBarLayout
import com.taltatro.app.oem.taltatro.databinding.FragmentTaltatroAreaItemBinding

// Shows the area title in the toolbar once the app bar has collapsed far enough.
class AppBarOffsetListener(private val binding: FragmentTaltatroAreaItemBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset <= -250) binding.titleTv.visible() else binding.titleTv.gone()
    }
}
