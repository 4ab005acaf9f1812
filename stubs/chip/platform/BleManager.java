// Stand-in for the Matter SDK's chip.platform.BleManager (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

public interface BleManager {
    BluetoothGattCallback getCallback();

    int addConnection(BluetoothGatt bleGatt);

    BluetoothGatt removeConnection(int connId);
}
