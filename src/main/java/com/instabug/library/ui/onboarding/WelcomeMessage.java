package com.instabug.library.ui.onboarding;

/** The welcome (onboarding) message shown on the SDK's first run. */
public class WelcomeMessage {
    public enum State {
        LIVE,
        BETA,
        DISABLED
    }
}
