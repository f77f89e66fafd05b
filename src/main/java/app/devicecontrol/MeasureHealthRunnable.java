/*
 * Task that answers the embedded page's health-measure request on a ClosestoolControlFragment.
 * Type 0 starts a measurement and reports success; any other type reports the current progress.
 */
package app.devicecontrol;

public final class MeasureHealthRunnable implements Runnable {
    public final int type;
    public final ClosestoolControlFragment fragment;

    public MeasureHealthRunnable(ClosestoolControlFragment closestoolControlFragment, int i) {
        this.type = i;
        this.fragment = closestoolControlFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ClosestoolControlFragment fragment = this.fragment;
                // The start command is sent before the script reports errorCode 0, so the page
                // hears of success without waiting for a device reply.
                fragment.sendCommand("0018", "01");
                fragment.runWebScript("jsRespondsMeasureHealth('{\"errorCode\":\"0\"}')");
                return;
            }
            default: {
                ClosestoolControlFragment fragment = this.fragment;
                // %s receives the current progress as text; for example, a progress of 40 yields
                // measureProgress "40".
                String js = String.format("jsRespondsMeasureHealth('{\"errorCode\":\"0\", \"measureProgress\":\"%s\"}')",
                        fragment.getMeasureProgress());
                fragment.runWebScript(js);
                return;
            }
        }
    }
}
