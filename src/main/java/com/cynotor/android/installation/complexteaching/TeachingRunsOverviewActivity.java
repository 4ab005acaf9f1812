/*
 * Lists the teaching runs from the shared ComplexTeachingController and builds a title from the
 * current run's summary. onCreate copies the runs into a list, reads the current run index, and
 * gives both to the adapter. buildOverviewTitle picks one of three title templates by which
 * summary fields are non-null, and uses describeParameter in the two-parameter case. The proceed
 * button moves on to SetACToSettingActivity.
 */
package com.cynotor.android.installation.complexteaching;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cynotor.R;
import com.cynotor.android.adapters.TeachingRunAdapter;
import com.cynotor.android.app.TadoApplication;
import com.cynotor.android.entities.TeachingRun;
import com.cynotor.android.entities.TeachingRunSummary;
import com.cynotor.android.installation.ACInstallationBaseActivity;
import com.cynotor.android.installation.InstallationProcessController;
import com.cynotor.android.installation.teaching.SetACToSettingActivity;

import java.util.ArrayList;
import java.util.Collections;

public class TeachingRunsOverviewActivity extends ACInstallationBaseActivity {
    /**
     * Holds a copy of the controller's runs so the adapter gets a List. It is rebuilt on every
     * onCreate.
     */
    ArrayList<TeachingRun> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_runs_overview);
        titleBarTextview.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_title);

        final ComplexTeachingController controller = ComplexTeachingController.getInstance();
        final TeachingRun[] teachingRuns = controller.getTeachingSetup().getTeachingRuns();
        list = new ArrayList<>();
        Collections.addAll(list, teachingRuns);
        // The current run index selects the summary. An index outside the runs array throws
        // ArrayIndexOutOfBoundsException here.
        final int index = controller.getCurrentRunIndex();
        final TeachingRunSummary summary = teachingRuns[index].getSummary();
        final ListView listView = findViewById(R.id.listView);

        // This flag only checks that a range exists. The title always uses the all-temperatures
        // text, never the range value.
        final boolean hasAllInTemperatureRange = summary.getTemperatureRange() != null;
        final boolean hasFanSpeed = summary.getFanSpeed() != null;
        final boolean hasSwing = summary.getSwing() != null;

        final String parameters = buildOverviewTitle(hasAllInTemperatureRange, hasFanSpeed, hasSwing, summary);

        titleTemplateTextview.setText(parameters);
        proceedButton.setText(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_confirmButton);

        // The adapter gets the copied list together with the current run index.
        listView.setAdapter(new TeachingRunAdapter(TadoApplication.getAppContext(), R.layout.teaching_run_item, R.id.temperature_range_textview, list, index));
    }

    /**
     * Returns the fan speed phrase when addFanSpeed is true, otherwise the swing phrase. For
     * example, with fan speed and swing set but no temperature range, buildOverviewTitle reaches
     * this with addFanSpeed true, so only the fan speed appears.
     */
    public final String describeParameter(boolean addFanSpeed, String fanSpeedString, String swingString) {
        if (addFanSpeed) {
            return getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_fanSpeedParameter, fanSpeedString);
        } else {
            return getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_swingParameter, swingString);
        }
    }

    @Override
    public void proceedClick(View v) {
        InstallationProcessController.startNextActivity(this, SetACToSettingActivity.class, false);
    }

    /**
     * The three-parameter title needs all three flags. Otherwise any fan speed or swing gives the
     * two-parameter title, and neither gives the one-parameter title. Every branch puts the
     * all-temperatures text first.
     */
    public final String buildOverviewTitle(boolean hasAllInTemperatureRange, boolean hasFanSpeed, boolean hasSwing, TeachingRunSummary summary) {

        if (hasFanSpeed && hasSwing && hasAllInTemperatureRange) {
            return getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_threeParameterTitle,
                    getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_allTemperaturesParameter),
                    getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_fanSpeedParameter, summary.getFanSpeed()),
                    getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_swingParameter, summary.getSwing()));

        } else if (hasSwing || hasFanSpeed) {
            return getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_twoParameterTitle,
                    getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_allTemperaturesParameter),
                    describeParameter(hasFanSpeed, summary.getFanSpeed(), summary.getSwing()));

        } else {
            return getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_oneParameterTitle,
                    getString(R.string.installation_sacc_setupAC_recordACSettingCommands_runOverview_allTemperaturesParameter));
        }
    }

}
