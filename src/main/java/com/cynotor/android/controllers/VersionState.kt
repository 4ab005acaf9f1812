package com.cynotor.android.controllers

/** How the running app version relates to the one that ran before. */
enum class VersionState {
    NEW_INSTALL,
    MAJOR_UPDATE,
    UNKNOWN
}
