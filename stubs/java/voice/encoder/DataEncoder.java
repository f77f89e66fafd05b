/*
 * Stand-in for the sound-wave setup library's encoder (voice.encoder.DataEncoder, vendor jar). Only
 * the member the app calls: the MAC fragment, the password and a one-byte sum, framed by lengths.
 */
package voice.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    public static byte[] encodeMacWiFi(byte[] mac, String password) {
        byte[] pwd = password.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[mac.length + pwd.length + 3];
        out[0] = (byte) mac.length;
        System.arraycopy(mac, 0, out, 1, mac.length);
        out[mac.length + 1] = (byte) pwd.length;
        System.arraycopy(pwd, 0, out, mac.length + 2, pwd.length);
        int sum = 0;
        for (int i = 0; i < out.length - 1; i++) {
            sum += out[i] & 0xFF;
        }
        out[out.length - 1] = (byte) sum;
        return out;
    }
}
