// Device stand-in contract: what a stand-in BLE peripheral advertises and which GATT service it offers, and how the
// host's Bluetooth layer hands it the link (writes in, notifications out).
package com.valvolia.device.standin;

import java.util.UUID;

public interface StandInPeripheral {
    String address();

    String name();

    /** Raw advertising data (AD structures). */
    byte[] advertisement();

    UUID service();

    UUID writeCharacteristic();

    UUID notifyCharacteristic();

    void onConnected(Notifier notifier);

    /** One write on the write characteristic, as it came over the link. */
    void onWrite(byte[] value);

    void onDisconnected();

    /** The host gives the peripheral a way to say its advertising data changed. */
    default void setAdvertisingChanged(Runnable changed) {
    }

    interface Notifier {
        void notify(byte[] value);

        /** The peripheral drops the link. */
        void disconnect();
    }
}
