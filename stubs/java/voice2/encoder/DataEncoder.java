/*
 * Stand-in for the second sound-wave setup library's encoder (voice2.encoder.DataEncoder, vendor
 * jar). Only the member the app calls: the MAC-and-user string, the password and a one-byte sum,
 * framed by lengths.
 */
package voice2.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    public static byte[] encodeSSIDWiFi(String ssid, String password) {
        byte[] s = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] pwd = password.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[s.length + pwd.length + 3];
        out[0] = (byte) s.length;
        System.arraycopy(s, 0, out, 1, s.length);
        out[s.length + 1] = (byte) pwd.length;
        System.arraycopy(pwd, 0, out, s.length + 2, pwd.length);
        int sum = 0;
        for (int i = 0; i < out.length - 1; i++) {
            sum += out[i] & 0xFF;
        }
        out[out.length - 1] = (byte) sum;
        return out;
    }
}
