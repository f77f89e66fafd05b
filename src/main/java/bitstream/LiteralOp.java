/*
 * Op that writes a run of raw bytes from text, starting at startIndex and spanning length bytes,
 * each as 8 bits, preceded by length headers.
 */
package bitstream;

import com.google.zxing.common.BitArray;

public final class LiteralOp extends Op {
    public final short length;
    public final short startIndex;

    public LiteralOp(Op op, int start, int count) {
        super(op);
        this.startIndex = (short) start;
        this.length = (short) count;
    }

    @Override
    public void write(BitArray bitArray, byte[] text) {
        int i = 0;
        while (true) {
            int count = this.length;
            if (i < count) {
                // Length header: a 5-bit marker, then 5 or 16 bits of length
                if (i == 0 || (i == 31 && count <= 62)) {
                    bitArray.appendBits(31, 5);
                    int total = this.length;
                    if (total > 62) {
                        bitArray.appendBits(total - 31, 16);
                    }
                    else if (i == 0) {
                        bitArray.appendBits(Math.min(total, 31), 5);
                    }
                    else {
                        bitArray.appendBits(total - 31, 5);
                    }
                }
                // text must hold startIndex + length bytes; the signed byte is written as its low
                // 8 bits.
                bitArray.appendBits(text[this.startIndex + i], 8);
                i++;
            }
            else {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // The end index is inclusive, so start 3 with length 4 prints <3::6>.
        StringBuilder builder = new StringBuilder("<");
        builder.append((int) this.startIndex);
        builder.append("::");
        builder.append((this.startIndex + this.length) - 1);
        builder.append(">");
        return builder.toString();
    }
}
