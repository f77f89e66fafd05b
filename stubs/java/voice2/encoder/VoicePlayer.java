/*
 * Stand-in for the sound-wave Wi-Fi setup library's player (voice2.encoder.VoicePlayer, a vendor jar
 * over a native encoder). Only the members the app calls: each encoded byte is played as a tone
 * (8 kHz, 16-bit mono) chosen from the frequencies set, through an AudioTrack on its own thread.
 */
package voice2.encoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class VoicePlayer {

    private static final int RATE = 8000;
    private int[] freqs = {6500};
    private volatile Thread player;
    private volatile short[] lastPcm;

    public void setFreqs(int[] freqs) {
        this.freqs = freqs.clone();
    }

    /** Plays data playCount times, with muteInterval ms of silence between rounds. */
    public void play(byte[] data, final int playCount, final int muteInterval) {
        stop();
        final short[] pcm = toTones(data);
        lastPcm = pcm;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length * 2, 1024), AudioTrack.MODE_STREAM);
                try {
                    track.play();
                    for (int i = 0; i < playCount && !Thread.currentThread().isInterrupted(); i++) {
                        track.write(pcm, 0, pcm.length);
                        Thread.sleep(muteInterval);
                    }
                } catch (InterruptedException ignored) {
                    // stopped
                } finally {
                    track.release();
                }
            }
        }, "voice2-voice-player");
        t.setDaemon(true);
        player = t;
        t.start();
    }

    public void stop() {
        Thread t = player;
        player = null;
        if (t != null) {
            t.interrupt();
        }
    }

    /** The samples of the last play call. */
    public short[] lastPcm() {
        return lastPcm;
    }

    private short[] toTones(byte[] data) {
        int perTone = RATE / 20; // 50 ms a symbol
        short[] pcm = new short[data.length * 2 * perTone];
        int n = 0;
        for (byte b : data) {
            for (int nibble : new int[]{(b >> 4) & 0xF, b & 0xF}) {
                int f = freqs[nibble % freqs.length];
                for (int i = 0; i < perTone; i++) {
                    pcm[n++] = (short) (Math.sin(2 * Math.PI * f * i / RATE) * 12000);
                }
            }
        }
        return pcm;
    }
}
