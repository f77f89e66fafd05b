/*
 * Handles the popup menu for one learned infrared key. It holds the InfraredLearnKeyHelper and the
 * Key, and reacts to the chosen menu item. Item id 0 opens the helper's key input dialog with the
 * key's id and name. Item id 1 shows a confirmation dialog, and on confirmation the removal runs
 * through LearnKeyDismissLambda with the fragment, helper and key id. Every click reports itself
 * as handled.
 */
package app.device.infrared;

import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import app.base.device.BaseLoadingFragment;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredLearnKeyHelper;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import app.camera.DialogUtils;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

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
        // Both captured values must be non-null, or the Kotlin intrinsic throws before any item is
        // handled.
        Intrinsics.checkNotNullParameter(helper, "");
        Intrinsics.checkNotNullParameter(key, "");
        switch (item.getItemId()) {
            // Passes true with the key's id and name. The helper owns the dialog and what it does
            // with the result.
            case 0: {
                String string = key.getKeyId();
                Intrinsics.checkNotNullExpressionValue(string, "key.keyId");
                String string2 = key.getKeyName();
                Intrinsics.checkNotNullExpressionValue(string2, "key.keyName");
                helper.showKeyInputDialog(true, string, string2);
                break;
            }
            // The confirmation dialog belongs to the helper's fragment. It needs the fragment
            // attached to an activity, since requireActivity throws otherwise.
            case 1: {
                String string = key.getKeyId();
                Intrinsics.checkNotNullExpressionValue(string, "key.keyId");
                String string2 = key.getKeyName();
                Intrinsics.checkNotNullExpressionValue(string2, "key.keyName");
                BaseLoadingFragment fragment = helper.fragment;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
                // Binds the dialog to the fragment's view lifecycle instead of the activity's.
                LifecycleExtKt.lifecycleOwner(dialog, fragment.getViewLifecycleOwner());
                // The key's name is formatted into the removal message. For a key named "Power"
                // the message carries "Power".
                String tips = fragment.getString(R.string.device_control_infrared_learn_key_remove, string2);
                Intrinsics.checkNotNullExpressionValue(tips, "getString(R.string.devic\u2026earn_key_remove, keyName)");
                dialog.message(null, tips, null);
                // Only the positive button acts, running LearnKeyDismissLambda with the key id.
                // The negative button has no callback and just closes the dialog.
                dialog.positiveButton(R.string.yes, null, new LearnKeyDismissLambda(fragment, helper, string));
                dialog.negativeButton(R.string.negate, null, null).show();
                break;
            }
        }
        // Returns true for every id, including ids other than 0 and 1, which do nothing.
        return true;
    }
}
