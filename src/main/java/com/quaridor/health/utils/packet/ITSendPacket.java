package com.quaridor.health.utils.packet;

/**
 * A command to the thermometer; see FramePacket for the frame.
 */
public class ITSendPacket extends FramePacket {

    public ITSendPacket(byte command) {
        super(command, new byte[0]);
    }
}
