/*
 * Lets the user pick one of the available command sets from a list, writes the pick to
 * InstallationProcessController and closes the screen. onCreate reuses command sets already cached
 * on the controller, or fetches them from acInstallationApiService when none are cached; a fetched
 * result is cached before it is shown. displayCommandSets wraps each AcCommandSet in an AcDriver
 * for AcCommandSetArrayAdapter and restores the highlighted row from the controller's selected
 * command set through mPosition.
 */
package com.cynotor.android.installation.acsetup;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynotor.R;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.rest.model.AcDriver;
import com.cynotor.android.rest.model.installation.AcCommandSet;
import com.cynotor.android.rest.model.installation.AvailableCommandSets;
import com.cynotor.android.settings.cooling.AcCommandSetArrayAdapter;
import com.cynotor.android.utils.UserConfig;
import com.cynotor.common.domain.errorhandler.AsyncRetryErrorHandlerKt;
import com.cynotor.common.domain.errorhandler.ErrorsMapperKt;
import com.cynotor.common.domain.errorhandler.HandleInstallationOnErrorKt;
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper;
import com.cynotor.common.util.RequestErrorLogger;
import com.cynotor.installation.data.exception.InstallationMappedException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestConfirmedCommandSetListActivity extends ACInstallationBaseActivity {

    @BindView(R.id.command_set_list_view)
    ListView listView;
    /**
     * Row index of the highlighted command set, handed to the adapter when the list is built; -1
     * means no row is marked.
     */
    private int mPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_confrimed_command_set_list);
        // Must run after setContentView so listView can be found in the inflated layout.
        ButterKnife.bind(this);

        titleBarTextview.setText(getString(R.string.installation_sacc_setupAC_selectCommandSet_testingCommandSets_commandSetList_title));

        // A null cache means no list has been fetched yet; an empty but non-null cache is passed
        // on as is, so nothing is shown and no reload happens.
        if (InstallationProcessController.getInstance().getAvailableCommandSets() == null) {
            loadCommandSets();
        } else {
            displayCommandSets(InstallationProcessController.getInstance().getAvailableCommandSets());
        }
    }

    public final void showCommandSets(List<AcDriver> acDriverStateList) {
        AcCommandSetArrayAdapter arrayAdapter =
                new AcCommandSetArrayAdapter(
                        this,
                        R.layout.ac_command_set_list_item,
                        acDriverStateList,
                        mPosition);
        listView.setAdapter(arrayAdapter);
        // The lambda captures this adapter, so a tap can both mark the row and read the AcDriver
        // at that position.
        listView.setOnItemClickListener(
                (parent, view, position, id) ->
                        onCommandSetSelected(
                                arrayAdapter, parent, view, position, id));
    }

    public final void loadCommandSets() {
        showLoadingView();

        // mapErrors converts failures with InstallationErrorsMapper before retrySingle applies
        // errorHandler; the empty map sends no extra parameters, unlike the overview screen's
        // call, which sends rating=CONFIRM.
        final Single<AvailableCommandSets> singleCommandSets = AsyncRetryErrorHandlerKt.retrySingle(
                ErrorsMapperKt.mapErrors(
                        acInstallationApiService
                                .listAvailableCommandSets(
                                        UserConfig
                                                .getHomeId(),
                                        InstallationProcessController
                                                .getInstance()
                                                .getInstallationId(),
                                        new HashMap<>()
                                ),
                        InstallationErrorsMapper.INSTANCE
                ),
                errorHandler
        );

        this.disposables.add(singleCommandSets
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingView)
                .subscribe(
                        commandSets ->
                                onCommandSetsLoaded(commandSets),
                        error ->
                                onLoadError(error)
                ));
    }

    public final void onCommandSetSelected(AcCommandSetArrayAdapter acCommandSetArrayAdapter, AdapterView adapterView, View view, int i, long j) {
        acCommandSetArrayAdapter.setSelectedPosition(i);
        this.mPosition = i;
        // The choice survives finish only through the controller, which is where the previous
        // screen can read it.
        InstallationProcessController.getInstance().setSelectedCommandSet(acCommandSetArrayAdapter.getItem(i).getCommandSet());
        finish();
    }


    public final void onCommandSetsLoaded(AvailableCommandSets commandSets) {
        // A null response is ignored: nothing is cached and no list is shown.
        if (commandSets != null) {
            InstallationProcessController.getInstance().setAvailableCommandSets(commandSets);
            displayCommandSets(commandSets);
        }
    }

    public final void onLoadError(Throwable th) {
        // Mapped installation errors go to handleIllegalInstallationState; any other failure is
        // only logged, leaving the screen without a list.
        if (th instanceof InstallationMappedException) {
            HandleInstallationOnErrorKt.handleIllegalInstallationState(this, (InstallationMappedException) th);
        } else {
            RequestErrorLogger.INSTANCE.logRequestError(
                    "AcInstallationApiService.listAvailableCommandSets",
                    TestConfirmedCommandSetListActivity.class.getName(),
                    th
            );
        }
    }

    public final void displayCommandSets(AvailableCommandSets commandSets) {
        // With a null or empty list no adapter is set and the list view stays empty.
        if (commandSets.getAvailableCommandSets() != null && commandSets.getAvailableCommandSets().size() != 0) {

            // Mark the previously selected command set in the list
            if (InstallationProcessController.getInstance().getSelectedCommandSet() != null) {
                // Matching is by code, and the last match wins: codes [3, 7, 3] with a selected
                // code of 3 give mPosition 2.
                int commandSetIndex = InstallationProcessController.getInstance().getSelectedCommandSet().getCode();
                for (int i = 0; i < commandSets.getAvailableCommandSets().size(); i++) {
                    if (commandSetIndex == commandSets.getAvailableCommandSets().get(i).getCode().intValue()) {
                        this.mPosition = i;
                    }
                }
            }
            // Each AcDriver is built holding only its command set, which is all the adapter and
            // the click handler read from it.
            List arrayList = new ArrayList(commandSets.getAvailableCommandSets().size());
            for (AcCommandSet acCommandSet : commandSets.getAvailableCommandSets()) {
                AcDriver acDriverState = new AcDriver();
                acDriverState.setCommandSet(acCommandSet);
                arrayList.add(acDriverState);
            }
            showCommandSets(arrayList);
        }
    }
}
