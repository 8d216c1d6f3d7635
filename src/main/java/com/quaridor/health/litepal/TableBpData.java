/*
 * Describes one row of a LitePal table of blood-pressure readings; LitePal maps the fields to
 * columns and saves, finds and deletes rows through the LitePalSupport base. Each reading is
 * stored as three ints, with the account, an optional remark and the measurement time as text.
 */
package com.quaridor.health.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 血压数据表; measureTime is "yyyy-MM-dd HH:mm:ss"
 */
public class TableBpData extends LitePalSupport {
    private int id;
    private String account;
    private int systolicPressure;
    private int diastolicPressure;
    private int heartRate;
    /**
     * The format is fixed-width and zero-padded, so sorting this column as strings puts readings
     * in time order.
     */
    private String measureTime;
    private String remarks;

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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
