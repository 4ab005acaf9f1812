// Parcelable.Creator for CommissioningRequestMetadata, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// CommissioningRequestMetadata.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CommissioningRequestMetadataCreator implements Parcelable.Creator<CommissioningRequestMetadata> {
    @Override
    public CommissioningRequestMetadata createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.home.matter.common.NetworkLocation f1 = null;
        long f2 = 0L;
        com.google.android.gms.home.matter.common.DeviceDescriptor f3 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.NetworkLocation.CREATOR);
                    break;
                case 2:
                    f2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    f3 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.DeviceDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CommissioningRequestMetadata(f1, f2, f3);
    }

    @Override
    public CommissioningRequestMetadata[] newArray(int size) {
        return new CommissioningRequestMetadata[size];
    }
}
