/*
 * Holds the dependencies that the experiment clear and load tasks reach directly through public
 * fields: the experiment cache handler, the trace recorder, the session store, the logger and an
 * executor obtained under the name ApmExperiments. The constructor checks every argument for null
 * and throws before any field is set if one is missing.
 */
package app.apm.experiments;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.apm.cache.handler.experiments.ExperimentsCacheHandler;
import app.sdk.apm.cache.handler.session.TraceRecorder;
import app.sdk.apm.configuration.SessionStore;
import app.apm.log.ApmLogger;
import threading.BackgroundExecutor;
import threading.ElasticThreadPool;

public final class ExperimentsModule implements ExperimentsComponent {
   public final ExperimentsCacheHandler experimentsCache;
   public final TraceRecorder metaDataCache;
   public final SessionStore configurationProvider;
   public final ApmLogger logger;
   public final ElasticThreadPool executor;

   public ExperimentsModule(ExperimentsCacheHandler experimentsCacheHandler, TraceRecorder metaDataCacheHandler, SessionStore configurationProvider, ApmLogger logger) {
      Intrinsics.checkNotNullParameter(experimentsCacheHandler, "experimentsCacheHandler");
      Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
      Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
      Intrinsics.checkNotNullParameter(logger, "logger");
      this.experimentsCache = experimentsCacheHandler;
      this.metaDataCache = metaDataCacheHandler;
      this.configurationProvider = configurationProvider;
      this.logger = logger;
      ElasticThreadPool singleThreadExecutor = BackgroundExecutor.getSingleThreadExecutor("ApmExperiments");
      // Fails fast if the executor lookup returned null, so the field is never left null.
      Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "getReturnableSingleThrea\u2026imentsExecutorIdentifier)");
      this.executor = singleThreadExecutor;
   }
}
