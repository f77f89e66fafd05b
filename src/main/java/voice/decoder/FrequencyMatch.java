/*
 * Records which frequency reading a track accepted at a given time-step index.
 */
package voice.decoder;

public class FrequencyMatch {
    public long timeIdx;
    public FreqAmplitude frequency;

    public FrequencyMatch(long timeIdx, FreqAmplitude amplitude) {
        this.timeIdx = timeIdx;
        this.frequency = amplitude;
    }
}
