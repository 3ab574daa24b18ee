/*
 * Routes a dialog button click to f() on the held fragment object, the same call the
 * negative-button listener makes; the click's arguments are unused.
 */
package app.announcements.dialog;

import android.content.DialogInterface;

import com.instabug.survey.announcements.ui.fragment.versionupdate.e;

public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final e fragment;

    public PositiveClickListener(e instabugVersionUpdateFragment) {
        this.fragment = instabugVersionUpdateFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.f();
    }
}
