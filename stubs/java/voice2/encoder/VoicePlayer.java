/*
 * Stand-in for the second sound-wave Wi-Fi setup library's player (voice2.encoder.VoicePlayer, a
 * vendor jar over a native encoder). It plays the way the first library's player does, so it is that
 * stand-in under the second library's name.
 */
package voice2.encoder;

public class VoicePlayer extends voice.encoder.VoicePlayer {
}
