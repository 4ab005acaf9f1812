/*
 * On the web app's "triggerHapticFeedback" command, plays a predefined vibration chosen by
 * payload.type. "selection" plays a tick, "impact" plays a heavy click, and any other string only
 * logs a warning. The Context comes from getContext for each message, and the system vibrator is
 * looked up from it every time. Exceptions from the lookup or the vibration are caught and logged
 * instead of propagated.
 */
package com.cynotor.webview.ui.commandhandler

import android.content.Context
import android.os.VibrationEffect
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.cynotor.android.utils.Snitcher
import com.cynotor.platform.getSystemVibrator
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase

class TriggerHapticFeedbackCommandListener(
    private val getContext: () -> Context,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<TriggerHapticFeedbackCommandListener.HapticFeedbackPayload>(
    bindWebAppMessageUseCase,
    "triggerHapticFeedback",
    TriggerHapticFeedbackCommandListener.HapticFeedbackPayload::class.java
) {

    fun vibrate(payload: HapticFeedbackPayload, context: Context) {
        try {
            val vibrator = getSystemVibrator(context)

            // The comparison is exact string equality, so for example "Selection" falls through to
            // the warning branch.
            when (payload.type) {
                HAPTIC_FEEDBACK_TYPE_SELECTION -> vibrator.vibrate(createSelectionEffect())
                HAPTIC_FEEDBACK_TYPE_IMPACT -> vibrator.vibrate(createImpactEffect())
                else -> Snitcher.getInstance().log(Log.WARN, "haptic feedback type ${payload.type} unknown")
            }
        } catch (e: Exception) {
            Snitcher.getInstance().logException(e)
        }
    }

    /**
     * A predefined effect carries its own pattern, so no duration or amplitude is passed.
     */
    fun createSelectionEffect(): android.os.VibrationEffect =
        android.os.VibrationEffect.createPredefined(android.os.VibrationEffect.EFFECT_TICK)

    fun createImpactEffect(): android.os.VibrationEffect =
        android.os.VibrationEffect.createPredefined(android.os.VibrationEffect.EFFECT_HEAVY_CLICK)

    override fun onReceive(payload: HapticFeedbackPayload) {
        val context = getContext()
        vibrate(payload, context)
    }

    /**
     * Filled from the JSON key "type". Its value selects the effect in vibrate.
     */
    data class HapticFeedbackPayload(
        @SerializedName("type")
        val type: String
    )
}

private const val IMPACT_EFFECT_DURATION_IN_MS = 30L
private const val SELECTION_EFFECT_DURATION_IN_MS = 15L
private const val HAPTIC_FEEDBACK_TYPE_SELECTION = "selection"
private const val HAPTIC_FEEDBACK_TYPE_IMPACT = "impact"
