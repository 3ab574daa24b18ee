/*
 * Empty marker interface; BasePresenter is the implementation shown here.
 */
package app.ui.presenter;

public interface Presenter {
}
