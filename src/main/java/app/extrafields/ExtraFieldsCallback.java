/*
 * Screen contract with two callbacks that each receive a list position: onFieldRemoved and
 * onFieldSelected.
 */
package app.extrafields;

import app.ui.presenter.Screen;

public interface ExtraFieldsCallback extends Screen {
    void onFieldRemoved(int position);
    void onFieldSelected(int position);
}
