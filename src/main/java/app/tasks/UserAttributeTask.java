/*
 * Task that stores one user attribute inside a single database transaction, inserting it into
 * user_attributes_table or updating it when the insert fails.
 */
package app.tasks;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.database.storage.meta.ReportMetadataProvider;
import app.sdk.core.model.UserAttribute;

public class UserAttributeTask implements Task {

  public final UserAttribute attribute;

  public UserAttributeTask(UserAttribute attribute) {
    this.attribute = attribute;
  }

  @Override
  public void run() {
    final UserAttribute attribute = this.attribute;
    // Holding the ReportMetadataProvider class lock keeps other code synchronized on it from
    // running at the same time as this write.
    synchronized (ReportMetadataProvider.class) {
      final SqlDatabase database = DatabaseManager.getInstance().openDatabase();
      database.beginTransaction();
      try {
        // insert fails with -1 when the attribute already exists, so update it instead
        if (database.insert("user_attributes_table", null, ReportMetadataProvider.toContentValues(attribute)) == -1L) {
          ReportMetadataProvider.updateAttribute(attribute);
        }
        // Reached only when nothing threw; endTransaction in finally then commits, and otherwise
        // rolls back while the exception propagates.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
        synchronized (database) {}
      }
    }
  }
}
