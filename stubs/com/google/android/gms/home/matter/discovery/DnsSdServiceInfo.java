// Stand-in for play-services-home's com.google.android.gms.home.matter.discovery.DnsSdServiceInfo
// (no registry serves play-services-home): a resolved DNS-SD service, as ResolveServiceResult holds.
package com.google.android.gms.home.matter.discovery;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DnsSdServiceInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DnsSdServiceInfo> CREATOR = new DnsSdServiceInfoCreator();
    private final String serviceName;
    private final String serviceType;

    public DnsSdServiceInfo(String serviceName, String serviceType) {
        this.serviceName = serviceName;
        this.serviceType = serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DnsSdServiceInfo)) {
            return false;
        }
        DnsSdServiceInfo other = (DnsSdServiceInfo) o;
        return Objects.equal(serviceName, other.serviceName) && Objects.equal(serviceType, other.serviceType);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(serviceName, serviceType);
    }

    @Override
    public String toString() {
        return "DnsSdServiceInfo{serviceName=" + serviceName + ", serviceType=" + serviceType + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, serviceName, false);
        SafeParcelWriter.writeString(out, 2, serviceType, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
