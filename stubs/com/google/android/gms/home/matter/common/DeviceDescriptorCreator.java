// Parcelable.Creator for DeviceDescriptor, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// DeviceDescriptor.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceDescriptorCreator implements Parcelable.Creator<DeviceDescriptor> {
    @Override
    public DeviceDescriptor createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int f1 = 0;
        int f2 = 0;
        int f3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    f2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    f3 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceDescriptor(f1, f2, f3);
    }

    @Override
    public DeviceDescriptor[] newArray(int size) {
        return new DeviceDescriptor[size];
    }
}
