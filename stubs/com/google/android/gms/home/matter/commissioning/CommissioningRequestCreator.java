// Parcelable.Creator for CommissioningRequest, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// CommissioningRequest.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CommissioningRequestCreator implements Parcelable.Creator<CommissioningRequest> {
    @Override
    public CommissioningRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        android.accounts.Account f1 = null;
        String f2 = null;
        DeviceInfo f3 = null;
        String f4 = null;
        String f5 = null;
        android.content.ComponentName f6 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createParcelable(parcel, header, android.accounts.Account.CREATOR);
                    break;
                case 2:
                    f2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    f3 = SafeParcelReader.createParcelable(parcel, header, DeviceInfo.CREATOR);
                    break;
                case 4:
                    f4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    f5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    f6 = SafeParcelReader.createParcelable(parcel, header, android.content.ComponentName.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CommissioningRequest(f1, f2, f3, f4, f5, f6);
    }

    @Override
    public CommissioningRequest[] newArray(int size) {
        return new CommissioningRequest[size];
    }
}
