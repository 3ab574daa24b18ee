/*
 * Storage callback for deleting visual user steps that only logs under the IBG-BR tag: verbosely
 * on success, with the throwable's message on failure. The success result is ignored.
 */
package app.bug.repro;

import sdk.core.library.storage.operation.callback.OperationCallback;
import app.media2.CoreUtils;
import app.helpers.common.AppHelpers;

public class DeleteStepsCallback implements OperationCallback {
    public DeleteStepsCallback() {
    }

    @Override
    public void onSuccess(Object obj) {
        CoreUtils.logVerbose("IBG-BR", "Deleting visual user steps operation succeeded");
    }

    @Override
    public void onFailure(Throwable th) {
        AppHelpers.logThrowableMessage(th, AppHelpers.newStringBuilder("Deleting visual user steps operation failed due to: "), "IBG-BR");
    }
}
