/*
 * Maps each home section to its matching stack router tab, one to one.
 */
@file:JvmName("HomeSectionKt")

package com.cynotor.home.domain.model

fun HomeSection.toStackRouterTab() = when (this) {
    HomeSection.Home -> StackRouterTab.HOME
    HomeSection.Settings -> StackRouterTab.SETTINGS
    HomeSection.More -> StackRouterTab.MORE
}
