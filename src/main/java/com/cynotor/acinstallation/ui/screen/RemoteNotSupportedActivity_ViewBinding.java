/*
 * Binds RemoteNotSupportedActivity on top of the unfinished-installation bindings. The constructor
 * finds the required learn_more view and gives it a debounced click listener that calls
 * onLearnMore on the target. unbind reverses this and then hands over to the parent.
 */
package com.cynotor.acinstallation.ui.screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynotor.R;
import com.cynotor.android.installation.unfinished.UnfinishedInstallationDetailsActivity_ViewBinding;

public final class RemoteNotSupportedActivity_ViewBinding extends UnfinishedInstallationDetailsActivity_ViewBinding {
   private RemoteNotSupportedActivity target;
   private View view7f0a0219;

   public RemoteNotSupportedActivity_ViewBinding(final RemoteNotSupportedActivity target, View source) {
      super(target, source);
      this.target = target;
      View view = Utils.findRequiredView(source, R.id.learn_more, "method 'onLearnMore'");
      this.view7f0a0219 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onLearnMore();
         }
      });
   }

   @Override
   public void unbind() {
      // The first unbind nulls target, so a second call throws instead of clearing again.
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // The anonymous listener captures target, so detaching it lets the view stop holding the
         // activity.
         this.view7f0a0219.setOnClickListener(null);
         this.view7f0a0219 = null;
         super.unbind();
      }
   }
}
