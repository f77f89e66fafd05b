/*
 * Tracks one frequency across successive time steps. Each step, checkFreq picks the nearest
 * reading within 5 units and either adds it or ends the track, recording a numeric code in
 * endReason for the rule that fired. addTime keeps running counts, the last peak type and order,
 * and the indices of the strongest amplitude and relative value. removeSmallMatch can later cut a
 * long track down to a window of about 5 consecutive steps around that strongest match. Instances
 * order by frequencyY.
 */
package voice.decoder;

import java.util.Set;

class FrequencyInfo implements Comparable<FrequencyInfo> {
    public int frequencyY;
    public MyArrayList<FrequencyMatch> times;
    public MyArrayList<FrequencyMatch> realTimes;
    public boolean isNested = false;
    public int nestedBy = -1;
    public int nestReason = 0;
    public int preciseFreqCount = 0;
    public float avgMatchDistance = -1;
    public int shortFreqCount = 0;
    public int prePeakType = 1;
    public int preOrderType = 1;
    public int idx = 0;
    public int bigMatchCount = 0;
    public int orderMatchCount = 0;
    public int maxAmplitudeIdx = -1;
    public int maxRelativeIdx = -1;
    public boolean preDowning = false;
    public int endReason = 0;

    public FrequencyInfo(int frequencyY, long timeIdx, FreqAmplitude fa) {
        times = new MyArrayList<>();
        // realTimes aliases times until removeSmallMatch replaces times, so realTimes keeps the
        // full history.
        realTimes = times;
        this.frequencyY = frequencyY;
        addTime(timeIdx, fa);
    }

    public void addTime(long timeIdx, FreqAmplitude fa) {
        addTime(new FrequencyMatch(timeIdx, fa));
    }

    /**
     * Cached after the first call, so matches added later do not change it. Example: frequencyY
     * 100 with matches at 98, 100 and 103 gives (2+0+3)/3 ≈ 1.67.
     */
    public float avgMatchDistance() {
        if (avgMatchDistance >= 0) return avgMatchDistance;
        float sum = 0;
        for (int i = 0; i < times.size(); i++) {
            sum += Math.abs(this.frequencyY - times.get(i).frequency.frequencyY);
        }
        avgMatchDistance = sum / times.size();
        return avgMatchDistance;
    }

    /**
     * Returns true to keep the track open and false to end it; some false paths still add the
     * reading first.
     */
    public boolean checkFreq(long timeIdx, Set<FreqAmplitude> freqAmplitudes) {
        int pos = Integer.MAX_VALUE;
        FreqAmplitude fa = null;
        for (FreqAmplitude amplitude : freqAmplitudes) {
            int a = Math.abs(this.frequencyY - amplitude.frequencyY);
            // Keeps the closest candidate within 5 units; on a tie, the first one met in the set's
            // iteration order wins.
            if (a <= 5 && a < pos) {
                pos = a;
                fa = amplitude;
            }
        }
        if (fa != null) {

            // Rejects a candidate that is more than 5 units from the last accepted reading, so the
            // track cannot drift step by step.
            if (times.size() > 0 && Math.abs(times.last().frequency.frequencyY - fa.frequencyY) > 5) {
                endReason = 8;
                return false;
            }
            // True when amplitude is falling: the second-to-last reading exceeds the last, and the
            // new one is below at least one of them. Example: 9, 7, then 8 gives true.
            boolean lstrf = times.size() < 2 ? false : (times.get(times.size() - 2).frequency.amplitude > times.get(times.size() - 1).frequency.amplitude && (times.get(times.size() - 1).frequency.amplitude > fa.amplitude || times.get(times.size() - 2).frequency.amplitude > fa.amplitude));

            if (lstrf && orderMatchCount == 0 && times.size() == 2 && fa.peakType == 2 && times.last().frequency.peakType == 2 && times.first().frequency.peakType == 2) {
                endReason = 2;
                return false;
            }

            // A second peakType-2 reading in a row ends the track, but it is still recorded first
            // when the track already has two big or ordered matches.
            if (fa.peakType == 2 && prePeakType == 2) {
                if (bigMatchCount >= 2) {

                    addTime(timeIdx, fa);
                    endReason = 3;
                    return false;
                }
                if (orderMatchCount >= 2 && preOrderType == 2 && fa.order == 2) {

                    addTime(timeIdx, fa);
                    endReason = 4;
                    return false;
                }
            }
            // After a falling step, a rise from the last reading ends the track without adding the
            // new one.
            if (times.size() > 0 && preDowning && times.last().frequency.amplitude < fa.amplitude && ((bigMatchCount > 0 && times.last().frequency.peakType == 2) || (bigMatchCount == 0 && orderMatchCount > 0 && times.last().frequency.order == 2))) {
                endReason = 5;
                return false;
            }
            if (times.size() >= 6 && times.last().frequency.amplitude < times.get(times.size() - 2).frequency.amplitude && times.last().frequency.amplitude < fa.amplitude && fa.peakType == 2) {
                endReason = 5;
                return false;
            }
            // Example: peak types 1, 1, 2 followed by a new 1 ends the track with reason 6.
            if (times.size() > 3 && fa.peakType == 1 && times.last().frequency.peakType == 2 && times.get(times.size() - 2).frequency.peakType == 1 && times.get(times.size() - 3).frequency.peakType == 1) {
                endReason = 6;
                return false;
            }
            addTime(timeIdx, fa);
            preDowning = lstrf;


            return true;
        } else {
            // A step with no candidate is tolerated once; a second consecutive miss ends the
            // track. addTime resets the miss counter.
            preDowning = true;
            if (++shortFreqCount >= 2) {
                endReason = 1;
                return (false);
            }
            return true;
        }

    }


    public long howLongTime() {
        // Inclusive span: first at step 10 and last at 14 gives 5.
        return times.last().timeIdx - times.first().timeIdx + 1;
    }

    public long realHowLongTime() {
        return realTimes.last().timeIdx - realTimes.first().timeIdx + 1;
    }

    public FrequencyInfo removeSmallMatch() {
        // Tracks spanning 5 or fewer steps are left unchanged. Otherwise the window starts at the
        // strongest-amplitude match, or at the strongest relative one when that match has order 2
        // and order-1 matches exist.
        if (times.last().timeIdx - times.first().timeIdx + 1 <= 5) return this;

        int maxAmplitudeIdx = this.maxAmplitudeIdx;
        if (times.get(maxAmplitudeIdx).frequency.order == 2 && orderMatchCount > 0)
            maxAmplitudeIdx = this.maxRelativeIdx;
        int currentMin = maxAmplitudeIdx;
        int currentMax = maxAmplitudeIdx;

        // grow the window of consecutive matches around the peak until it spans 5 time steps
        while (currentMin >= 0 || currentMax < times.size()) {
            int current = currentMin - 1;
            FreqAmplitude currentItem = null;
            if (current >= 0 && times.get(currentMin).timeIdx - times.get(current).timeIdx == 1) {
                currentItem = times.get(current).frequency;
            }
            int right = currentMax + 1;
            FreqAmplitude rightItem = null;
            if (right < times.size() && times.get(right).timeIdx - times.get(currentMax).timeIdx == 1) {
                rightItem = times.get(right).frequency;
            }
            // Grows only across consecutive time steps. With both sides available, an order-1
            // neighbour beats an order-2 one, otherwise the higher relative value wins. It stops
            // when neither side can grow.
            if (currentItem == null || rightItem != null) {
                if (currentItem == null && rightItem != null) {
                    currentMax = right;
                } else if (currentItem != null && rightItem != null) {
                    if (currentItem.order == 1 && rightItem.order == 2) currentMin -= 1;
                    else if (currentItem.order == 2 && rightItem.order == 1) currentMax = right;
                    else if (currentItem.relative >= rightItem.relative) currentMin -= 1;
                    else currentMax = right;
                } else break;
            } else currentMin -= 1;
            // Stops once the window covers 5 time steps, for example steps 20 to 24.
            if (times.get(currentMax).timeIdx - times.get(currentMin).timeIdx + 1 >= 5) break;
        }
        MyArrayList<FrequencyMatch> matches = new MyArrayList<>(currentMax - currentMin + 1);
        for (int i = currentMin; i <= currentMax; i++) {
            matches.add(times.get(i));
        }
        this.times = matches;

        return this;
    }

    /**
     * Starts with no matches, so addTime must be called before howLongTime or removeSmallMatch
     * read the first and last entries.
     */
    public FrequencyInfo(int frequencyY) {
        times = new MyArrayList<>();
        realTimes = times;
        this.frequencyY = frequencyY;
    }


    @Override
    public int compareTo(FrequencyInfo another) {
        return this.frequencyY - another.frequencyY;
    }


    public void addTime(FrequencyMatch fm) {
        times.add(fm);
        // Indices left out of range after times is replaced are reset to the new entry.
        if (maxAmplitudeIdx < 0 || maxAmplitudeIdx >= times.size() || fm.frequency.amplitude > times.get(maxAmplitudeIdx).frequency.amplitude)
            maxAmplitudeIdx = times.size() - 1;
        if (maxRelativeIdx < 0 || maxRelativeIdx >= times.size() || fm.frequency.relative > times.get(maxRelativeIdx).frequency.relative)
            maxRelativeIdx = times.size() - 1;
        // peakType 1 counts as a big match and order 1 as an ordered match; both counts feed the
        // end rules in checkFreq.
        if (fm.frequency.peakType == 1) bigMatchCount++;
        if (fm.frequency.order == 1) orderMatchCount++;
        shortFreqCount = 0;
        prePeakType = fm.frequency.peakType;
        preOrderType = fm.frequency.order;
        if (this.frequencyY == fm.frequency.frequencyY)
            preciseFreqCount++;
        return;
    }


}
