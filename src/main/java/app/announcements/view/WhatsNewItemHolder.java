/*
 * Screen contract for showing a feature entry and closing the what's-new view.
 */
package app.announcements.view;

import app.ui.presenter.Screen;

import com.instabug.survey.announcements.models.c;

public interface WhatsNewItemHolder extends Screen {
    void showFeature(c feature);
    void close();
}
