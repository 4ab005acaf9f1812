package com.cynotor.android.installation;

import com.cynotor.android.rest.model.installation.AcInstallation;
import com.cynotor.android.rest.model.installation.Installation;
import com.cynotor.common.domain.model.Optional;
import com.cynotor.installation.data.repository.InstallationsRepository;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home's installations as last loaded from the server, kept in the installations repository.
 */
public class InstallationManager {

    private InstallationsRepository getRepository() {
        return KoinJavaComponent.get(InstallationsRepository.class);
    }

    public List<Installation> getInstallations() {
        final Optional<List<Installation>> stored = getRepository().getInstallations();
        final List<Installation> installations = stored.getValue();
        return installations == null ? Collections.emptyList() : installations;
    }

    /**
     * The installations that are not over: the server lists pending installations, and an AC
     * installation this app has seen complete is left out.
     */
    public List<Installation> getUnfinishedInstallations() {
        final List<Installation> unfinished = new ArrayList<>();
        for (Installation installation : getInstallations()) {
            if (!(installation instanceof AcInstallation)
                    || InstallationStateEnum.fromStateName(((AcInstallation) installation).getState())
                    != InstallationStateEnum.COMPLETED) {
                unfinished.add(installation);
            }
        }
        return unfinished;
    }

    /**
     * Puts the given installation in place of the stored one with the same id, or adds it.
     */
    public void update(Installation installation) {
        final List<Installation> installations = new ArrayList<>(getInstallations());
        boolean replaced = false;
        for (int i = 0; i < installations.size(); i++) {
            final Integer id = installations.get(i).getId();
            if (id != null && id.equals(installation.getId())) {
                installations.set(i, installation);
                replaced = true;
            }
        }
        if (!replaced) {
            installations.add(installation);
        }
        getRepository().saveInstallations(installations);
    }

    public void store(List<Installation> installations) {
        getRepository().saveInstallations(installations);
    }
}
