// Stand-in for the Matter SDK's chip.platform.AndroidBleManager (the SDK is served by no registry): the
// members the app calls to set up the platform, keeping what it is given.
package chip.platform;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class AndroidBleManager implements BleManager {
    private final Context context;
    private final Map<Integer, BluetoothGatt> connections = new HashMap<>();
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
    };
    private int nextConnId = 1;

    public AndroidBleManager(Context context) {
        this.context = context;
    }

    @Override
    public BluetoothGattCallback getCallback() {
        return callback;
    }

    @Override
    public synchronized int addConnection(BluetoothGatt bleGatt) {
        int connId = nextConnId++;
        connections.put(connId, bleGatt);
        return connId;
    }

    @Override
    public synchronized BluetoothGatt removeConnection(int connId) {
        return connections.remove(connId);
    }
}
