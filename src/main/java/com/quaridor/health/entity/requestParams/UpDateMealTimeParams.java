/*
 * Carries a record id and the begin and end times of eight daily windows (before and after
 * breakfast, lunch and dinner, before sleep, and midnight) as plain strings for a meal-time update
 * request. The all-arguments constructor or the setters fill the values, and the getters return
 * them unchanged. Nothing here parses the times, checks their format or checks that a begin comes
 * before its end, so the time format is whatever sender and receiver agree on.
 */
package com.quaridor.health.entity.requestParams;

/**
 * Description： 更新餐次时间参数
 */
public class UpDateMealTimeParams {

    /**
     * Identifies the record to update; it is stored as given, and a null is kept.
     */
    private String id;
    /**
     * Begin and end fields pair up by prefix, so breakfastBeforeBegin goes with
     * breakfastBeforeEnd. Each pair stands alone, and no ordering or overlap between windows is
     * enforced.
     */
    private String breakfastBeforeBegin;
    private String breakfastBeforeEnd;
    private String breakfastAfterBegin;
    private String breakfastAfterEnd;
    private String lunchBeforeBegin;
    private String lunchBeforeEnd;
    private String lunchAfterBegin;
    private String lunchAfterEnd;
    private String dinnerBeforeBegin;
    private String dinnerBeforeEnd;
    private String dinnerAfterBegin;
    private String dinnerAfterEnd;
    /**
     * The sleep pair is declared before the midnight pair, but the constructor takes them the
     * other way round.
     */
    private String sleepBeforeBegin;
    private String sleepBeforeEnd;
    private String midNightBegin;
    private String midNightEnd;

    /**
     * Arguments are positional, and the last four run midNightBegin, midNightEnd,
     * sleepBeforeBegin, sleepBeforeEnd, unlike the field order. A caller who passes sleep times
     * before midnight times stores each pair in the other's fields. The compiler cannot catch the
     * swap because every argument is a String. Inside the body each argument is assigned by name
     * to its own field.
     */
    public UpDateMealTimeParams(String id, String breakfastBeforeBegin, String breakfastBeforeEnd, String breakfastAfterBegin, String breakfastAfterEnd, String lunchBeforeBegin, String lunchBeforeEnd, String lunchAfterBegin, String lunchAfterEnd, String dinnerBeforeBegin, String dinnerBeforeEnd, String dinnerAfterBegin, String dinnerAfterEnd, String midNightBegin, String midNightEnd, String sleepBeforeBegin, String sleepBeforeEnd) {
        this.id = id;
        this.breakfastBeforeBegin = breakfastBeforeBegin;
        this.breakfastBeforeEnd = breakfastBeforeEnd;
        this.breakfastAfterBegin = breakfastAfterBegin;
        this.breakfastAfterEnd = breakfastAfterEnd;
        this.lunchBeforeBegin = lunchBeforeBegin;
        this.lunchBeforeEnd = lunchBeforeEnd;
        this.lunchAfterBegin = lunchAfterBegin;
        this.lunchAfterEnd = lunchAfterEnd;
        this.dinnerBeforeBegin = dinnerBeforeBegin;
        this.dinnerBeforeEnd = dinnerBeforeEnd;
        this.dinnerAfterBegin = dinnerAfterBegin;
        this.dinnerAfterEnd = dinnerAfterEnd;
        // Sleep fields are assigned before midnight fields even though their arguments come later;
        // the assignments are independent, so their order has no effect.
        this.sleepBeforeBegin = sleepBeforeBegin;
        this.sleepBeforeEnd = sleepBeforeEnd;
        this.midNightBegin = midNightBegin;
        this.midNightEnd = midNightEnd;
    }

    /**
     * The accessors below are plain get/set pairs with no copying or checks, so a setter can
     * change one end of a window and leave the other.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBreakfastBeforeBegin() {
        return breakfastBeforeBegin;
    }

    public void setBreakfastBeforeBegin(String breakfastBeforeBegin) {
        this.breakfastBeforeBegin = breakfastBeforeBegin;
    }

    public String getBreakfastBeforeEnd() {
        return breakfastBeforeEnd;
    }

    public void setBreakfastBeforeEnd(String breakfastBeforeEnd) {
        this.breakfastBeforeEnd = breakfastBeforeEnd;
    }

    public String getBreakfastAfterBegin() {
        return breakfastAfterBegin;
    }

    public void setBreakfastAfterBegin(String breakfastAfterBegin) {
        this.breakfastAfterBegin = breakfastAfterBegin;
    }

    public String getBreakfastAfterEnd() {
        return breakfastAfterEnd;
    }

    public void setBreakfastAfterEnd(String breakfastAfterEnd) {
        this.breakfastAfterEnd = breakfastAfterEnd;
    }

    public String getLunchBeforeBegin() {
        return lunchBeforeBegin;
    }

    public void setLunchBeforeBegin(String lunchBeforeBegin) {
        this.lunchBeforeBegin = lunchBeforeBegin;
    }

    public String getLunchBeforeEnd() {
        return lunchBeforeEnd;
    }

    public void setLunchBeforeEnd(String lunchBeforeEnd) {
        this.lunchBeforeEnd = lunchBeforeEnd;
    }

    public String getLunchAfterBegin() {
        return lunchAfterBegin;
    }

    public void setLunchAfterBegin(String lunchAfterBegin) {
        this.lunchAfterBegin = lunchAfterBegin;
    }

    public String getLunchAfterEnd() {
        return lunchAfterEnd;
    }

    public void setLunchAfterEnd(String lunchAfterEnd) {
        this.lunchAfterEnd = lunchAfterEnd;
    }

    public String getDinnerBeforeBegin() {
        return dinnerBeforeBegin;
    }

    public void setDinnerBeforeBegin(String dinnerBeforeBegin) {
        this.dinnerBeforeBegin = dinnerBeforeBegin;
    }

    public String getDinnerBeforeEnd() {
        return dinnerBeforeEnd;
    }

    public void setDinnerBeforeEnd(String dinnerBeforeEnd) {
        this.dinnerBeforeEnd = dinnerBeforeEnd;
    }

    public String getDinnerAfterBegin() {
        return dinnerAfterBegin;
    }

    public void setDinnerAfterBegin(String dinnerAfterBegin) {
        this.dinnerAfterBegin = dinnerAfterBegin;
    }

    public String getDinnerAfterEnd() {
        return dinnerAfterEnd;
    }

    public void setDinnerAfterEnd(String dinnerAfterEnd) {
        this.dinnerAfterEnd = dinnerAfterEnd;
    }

    public String getSleepBeforeBegin() {
        return sleepBeforeBegin;
    }

    public void setSleepBeforeBegin(String sleepBeforeBegin) {
        this.sleepBeforeBegin = sleepBeforeBegin;
    }

    public String getSleepBeforeEnd() {
        return sleepBeforeEnd;
    }

    public void setSleepBeforeEnd(String sleepBeforeEnd) {
        this.sleepBeforeEnd = sleepBeforeEnd;
    }

    /**
     * The midnight pair can be set apart from the sleep pair that the constructor lists after it.
     */
    public String getMidNightBegin() {
        return midNightBegin;
    }

    public void setMidNightBegin(String midNightBegin) {
        this.midNightBegin = midNightBegin;
    }

    public String getMidNightEnd() {
        return midNightEnd;
    }

    public void setMidNightEnd(String midNightEnd) {
        this.midNightEnd = midNightEnd;
    }

}
