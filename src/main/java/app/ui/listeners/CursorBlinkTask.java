/*
 * Timer task that flips the cursor visibility of a SeparatedEditText on each run; it calls
 * postInvalidate because a TimerTask runs on the Timer's thread, not the UI thread.
 */
package app.ui.listeners;

import com.alnonix.lmiotappv4.widget.SeparatedEditText;

import java.util.TimerTask;

public class CursorBlinkTask extends TimerTask {
    public final SeparatedEditText editText;

    public CursorBlinkTask(SeparatedEditText editText) {
        this.editText = editText;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        SeparatedEditText editText = this.editText;
        editText.cursorVisible = !editText.cursorVisible;
        editText.postInvalidate();
    }
}
