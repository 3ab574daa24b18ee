/*
 * Screen callbacks for when the prompt is shown, hidden or dismissed.
 */
package app.invocation.prompt;

import app.ui.presenter.Screen;

public interface PromptListener extends Screen {

    void onPromptShown();

    void onPromptHidden();

    void onPromptDismissed();
}
