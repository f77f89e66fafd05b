package step

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltatro.mivera.databinding.StepItemLayoutBinding

/**
 * The provisioning progress of ConfigDeviceWiFiActivity: each shown step is one more row
 * (step_item_layout) under the previous ones; a failed step is drawn in red.
 */
class StepView(private val context: Context, val layout: View) {

    fun showStep(label: String, isError: Boolean) {
        val parent = layout as ViewGroup
        val item = StepItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        item.labelTv.text = label
        val color = if (isError) Color.RED else Color.GREEN
        item.circleView.setBackgroundColor(color)
        if (isError) item.labelTv.setTextColor(Color.RED)
        // the line above the first row and below the newest row are not drawn
        item.line1.visibility = if (parent.childCount == 0) View.INVISIBLE else View.VISIBLE
        item.line2.visibility = View.INVISIBLE
        if (parent.childCount > 0) {
            parent.getChildAt(parent.childCount - 1).findViewById<View>(item.line2.id)?.visibility = View.VISIBLE
        }
        parent.addView(item.root)
    }
}
