// Parcelable.Creator for NetworkLocation, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// NetworkLocation.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NetworkLocationCreator implements Parcelable.Creator<NetworkLocation> {
    @Override
    public NetworkLocation createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int f2 = 0;
        String f3 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    f2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    f3 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NetworkLocation(null, f2, f3);
    }

    @Override
    public NetworkLocation[] newArray(int size) {
        return new NetworkLocation[size];
    }
}
