package com.instabug.bug;

import android.content.Context;

import java.util.ArrayList;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;

import reporting.prompt.BugPromptProvider;
import reporting.prompt.FeedbackPromptProvider;
import reporting.prompt.QuestionPromptProvider;

/**
 * Bug reporting as a feature of the SDK: its prompt options are report a bug, suggest an
 * improvement and ask a question.
 */
public class BugPlugin extends Plugin {

    @Override
    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        options.add(new BugPromptProvider().createBugOption(context));
        options.add(new FeedbackPromptProvider().createFeedbackOption(context));
        options.add(new QuestionPromptProvider().createQuestionOption(context));
        return options;
    }
}
