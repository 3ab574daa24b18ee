/*
 * Screen contract for a version-update prompt: show update details, a titled dialog or only a
 * title, and dismiss.
 */
package app.announcements.dialog;

import app.ui.presenter.Screen;

public interface VersionUpdateView extends Screen {

    void showUpdate(String iosString, String title, String description, String version);

    void showDialog(String title, String body, String ok);

    void showTitle(String title);

    void dismiss();
}
