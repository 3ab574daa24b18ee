/*
 * Deletes network log rows that have a zero response code and no error message. It first clears
 * the trace reader's apm_network_log table, where the row must also have no gRPC method name, and
 * then clears the second reader's dangling_apm_network_log table. Each step is skipped when its
 * database manager is null.
 */
package app.apm.cleanup;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class NetworkLogCleanupTask implements Runnable {
   public final CleanupContext network;

   public NetworkLogCleanupTask(CleanupContext network) {
      this.network = network;
   }

   @Override
   public void run() {
      // The manager held inside the trace reader; a null here means that store is unavailable.
      DatabaseManager manager = this.network.database.database;
      if (manager != null) {
         SqlDatabase database = manager.openDatabase();
         database.execSQL("delete from apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL");
         // briefly takes the database lock once the statement has run
         synchronized (database) {
         }
      }

      manager = this.network.logDatabase.database;
      if (manager != null) {
         SqlDatabase database = manager.openDatabase();
         database.execSQL("delete from dangling_apm_network_log where response_code = 0 and error_message is NULL");
         synchronized (database) {
         }
      }
   }
}
