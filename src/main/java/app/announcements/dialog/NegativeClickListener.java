/*
 * Routes a dialog button click to f() on the held fragment object; the dialog and the button index
 * passed to onClick are not used.
 */
package app.announcements.dialog;

import android.content.DialogInterface;

import com.instabug.survey.announcements.ui.fragment.versionupdate.e;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final e fragment;

    public NegativeClickListener(e instabugVersionUpdateFragment) {
        this.fragment = instabugVersionUpdateFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.f();
    }
}
