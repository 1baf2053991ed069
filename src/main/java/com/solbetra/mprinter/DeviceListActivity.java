/*
 * Paired devices are listed once in onCreate. Scan registers mReceiver on its first use and starts
 * discovery, and each found device joins the same list. A tap stops any discovery before returning
 * the address. onDestroy stops discovery and unregisters the receiver. A SecurityException from a
 * Bluetooth call leaves the list as it is; only the one from startDiscovery is reported, with a
 * toast.
 */
package com.solbetra.mprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.solbetra.eskacrm.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Bluetooth printer chooser. Lists the paired devices; Scan adds the devices found nearby. A tap
 * returns RESULT_OK with the device's address in EXTRA_DEVICE_ADDRESS; back returns RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity {
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";

	private BluetoothAdapter mBtAdapter;
	private ArrayAdapter<String> mAdapter;
	/**
	 * Kept parallel to mAdapter's rows, so the tapped row's position picks its address. addDevice
	 * adds to both together and skips an address already listed, so a paired device found again by
	 * a scan appears once.
	 */
	private ArrayList<String> mAddresses = new ArrayList<String>();
	private Button btnScan;
	/**
	 * The receiver is registered only on the first scan, so onDestroy unregisters it only when
	 * this flag is set.
	 */
	private boolean receiverOn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		setTitle("Pilih Printer");
		// Set first so that back, or the early return when there is no adapter, ends with
		// RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);

		btnScan = (Button) findViewById(R.id.btnScan);
		ListView lvDevices = (ListView) findViewById(R.id.lvDevices);
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		lvDevices.setAdapter(mAdapter);
		lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				cancelDiscovery();
				Intent intent = new Intent();
				intent.putExtra(EXTRA_DEVICE_ADDRESS, mAddresses.get(position));
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});

		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter the list stays empty and Scan stays disabled, and onScan also returns
		// early.
		if (mBtAdapter == null) {
			btnScan.setEnabled(false);
			Toast.makeText(this, "Bluetooth tidak tersedia", Toast.LENGTH_SHORT).show();
			return;
		}

		try {
			Set<BluetoothDevice> paired = mBtAdapter.getBondedDevices();
			if (paired != null) {
				for (BluetoothDevice device : paired) {
					addDevice(device);
				}
			}
		} catch (SecurityException e) {
		}
	}

	public void onScan(View v) {
		if (mBtAdapter == null) {
			return;
		}
		if (!receiverOn) {
			IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			registerReceiver(mReceiver, filter);
			receiverOn = true;
		}
		try {
			// A running discovery is stopped first so startDiscovery begins a new one. The button
			// is disabled only when the start succeeds, and ACTION_DISCOVERY_FINISHED enables it
			// again.
			cancelDiscovery();
			if (mBtAdapter.startDiscovery()) {
				btnScan.setEnabled(false);
				setTitle("Scanning...");
			}
		} catch (SecurityException e) {
			Toast.makeText(this, "Scan tidak diizinkan", Toast.LENGTH_SHORT).show();
		}
	}

	private void addDevice(BluetoothDevice device) {
		String address = device.getAddress();
		if (address == null || mAddresses.contains(address)) {
			return;
		}
		String name = null;
		try {
			name = device.getName();
		} catch (SecurityException e) {
		}
		mAddresses.add(address);
		// A row shows the name, then the address on a second line; a null or unreadable name
		// leaves the first line empty.
		mAdapter.add((name == null ? "" : name) + "\n" + address);
	}

	private void cancelDiscovery() {
		try {
			if (mBtAdapter != null && mBtAdapter.isDiscovering()) {
				mBtAdapter.cancelDiscovery();
			}
		} catch (SecurityException e) {
		}
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device != null) {
					addDevice(device);
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
				btnScan.setEnabled(true);
				setTitle("Pilih Printer");
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelDiscovery();
		if (receiverOn) {
			unregisterReceiver(mReceiver);
			receiverOn = false;
		}
	}
}
