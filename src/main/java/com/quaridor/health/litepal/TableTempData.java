/*
 * A LitePal-mapped row for one body temperature reading of an account. It is laid out like the
 * glucose row but has no checkTime column. LitePalSupport supplies saving and querying, and the
 * setters store any value unchecked.
 */
package com.quaridor.health.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 体温数据表; measureTime is "yyyy-MM-dd HH:mm:ss"
 */
public class TableTempData extends LitePalSupport {
    /**
     * LitePal treats a field named id as the table's key and fills it in when the row is saved.
     */
    private int id;
    private String account;
    private double value;
    private String measureTime;
    private String remarks;
    private int inputWay;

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

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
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

    public int getInputWay() {
        return inputWay;
    }

    public void setInputWay(int inputWay) {
        this.inputWay = inputWay;
    }
}
