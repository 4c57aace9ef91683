package lunar;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * A day of the Chinese lunar calendar (by ICU's ChineseCalendar).
 */
public class LunarDate {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private final int month;
    private final int day;
    private final boolean leapMonth;

    public LunarDate(Date date) {
        ChineseCalendar calendar = new ChineseCalendar(date == null ? new Date() : date);
        month = calendar.get(ChineseCalendar.MONTH);
        day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        leapMonth = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    /** The day as a calendar shows it: the month's name ("正月", "闰四月") on its first day, else the day ("初二", "十五", "廿一"). */
    public String getLunarText() {
        if (day == 1) {
            return (leapMonth ? "闰" : "") + MONTHS[month] + "月";
        }
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + DIGITS[day % 10];
    }
}
