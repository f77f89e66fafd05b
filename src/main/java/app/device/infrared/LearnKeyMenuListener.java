package app.device.infrared;

import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import app.base.device.BaseLoadingFragment;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredLearnKeyHelper;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys;
import dialog.AlarmDialogCallback;
import dialog.InputDialog;
import app.camera.DialogUtils;
import ui.dialog2.DialogLifecycleKt;

public final class LearnKeyMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final InfraredLearnKeyHelper helper;
    public final InfraredForwarderLearnedKeys.Recv.Key key;

    public LearnKeyMenuListener(InfraredLearnKeyHelper helper,
                                InfraredForwarderLearnedKeys.Recv.Key key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        InfraredLearnKeyHelper helper = this.helper;
        InfraredForwarderLearnedKeys.Recv.Key key = this.key;
        Intrinsics.checkNotNullParameter(helper, "");
        Intrinsics.checkNotNullParameter(key, "");
        switch (item.getItemId()) {
            case 0: {
                String string = key.getKeyId();
                Intrinsics.checkNotNullExpressionValue(string, "key.keyId");
                String string2 = key.getKeyName();
                Intrinsics.checkNotNullExpressionValue(string2, "key.keyName");
                helper.showKeyInputDialog(true, string, string2);
                break;
            }
            case 1: {
                String string = key.getKeyId();
                Intrinsics.checkNotNullExpressionValue(string, "key.keyId");
                String string2 = key.getKeyName();
                Intrinsics.checkNotNullExpressionValue(string2, "key.keyName");
                BaseLoadingFragment fragment = helper.fragment;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                InputDialog dialog = new InputDialog(activity, AlarmDialogCallback.INSTANCE);
                DialogLifecycleKt.bindLifecycle(dialog, fragment.getViewLifecycleOwner());
                String tips = fragment.getString(R.string.device_control_infrared_learn_key_remove, string2);
                Intrinsics.checkNotNullExpressionValue(tips, "getString(R.string.devic\u2026earn_key_remove, keyName)");
                InputDialog.setMessage(dialog, null, tips, null, 5);
                InputDialog.setPositiveButton(dialog, R.string.yes, null, new LearnKeyDismissLambda(fragment, helper, string), 2);
                DialogUtils.setNegativeButton(R.string.negate, dialog, null, null, 6);
                break;
            }
        }
        return true;
    }
}
