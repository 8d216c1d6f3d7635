/*
 * Local database record, managed through LitePal's LitePalSupport base class, holding one
 * account's daily time windows as strings: a begin and end value before and after each of
 * breakfast, lunch and dinner, plus before sleep and midnight. The class only stores and returns
 * values through its getters and setters. It checks no time format, ordering or pairing, so
 * callers must fill each begin and end pair consistently.
 */
package com.quaridor.health.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal maps each private field below to a column and the class inherits save, update and delete
 * from LitePalSupport, so renaming or retyping a field changes the stored table.
 */
public class TableMealTime extends LitePalSupport {
    /**
     * LitePal treats a field named id as the table's primary key and assigns it when a new row is
     * saved.
     */
    private int id;
    /**
     * Account these windows belong to; nothing here keeps it unique, so one account can end up
     * with several rows unless callers look up by account before saving.
     */
    private String account;
    /**
     * Each window is a Begin and End string pair; neither is parsed as a time, so comparing them
     * depends on the format callers write, and either side stays null until set.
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
     * Sleep has only a before window, with no after pair like the three meals.
     */
    private String sleepBeforeBegin;
    private String sleepBeforeEnd;
    /**
     * The midnight window stands alone, without a before or after qualifier.
     */
    private String midNightBegin;
    private String midNightEnd;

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
