/*
 * Handles logAnalyticsEvent messages from the web app. It turns their JSON parameter text into an
 * Android Bundle and passes the named event to the analytics repository. The base class binds the
 * command name to LogAnalyticsEventPayload and calls handle with each decoded payload. If the
 * parameters cannot be parsed, only they are dropped, and the event is still logged under its
 * name.
 */
package com.cynotor.common.analytics.ui

import android.os.Bundle
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.model.WebAppAnalyticsEvent
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse
import org.json.JSONException
import org.json.JSONObject

class AnalyticsCommandHandler(
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    private val analyticsRepository: AnalyticsRepository
) : WebAppCommandHandlerNoResponse<LogAnalyticsEventPayload>(
    bindWebAppMessageUseCase, "logAnalyticsEvent", LogAnalyticsEventPayload::class.java) {

    override fun handle(payload: LogAnalyticsEventPayload) {
        val event = buildEvent(payload.name, payload.parameters)

        analyticsRepository.logWebAppEvent(event)
    }

    /**
     * Null parameters give a null bundle. Text that is not a valid JSON object is logged to file
     * and remote and also gives a null bundle, so an event is built in both cases.
     */
    fun buildEvent(name: String, parameters: String?): WebAppAnalyticsEvent {
        val bundle: Bundle? = parameters?.let {
            try {
                toBundle(it)
            } catch (ex: JSONException) {
                Snitcher.builder().toFile().toRemote().log("Invalid Parameters for firebase event", ex.message)
                null
            }
        }

        return WebAppAnalyticsEvent(name, bundle)
    }

    /**
     * Copies each top-level key according to the runtime type that org.json parsed. Nested
     * objects, arrays and JSON null reach the else branch and are stored as their text. For
     * example, {"a":1,"b":"x","c":[2]} puts Int a=1, String b="x" and String c="[2]", and "{}"
     * gives an empty bundle.
     */
    @Throws(JSONException::class)
    fun toBundle(parameters: String): Bundle {
        val paramsBundle = Bundle()
        val jsonObject = JSONObject(parameters)
        jsonObject.keys().forEach {
            when (val currentValue = jsonObject.get(it)) {
                is String -> paramsBundle.putString(it, currentValue)
                is Int -> paramsBundle.putInt(it, currentValue)
                is Long -> paramsBundle.putLong(it, currentValue)
                is Double -> paramsBundle.putDouble(it, currentValue)
                is Boolean -> paramsBundle.putBoolean(it, currentValue)
                else -> paramsBundle.putString(it, currentValue.toString())
            }
        }

        return paramsBundle
    }
}
