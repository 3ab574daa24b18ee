/*
 * Holds no state; its constructor accepts an ApmLogger and ignores it.
 */
package app.cleanup;

import app.apm.log.ApmLogger;

public class CacheConfigHolder {

    public CacheConfigHolder(ApmLogger apmLogger) {
    }
}
