/*
 * Task that saves a session's duration into its user record, keeping the stored session count.
 */
package app.tasks;

import app.database.records.UserRecordDao;
import app.session.model.UserRecord;

public class SessionUpdateTask implements Task {

  public final String sessionId;
  public final long duration;

  public SessionUpdateTask(String sessionId, long duration) {
    this.sessionId = sessionId;
    this.duration = duration;
  }

  @Override
  public void run() throws Exception {
    // keep the stored session count, replace only the duration
    final UserRecord existingRecord = UserRecordDao.getUserRecord(sessionId);
    // With no stored record, session s1 with duration 500 is saved as (s1, 0, 500).
    final UserRecord userRecord = new UserRecord(
      sessionId,
      existingRecord != null ? existingRecord.sessionCount : 0,
      duration
    );

    UserRecordDao.insertUserRecord(userRecord);
  }
}
