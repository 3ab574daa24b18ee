/*
 * Builds the top-level prompt option for suggesting an improvement and gives every category option
 * under it g = 1. createFeedbackOption sets a to 1, resolves the header and description in the
 * configured locale, passes each through a custom text override, attaches a
 * FeedbackInvocationHandler and loads remote sub-options for the "feedback" keyword. That keyword
 * maps to the "suggest-an-improvement" categories, and building them goes through the override
 * below, so nested options at every depth share the top option's g.
 */
package reporting.prompt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevel.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.plugin.PluginPromptOption;

import app.core.FeatureFlags;
import app.core.settings.SettingsManager;
import app.media2.AppUtils;
import app.media2.CoreUtils;
import sdk.core.reporting.model.ReportCategory;

/**
 * Prompt option handler for Suggest An Improvement
 */
public class FeedbackPromptProvider extends BasePromptProvider {

    public FeedbackPromptProvider() {
        super();
    }

    @NonNull
    @Override
    public PluginPromptOption createPromptOption(@NonNull ReportCategory category, @Nullable PluginPromptOption parent, String defaultType, int index) {
        // Children are built by the base call, each through this override, before this option's g
        // is set.
        PluginPromptOption option = super.createPromptOption(category, parent, defaultType, index);
        option.g = 1;
        return option;
    }

    /**
     * Creates a prompt option for feedback
     *
     * @param ctx - Context: application  or activity context
     * @return An instance of PluginPromptOption
     */
    @NonNull
    public PluginPromptOption createFeedbackOption(@NonNull final Context ctx) {
        PluginPromptOption promptOption = new PluginPromptOption();

        promptOption.a = 1;
        promptOption.g = 1;
        promptOption.d = R.drawable.ibg_core_ic_suggest_improvment;

        String feedbackTitle = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(ctx), R.string.instabug_str_feedback_header, ctx);
        // The text shown is what getCustomTextOverride returns for this key, given the localized
        // header as its second argument.
        promptOption.b = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, feedbackTitle);

        String feedbackContent = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(ctx), R.string.ib_bug_report_feedback_description, ctx);
        promptOption.c = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK_DESCRIPTION, feedbackContent);

        // The handler keeps this provider and ctx, so the context passed here is the one later
        // used to launch the reporting screens.
        promptOption.f = new FeedbackInvocationHandler(this, ctx);
        promptOption.i = true;
        // With no stored categories, or with invalid JSON, h is an empty list rather than null.
        promptOption.h = getRemoteCategoryOptions("feedback");
        return promptOption;
    }
}
