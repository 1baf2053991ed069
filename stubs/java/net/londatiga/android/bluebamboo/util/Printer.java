/*
 * Stand-in for net.londatiga.android.bluebamboo.util.Printer of the Bluebamboo printer sample code, which
 * no registry serves. Written from the app's callers only. It only encodes (nothing is sent or printed
 * here): the piece is the text in UTF-8 followed by a line break; the four format bytes are ignored,
 * as the stand-in prints plain text.
 */
package net.londatiga.android.bluebamboo.util;

import java.nio.charset.StandardCharsets;

public class Printer {

    public static byte[] printfont(String content, byte format1, byte format2, byte format3, byte format4) {
        return (content + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
