/*
 * Handles the user's choice of the question option in the prompt. It initializes the provider,
 * hands it the report uri, puts the chosen tags on BugReportManager's current report, restarts
 * view inspection, opens the dialog activity and then the reporting container. The tag step runs
 * after handleInvocationUri, so it acts on whatever report exists once that call returns.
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
import java.util.Arrays;

import app.media2.CoreUtils;
import sdk.core.bug.BugReportManager;

/**
 * Handles the "ask a question" prompt choice: the report started by the prompt gets the chosen tags, the
 * prompt closes and the report form opens, as FeedbackInvocationHandler does for feedback.
 */
public class QuestionInvocationHandler implements PluginPromptOption.b {

    public final QuestionPromptProvider provider;
    public final Context context;

    public QuestionInvocationHandler(QuestionPromptProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void a(@Nullable Uri reportPath, @Nullable String... tags) {
        provider.initializeCore();
        CoreUtils.logVerbose("IBG-BR", "Handle invocation request ask a question");
        provider.handleInvocationUri(reportPath);
        // When there is no current report or tags is null, nothing is tagged. Otherwise the array
        // becomes a new list that replaces any earlier tags; for example, tags "ui" and "crash"
        // give a two-element list.
        if (BugReportManager.getInstance().report != null && tags != null) {
            BugReportManager.getInstance().report.tags = new ArrayList<>(Arrays.asList(tags));
        }
        provider.restartViewInspection();
        context.startActivity(InstabugDialogActivity.y2(context, null, null, null, true));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        // The container starts on a new task with no animation; the platform requires NEW_TASK
        // when the context is not an activity.
        intent.putExtra("com.instabug.library.process", 161);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
