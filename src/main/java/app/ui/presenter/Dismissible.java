/*
 * Single query telling whether the implementer may be dismissed now.
 */
package app.ui.presenter;

public interface Dismissible {
    boolean canDismiss();
}
