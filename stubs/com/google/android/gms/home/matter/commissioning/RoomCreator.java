// Parcelable.Creator for Room, standing in for play-services-home's own creator (no registry
// serves play-services-home; the checked-in class lacks it): reads the SafeParcel fields that
// Room.writeToParcel writes, by field id.
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RoomCreator implements Parcelable.Creator<Room> {
    @Override
    public Room createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String f1 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    f1 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Room(f1);
    }

    @Override
    public Room[] newArray(int size) {
        return new Room[size];
    }
}
