/*
 * Bundles the trace database reader, the dangling network log reader, the trace recorder and the
 * APM logger that cleanup tasks read. The constructor builds or fetches each of them, and it
 * initializes the service locator before it fetches the trace recorder.
 */
package app.apm.cleanup;

import app.network.store.NetworkLogReader;
import app.network.store.TraceReader;
import app.sdk.apm.cache.handler.session.TraceRecorder;
import app.sdk.apm.di.ServiceLocator;
import app.apm.log.ApmLogger;

public class CleanupContext implements CleanupComponent {
   public final TraceReader database;
   public final NetworkLogReader logDatabase;
   public final TraceRecorder metaDataCache;
   public final ApmLogger logger;

   public CleanupContext() {
      this.database = new TraceReader();
      this.logDatabase = new NetworkLogReader(ServiceLocator.getDatabaseManager());
      this.logger = ServiceLocator.getApmLogger();
      ServiceLocator.initialize();
      this.metaDataCache = ServiceLocator.getTraceRecorder();
   }
}
