package com.solbetra.mprinter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands the printer's Bluetooth or socket stream to the printer protocol, delegating read,
 * available and close to it.
 */
public class PatchedInputStream extends InputStream {
	private final InputStream mIn;

	public PatchedInputStream(InputStream in) {
		mIn = in;
	}

	@Override
	public int read() throws IOException {
		return mIn.read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return mIn.read(b, off, len);
	}

	@Override
	public int available() throws IOException {
		return mIn.available();
	}

	@Override
	public void close() throws IOException {
		mIn.close();
	}
}
