/*
 * Immutable parcelable record of a finished commissioning: a list of device ids, a nonce string
 * and a session id. Values enter through the constructor or the nested builder and are read
 * through getters. writeToParcel emits them as safe-parcel fields 1 to 3, and the CREATOR must
 * read them back under the same ids.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.Objects;

import com.google.common.collect.ImmutableList;

import java.util.List;


public final class CommissioningCompleteMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningCompleteMetadata> CREATOR = new CommissioningCompleteMetadataCreator();
    public final List d;
    public final String e;
    public final String k;

    public CommissioningCompleteMetadata(List deviceIds, String nonce, String sessionId) {
        // Guava's copyOf takes a snapshot, so later changes to the caller's list do not show here.
        // It throws NullPointerException for a null list or a null element, so d is never null,
        // which lets equals call d.equals directly.
        this.d = ImmutableList.copyOf(deviceIds);
        this.e = nonce;
        this.k = sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommissioningCompleteMetadata)) {
            return false;
        }
        CommissioningCompleteMetadata metadata = (CommissioningCompleteMetadata) o;
        return this.d.equals(metadata.d) && Objects.equal(this.e, metadata.e) && Objects.equal(this.k, metadata.k);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.d, this.e, this.k);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String token;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Only the token is settable, and it lands in e; the built instance has an empty device-id
         * list and a null session id.
         */
        public CommissioningCompleteMetadata build() {
            return new CommissioningCompleteMetadata(java.util.Collections.emptyList(), token, null);
        }
    }

    public String getToken() {
        return this.e;
    }

    /**
     * Reads the same field as getToken, so the builder's token and the constructor's nonce are one
     * value, written to parcel field 2.
     */
    public String k() {
        return this.e;
    }

    public List s() {
        return this.d;
    }

    public String t() {
        return this.k;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, s(), false);
        SafeParcelWriter.writeString(out, 2, k(), false);
        SafeParcelWriter.writeString(out, 3, t(), false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
