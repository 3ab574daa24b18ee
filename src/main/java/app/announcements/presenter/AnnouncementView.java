/*
 * Screen callbacks the announcement presenter uses to toggle loading and set button colours.
 */
package app.announcements.presenter;

import app.ui.presenter.Screen;

public interface AnnouncementView extends Screen {

    void setLoading(boolean loading);

    void setPositiveColor(int color);

    void setNegativeColor(int color);
}
