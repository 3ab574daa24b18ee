/*
 * RxJava consumer that logs logTags[0], as an error when the Boolean result is false and as debug
 * output when it is true.
 */
package app.usersteps;

import app.media2.CoreUtils;
import io.reactivex.functions.Consumer;

public class LoggingResultConsumer implements Consumer {
    public final String[] logTags;

    @Override
    public void accept(Object result) throws Exception {
        // A null result fails on unboxing.
        if (!(Boolean) result) {
            CoreUtils.logError("IBG-Core", this.logTags[0]);
        } else {
            CoreUtils.logDebug("IBG-Core", this.logTags[0]);
        }
    }

    public LoggingResultConsumer(String[] logTags) {
        this.logTags = logTags;
    }
}
