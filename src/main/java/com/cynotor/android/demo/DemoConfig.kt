package com.cynotor.android.demo

/**
 * Settings of the demo mode. [BASE_URL] is the web app host the demo runs on (the production host
 * TadoWebViewUrlBuilder uses); its string form is the URL.
 */
enum class DemoConfig(private val value: String) {
    BASE_URL("https://web.example");

    override fun toString(): String = value
}
