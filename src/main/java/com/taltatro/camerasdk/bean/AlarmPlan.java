/*
 * Packs a weekly time window into one int and unpacks it again. The static calculatePlan builds a
 * 32-digit binary string (a zero digit, seven weekday digits, then two 12-digit minute counts) and
 * parses it as base 2. An instance holds such an int, and each getter decodes it through
 * parserPlan, which re-pads it to 32 digits so fixed substring offsets can be read.
 */
package com.taltatro.camerasdk.bean;


import java.util.Iterator;
import java.util.TreeSet;


public class AlarmPlan {
    /**
     * Packed value: in its 32-digit form, digit 0 is zero, digits 1..7 are weekdays, and digits
     * 8..19 and 20..31 are the two minute fields.
     */
    private int plan;

    public AlarmPlan(int plan) {
        this.plan = plan;
    }

    /**
     * 计划转换
     * @param timeStart 开始时间
     * @param timeEnd 结束时间
     * @param set 星期
     * @return 结果
     */
    public static int calculatePlan(int timeStart, int timeEnd, TreeSet<Integer> set) {
        String weekdayStr = "0000000";
        Iterator<Integer> iterator = set.iterator();

        while(iterator.hasNext()) {
            int weekday = (Integer)iterator.next();
            // Weekday 6 lands in the leftmost digit and weekday 0 in the rightmost, so {0, 6}
            // gives "1000001"; a weekday outside 0..6 makes substring throw.
            int where = 6 - weekday;
            weekdayStr = weekdayStr.substring(0, where) + "1" + weekdayStr.substring(where + 1);
        }

        String timeStartStr = getTimeString(timeStart);
        String timeEndStr = getTimeString(timeEnd);

        StringBuilder builder = new StringBuilder();
        // The leading zero keeps the 32-digit string inside the positive int range, so parsing
        // with radix 2 does not throw; end minutes then fill digits 8..19 and start minutes
        // 20..31.
        builder.append("0");
        builder.append(weekdayStr);
        builder.append(timeEndStr);
        builder.append(timeStartStr);
        return Integer.valueOf(builder.toString(), 2);
    }

    /**
     * 字符拼接
     * @param time 时间
     * @return 结果
     */
    private static String getTimeString(int time) {
        StringBuilder result;
        if (time == 0) {
            result = new StringBuilder("000000000000");
        } else {
            result = new StringBuilder(Integer.toBinaryString(time));
        }

        // Left-pads to 12 digits; for example, 570 is "1000111010" and gains two zeros, and any
        // minute of the day up to 1439 fits.
        int len = result.length();
        int i;
        if (len < 12) {
            for(i = 0; i < 12 - len; ++i) {
                result.insert(0, "0");
            }
        }

        return result.toString();
    }

    /**
     * 计划解析
     * @param plan 计划
     * @return 结果
     */
    private String parserPlan(int plan) {
        // Math.abs stops toBinaryString from returning the 32-digit two's-complement form of a
        // negative value; results of calculatePlan are never negative.
        StringBuilder stringBuilder = new StringBuilder(Integer.toBinaryString(Math.abs(plan)));

        int len = stringBuilder.length();
        int i;
        if (len < 32) {
            for(i = 0; i < 32 - len; ++i) {
                stringBuilder.insert(0, "0");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 解析时间
     * @param plan 计划
     * @param isEnd 结束
     * @return 结果
     */
    private int[] parserPlanTime(int plan, boolean isEnd) {
        String planBinaryStr = this.parserPlan(plan);
        // When isEnd is true it reads digits 20..31, otherwise digits 8..19; a field of 570 splits
        // into hour 9 and minute 30.
        int timeBinarySum = Integer.valueOf(isEnd ? planBinaryStr.substring(20, 32) : planBinaryStr.substring(8, 20), 2);
        int hour = timeBinarySum / 60;
        int minute = timeBinarySum - hour * 60;
        return new int[]{hour, minute};
    }

    private TreeSet<Integer> parserPlanWeekdays(int plan) {
        String planBinaryStr = this.parserPlan(plan);
        // Reversing the seven weekday digits puts weekday i at index i, undoing the 6 - weekday
        // placement, so "0000011" yields {0, 1}.
        StringBuilder stringBuilder = new StringBuilder(planBinaryStr.substring(1, 8));
        TreeSet<Integer> days = new TreeSet<>();

        stringBuilder.reverse();
        for (int i = 0; i < stringBuilder.length(); ++i) {
            if (stringBuilder.charAt(i) == '1') {
                days.add(i);
            }
        }

        return days;
    }

    public String getReadableTime(boolean isEnd) {

        // Each part is zero-padded to two digits, so 9 and 5 become "09:05".
        int[] hourMinute = this.parserPlanTime(this.plan, isEnd);
        String hourStr = String.valueOf(hourMinute[0]);
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }

        String minuteStr = String.valueOf(hourMinute[1]);
        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }

        return hourStr + ":" + minuteStr;
    }

    public String getReadableWeekdays() {
        TreeSet<Integer> weekdays = this.parserPlanWeekdays(this.plan);
        // Days are appended in fixed order from 0 (日) to 6 (六); an empty set returns just 星期.
        StringBuilder stringBuilder = new StringBuilder("星期");
        if (weekdays.contains(0)) {
            stringBuilder.append(" 日");
        }

        if (weekdays.contains(1)) {
            stringBuilder.append(" 一");
        }

        if (weekdays.contains(2)) {
            stringBuilder.append(" 二");
        }

        if (weekdays.contains(3)) {
            stringBuilder.append(" 三");
        }

        if (weekdays.contains(4)) {
            stringBuilder.append(" 四");
        }

        if (weekdays.contains(5)) {
            stringBuilder.append(" 五");
        }

        if (weekdays.contains(6)) {
            stringBuilder.append(" 六");
        }

        return stringBuilder.toString();
    }

    /**
     * 时间计算
     * @param isEnd 结束
     * @return 时间
     */
    public int getTimeCalculateMin(boolean isEnd) {
        int[] hourMinute = this.parserPlanTime(this.plan, isEnd);
        // Rebuilds the raw 12-bit field value from the hour and minute.
        return hourMinute[0] * 60 + hourMinute[1];
    }

    public TreeSet<Integer> getWeekdaysSet() {
        // Builds a new set on every call, so changing it leaves plan untouched.
        return this.parserPlanWeekdays(this.plan);
    }

    public int getPlan() {
        return this.plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }
}
