package com.quaridor.health.utils.packet;

/**
 * The frame that the app and its meters exchange, in both directions:
 *
 * <pre>
 * byte 0        0xA5, the start of a frame
 * byte 1        type: a command to the meter (0 info, 1 start, 2 stop), or what the meter
 *               reports (0 info, 2 countdown or pressure while measuring, 3 result, 0xEE error)
 * byte 2        n, the length of the payload
 * bytes 3..n+2  payload: numbers as unsigned 16-bit big-endian values, readings in tenths
 *               where they have a decimal (36.6 °C is 366, 6.6 mmol/L is 66)
 * byte n+3      checksum: the low byte of the sum of bytes 1 to n+2
 * </pre>
 *
 * A frame that doesn't read, or whose checksum is wrong, has type 0.
 */
public abstract class FramePacket {

    private static final int START = 0xA5;

    private final byte[] data;
    private final byte type;

    /** A frame to send, of the type and payload given. */
    protected FramePacket(byte type, byte[] payload) {
        data = new byte[payload.length + 4];
        data[0] = (byte) START;
        data[1] = type;
        data[2] = (byte) payload.length;
        System.arraycopy(payload, 0, data, 3, payload.length);
        data[data.length - 1] = checksum(data, payload.length);
        this.type = type;
    }

    /** A frame received. */
    protected FramePacket(byte[] received) {
        data = received == null ? new byte[0] : received;
        boolean valid = data.length >= 4 && (data[0] & 0xFF) == START && (data[2] & 0xFF) == data.length - 4
                && checksum(data, data.length - 4) == data[data.length - 1];
        type = valid ? data[1] : 0;
    }

    private static byte checksum(byte[] frame, int payloadLength) {
        int sum = 0;
        for (int i = 1; i < payloadLength + 3; i++) {
            sum += frame[i] & 0xFF;
        }
        return (byte) sum;
    }

    public byte[] getData() {
        return data;
    }

    public byte getType() {
        return type;
    }

    /** The payload's unsigned 16-bit value at the index given (0 for the first), or 0. */
    protected int value(int index) {
        int offset = 3 + index * 2;
        if (type == 0 || offset + 1 >= data.length - 1) {
            return 0;
        }
        return (data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF);
    }
}
