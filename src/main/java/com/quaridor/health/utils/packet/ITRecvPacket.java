package com.quaridor.health.utils.packet;

/**
 * What the thermometer reports; see FramePacket for the frame. Type 3 carries the temperature in
 * tenths of °C.
 */
public class ITRecvPacket extends FramePacket {

    public ITRecvPacket(byte[] data) {
        super(data);
    }

    public double getTemperature() {
        return value(0) / 10.0;
    }
}
