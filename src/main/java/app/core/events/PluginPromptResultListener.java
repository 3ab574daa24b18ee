/*
 * Connects a capture ResultListener to a PromptHandler for one plugin option. A result Uri is
 * passed with the option to onPluginCaptureResult, and an error is passed as a null Uri, with its
 * Throwable discarded.
 */
package app.core.events;

import android.net.Uri;

import com.instabug.library.core.plugin.PluginPromptOption;

import app.capture.ResultListener;

public class PluginPromptResultListener implements ResultListener {
    public final PromptHandler handler;
    public final PluginPromptOption option;

    public PluginPromptResultListener(PromptHandler handler, PluginPromptOption option) {
        this.handler = handler;
        this.option = option;
    }

    @Override
    public void onResult(Uri invocationCaptureUri) {
        handler.onPluginCaptureResult(invocationCaptureUri, option);
    }

    @Override
    public void onError(Throwable e) {
        handler.onPluginCaptureResult(null, option);
    }
}
