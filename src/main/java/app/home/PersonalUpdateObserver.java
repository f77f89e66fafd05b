package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.y_2;
import androidx.work.b_2;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.extensions.FragmentExtensionsKt;

import app.future.s_2;

/**
 * Reacts only to the SUCCEEDED and FAILED states. A null value or any other state does nothing.
 */
public final class PersonalUpdateObserver implements y_2 {
    public final PersonalFragment2 fragment;

    public PersonalUpdateObserver(PersonalFragment2 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void a(Object obj) {
        PersonalFragment2 personalFragment = this.fragment;
        s_2 workInfo = (s_2) obj;
        t4.e_2.t(personalFragment, "this$0");
        s_2.a_2 enumVar = workInfo == null ? null : workInfo.b;
        if (enumVar != null) {
            if (enumVar == s_2.a_2.SUCCEEDED) {
                b_2 data = workInfo.c;
                t4.e_2.s(data, "workInfo.outputData");
                Object needUpdate = data.a.get("needUpdate");
                // Counts only when "needUpdate" is stored as a Boolean. A missing or differently
                // typed value is treated as no update.
                if (needUpdate instanceof Boolean ? ((Boolean) needUpdate).booleanValue() : false) {
                    String message = data.b("message");
                    // Without a message, the dialog shows a fixed default text.
                    if (message == null) {
                        message = "更正了一些错误并提升了速度";
                    }
                    String downloadUrl = data.b("downloadUrl");
                    // Without a URL, an empty string is used, so DownloadConfirmAction never
                    // receives null.
                    if (downloadUrl == null) {
                        downloadUrl = "";
                    }
                    FragmentActivity activity = personalFragment.requireActivity();
                    t4.e_2.s(activity, "requireActivity()");
                    q3.f_2 alertDialog = new q3.f_2(activity, q3.g_2.a);
                    w3.a_2.a(alertDialog, personalFragment.getViewLifecycleOwner());
                    q3.f_2.i(alertDialog, null, "应用更新", 1);
                    q3.f_2.d(alertDialog, null, message, null, 5);
                    q3.f_2.g(alertDialog, Integer.valueOf(R.string.update), null, new DownloadConfirmAction(personalFragment, downloadUrl), 2);
                    q3.f_2.e(alertDialog, Integer.valueOf(R.string.cancel), null, null, 6);
                    s3.a_2.b(alertDialog, new ObserverRemover(personalFragment));
                    alertDialog.show();
                } else {
                    // A success that reports no update shows a toast instead of the dialog.
                    FragmentExtensionsKt.toast(personalFragment, "当前已是最新版本");
                }
            } else if (enumVar == s_2.a_2.FAILED) {
                // A failure shows the generic failure toast, and no dialog is built.
                FragmentExtensionsKt.toast(personalFragment, R.string.operation_failure);
            }
        }
    }
}
