/*
 * Checks that BPMRecvPacket reads only whole, undamaged frames and that any other frame gives zero
 * for its fields.
 */
package com.quaridor.health.utils.packet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FramePacketTest {

    /**
     * The last byte is the low eight bits of the sum of the bytes between the first and the last:
     * 285 gives 29.
     */
    private static final byte[] RESULT = {(byte) 0xA5, 3, 6, 0, (byte) 128, 0, 82, 0, 66, (byte) (3 + 6 + 128 + 82 + 66)};

    @Test
    public void damagedOrShortFramesAreIgnored() {
        assertEquals(3, new BPMRecvPacket(RESULT).getType());
        byte[] badSum = RESULT.clone();
        badSum[badSum.length - 1]++;
        assertEquals(0, new BPMRecvPacket(badSum).getType());
        assertEquals(0, new BPMRecvPacket(new byte[]{(byte) 0xA5, 3, 6, 0, 1}).getType());
        assertEquals(0, new BPMRecvPacket(new byte[]{0x5A, 3, 0, 3}).getType());
        assertEquals(0, new BPMRecvPacket(badSum).getSystolicValue());
    }
}
