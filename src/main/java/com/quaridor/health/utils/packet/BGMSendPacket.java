package com.quaridor.health.utils.packet;

/**
 * A command to the glucose meter; see FramePacket for the frame.
 */
public class BGMSendPacket extends FramePacket {

    public BGMSendPacket(byte command) {
        super(command, new byte[0]);
    }
}
