package com.cynotor.hvactool.domain.service

/**
 * Retrofit interface of the HVAC tool host (see resolveHvacToolUrl); the installation v2 screens
 * reach it through HvacInstallationController.
 */
interface HvacToolApiService
