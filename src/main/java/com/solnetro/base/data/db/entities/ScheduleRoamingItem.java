/*
 * A point in time stored both as epoch milliseconds and as year, month, day, hour and minute
 * fields, plus an id and a uri. Each of the two value constructors derives one form from the other
 * through Calendar in the default time zone. Setters change single fields without recomputing the
 * other form. Equality and hashing use only id.
 */
package com.solnetro.base.data.db.entities;

import java.util.Calendar;
import java.util.Objects;

public class ScheduleRoamingItem {

    /**
     * Splits the instant into local fields. Month is zero-based, so 15 March gives month 2.
     * Seconds are left out of the fields but kept in millisecond.
     */
    public ScheduleRoamingItem(long inMilliSecond) {
        this.millisecond = inMilliSecond;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(inMilliSecond);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);

    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the same value as getMillisecond.
     */
    public long getInMilliSecond() {
        return this.millisecond;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public String getUri() {
        return uri;
    }

    public int getYear() {
        return year;
    }

    /**
     * Setters like this one leave millisecond unchanged, and setMillisecond leaves the date fields
     * unchanged, so callers must keep both forms in step.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public ScheduleRoamingItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleRoamingItem that = (ScheduleRoamingItem) o;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public ScheduleRoamingItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        // Calendar.getInstance starts at the current moment, so seconds and milliseconds are
        // zeroed below to make the result depend only on the given fields. The default Calendar is
        // lenient, so month 12 rolls into January of the next year.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        this.millisecond = cal.getTimeInMillis();


    }


    private Long id;

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String uri;
    private long millisecond;
}
