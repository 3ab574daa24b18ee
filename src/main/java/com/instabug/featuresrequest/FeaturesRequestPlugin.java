/*
 * Builds the single prompt option that the SDK's invocation prompt shows for feature requests,
 * with its icon, localized title and a handler that opens the feature-request screen.
 */
package com.instabug.featuresrequest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.selrevel.R;

import java.util.ArrayList;

/** Feature requests as a feature of the SDK: the invocation prompt offers them, and the option opens their screen. */
public class FeaturesRequestPlugin extends Plugin {

    @Override
    public ArrayList<PluginPromptOption> getPromptOptions(final Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        PluginPromptOption option = new PluginPromptOption();
        option.a = 4;
        option.g = 5;
        option.d = R.drawable.ibg_core_ic_request_feature;
        option.b = context.getString(R.string.feature_requests_title);
        option.f = new PluginPromptOption.b() {
            @Override
            public void a(Uri uri, String... tags) {
                // The captured context need not be an activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                context.startActivity(new Intent(context, FeaturesRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        option.i = true;
        options.add(option);
        return options;
    }
}
