package app.core.diagnostics.errors.handling.common.impl;

import app.media2.CoreUtils;

/** Reports an error the SDK caught and went on from: it is logged as an SDK error. */
public class ExceptionHandler {

    public void report(Throwable throwable) {
        CoreUtils.logErrorWithThrowable("IBG-Core", "Something went wrong: " + throwable.getMessage(), throwable);
    }
}
