/*
 * Shows one announcement in a bare FrameLayout container with a centred spinner, and records the
 * user's answer to it. onCreate reads the announcement from the intent extra and, on a fresh start
 * only, hands it with the fragment manager to CoreUtils.showAnnouncement, which fills the
 * container. The hosted screens call y2 when the user answers; y2 stamps the user's state, marks
 * it ready to send, stores it, shows the spinner, passes it to the presenter and posts the close.
 * setLoading, the button colours and finish2 are the AnnouncementView callbacks of the presenter
 * built in onCreate, and the colours reach only a version-update dialog that exists.
 */
package com.instabug.survey.announcements.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.fragment.versionupdate.e;
import com.instabug.survey.common.models.f;
import com.selrevel.R;

import app.announcements.presenter.AnnouncementPresenter;
import app.announcements.presenter.AnnouncementView;
import app.announcements.presenter.FinishActivityRunnable;
import app.media2.CoreUtils;
import app.survey.announcement.task.AnnouncementRepository;

/**
 * Hosts the announcement chosen by the targeting: the what's-new screen or the version-update
 * dialog (CoreUtils.showAnnouncement). An answered announcement is recorded and submitted, then
 * the screen closes.
 */
public class AnnouncementActivity extends AppCompatActivity implements AnnouncementView {

    /**
     * Extra key under which createIntent stores the announcement and onCreate reads it back.
     */
    public static final String KEY_ANNOUNCEMENT = "announcement";

    public AnnouncementPresenter presenter;
    public Announcement announcement;
    public ProgressBar progressBar;

    /**
     * The new-task flag lets a caller start this from a context that is not an activity, such as
     * the application context; the announcement travels serialized in the extra.
     */
    public static Intent createIntent(Context context, Announcement announcement) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        intent.putExtra(KEY_ANNOUNCEMENT, announcement);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets CoreUtils place the screen into this container and lets setButtonColor find
        // that screen again.
        container.setId(R.id.instabug_fragment_container);
        progressBar = new ProgressBar(this);
        // Hidden until setLoading(true), which y2 calls once the answer is stored.
        progressBar.setVisibility(View.GONE);
        container.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(container);
        presenter = new AnnouncementPresenter(this);
        announcement = (Announcement) getIntent().getSerializableExtra(KEY_ANNOUNCEMENT);
        // After a recreation the fragment manager restores the screen it already holds, so showing
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            CoreUtils.showAnnouncement(getSupportFragmentManager(), announcement);
        }
    }

    /** The user answered the announcement: it is stored, its response sent, and the screen closes. */
    public void y2(Announcement answered) {
        answered.h.e = true;
        // Seconds, not milliseconds: integer division turns 12,345 ms into 12, dropping the
        // remainder.
        answered.h.f_3 = TimeUtils.currentTimeMillis() / 1000;
        answered.surveyState = f.READY_TO_SEND;
        // Stored here first: the submission the presenter queues sends only stored ready responses.
        AnnouncementRepository.updateAnnouncement(answered);
        setLoading(true);
        presenter.showAnnouncement(answered);
        // The close is posted to the UI thread only after the presenter call has returned.
        runOnUiThread(new FinishActivityRunnable(new b(this)));
    }

    @Override
    public void setLoading(boolean loading) {
        // Posted to the UI thread because views may only change there, so the presenter may call
        // this from any thread.
        runOnUiThread(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setPositiveColor(int color) {
        setButtonColor(DialogInterface.BUTTON_POSITIVE, color);
    }

    @Override
    public void setNegativeColor(int color) {
        setButtonColor(DialogInterface.BUTTON_NEGATIVE, color);
    }

    private void setButtonColor(int button, int color) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        // Only the version-update screen owns a dialog; the what's-new screen, or a dialog not
        // built yet or cleared in onDestroyView, is skipped.
        if (fragment instanceof e && ((e) fragment).dialog != null) {
            AlertDialog dialog = ((e) fragment).dialog;
            // getButton returns null for a button the dialog lacks, so the colour is dropped
            // instead of failing.
            if (dialog.getButton(button) != null) {
                dialog.getButton(button).setTextColor(color);
            }
        }
    }

    @Override
    public Object getHost() {
        return this;
    }

    @Override
    public void finish2() {
        finish();
    }

    /** Hands the activity to FinishActivityRunnable, which closes it. */
    public static class b {
        public final AnnouncementActivity this$0;

        public b(AnnouncementActivity activity) {
            this$0 = activity;
        }
    }
}
