/*
 * Op that appends a fixed value of bitCount bits to a ZXing BitArray; both fields are narrowed to
 * short.
 */
package bitstream;

import com.google.zxing.common.BitArray;

public final class BitsOp extends Op {
    public final short bitCount;
    public final short value;

    public BitsOp(Op op, int value, int bitCount) {
        super(op);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public void write(BitArray bitArray, byte[] text) {
        bitArray.appendBits(this.value, this.bitCount);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("<");
        // The marker bit above the value makes toBinaryString keep leading zeros, and substring(1)
        // drops it: value 5 with bitCount 5 gives 100101, shown as <00101>.
        builder.append(Integer.toBinaryString((this.value & ((1 << this.bitCount) - 1)) | (1 << this.bitCount) | (1 << this.bitCount)).substring(1));
        builder.append(">");
        return builder.toString();
    }
}
