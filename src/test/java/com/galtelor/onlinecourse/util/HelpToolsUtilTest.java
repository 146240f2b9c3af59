package com.galtelor.onlinecourse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/** The phone-number check of sign-in, and the date forms the plan, booking and calendar screens send and show. */
public class HelpToolsUtilTest {

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTime();
    }

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(HelpToolsUtil.isMobileNum("13812345678"));
        assertTrue(HelpToolsUtil.isMobileNum("19900000000"));
        assertFalse("second digit 2", HelpToolsUtil.isMobileNum("12812345678"));
        assertFalse("ten digits", HelpToolsUtil.isMobileNum("1381234567"));
        assertFalse("twelve digits", HelpToolsUtil.isMobileNum("138123456789"));
        assertFalse("letters", HelpToolsUtil.isMobileNum("1381234567a"));
        assertFalse("spaces", HelpToolsUtil.isMobileNum("138 1234 5678"));
        assertFalse(HelpToolsUtil.isMobileNum(""));
        assertFalse(HelpToolsUtil.isMobileNum(null));
    }

    @Test
    public void datesInTheFormsTheScreensUse() {
        Date d = date(2024, 3, 5, 14, 8, 9);
        assertEquals("2024-03-05 14:08:09", HelpToolsUtil.getTimeyyyyMMddHHmmss(d));
        assertEquals("2024-03-05 14:08", HelpToolsUtil.getTimeyyyyMMddHHmm(d));
        assertEquals("2024-03-05", HelpToolsUtil.getTimeyyyyMMdd(d));
        assertEquals("2024年03月05日", HelpToolsUtil.getTimeyyyyMMdd2(d));
        assertEquals("2024.03.05", HelpToolsUtil.getTimeyyyyMMddian(d));
        assertEquals("2024年03月", HelpToolsUtil.getTimeyyyyMM(d));
        assertEquals("2024-03", HelpToolsUtil.getTimeyyyy_MM(d));
        assertEquals("2024.03", HelpToolsUtil.getTimeyyyyMMPoint(d));
        assertEquals("14:08", HelpToolsUtil.getTimeHHmm(d));
        assertEquals("2024-03-05 14:08", HelpToolsUtil.getDateToString(d.getTime()));
    }

    @Test
    public void birthdayAndStampReadTheServerDateForm() throws Exception {
        assertEquals("03月05日", HelpToolsUtil.getTimeMMdd("1995-03-05"));
        // the study-plan range check compares these stamps: day starts, in order
        long begin = HelpToolsUtil.dateToStamp(HelpToolsUtil.getTimeyyyyMMdd(date(2024, 3, 5, 14, 8, 9)));
        assertEquals(date(2024, 3, 5, 0, 0, 0).getTime(), begin);
        assertTrue(HelpToolsUtil.dateToStamp("2024-3-6") > begin);
    }

    @Test
    public void openingHoursMayRunPastMidnight() {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertTrue(HelpToolsUtil.isCurrentInTimeScope(0, 0, 23, 59));
        // the next two hours only: now is outside, also when that window runs past midnight
        assertFalse(HelpToolsUtil.isCurrentInTimeScope((h + 1) % 24, 0, (h + 2) % 24, 59));
        // from the next hour round to the end of this one: ends before it begins, so it wraps and holds now
        assertTrue(HelpToolsUtil.isCurrentInTimeScope((h + 1) % 24, 0, h, 59));
    }

    @Test
    public void validityEndsTheGivenNumberOfDaysAhead() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 30);
        String expected = String.format("%d年%02d月%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, HelpToolsUtil.getDetailDateAfterNow(30));
    }
}
