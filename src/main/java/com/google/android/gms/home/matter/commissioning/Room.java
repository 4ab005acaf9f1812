/*
 * Deprecated parcelable holding a room name that must be non-null. Equality and hash depend only
 * on the name, and writeToParcel emits it as safe-parcel id 1, read through k.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


@Deprecated
public final class Room extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Room> CREATOR = new RoomCreator();
    public final String d;

    public Room(String name) {
        // A null name throws NullPointerException here, so d is never null and equals can call
        // d.equals without a null check.
        this.d = (String) Preconditions.checkNotNull(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Room)) {
            return false;
        }
        Room room = (Room) o;
        return this.d.equals(room.d);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.d);
    }

    public String k() {
        return this.d;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, k(), false);
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
