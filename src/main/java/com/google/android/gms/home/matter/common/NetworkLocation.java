/*
 * Holds an IP address together with an int that the getter exposes as a port, and moves both
 * across a Parcel. Both convenience constructors end in the InetAddress one, which enforces a
 * non-null address. k() turns the address into text, adding a "%scope" suffix for a scoped IPv6
 * address, and that text is what goes into the parcel and into toString. equals compares the int,
 * the address and, for IPv6, the scope id. hashCode leaves the scope id out, so objects that
 * differ only by scope may collide, but equal objects always hash alike.
 */
package com.google.android.gms.home.matter.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.common.net.InetAddresses;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;


public final class NetworkLocation extends AbstractSafeParcelable {
   public static final Parcelable.Creator<NetworkLocation> CREATOR = new NetworkLocationCreator();
   public final int d;
   public final InetAddress e;

   // Uses the raw address bytes when present, otherwise parses the address text.
   public NetworkLocation(byte[] addressBytes, int interfaceIndex, String addressText) {
      this(addressBytes != null ? t(addressBytes) : InetAddresses.forString(addressText), interfaceIndex);
   }

   /**
    * InetAddress.getByAddress accepts only 4 or 16 bytes. Any other length raises
    * UnknownHostException, which is rethrown as IllegalArgumentException listing the bytes.
    */
   public static InetAddress t(byte[] addressBytes) {
      try {
         return InetAddress.getByAddress(addressBytes);
      } catch (UnknownHostException exception) {
         throw new IllegalArgumentException("Failed to parse IP address " + Arrays.toString(addressBytes), exception);
      }
   }

   public NetworkLocation(InetAddress address, int interfaceIndex) {
      // A null address fails here, so every other method can use e without a null check.
      this.e = (InetAddress)Preconditions.checkNotNull(address);
      this.d = interfaceIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NetworkLocation)) {
         return false;
      } else {
         NetworkLocation location = (NetworkLocation)other;
         if (this.d == location.d) {
            InetAddress address = this.e;
            InetAddress otherAddress = location.e;
            if (address.equals(otherAddress)) {
               // IPv6 addresses must also share the same scope id.
               if (address instanceof Inet6Address && otherAddress instanceof Inet6Address) {
                  Inet6Address address6 = (Inet6Address)address;
                  Inet6Address otherAddress6 = (Inet6Address)otherAddress;
                  return address6.getScopeId() == otherAddress6.getScopeId();
               }

               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // The scope id is not hashed, which stays consistent with equals because equals only ever
      // adds the scope test on top of address equality.
      return Objects.hashCode(this.e, this.d);
   }

   public String k() {
      InetAddress address = this.e;
      String text = InetAddresses.toAddrString(address);
      if (address instanceof Inet6Address) {
         int scopeId = ((Inet6Address)address).getScopeId();
         // A scope id of 0 is left off: fe80::1 with scope 3 gives "fe80::1%3", and with scope 0
         // gives just "fe80::1".
         if (scopeId > 0) {
            return text + "%" + scopeId;
         }
      }

      return text;
   }

   public InetAddress getIpAddress() {
      return this.e;
   }

   public int getPort() {
      return this.d;
   }

   @Override
   public String toString() {
      String text = this.k();
      return text + "[" + this.d + "]";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids 2 and 3 fix the parcel layout. The address is written as k() text with any scope
      // suffix, not as raw bytes.
      SafeParcelWriter.writeInt(parcel, 2, this.getPort());
      SafeParcelWriter.writeString(parcel, 3, this.k(), false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
