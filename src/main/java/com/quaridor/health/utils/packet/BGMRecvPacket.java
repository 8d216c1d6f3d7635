package com.quaridor.health.utils.packet;

/**
 * What the glucose meter reports; see FramePacket for the frame. Type 2 carries the seconds left,
 * type 3 the reading in tenths of mmol/L.
 */
public class BGMRecvPacket extends FramePacket {

    public BGMRecvPacket(byte[] data) {
        super(data);
    }

    public int getCountDown() {
        return value(0);
    }

    public double getDataOfmmol() {
        return value(0) / 10.0;
    }
}
