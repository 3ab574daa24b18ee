package app.screenshot.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.BaseReport;
import com.selrevel.R;

import java.io.File;
import java.io.IOException;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.sdk.core.data.internal.DatabaseSession;
import sdk.core.bug.BugReportManager;

/**
 * The report form's "Attach screenshot": with the screen-capture permission granted, the form
 * closes (its report is kept) and ScreenshotCapturer takes a screenshot of the app's screen under
 * it; the image joins the report as an extra image and the form opens again. A failed capture
 * reopens the form with nothing added; a refused permission captures nothing and the form stays.
 */
public class ReportScreenshotAttacher implements ScreenshotCallback {

    /** The permission was answered on the report form; whether a screenshot is being taken. */
    public static boolean onPermissionResult(Activity reportScreen, int resultCode, Intent data) {
        boolean granted = resultCode == Activity.RESULT_OK && data != null;
        if (granted) {
            BugReportManager manager = BugReportManager.getInstance();
            BaseReport report = manager.report;
            // closing the report screen drops its report: it is kept for the screenshot
            reportScreen.finish();
            manager.report = report;
        } else {
            CoreUtils.logVerbose("IBG-BR", "Screenshot permission denied");
        }
        ScreenshotCapturer.INSTANCE.handleProjectionResult(resultCode, data, granted, new ReportScreenshotAttacher());
        return granted;
    }

    @Override
    public void onScreenshotCaptured(Bitmap bitmap) {
        Context context = ContextProvider2.getContext();
        BaseReport report = BugReportManager.getInstance().report;
        if (context != null && report != null) {
            File folder = new File(SdkUtils.getInstabugDirectory(context), "screenshots");
            folder.mkdirs();
            File image = new File(folder, "screenshot-" + System.currentTimeMillis() + ".png");
            try {
                DatabaseSession.saveBitmap(bitmap, image);
                Attachment attachment = new Attachment();
                attachment.name = image.getName();
                attachment.localPath = image.getPath();
                attachment.type = Attachment.Type.EXTRA_IMAGE;
                report.attachments.add(attachment);
            } catch (IOException e) {
                onScreenshotFailed(e);
                return;
            }
        }
        openReport(context);
    }

    @Override
    public void onScreenshotFailed(Throwable error) {
        CoreUtils.logErrorWithThrowable("IBG-BR", "Couldn't capture the screenshot", error);
        Context context = ContextProvider2.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.instabug_str_screenshot_failed, Toast.LENGTH_SHORT).show();
        }
        openReport(context);
    }

    private static void openReport(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ReportingContainerActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
