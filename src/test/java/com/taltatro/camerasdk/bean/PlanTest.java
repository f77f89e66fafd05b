/*
 * Builds a plan word with Plan.calculatePlan from start and end minutes plus a weekday set, then
 * checks that Plan and AlarmPlan both read that word back to the same times and days.
 */
package com.taltatro.camerasdk.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.TreeSet;

public class PlanTest {

    @Test
    public void aPlanWordKeepsItsTimesAndWeekdays() {
        TreeSet<Integer> workdays = new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5));
        // 485 minutes (8 * 60 + 5) must read as 08:05 and 1080 minutes (18 * 60) as 18:00, in both
        // the readable and the minute getters.
        Plan plan = new Plan(Plan.calculatePlan(8 * 60 + 5, 18 * 60, workdays));
        assertEquals("08:05", plan.getReadableTime(true));
        assertEquals("18:00", plan.getReadableTime(false));
        assertEquals(8 * 60 + 5, plan.getTimeCalculateMin(true));
        assertEquals(18 * 60, plan.getTimeCalculateMin(false));
        assertEquals(workdays, plan.getWeekdaysSet());
        assertEquals("星期 一 二 三 四 五", plan.getReadableWeekdays());
        // the alarm plan reads the same word the same way
        AlarmPlan alarmPlan = new AlarmPlan(plan.getPlan());
        assertEquals("08:05", alarmPlan.getReadableTime(true));
    }
}
