// Host side of the device stand-ins: switches the host's Bluetooth (LE) on and puts each stand-in peripheral behind
// Robolectric's Bluetooth shadows, so a scan finds it, a GATT connect reaches it, writes on its write characteristic
// go to it and its notifications come back on the notify characteristic (once the app has written the CCCD).
package com.valvolia.device.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Only static state: a map of attached peripherals and the last K9 set. install() resets the map
 * and attaches one Base and three K9 devices. attach() wires each device's shadow so that a GATT
 * connect runs connect(). connect() builds the service and slips a Relay between the app's
 * callback and the peripheral. advertise() rebuilds the scanner's results from the map each time
 * any advertisement changes.
 */
public final class DeviceStandIns {
    /**
     * The descriptor that is added to the notify characteristic; the app's write to it switches
     * Relay.notifying.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Not instantiable; all members are static.
     */
    private DeviceStandIns() {
    }

    /**
     * A LinkedHashMap, so scan results are added in attach order; attach keeps at most one
     * peripheral per address.
     */
    private static final java.util.Map<StandInPeripheral, BluetoothDevice> attached = new java.util.LinkedHashMap<>();

    /** The K9 mesh set of the last install(), to which a test may add a device (then attach it). */
    public static K9MeshStandIn k9;

    /** The stand-ins the start command and the tests switch on: one WiTalk9 Base and a K9 mesh set (TX, RX, TC). */
    public static List<StandInPeripheral> install() {
        // Drops whatever an earlier install attached, so only this call's peripherals advertise.
        attached.clear();
        List<StandInPeripheral> devices = new ArrayList<>();
        devices.add(new WiTalk9BaseStandIn("C0:FF:EE:62:00:01", "WiTalk9 Base 01"));
        // A new K9 set replaces the previous one; each add below returns the peripheral to attach.
        k9 = new K9MeshStandIn();
        devices.add(k9.add("C0:FF:EE:5A:00:01", "K9 TX", K9MeshStandIn.TX));
        devices.add(k9.add("C0:FF:EE:5B:00:01", "K9 RX", K9MeshStandIn.RX));
        devices.add(k9.add("C0:FF:EE:5C:00:01", "K9 TC", K9MeshStandIn.TC));
        // Attached in list order, so the Base comes first in the scan results.
        for (StandInPeripheral p : devices) attach(p);
        return devices;
    }

    /**
     * Adapter enabling and the LE feature are set on every attach, so a device a test attaches
     * after install still finds Bluetooth on.
     */
    public static void attach(StandInPeripheral p) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothDevice device = adapter.getRemoteDevice(p.address());
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(p.name());
        // Runs when the app opens GATT to this device, handing the new BluetoothGatt to connect.
        shadowDevice.setGattConnectionInterceptor(gatt -> connect(p, gatt));
        // Lets the peripheral rebuild the scan results whenever its advertising data changes.
        p.setAdvertisingChanged(DeviceStandIns::advertise);
        // a stand-in attached again at an address (the next test's) takes the place of the earlier one
        attached.keySet().removeIf(earlier -> earlier.address().equals(p.address()));
        // The map entry points at the shadowed device, which advertise uses for its scan result.
        attached.put(p, device);
        // Refreshes at once so the new peripheral is found by the next scan.
        advertise();
    }

    /** Puts the current advertising data of every attached peripheral in the host scanner's results. */
    private static void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        // Clears the scanner's internal result set before refilling it, so a changed or
        // switched-off advertisement does not linger next to the new one.
        ReflectionHelpers.<java.util.Set<ScanResult>>getField(scanner, "scanResults").clear();
        for (java.util.Map.Entry<StandInPeripheral, BluetoothDevice> e : attached.entrySet()) {
            StandInPeripheral p = e.getKey();
            if (p.advertisement().length == 0) continue; // switched off
            // Each result carries the raw advertisement parsed as a scan record, a fixed RSSI of
            // -55 and the current elapsed-time stamp.
            scanner.addScanResult(new ScanResult(e.getValue(),
                    ScanRecord.parseFromBytes(p.advertisement()), -55, SystemClock.elapsedRealtimeNanos()));
        }
    }

    /**
     * Builds one primary service with a write characteristic, which takes write and
     * write-without-response, and a notify characteristic carrying the descriptor. It then makes
     * the service discoverable and routes callbacks through a Relay.
     */
    private static void connect(StandInPeripheral p, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(p.service(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(p.writeCharacteristic(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(p.notifyCharacteristic(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // Service discovery by the app then reports this service.
        shadowGatt.addDiscoverableService(service);
        // Needed so the app's request to enable notification on this characteristic succeeds on
        // the shadow.
        shadowGatt.allowCharacteristicNotification(notify);
        // The app's callback is read before being replaced, so the Relay can still pass every
        // event on to it.
        Relay relay = new Relay(shadowGatt.getGattCallback(), p);
        shadowGatt.setGattCallback(relay);
        Handler main = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so the connection event and onConnected run only when that
        // looper runs, after the connect call has returned.
        main.post(() -> {
            shadowGatt.notifyConnection(p.address());
            // The peripheral gets a Notifier for pushing values to the app and for dropping the
            // link.
            p.onConnected(new StandInPeripheral.Notifier() {
                @Override
                public void notify(byte[] value) {
                    main.post(() -> {
                        // Checked when the post runs, not when notify is called, so values pushed
                        // before the descriptor write or after a disconnect are dropped.
                        if (relay.notifying) {
                            // The value is stored on the characteristic as well, so a read of its
                            // value in the app matches the callback argument.
                            notify.setValue(value);
                            relay.app.onCharacteristicChanged(gatt, notify, value);
                        }
                    });
                }

                @Override
                public void disconnect() {
                    // Goes through the Relay's connection-state handler, which tells the
                    // peripheral and clears notifying.
                    main.post(() -> shadowGatt.notifyDisconnection(p.address()));
                }
            });
        });
    }

    /** Hands the app's GATT callbacks on, and the link events to the peripheral. */
    private static final class Relay extends BluetoothGattCallback {
        /**
         * The callback the app passed when connecting.
         */
        final BluetoothGattCallback app;
        final StandInPeripheral peripheral;
        /**
         * Volatile so a value written from one thread is seen by a read on another.
         */
        volatile boolean notifying;

        Relay(BluetoothGattCallback app, StandInPeripheral peripheral) {
            this.app = app;
            this.peripheral = peripheral;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // On disconnect the peripheral is told and notifications stop before the app hears of
            // it.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                notifying = false;
                peripheral.onDisconnected();
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            // Only writes to the peripheral's write characteristic reach it, and a copy is passed
            // so later changes to the characteristic's value do not alter bytes the peripheral
            // holds.
            if (c.getUuid().equals(peripheral.writeCharacteristic())) peripheral.onWrite(c.getValue().clone());
            app.onCharacteristicWrite(gatt, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid())) {
                // True only when exactly the enable-notification bytes are written; any other
                // value, such as disable, turns it off.
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(gatt, d, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            app.onCharacteristicRead(gatt, c, value, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            app.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }
    }
}
