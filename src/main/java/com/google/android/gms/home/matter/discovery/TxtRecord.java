/*
 * Represents one TXT entry as a key and a value and sends both through a Parcel as two strings.
 * The constructor requires a non-empty key and a non-null value, which may be empty. toString
 * prints the bare key when the value is empty and key=value otherwise.
 */
package com.google.android.gms.home.matter.discovery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;



public final class TxtRecord extends AbstractSafeParcelable {
   public static final Parcelable.Creator<TxtRecord> CREATOR = new TxtRecordCreator();
   public final String d;
   public final String e;

   public TxtRecord(String key, String value) {
      // A null key throws NullPointerException from isEmpty() before the check runs, while an
      // empty key throws IllegalArgumentException.
      com.google.common.base.Preconditions.checkArgument(!key.isEmpty(), "Key cannot be empty.");
      com.google.common.base.Preconditions.checkNotNull(value, "Value cannot be null.");
      this.d = key;
      this.e = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TxtRecord)) {
         return false;
      } else {
         TxtRecord record = (TxtRecord)other;
         return this.d.equals(record.d) && this.e.equals(record.e);
      }
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.d, this.e);
   }

   public String k() {
      return this.d;
   }

   public String s() {
      return this.e;
   }

   @Override
   public String toString() {
      // ("a", "") prints "a", while ("a", "1") prints "a=1".
      return this.e.isEmpty() ? this.d : this.d + "=" + this.e;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The key goes under field id 1 and the value under id 2. Neither is null, because the
      // constructor rules out both.
      SafeParcelWriter.writeString(parcel, 1, this.k(), false);
      SafeParcelWriter.writeString(parcel, 2, this.s(), false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
