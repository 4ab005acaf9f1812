// Parcelable.Creator for ShareDeviceRequest, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// ShareDeviceRequest.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ShareDeviceRequestCreator implements Parcelable.Creator<ShareDeviceRequest> {
    @Override
    public ShareDeviceRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CommissioningWindow f1 = null;
        com.google.android.gms.home.matter.common.DeviceDescriptor f2 = null;
        String f3 = null;
        String f4 = null;
        com.google.android.gms.home.matter.common.NetworkLocation f5 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createParcelable(parcel, header, CommissioningWindow.CREATOR);
                    break;
                case 2:
                    f2 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.DeviceDescriptor.CREATOR);
                    break;
                case 3:
                    f3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    f4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    f5 = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.home.matter.common.NetworkLocation.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ShareDeviceRequest(f1, f2, f3, f4, f5);
    }

    @Override
    public ShareDeviceRequest[] newArray(int size) {
        return new ShareDeviceRequest[size];
    }
}
