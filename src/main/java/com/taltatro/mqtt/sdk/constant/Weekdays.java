package com.taltatro.mqtt.sdk.constant;

/**
 * Days of a timed automation condition; day is what ConditionTimeActionBuilder.setWeekdays joins
 * with commas (Monday = 1 ... Sunday = 7).
 */
public enum Weekdays {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7);

    public final int day;

    Weekdays(int day) {
        this.day = day;
    }
}
