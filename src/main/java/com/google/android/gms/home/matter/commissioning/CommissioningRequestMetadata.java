/*
 * Parcelable metadata for a commissioning request: a network location, a numeric passcode and a
 * device descriptor. The constructor rejects a null location or descriptor and passes the passcode
 * through F. Every instance therefore holds non-null references and a passcode from 1 to 99999998,
 * which equals, hashCode and writeToParcel rely on.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;


public final class CommissioningRequestMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningRequestMetadata> CREATOR = new CommissioningRequestMetadataCreator();
    public final DeviceDescriptor k;
    public final NetworkLocation d;
    public final long e;

    public CommissioningRequestMetadata(NetworkLocation location, long passcode, DeviceDescriptor descriptor) {
        this.d = (NetworkLocation) Preconditions.checkNotNull(location);
        // The returned value is discarded; the call is made only for its range check, which throws
        // IllegalArgumentException before e and k are assigned.
        F(passcode);
        this.e = passcode;
        this.k = (DeviceDescriptor) Preconditions.checkNotNull(descriptor);
    }

    public static long F(long passcode) {
        // Both bounds are inclusive: 1 and 99999998 pass, while 0 or 99999999 throw
        // IllegalArgumentException.
        Preconditions.checkArgument(passcode >= 1 && passcode <= 99999998, "Invalid passcode %d", passcode);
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
        return this.d.equals(metadata.d) && this.e == metadata.e && this.k.equals(metadata.k);
    }

    @Override
    public int hashCode() {
        // The long passcode is boxed so it can join the array. The hash then covers the same three
        // values that equals compares.
        return Arrays.hashCode(new Object[]{this.d, Long.valueOf(this.e), this.k});
    }

    public DeviceDescriptor getDeviceDescriptor() {
        return this.k;
    }

    public NetworkLocation getNetworkLocation() {
        return this.d;
    }

    public long getPasscode() {
        return this.e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, getNetworkLocation(), flags, false);
        SafeParcelWriter.writeLong(out, 2, getPasscode());
        SafeParcelWriter.writeParcelable(out, 3, getDeviceDescriptor(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
