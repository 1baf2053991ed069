package com.solbetra.mprinter;

import java.net.Socket;

/**
 * Told about each printer that connects to PrinterServer over the network.
 */
public interface PrinterServerListener {
	void onConnect(Socket socket);
}
