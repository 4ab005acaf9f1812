package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import da.l_2;
import da.n_2;

import ea.b_2;

import app.matter.commissioning.i_2;

/**
 * Deprecated but still parcelled, for example inside CommissioningResult under id 3.
 */
@Deprecated
public final class Room extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Room> CREATOR = new i_2();
    public final String d;

    public Room(String name) {
        this.d = (String) n_2.l(name);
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
        // d.equals needs a non-null name. The constructor passes it through n_2.l.
        return this.d.equals(room.d);
    }

    @Override
    public int hashCode() {
        return l_2.b(this.d);
    }

    public String k() {
        return this.d;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The name is the only field, under id 1, matching the reader in i_2.
        int a = b_2.a(out);
        b_2.x(out, 1, k(), false);
        b_2.b(out, a);
    }
}
