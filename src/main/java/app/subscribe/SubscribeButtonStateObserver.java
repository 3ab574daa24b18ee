/*
 * Enables the subscribe button and sets the unread-indicator drawable as its background whenever
 * the observed LiveData emits. The emitted value itself is ignored.
 */
package app.subscribe;

import com.selrevel.R;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeButtonStateObserver implements Observer {
  public final SubscribeToUserActivity activity;

  public SubscribeButtonStateObserver(SubscribeToUserActivity subscribeToUserActivity) {
    this.activity = subscribeToUserActivity;
  }

  @Override public final void onChanged(Object obj) {
    SubscribeToUserActivity subscribeToUserActivity = activity;
    Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
    subscribeToUserActivity.getBinding().subscribeButton.setEnabled(true);
    // The drawable is resolved through AppCompatResources with the activity as context, which also
    // handles vector drawables on older platform versions.
    subscribeToUserActivity.getBinding().subscribeButton.setBackground(AppCompatResources.getDrawable(subscribeToUserActivity, R.drawable.ic_unread_indicator));
  }
}
