/*
 * A Runnable whose run method returns at once without any effect.
 */
package app.chat.ui.message;

public class NoOpRunnable implements Runnable {

    @Override
    public void run() {
        // do nothing
    }

}
