/*
 * Toggles the microphone from the mute button. A button that turns active unmutes and clears
 * expandedByDefault, and one that turns inactive mutes and sets it. Without a mute button the
 * microphone is muted; without an application context nothing happens.
 */
package app.floatingbutton;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.recording.widget.fab.MuteButton;

public class RecordingToggleClickListener implements View.OnClickListener {

    public final RecordingFabController controller;

    @Override
    public void onClick(View v) {
        final Context context = ContextProvider2.getContext();
        if (context == null) {
            return;
        }
        MuteButton muteButton = controller.muteButton;
        if (muteButton != null) {
            if (muteButton.active) {
                muteButton.deactivate();
            } else {
                muteButton.activate();
            }
            // The state is read again after toggling, so this branch follows the new state: a
            // button that was inactive is now active and unmutes.
            if (muteButton.active) {
                CoreUtils.unmuteMicrophone(context);
                controller.expandedByDefault = false;
            } else {
                CoreUtils.muteMicrophone(context);
                controller.expandedByDefault = true;
            }
        } else {
            CoreUtils.muteMicrophone(context);
            controller.expandedByDefault = true;
        }
    }


    public RecordingToggleClickListener(@NonNull RecordingFabController controller) {
        this.controller = controller;
    }
}
