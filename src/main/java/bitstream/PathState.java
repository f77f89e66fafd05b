/*
 * Immutable state in a cost search over bit encodings. Each state holds the current mode, the Op
 * chain written so far, the length of a still-open literal byte run and the total bit cost. Every
 * method returns a new state instead of changing this one. reachesWithin tells whether this state,
 * once latched to another state's mode, costs no more than that state.
 */
package bitstream;

public final class PathState {
    public static final PathState INITIAL = new PathState(Op.EMPTY, 0, 0, 0);
    public final int cost;
    public final int literalCount;
    public final Op lastOp;
    public final int mode;

    public PathState(Op op, int mode, int literalCount, int cost) {
        this.lastOp = op;
        this.mode = mode;
        this.literalCount = literalCount;
        this.cost = cost;
    }

    public PathState appendLiteral(int index) {
        Op op = this.lastOp;
        int currentMode = this.mode;
        int newCost = this.cost;
        // Leave modes 4 and 2 before extending a literal run
        if (currentMode == 4 || currentMode == 2) {
            // Table entries pack the bit count into the upper 16 bits and the code into the lower
            // 16 bits; column 0 is used, so the state continues in mode 0.
            int latch = ModeEncoder.LATCH_TABLE[currentMode][0];
            int latchBits = latch >> 16;
            op = new BitsOp(op, latch & 65535, latchBits);
            newCost += latchBits;
            currentMode = 0;
        }
        int count = this.literalCount;
        // Costs match LiteralOp's headers: the first byte and byte 31 each cost 18 (8 data bits
        // plus a 10-bit header), byte 62 costs 9 because two 5+5 headers become one 5+16 header,
        // and other bytes cost 8. A 40-byte run totals 18+240+18+64 = 340 bits.
        int deltaCost = count != 0 && count != 31 ? count == 62 ? 9 : 8 : 18;
        PathState pathState = new PathState(op, currentMode, count + 1, newCost + deltaCost);
        // A run that reaches 2078 bytes is closed at once, so the next byte starts a new run with
        // its own header.
        return pathState.literalCount == 2078 ? pathState.closeLiteralRun(index + 1) : pathState;
    }

    /**
     * index is the position just past the run, so index 10 with 4 open bytes yields a LiteralOp
     * over bytes 6 to 9. With no open run the same state is returned. Cost is unchanged because
     * appendLiteral already charged every byte.
     */
    public PathState closeLiteralRun(int index) {
        int count = this.literalCount;
        if (count == 0) {
            return this;
        }
        return new PathState(new LiteralOp(this.lastOp, index - count, count), this.mode, 0, this.cost);
    }

    public boolean reachesWithin(PathState other) {
        // Adds the latch bits from this mode to the other mode. If the other state has an open run
        // and this one has none or a longer one, another 10 bits are added for a header.
        int newCost = this.cost + (ModeEncoder.LATCH_TABLE[this.mode][other.mode] >> 16);
        int otherCount = other.literalCount;
        if (otherCount > 0) {
            int count = this.literalCount;
            if (count == 0 || count > otherCount) {
                newCost += 10;
            }
        }
        return newCost <= other.cost;
    }

    /**
     * The result has literalCount 0 and gets no LiteralOp, so any open run must already be closed.
     * The value takes 4 bits in mode 2 and 5 bits in every other mode.
     */
    public PathState switchMode(int newMode, int value) {
        int newCost = this.cost;
        Op op = this.lastOp;
        int currentMode = this.mode;
        if (newMode != currentMode) {
            int latch = ModeEncoder.LATCH_TABLE[currentMode][newMode];
            int latchBits = latch >> 16;
            op = new BitsOp(op, latch & 65535, latchBits);
            newCost += latchBits;
        }
        int bitCount;
        if (newMode == 2) {
            bitCount = 4;
        }
        else {
            bitCount = 5;
        }
        return new PathState(new BitsOp(op, value, bitCount), newMode, 0, newCost + bitCount);
    }

    public PathState appendPattern(int targetMode, int value) {
        int bitCount;
        Op op = this.lastOp;
        int currentMode = this.mode;
        if (currentMode == 2) {
            bitCount = 4;
        }
        else {
            bitCount = 5;
        }
        // Writes the shift code in the current mode's width, then the value in 5 bits, and stays
        // in the current mode: 9 bits from mode 2 and 10 from any other mode.
        return new PathState(new BitsOp(new BitsOp(op, ModeEncoder.SHIFT_TABLE[currentMode][targetMode], bitCount), value, 5), this.mode, 0, this.cost + bitCount + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", new Object[]{ModeEncoder.MODE_NAMES[this.mode], Integer.valueOf(this.cost), Integer.valueOf(this.literalCount)});
    }
}
