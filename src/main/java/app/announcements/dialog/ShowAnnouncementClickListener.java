/*
 * On a dialog click, rewrites each item in the fragment's announcement list, then passes the whole
 * announcement to the hosting activity's y2 method.
 */
package app.announcements.dialog;

import android.content.DialogInterface;

import com.instabug.survey.announcements.models.c;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.announcements.ui.fragment.versionupdate.e;

import java.util.ArrayList;

public class ShowAnnouncementClickListener implements DialogInterface.OnClickListener {
    public final e fragment;

    public ShowAnnouncementClickListener(e instabugVersionUpdateFragment) {
        this.fragment = instabugVersionUpdateFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // All three references must be non-null; otherwise the click does nothing and y2 is not
        // called.
        if (fragment.e_3 != null
                && fragment.e_3.d != null
                && fragment.g != null) {

            for (c currentItem : (ArrayList<c>) fragment.e_3.d) {
                if (currentItem.f != null) {
                    // Copies the second entry of each item's f list into its c field, so f needs
                    // at least two entries; items whose f is null keep their current c.
                    currentItem.c = (String) currentItem.f.get(1);
                }
            }
            ((AnnouncementActivity) fragment.g).y2(fragment.e_3);
        }
    }
}
