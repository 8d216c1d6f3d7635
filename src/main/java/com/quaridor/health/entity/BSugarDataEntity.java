/*
 * Carries one day's glucose readings as a date plus a list of rows for a multi-item list adapter,
 * with each row reporting its own item type. The list stays null until setTodayRecords is called,
 * so readers must allow for that.
 */
package com.quaridor.health.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The blood-glucose readings of one day.
 */
public class BSugarDataEntity {
    private int type;
    private String measureDate;
    private List<TodayRecordsBean> todayRecords;

    public BSugarDataEntity(int type) {
        this.type = type;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public List<TodayRecordsBean> getTodayRecords() {
        return todayRecords;
    }

    public void setTodayRecords(List<TodayRecordsBean> todayRecords) {
        this.todayRecords = todayRecords;
    }

    /**
     * A row of the list: type 1 is a date heading, 0 a reading.
     */
    public static class TodayRecordsBean implements MultiItemEntity {
        /**
         * Read by the adapter through getItemType; setType can switch a row between heading and
         * reading after it is built.
         */
        private int type;
        /**
         * A row made with new TodayRecordsBean(1) and nothing else reports item type 1, value 0.0,
         * checktime 0 and null date and time, since the fields keep their defaults.
         */
        private double value;
        private int checktime;
        private String measureDate;
        private String measureTime;
        private int warningStatus;

        public TodayRecordsBean(int type) {
            this.type = type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the stored type unchanged, so the layout the adapter picks follows whatever
         * setType last stored.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getChecktime() {
            return checktime;
        }

        public void setChecktime(int checktime) {
            this.checktime = checktime;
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
    }
}
