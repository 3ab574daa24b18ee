/*
 * Shows the thanks dialog under the tag "Instabug-Thanks-Fragment" unless the thanks dialog is set
 * to be skipped. When it is skipped, the host's I3 is called instead.
 */
package app.extrafields;

import android.os.Bundle;

import com.instabug.bug.view.q_2;

import java.util.Objects;

import app.sdk.bug.services.ServiceManager;
import app.settings.BugReportingSettings;
import app.settings.SettingsStore;

public class ShowThanksRunnable implements Runnable {
    public final com.instabug.bug.view.extrafields.d host;

    public ShowThanksRunnable(com.instabug.bug.view.extrafields.d host) {
        this.host = host;
    }

    @Override
    public void run() {

        Objects.requireNonNull(BugReportingSettings.getInstance());
        SettingsStore.getInstance();
        if (!ServiceManager.ConversationViewHolder.shouldSkipThanksDialog()) {
            q_2 thanksFragment = new q_2();
            thanksFragment.setArguments(new Bundle());
            // If the host has no fragment manager, the dialog is built but never shown, and I3 is
            // not called either.
            if (host.getFragmentManager() != null) {
                thanksFragment.d5(host.getFragmentManager(), "Instabug-Thanks-Fragment");
            }
        } else {
            host.I3();
        }
    }
}
