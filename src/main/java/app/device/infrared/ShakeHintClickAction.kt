/*
 * Click handler that puts the infrared key list into drag-sort mode. When the adapter has keys, it
 * turns sorting on, adds 56 dp of bottom padding to the list, turns off pull-to-refresh, hides the
 * given text view, shakes the list sideways and shows the lazily created sort snackbar. When there
 * are no keys, it does nothing.
 */
package app.device.infrared

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.alnonix.lmiotappv4.extensions.dp
import kotlin.jvm.internal.Lambda

class ShakeHintClickAction(private val fragment: AirConditioningCompanionFragment,
                                         private val textView: TextView) :
        Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        textView.run {
            if (fragment.keyAdapter.items.isEmpty())
                // This return leaves only the run block, so an empty key list skips every step
                // below.
                return@run
            fragment.keyAdapter.setDragSortEnabled(true)
            fragment.viewBinding.recyclerView.setPadding(0, 0, 0, 56.dp.toInt())
            fragment.viewBinding.refreshLayout.isEnabled = false
            visibility = View.INVISIBLE
            AnimatorSet().run {
                // The shake moves to -25 px over 150 ms, then swings between -25 and 25 for three
                // 300 ms passes (repeatCount 2 with REVERSE), then returns to 0 over 150 ms, about
                // 1200 ms in all.
                playSequentially(
                        ObjectAnimator.ofFloat(
                                fragment.viewBinding.recyclerView,
                                "translationX", -25F
                        ).setDuration(300L / 2),
                        ObjectAnimator.ofFloat(
                                fragment.viewBinding.recyclerView,
                                "translationX", -25F, 25F
                        ).apply {
                            duration = 300L
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = 2
                        },
                        ObjectAnimator.ofFloat(
                                fragment.viewBinding.recyclerView,
                                "translationX", 0F
                        ).setDuration(300L / 2)
                )
                start()
            }
            fragment.sortSnackbarLazy.value.show()
        }
    }
}
