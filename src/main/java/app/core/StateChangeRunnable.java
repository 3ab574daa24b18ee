/*
 * Handles one delayed event for a WelcomeDelayConsumer. A "foreground_status" event with value
 * "available" shows the welcome message and unsubscribes, unless the feature flag disables it; an
 * "invocation" event only unsubscribes; other types do nothing.
 */
package app.core;

import app.capture.util.TypedValue2;

public class StateChangeRunnable implements Runnable {

  public final TypedValue2 event;
  public final WelcomeDelayConsumer owner;

  public StateChangeRunnable(WelcomeDelayConsumer welcomeDelayConsumer, TypedValue2 typedValue2) {
    owner = welcomeDelayConsumer;
    event = typedValue2;
  }

  @Override
  public void run() {
    SdkContext sdkContext = owner.owner;
    switch (event.type) {
      case "foreground_status":
        if (event.value.equalsIgnoreCase("available") && !FeatureFlags.isWelcomeMessageDisabled()) {
          sdkContext.showWelcomeMessage(owner.state);
          sdkContext.unsubscribe();
        }
        break;
      case "invocation":
        sdkContext.unsubscribe();
        break;
      default:
        break;
    }
    // Afterwards, any still-pending posts of this runnable are removed from the context's handler.
    if (owner.owner.handler != null)
      owner.owner.handler.removeCallbacks(this);
  }
}
