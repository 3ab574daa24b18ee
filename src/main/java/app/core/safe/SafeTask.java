/*
 * Runs a ThrowingTask for a named API call so that Exceptions do not escape run. The SDK checks
 * run first; if one fails, the task is skipped and a message naming the API is logged.
 */
package app.core.safe;

import android.util.Log;

import com.instabug.library.apichecker.DisabledException;
import com.instabug.library.apichecker.NotBuiltException;

import app.sdk.common.utils.ShapeTemplates;

public final class SafeTask implements Runnable {

    public final ThrowingTask task;
    public final String apiName;

    public SafeTask(ThrowingTask task, String apiName) {
        this.task = task;
        this.apiName = apiName;
    }

    @Override
    public void run() {
        try {
            // A NotBuiltException from checkBuilt stops the method before checkEnabled runs, so
            // only one message is logged.
            ShapeTemplates.checkBuilt();
            ShapeTemplates.checkEnabled();
            task.run();
        } catch (NotBuiltException notBuiltException) {
            Log.e("IBG-Core", String.format("Instabug API {%s} was called before the SDK is built. To build it, please call Instabug.Builder().build().", apiName));
        } catch (DisabledException disabledException) {
            Log.e("IBG-Core", String.format("Instabug API {%s} was called while the SDK is disabled. To enable it, please call Instabug.enable().", apiName));
        } catch (Exception e) {
            // Any other Exception, whether from the checks or from the task, goes to
            // reportApiException together with the API name.
            ShapeTemplates.reportApiException(apiName, e);
        }
    }
}
