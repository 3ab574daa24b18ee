package app.editor.listeners;

import com.fenriro.sdk.veui.ui.widget.QuizView;

import kotlin.jvm.functions.Function0;

/**
 * Posts a callback to the message queue of a {@link QuizView}.
 */
public final class PostRunnable implements Runnable{

    /**
     * Refers to {@link QuizView}
     */
    private final QuizView quizView;

    /**
     * Callback posted to the quiz view
     */
    private final Function0 doOnSuccess;

    public PostRunnable(QuizView quizView, Function0 doOnSuccess) {
        this.quizView = quizView;
        this.doOnSuccess = doOnSuccess;
    }

    /**
     * Post handler to the quiz view
     */
    @Override
    public void run() {
        // doOnSuccess is not called here. It is queued on the quiz view and runs on its UI thread
        // after this run() returns.
        quizView.post(new InvokeRunnable(doOnSuccess));
    }
}
