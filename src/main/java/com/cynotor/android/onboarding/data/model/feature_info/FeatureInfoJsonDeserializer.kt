/*
 * Gson deserializer that reads title, text and a nested link object's text and url from a JSON
 * object. It passes them to FeatureInfoFactory, with null as the last argument.
 */
package com.cynotor.android.onboarding.data.model.feature_info

import android.content.res.Resources
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.koin.java.KoinJavaComponent
import java.lang.reflect.Type

class FeatureInfoJsonDeserializer : JsonDeserializer<FeatureInfo> {

    private val resources: Resources by KoinJavaComponent.inject(Resources::class.java)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FeatureInfo {

        // A null json leaves every value null. A present element that is not an object makes
        // asJsonObject throw.
        with(json?.asJsonObject) {

            val title = this?.getAsJsonPrimitive("title")?.asString
            val text = this?.getAsJsonPrimitive("text")?.asString
            // Both link values read the same nested "link" object. If it or a key is absent, the
            // value stays null.
            val linkText = this?.getAsJsonObject("link")?.getAsJsonPrimitive("text")?.asString
            val linkUrl = this?.getAsJsonObject("link")?.getAsJsonPrimitive("url")?.asString

            return FeatureInfoFactory.getFeatureInfo(
                title,
                text,
                linkText,
                linkUrl,
                null
            )
        }
    }
}
