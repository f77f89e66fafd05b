/*
 * Stand-in for the second sound-wave setup library's encoder (voice2.encoder.DataEncoder, vendor
 * jar). Only the member the app calls: the MAC-and-user string, the password and a one-byte sum,
 * framed by lengths.
 */
package voice2.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    /** The same framing as the first library's encoder, over the SSID's UTF-8 bytes. */
    public static byte[] encodeSSIDWiFi(String ssid, String password) {
        return voice.encoder.DataEncoder.encodeMacWiFi(ssid.getBytes(StandardCharsets.UTF_8), password);
    }
}
