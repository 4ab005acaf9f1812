/*
 * Binds the assign-zone screen to typed fields of one holder: its accept, new-zone and rename
 * buttons, radio group, loader, divider and labels. bind looks up nine children under the root in
 * a fixed order and stops at the first missing one, throwing an exception with that view's
 * resource name. There are no included layouts, so every field is a plain view reference.
 */
package com.cynotor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references only; it sets no listeners or values on the views.
 */
public final class FragmentSrtAssignZoneBinding implements ViewBinding {

    private ScrollView rootView;

    public Button assignZoneAcceptButton;
    public Button assignZoneCreateNewZoneButton;
    public TextView assignZoneHelpMessage;
    public RadioGroup assignZoneRadioGroup;
    public Button renameRoomButton;
    /**
     * The divider is typed as a plain View, so any view class under that id is accepted.
     */
    public View renameRoomDivider;
    public ProgressBar renameRoomLoader;
    public TextView renameRoomSubtitle;
    public TextView renameRoomTitle;

  /**
   * Private: instances come only from bind, which passes only lookups that were not null.
   */
  private FragmentSrtAssignZoneBinding(@NonNull ScrollView rootView, @NonNull Button assignZoneAcceptButton, @NonNull Button assignZoneCreateNewZoneButton, @NonNull TextView assignZoneHelpMessage, @NonNull RadioGroup assignZoneRadioGroup, @NonNull Button renameRoomButton, @NonNull View renameRoomDivider, @NonNull ProgressBar renameRoomLoader, @NonNull TextView renameRoomSubtitle, @NonNull TextView renameRoomTitle) {
    this.rootView = rootView;
    this.assignZoneAcceptButton = assignZoneAcceptButton;
    this.assignZoneCreateNewZoneButton = assignZoneCreateNewZoneButton;
    this.assignZoneHelpMessage = assignZoneHelpMessage;
    this.assignZoneRadioGroup = assignZoneRadioGroup;
    this.renameRoomButton = renameRoomButton;
    this.renameRoomDivider = renameRoomDivider;
    this.renameRoomLoader = renameRoomLoader;
    this.renameRoomSubtitle = renameRoomSubtitle;
    this.renameRoomTitle = renameRoomTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ScrollView, or the cast when building the holder fails after all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentSrtAssignZoneBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the id of the failed
    // lookup.
    int id;
    // A break from any check skips the return and lands on the exception; the block cannot end
    // normally because its last statement returns.
    missingId: {
      id = R.id.assign_zone_accept_button;
      Button assignZoneAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (assignZoneAcceptButton == null) {
        break missingId;
      }

      id = R.id.assign_zone_create_new_zone_button;
      Button assignZoneCreateNewZoneButton = ViewBindings.findChildViewById(rootView, id);
      if (assignZoneCreateNewZoneButton == null) {
        break missingId;
      }

      id = R.id.assign_zone_help_message;
      TextView assignZoneHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (assignZoneHelpMessage == null) {
        break missingId;
      }

      id = R.id.assign_zone_radio_group;
      RadioGroup assignZoneRadioGroup = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so with several views missing the earliest one in this
      // sequence is the one reported.
      if (assignZoneRadioGroup == null) {
        break missingId;
      }

      id = R.id.rename_room_button;
      Button renameRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (renameRoomButton == null) {
        break missingId;
      }

      id = R.id.rename_room_divider;
      View renameRoomDivider = ViewBindings.findChildViewById(rootView, id);
      if (renameRoomDivider == null) {
        break missingId;
      }

      id = R.id.rename_room_loader;
      ProgressBar renameRoomLoader = ViewBindings.findChildViewById(rootView, id);
      if (renameRoomLoader == null) {
        break missingId;
      }

      id = R.id.rename_room_subtitle;
      TextView renameRoomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (renameRoomSubtitle == null) {
        break missingId;
      }

      id = R.id.rename_room_title;
      TextView renameRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (renameRoomTitle == null) {
        break missingId;
      }

      return new FragmentSrtAssignZoneBinding((ScrollView) rootView, assignZoneAcceptButton, assignZoneCreateNewZoneButton, assignZoneHelpMessage, assignZoneRadioGroup, renameRoomButton, renameRoomDivider, renameRoomLoader, renameRoomSubtitle, renameRoomTitle);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching other exception types will not see
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
