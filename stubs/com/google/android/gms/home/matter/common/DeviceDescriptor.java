// Stand-in for play-services-home's com.google.android.gms.home.matter.common.DeviceDescriptor (no
// registry serves play-services-home): a Matter device's vendor, product and device type, with the
// builder the app calls; parcelled like the checked-in classes of this package.
package com.google.android.gms.home.matter.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DeviceDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceDescriptor> CREATOR = new DeviceDescriptorCreator();
    private final int vendorId;
    private final int productId;
    private final int deviceType;

    public DeviceDescriptor(int vendorId, int productId, int deviceType) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.deviceType = deviceType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceDescriptor)) {
            return false;
        }
        DeviceDescriptor other = (DeviceDescriptor) o;
        return vendorId == other.vendorId && productId == other.productId && deviceType == other.deviceType;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(vendorId, productId, deviceType);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, vendorId);
        SafeParcelWriter.writeInt(out, 2, productId);
        SafeParcelWriter.writeInt(out, 3, deviceType);
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    public static final class Builder {
        private int vendorId;
        private int productId;
        private int deviceType;

        public Builder setVendorId(int vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setProductId(int productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDeviceType(int deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public DeviceDescriptor build() {
            return new DeviceDescriptor(vendorId, productId, deviceType);
        }
    }
}
