package buffer;

/**
 * A row of modules of EncodingBuffer: data is a byte array with one entry per module. Kind 1, the
 * only kind EncodingBuffer makes, is such a row.
 */
public final class ByteSlot {
    public final Object data;
    public final int kind;

    public ByteSlot(int size, int kind) {
        this.data = new byte[size];
        this.kind = kind;
    }
}
