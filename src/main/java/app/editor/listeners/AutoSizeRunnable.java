package app.editor.listeners;

import com.fenriro.sdk.veui.ui.widget.AutoSizeEditText;

/**
 * Runs the deferred update of an {@link AutoSizeEditText}.
 */
public final class AutoSizeRunnable implements Runnable {

    /**
     * Refers to {@link AutoSizeEditText}
     */
    private final AutoSizeEditText editText;

    public AutoSizeRunnable(AutoSizeEditText editText) {
        this.editText = editText;
    }

    /**
     * Run the edit text's deferred update
     */
    @Override
    public void run() {
        // e() is called when this runnable executes, not when it is created.
        editText.fitTextToView();
    }
}
