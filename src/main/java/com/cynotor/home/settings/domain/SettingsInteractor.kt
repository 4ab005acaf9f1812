/*
 * Declares a settings interactor contract that has no members to implement.
 */
package com.cynotor.home.settings.domain

interface SettingsInteractor
