/*
 * Value task that reads the stored experiment list for one session from apm_experiment. The cache
 * handler's converter decodes the experiment_array blob of the first matching row into a list. A
 * null cursor, no matching row or a database error each yield an empty list, and an empty list is
 * reported to the caller the same way as nothing stored.
 */
package app.apm.experiments;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.apm.cache.handler.experiments.ExperimentsCacheHandler;
import app.capture.util.SdkUtils;
import app.sdk.core.parser.Converter;
import app.core.safe.ValueTask;

public final class SessionExperimentsLoader implements ValueTask {
   public final ExperimentsModule module;
   public final String sessionId;

   public SessionExperimentsLoader(ExperimentsModule module, String sessionId) {
      this.module = module;
      this.sessionId = sessionId;
   }

   @Override
   public final Object run() {
      return loadExperiments(this.module, this.sessionId);
   }

   // Returns null when the session has no stored experiments.
   private static List loadExperiments(ExperimentsModule module, String sessionId) {
      Intrinsics.checkNotNullParameter(module, "this$0");
      Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
      ExperimentsCacheHandler experimentsCache = module.experimentsCache;
      Objects.requireNonNull(experimentsCache);
      Intrinsics.checkNotNullParameter(sessionId, "sessionId");
      List experiments;

      try {
         // Selects only the experiment_array column for rows of this session; only the first row
         // is read below.
         Cursor cursor = experimentsCache.database.openDatabase().query("apm_experiment", new String[]{"experiment_array"}, "session_id = ?", new String[]{sessionId}, null, null, null);
         if (cursor == null) {
            experiments = EmptyList.INSTANCE;
         } else {
            try {
               if (cursor.moveToFirst()) {
                  byte[] blob = cursor.getBlob(cursor.getColumnIndex("experiment_array"));
                  Converter converter = experimentsCache.converter;
                  Intrinsics.checkNotNullExpressionValue(blob, "experimentsByteArray");
                  experiments = (List) converter.convert(blob);
               } else {
                  experiments = EmptyList.INSTANCE;
               }
            } catch (Throwable throwable) {
               // On any throw the cursor is closed with the throwable kept as the primary cause,
               // and the throwable is rethrown; an Exception then lands in the outer catch.
               CloseableKt.closeFinally(cursor, throwable);
               throw throwable;
            }
            // Normal path: closes the cursor with no pending cause.
            CloseableKt.closeFinally(cursor, null);
         }
      } catch (Exception exc) {
         experimentsCache.logger.logException("DB execution a sql failed", exc);
         SdkUtils.reportNonFatalError(exc, "DB execution a sql failed", 0);
         experiments = EmptyList.INSTANCE;
      }

      // An empty decoded list is folded into null too, so callers test a single value for the case
      // where no experiments exist.
      if (!experiments.isEmpty()) {
         return experiments;
      } else {
         return null;
      }
   }
}
