/*
 * Stand-in for com.datecs.api.printer.ProtocolAdapter of the Datecs printer SDK, which no registry serves.
 * Written from the app's callers only. The stand-in speaks no framing protocol: isProtocolEnabled() is
 * false, so callers print on the plain streams; a channel, if asked for, passes the streams through and
 * has no events to report.
 */
package com.datecs.api.printer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProtocolAdapter {
    private final InputStream in;
    private final OutputStream out;

    public ProtocolAdapter(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    public boolean isProtocolEnabled() {
        return false;
    }

    public Channel getChannel(int number) {
        return new Channel();
    }

    /** Printer events a channel reports to its listener. */
    public interface ChannelListener {
        void onReadEncryptedCard();

        void onReadCard();

        void onReadBarcode();

        void onPaperReady(boolean state);

        void onOverHeated(boolean state);

        void onLowBattery(boolean state);
    }

    public class Channel {
        private ChannelListener listener;

        Channel() {
        }

        public void setListener(ChannelListener listener) {
            this.listener = listener;
        }

        /** Reports pending printer events to the listener; without the protocol there are none. */
        public void pullEvent() throws IOException {
        }

        public InputStream getInputStream() {
            return in;
        }

        public OutputStream getOutputStream() {
            return out;
        }
    }
}
