package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

import da.n_2;

import ea.b_2;

import java.util.Arrays;

import app.matter.commissioning.d_2;

public final class CommissioningRequestMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningRequestMetadata> CREATOR = new d_2();
    public final DeviceDescriptor k;
    public final NetworkLocation d;
    public final long e;

    public CommissioningRequestMetadata(NetworkLocation location, long passcode, DeviceDescriptor descriptor) {
        // The passcode check runs before it is stored. A rejected value fails construction, so no
        // instance holds an out-of-range passcode.
        this.d = (NetworkLocation) n_2.l(location);
        F(passcode);
        this.e = passcode;
        this.k = (DeviceDescriptor) n_2.l(descriptor);
    }

    /**
     * Accepts 1 through 99999998 inclusive, so 0 and 99999999 both fail. A valid value is returned
     * unchanged.
     */
    public static long F(long passcode) {
        n_2.c(passcode >= 1 && passcode <= 99999998, "Invalid passcode %d", passcode);
        return passcode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommissioningRequestMetadata)) {
            return false;
        }
        CommissioningRequestMetadata metadata = (CommissioningRequestMetadata) o;
        // Location and descriptor are compared with equals() directly, and the passcode by value.
        return this.d.equals(metadata.d) && this.e == metadata.e && this.k.equals(metadata.k);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.d, Long.valueOf(this.e), this.k});
    }

    public DeviceDescriptor k() {
        return this.k;
    }

    public NetworkLocation s() {
        return this.d;
    }

    public long t() {
        return this.e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = b_2.a(out);
        b_2.v(out, 1, s(), flags, false);
        // The passcode is written as a long under id 2.
        b_2.s(out, 2, t());
        b_2.v(out, 3, k(), flags, false);
        b_2.b(out, a);
    }
}
