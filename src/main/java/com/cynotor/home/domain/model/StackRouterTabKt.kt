/*
 * Maps each stack router tab back to its home section, the inverse of the section-to-tab mapping.
 */
@file:JvmName("StackRouterTabKt")

package com.cynotor.home.domain.model

fun StackRouterTab.toHomeSection() = when (this) {
    StackRouterTab.HOME -> HomeSection.Home
    StackRouterTab.SETTINGS -> HomeSection.Settings
    StackRouterTab.MORE -> HomeSection.More
}
