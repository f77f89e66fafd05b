/*
 * Holds one spectral reading: its frequency position, its amplitude and colour value, and the peak
 * type, relative value and order that FrequencyInfo tests when tracking.
 */
package voice.decoder;

public class FreqAmplitude {
    public int frequencyY;
    public float amplitude;
    public int amplitudeColor;
    public int peakType;
    public float relative;
    public int order;


    public FreqAmplitude(int frequencyY, float amplitude, int amplitudeColor) {
        this.frequencyY = frequencyY;
        this.amplitude = amplitude;
        this.amplitudeColor = amplitudeColor;
    }

    /**
     * Copies every field except relative, which stays 0 in the copy.
     */
    public FreqAmplitude(FreqAmplitude fa) {
        this.frequencyY = fa.frequencyY;
        this.amplitude = fa.amplitude;
        this.amplitudeColor = fa.amplitudeColor;
        this.peakType = fa.peakType;
        this.order = fa.order;
    }
}
