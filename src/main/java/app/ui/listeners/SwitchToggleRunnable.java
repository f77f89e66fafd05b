/*
 * Runnable that applies a checked state to a SwitchButton, animating the thumb between its off and
 * on positions and notifying the checked-change listener.
 */
package app.ui.listeners;

import com.alnonix.lmiotappv4.widget.SwitchButton;

public final class SwitchToggleRunnable implements Runnable {
    public final boolean checked;
    public final SwitchButton switchView;

    public SwitchToggleRunnable(SwitchButton switchButton, boolean checked) {
        this.switchView = switchButton;
        this.checked = checked;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SwitchButton switchButton = this.switchView;
        boolean isChecked = this.checked;
        // Applying the state the button already has does nothing, so no animation runs and no
        // listener is called.
        if (switchButton.checked != isChecked) {
            // The field is set before the listener runs, so the listener reads the new state.
            switchButton.checked = isChecked;
            if (isChecked) {
                switchButton.animator.setFloatValues(switchButton.thumbOffY, switchButton.thumbOnY);
                switchButton.animator.start();
            } else {
                switchButton.animator.setFloatValues(switchButton.thumbOnY, switchButton.thumbOffY);
                switchButton.animator.start();
            }
            SwitchButton.OnCheckedChangeListener onCheckedChangeListener = switchButton.onCheckedChangeListener;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(switchButton, isChecked);
            }
        }
    }
}
