package com.cynotor.android.installation.installationv2.common;

import com.cynotor.hvactool.domain.service.HvacToolApiService;

/**
 * Holds what the HVAC installation screens share: the HVAC tool API and the environment it runs
 * against.
 */
public class HvacInstallationController {

    private final HvacToolApiService hvacToolApiService;
    private final HvacEnvironment environment;

    public HvacInstallationController(HvacToolApiService hvacToolApiService, HvacEnvironment environment) {
        this.hvacToolApiService = hvacToolApiService;
        this.environment = environment;
    }

    public HvacToolApiService getHvacToolApiService() {
        return hvacToolApiService;
    }

    public HvacEnvironment getEnvironment() {
        return environment;
    }
}
