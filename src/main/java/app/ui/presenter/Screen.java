/*
 * Screen with a host of generic type C and a finish2 action.
 */
package app.ui.presenter;

public interface Screen<C> {
    C getHost();

    void finish2();
}
