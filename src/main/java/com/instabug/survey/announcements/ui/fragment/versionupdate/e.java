/*
 * Shows the announcement item from the arguments as a non-cancelable AlertDialog over an empty
 * view. onCreateView builds the presenter and, when hosted by an AnnouncementActivity, takes its
 * announcement; onViewCreated reads the item and opens the dialog with its description only. The
 * positive button goes to ShowAnnouncementClickListener and the negative one to
 * NegativeClickListener, while showDialog builds a one-button dialog handled by
 * PositiveClickListener. The dialog field holds whichever dialog was shown last; dismiss closes it
 * and finishes the host, and onDestroyView closes and clears it.
 */
package com.instabug.survey.announcements.ui.fragment.versionupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.models.c;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.announcements.dialog.NegativeClickListener;
import app.announcements.dialog.PositiveClickListener;
import app.announcements.dialog.ShowAnnouncementClickListener;
import app.announcements.dialog.VersionUpdatePresenter;
import app.announcements.dialog.VersionUpdateView;

/**
 * The version-update screen of an announcement: a dialog with the item's text. Its positive button
 * answers the announcement through the hosting AnnouncementActivity, the negative one closes it.
 * The item comes in the "announcement_item" argument.
 */
public class e extends Fragment implements VersionUpdateView {

    /** Read by CoreUtils.showAnnouncement before the screen is built; nothing sets it here. */
    public static int k;

    /**
     * Created in onCreateView with this screen as its view, so it is null before the view exists.
     */
    public VersionUpdatePresenter presenter;
    /** The announcement, when the host handed it over. */
    public Announcement e_3;
    /** The hosting activity. */
    public Activity g;
    /**
     * Set only when the argument is an announcement item; it stays null otherwise and no dialog
     * opens.
     */
    public c item;
    /**
     * Read by AnnouncementActivity.setButtonColor; null before the first dialog and after
     * onDestroyView.
     */
    public AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new VersionUpdatePresenter(this);
        g = getActivity();
        if (g instanceof AnnouncementActivity) {
            e_3 = ((AnnouncementActivity) g).announcement;
        }
        // The dialog opens in its own window, so the fragment's own view is only an empty
        // placeholder.
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // No arguments or a missing key yield null, which the instanceof check then rejects.
        Object argument = arguments == null ? null : arguments.getSerializable("announcement_item");
        if (argument instanceof c) {
            item = (c) argument;
            // Only the description is passed; the null title makes showUpdate skip setTitle, so
            // the dialog has no title until showTitle sets one.
            showUpdate(null, null, item.c, null);
        }
    }

    @Override
    public void showUpdate(String iosString, String title, String description, String version) {
        // Not cancelable: back presses and outside taps do nothing, so the dialog closes only
        // through its buttons or dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ShowAnnouncementClickListener(this))
                .setNegativeButton(android.R.string.cancel, new NegativeClickListener(this));
        if (title != null) {
            builder.setTitle(title);
        }
        // show() both creates and displays the dialog, so the kept instance already has its
        // buttons for colouring and showTitle.
        dialog = builder.show();
    }

    @Override
    public void showDialog(String title, String body, String ok) {
        dialog = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(body)
                .setPositiveButton(ok, new PositiveClickListener(this)).show();
    }

    @Override
    public void showTitle(String title) {
        // Ignored before any dialog exists.
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    /** Closes the dialog and the activity that hosts the screen. */
    public void f() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // isShowing skips a dialog that is already gone; the host activity finishes either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // getActivity is null once detached, and then only the dialog closes.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void finish2() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The dialog's window is not part of the fragment's view, so it is closed here by hand;
        // clearing the field stops setButtonColor and showTitle from reaching it later.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
    }
}
