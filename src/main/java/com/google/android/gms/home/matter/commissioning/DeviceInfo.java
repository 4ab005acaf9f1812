package com.google.android.gms.home.matter.commissioning;

import android.bluetooth.BluetoothAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.Discriminator;
import com.google.android.gms.home.matter.common.NetworkLocation;

import da.l_2;
import da.n_2;

import ea.b_2;

import app.matter.commissioning.h_2;

public final class DeviceInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new h_2();
    public final String n;
    public final String q;
    public final Discriminator k;
    public final NetworkLocation p;
    public final int e;
    public final int d;

    /**
     * The constructor stores everything unchecked, and any object field may be null. Only F()
     * validates, and only the address.
     */
    public DeviceInfo(int vendorId, int productId, Discriminator discriminator, String bluetoothAddress, NetworkLocation location, String deviceName) {
        this.d = vendorId;
        this.e = productId;
        this.k = discriminator;
        this.n = bluetoothAddress;
        this.p = location;
        this.q = deviceName;
    }

    /**
     * A null address passes. Otherwise it must satisfy BluetoothAdapter.checkBluetoothAddress,
     * which wants uppercase hex pairs separated by colons, such as "00:11:22:AA:BB:CC".
     */
    public final void F() {
        String address = this.n;
        n_2.c(address == null || BluetoothAdapter.checkBluetoothAddress(address), "Invalid Bluetooth address %s", String.valueOf(address));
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
        // Vendor and product ids are compared as ints, and the rest through l_2.a.
        return this.d == deviceInfo.d && this.e == deviceInfo.e && l_2.a(this.k, deviceInfo.k) && l_2.a(this.n, deviceInfo.n) && l_2.a(this.p, deviceInfo.p) && l_2.a(this.q, deviceInfo.q);
    }

    @Override
    public int hashCode() {
        return l_2.b(Integer.valueOf(this.d), Integer.valueOf(this.e), this.k, this.n, this.p, this.q);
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
        int a = b_2.a(out);
        // Id 1 holds the vendor id (t() returns d), and id 2 holds the product id (s() returns e).
        b_2.o(out, 1, t());
        b_2.o(out, 2, s());
        b_2.v(out, 3, k(), flags, false);
        b_2.x(out, 4, this.n, false);
        b_2.v(out, 5, this.p, flags, false);
        b_2.x(out, 6, this.q, false);
        b_2.b(out, a);
    }
}
