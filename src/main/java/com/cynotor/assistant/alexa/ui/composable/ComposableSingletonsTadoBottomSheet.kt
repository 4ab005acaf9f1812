/*
 * Holds two reusable lambda fields, each made by c_2.b from a numeric key and a p_2 whose r casts
 * its arguments and calls a private function; one passes the header close drawable to e0_2.a, the
 * other emits nothing.
 */
package com.cynotor.assistant.alexa.ui.composable

import com.cynotor.R

import d2.c_2

import i1.e0_2

import v1.m_2

import zk.p_2

object `ComposableSingletons$TadoBottomSheetKt` {
   val `lambda$-1726148824`: p_2 = c_2.b(
      -1726148824, false, object : p_2 {
         override fun r(composer: Any?, changed: Any?): Any? {
            // Unchecked casts: a composer that is not an m_2, or a changed value that is not a
            // Number, throws here.
            closeIcon(composer as m_2, (changed as Number).toInt())
            return mk.e0_2.a
         }
      }
   )

   val `lambda$287746914`: p_2 = c_2.b(
      287746914, false, object : p_2 {
         override fun r(composer: Any?, changed: Any?): Any? {
            emptyContent(composer as m_2, (changed as Number).toInt())
            return mk.e0_2.a
         }
      }
   )

   private fun closeIcon(composer: m_2, changed: Int) {
      // Nothing to redraw when the composer is skipping
      if ((changed and 3) == 2 && composer.v()) {
         composer.B()
         return
      }
      if (v1.p_2.H()) {
         v1.p_2.Q(-1726148824, changed, -1, "com.cynotor.assistant.alexa.ui.composable.ComposableSingletons\$TadoBottomSheetKt.lambda\$-1726148824.<anonymous> (TadoBottomSheet.kt:63)")
      }

      e0_2.a(l3.c_2.c(R.drawable.ic_header_close, composer, 6), null, null, null, null, 0.0F, null, composer, 48, 124)
      if (v1.p_2.H()) {
         v1.p_2.P()
      }
   }

   /**
    * Nothing is emitted between its guard blocks, so this lambda yields empty content.
    */
   private fun emptyContent(composer: m_2, changed: Int) {
      if ((changed and 3) == 2 && composer.v()) {
         composer.B()
         return
      }
      if (v1.p_2.H()) {
         v1.p_2.Q(287746914, changed, -1, "com.cynotor.assistant.alexa.ui.composable.ComposableSingletons\$TadoBottomSheetKt.lambda\$287746914.<anonymous> (TadoBottomSheet.kt:74)")
      }

      if (v1.p_2.H()) {
         v1.p_2.P()
      }
   }
}
