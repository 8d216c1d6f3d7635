package com.quaridor.health;

import java.util.UUID;

public class Constant {

    /** The meters' GATT service, the characteristic they indicate readings on, and the one they take commands on. */
    public static final UUID GATT_SERVICE_PRIMARY = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_READABLE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_WRITEABLE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    /** Milliseconds within which a second back press leaves the app. */
    public static final long exitAppInterval = 2000;
}
