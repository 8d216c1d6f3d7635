/*
 * Holds a record id and sixteen double bounds, a begin and an end for each of eight windows
 * (before and after breakfast, lunch and dinner, before sleep, and midnight), as blood-glucose
 * criteria for an update request. The constructor sets every field at once, and the accessors read
 * or replace single values with no checks. Because the bounds are primitive doubles, none can be
 * absent: a value the sender omits can only arrive as some number, such as 0.0. Nothing enforces
 * that a begin is no greater than its end.
 */
package com.quaridor.health.entity.requestParams;

/**
 * Description：更新血糖标准
 */
public class UpdateBldGlucoseCriterionParams {

    /**
     * The only reference-typed field, so the only one that can be null.
     */
    private String id;
    /**
     * Bounds pair by prefix: each ...Begin is read with the ...End of the same window. This class
     * fixes no unit.
     */
    private double breakfastBeforeBegin;
    private double breakfastBeforeEnd;
    private double breakfastAfterBegin;
    private double breakfastAfterEnd;
    private double lunchBeforeBegin;
    private double lunchBeforeEnd;
    private double lunchAfterBegin;
    private double lunchAfterEnd;
    private double dinnerBeforeBegin;
    private double dinnerBeforeEnd;
    private double dinnerAfterBegin;
    private double dinnerAfterEnd;
    /**
     * Unlike the meal-time parameters, the sleep bounds come before the midnight bounds both here
     * and in the constructor.
     */
    private double sleepBeforeBegin;
    private double sleepBeforeEnd;
    private double midNightBegin;
    private double midNightEnd;

    /**
     * All sixteen bounds are positional doubles, so swapping two arguments still compiles. The
     * order is breakfast before and after, lunch before and after, dinner before and after, sleep,
     * then midnight, with begin before end in each window. For example, passing 4.4 and then 7.0
     * as the first two bounds sets breakfastBeforeBegin to 4.4 and breakfastBeforeEnd to 7.0.
     */
    public UpdateBldGlucoseCriterionParams(
            String id,
            double breakfastBeforeBegin,
            double breakfastBeforeEnd,
            double breakfastAfterBegin,
            double breakfastAfterEnd,
            double lunchBeforeBegin,
            double lunchBeforeEnd,
            double lunchAfterBegin,
            double lunchAfterEnd,
            double dinnerBeforeBegin,
            double dinnerBeforeEnd,
            double dinnerAfterBegin,
            double dinnerAfterEnd,
            double sleepBeforeBegin,
            double sleepBeforeEnd,
            double midNightBegin,
            double midNightEnd){
        // The id is stored as given, and a null is kept.
        this.id=id;
        this.breakfastBeforeBegin=breakfastBeforeBegin;
        this.breakfastBeforeEnd=breakfastBeforeEnd;
        this.breakfastAfterBegin=breakfastAfterBegin;
        this.breakfastAfterEnd= breakfastAfterEnd;
        this.lunchBeforeBegin=lunchBeforeBegin;
        this.lunchBeforeEnd= lunchBeforeEnd;
        this.lunchAfterBegin=lunchAfterBegin;
        this.lunchAfterEnd= lunchAfterEnd;
        this.dinnerBeforeBegin= dinnerBeforeBegin;
        this.dinnerBeforeEnd= dinnerBeforeEnd;
        this.dinnerAfterBegin= dinnerAfterBegin;
        this.dinnerAfterEnd=dinnerAfterEnd;
        this.sleepBeforeBegin=sleepBeforeBegin;
        this.sleepBeforeEnd= sleepBeforeEnd;
        this.midNightBegin=midNightBegin;
        this.midNightEnd=midNightEnd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each getter and setter below works on a single bound. A setter accepts a Begin larger than
     * its End.
     */
    public double getBreakfastBeforeBegin() {
        return breakfastBeforeBegin;
    }

    public void setBreakfastBeforeBegin(double breakfastBeforeBegin) {
        this.breakfastBeforeBegin = breakfastBeforeBegin;
    }

    public double getBreakfastBeforeEnd() {
        return breakfastBeforeEnd;
    }

    public void setBreakfastBeforeEnd(double breakfastBeforeEnd) {
        this.breakfastBeforeEnd = breakfastBeforeEnd;
    }

    public double getBreakfastAfterBegin() {
        return breakfastAfterBegin;
    }

    public void setBreakfastAfterBegin(double breakfastAfterBegin) {
        this.breakfastAfterBegin = breakfastAfterBegin;
    }

    public double getBreakfastAfterEnd() {
        return breakfastAfterEnd;
    }

    public void setBreakfastAfterEnd(double breakfastAfterEnd) {
        this.breakfastAfterEnd = breakfastAfterEnd;
    }

    public double getLunchBeforeBegin() {
        return lunchBeforeBegin;
    }

    public void setLunchBeforeBegin(double lunchBeforeBegin) {
        this.lunchBeforeBegin = lunchBeforeBegin;
    }

    public double getLunchBeforeEnd() {
        return lunchBeforeEnd;
    }

    public void setLunchBeforeEnd(double lunchBeforeEnd) {
        this.lunchBeforeEnd = lunchBeforeEnd;
    }

    public double getLunchAfterBegin() {
        return lunchAfterBegin;
    }

    public void setLunchAfterBegin(double lunchAfterBegin) {
        this.lunchAfterBegin = lunchAfterBegin;
    }

    public double getLunchAfterEnd() {
        return lunchAfterEnd;
    }

    public void setLunchAfterEnd(double lunchAfterEnd) {
        this.lunchAfterEnd = lunchAfterEnd;
    }

    public double getDinnerBeforeBegin() {
        return dinnerBeforeBegin;
    }

    public void setDinnerBeforeBegin(double dinnerBeforeBegin) {
        this.dinnerBeforeBegin = dinnerBeforeBegin;
    }

    public double getDinnerBeforeEnd() {
        return dinnerBeforeEnd;
    }

    public void setDinnerBeforeEnd(double dinnerBeforeEnd) {
        this.dinnerBeforeEnd = dinnerBeforeEnd;
    }

    public double getDinnerAfterBegin() {
        return dinnerAfterBegin;
    }

    public void setDinnerAfterBegin(double dinnerAfterBegin) {
        this.dinnerAfterBegin = dinnerAfterBegin;
    }

    public double getDinnerAfterEnd() {
        return dinnerAfterEnd;
    }

    public void setDinnerAfterEnd(double dinnerAfterEnd) {
        this.dinnerAfterEnd = dinnerAfterEnd;
    }

    public double getSleepBeforeBegin() {
        return sleepBeforeBegin;
    }

    public void setSleepBeforeBegin(double sleepBeforeBegin) {
        this.sleepBeforeBegin = sleepBeforeBegin;
    }

    public double getSleepBeforeEnd() {
        return sleepBeforeEnd;
    }

    public void setSleepBeforeEnd(double sleepBeforeEnd) {
        this.sleepBeforeEnd = sleepBeforeEnd;
    }

    public double getMidNightBegin() {
        return midNightBegin;
    }

    public void setMidNightBegin(double midNightBegin) {
        this.midNightBegin = midNightBegin;
    }

    public double getMidNightEnd() {
        return midNightEnd;
    }

    /**
     * Like the other setters, it accepts any double, including NaN and the infinities.
     */
    public void setMidNightEnd(double midNightEnd) {
        this.midNightEnd = midNightEnd;
    }
}
