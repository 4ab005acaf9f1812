// Parcelable.Creator for DeviceInfo, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// DeviceInfo.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceInfoCreator implements Parcelable.Creator<DeviceInfo> {
    @Override
    public DeviceInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int f1 = 0;
        int f2 = 0;
        com.google.android.gms.home.matter.common.Discriminator f3 = null;
        String f4 = null;
        com.google.android.gms.home.matter.common.NetworkLocation f5 = null;
        String f6 = null;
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
                    f3 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.Discriminator.CREATOR);
                    break;
                case 4:
                    f4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    f5 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.NetworkLocation.CREATOR);
                    break;
                case 6:
                    f6 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceInfo(f1, f2, f3, f4, f5, f6);
    }

    @Override
    public DeviceInfo[] newArray(int size) {
        return new DeviceInfo[size];
    }
}
