/*
 * Handles selection of the improvement-suggestion option: it prepares the shared report, tags it,
 * restarts view inspection and opens two activities. The steps run in a fixed order: settings
 * singletons first, then the report context and path, then the tags, then inspection, which reads
 * the report's inspectionEnabled flag, and the UI last. The provider is used only to reach its
 * inherited static helpers.
 */
package reporting.prompt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.util.ArrayList;

import app.media2.CoreUtils;
import sdk.core.bug.BugReportManager;

/**
 * A Feedback InvocationHandler to handle suggestions coming from new features suggestions options.
 */

public class FeedbackInvocationHandler implements PluginPromptOption.b {

    public final FeedbackPromptProvider feedbackProvider;
    /**
     * Used to start both activities; because the reporting intent sets FLAG_ACTIVITY_NEW_TASK, an
     * application context also works for that launch.
     */
    public final Context context;

    public FeedbackInvocationHandler(FeedbackPromptProvider feedbackPromptProvider, Context context) {
        this.feedbackProvider = feedbackPromptProvider;
        this.context = context;
    }

    @Override
    public void a(@Nullable Uri reportPath, @Nullable String... tags) {
        feedbackProvider.initializeCore();
        CoreUtils.logVerbose("IBG-BR", "Handle invocation request new feedback");
        feedbackProvider.handleInvocationUri(reportPath);
        // Tags are replaced with a new list, so tags from an earlier invocation are dropped.
        // "Suggest an Improvement" always comes first, followed by the given tags in order. A null
        // tags array adds nothing, and with no report no tags are set at all.
        if (BugReportManager.getInstance().report != null) {
            BugReportManager.getInstance().report.tags = new ArrayList<>();
            BugReportManager.getInstance().report.tags.add("Suggest an Improvement");
            if (tags != null) {
                for (String tag : tags) {
                    BugReportManager.getInstance().report.tags.add(tag);
                }
            }
        }
        feedbackProvider.restartViewInspection();
        // The dialog activity is started first and the reporting container right after it.
        context.startActivity(InstabugDialogActivity.y2(context, null, null, null, true));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 161);
        // setFlags replaces all flags, so NO_ANIMATION must be added afterwards with addFlags or
        // it would be cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
