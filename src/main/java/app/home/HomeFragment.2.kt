package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页
 */
class HomeFragment(
    override val layoutId: Int = R.layout.fragment_home,
    override val viewBinding: (Fragment) -> ViewBinding = { fragment -> FragmentHomeBinding.bind(fragment.requireView()) }
) : Fragment2<FragmentHomeBinding>() {

    // Collects for the fragment's whole lifecycle, not only while its view exists.
    private fun setHeaderBackground() {
        lifecycleScope.launch {
            // Each emitted uri reloads the header background, so the newest value wins.
            homeHeaderBg.collect { uri ->
                // 切换到主线程加载背景
                withContext(Dispatchers.Main) {
                    loadHeaderBackground(uri)
                }
            }
        }
    }

    private fun removeSecurityItem() {
        lifecycleScope.launch {
            // Persists false so the home page stops showing the security item.
            DataStoreUtils.write(DataStoreUtils.homeShowSecurity, false)
        }
    }

}
