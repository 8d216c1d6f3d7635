/*
 * Carries one day's blood-pressure readings as a date plus a list of rows for a multi-item list
 * adapter, with each row reporting its own item type. The list stays null until setTodayRecords is
 * called, so readers must allow for that.
 */
package com.quaridor.health.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The blood-pressure readings of one day.
 */
public class BpDataEntity {
    private int type;
    private String measureDate;
    private List<TodayRecordsBean> todayRecords;

    public BpDataEntity(int type) {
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
         * A reading of 120 over 80 with a pulse of 72 sits on a type-0 row as systolicPressure
         * 120, diastolicPressure 80 and heartRate 72; a heading row leaves all three at 0.
         */
        private int systolicPressure;
        private int diastolicPressure;
        private int heartRate;
        private String measureDate;
        private String measureTime;
        /**
         * Kept as a raw int; nothing in this class gives its values a meaning or checks their
         * range.
         */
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
