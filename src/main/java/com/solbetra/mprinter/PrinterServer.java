package com.solbetra.mprinter;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listens on TCP port 9100 for network printers. Each accepted connection is handed to the
 * listener on the accepting background thread; close() stops listening.
 */
public class PrinterServer {
	private static final int PORT = 9100;

	private final ServerSocket mServerSocket;

	public PrinterServer(final PrinterServerListener listener) throws IOException {
		mServerSocket = new ServerSocket(PORT);

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!mServerSocket.isClosed()) {
					try {
						Socket socket = mServerSocket.accept();
						listener.onConnect(socket);
					} catch (IOException e) {
						// accept() fails once close() has been called
					}
				}
			}
		});
		thread.start();
	}

	public void close() throws IOException {
		mServerSocket.close();
	}
}
