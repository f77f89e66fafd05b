package app.camera;

public final class TimeoutRunnable implements Runnable {
    public final TimedOperation operation;
    /**
     * Copy of the operation's sequence, taken when this timeout was scheduled.
     */
    public final long sequence;

    public TimeoutRunnable(TimedOperation operation, long sequence) {
        this.operation = operation;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        TimedOperation operation = this.operation;
        // Only finish if no newer operation was started after this one was scheduled
        if (this.sequence == operation.sequence) {
            operation.finish();
        }
    }
}
