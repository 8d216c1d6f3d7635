/*
 * Holds integer limits for several bands, each split into systolic and diastolic figures, plus a
 * string id. It is a getter and setter bean with no logic, so whatever decides which band a
 * reading falls in lives in calling code.
 */
package com.quaridor.health.entity;

public class BpCriterionEntity {
    /**
     * The id is a string while every limit is an int, so a fractional threshold cannot be stored
     * here.
     */
    private String id;

    /**
     * The little-high and medium-high bands each carry a Start and an End for both systolic and
     * diastolic, four ints per band; nothing checks that one band's End sits below the next band's
     * Start, so overlapping or gapped bands are kept as given.
     */
    private int littleHighSystolicStart;

    private int littleHighSystolicEnd;

    private int littleHighDiastolicStart;

    private int littleHighDiastolicEnd;

    private int mediumHighSystolicStart;

    private int mediumHighSystolicEnd;

    private int mediumHighDiastolicStart;

    private int mediumHighDiastolicEnd;

    /**
     * The heavy-high band has only Start values and no End field, so no upper limit for it is
     * stored here.
     */
    private int heavyHighSystolicStart;

    private int heavyHighDiastolicStart;

    /**
     * The little-low band has only End values and no Start field, so its lower side is left open.
     */
    private int littleLowSystolicEnd;

    private int littleLowDiastolicEnd;

    /**
     * Unset limits read as 0, so a bean that was never filled in reports every band boundary at 0
     * rather than failing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getHeavyHighSystolicStart() {
        return heavyHighSystolicStart;
    }

    public void setHeavyHighSystolicStart(int heavyHighSystolicStart) {
        this.heavyHighSystolicStart = heavyHighSystolicStart;
    }

    public int getHeavyHighDiastolicStart() {
        return heavyHighDiastolicStart;
    }

    public void setHeavyHighDiastolicStart(int heavyHighDiastolicStart) {
        this.heavyHighDiastolicStart = heavyHighDiastolicStart;
    }

    public int getLittleLowSystolicEnd() {
        return littleLowSystolicEnd;
    }

    public void setLittleLowSystolicEnd(int littleLowSystolicEnd) {
        this.littleLowSystolicEnd = littleLowSystolicEnd;
    }

    public int getLittleLowDiastolicEnd() {
        return littleLowDiastolicEnd;
    }

    public void setLittleLowDiastolicEnd(int littleLowDiastolicEnd) {
        this.littleLowDiastolicEnd = littleLowDiastolicEnd;
    }
}
