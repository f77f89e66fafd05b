/*
 * Converts data into sequences of base-900 and base-30 values, each appended to a caller's
 * StringBuilder as a char. encodeBytes writes a marker char, then turns each six-byte group into
 * five base-900 digits and appends leftover bytes unchanged. decodeNumeric turns runs of decimal
 * digits into base-900 digits. encodeText maps characters to values 0–29 under four modes and
 * packs value pairs into single chars. The two 128-entry reverse tables are built once in the
 * static block and read by encodeText and the lookup helpers. All members are static.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Base91Codec {
    // Alphabet set 1
    public static final byte[] alphabetUpper = {};
    // Alphabet set 2
    public static final byte[] alphabetLower = {};

    /**
     * Reverse tables from a char code to its index in the matching alphabet, with -1 meaning
     * absent. Lookups index them directly, so a char must be below 128 to be looked up.
     */
    public static final byte[] upperDecode = new byte[128];
    public static final byte[] lowerDecode = new byte[128];

    /**
     * ISO-8859-1 maps chars 0–255 one-to-one to bytes, matching the byte-valued chars encodeBytes
     * appends.
     */
    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        int i;
        // Every slot starts at -1, then each positive alphabet byte gets its index. Alphabet
        // entries of zero or below are skipped and stay unmapped.
        Arrays.fill(upperDecode, (byte) -1);
        for (i = 0; i < alphabetUpper.length; i++) {
            if (alphabetUpper[i] > 0) {
                upperDecode[alphabetUpper[i]] = (byte) i;
            }
        }
        Arrays.fill(lowerDecode, (byte) -1);
        for (i = 0; i < alphabetLower.length; i++) {
            if (alphabetLower[i] > 0) {
                lowerDecode[alphabetLower[i]] = (byte) i;
            }
        }
    }

    /**
     * Appends one marker char, then the encoded bytes input[offset, offset + size). Leading whole
     * six-byte groups become base-900 digits, and any remainder is appended byte by byte.
     */
    public static void encodeBytes(final byte[] input,
                                   final int offset,
                                   final int size,
                                   final int mode,
                                   final StringBuilder sb) {
        // Size 1 in mode 0 takes the first marker. A size divisible by 6, including 0, takes the
        // second. Anything else takes the third. For example, size 7 gives the third marker, one
        // group of five digits, then one raw byte.
        if (size == 1 && mode == 0) {
            sb.append('\u0391');
        } else if ((size % 6) == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }

        int i = offset;

        if (size >= 6) {
            final char[] d = new char[5];
            // six bytes are packed into five base-900 digits
            while (offset + size - i >= 6) {
                long n = 0;
                int j;
                for (j = 0; j < 6; j++) {
                    n = (n << 8) + (input[i + j] & 0xff);
                }
                // Digits come out least significant first and are appended in reverse. Five zero
                // bytes followed by 0x01 give n = 1 and output the digits 0, 0, 0, 0, 1.
                for (j = 0; j < 5; j++) {
                    d[j] = (char) (n % 900);
                    n /= 900;
                }
                for (j = 4; j >= 0; j--) {
                    sb.append(d[j]);
                }
                i += 6;
            }
        }

        // Bytes after the last full group are appended as chars 0–255, with the sign removed by
        // the mask.
        while (i < offset + size) {
            sb.append((char) (input[i++] & 0xff));
        }
    }

    /**
     * Reads size decimal digit chars from offset and appends their value as base-900 digits, most
     * significant first. The chars must all be digits, or BigInteger throws NumberFormatException.
     */
    public static void decodeNumeric(final String input,
                                     final int offset,
                                     final int size,
                                     final StringBuilder sb) {
        final StringBuilder digitTmp = new StringBuilder((size / 3) + 1);
        BigInteger b900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        int j;
        int i = 0;
        while (i < size) {
            digitTmp.setLength(0);
            // Works in chunks of at most 44 digits. The "1" prefix keeps leading zeros from being
            // lost: "007" becomes 1007, which is 1 × 900 + 107, so the digits 1 and 107 are
            // appended.
            j = Math.min(44, size - i);
            String p = "1" + input.substring(offset + i, offset + i + j);
            BigInteger b = new BigInteger(p);
            do {
                digitTmp.append((char) b.mod(b900).intValue());
                b = b.divide(b900);
            } while (!b.equals(zero));
            // The remainders were collected least significant first, so they are copied back in
            // reverse.
            int k = digitTmp.length();
            while (--k >= 0) {
                sb.append(digitTmp.charAt(k));
            }
            i += j;
        }
    }

    /**
     * Encodes size chars from offset, starting in the given mode, into values 0–29, then packs
     * them two per output char. It returns the mode in effect at the end so a caller can continue
     * from it. The loop reads a char before checking the count, so size must be at least 1.
     */
    public static int encodeText(final CharSequence input,
                                 final int offset,
                                 final int size,
                                 final StringBuilder sb,
                                 int mode) {
        final StringBuilder midSb = new StringBuilder(size);
        int i = 0;
        // A continue re-examines the same char in the newly chosen mode without advancing i. Only
        // a break moves on to the next char.
        for (; ; ) {
            char target = input.charAt(offset + i);
            switch (mode) {
                case 0:
                    // In mode 0, 'A'–'Z' map to 0–25 and space to 26. A lowercase char emits 27
                    // and switches to mode 1. A char in the upper table emits 28 and switches to
                    // mode 2.
                    if (isUpperOrSpace(target)) {
                        if (target == ' ') {
                            midSb.append((char) 0x1a);
                        } else {
                            target -= 'A';
                            midSb.append(target);
                        }
                        break;
                    }

                    if (isLowerOrSpace(target)) {
                        midSb.append((char) 0x1b);
                        mode = 1;
                        continue;
                    }

                    if (isInUpperTable(target)) {
                        midSb.append((char) 0x1c);
                        mode = 2;
                        continue;
                    }

                    // When no mode matches, 29 is emitted followed by the char's lower-table
                    // value, and the mode stays unchanged.
                    midSb.append((char) 0x1d);
                    midSb.append((char) lowerDecode[target]);
                    break;
                case 1:
                    // In mode 1, 'a'–'z' map to 0–25 and space to 26.
                    if (isLowerOrSpace(target)) {
                        if (target == ' ') {
                            midSb.append((char) 0x1a);
                        } else {
                            target -= 'a';
                            midSb.append(target);
                        }
                        break;
                    }

                    // An uppercase char here emits 27 followed by its 0–25 value, and mode 1 is
                    // kept for the chars that follow.
                    if (isUpperOrSpace(target)) {
                        midSb.append((char) 0x1b);
                        target -= 'A';
                        midSb.append(target);
                        break;
                    }

                    if (isInUpperTable(target)) {
                        midSb.append((char) 0x1c);
                        mode = 2;
                        continue;
                    }

                    midSb.append((char) 0x1d);
                    midSb.append((char) lowerDecode[target]);
                    break;
                case 2:
                    // In mode 2, upper-table chars emit their table index. Uppercase or space
                    // returns to mode 0 via 28, and lowercase goes to mode 1 via 27.
                    if (isInUpperTable(target)) {
                        midSb.append((char) upperDecode[target]);
                        break;
                    }

                    if (isUpperOrSpace(target)) {
                        midSb.append((char) 0x1c);
                        mode = 0;
                        continue;
                    }

                    if (isLowerOrSpace(target)) {
                        midSb.append((char) 0x1b);
                        mode = 1;
                        continue;
                    }

                    // If the following char is in the lower table, 25 is emitted and mode 3 takes
                    // over for this char.
                    if ((offset + i + 1) < size && lowerDecode[input.charAt(offset + i + 1)] != -1) {
                        midSb.append((char) 0x19);
                        mode = 3;
                        continue;
                    }

                    midSb.append((char) 0x1d);
                    midSb.append((char) lowerDecode[target]);
                    break;
                default:
                    // Mode 3 emits lower-table values directly until a char is missing from that
                    // table. Then it emits 29 and falls back to mode 0 for that char.
                    if (lowerDecode[target] == -1) {
                        midSb.append((char) 0x1d);
                        mode = 0;
                        continue;
                    }

                    midSb.append((char) lowerDecode[target]);
                    break;
            }

            // After the last char, consecutive values are combined as first × 30 + second. For
            // example, [0, 1] becomes char 1.
            if (++i >= size) {
                // pairs of values are combined into one base-30 digit pair
                final int size1 = midSb.length();
                int c = 0;
                for (i = 0; i < size1; i++) {
                    if (i % 2 != 0) {
                        c = c * 30 + midSb.charAt(i);
                        sb.append((char) c);
                        continue;
                    }

                    c = midSb.charAt(i);
                }

                // An odd count pads the last value with 29. For example, a lone [0] becomes 0 × 30
                // + 29 = 29.
                if (size1 % 2 != 0) {
                    sb.append((char) (c * 30 + (30 - 1)));
                }

                break;
            }
        }

        return mode;
    }

    /**
     * Looks the char up in the upper reverse table, so it too needs a char below 128.
     */
    public static boolean isInUpperTable(final char target) {
        return upperDecode[target] != -1;
    }

    public static boolean isLowerOrSpace(final char target) {
        return target == ' ' || (target >= 'a' && target <= 'z');
    }

    public static boolean isUpperOrSpace(final char target) {
        return target == ' ' || (target >= 'A' && target <= 'Z');
    }


    public static boolean isDigit(final char target) {
        return target >= '0' && target <= '9';
    }
}
