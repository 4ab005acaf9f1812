// Parcelable.Creator for CommissioningWindow, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// CommissioningWindow.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CommissioningWindowCreator implements Parcelable.Creator<CommissioningWindow> {
    @Override
    public CommissioningWindow createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.home.matter.common.Discriminator f1 = null;
        long f2 = 0L;
        long f3 = 0L;
        long f4 = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.Discriminator.CREATOR);
                    break;
                case 2:
                    f2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    f3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    f4 = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CommissioningWindow(f1, f2, f3, f4);
    }

    @Override
    public CommissioningWindow[] newArray(int size) {
        return new CommissioningWindow[size];
    }
}
