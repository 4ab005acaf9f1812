package com.cynotor.android.entities

import java.io.Serializable

/**
 * The installation process state a server error refers to, e.g. "START".
 */
data class InstallationStatus(
    val value: String?
) : Serializable
