/*
 * Holds a fixed array of ByteSlot rows with a selectable current index. It can expand the rows
 * into a scaled byte grid: expandBytes repeats every byte horizontally and every row vertically,
 * and writes the rows in reverse order.
 */
package codec;

import buffer.ByteSlot;

public final class EncodingBuffer {
    public final ByteSlot[] slots;
    public final int stride;
    public final int count;

    public int index;

    public EncodingBuffer(final int count, final int stride) {
        this.slots = new ByteSlot[count];
        for (int i = 0, len = slots.length; i < len; i++) {
            // Each slot is built with (stride + 4) × 17 + 1 and 1. For example, stride 2 gives
            // 103.
            slots[i] = new ByteSlot((stride + 4) * 17 + 1, 1);
        }
        this.stride = stride * 17;
        this.count = count;
        // Starts at -1, so index must be moved into 0..count-1 before getCurrent, or the array
        // access throws.
        this.index = -1;
    }

    public ByteSlot getCurrent() {
        return slots[index];
    }

    /**
     * Returns count × modulo rows. Slot n fills modulo consecutive rows counted from the bottom:
     * with count 2 and modulo 3, slot 0 goes to rows 5, 4 and 3, and slot 1 to rows 2, 1 and 0.
     */
    public byte[][] expandBytes(final int size, final int modulo) {
        byte[][] result = new byte[count * modulo][stride * size];
        final int length = count * modulo;
        for (int i = 0; i < count * modulo; i++) {
            // rows are written bottom-up
            int j = length - i - 1;
            final byte[] b = (byte[]) slots[i / modulo].data;
            // Each slot's data must be a byte[]. Each of its bytes is repeated size times, so a
            // 3-byte row at size 2 becomes 6 bytes and replaces the preallocated row.
            final int l = b.length * size;
            byte[] l1 = new byte[l];
            for (int k = 0; k < l; k++) {
                l1[k] = ((byte[]) slots[i / modulo].data)[k / size];
            }
            result[j] = l1;
        }
        return result;
    }
}
