/*
 * Bundles one time-step index with two frequency/amplitude entries, all in public mutable fields.
 */
package voice.decoder;

class EventInfo {
    public long timeIdx;
    public FreqAmplitude p1;
    public FreqAmplitude p2;

    public EventInfo(long timeIdx, FreqAmplitude p1, FreqAmplitude p2) {
        this.timeIdx = timeIdx;
        this.p1 = p1;
        this.p2 = p2;
    }
}
