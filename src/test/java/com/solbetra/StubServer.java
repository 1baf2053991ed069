package com.solbetra;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;

/** Runs stubs/server/server.py (the back end's stand-in) for a test, on a fresh store. */
public final class StubServer implements Closeable {
    public final int port;
    public final File data;
    private final Process process;

    private StubServer(Process process, int port, File data) {
        this.process = process;
        this.port = port;
        this.data = data;
    }

    /** On a free port; {@code privileged} takes ports 80 and 21, which the app's hard-coded hosts and FTP screens use. */
    public static StubServer start(boolean privileged) throws IOException {
        // ports 80 and 21 are one at a time: wait for a server of another run to let them go
        for (long end = System.currentTimeMillis() + 120000; ; ) {
            try {
                return launch(privileged);
            } catch (IOException e) {
                if (!privileged || System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException stop) {
                    throw e;
                }
            }
        }
    }

    private static StubServer launch(boolean privileged) throws IOException {
        File data = Files.createTempDirectory("stub-server").toFile();
        ProcessBuilder pb = new ProcessBuilder("/usr/bin/python3", "stubs/server/server.py",
                "--port", privileged ? "80" : "0", "--data", data.getPath());
        if (privileged) {
            pb.command().add("--ftp-port");
            pb.command().add("21");
        }
        Process p = pb.redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String first = out.readLine();
        if (first == null || !first.startsWith("HTTP ")) {
            p.destroy();
            throw new IOException("stub server did not start: " + first);
        }
        new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (IOException ignored) { }
        }).start();
        return new StubServer(p, Integer.parseInt(first.substring(first.lastIndexOf(':') + 1).trim()), data);
    }

    public String url() {
        return port == 80 ? "http://127.0.0.1" : "http://127.0.0.1:" + port;
    }

    /** The first column of the first row of a query on the server's store, or null. */
    public String scalar(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(data, "store.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    @Override
    public void close() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }
}
