package com.google.android.gms.home.matter.commissioning;

import android.accounts.Account;
import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import da.l_2;

import ea.b_2;

import app.matter.commissioning.c_2;

public final class CommissioningRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningRequest> CREATOR = new c_2();
    public final Account d;
    public final ComponentName q;
    public final DeviceInfo k;
    public final String n;
    public final String e;
    public final String p;

    /**
     * Nothing is checked here. Field letters do not follow parameter order: e holds requesterName,
     * p the session token, q the component.
     */
    public CommissioningRequest(Account account, String requesterName, DeviceInfo deviceInfo, String pinCode, String sessionToken, ComponentName component) {
        this.d = account;
        this.e = requesterName;
        this.k = deviceInfo;
        this.n = pinCode;
        this.p = sessionToken;
        this.q = component;
    }

    public String F() {
        return this.n;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommissioningRequest)) {
            return false;
        }
        CommissioningRequest request = (CommissioningRequest) o;
        // Equality covers all six fields, pin code and session token included. hashCode must keep
        // using the same set.
        return l_2.a(this.d, request.d) && l_2.a(this.e, request.e) && l_2.a(this.k, request.k) && l_2.a(this.n, request.n) && l_2.a(this.p, request.p) && l_2.a(this.q, request.q);
    }

    @Override
    public int hashCode() {
        return l_2.b(this.d, this.e, this.k, this.n, this.p, this.q);
    }

    public ComponentName k() {
        return this.q;
    }

    public DeviceInfo s() {
        return this.k;
    }

    public String t() {
        return this.p;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids follow constructor order: 1 account, 2 requester name, 3 device info, 4 pin code, 5
        // session token, 6 component. The reader in c_2 must match them.
        int a = b_2.a(out);
        b_2.v(out, 1, this.d, flags, false);
        b_2.x(out, 2, this.e, false);
        b_2.v(out, 3, s(), flags, false);
        b_2.x(out, 4, F(), false);
        b_2.x(out, 5, t(), false);
        b_2.v(out, 6, k(), flags, false);
        b_2.b(out, a);
    }
}
