package callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltatro.mivera.ui.activity.AddDeviceActivity

/**
 * AddDeviceActivity's two hooks: a device configured by ConfigDeviceWiFiActivity (RESULT_OK)
 * ends the add screen with that result; pulling the list down scans again.
 */
class ActivityDeviceCallback(private val activity: AddDeviceActivity) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.data)
            activity.finish()
        }
    }

    override fun onRefresh() {
        activity.startScan2()
    }
}
