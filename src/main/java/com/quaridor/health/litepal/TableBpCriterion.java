/*
 * Stores one user's blood-pressure classification thresholds as a LitePal row. Each private field
 * becomes a table column, and the inherited LitePalSupport methods save and load the row. The low
 * band keeps only end values, the light and medium high bands keep a start and an end for both
 * systolic and diastolic pressure, and the heavy band keeps only start values, so it has no upper
 * bound. The class does no classification itself; callers read the thresholds through the getters
 * and compare readings against them.
 */
package com.quaridor.health.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 血压标准表
 */
public class TableBpCriterion extends LitePalSupport {
    /**
     * LitePal uses a field named id as the primary key and assigns it when the row is first saved.
     */
    private int id;
    /**
     * Links this criterion row to a user account; nothing in this class stops one account from
     * having several rows.
     */
    private String account;//用户名
    /**
     * About Low
     */
    //轻低血压的收缩压结束值
    private int littleLowSystolicEnd;
    //轻低血压的舒张压结束值
    private int littleLowDiastolicEnd;

    /**
     * About High
     * 收缩压，舒张压一起写
     */
    //轻度高血压收缩压的开始值
    private int littleHighSystolicStart;
    //轻度高血压收缩压的结束值
    private int littleHighSystolicEnd;
    //轻度高血压舒张压的开始值
    private int littleHighDiastolicStart;
    //轻度高血压舒张压的结束值
    private int littleHighDiastolicEnd;

    //中度高血压收缩压的开始值
    private int mediumHighSystolicStart;
    //中度高血压收缩压的结束值
    private int mediumHighSystolicEnd;
    //中度高血压舒张压的开始值
    private int mediumHighDiastolicStart;
    //中度高血压舒张压的结束值
    private int mediumHighDiastolicEnd;

    //重度高血压收缩压的开始值
    private int heavyHighSystolicStart;
    //重度高血压舒张压的开始值
    private int heavyHighDiastolicStart;

    /**
     * Reading id before the first save returns 0, because an int field starts at 0.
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

    /**
     * Setting the account to null is not checked here.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Light-high thresholds come as start/end pairs per pressure type, so a reading is compared
     * against systolic and diastolic ranges separately.
     */
    public int getLittleHighSystolicStart() {
        return littleHighSystolicStart;
    }

    public void setLittleHighSystolicStart(int littleHighSystolicStart) {
        this.littleHighSystolicStart = littleHighSystolicStart;
    }

    public int getLittleHighSystolicEnd() {
        return littleHighSystolicEnd;
    }

    public void setLittleHighSystolicEnd(int littleHighSystolicEnd) {
        this.littleHighSystolicEnd = littleHighSystolicEnd;
    }

    public int getLittleHighDiastolicStart() {
        return littleHighDiastolicStart;
    }

    public void setLittleHighDiastolicStart(int littleHighDiastolicStart) {
        this.littleHighDiastolicStart = littleHighDiastolicStart;
    }

    public int getLittleHighDiastolicEnd() {
        return littleHighDiastolicEnd;
    }

    public void setLittleHighDiastolicEnd(int littleHighDiastolicEnd) {
        this.littleHighDiastolicEnd = littleHighDiastolicEnd;
    }

    /**
     * The medium-high pair follows the same start/end pattern as the light-high pair; nothing here
     * checks that ranges do not overlap or that start is at most end.
     */
    public int getMediumHighSystolicStart() {
        return mediumHighSystolicStart;
    }

    public void setMediumHighSystolicStart(int mediumHighSystolicStart) {
        this.mediumHighSystolicStart = mediumHighSystolicStart;
    }

    public int getMediumHighSystolicEnd() {
        return mediumHighSystolicEnd;
    }

    public void setMediumHighSystolicEnd(int mediumHighSystolicEnd) {
        this.mediumHighSystolicEnd = mediumHighSystolicEnd;
    }

    public int getMediumHighDiastolicStart() {
        return mediumHighDiastolicStart;
    }

    public void setMediumHighDiastolicStart(int mediumHighDiastolicStart) {
        this.mediumHighDiastolicStart = mediumHighDiastolicStart;
    }

    public int getMediumHighDiastolicEnd() {
        return mediumHighDiastolicEnd;
    }

    public void setMediumHighDiastolicEnd(int mediumHighDiastolicEnd) {
        this.mediumHighDiastolicEnd = mediumHighDiastolicEnd;
    }

    /**
     * The heavy band has only a start value, so any reading at or above it falls in the open-ended
     * top band.
     */
    public int getHeavyHighSystolicStart() {
        return heavyHighSystolicStart;
    }

    public void setHeavyHighSystolicStart(int heavyHighSystolicStart) {
        this.heavyHighSystolicStart = heavyHighSystolicStart;
    }

    /**
     * As with every int threshold here, this reads 0 until it is set or loaded from a stored row.
     */
    public int getHeavyHighDiastolicStart() {
        return heavyHighDiastolicStart;
    }

    public void setHeavyHighDiastolicStart(int heavyHighDiastolicStart) {
        this.heavyHighDiastolicStart = heavyHighDiastolicStart;
    }

    /**
     * The low band has no start value, only an end value, so it covers everything from the lowest
     * reading up to this end.
     */
    public int getLittleLowSystolicEnd() {
        return littleLowSystolicEnd;
    }

    public void setLittleLowSystolicEnd(int littleLowSystolicEnd) {
        this.littleLowSystolicEnd = littleLowSystolicEnd;
    }

    /**
     * The diastolic low end pairs with the systolic low end above.
     */
    public int getLittleLowDiastolicEnd() {
        return littleLowDiastolicEnd;
    }

    public void setLittleLowDiastolicEnd(int littleLowDiastolicEnd) {
        this.littleLowDiastolicEnd = littleLowDiastolicEnd;
    }
}
