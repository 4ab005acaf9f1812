// Stand-in for play-services-home's com.google.android.gms.home.matter.common.Discriminator (no
// registry serves play-services-home): a Matter discriminator, 12-bit long form or 4-bit short form.
package com.google.android.gms.home.matter.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Discriminator extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Discriminator> CREATOR = new DiscriminatorCreator();
    private final int value;
    private final boolean shortDiscriminator;

    public Discriminator(int value, boolean shortDiscriminator) {
        this.value = value;
        this.shortDiscriminator = shortDiscriminator;
    }

    public static Discriminator forLongValue(int value) {
        Preconditions.checkArgument(value >= 0 && value <= 0xFFF, "Long discriminator %s out of range.", value);
        return new Discriminator(value, false);
    }

    public static Discriminator forShortValue(int value) {
        Preconditions.checkArgument(value >= 0 && value <= 0xF, "Short discriminator %s out of range.", value);
        return new Discriminator(value, true);
    }

    public int getValue() {
        return value;
    }

    public boolean hasShortDiscriminator() {
        return shortDiscriminator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Discriminator)) {
            return false;
        }
        Discriminator other = (Discriminator) o;
        return value == other.value && shortDiscriminator == other.shortDiscriminator;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value, shortDiscriminator);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, value);
        SafeParcelWriter.writeBoolean(out, 2, shortDiscriminator);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
