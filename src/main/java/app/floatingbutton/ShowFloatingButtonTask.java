/*
 * Rebuilds the floating button from scratch while StateManager reports ENABLED. Otherwise it
 * removes the button through a HideFloatingButtonTask run on the BackgroundExecutor.
 */
package app.floatingbutton;

import androidx.annotation.NonNull;

import app.core.StateManager;
import com.instabug.library.InstabugState;
import threading.BackgroundExecutor;

public class ShowFloatingButtonTask implements Runnable {

    public final FloatingButtonManager manager;

    public void run() {
        if (StateManager.getInstance().state == InstabugState.ENABLED) {
            manager.hide();
            // Clearing the params makes show() place the button at the configured edge and offset
            // instead of rescaling the old position.
            manager.layoutParams = null;
            manager.show();
        } else {
            BackgroundExecutor.execute(new HideFloatingButtonTask(this));
        }
    }


    public ShowFloatingButtonTask(@NonNull FloatingButtonManager floatingButtonManager) {
        this.manager = floatingButtonManager;
    }
}
