/*
 * Stores one user's blood-glucose target ranges as a LitePal row, with each private field mapped
 * to a column and persistence inherited from LitePalSupport. There are eight measuring times:
 * before and after breakfast, lunch and dinner, before sleep, and early morning. Each time has a
 * Begin and End pair of doubles that bounds its range. The class only holds the values; callers
 * compare readings against the pair for the matching time.
 */
package com.quaridor.health.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 血糖标准表
 */
public class TableGluCriterion extends LitePalSupport {
    /**
     * LitePal uses a field named id as the primary key and fills it in when the row is saved.
     */
    private int id;
    /**
     * Links the row to a user account, in the same way as the blood-pressure criterion table.
     */
    private String account;
    //早前
    private double breakfastBeforeBegin;
    /**
     * End is the upper bound for the before-breakfast range opened by breakfastBeforeBegin;
     * nothing here checks that Begin is at most End.
     */
    private double breakfastBeforeEnd;
    //早后
    private double breakfastAfterBegin;
    /**
     * Before and after each meal are kept as separate ranges, so the after-meal bounds can differ
     * from the before-meal ones.
     */
    private double breakfastAfterEnd;
    //午前
    private double lunchBeforeBegin;
    private double lunchBeforeEnd;
    //午后
    private double lunchAfterBegin;
    private double lunchAfterEnd;
    //晚前
    private double dinnerBeforeBegin;
    private double dinnerBeforeEnd;
    //晚后
    private double dinnerAfterBegin;
    private double dinnerAfterEnd;
    //睡前
    private double sleepBeforeBegin;
    private double sleepBeforeEnd;
    //凌晨
    private double midNightBegin;
    private double midNightEnd;

    /**
     * Returns 0 until the row has been saved or loaded, because int fields start at 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Every glucose bound is a double so that fractional values such as 4.4 can be kept; an unset
     * bound reads as 0.0.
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

    /**
     * The dinner pairs follow the same Begin/End layout as the breakfast and lunch pairs.
     */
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

    /**
     * Before-sleep is a single range with no before/after split.
     */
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

    /**
     * Midnight is the eighth and last measuring period, again a Begin/End pair.
     */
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
     * With this setter, all sixteen bounds have setters, so a caller can fill every range before
     * calling the inherited save.
     */
    public void setMidNightEnd(double midNightEnd) {
        this.midNightEnd = midNightEnd;
    }
}
