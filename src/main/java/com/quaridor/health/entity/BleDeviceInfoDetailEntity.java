/*
 * Pairs a found meter's name with its MAC address; both start null and are set separately, with no
 * check of their format.
 */
package com.quaridor.health.entity;

/**
 * A meter found by a Bluetooth search.
 */
public class BleDeviceInfoDetailEntity {

    private String deviceName;
    private String macAddress;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
