/*
 * Task that saves a session's count into its user record, keeping the duration already stored.
 */
package app.tasks;

import app.database.records.UserRecordDao;
import app.session.model.UserRecord;

public class SessionRecordTask implements Task {

  public final String sessionId;
  public final int sessionCount;

  public SessionRecordTask(String sessionId, int sessionCount) {
    this.sessionId = sessionId;
    this.sessionCount = sessionCount;
  }

  @Override
  public void run() throws Exception {
    // keep the stored duration, replace only the session count
    final UserRecord existingRecord = UserRecordDao.getUserRecord(this.sessionId);
    // With no stored record, session s1 with count 3 is saved as (s1, 3, 0).
    final UserRecord userRecord = new UserRecord(
      this.sessionId,
      this.sessionCount,
      existingRecord != null ? existingRecord.duration : 0L
    );
    UserRecordDao.insertUserRecord(userRecord);
  }
}
