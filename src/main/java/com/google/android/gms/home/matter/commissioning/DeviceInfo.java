/*
 * Parcelable description of a device to commission: vendor and product ids, a discriminator, an
 * optional Bluetooth address, a network location and a name. The constructor stores values without
 * checks, and F validates the Bluetooth address only when called. equals, hashCode and
 * writeToParcel cover all six fields, the last as ids 1 to 6.
 */
package com.google.android.gms.home.matter.commissioning;

import android.bluetooth.BluetoothAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.Discriminator;
import com.google.android.gms.home.matter.common.NetworkLocation;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class DeviceInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new DeviceInfoCreator();
    public final String n;
    public final String q;
    public final Discriminator k;
    public final NetworkLocation p;
    public final int e;
    public final int d;

    /**
     * Mapping: vendorId to d (read by t), productId to e (read by s), discriminator to k, address
     * to n, location to p and name to q.
     */
    public DeviceInfo(int vendorId, int productId, Discriminator discriminator, String bluetoothAddress, NetworkLocation location, String deviceName) {
        this.d = vendorId;
        this.e = productId;
        this.k = discriminator;
        this.n = bluetoothAddress;
        this.p = location;
        this.q = deviceName;
    }

    public final void F() {
        String address = this.n;
        // A null address passes. Otherwise BluetoothAdapter.checkBluetoothAddress needs six
        // colon-separated hex pairs in uppercase, so "00:11:22:AA:BB:CC" passes while
        // "00:11:22:aa:bb:cc" throws IllegalArgumentException.
        Preconditions.checkArgument(address == null || BluetoothAdapter.checkBluetoothAddress(address), "Invalid Bluetooth address %s", String.valueOf(address));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) o;
        // The two ints are compared with ==; the four reference fields may be null, so they go
        // through Objects.equal.
        return this.d == deviceInfo.d && this.e == deviceInfo.e && Objects.equal(this.k, deviceInfo.k) && Objects.equal(this.n, deviceInfo.n) && Objects.equal(this.p, deviceInfo.p) && Objects.equal(this.q, deviceInfo.q);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.d), Integer.valueOf(this.e), this.k, this.n, this.p, this.q);
    }

    public Discriminator k() {
        return this.k;
    }

    public int s() {
        return this.e;
    }

    public int t() {
        return this.d;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, t());
        SafeParcelWriter.writeInt(out, 2, s());
        SafeParcelWriter.writeParcelable(out, 3, k(), flags, false);
        SafeParcelWriter.writeString(out, 4, this.n, false);
        SafeParcelWriter.writeParcelable(out, 5, this.p, flags, false);
        SafeParcelWriter.writeString(out, 6, this.q, false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
