// Parcelable.Creator for ResolveServiceResult, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// ResolveServiceResult.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.discovery;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveServiceResultCreator implements Parcelable.Creator<ResolveServiceResult> {
    @Override
    public ResolveServiceResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DnsSdServiceInfo f1 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createParcelable(parcel, header, DnsSdServiceInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveServiceResult(f1);
    }

    @Override
    public ResolveServiceResult[] newArray(int size) {
        return new ResolveServiceResult[size];
    }
}
