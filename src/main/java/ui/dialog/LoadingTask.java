/*
 * Runs background work as an AsyncTask behind a modal WaitDialog: onPreExecute shows the dialog,
 * onPostExecute dismisses it and then hands the result to the subclass through deliverResult.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class LoadingTask<T> extends AsyncTask<Void, Void, T> {
    public Dialog dialog;
    /**
     * One static single-thread executor shared by all instances; tasks given to it run one after
     * another.
     */
    public static Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    public LoadingTask(Context context) {

        dialog = new WaitDialog(context);
        // Not cancelable, so back presses cannot dismiss it while work runs.
        dialog.setCancelable(false);
    }

    @Override
    public final void onPostExecute(T t) {

        // The isShowing checks keep show and dismiss from repeating if the dialog is already in
        // that state.
        if (dialog.isShowing())
            dialog.dismiss();
        deliverResult(t);
    }

    @Override
    public final void onPreExecute() {

        if (!dialog.isShowing())
            dialog.show();
    }

    public abstract void deliverResult(T result);
}
