/*
 * Parcelable description of an open commissioning window: a discriminator, a passcode, the time
 * the window opened and its duration. Instances come from the constructor, which only requires a
 * non-null discriminator, or from the nested builder. The builder's setters validate each value as
 * it is set, and its build checks only that all four were set. Accessors F, V, s and t expose the
 * values, and writeToParcel emits them as ids 1 to 4.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.Discriminator;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.common.collect.ImmutableSet;


public final class CommissioningWindow extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningWindow> CREATOR = new CommissioningWindowCreator();
    public final Discriminator d;
    public final long n;
    public final long e;
    public final long k;

    /**
     * Parameter order differs from field letters: passcode goes to e, windowOpenTimestamp to k and
     * duration to n.
     */
    public CommissioningWindow(Discriminator discriminator, long passcode, long windowOpenTimestamp, long duration) {
        this.d = (Discriminator) Preconditions.checkNotNull(discriminator);
        this.e = passcode;
        this.k = windowOpenTimestamp;
        this.n = duration;
    }

    /**
     * Builder whose setters return itself for chaining. A setter given a bad value throws
     * IllegalArgumentException before assigning, so the slot keeps its earlier value.
     */
    public static final class a_2 {
        /**
         * Slots are boxed so that null means not yet set: a holds the discriminator, b the
         * passcode, c the open time and d the duration.
         */
        public Discriminator a;
        public Long d;
        public Long b;
        public Long c;
        // Passcodes rejected as insecure.
        public static final ImmutableSet<Long> e = ImmutableSet.of(11111111L, 22222222L, 33333333L, 44444444L, 55555555L, 66666666L, new Long[]{77777777L, 88888888L, 99999999L, 12345678L, 87654321L});

        public CommissioningWindow build() {
            // A missing value throws IllegalStateException naming it. The checks run in the order
            // discriminator, passcode, timestamp, duration, so an empty builder reports the
            // discriminator.
            Preconditions.checkState(this.a != null, "A discriminator must be specified");
            Preconditions.checkState(this.b != null, "A passcode must be specified");
            Preconditions.checkState(this.c != null, "A window open timestamp must be specified");
            Preconditions.checkState(this.d != null, "A duration must be specified");
            return new CommissioningWindow((Discriminator) Preconditions.checkNotNull(this.a), ((Long) Preconditions.checkNotNull(this.b)).longValue(), ((Long) Preconditions.checkNotNull(this.c)).longValue(), ((Long) Preconditions.checkNotNull(this.d)).longValue());
        }

        public a_2 setDiscriminator(Discriminator discriminator) {
            this.a = discriminator;
            return this;
        }

        public a_2 setDurationSeconds(long duration) {
            Preconditions.checkArgument(duration >= 1, "Must provide a valid duration.");
            this.d = Long.valueOf(duration);
            return this;
        }

        public a_2 setPasscode(long passcode) {
            Long valueOf = Long.valueOf(passcode);
            // The range test runs before the set lookup. So 99999999 fails as out of range, while
            // 12345678 lies within 0 to 99999998 and is then rejected as insecure.
            Preconditions.checkArgument(valueOf.longValue() >= 0 && valueOf.longValue() <= 99999998L, "Passcode %s out of range.", valueOf);
            Preconditions.checkArgument(!e.contains(valueOf), "Passcode %s is insecure.", valueOf);
            this.b = valueOf;
            return this;
        }

        public a_2 setWindowOpenMillis(long windowOpenTimestamp) {
            // Zero and negative values throw; 1 is the smallest accepted timestamp, as with the
            // duration above.
            Preconditions.checkArgument(windowOpenTimestamp >= 1, "Must provide a valid timestamp.");
            this.c = Long.valueOf(windowOpenTimestamp);
            return this;
        }
    }

    public static a_2 builder() {
        return new a_2();
    }

    public long F() {
        return this.e;
    }

    public long V() {
        return this.k;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommissioningWindow)) {
            return false;
        }
        CommissioningWindow window = (CommissioningWindow) o;
        return Objects.equal(this.d, window.d) && Objects.equal(Long.valueOf(this.e), Long.valueOf(window.e)) && Objects.equal(Long.valueOf(this.k), Long.valueOf(window.k)) && Objects.equal(Long.valueOf(this.n), Long.valueOf(window.n));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.d, Long.valueOf(this.e), Long.valueOf(this.k), Long.valueOf(this.n));
    }

    public Discriminator s() {
        return this.d;
    }

    public long t() {
        return this.n;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, s(), flags, false);
        SafeParcelWriter.writeLong(out, 2, F());
        SafeParcelWriter.writeLong(out, 3, V());
        SafeParcelWriter.writeLong(out, 4, t());
        SafeParcelWriter.finishObjectHeader(out, a);
    }
}
