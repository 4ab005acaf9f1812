package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import da.l_2;

import fb.j_2;

import java.util.List;

import app.matter.commissioning.b_2;

/**
 * Parcelled with ids 1 = device ids, 2 = nonce, 3 = session id. The reader in b_2 must use the
 * same ids.
 */
public final class CommissioningCompleteMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningCompleteMetadata> CREATOR = new b_2();
    public final List d;
    public final String e;
    public final String k;

    public CommissioningCompleteMetadata(List deviceIds, String nonce, String sessionId) {
        this.d = j_2.t(deviceIds);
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
        // The list is compared with equals() directly, while nonce and session id go through
        // l_2.a.
        return this.d.equals(metadata.d) && l_2.a(this.e, metadata.e) && l_2.a(this.k, metadata.k);
    }

    @Override
    public int hashCode() {
        return l_2.b(this.d, this.e, this.k);
    }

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
        // Each value is written under its fixed id. Renumbering or reusing an id breaks parcels
        // read by b_2.
        int a = ea.b_2.a(out);
        ea.b_2.B(out, 1, s(), false);
        ea.b_2.x(out, 2, k(), false);
        ea.b_2.x(out, 3, t(), false);
        ea.b_2.b(out, a);
    }
}
