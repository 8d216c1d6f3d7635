package com.quaridor.health.utils.packet;

/**
 * What the blood-pressure meter reports; see FramePacket for the frame. Type 2 carries the cuff
 * pressure while measuring, type 3 the systolic, diastolic and heart-rate values, type 0xEE an
 * error.
 */
public class BPMRecvPacket extends FramePacket {

    public BPMRecvPacket(byte[] data) {
        super(data);
    }

    public int getCountDown() {
        return value(0);
    }

    public int getSystolicValue() {
        return value(0);
    }

    public int getDiastolicValue() {
        return value(1);
    }

    public int getHRValue() {
        return value(2);
    }
}
