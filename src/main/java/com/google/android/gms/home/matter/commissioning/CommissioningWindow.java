package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.home.matter.common.Discriminator;

import da.l_2;
import da.n_2;

import ea.b_2;

import fb.k_2;

import app.matter.commissioning.g_2;

public final class CommissioningWindow extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommissioningWindow> CREATOR = new g_2();
    public final Discriminator d;
    public final long n;
    public final long e;
    public final long k;

    /**
     * Parameters map to fields as passcode to e, open timestamp to k, duration to n. Only the
     * discriminator goes through n_2.l.
     */
    public CommissioningWindow(Discriminator discriminator, long passcode, long windowOpenTimestamp, long duration) {
        this.d = (Discriminator) n_2.l(discriminator);
        this.e = passcode;
        this.k = windowOpenTimestamp;
        this.n = duration;
    }

    /**
     * Builder whose field letters differ from their setters: c() sets d (duration), d() sets b
     * (passcode), e() sets c (timestamp).
     */
    public static final class a_2 {
        public Discriminator a;
        public Long d;
        public Long b;
        public Long c;
        // Passcodes rejected as insecure.
        public static final k_2 e = k_2.s(11111111L, 22222222L, 33333333L, 44444444L, 55555555L, 66666666L, new Long[]{77777777L, 88888888L, 99999999L, 12345678L, 87654321L});

        /**
         * All four values must have been set. Each missing one is reported by its own message
         * before anything is built.
         */
        public CommissioningWindow a() {
            n_2.q(this.a != null, "A discriminator must be specified");
            n_2.q(this.b != null, "A passcode must be specified");
            n_2.q(this.c != null, "A window open timestamp must be specified");
            n_2.q(this.d != null, "A duration must be specified");
            // Arguments are passed in constructor order: discriminator, passcode (b), open
            // timestamp (c), duration (d).
            return new CommissioningWindow((Discriminator) n_2.l(this.a), ((Long) n_2.l(this.b)).longValue(), ((Long) n_2.l(this.c)).longValue(), ((Long) n_2.l(this.d)).longValue());
        }

        public a_2 b(Discriminator discriminator) {
            this.a = discriminator;
            return this;
        }

        /**
         * Durations below 1, including 0 and negatives, are rejected.
         */
        public a_2 c(long duration) {
            n_2.b(duration >= 1, "Must provide a valid duration.");
            this.d = Long.valueOf(duration);
            return this;
        }

        public a_2 d(long passcode) {
            Long valueOf = Long.valueOf(passcode);
            // The builder accepts 0 through 99999998, then rejects the eleven values in e.
            // 99999999 already fails the range check.
            n_2.c(valueOf.longValue() >= 0 && valueOf.longValue() <= 99999998L, "Passcode %s out of range.", valueOf);
            n_2.c(!e.contains(valueOf), "Passcode %s is insecure.", valueOf);
            this.b = valueOf;
            return this;
        }

        /**
         * Timestamps below 1 are rejected.
         */
        public a_2 e(long windowOpenTimestamp) {
            n_2.b(windowOpenTimestamp >= 1, "Must provide a valid timestamp.");
            this.c = Long.valueOf(windowOpenTimestamp);
            return this;
        }
    }

    public static a_2 k() {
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
        return l_2.a(this.d, window.d) && l_2.a(Long.valueOf(this.e), Long.valueOf(window.e)) && l_2.a(Long.valueOf(this.k), Long.valueOf(window.k)) && l_2.a(Long.valueOf(this.n), Long.valueOf(window.n));
    }

    @Override
    public int hashCode() {
        return l_2.b(this.d, Long.valueOf(this.e), Long.valueOf(this.k), Long.valueOf(this.n));
    }

    public Discriminator s() {
        return this.d;
    }

    public long t() {
        // Returns the duration, field n.
        return this.n;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int a = b_2.a(out);
        // Ids: 1 discriminator, 2 passcode, 3 open timestamp, 4 duration. The reader in g_2 must
        // match them.
        b_2.v(out, 1, s(), flags, false);
        b_2.s(out, 2, F());
        b_2.s(out, 3, V());
        b_2.s(out, 4, t());
        b_2.b(out, a);
    }
}
