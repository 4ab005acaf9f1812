// Parcelable.Creator for CommissioningResult, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// CommissioningResult.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CommissioningResultCreator implements Parcelable.Creator<CommissioningResult> {
    @Override
    public CommissioningResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.home.matter.common.DeviceDescriptor f1 = null;
        Room f3 = null;
        String f4 = null;
        String f5 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.DeviceDescriptor.CREATOR);
                    break;
                case 3:
                    f3 = SafeParcelReader.createParcelable(parcel, header, Room.CREATOR);
                    break;
                case 4:
                    f4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    f5 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CommissioningResult(f1, f3, f4, f5);
    }

    @Override
    public CommissioningResult[] newArray(int size) {
        return new CommissioningResult[size];
    }
}
