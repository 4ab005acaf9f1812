package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.DeviceDescriptor;

import da.n_2;

import ea.b_2;

import java.util.Arrays;

import app.matter.commissioning.e_2;
import app.matter.commissioning.f_2;

public final class CommissioningResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningResult> CREATOR = new f_2();
    public final DeviceDescriptor d;
    public final String k;
    public final String n;
    public final Room e;

    /**
     * Descriptor and device id pass through n_2.l. Room and message are stored as given and may
     * differ in nullness.
     */
    public CommissioningResult(DeviceDescriptor descriptor, Room room, String deviceId, String message) {
        this.d = (DeviceDescriptor) n_2.l(descriptor);
        this.e = room;
        this.k = (String) n_2.l(deviceId);
        this.n = message;
    }

    public String F() {
        return this.n;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommissioningResult)) {
            return false;
        }
        CommissioningResult result = (CommissioningResult) o;
        // Room and message go through e_2.a, while descriptor and device id use equals() directly.
        return this.d.equals(result.d) && e_2.a(this.e, result.e) && this.k.equals(result.k) && e_2.a(this.n, result.n);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.d, this.e, this.k, this.n});
    }

    public DeviceDescriptor k() {
        return this.d;
    }

    public String s() {
        return this.k;
    }

    public Room t() {
        return this.e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // No field is written under id 2. The reader in f_2 must use the same ids 1, 3, 4 and 5.
        int a = b_2.a(out);
        b_2.v(out, 1, k(), flags, false);
        b_2.v(out, 3, t(), flags, false);
        b_2.x(out, 4, s(), false);
        b_2.x(out, 5, F(), false);
        b_2.b(out, a);
    }
}
