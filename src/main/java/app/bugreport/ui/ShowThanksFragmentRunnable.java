package app.bugreport.ui;

import android.os.Bundle;

import com.instabug.bug.view.q_2;
import com.instabug.bug.view.reporting.x_2;

import java.util.Objects;

import app.sdk.bug.services.ServiceManager;
import app.settings.BugReportingSettings;
import app.settings.SettingsStore;

/**
 * This {@link Runnable} implementation pops up the thank you dialog, or hands over
 * to the fragment's listener when the dialog is skipped.
 */
public class ShowThanksFragmentRunnable implements Runnable {

    public final x_2 fragment;

    /**
     * @param fragment the current reporting fragment
     */
    public ShowThanksFragmentRunnable(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Throws NullPointerException when the settings singleton is missing. The store's return
        // value is unused.
        Objects.requireNonNull(BugReportingSettings.getInstance());
        SettingsStore.getInstance();
        if (!ServiceManager.ConversationViewHolder.shouldSkipThanksDialog()) {
            // Without a fragment manager neither the dialog nor the skip path runs.
            if (fragment.getFragmentManager() != null) {
                q_2 thanks = new q_2();
                thanks.setArguments(new Bundle());
                if(!fragment.getFragmentManager().T()) {
                    thanks.d5(fragment.getFragmentManager(),
                            "Instabug-Thanks-Fragment");
                }
            }
        } else {
            // On the skip path nothing runs while p is null; o.k() runs otherwise.
            if (fragment.p != null) {
                fragment.o.k();
            }
        }
    }
}
