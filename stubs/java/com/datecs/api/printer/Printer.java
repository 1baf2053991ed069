/*
 * Stand-in for com.datecs.api.printer.Printer of the Datecs printer SDK, which no registry serves.
 * Written from the app's callers only. It prints plain text: the callers' brace tags ({reset}, {center},
 * {right}, {b}, {s}, {w}, {/w}, {h}) are dropped and {br} becomes a line break. Everything printed is
 * written to the given OutputStream and appended to a file a run can read: the system property
 * "printer.out" if set, else <java.io.tmpdir>/printer-out.txt.
 */
package com.datecs.api.printer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Printer {
    private final OutputStream out;

    public Printer(InputStream in, OutputStream out) {
        this.out = out;
    }

    public PrinterInformation getInformation() throws IOException {
        return new PrinterInformation();
    }

    /** Clears formatting; plain text has none, so nothing is printed. */
    public void reset() throws IOException {
    }

    public void printTaggedText(String text) throws IOException {
        print(text.replace("{br}", "\n").replaceAll("\\{(reset|center|right|b|s|w|/w|h)\\}", ""));
    }

    /** An image is printed as a one-line placeholder giving its size. */
    public void printImage(int[] argb, int width, int height, int align, boolean dither) throws IOException {
        print("[image " + width + "x" + height + "]\n");
    }

    /** Feeds the paper; the plain text gets one empty line. */
    public void feedPaper(int lines) throws IOException {
        print("\n");
    }

    private void print(String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        keep(data);
        out.write(data);
        out.flush();
    }

    private static synchronized void keep(byte[] data) throws IOException {
        String path = System.getProperty("printer.out");
        File file = path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), "printer-out.txt");
        FileOutputStream fos = new FileOutputStream(file, true);
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
    }
}
