/*
 * Builds the top-level "Ask a Question" prompt option and gives every category option under it g =
 * 3. createQuestionOption sets a to 2, resolves the header and description in the configured
 * locale, passes each through a custom text override, attaches a QuestionInvocationHandler and
 * loads remote sub-options for the "ask a question" keyword. Because those sub-options are built
 * through the override below, nested options at any depth carry the same g.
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
 * Like the other providers, it differs from the base only in the g value and in the keyword used
 * to pick remote categories.
 */
public class QuestionPromptProvider extends BasePromptProvider {

    public QuestionPromptProvider() {
    }

    @NonNull
    @Override
    public PluginPromptOption createPromptOption(@NonNull ReportCategory category, @Nullable PluginPromptOption parent, String defaultType, int index) {
        // The base call builds the whole subtree through this override, so each child already has
        // g = 3 when this option's g is set.
        PluginPromptOption option = super.createPromptOption(category, parent, defaultType, index);
        option.g = 3;
        return option;
    }

    /**
     * Return a prompt options for Ask A Question with handler
     *
     * @param ctx - Context: application or activity context
     * @return instance of PluginPromptOption
     */
    @NonNull
    public PluginPromptOption createQuestionOption(@NonNull final Context ctx) {
        PluginPromptOption promptOption = new PluginPromptOption();
        promptOption.a = 2;
        promptOption.i = true;
        promptOption.d = R.drawable.ibg_core_ic_question;
        promptOption.g = 3;

        String askAQuestionTitle = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(ctx), R.string.askAQuestionHeader, ctx);
        // The localized header is passed with the question placeholder key, and the returned
        // string becomes b.
        promptOption.b = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, askAQuestionTitle);

        String askAQuestionContent = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(ctx), R.string.ib_bug_report_question_description, ctx);
        promptOption.c = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION_DESCRIPTION, askAQuestionContent);

        // The handler receives this provider and ctx, the same pair the bug and feedback providers
        // give to their handlers.
        promptOption.f = new QuestionInvocationHandler(this, ctx);
        // "ask a question" selects the "ask-a-question" categories; no match or no stored data
        // gives an empty list.
        promptOption.h = getRemoteCategoryOptions("ask a question");
        return promptOption;
    }
}
