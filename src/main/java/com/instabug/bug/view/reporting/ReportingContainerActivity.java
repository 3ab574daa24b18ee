package com.instabug.bug.view.reporting;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.instabug.bug.view.disclaimer.DisclaimerDetailsFragment;
import com.instabug.bug.view.disclaimer.DisclaimerFragment;
import com.instabug.bug.view.disclaimer.DisclaimerItem;
import com.selrevel.R;
import com.instabug.library.model.BaseReport;

import app.bug.preview.ScreenshotPreviewData;
import app.bugreport.ui.ReportingDismissListener;
import sdk.broadcast.SdkInvocationReceiver;
import sdk.core.bug.BugReportManager;
import sdk.core.bug.view.DirectVoiceServicePing;

/**
 * Hosts the reporting screens: the report form, the data sent with a report and its details, and the
 * thanks screen. The extra "com.instabug.library.process" names the report type: 161 the report the
 * prompt started (a bug when none was), 162 feedback, 163 a question.
 */
public class ReportingContainerActivity extends AppCompatActivity
        implements DirectVoiceServicePing, DisclaimerFragment.Callbacks {

    public static final String EXTRA_PROCESS = "com.instabug.library.process";

    public Toolbar toolbar;
    /** The "discard this report?" dialog while it is shown. */
    public AlertDialog discardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_activity_reporting);
        toolbar = findViewById(R.id.instabug_toolbar);
        String type;
        switch (getIntent().getIntExtra(EXTRA_PROCESS, 161)) {
            case 162:
                type = "feedback";
                break;
            case 163:
                type = "ask a question";
                break;
            default:
                // 161: the report the prompt started (its handlers open the form so), else a bug.
                BaseReport started = BugReportManager.getInstance().report;
                type = started != null ? started.type : "bug";
                break;
        }
        switch (type) {
            case "feedback":
                toolbar.setTitle(R.string.instabug_str_feedback_header);
                break;
            case "ask a question":
                toolbar.setTitle(R.string.askAQuestionHeader);
                break;
            default:
                toolbar.setTitle(R.string.IBGPromptOptionsReportBug);
                break;
        }
        BugReportManager.getInstance().startReport(this, type);
        sendInvokingState(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, new ReportingFragment(), "reporting")
                    .commit();
        }
    }

    /** Leaving the form with something typed asks before the report is dropped. */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (current instanceof ReportingFragment && ((ReportingFragment) current).hasInput()) {
            discardDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.instabug_str_discard_report)
                    .setPositiveButton(R.string.instabug_str_discard, new ReportingDismissListener(this))
                    .setNegativeButton(R.string.instabug_str_keep_writing, null)
                    .show();
            return;
        }
        super.onBackPressed();
    }

    /** Drops the report being written and closes the reporting screens. */
    public void discardReport() {
        BugReportManager.getInstance().clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendInvokingState(false);
    }

    /** Tells the SDK's listeners (SdkInvocationReceiver) that its screens are open or closed. */
    private void sendInvokingState(boolean invoking) {
        sendBroadcast(new Intent(SdkInvocationReceiver.ACTION).setPackage(getPackageName())
                .putExtra("SDK invoking state", invoking));
    }

    @Override
    public CharSequence getToolbarTitle() {
        return toolbar.getTitle();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /** A long row of the report's data opens on a screen of its own. */
    @Override
    public void onItemClicked(DisclaimerItem disclaimerItem) {
        DisclaimerDetailsFragment details = new DisclaimerDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("disclaimer", disclaimerItem);
        details.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, details, "disclaimer_details")
                .addToBackStack("disclaimer_details")
                .commit();
    }

    /** With accessibility on, a tapped screenshot row shows the screenshot in a dialog. */
    public void showScreenshotPreview(ScreenshotPreviewData preview) {
        ImageView image = new ImageView(this);
        image.setImageBitmap(BitmapFactory.decodeFile(preview.screenshotUri));
        image.setContentDescription(preview.screenName);
        new AlertDialog.Builder(this).setTitle(preview.title).setView(image)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void finish() {
        // Closing the screen without sending drops the report being written.
        BugReportManager.getInstance().clear();
        super.finish();
    }
}
