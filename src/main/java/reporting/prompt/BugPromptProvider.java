/*
 * Builds the top-level "Report a bug" prompt option and gives every category option beneath it g =
 * 0. createBugOption fills fixed fields, resolves the title and description in the configured
 * locale, passes each through a custom text override, attaches a BugInvocationHandler and loads
 * remote sub-options for the "bug" keyword. Since those sub-options are built through the override
 * below, nested options at any depth get the same g as the top option.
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
 * The promptProvider for Report a bug
 */
public class BugPromptProvider extends BasePromptProvider {

    public BugPromptProvider() {
    }

    @NonNull
    @Override
    public PluginPromptOption createPromptOption(@NonNull ReportCategory category, @Nullable PluginPromptOption parent, String defaultType, int index) {
        // The base class builds the option and its children, each child also passing through this
        // override, and only then is g set on this option.
        PluginPromptOption option = super.createPromptOption(category, parent, defaultType, index);
        option.g = 0;
        return option;
    }

    /**
     * Return a prompt options  for Report Bug with handler
     * @param ctx - Context, application or Activity context
     */
    @NonNull
    public PluginPromptOption createBugOption(@NonNull final Context ctx) {
        PluginPromptOption promptOption = new PluginPromptOption();
        promptOption.a = 0;
        promptOption.d = R.drawable.ibg_core_ic_report_bug;
        promptOption.g = 0;

        // The localized string is passed with a placeholder key, so the text shown is whatever
        // getCustomTextOverride returns for that pair.
        String reportBugText = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(ctx), R.string.IBGPromptOptionsReportBug, ctx);
        promptOption.b = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, reportBugText);

        String reportBugContent = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(ctx), R.string.ib_bug_report_bug_description, ctx);
        promptOption.c = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.REPORT_BUG_DESCRIPTION, reportBugContent);

        promptOption.f = new BugInvocationHandler(this, ctx);
        promptOption.i = true;
        // "bug" selects the "report-a-problem" categories; with none stored, h is an empty list.
        promptOption.h = getRemoteCategoryOptions("bug");
        return promptOption;
    }

}
