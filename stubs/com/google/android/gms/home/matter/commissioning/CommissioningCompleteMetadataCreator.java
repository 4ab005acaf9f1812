// Parcelable.Creator for CommissioningCompleteMetadata, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// CommissioningCompleteMetadata.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CommissioningCompleteMetadataCreator implements Parcelable.Creator<CommissioningCompleteMetadata> {
    @Override
    public CommissioningCompleteMetadata createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        java.util.List<String> f1 = null;
        String f2 = null;
        String f3 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    f2 = SafeParcelReader.createString(parcel, header);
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
        return new CommissioningCompleteMetadata(f1, f2, f3);
    }

    @Override
    public CommissioningCompleteMetadata[] newArray(int size) {
        return new CommissioningCompleteMetadata[size];
    }
}
