/*
 * Stand-in for datamaxoneil.connection.Connection_Bluetooth of the Datamax-O'Neil printer SDK, which no
 * registry serves. Written from the app's callers only. An RFCOMM (serial port profile) socket to the
 * device at the given address, as the Android Bluetooth API gives it. What is written is sent on the socket
 * and also appended to a file a run can read: the system property "printer.out" if set, else
 * <java.io.tmpdir>/printer-out.txt.
 */
package datamaxoneil.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Connection_Bluetooth extends ConnectionBase {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothSocket socket;
    private boolean open;

    private Connection_Bluetooth(BluetoothSocket socket) {
        this.socket = socket;
    }

    /** A connection to the device with this address ("00:11:22:AA:BB:CC"), not yet open. */
    public static Connection_Bluetooth createClient(String address) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IOException("Bluetooth is not available");
        }
        return new Connection_Bluetooth(adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SERIAL_PORT));
    }

    @Override
    public boolean getIsOpen() {
        return open;
    }

    @Override
    public boolean open() throws IOException {
        socket.connect();
        open = true;
        return true;
    }

    @Override
    public boolean getIsActive() {
        return open && socket.isConnected();
    }

    @Override
    public void write(byte[] data) throws IOException {
        keep(data);
        socket.getOutputStream().write(data);
        socket.getOutputStream().flush();
    }

    @Override
    public void close() {
        open = false;
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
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
