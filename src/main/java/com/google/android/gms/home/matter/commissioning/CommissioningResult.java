/*
 * Parcelable outcome of commissioning a device: a descriptor, an optional room, a required device
 * id and an optional device name. An app obtains it with fromIntentSenderResult, which turns the
 * activity result code and intent into either an instance or an ApiException. writeToParcel emits
 * the fields for the same CREATOR to read back.
 */
package com.google.android.gms.home.matter.commissioning;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.home.matter.common.DeviceDescriptor;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;


public final class CommissioningResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningResult> CREATOR = new CommissioningResultCreator();
    public final DeviceDescriptor d;
    public final String k;
    public final String n;
    public final Room e;

    /**
     * Descriptor and deviceId throw NullPointerException when null. Room and message may be null,
     * which is why equals uses Objects.equal for those two only.
     */
    public CommissioningResult(DeviceDescriptor descriptor, Room room, String deviceId, String message) {
        this.d = (DeviceDescriptor) Preconditions.checkNotNull(descriptor);
        this.e = room;
        this.k = (String) Preconditions.checkNotNull(deviceId);
        this.n = message;
    }

    /** Extra of the commissioning flow's result intent that holds the serialized result. */
    public static final String EXTRA_COMMISSIONING_RESULT = "com.google.android.gms.home.matter.commissioning.EXTRA_COMMISSIONING_RESULT";

    /**
     * Reads the result the commissioning flow returned to the app. A result code other than
     * RESULT_OK, or an intent without the result, is the flow's failure.
     */
    public static CommissioningResult fromIntentSenderResult(int resultCode, Intent data) throws ApiException {
        // Any code but RESULT_OK, including a cancelled flow, becomes an ApiException carrying
        // RESULT_CANCELED before the intent is looked at.
        if (resultCode != Activity.RESULT_OK) {
            throw new ApiException(Status.RESULT_CANCELED);
        }
        // A null intent skips deserialization. Either that or an intent whose extra yields no
        // result ends in RESULT_INTERNAL_ERROR below.
        CommissioningResult result = data == null ? null
                : SafeParcelableSerializer.deserializeFromIntentExtra(data, EXTRA_COMMISSIONING_RESULT, CREATOR);
        if (result == null) {
            throw new ApiException(Status.RESULT_INTERNAL_ERROR);
        }
        return result;
    }

    /**
     * Returns the constructor's message argument; the device id is returned by getToken instead.
     */
    public String getDeviceName() {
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
        return this.d.equals(result.d) && Objects.equal(this.e, result.e) && this.k.equals(result.k) && Objects.equal(this.n, result.n);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.d, this.e, this.k, this.n});
    }

    public DeviceDescriptor getDeviceDescriptor() {
        return this.d;
    }

    public String getToken() {
        return this.k;
    }

    public Room getRoom() {
        return this.e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        // The ids written are 1, 3, 4 and 5, with no id 2, and the CREATOR must read the same ids.
        SafeParcelWriter.writeParcelable(out, 1, getDeviceDescriptor(), flags, false);
        SafeParcelWriter.writeParcelable(out, 3, getRoom(), flags, false);
        SafeParcelWriter.writeString(out, 4, getToken(), false);
        SafeParcelWriter.writeString(out, 5, getDeviceName(), false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
