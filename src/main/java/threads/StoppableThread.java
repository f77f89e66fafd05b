package threads;

/**
 * A thread whose loop checks {@link #isStop}; interrupt() sets the flag, so a loop that blocks in
 * I/O (which clears or ignores the interrupt status) still ends on its next turn.
 */
public class StoppableThread extends Thread {
    public volatile boolean isStop = false;

    @Override
    public void interrupt() {
        isStop = true;
        super.interrupt();
    }
}
