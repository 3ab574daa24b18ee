/*
 * Presenter for the prompt screen; it only hands the listener to BasePresenter.
 */
package app.invocation.prompt;

import app.ui.presenter.BasePresenter;

public class PromptPresenter extends BasePresenter {

    public PromptPresenter(PromptListener view) {
        super(view);
    }

}
