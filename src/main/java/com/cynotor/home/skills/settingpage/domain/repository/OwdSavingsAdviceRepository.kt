package com.cynotor.home.skills.settingpage.domain.repository

/**
 * Declares an interface with no members, so implementing it requires nothing.
 */
interface OwdSavingsAdviceRepository
