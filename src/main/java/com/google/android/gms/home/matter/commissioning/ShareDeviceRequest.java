package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

import da.l_2;
import da.n_2;

import ea.b_2;

import app.matter.commissioning.j_2;

public class ShareDeviceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ShareDeviceRequest> CREATOR = new j_2();
    public final String k;
    public final DeviceDescriptor e;
    public final String n;
    public final NetworkLocation p;
    public final CommissioningWindow d;

    /**
     * Each setter returns the builder so calls can be chained before build().
     */
    public interface a_2 {
        ShareDeviceRequest build();

        a_2 c(DeviceDescriptor descriptor);

        a_2 a(String deviceId);

        a_2 b(CommissioningWindow window);
    }

    /**
     * Window, descriptor and device id pass through n_2.l, while host name and location are stored
     * as given.
     */
    public ShareDeviceRequest(CommissioningWindow window, DeviceDescriptor descriptor, String deviceId, String hostName, NetworkLocation location) {
        this.d = (CommissioningWindow) n_2.l(window);
        this.e = (DeviceDescriptor) n_2.l(descriptor);
        this.k = (String) n_2.l(deviceId);
        this.n = hostName;
        this.p = location;
    }

    /**
     * The fully qualified name is needed because the nested interface a_2 shadows the
     * package-level class of the same name.
     */
    public static a_2 k() {
        return new com.google.android.gms.home.matter.commissioning.a_2();
    }

    public String F() {
        return this.k;
    }

    public NetworkLocation V() {
        return this.p;
    }

    public String b0() {
        return this.n;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareDeviceRequest)) {
            return false;
        }
        ShareDeviceRequest request = (ShareDeviceRequest) o;
        // Equality covers all five fields, and hashCode below hashes the same five.
        return l_2.a(this.d, request.d) && l_2.a(this.e, request.e) && l_2.a(this.k, request.k) && l_2.a(this.n, request.n) && l_2.a(this.p, request.p);
    }

    @Override
    public int hashCode() {
        CommissioningWindow commissioningWindow = this.d;
        DeviceDescriptor deviceDescriptor = this.e;
        String str = this.k;
        return l_2.b(commissioningWindow, deviceDescriptor, str, this.n, this.p);
    }

    public CommissioningWindow s() {
        return this.d;
    }

    public DeviceDescriptor t() {
        return this.e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids: 1 window, 2 descriptor, 3 device id, 4 host name, 5 location. The reader in j_2
        // must match them.
        int a = b_2.a(out);
        b_2.v(out, 1, s(), flags, false);
        b_2.v(out, 2, t(), flags, false);
        b_2.x(out, 3, F(), false);
        b_2.x(out, 4, b0(), false);
        b_2.v(out, 5, V(), flags, false);
        b_2.b(out, a);
    }
}
