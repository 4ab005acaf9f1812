/*
 * Wraps one DnsSdServiceInfo so it can be sent through a Parcel. equals, hashCode and toString all
 * defer to that wrapped info.
 */
package com.google.android.gms.home.matter.discovery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class ResolveServiceResult extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ResolveServiceResult> CREATOR = new ResolveServiceResultCreator();
   public final DnsSdServiceInfo d;

   public ResolveServiceResult(DnsSdServiceInfo serviceInfo) {
      // getClass() serves as the null check: a null info throws NullPointerException here rather
      // than later in equals or writeToParcel.
      serviceInfo.getClass();
      this.d = serviceInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResolveServiceResult)) {
         return false;
      } else {
         ResolveServiceResult result = (ResolveServiceResult)other;
         return this.d.equals(result.d);
      }
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.d);
   }

   public DnsSdServiceInfo k() {
      return this.d;
   }

   @Override
   public String toString() {
      return "ResolveServiceResult{serviceInfo=" + this.d + "}";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The info is written as a nested parcelable under field id 1, with the caller's flags
      // passed on.
      SafeParcelWriter.writeParcelable(parcel, 1, this.k(), flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
