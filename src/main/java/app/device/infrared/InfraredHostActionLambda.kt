package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog as f_2

//对话框按钮的回调，用设备的主机ID和父、子ID调用viewModel
internal class InfraredHostActionLambda(private val fragment:InfraredLearnChildFragment) : Function1<f_2, Unit> {
    override fun invoke(it: f_2) {
        // device is read when the button is tapped, and a null device throws here.
        fragment.infraredViewModel.removeChild(fragment.device!!.hostId,fragment.mParentId,fragment.mChildId)
    }
}
