package com.cynotor.home.domain.interactor

/**
 * Declares no members; the implementation adds none of its own.
 */
interface NextActionTextInteractor
