/*
 * Parcelable request to share an already commissioned device: a commissioning window, a device
 * descriptor, a device id, an optional host name and an optional network location. The nested
 * interface declares the builder calls, and builder() returns the package's a_2 implementation of
 * it. Accessors s, t, F, b0 and V feed writeToParcel, which emits the five values as ids 1 to 5.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public class ShareDeviceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ShareDeviceRequest> CREATOR = new ShareDeviceRequestCreator();
    public final String k;
    public final DeviceDescriptor e;
    public final String n;
    public final NetworkLocation p;
    public final CommissioningWindow d;

    /**
     * Builder contract whose setters return the builder, so calls chain before build.
     */
    public interface a_2 {
        ShareDeviceRequest build();

        a_2 setDeviceDescriptor(DeviceDescriptor descriptor);

        a_2 setDeviceName(String deviceId);

        a_2 setCommissioningWindow(CommissioningWindow window);
    }

    /**
     * Window, descriptor and deviceId throw NullPointerException when null. hostName and location
     * may be null, which equals and hashCode handle through Objects.equal and Objects.hashCode.
     */
    public ShareDeviceRequest(CommissioningWindow window, DeviceDescriptor descriptor, String deviceId, String hostName, NetworkLocation location) {
        this.d = (CommissioningWindow) Preconditions.checkNotNull(window);
        this.e = (DeviceDescriptor) Preconditions.checkNotNull(descriptor);
        this.k = (String) Preconditions.checkNotNull(deviceId);
        this.n = hostName;
        this.p = location;
    }

    public static a_2 builder() {
        // The name is fully qualified because the nested interface shares the simple name a_2. An
        // unqualified new a_2() would refer to that interface instead of the package class.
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
        return Objects.equal(this.d, request.d) && Objects.equal(this.e, request.e) && Objects.equal(this.k, request.k) && Objects.equal(this.n, request.n) && Objects.equal(this.p, request.p);
    }

    @Override
    public int hashCode() {
        // The locals only read the fields; the hash covers the same five values that equals
        // compares.
        CommissioningWindow commissioningWindow = this.d;
        DeviceDescriptor deviceDescriptor = this.e;
        String str = this.k;
        return Objects.hashCode(commissioningWindow, deviceDescriptor, str, this.n, this.p);
    }

    public CommissioningWindow s() {
        return this.d;
    }

    public DeviceDescriptor t() {
        return this.e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        // Ids follow constructor parameter order: window 1, descriptor 2, device id 3, host name
        // 4, location 5.
        SafeParcelWriter.writeParcelable(out, 1, s(), flags, false);
        SafeParcelWriter.writeParcelable(out, 2, t(), flags, false);
        SafeParcelWriter.writeString(out, 3, F(), false);
        SafeParcelWriter.writeString(out, 4, b0(), false);
        SafeParcelWriter.writeParcelable(out, 5, V(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
