/*
 * Declares an internal use case interface with no members in its body.
 */
package com.cynotor.home.skills.settingpage.domain

internal interface GetOwdSavingsAdviceUseCase {
}
