/*
 * Base of an immutable, backward-linked chain of bit-writing steps, ended by EMPTY, a zero-bit
 * BitsOp.
 */
package bitstream;

import com.google.zxing.common.BitArray;

public abstract class Op {
    public static final Op EMPTY = new BitsOp(null, 0, 0);
    public final Op previous;

    public Op(Op op) {
        this.previous = op;
    }

    public abstract void write(BitArray bitArray, byte[] text);
}
