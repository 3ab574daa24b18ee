/*
 * Screen contract the image presenter drives: showSaving before a save and finish after it.
 */
package chat.presenter.image;

import app.ui.presenter.Screen;

public interface ImageView2 extends Screen {
    void finish();
    void showSaving();
}
