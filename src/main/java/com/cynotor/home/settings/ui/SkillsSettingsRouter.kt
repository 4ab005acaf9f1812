/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.cynotor.home.settings.ui

interface SkillsSettingsRouter {
}
