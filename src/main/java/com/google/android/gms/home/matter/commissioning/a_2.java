/*
 * Builds a ShareDeviceRequest from values set through chained setters and checks them only when
 * build() is called. Each setter rejects null with NullPointerException and returns this same
 * builder, so calls can be chained in any order. build() requires the commissioning window, device
 * descriptor and device name, and passes the other two fields along as they stand.
 */
package com.google.android.gms.home.matter.commissioning;

import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

public final class a_2 implements ShareDeviceRequest.a_2 {
   public DeviceDescriptor b;
   public String d;
   public String c;
   public CommissioningWindow a;
   public NetworkLocation e;

   @Override
   public final ShareDeviceRequest.a_2 setDeviceName(String deviceName) {
      if (deviceName == null) {
         throw new NullPointerException("Null deviceName");
      } else {
         this.c = deviceName;
         return this;
      }
   }

   @Override
   public final ShareDeviceRequest.a_2 setCommissioningWindow(CommissioningWindow commissioningWindow) {
      if (commissioningWindow == null) {
         throw new NullPointerException("Null commissioningWindow");
      } else {
         this.a = commissioningWindow;
         return this;
      }
   }

   @Override
   public final ShareDeviceRequest build() {
      // Only a, b and c are required here, so d and e reach the constructor unchecked and may be
      // null.
      if (this.a != null && this.b != null && this.c != null) {
         return new ShareDeviceRequest(this.a, this.b, this.c, this.d, this.e);
      } else {
         // Collects every missing name rather than stopping at the first: with only the device
         // name set, the message ends " commissioningWindow deviceDescriptor".
         StringBuilder missing = new StringBuilder();
         if (this.a == null) {
            missing.append(" commissioningWindow");
         }

         if (this.b == null) {
            missing.append(" deviceDescriptor");
         }

         if (this.c == null) {
            missing.append(" deviceName");
         }

         throw new IllegalStateException("Missing required properties:" + missing);
      }
   }

   @Override
   public final ShareDeviceRequest.a_2 setDeviceDescriptor(DeviceDescriptor deviceDescriptor) {
      if (deviceDescriptor == null) {
         throw new NullPointerException("Null deviceDescriptor");
      } else {
         this.b = deviceDescriptor;
         return this;
      }
   }
}
