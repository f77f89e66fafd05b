/*
 * Pulls audio buffers from a DataSource in a blocking loop, runs an FFT on each buffer's float
 * samples, and fills magnitudes only for the bins between the signal analyser's minimum and
 * maximum frequency index. It passes those magnitudes, with the buffer wrapped in a reused
 * AudioData adapter, to SignalAnalyser.analyFFT. The pause methods set wall-clock deadlines that
 * suppress analysis until they pass. stop() flips a volatile state flag so that the loop running
 * inside start() exits at its next check.
 */
package voice.decoder;

import voice.Buffer;
import voice.Constants;
import voice.DataSource;
import voice.LogHelper;
import voice.decoder.fft.AudioFormat;
import voice.decoder.fft.FFT;

public class FFTVoiceRecognition {

    private static final int STATE_START = 1;
    private static final int STATE_STOP = 2;

    private static final String TAG = "FFTVoiceRecognition";

    public FFT fft;

    public float[] amplitudes;

    public float[] transformbuffer;

    public BufferDataData audioData;

    /**
     * Volatile so that a stop() call from another thread is seen by the loop in start().
     */
    private volatile int mState;

    public SignalAnalyser signalAnalyser;

    public DataSource dataSource;

    /**
     * Wall-clock deadlines in milliseconds; a kind of analysis runs only once the current time is
     * past its deadline, so 0 means not paused.
     */
    public long signalContinueTime = 0;
    public long directiveContinueTime = 0;

    private VoiceRecognition.AnalyseType analyseType = VoiceRecognition.AnalyseType.Both;

    public void pauseSignalRecognition(long ms) {
        // For example, a call at time T with 500 skips signal analysis for every buffer processed
        // until the clock exceeds T+500.
        signalContinueTime = System.currentTimeMillis() + ms;
    }

    public void pauseDirectiveRecognition(long ms) {
        directiveContinueTime = System.currentTimeMillis() + ms;
    }

    public FFTVoiceRecognition(DataSource dataSource, AudioFormat af, int fftsamplesize, int recognitionFrequencyTime, int maxHistoryTime) {
        fft = new FFT(fftsamplesize);

        // One magnitude slot per bin up to half the FFT size; the transform buffer below is twice
        // the FFT size and is transformed in place.
        amplitudes = new float[fftsamplesize / 2];
        mState = STATE_STOP;

        this.dataSource = dataSource;

        // The anonymous subclass routes the analyser's info messages to the debug log.
        signalAnalyser = new SignalAnalyser(Constants.CODE_FREQUENCY, 14800, 18800, recognitionFrequencyTime, maxHistoryTime) {
            @Override
            public void info(String msg) {
                LogHelper.d("signalAnalyser", msg);
            }
        };
        signalAnalyser.setLogErrorSignals(true);
        audioData = new BufferDataData();
        transformbuffer = new float[fftsamplesize * 2];
    }

    public void setFreqs(int[] freqs) {
        signalAnalyser.setFreqs(freqs);
    }

    public void setAnalyseType(VoiceRecognition.AnalyseType analyseType) {
        this.analyseType = analyseType;
    }

    public VoiceRecognition.AnalyseType getAnalyseType() {
        return this.analyseType;
    }

    public RecognitionListener getListener() {

        return signalAnalyser.getListener();
    }

    public void setListener(RecognitionListener listener) {
        signalAnalyser.setListener(listener);
    }

    /**
     * A buffer with null mData marks end of stream: no FFT is done, and it still reaches the
     * analyser with a null amplitude array. A buffer with data but no active analysis kind returns
     * early. Otherwise the FFT runs at most once per buffer.
     */
    private void process(Buffer.BufferData buffer) {
        long nowTime = System.currentTimeMillis();
        float[] amplitude = null;
        if (buffer.mData != null) {
            if (analyseType == VoiceRecognition.AnalyseType.Both || analyseType == VoiceRecognition.AnalyseType.Signal) {
                if (nowTime > signalContinueTime) {
                    amplitude = computeAmplitude(buffer);
                }
            }
            if (analyseType == VoiceRecognition.AnalyseType.Both || analyseType == VoiceRecognition.AnalyseType.Directive) {
                if (nowTime > directiveContinueTime) {
                    if (amplitude == null) amplitude = computeAmplitude(buffer);
                }
            }
            // neither recognition is active for this buffer
            if (amplitude == null) return;
        }
        // The single adapter instance is re-pointed at each buffer rather than reallocated.
        audioData.setData(buffer);
        if (analyseType == VoiceRecognition.AnalyseType.Both || analyseType == VoiceRecognition.AnalyseType.Signal) {
            if (nowTime > signalContinueTime) {
                signalAnalyser.analyFFT(audioData, amplitude, fft.getFFTSize());
            }
        }
    }

    /**
     * Copies the samples to the start of the transform buffer, so floatData must not be longer
     * than twice the FFT size. Only bins in [min, max) are rewritten; the rest keep earlier values
     * (0 at first). The returned array is shared and overwritten on the next call.
     */
    private float[] computeAmplitude(Buffer.BufferData iff) {
        System.arraycopy(iff.floatData, 0, transformbuffer, 0, iff.floatData.length);
        fft.forwardTransform(transformbuffer);
        for (int i = signalAnalyser.getMinFreqIdx(), to = signalAnalyser.getMaxFreqIdx(); i < to; i++)
            amplitudes[i] = fft.modulus(transformbuffer, i);
        return amplitudes;
    }

    public void start() {
        // Runs on the caller's thread until stopped, a null buffer arrives, or end of stream; a
        // call while already running or with no data source does nothing.
        if (mState == STATE_STOP && dataSource != null) {
            mState = STATE_START;
            while (mState == STATE_START) {
                Buffer.BufferData iff = dataSource.getData();
                if (iff == null) {
                    LogHelper.e(TAG, "get null recognition buffer");
                    break;
                }
                // The end-of-stream buffer is processed before the check below, so the analyser
                // sees it.
                process(iff);
                if (iff.mData == null) {//end of stream
                    LogHelper.d(TAG, "end input buffer, so stop");

                    break;
                }

                // Each fully processed buffer is handed back to the data source.
                dataSource.freeData(iff);
            }
            mState = STATE_STOP;
        }
    }

    public void stop() {
        // Only changes the flag; a running loop notices it after its current getData and process
        // calls return.
        if (mState == STATE_START) mState = STATE_STOP;
    }

    public static interface RecognitionListener {

        void onStartRecognition();

        void onStopRecognition(int error, int[] hz, int id);

    }

    /**
     * Exposes a Buffer.BufferData through the AudioData interface; setData must be called before
     * any getter, since each getter reads the wrapped buffer.
     */
    public static class BufferDataData implements AudioData {

        public Buffer.BufferData data;

        @Override
        public int getBufferSize() {
            return data.getFloatBufferSize();
        }

        @Override
        public byte[] getByteBuffer() {
            return data.mData;
        }

        public Buffer.BufferData getData() {
            return data;
        }

        @Override
        public int getOverlap() {
            return data.getFloatOverlapSize();
        }

        public void setData(Buffer.BufferData data) {
            this.data = data;
        }

    }

}
