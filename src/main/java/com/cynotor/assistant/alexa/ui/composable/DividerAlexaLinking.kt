package com.cynotor.assistant.alexa.ui.composable

import a4.h_2

import androidx.compose.foundation.layout.e_2

import com.cynotor.common.ui.compose.theme.getTextSecondary

import i2.g_2

import p2.e0_2

import r1.u0_2
import r1.y_2

import v1.f2_2
import v1.m_2
import v1.p_2

fun DividerAlexaLinking(enabled: Boolean, composer: m_2, changed: Int) {
   var dirty = changed
   val restartComposer = composer.s(578337201)
   // Runs only when the caller left bits 6 unset. It then records 4 if d(enabled) returns true,
   // else 2.
   if ((changed and 6) == 0) {
      dirty = (if (restartComposer.d(enabled)) 4 else 2) or changed
   }

   if ((dirty and 3) == 2 && restartComposer.v()) {
      restartComposer.B()
   } else {
      if (p_2.H()) {
         p_2.Q(578337201, dirty, -1, "com.cynotor.assistant.alexa.ui.composable.DividerAlexaLinking (DividerAlexaLinking.kt:12)")
      }

      val thickness = h_2.t(1)
      // Disabled state draws the divider at reduced opacity
      y_2.a(
         e_2.k(g_2.a_5, h_2.t(32)),
         e0_2.k(getTextSecondary(u0_2.a.a(restartComposer, u0_2.b), restartComposer, 0), if (enabled) 1.0F else 0.38F, 0.0F, 0.0F, 0.0F, 14, null),
         thickness, 0.0F, restartComposer, 390, 8
      )
      if (p_2.H()) {
         p_2.P()
      }
   }

   // On restart, the same enabled value is reused, and changed with bit 1 set is passed through
   // f2_2.a.
   val scope = restartComposer.y()
   if (scope != null) {
      scope.a { updatedComposer, _ ->
         DividerAlexaLinking(enabled, updatedComposer, f2_2.a(changed or 1))
      }
   }
}
