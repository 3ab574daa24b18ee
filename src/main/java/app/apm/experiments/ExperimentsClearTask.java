/*
 * Runnable that wipes all stored experiments: it deletes every row of apm_experiment through the
 * module's cache handler, then clears the module's trace recorder cache. A failed delete is logged
 * and reported as non-fatal, and the cache is still cleared afterwards.
 */
package app.apm.experiments;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.apm.cache.handler.experiments.ExperimentsCacheHandler;
import app.capture.util.SdkUtils;

public final class ExperimentsClearTask implements Runnable {
   public final ExperimentsModule module;

   public ExperimentsClearTask(ExperimentsModule module) {
      this.module = module;
   }

   @Override
   public final void run() {
      clearExperiments(this.module);
   }

   private static void clearExperiments(ExperimentsModule module) {
      Intrinsics.checkNotNullParameter(module, "this$0");
      ExperimentsCacheHandler experimentsCache = module.experimentsCache;
      Objects.requireNonNull(experimentsCache);
      try {
         // Passing null for both the where clause and its arguments deletes every row.
         experimentsCache.database.openDatabase().delete("apm_experiment", null, null);
      } catch (Exception exc) {
         experimentsCache.logger.logException("DB execution a sql failed", exc);
         SdkUtils.reportNonFatalError(exc, "DB execution a sql failed", 0);
      }
      module.metaDataCache.clear();
   }
}
