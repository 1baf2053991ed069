/*
 * Stand-in for net.londatiga.android.bluebamboo.pockdata.PocketPos of the Bluebamboo printer sample code,
 * which no registry serves. Written from the app's callers only. It only builds a frame (nothing is sent
 * here), in the stand-in's own plain layout: STX (0x02), the command byte, the data length as two bytes
 * (high first), the data, ETX (0x03).
 */
package net.londatiga.android.bluebamboo.pockdata;

public class PocketPos {

    public static byte[] FramePack(byte command, byte[] data, int offset, int length) {
        byte[] frame = new byte[length + 5];
        frame[0] = 0x02;
        frame[1] = command;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        System.arraycopy(data, offset, frame, 4, length);
        frame[length + 4] = 0x03;
        return frame;
    }
}
