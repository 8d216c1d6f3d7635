/*
 * Holds one blood-pressure reading as a chart point: two pressures, heart rate, date, time and a
 * warning code, all plain settable fields. clone builds its copy by hand rather than through
 * Object.clone, so the class needs no Cloneable and the copy is a separate object whose fields can
 * change without touching the original.
 */
package com.quaridor.health.entity;

public class BpChartLineDataEntity {

    private int heartRate;
    private int systolicPressure;
    private int diastolicPressure;
    private String measureDate;
    private String measureTime;
    private int warningStatus;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
    }

    /**
     * Copies field by field through the setters; the two strings are shared, which is harmless
     * because String can't change, and a field added to the class must be added here too or the
     * copy keeps its default.
     */
    @Override
    public BpChartLineDataEntity clone() {
        BpChartLineDataEntity entity = new BpChartLineDataEntity();
        entity.setHeartRate(heartRate);
        entity.setSystolicPressure(systolicPressure);
        entity.setDiastolicPressure(diastolicPressure);
        entity.setMeasureDate(measureDate);
        entity.setMeasureTime(measureTime);
        entity.setWarningStatus(warningStatus);
        return entity;
    }
}
