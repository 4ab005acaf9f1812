package com.cynotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the assign-zone screen with accept, create-zone and rename controls. It keeps
 * plain references and has no binding logic.
 */
public final class FragmentSrtAssignZoneBinding implements ViewBinding {

    private ScrollView rootView;

    public Button assignZoneAcceptButton;
    public Button assignZoneCreateNewZoneButton;
    public TextView assignZoneHelpMessage;
    public RadioGroup assignZoneRadioGroup;
    public Button renameRoomButton;
    public View renameRoomDivider;
    public ProgressBar renameRoomLoader;
    public TextView renameRoomSubtitle;
    public TextView renameRoomTitle;

}
