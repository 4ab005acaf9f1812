/*
 * Reads user info from a JWT access token: it splits the token on dots, decodes the middle segment
 * from URL-safe Base64 to JSON, and takes the email claim and the id of the first entry in the
 * homes array.
 */
package com.cynotor.userinfo.domain.usecase

import android.util.Base64
import com.cynotor.userinfo.domain.model.UserInfo
import org.json.JSONObject
import java.nio.charset.StandardCharsets

/**
 * Header, payload and signature.
 */
private const val JWT_TOKEN_PARTS = 3

class ParseUserInfoFromOauthTokenUseCase {

    // Decodes the payload (middle part) of a JWT into a JSON object
    fun decodeJwtPayload(token: String): JSONObject {
        val parts = token.split(".")
        // For example, "a.b" has two parts and throws IllegalArgumentException here, which
        // `parseUserInfo` turns into null.
        require(parts.size == JWT_TOKEN_PARTS) { "Invalid JWT token format" }

        val payload = String(
            Base64.decode(parts[1], Base64.URL_SAFE),
            StandardCharsets.UTF_8
        )
        return JSONObject(payload)
    }

    fun parseUserInfo(accessToken: String): UserInfo? {
        return try {
            // Any exception from splitting, decoding, JSON parsing or `getJSONObject` is caught
            // below and yields null.
            val jsonPayload = decodeJwtPayload(accessToken)

            val tadoHomesJson = jsonPayload.optJSONArray("tado_homes")
            val tadoHomes = tadoHomesJson
                ?.let { array ->
                    List(array.length()) { index ->
                        jsonObjectToMap(array.getJSONObject(index))
                    }
                }

            // The id is converted through its string form, so a numeric 123 or a string "123" both
            // give 123. A missing or non-numeric id gives null without failing the parse.
            val homeId = tadoHomes
                ?.firstOrNull()
                ?.get("id")
                ?.toString()
                ?.toIntOrNull()

            // `optString` returns an empty string when the claim is missing, so emailAddress is ""
            // rather than null.
            val email = jsonPayload.optString("email")

            UserInfo(emailAddress = email, homeId = homeId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies each top-level value as is, so nested objects and arrays stay JSON types.
     */
    fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
        return jsonObject.keys().asSequence().associateWith { key ->
            jsonObject.get(key)
        }
    }
}
