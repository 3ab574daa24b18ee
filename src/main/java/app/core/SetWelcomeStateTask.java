/*
 * Sets the welcome message state off the calling thread: run wraps itself in a WelcomeStateTask
 * and hands it to the background executor.
 */
package app.core;

import com.instabug.library.ui.onboarding.WelcomeMessage;
import app.core.safe.ThrowingTask;
import threading.BackgroundExecutor;

import static app.media2.CoreUtils.logWarning;

/**
 * Sets the On-boarding message state.
 */

public class SetWelcomeStateTask  implements ThrowingTask {
    public final WelcomeMessage.State state;

    public SetWelcomeStateTask(WelcomeMessage.State state) {
        this.state = state;
    }

    @Override
    public void run() {
        // Without this check a null state would be handed on to the background work.
        if (state == null) {
            logWarning("IBG-Core", "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
            return;
        }
        BackgroundExecutor.execute(new WelcomeStateTask(this));
    }
}
