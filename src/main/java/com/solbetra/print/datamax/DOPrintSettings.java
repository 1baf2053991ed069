package com.solbetra.print.datamax;

import java.io.Serializable;

/**
 * Printer settings of the Datamax print screen: printer address and port, the selected folder
 * and file, and four selection values the app always passes as 0.
 */
public class DOPrintSettings implements Serializable {
	private static final long serialVersionUID = 1L;

	private String printerAddress;
	private int printerPort;
	private String selectedFolder;
	private String selectedFile;
	private int option1, option2, option3, option4;

	public DOPrintSettings(String printerAddress, int printerPort, String selectedFolder, String selectedFile,
			int option1, int option2, int option3, int option4) {
		this.printerAddress = printerAddress;
		this.printerPort = printerPort;
		this.selectedFolder = selectedFolder;
		this.selectedFile = selectedFile;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.option4 = option4;
	}

	public void setPrinterAddress(String printerAddress) {
		this.printerAddress = printerAddress;
	}

	public void setPrinterPort(int printerPort) {
		this.printerPort = printerPort;
	}
}
