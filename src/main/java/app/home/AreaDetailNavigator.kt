/*
 * Opens the area detail screen, passing the area as the "area" intent extra and using the
 * fragment's activity to start it.
 */
package app.home

import android.content.Context
import android.content.Intent
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.area.AreaDetailActivity

class AreaDetailNavigator(private val areaFragment: AreaFragment) :
    (Area) -> Unit {

    override fun invoke(area: Area) {
        val context: Context = areaFragment.requireActivity()
        val intent = Intent(context, AreaDetailActivity::class.java).apply {
            putExtra("area", area)
        }
        context.startActivity(intent)
    }

}
