package com.quaridor.health.utils.packet;

/**
 * A command to the blood-pressure meter; see FramePacket for the frame.
 */
public class BPMSendPacket extends FramePacket {

    public BPMSendPacket(byte command) {
        super(command, new byte[0]);
    }
}
