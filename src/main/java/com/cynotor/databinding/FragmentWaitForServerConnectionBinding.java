/*
 * Looks up the child views of the wait-for-server-connection screen by id and holds them, binding
 * the three included layouts through their own bind methods. bind checks each id in turn. The
 * first id that is not found ends the labeled block, and the method throws a NullPointerException
 * naming that id's resource. The root view must be a ScrollView, or the cast at the end fails.
 */
package com.cynotor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.cynotor.R;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentWaitForServerConnectionBinding implements ViewBinding {
    private ScrollView rootView;

    public CenterImageTemplateBinding connectToDeviceImage;

    public ProgressBar progressBar;

    public TextView textview;

    public TextView textviewError;

    public TitleTemplateBinding title;

    public TitleBarTemplateBinding titleBar;

    public TextView troubleshooting;

  private FragmentWaitForServerConnectionBinding(@NonNull ScrollView rootView, @NonNull CenterImageTemplateBinding connectToDeviceImage, @NonNull ProgressBar progressBar, @NonNull TextView textview, @NonNull TextView textviewError, @NonNull TitleTemplateBinding title, @NonNull TitleBarTemplateBinding titleBar, @NonNull TextView troubleshooting) {
    this.rootView = rootView;
    this.connectToDeviceImage = connectToDeviceImage;
    this.progressBar = progressBar;
    this.textview = textview;
    this.textviewError = textviewError;
    this.title = title;
    this.titleBar = titleBar;
    this.troubleshooting = troubleshooting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitForServerConnectionBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.connect_to_device_image;
      // Included layouts are found as plain Views and only then wrapped by their binding class; a
      // missing include breaks out before its bind is called.
      View connectToDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (connectToDeviceImageView == null) {
        break missingId;
      }
      CenterImageTemplateBinding connectToDeviceImage = CenterImageTemplateBinding.bind(connectToDeviceImageView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview_error;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleTemplateBinding title = TitleTemplateBinding.bind(titleView);

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarTemplateBinding titleBar = TitleBarTemplateBinding.bind(titleBarView);

      id = R.id.troubleshooting;
      TextView troubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (troubleshooting == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FragmentWaitForServerConnectionBinding((ScrollView) rootView, connectToDeviceImage, progressBar, textview, textviewError, title, titleBar, troubleshooting);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
