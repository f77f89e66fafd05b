package bitstream;

/**
 * The Aztec text modes PathState moves between (0 upper, 1 lower, 2 digit, 3 mixed, 4 punct) and
 * the codes that change them. A latch entry packs the bit count in the upper 16 bits and the bits
 * to write in the lower 16; a shift entry is the 5-bit (digit: 4-bit) shift code, -1 where the
 * target mode can't be shifted to.
 */
public final class ModeEncoder {
    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    // Latch codes: UPPER/LOWER 28 = L/L, 29 = M/L, 30 = D/L; MIXED 28 = L/L, 29 = U/L, 30 = P/L;
    // DIGIT 14 = U/L; PUNCT 31 = U/L. Modes without a direct latch go through upper or mixed.
    public static final int[][] LATCH_TABLE = {
            {0, latch(5, 28), latch(5, 30), latch(5, 29), latch(10, (29 << 5) | 30)},
            {latch(9, (30 << 4) | 14), 0, latch(5, 30), latch(5, 29), latch(10, (29 << 5) | 30)},
            {latch(4, 14), latch(9, (14 << 5) | 28), 0, latch(9, (14 << 5) | 29),
                    latch(14, (14 << 10) | (29 << 5) | 30)},
            {latch(5, 29), latch(5, 28), latch(10, (29 << 5) | 30), 0, latch(5, 30)},
            {latch(5, 31), latch(10, (31 << 5) | 28), latch(10, (31 << 5) | 30), latch(10, (31 << 5) | 29), 0},
    };

    // Shift codes: P/S is 0 in upper, lower, mixed and digit; U/S is 28 in lower and 15 in digit.
    public static final int[][] SHIFT_TABLE = {
            {-1, -1, -1, -1, 0, -1},
            {28, -1, -1, -1, 0, -1},
            {15, -1, -1, -1, 0, -1},
            {-1, -1, -1, -1, 0, -1},
            {-1, -1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1, -1},
    };

    private static int latch(int bitCount, int bits) {
        return (bitCount << 16) | bits;
    }
}
