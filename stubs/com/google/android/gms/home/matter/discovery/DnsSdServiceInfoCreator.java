// Parcelable.Creator for DnsSdServiceInfo, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// DnsSdServiceInfo.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.discovery;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DnsSdServiceInfoCreator implements Parcelable.Creator<DnsSdServiceInfo> {
    @Override
    public DnsSdServiceInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String f1 = null;
        String f2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    f2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DnsSdServiceInfo(f1, f2);
    }

    @Override
    public DnsSdServiceInfo[] newArray(int size) {
        return new DnsSdServiceInfo[size];
    }
}
