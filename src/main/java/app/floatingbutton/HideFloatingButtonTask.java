package app.floatingbutton;

import androidx.annotation.NonNull;

public class HideFloatingButtonTask implements Runnable {

    public final ShowFloatingButtonTask showTask;

    /**
     * Removes on the calling thread, whereas hide() posts to the main thread.
     */
    public void run() {
        showTask.manager.remove();
    }

    public HideFloatingButtonTask(@NonNull ShowFloatingButtonTask showFloatingButtonTask) {
        this.showTask = showFloatingButtonTask;
    }
}
