/*
 * Turns a stream of FFT spectra into tone codes. Each analyFFT call folds a spectrum onto 17.6 Hz
 * pixel rows, keeps the strongest peak and up to two distant runners-up, records them per frame
 * and feeds them to FrequencyInfo tracks that grow or close into signals. After 7 frames without a
 * strong peak, or on a null spectrum, closed tracks are ordered, overlaps marked nested, the
 * header-to-tail run cut out, split and padded, and each track mapped to a code index for the
 * listener. The counter, history and tracks persist across calls, so frames must come in time
 * order.
 */
package voice.decoder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import voice.LogHelper;

/**
 * All tracking state lives in instance fields. After each recognition attempt only signals,
 * checkingFreq, recoging and bos are reset, while timeIdx, idx2Times, checkedFreqs and the
 * calibrated thresholds carry over to the next attempt.
 */
public class SignalAnalyser {
    /**
     * Result codes for onStopRecognition: success is reported with the decoded code indices, the
     * failures with null and length 0.
     */
    public static final int Recog_Success = 0;
    public static final int Recog_NotEnoughSignal = 100; //不够一个协议长度的信号
    public static final int Recog_NotHeaderOrTail = 101; //开始和结束特征不对
    public static final int Recog_RecogCountZero = 105; //识别到的字符数为0
    private static final double LOG_TWO = Math.log(2);
    /**
     * Reference pitch for hertzToAbsoluteCent: a frequency equal to this many Hz gives 0 cents,
     * and each doubling adds 1200.
     */
    private static final double REF_FREQ = 8.17579892;
    /**
     * Row tolerances, with 1250 rows covering 50 to 22000 Hz (17.6 Hz per row). Within 5 rows,
     * about 88 Hz, two peaks or tracks count as the same tone; the tighter 4 is used only to find
     * a neighbour track whose history seeds a new one.
     */
    public static final int maxFreqYDistance = 5;
    public static final int normalFreqYDistance = 4;

    /**
     * Pixel row of each CODE_FREQUENCY entry, built lazily by initCodeY. Entry 0 is the header
     * tone and the last entry the tail, and the binary search in getIdxFromFrequency needs rows 1
     * to length - 2 in ascending order.
     */
    public int CODE_Y[] = null;
    /**
     * FFT bin range scanned per frame, computed as Hz * bufferSize / 44100 with integer division:
     * 14800 Hz and a 4096 buffer give bin 1374.
     */
    public int minFreqIdx = 0;
    public int maxFreqIdx = 0;
    /**
     * Row range of the band, recomputed from minFrequency and maxFrequency on each frame.
     */
    public int minFreqPixY = 0;
    public int maxFreqPixY = 0;
    /**
     * Length of one symbol in ms; dividing it by the measured per-frame step gives how many frames
     * one symbol spans.
     */
    public final int duration = 65; //信号时长duration ms
    public final int freqCountLong=3;
    public final int maxValidFreqCount = 1;
    public int minRegcoSignalCount; //最少多少个信号才进行识别,默认为一个协议的长度
    /**
     * 相邻两个频率的像素距离
     */
    public int pitchDistance;
    /**
     * Used to turn bins into Hz and to estimate frames per symbol; the constructor divides by its
     * int value.
     */
    public float sampleRate = 44100;
    public int bufferSize = 0;
    public final static int maxPruneSignalEventCount = 5;
    public final static int minPruneSignalEventCount = 4;
    public final static int maxShortFreqCount = 2;
    /***
     * 信号事件的最大间隔数量，即信号丢失7帧就认为信号结束了
     */
    public final static int maxSignalEventCount = 7;
    private static final String CODEBOOK = "0123456789abcdef";
    /**
     * Characters for code indices 1 to 16: index i reads CODE_CHAR[i - 1], so index 1 gives '0'
     * and index 16 gives 'f'.
     */
    private static final char[] CODE_CHAR = {'0',
            '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f',
    };

    public static final int maxMainMatchCount = 5;
    public static final int minBigMatchCount = 2;

    /**
     * Tone frequencies in Hz, ordered as code indices; entry 0 is the header tone and the last
     * entry the tail.
     */
    public int[] CODE_FREQUENCY = null;
    /**
     * Default band edges in Hz; the constructor overwrites them and setFreqs widens them to cover
     * every tone.
     */
    public int minFrequency = 14800;
    public int maxFrequency = 18800;
    /**
     * 总信号条数
     */
    public int totalSignalCount = 0;
    public int okSignalCount = 0;
    /**
     * 信号记录，记录一条信号的详情
     */
    public List<FrequencyInfo> signals = new ArrayList<>();
    /**
     * 正在检查中的信号
     */
    public TreeSet<FrequencyInfo> checkingFreq = new TreeSet<>();
    /**
     * 将要删除的信号，准备转成正式信号
     */
    public List<FrequencyInfo> checkedFreqs = new ArrayList<>(20);
    /**
     * Frame counter, raised once per non-null spectrum and not reset between attempts. It keys
     * idx2Times and stamps track matches, so the first frame is 1.
     */
    public long timeIdx = 0;
    /**
     * 现在是否正在识别
     */
    public boolean recoging = false;
    /**
     * Wall-clock millis of the current frame, stored into its EventInfo.
     */
    public long time = 0;
    /**
     * Number of rows the 50 to 22000 Hz span maps onto; frequencyToBin yields at most 1248, which
     * fits inside pixeledAmplitudes.
     */
    public int getHeight = 1250;

    /**
     * Per-frame row accumulators. They are refilled with null each frame, so every frame builds
     * new FreqAmplitude objects and the ones held by idx2Times and tracks from earlier frames are
     * left untouched.
     */
    public FreqAmplitude[] pixeledAmplitudes = new FreqAmplitude[1250];
    /**
     * Sum of all row amplitudes in the band for the current frame; basis for averageAmplitude.
     */
    public float eventTotalAmplitude = 0;
    /**
     * Symbols per message: the default minimum signal count and the target count when gaps are
     * filled.
     */
    public int protocolLength = 10;
    /**
     * Samples shared by consecutive FFT windows; the hop is bufferSize - overlap samples.
     */
    public int overlap = 0;
    public FileOutputStream fos = null;
    /**
     * idx2Times keeps at most 200 frames. Once full, each frame evicts the next frame number after
     * preDelTimeIdx, starting at 1, which is the oldest because keys are consecutive frame
     * numbers. preDelTimeIdx is the newest evicted frame, or -1 before any eviction.
     */
    public int maxIdx2TimeCount = 200;
    public long preDelTimeIdx = -1;
    public Map<Long, EventInfo> idx2Times = new HashMap<>(350);
    public StringBuffer sb = new StringBuffer(20480);
    /**
     * Calibration state: until 50 quiet frames are collected, normalAmplitudeTop2Avg and
     * minPeakAmplitudeTop2Avg keep their defaults of 20 and 28; afterwards they become the mean
     * quiet peak-to-average ratio and 1.4 times it.
     */
    public boolean normalAmplitudeTop2AvgInited = false;
    public int minNormalAmplitudeCount = 50; //正常信号的分贝至少达到多少帧才算有效
    public List<Double> findNormalAmplitudeTop2Avg = new ArrayList<>(100);
    public double normalAmplitudeTop2Avg = 20;
    public double minPeakAmplitudeTop2Avg = 1.4 * normalAmplitudeTop2Avg;
    /**
     * Receives start and stop notifications; when null, results are only logged.
     */
    public FFTVoiceRecognition.RecognitionListener listener;
    public long preSignalTime = 0;
    /**
     * Frame of the most recent strong peak; reaching 7 frames past it ends the current attempt.
     */
    public long preValidFreqAmplitudeTime = 0;
    public int AudioBufferSize = 512000;
    /**
     * Optional audio buffer, emptied at the end of every attempt when set.
     */
    public ByteArrayOutputStream bos = null;
    public boolean logErrorSignals = false;
    public boolean logEvents = true;
    /**
     * Reused scratch buffer for the diagnostic log lines.
     */
    public StringBuffer logBuffer = new StringBuffer();
    /**
     * 根据分贝从小到大的比较器
     */
    public Comparator freqAmplitudeComparator = new FreqAmplitudeComparator();
    /**
     * Orders peaks by ascending pixel row.
     */
    public Comparator freqYComparator = new Comparator<FreqAmplitude>() {
        @Override
        public int compare(FreqAmplitude o1, FreqAmplitude o2) {
            return o1.frequencyY - o2.frequencyY;
        }
    };
    /**
     * validFreqs holds the peaks accepted this frame and top2Freqs the two strongest rows. Both
     * sort by ascending amplitude, so first() is the weaker and last() the stronger.
     */
    public TreeSet<FreqAmplitude> validFreqs = new TreeSet<>(freqAmplitudeComparator);
    public TreeSet<FreqAmplitude> top2Freqs = new TreeSet<>(freqAmplitudeComparator);


    /**
     * Stores the band and window settings and precomputes the scanned FFT bin range; the minimum
     * signal count starts at protocolLength, 10.
     */
    public SignalAnalyser(int codeFreq[], int minFrequency, int maxFrequency, int bufferSize, int overlap) {
        minRegcoSignalCount = protocolLength;
        CODE_FREQUENCY = codeFreq;
        this.minFrequency = minFrequency;
        this.maxFrequency = maxFrequency;
        this.bufferSize = bufferSize;
        this.overlap = overlap;
        // Integer arithmetic truncates: 14800 * 4096 / 44100 = 1374.
        this.minFreqIdx = this.minFrequency * bufferSize / (int) sampleRate;
        this.maxFreqIdx = this.maxFrequency * bufferSize / (int) sampleRate;
    }

    /**
     * Maps Hz linearly onto rows, spreading 50 to 22000 Hz over getHeight rows plus 1. So 14800 Hz
     * gives 1 + (int) 838.07 = 839 and 18800 Hz gives 1066. Anything at or below 50 Hz, or at or
     * above 22000 Hz, returns row 0.
     */
    private int frequencyToBin(double frequency) {
        if (frequency != 0 && frequency > 50 && frequency < 22000) {
            return 1 + (int) ((frequency - 50) / 22000 * getHeight);
        }
        return 0;
    }

    /**
     * Returns the code index whose row in CODE_Y is nearest to the given row, or -1 when the
     * nearest lies more than 5 rows away. The search covers indices 1 to length - 2, but the
     * insertion point lets the neighbour checks reach index 0 and the last index too. Example:
     * with CODE_Y[3] = 900 and CODE_Y[4] = 910, row 903 has insertion point 4, diff 3 and diff1 7,
     * so index 3 is returned.
     */
    private int getIdxFromFrequency(int freq) {
        int idx = Arrays.binarySearch(CODE_Y, 1, CODE_Y.length - 1, freq);
        if (idx >= 0) {
            return idx;
        }
        // Decode the binarySearch result into the insertion point, the first index whose row
        // exceeds freq.
        idx = -(idx + 1);
        int diff = 1000;
        if (idx > 0) diff = freq - CODE_Y[idx - 1];
        int diff1 = 1000;
        if (idx < CODE_Y.length) diff1 = CODE_Y[idx] - freq;
        // On an equal distance the lower index wins.
        if (diff <= diff1) {//计算对应字符的频率索引
            if (diff <= maxFreqYDistance) return idx - 1;
            return -1;
        } else {
            if (diff1 <= maxFreqYDistance) return idx;
            return -1;
        }

    }

    /**
     * 把频率单位从赫兹值转为绝对cent
     *
     * @param hertz
     * @return
     */
    public static double hertzToAbsoluteCent(double hertz) {
        // Example: 440 Hz is 1200 * log2(440 / 8.17579892), about 6900 cents.
        if (hertz > 0) {
            return 1200 * Math.log(hertz / REF_FREQ) / LOG_TWO;
        } else {
            throw new IllegalArgumentException("Pitch in Hz schould be greater than zero, is " + hertz);
        }
    }

    /**
     * Builds CODE_Y once, while it is null, and derives pitchDistance from the rows of entries 1
     * and 2, so CODE_FREQUENCY needs at least three entries.
     */
    private void initCodeY() {
        if (CODE_Y == null) {
            CODE_Y = new int[CODE_FREQUENCY.length];
            for (int i = 0; i < CODE_FREQUENCY.length; i++) {
                CODE_Y[i] = frequencyToBin(CODE_FREQUENCY[i]);
            }
            pitchDistance = CODE_Y[2] - CODE_Y[1];
        }
    }

    /**
     * Sums the amplitudes in rows validFreq - 5 to validFreq + 5 that exceed four times
     * maxAmplitude, skipping rows outside the buffer or left null.
     */
    private float sumFreqRangeAmplitude(FreqAmplitude[] freqBuffer, int validFreq, float maxAmplitude) {
        float amplitude = 0;
        float minRefAmplitude = maxAmplitude * 4;
        for (int i = -maxShortFreqCount - 3; i <= 1 + maxShortFreqCount + 2; i++) {
            if (validFreq + i < 0 || validFreq + i >= freqBuffer.length || freqBuffer[validFreq + i] == null) continue;
            if (freqBuffer[validFreq + i].amplitude > minRefAmplitude)
                amplitude += freqBuffer[validFreq + i].amplitude;
        }
        return amplitude;
    }

    /**
     * Processes one frame, or ends the current attempt when spectrum is null. A frame is reduced
     * to rows, and peaks are chosen against the band's average level. The frame is then recorded
     * in idx2Times, and tracks in checkingFreq are extended, closed or started. After 7 frames
     * without a strong peak, the same finishing pass runs as for a null spectrum, reporting
     * through the listener.
     */
    public void analyFFT(final AudioData audioData, float spectrum[], int fftLength) {
        boolean theEnd = (spectrum == null);
        // Sampled before this frame adds signals, so onStartRecognition fires only on the frame
        // where signals first grows past 3.
        boolean noReset = signals.size() > 3;
        FreqAmplitude validFreq1 = null, validFreq2 = null;
        FreqAmplitude maxFreqAmplitude = null;
        boolean reset = false; //长时间没有有效值了
        if (!theEnd) {
            timeIdx++;
            time = System.currentTimeMillis();

            // Keep the history bounded by evicting the oldest frame before storing this one.
            if (idx2Times.size() >= maxIdx2TimeCount) {
                if (preDelTimeIdx < 0) {
                    preDelTimeIdx = 1;
                } else preDelTimeIdx++;
                idx2Times.remove(preDelTimeIdx);
            }
            double maxA = 0;
            initCodeY();

            // Cleared each frame so rows from the previous spectrum do not add into this one.
            Arrays.fill(pixeledAmplitudes, null);
            // Several FFT bins can fall into one row, and their magnitudes add up. For example,
            // with fftLength 4096 a bin spans 10.77 Hz and a row 17.6 Hz, so a row takes one or
            // two bins.
            for (int offset = minFreqIdx; offset < maxFreqIdx && offset < spectrum.length; offset++) {

                double freq = binToHz(offset, sampleRate, fftLength);
                int pixeledY = frequencyToBin(freq);
                if (pixeledAmplitudes[pixeledY] == null) pixeledAmplitudes[pixeledY] = new FreqAmplitude(pixeledY, 0, 0);
                pixeledAmplitudes[pixeledY].amplitude += spectrum[offset];
                if (maxFreqAmplitude == null || pixeledAmplitudes[pixeledY].amplitude > maxFreqAmplitude.amplitude) {
                    maxFreqAmplitude = pixeledAmplitudes[pixeledY];
                }
            }
            //查找符合条件的频率及头两个频率和第三个频率
            if (maxFreqAmplitude != null) {
                maxA = maxFreqAmplitude.amplitude;
                maxFreqAmplitude.amplitudeColor = 255;
                maxFreqAmplitude.peakType = 1;
                maxFreqAmplitude.order = 1;
            }

            validFreqs.clear();
            top2Freqs.clear();
            // Band edges are recomputed every frame, so a setFreqs call takes effect on the next
            // frame.
            minFreqPixY = frequencyToBin(minFrequency);
            maxFreqPixY = frequencyToBin(maxFrequency);
            sb.setLength(0);
            eventTotalAmplitude = 0;
            for (int i = minFreqPixY; i <= maxFreqPixY && i < pixeledAmplitudes.length; i++) {
                if (pixeledAmplitudes[i] == null) continue;
                eventTotalAmplitude += pixeledAmplitudes[i].amplitude;
                // Keep the two largest rows: fill the set to two, then replace its weaker member
                // whenever a row beats it.
                if (top2Freqs.size() < 2 || pixeledAmplitudes[i].amplitude > top2Freqs.first().amplitude) {
                    if (top2Freqs.size() >= 2) top2Freqs.pollFirst();
                    top2Freqs.add(pixeledAmplitudes[i]);
                }
                //排除与最大值相近的点
                if (Math.abs(maxFreqAmplitude.frequencyY - pixeledAmplitudes[i].frequencyY) > maxFreqYDistance) {
                    if (validFreq1 == null || pixeledAmplitudes[i].amplitude > validFreq1.amplitude) {
                        validFreq1 = pixeledAmplitudes[i];
                    }
                }
            }
            validFreq1.peakType = 2;
            validFreq1.order = 2;
            // Second pass: the third candidate must be more than 5 rows away from both the main
            // peak and the first runner-up.
            for (int i = minFreqPixY; i <= maxFreqPixY && i < pixeledAmplitudes.length; i++) {
                if (pixeledAmplitudes[i] == null) continue;
                //排除与最大值和第一个次大值相近的点
                if (Math.abs(maxFreqAmplitude.frequencyY - pixeledAmplitudes[i].frequencyY) > maxFreqYDistance) {
                    if (Math.abs(validFreq1.frequencyY - pixeledAmplitudes[i].frequencyY) > maxFreqYDistance) {
                        if (validFreq2 == null || pixeledAmplitudes[i].amplitude > validFreq2.amplitude) {
                            validFreq2 = pixeledAmplitudes[i];
                        }
                    }
                }
            }
            validFreq2.peakType = 2;
            validFreq2.order = 2;
            // Mean level of the band without its two strongest rows. The divisor counts every row
            // in range, including empty ones: rows 839 to 1066 are 228 rows, so the sum is divided
            // by 226.
            double averageAmplitude = (eventTotalAmplitude - top2Freqs.first().amplitude - top2Freqs.last().amplitude) / (maxFreqPixY - minFreqPixY - 1);
            double maxAATA = maxA / averageAmplitude;
            // Uses the threshold as it stood before this frame's calibration step.
            boolean foundPeakAmplitude = maxAATA >= minPeakAmplitudeTop2Avg;

            // Frames with a ratio below 12 are collected as quiet; a ratio of 12 or more empties
            // the collection, so the 50 must come with no loud frame between them. Once 50 are
            // held, the peak threshold becomes 1.4 times their mean, so a mean of 6.0 gives 8.4.
            if (!normalAmplitudeTop2AvgInited) {
                if (findNormalAmplitudeTop2Avg.size() >= minNormalAmplitudeCount) {
                    double avg = 0;
                    for (int i = 0; i < findNormalAmplitudeTop2Avg.size(); i++) {
                        avg += findNormalAmplitudeTop2Avg.get(i);
                    }
                    normalAmplitudeTop2Avg = avg / findNormalAmplitudeTop2Avg.size();
                    minPeakAmplitudeTop2Avg = normalAmplitudeTop2Avg * 1.4;
                    normalAmplitudeTop2AvgInited = true;
                } else {
                    if (maxAATA < 12) findNormalAmplitudeTop2Avg.add(maxAATA);
                    else findNormalAmplitudeTop2Avg.clear();
                }
            }


            float maxAmplitude = maxFreqAmplitude.amplitude;
            float secondAmplitude = validFreq1.amplitude;
            float thirdAmplitude = validFreq2.amplitude;
            // Strength relative to the main peak; the main peak stores its ratio to the first
            // runner-up instead.
            maxFreqAmplitude.relative = (maxAmplitude / secondAmplitude);
            validFreq1.relative = secondAmplitude / maxAmplitude;
            validFreq2.relative = thirdAmplitude / maxAmplitude;
            // Acceptance cascade. The main peak needs minPeakAmplitudeTop2Avg times the average.
            // The first runner-up needs normalAmplitudeTop2Avg times the average and over a third
            // of the main peak. The second runner-up also needs over 0.8 of the first and a
            // first-to-main ratio above 0.7. validFreq1 becomes null whenever the first runner-up
            // fails, so the frame's EventInfo then carries the main peak alone.
            if (maxAmplitude >= minPeakAmplitudeTop2Avg * averageAmplitude) {
                validFreqs.add(maxFreqAmplitude);

                if (secondAmplitude >= normalAmplitudeTop2Avg * averageAmplitude) {
                    double ratio = secondAmplitude / maxFreqAmplitude.amplitude;
                    if (ratio > 0.33) {
                        // Log-scaled colour reaching about 255 at equal strength: a ratio of 0.5
                        // gives ln 1.5 / ln 2 * 255, about 149.
                        validFreq1.amplitudeColor = maxA > 0 ? (int) (Math.log1p(secondAmplitude / maxA) / Math.log1p(1.0000001) * 255.0) : 0;
                        validFreqs.add(validFreq1);
                        // A runner-up above half the main peak's strength changes the main peak's
                        // type to 2.
                        if (ratio > 0.5) maxFreqAmplitude.peakType = 2;
                        if ((thirdAmplitude >= averageAmplitude * normalAmplitudeTop2Avg) &&
                                (thirdAmplitude / validFreq1.amplitude > 0.8) && ratio > 0.7) {
                            validFreqs.add(validFreq2);
                        }
                    } else validFreq1 = null;

                } else validFreq1 = null;
            } else validFreq1 = null;


            // Recorded every frame, even without accepted peaks, so backfilling and gap filling
            // can look up any frame still in history.
            idx2Times.put(timeIdx, new EventInfo(time, maxFreqAmplitude, validFreq1));

            // Tracks are updated only on frames with at least one accepted peak; other frames
            // leave them alone until the finishing pass.
            if (validFreqs.size() > 0) {
                checkedFreqs.clear();
                Iterator<FrequencyInfo> iterator = checkingFreq.iterator();
                while (iterator.hasNext()) {
                    FrequencyInfo lastInfo = iterator.next();
                    // checkFreq returning false ends the track. It is kept as a signal only when
                    // howLongTime() is at least 3 and its last match is still in idx2Times. With
                    // orderMatchCount of 2 or more it also goes to checkedFreqs, which affects
                    // nearby tracks and peaks for the rest of this frame.
                    if (!lastInfo.checkFreq(timeIdx, validFreqs)) {
                        if (lastInfo.howLongTime() >= 3 && lastInfo.times.last().timeIdx > preDelTimeIdx) {
                            preSignalTime = timeIdx;
                            signals.add(lastInfo.removeSmallMatch());
                            if (lastInfo.orderMatchCount >= 2) {
                                checkedFreqs.add(lastInfo);
                            }
                        }
                        iterator.remove();
                    }
                }
                boolean longTimeNoLastInfo = false;
                // Close every other open track within 5 rows of a track just placed in
                // checkedFreqs, keeping it as a signal when it lasted 3 or more. A closed track
                // with bigMatchCount of 2 or more is logged with both tracks' frames and their
                // event peaks.
                iterator = checkingFreq.iterator();
                while (iterator.hasNext()) {
                    FrequencyInfo lastInfo = iterator.next();
                    for (int j = 0; j < checkedFreqs.size(); j++) {
                        FrequencyInfo recoveryInfo = checkedFreqs.get(j);
                        if (Math.abs(lastInfo.frequencyY - recoveryInfo.frequencyY) <= maxFreqYDistance) {
                            lastInfo.endReason = 7;
                            if (lastInfo.howLongTime() >= 3) {
                                preSignalTime = timeIdx;
                                signals.add(lastInfo.removeSmallMatch());
                            }
                            iterator.remove();
                            if (lastInfo.bigMatchCount >= 2) {
                                logBuffer.setLength(0);
                                logBuffer.append("warning:").append(recoveryInfo.frequencyY)
                                        .append(" checked cause ").append(lastInfo.frequencyY)
                                        .append(" removed:");
                                Iterator<FrequencyMatch> times = recoveryInfo.times.iterator();
                                while (times.hasNext()) {
                                    FrequencyMatch match = times.next();
                                    EventInfo event = idx2Times.get(match.timeIdx);
                                    logBuffer.append(match.timeIdx)
                                            .append("(")
                                            .append(event == null ? "" : (event.p1.frequencyY + (event.p2 == null ? "" : (":" + event.p2.frequencyY + "=" + String.format("%.1f", event.p1.amplitude / event.p2.amplitude)))))
                                            .append("),");
                                }
                                logBuffer.append("->");
                                times = lastInfo.times.iterator();
                                while (times.hasNext()) {
                                    FrequencyMatch match = times.next();
                                    EventInfo event = idx2Times.get(match.timeIdx);
                                    logBuffer.append(match.timeIdx)
                                            .append("(")
                                            .append(event == null ? "" : (event.p1.frequencyY + (event.p2 == null ? "" : (":" + event.p2.frequencyY + "=" + String.format("%.1f", event.p1.amplitude / event.p2.amplitude)))))
                                            .append("),");
                                }
                                info(logBuffer.toString());
                            }
                            // Each open track is closed at most once, for the first nearby checked
                            // track.
                            break;
                        }
                    }
                    if (!longTimeNoLastInfo)
                        longTimeNoLastInfo = lastInfo.realHowLongTime() >= 5;
                }

                // Reusable probe that carries only a row, used to ask checkingFreq, under the
                // set's own ordering, whether a track for this peak already exists.
                FrequencyInfo frequencyInfo = new FrequencyInfo(0);
                for (FreqAmplitude validFreq : validFreqs) {
                    frequencyInfo.frequencyY = validFreq.frequencyY;
                    boolean checked = false;
                    // A peak within 5 rows of a track closed this frame does not start a new
                    // track, so the closed tone is not reopened at once.
                    for (int j = 0; j < checkedFreqs.size(); j++) {
                        FrequencyInfo checkedInfo = checkedFreqs.get(j);
                        if (Math.abs(frequencyInfo.frequencyY - checkedInfo.frequencyY) > maxFreqYDistance)
                            continue;
                        checked = true;
                        break;
                    }
                    if (!checked && !checkingFreq.contains(frequencyInfo)) {
                        FrequencyInfo newFrequencyInfo = new FrequencyInfo(validFreq.frequencyY);
                        // Look for the earliest start among open tracks within 4 rows whose first
                        // frame is still in idx2Times; the new track is replayed from there.
                        long fillTimeIdx = Long.MAX_VALUE;
                        Iterator<FrequencyInfo> fcs = checkingFreq.iterator();
                        while (fcs.hasNext()) {
                            FrequencyInfo fc = fcs.next();
                            if (Math.abs(fc.frequencyY - newFrequencyInfo.frequencyY) <= normalFreqYDistance) {
                                if (fc.times.first().timeIdx < fillTimeIdx && fc.times.first().timeIdx > preDelTimeIdx)
                                    fillTimeIdx = fc.times.first().timeIdx;
                            }
                        }
                        if (fillTimeIdx < Long.MAX_VALUE) {
                            //用历史事件补齐新信号此前的匹配
                            TreeSet<FreqAmplitude> fillFreqs = new TreeSet<>(freqAmplitudeComparator);
                            // Replay each stored frame's peaks through the new track. A frame for
                            // which checkFreq returns false empties the matches gathered so far.
                            while (fillTimeIdx < timeIdx) {
                                fillFreqs.clear();
                                EventInfo event = idx2Times.get(fillTimeIdx);
                                fillFreqs.add(event.p1);
                                if (event.p2 != null) {
                                    fillFreqs.add(event.p2);
                                }
                                if (!newFrequencyInfo.checkFreq(fillTimeIdx, fillFreqs))
                                    newFrequencyInfo.times.clear();
                                fillTimeIdx++;
                            }
                            // Either way the track then receives this frame's peak and joins the
                            // open set.
                            newFrequencyInfo.addTime(timeIdx, validFreq);
                            checkingFreq.add(newFrequencyInfo);
                        } else {
                            newFrequencyInfo.addTime(timeIdx, validFreq);
                            checkingFreq.add(newFrequencyInfo);
                        }
                    }
                }
            }
            // Only a strong main peak counts toward keeping the attempt alive.
            if (foundPeakAmplitude) preValidFreqAmplitudeTime = timeIdx;

            // Fire onStartRecognition once, on the frame where signals first exceeds 3.
            if (!noReset && signals.size() > 3) {
                recoging = true;
                if (this.listener != null) listener.onStartRecognition();
            }
            // Example: a last strong peak at frame 100 means reset at frame 107.
            reset = (timeIdx - preValidFreqAmplitudeTime >= maxSignalEventCount);

        }
        // Finishing pass: flush open tracks lasting 3 or more into signals, then decode if there
        // are at least minRegcoSignalCount signals.
        if (theEnd || reset) {
            for (FrequencyInfo lastInfo : checkingFreq) {
                if (lastInfo.howLongTime() >= 3)
                    signals.add(lastInfo.removeSmallMatch());
            }
            int recogResult = Recog_Success;
            int[] codes = null;
            List<FrequencyInfo> validLenList = new ArrayList<>(signals.size());
            if (signals.size() >= minRegcoSignalCount) {
                info("结束频率检查，开始信号识别:" + (reset ? "频率被截断" : "信号被截断"));
                // Order by first frame; among equal starts, the signal with the higher
                // preciseFreqCount comes first.
                Collections.sort(signals, new Comparator<FrequencyInfo>() {
                    @Override
                    public int compare(FrequencyInfo o1, FrequencyInfo o2) {
                        int diff = (int) (o1.times.first().timeIdx - o2.times.first().timeIdx);
                        if (diff == 0) {
                            diff = -(o1.preciseFreqCount - o2.preciseFreqCount);
                        }
                        return diff;
                    }
                });
                int ssCount = 0;
                int count = signals.size();

                // Mark overlaps as nested by comparing each signal with the next 4. Overlap is
                // shared frames + 1 over each signal's span, using realTimes when the rows lie
                // within 5 and times otherwise. Example: spans 10..19 and 15..30 share 19 - 15 =
                // 4, so the rates are 5/10 = 0.5 and 5/16 = 0.31; the first is nested under the
                // second if the second's avgMatchDistance is below 3. A signal keeps the first
                // nesting it receives.
                for (int i = 0; i < count; i++) {
                    FrequencyInfo currentSIgnal = signals.get(i);
                    long currentMinTime = currentSIgnal.times.first().timeIdx;
                    long currentMaxTime = currentSIgnal.times.last().timeIdx;
                    int index = 0;
                    for (int j = i + 1; j < count && index < 4; j++, index++) {
                        FrequencyInfo otherSignal = signals.get(j);
                        long maxTime = Math.max(currentMinTime, otherSignal.times.first().timeIdx);
                        long intersection = Math.min(otherSignal.times.last().timeIdx, currentMaxTime) - maxTime;
                        double intersectionRateCurrent = 0;
                        double intersectionRatio = 0;
                        if (Math.abs(currentSIgnal.frequencyY - otherSignal.frequencyY) <= maxFreqYDistance) {//同一频率,比较真正信号的时间
                            long maxRealTime = Math.max(currentSIgnal.realTimes.first().timeIdx, otherSignal.realTimes.first().timeIdx);
                            long intersectionRealIgnal = Math.min(currentSIgnal.realTimes.last().timeIdx, otherSignal.realTimes.last().timeIdx) - maxRealTime;
                            intersectionRateCurrent = (intersectionRealIgnal >= 0 ? (intersectionRealIgnal + 1) : 0) / (double) (currentSIgnal.realTimes.last().timeIdx - currentSIgnal.realTimes.first().timeIdx + 1);
                            intersectionRatio = (intersectionRealIgnal >= 0 ? (intersectionRealIgnal + 1) : 0) / (double) (otherSignal.realTimes.last().timeIdx - otherSignal.realTimes.first().timeIdx + 1);
                        } else {
                            intersectionRateCurrent = (intersection >= 0 ? (intersection + 1) : 0) / (double) (currentSIgnal.times.last().timeIdx - currentSIgnal.times.first().timeIdx + 1);
                            intersectionRatio = (intersection >= 0 ? (intersection + 1) : 0) / (double) (otherSignal.times.last().timeIdx - otherSignal.times.first().timeIdx + 1);
                        }

                        if (intersectionRateCurrent >= 0.5 && intersectionRatio < 0.5 && otherSignal.avgMatchDistance() < 3) {
                            if (!currentSIgnal.isNested) {
                                currentSIgnal.isNested = true;
                                currentSIgnal.nestedBy = j;
                                currentSIgnal.nestReason = 1;
                            }
                        } else if (intersectionRateCurrent < 0.5 && intersectionRatio >= 0.5 && currentSIgnal.avgMatchDistance() < 3) {
                            if (!otherSignal.isNested) {
                                otherSignal.isNested = true;
                                otherSignal.nestedBy = i;
                                otherSignal.nestReason = 1;
                            }
                        } else if (intersectionRateCurrent >= 0.5 && intersectionRatio >= 0.5) {
                            // When both overlap by half or more, the earlier signal nests the
                            // later one if its score is at least as high and its avgMatchDistance
                            // is below 3. Otherwise the later one nests the earlier if its own
                            // avgMatchDistance is below 3. The score is bigMatchCount * 100 +
                            // orderMatchCount * 10 + preciseFreqCount, so counts 2, 3, 4 score 234
                            // against 159 for 1, 5, 9.
                            if (currentSIgnal.bigMatchCount * 100 + currentSIgnal.orderMatchCount * 10 + currentSIgnal.preciseFreqCount >=
                                    otherSignal.bigMatchCount * 100 + otherSignal.orderMatchCount * 10 + otherSignal.preciseFreqCount && currentSIgnal.avgMatchDistance() < 3 ) {
                                if (!otherSignal.isNested) {
                                    otherSignal.isNested = true;
                                    otherSignal.nestedBy = i;
                                    otherSignal.nestReason = 2;
                                }
                            } else {
                                if (otherSignal.avgMatchDistance() < 3 ) {
                                    if (!currentSIgnal.isNested) {
                                        currentSIgnal.isNested = true;
                                        currentSIgnal.nestedBy = j;
                                        currentSIgnal.nestReason = 2;
                                    }
                                }
                            }
                        }
                    }
                    // Every signal, nested or not, enters validLenList; idx records its position,
                    // and nestedBy refers to these positions.
                    validLenList.add(currentSIgnal);
                    currentSIgnal.idx = ssCount;
                    ssCount++;
                }
                info("valid signal count:" + ssCount);

                // Expected frames per symbol from the hop size, used only in logs: 44100 / (4096 -
                // 2048) * 65 / 1000 is about 1.40.
                double eventPerSignal = (sampleRate / (bufferSize - overlap)) * (double) duration / 1000;
                int header = frequencyToBin(CODE_FREQUENCY[0]);
                int last = frequencyToBin(CODE_FREQUENCY[CODE_FREQUENCY.length - 1]);

                int startIdx = -1;
                int endIdx = -1;
                // Scan backwards over non-nested signals for the tail and header. A tail is a
                // signal within 5 rows of the last tone in the upper half of the list, and each
                // one found before a header moves endIdx earlier. The first header seen once a
                // tail is set becomes startIdx and ends the scan. Example: tails at 9 and 7 and
                // headers at 3 and 0 in a list of 10 give startIdx 3 and endIdx 7.
                for (int i = validLenList.size() - 1; i >= 0; i--) {
                    FrequencyInfo signal = validLenList.get(i);
                    if (signal.isNested) continue;
                    if (startIdx >= 0 && startIdx < endIdx || Math.abs(signal.frequencyY - header) > maxFreqYDistance) {
                        if (Math.abs(signal.frequencyY - last) <= maxFreqYDistance && i > validLenList.size() / 2) {
                            endIdx = i;
                        }
                    } else startIdx = i;
                    if (startIdx >= 0 && endIdx > 0 && startIdx < endIdx) break;
                }
                // Fails when neither end was found or the header does not precede the tail; a
                // single missing end is tolerated and the list edge is used instead.
                if (startIdx < 0 && endIdx < 0 || startIdx >= 0 && endIdx >= 0 && startIdx >= endIdx) {
                    info("data error:signalStart:" + startIdx + ",signalEnd:" + endIdx);
                    recogResult = Recog_NotHeaderOrTail;
                } else {
                    validLenList = validLenList.subList(startIdx < 0 ? 0 : startIdx, endIdx < 0 ? validLenList.size() : (endIdx + 1));

                    // Frame span of the cut run, from the first signal's first match to the last
                    // signal's last match.
                    long signalEnd = validLenList.get(validLenList.size() - 1).times.last().timeIdx;
                    long signalBegin = validLenList.get(0).times.first().timeIdx;
                    double validSignalEventCount = signalEnd-signalBegin + 1;
                    EventInfo signalInfoEnd = idx2Times.get(signalEnd);

                    EventInfo signalInfoBegin = idx2Times.get(signalBegin);
                    // Both end frames must still be in idx2Times, and in increasing order, to
                    // measure the frame step.
                    if(signalInfoEnd == null || signalInfoBegin == null || signalInfoEnd.timeIdx<=signalInfoBegin.timeIdx || signalEnd <=signalBegin){
                        recogResult = Recog_NotEnoughSignal;
                    }else {
                        // Frames per symbol from measured timing. The difference of the two
                        // events' timeIdx values over the frame span, with long division, gives a
                        // step, and 65 ms divided by it gives the frame count. Example: a
                        // difference of 980 over 49 frames is a step of 20, so 3.25 frames per
                        // symbol.
                        double realEventPerSignal = duration / (double) ((signalInfoEnd.timeIdx - signalInfoBegin.timeIdx) / (signalEnd - signalBegin));
                        info("header:" + header + ",tail:" + last + ",eventPerSignal:" + eventPerSignal + ",realEventPerSignal:" + realEventPerSignal+",pitchDistance:"+pitchDistance);

                        double sum = validLenList.size() * realEventPerSignal;
                        info("event count * realEventPerSignal:" + (sum) + ",actual event count:" + validSignalEventCount+",signalStart:"+startIdx+",signalEnd:"+endIdx);

                        //过长的信号按信号时长拆分
                        while ((validSignalEventCount - sum) / realEventPerSignal > 1) {
                            // Split the longest signals while the run holds more than one symbol's
                            // worth of frames beyond signal count times frames per symbol.
                            // Example: 10 signals at 3.25 expect 32.5 of 40 frames, and (40 -
                            // 32.5) / 3.25 = 2.3. The longest span, 9, rounds to 3 pieces, giving
                            // 12 signals that expect 39 frames, and the loop stops.
                            int maxLengthSignalIdx = 0;
                            long maxSignalLen = 0;
                            int x;
                            long sigLen;
                            for (x = 0; x < validLenList.size(); x++) {
                                FrequencyInfo signal = validLenList.get(x);
                                if ((sigLen = (signal.times.last().timeIdx - signal.times.first().timeIdx)) > maxSignalLen) {
                                    maxSignalLen = sigLen;
                                    maxLengthSignalIdx = x;
                                }
                            }

                            // Stop when the longest signal spans under about 1.5 symbols, since it
                            // would yield only one piece.
                            x = (int) Math.round(maxSignalLen / realEventPerSignal);
                            if (x <= 1) break;
                            FrequencyInfo longSignal = validLenList.get(maxLengthSignalIdx);
                            info(longSignal.frequencyY + " split to:"+x);
                            validLenList.remove(maxLengthSignalIdx);
                            long startFillTime = longSignal.times.first().timeIdx;
                            long firstTime = longSignal.times.first().timeIdx;
                            long lastTime = longSignal.times.last().timeIdx;
                            FrequencyMatch preMatch = longSignal.times.first();
                            for (int m = 0; m < x; m++) {
                                // Cut the span into x equal slices, with each piece draining the
                                // matches up to its end from the long signal. For example, first
                                // frame 100 and last frame 109 with x = 3 give ends 103, 106 and
                                // 109.
                                long endTime = (long) ((double) (lastTime - firstTime) * (m + 1) / x + firstTime);
                                FrequencyInfo signalWithTrunk = new FrequencyInfo(longSignal.frequencyY,startFillTime,preMatch.frequency);
                                // Pieces keep the source's idx, so log lines show them under the
                                // same position.
                                signalWithTrunk.idx = longSignal.idx;
                                while (longSignal.times.size()>0 && longSignal.times.first().timeIdx <= endTime) {
                                    preMatch = longSignal.times.pollFirst();
                                    signalWithTrunk.addTime(preMatch);
                                }
                                validLenList.add(m + maxLengthSignalIdx, signalWithTrunk);
                                startFillTime = endTime+1;
                            }
                            sum = validLenList.size() * realEventPerSignal;
                            info("event count * realEventPerSignal:" + (sum) + ",actual event count:" + validSignalEventCount);
                        }

                        //有效信号不足一个协议长度时，在最大的间隔处插入信号
                        boolean insertFlag = true;
                        // Pad the run up to protocolLength non-nested signals by inserting one
                        // into the widest gap, measured as the next first frame minus the previous
                        // last frame; gaps below 2 stop the loop. Example: a signal ending at
                        // frame 40 followed by one starting at 46 is a gap of 6, filled with
                        // frames 41 to 45.
                        while (insertFlag) {
                            int maxLengthSignalIdx = -1;
                            int preSignalIdx = -1;
                            int lastValidIdx = -1;
                            int validCount = 0;
                            long maxSignalLen = 0;
                            long sigLen;
                            for (int x = 0; x < validLenList.size(); x++) {
                                FrequencyInfo signal = validLenList.get(x);
                                FrequencyInfo previous = lastValidIdx >= 0 ? validLenList.get(lastValidIdx) : null;
                                if (signal.isNested) continue;
                                validCount++;
                                sigLen = previous != null ? signal.times.first().timeIdx - previous.times.last().timeIdx : 0;
                                if (sigLen > maxSignalLen) {
                                    maxSignalLen = sigLen;
                                    maxLengthSignalIdx = x;
                                    preSignalIdx = lastValidIdx;
                                }
                                lastValidIdx = x;
                            }
                            if (validCount >= protocolLength || maxSignalLen < 2) {
                                insertFlag = false;
                            } else {
                                FrequencyInfo next1 = validLenList.get(maxLengthSignalIdx);
                                FrequencyInfo last1 = validLenList.get(preSignalIdx);
                                FrequencyInfo signalInsert = new FrequencyInfo(next1.frequencyY);
                                signalInsert.idx = next1.idx;
                                // The inserted signal spans exactly the missing frames, so its
                                // gaps to both neighbours become 1 and the same gap is not picked
                                // again.
                                long startLostTimeIdx = last1.times.last().timeIdx + 1;
                                long endLostTimeIdx = next1.times.first().timeIdx;
                                int verifyFreq = 0;
                                while (startLostTimeIdx < endLostTimeIdx) {
                                    EventInfo eventInfo = idx2Times.get(startLostTimeIdx);
                                    FreqAmplitude freq = eventInfo.p1;
                                    // For each frame, prefer the secondary peak, then the main
                                    // one, when it lies more than 5 rows from both neighbours;
                                    // otherwise the main peak is still recorded. The inserted
                                    // signal takes the row of the last such distinct peak, or the
                                    // following signal's row when none was found.
                                    if (eventInfo.p2 != null && Math.abs(eventInfo.p2.frequencyY - next1.frequencyY) > maxFreqYDistance && Math.abs(eventInfo.p2.frequencyY - last1.frequencyY) > maxFreqYDistance) {
                                        freq = eventInfo.p2;
                                        verifyFreq = freq.frequencyY;
                                    } else if (eventInfo.p1 != null && Math.abs(eventInfo.p1.frequencyY - next1.frequencyY) > maxFreqYDistance && Math.abs(eventInfo.p1.frequencyY - last1.frequencyY) > maxFreqYDistance) {
                                        freq = eventInfo.p1;
                                        verifyFreq = freq.frequencyY;
                                    }
                                    signalInsert.addTime(startLostTimeIdx, freq);
                                    startLostTimeIdx++;
                                }
                                if (verifyFreq > 0) {
                                    signalInsert.frequencyY = verifyFreq;
                                }
                                info("insert new signal:" + signalInsert.idx + "(" + signalInsert.frequencyY + ")");
                                validLenList.add(maxLengthSignalIdx, signalInsert);
                                // One more non-nested signal now exists, so stop once that count
                                // reaches protocolLength.
                                insertFlag = validCount + 1 < protocolLength;
                            }
                        }

                        StringBuffer buffer = new StringBuffer(30);
                        // Code indices for the listener, including header and tail positions;
                        // codesLength counts the filled entries.
                        codes = new int[80];
                        char lastChar = 0;
                        int codesLength = 0;
                        for (int x = 0; x < validLenList.size(); x++) {
                            FrequencyInfo freqInfo = validLenList.get(x);
                            String ascList = "   ";
                            char currentChar = 0;
                            if (!freqInfo.isNested) {
                                // Each non-nested signal's row becomes a code index; nested
                                // signals are only logged.
                                int cordePosition = getIdxFromFrequency(freqInfo.frequencyY);
                                if (cordePosition >= 0 && cordePosition < CODE_Y.length) {
                                    // Header and tail indices enter codes too, yet add no
                                    // character.
                                    codes[codesLength++] = cordePosition;
                                    if (cordePosition > 0 && cordePosition < CODE_Y.length -1 ) {
                                        ascList = CODE_Y[cordePosition - 1]+"";
                                        //位置17重复上一个字符
                                        if (cordePosition != 17) lastChar = CODE_CHAR[cordePosition - 1];
                                        currentChar = lastChar;
                                    } else {
                                        currentChar = 0;
                                    }
                                } else {
                                    // A row with no code within 5 rows shows as 'x' in the logged
                                    // text and adds nothing to codes.
                                    currentChar = 'x';
                                }
                                if (currentChar != '\0') buffer.append(currentChar);
                            } else currentChar = 0;
                            // One log line per signal: position, row, end reason, match distance,
                            // character, nesting, the track counters, and each matched frame with
                            // its recorded peaks and their amplitude ratio.
                            logBuffer.setLength(0);
                            logBuffer.append(freqInfo.idx < 10 ? "0" : "")
                                    .append(freqInfo.idx).append(":").append(freqInfo.frequencyY)
                                    .append(String.format("(end:%d,matchDistance:%.1f)", freqInfo.endReason, freqInfo.avgMatchDistance()))
                                    .append("(").append(ascList).append("->").append(currentChar)
                                    .append(")").append(":ok:")
                                    .append(!freqInfo.isNested ? 1 : 0).append("(").append(freqInfo.isNested ? String.format("%2d", freqInfo.nestedBy) : "  ").append(")")

                                    .append("(").append(freqInfo.realHowLongTime()).append(",")
                                    .append(freqInfo.howLongTime()).append(",").append(freqInfo.bigMatchCount)
                                    .append(",").append(freqInfo.orderMatchCount).append(",").append(freqInfo.preciseFreqCount).append("):");
                            Iterator<FrequencyMatch> times = freqInfo.times.iterator();
                            while (times.hasNext()) {
                                FrequencyMatch match1 = times.next();
                                EventInfo event = idx2Times.get(match1.timeIdx);
                                logBuffer.append(match1.timeIdx)
                                        .append("(")
                                        .append(event == null ? "" : (event.p1.frequencyY + (event.p2 == null ? String.format("(%.2f)", event.p1.amplitude) : (":" + event.p2.frequencyY + "=" + String.format("%.2f/%.2f=%.2f", event.p1.amplitude, event.p2.amplitude, event.p1.amplitude / event.p2.amplitude)))))
                                        .append("),");
                            }
                            info(logBuffer.toString());
                        }
                        info("real valid signal count:" + validLenList.size()+", chars:"+buffer);
                        // Success is reported here; failures are reported after the branch.
                        FFTVoiceRecognition.RecognitionListener listener = this.listener;
                        if (listener != null)
                            listener.onStopRecognition(Recog_Success,codes,codesLength);
                        recogResult = Recog_Success;
                    }
                }
                // Counts every attempt that had enough signals, whatever its outcome.
                totalSignalCount++;
            }else{
                if (signals.size() > 0)
                    info("not enough signals,all signal discards:" + signals.size());
                recogResult = Recog_NotEnoughSignal;
            }
            // A failure is reported only when onStartRecognition was sent for this attempt.
            if (listener != null && recogResult != Recog_Success && recoging) listener.onStopRecognition(recogResult,null,0);
            recoging = false;
            // Reset per-attempt state; idx2Times and timeIdx keep running, so later frames can
            // still look up earlier history.
            signals.clear();
            checkingFreq.clear();
            if (bos != null) bos.reset();
        }
    }

    public FFTVoiceRecognition.RecognitionListener getListener() {
        return listener;
    }

    public void setListener(FFTVoiceRecognition.RecognitionListener listener) {
        this.listener = listener;
    }

    public int getMaxFreqIdx() {
        return maxFreqIdx;
    }

    public int getMinFreqIdx() {
        return minFreqIdx;
    }

    public void info(String msg) {
        LogHelper.i("signalAnalyser", msg);
    }

    public boolean isLogErrorSignals() {
        return logErrorSignals;
    }

    public void setLogErrorSignals(boolean bln) {
        logErrorSignals = bln;
    }

    public void setMinRegcoSignalCount(int minRegcoSignalCount) {
        this.minRegcoSignalCount = minRegcoSignalCount;
    }

    /**
     * Also resets the minimum signal count to the new length, overriding an earlier
     * setMinRegcoSignalCount.
     */
    public void setProtocolLength(int protocolLength) {
        this.protocolLength = protocolLength;
        minRegcoSignalCount = protocolLength;
    }

    /**
     * Centre frequency of a bin: bin 1400 at 44100 Hz with 4096 bins is 1400 * 44100 / 4096, about
     * 15073 Hz.
     */
    public double binToHz(final int binIndex, final float sampleRate, final int fftBinCount) {
        return (double) (binIndex * sampleRate) / fftBinCount;
    }

    /**
     * Widens minFrequency and maxFrequency to cover every tone without narrowing them. It then
     * adds a 200 Hz margin on each side on every call and recomputes the bin range. initCodeY
     * builds CODE_Y only while it is null.
     */
    public void setFreqs(int[] freqs) {
        CODE_FREQUENCY = freqs;
        for (int i = 0; i < freqs.length; i++) {
            if (freqs[i] < minFrequency) minFrequency = freqs[i];
            if (freqs[i] > maxFrequency) maxFrequency = freqs[i];
        }
        minFrequency -= 200;
        maxFrequency += 200;
        // Uses a fixed 44100 rather than sampleRate, with integer division.
        minFreqIdx = minFrequency * bufferSize / 44100;
        maxFreqIdx = maxFrequency * bufferSize / 44100;
    }

    /**
     * Orders by ascending amplitude. Distinct objects with equal amplitude are ordered by hashCode
     * difference so a TreeSet keeps both, and 0 is returned for the same object.
     */
    public static
    class FreqAmplitudeComparator implements Comparator<FreqAmplitude> {

        private FreqAmplitudeComparator() {}

        @Override
        public int compare(FreqAmplitude o1, FreqAmplitude o2) {
            double diff = o1.amplitude - o2.amplitude;
            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return o1 == o2 ? 0 : (o1.hashCode() - o2.hashCode());
            }
            return -1;
        }
    }
}
