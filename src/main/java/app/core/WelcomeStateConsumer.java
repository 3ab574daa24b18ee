/*
 * RxJava consumer that waits for a "session" event whose value is "started", compared
 * case-insensitively. Unless the feature flag disables the welcome message, it then shows the
 * message with its stored state and unsubscribes the context.
 */
package app.core;

import app.capture.util.TypedValue2;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import io.reactivex.functions.Consumer;

/**
 * Shows the welcome message once a session has started.
 */
public class WelcomeStateConsumer implements Consumer {

  public final SdkContext owner;
  public final WelcomeMessage.State state;

  public WelcomeStateConsumer(SdkContext context, WelcomeMessage.State state) {
    owner = context;
    this.state = state;
  }

  @Override
  public void accept(Object o) throws Exception {
    TypedValue2 typedValue2 = (TypedValue2) o;
    // Putting the constant first keeps a null type from throwing, but a null value would still
    // throw below.
    if ("session".equals(typedValue2.type)) {
      // Process only sessions that started.
      if (typedValue2.value.equalsIgnoreCase("started")) {
        if (!FeatureFlags.isWelcomeMessageDisabled()) {
          owner.showWelcomeMessage(state);
          owner.unsubscribe();
        }
      }
    }
  }
}
