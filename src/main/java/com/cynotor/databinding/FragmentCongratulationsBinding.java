/*
 * Binds the congratulations screen, a ScrollView root holding a done button, an invite button and
 * an image. bind finds the three children in that order and passes them to the private
 * constructor. The first id it cannot find becomes a resource name in a thrown
 * NullPointerException, so an incomplete layout fails at bind time rather than on first use.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCongratulationsBinding implements ViewBinding {
  private ScrollView rootView;

  public Button congratulationsDoneButton;

  public Button congratulationsInvitePeopleButtons;

  public ImageView congratulationsImage;

  private FragmentCongratulationsBinding(@NonNull ScrollView rootView, @NonNull Button congratulationsDoneButton, @NonNull Button congratulationsInvitePeopleButtons, @NonNull ImageView congratulationsImage) {
    this.rootView = rootView;
    this.congratulationsDoneButton = congratulationsDoneButton;
    this.congratulationsInvitePeopleButtons = congratulationsInvitePeopleButtons;
    this.congratulationsImage = congratulationsImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first absent child. For example, a
    // missing invite button is reported after the done button was found, and the image is never
    // searched.
    missingId: {
      id = R.id.congratulations_done_button;
      Button congratulationsDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsDoneButton == null) {
        break missingId;
      }

      id = R.id.congratulations_invite_people_buttons;
      // The result is cast to Button on assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      Button congratulationsInvitePeopleButtons = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsInvitePeopleButtons == null) {
        break missingId;
      }

      id = R.id.congratulations_image;
      ImageView congratulationsImage = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsImage == null) {
        break missingId;
      }

      // All three children exist here. A root that is not a ScrollView throws ClassCastException.
      return new FragmentCongratulationsBinding((ScrollView) rootView, congratulationsDoneButton, congratulationsInvitePeopleButtons, congratulationsImage);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
