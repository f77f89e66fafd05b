/*
 * Observer for the app-update check's WorkInfo that acts only when the work ends. On success it
 * reads needUpdate, message and downloadUrl from the output data, then shows either an update
 * dialog or a toast. On failure it shows an operation-failure toast. The dialog is tied to the
 * fragment's view lifecycle: its update button runs DownloadConfirmAction with the URL, and
 * dismissing it runs ObserverRemover.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.extensions.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalUpdateObserver implements Observer<WorkInfo> {
    public final PersonalFragment2 fragment;

    public PersonalUpdateObserver(PersonalFragment2 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(WorkInfo obj) {
        PersonalFragment2 personalFragment = this.fragment;
        WorkInfo workInfo = obj;
        Intrinsics.checkNotNullParameter(personalFragment, "this$0");
        WorkInfo.State enumVar = workInfo == null ? null : workInfo.getState();
        // A null WorkInfo, and states other than SUCCEEDED and FAILED (such as ENQUEUED or
        // RUNNING), are ignored.
        if (enumVar != null) {
            if (enumVar == WorkInfo.State.SUCCEEDED) {
                Data data = workInfo.getOutputData();
                Intrinsics.checkNotNullExpressionValue(data, "workInfo.outputData");
                // Read from the raw map so that a missing key or a non-Boolean value counts as
                // false, the same as an explicit false.
                Object needUpdate = data.getKeyValueMap().get("needUpdate");
                if (needUpdate instanceof Boolean ? ((Boolean) needUpdate).booleanValue() : false) {
                    String message = data.getString("message");
                    // A missing message falls back to a fixed text, and a missing URL below
                    // becomes "" for the download action.
                    if (message == null) {
                        message = "更正了一些错误并提升了速度";
                    }
                    String downloadUrl = data.getString("downloadUrl");
                    if (downloadUrl == null) {
                        downloadUrl = "";
                    }
                    FragmentActivity activity = personalFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    MaterialDialog alertDialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
                    LifecycleExtKt.lifecycleOwner(alertDialog, personalFragment.getViewLifecycleOwner());
                    alertDialog.title(null, "应用更新");
                    alertDialog.message(null, message, null);
                    alertDialog.positiveButton(Integer.valueOf(R.string.update), null, new DownloadConfirmAction(personalFragment, downloadUrl));
                    alertDialog.negativeButton(Integer.valueOf(R.string.cancel), null, null);
                    DialogCallbackExtKt.onDismiss(alertDialog, new ObserverRemover(personalFragment));
                    alertDialog.show();
                } else {
                    FragmentExtensionsKt.toast(personalFragment, "当前已是最新版本");
                }
            } else if (enumVar == WorkInfo.State.FAILED) {
                // Cancelled or blocked work reaches neither branch and shows nothing.
                FragmentExtensionsKt.toast(personalFragment, R.string.operation_failure);
            }
        }
    }
}
