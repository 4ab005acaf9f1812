/*
 * Parcelable request to commission a device, holding an account, a requester name, device info, a
 * pairing code, a session token and a target component. equals and hashCode compare all six
 * fields. writeToParcel emits them as safe-parcel ids 1 to 6, partly through the short accessors
 * F, k, s and t.
 */
package com.google.android.gms.home.matter.commissioning;

import android.accounts.Account;
import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class CommissioningRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningRequest> CREATOR = new CommissioningRequestCreator();
    public final Account d;
    public final ComponentName q;
    public final DeviceInfo k;
    public final String n;
    public final String e;
    public final String p;

    /**
     * Field letters do not follow parameter order: requesterName goes to e, pinCode to n,
     * sessionToken to p and component to q. Keep this mapping in mind when reading the accessors
     * below.
     */
    public CommissioningRequest(Account account, String requesterName, DeviceInfo deviceInfo, String pinCode, String sessionToken, ComponentName component) {
        this.d = account;
        this.e = requesterName;
        this.k = deviceInfo;
        this.n = pinCode;
        this.p = sessionToken;
        this.q = component;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String onboardingPayload;
        private ComponentName commissioningService;

        public Builder setOnboardingPayload(String onboardingPayload) {
            this.onboardingPayload = onboardingPayload;
            return this;
        }

        public Builder setCommissioningService(ComponentName commissioningService) {
            this.commissioningService = commissioningService;
            return this;
        }

        /**
         * Only two values survive the builder: the onboarding payload is stored in the pinCode
         * slot n, read back by F, and the service component goes to q. Account, requester name,
         * device info and session token stay null.
         */
        public CommissioningRequest build() {
            return new CommissioningRequest(null, null, null, onboardingPayload, null, commissioningService);
        }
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
        // Objects.equal treats two nulls as equal, which matters because builder-made requests
        // leave four of the six fields null.
        return Objects.equal(this.d, request.d) && Objects.equal(this.e, request.e) && Objects.equal(this.k, request.k) && Objects.equal(this.n, request.n) && Objects.equal(this.p, request.p) && Objects.equal(this.q, request.q);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.d, this.e, this.k, this.n, this.p, this.q);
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
        // Ids 1 to 6 follow constructor parameter order (account, requester name, device info, pin
        // code, session token, component), not the field letters.
        int a = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, this.d, flags, false);
        SafeParcelWriter.writeString(out, 2, this.e, false);
        SafeParcelWriter.writeParcelable(out, 3, s(), flags, false);
        SafeParcelWriter.writeString(out, 4, F(), false);
        SafeParcelWriter.writeString(out, 5, t(), false);
        SafeParcelWriter.writeParcelable(out, 6, k(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
