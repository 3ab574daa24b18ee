package app.capture.util;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.instabug.library.Feature;
import com.instabug.library.InstabugState;
import com.instabug.library.invocation.InstabugInvocationEvent;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ContextProvider2;
import app.sdk.core.FeatureFlags;
import app.core.StateManager;
import app.sdk.core.TouchPointer;
import app.sdk.core.capture.CaptureSettings;
import t.r.i.uuid.DeviceInfo;
import app.sdk.core.features.PercentageValues;
import t.r.i.gesture.GestureTracker;
import app.core.events.FloatingButtonConfigHolder;
import app.sdk.core.invocation.invoker.DestinationRadiusProperty;
import app.floatingbutton.FloatingButtonHost;
import app.sdk.core.model.UserAttribute;
import app.session.model.UserRecord;
import app.sdk.core.settings.PreferencesManager;
import app.sdk.core.settings.SettingsManager;
import app.sdk.core.storage.internal.persistence.db.DatabaseManager;
import app.sdk.core.storage.internal.persistence.db.SqlDatabase;
import app.sdk.core.storage.internal.persistence.db.migrations.AttachmentsMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.CrashStackMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.CrashesMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.DatabaseMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.DefaultMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.EventsMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.ExperimentsMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.LogsMigration;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV12;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV16;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV19;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV20;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV21;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV22;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV24;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV25;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV26;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV27;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV28;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV29;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV30;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV31;
import app.sdk.core.storage.internal.persistence.db.migrations.MigrationStepV32;
import app.sdk.core.storage.internal.persistence.user.UserRepository;
import app.tasks.MethodCallTask;
import app.tasks.TaskManager;
import app.tasks.UserAttributeTask;
import app.sdk.core.tracking.ActivityTracker;
import app.tracking.steps.TrackerHolder;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;

/**
 * Static entry points for schema migration, touch dispatch, user attributes, percentage rollouts
 * and the local user table.
 */
public class SdkUtils {
  public static int pendingRequestCode;
  public static Intent pendingIntent;

  /**
   * Upgrades the schema from oldVersion. Each case lists every step from that version to the
   * newest, in the order they must run, because each step relies on the schema the previous one
   * left. Example: oldVersion 30 runs V28 through V32, five steps. A new step has to be appended
   * to every list.
   */
  public static void migrate(
      SQLiteDatabase database, int oldVersion, int newVersion) {
    DatabaseMigration[] migrations;
    switch (oldVersion) {
      case 12: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV12(),
            new AttachmentsMigration(),
            new EventsMigration(),
            new ExperimentsMigration(),
            new MigrationStepV16(),
            new CrashesMigration(),
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 14: {
        migrations = new DatabaseMigration[]{
            new AttachmentsMigration(),
            new EventsMigration(),
            new ExperimentsMigration(),
            new MigrationStepV16(),
            new CrashesMigration(),
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 15: {
        migrations = new DatabaseMigration[]{
            new EventsMigration(),
            new ExperimentsMigration(),
            new MigrationStepV16(),
            new CrashesMigration(),
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 17: {
        migrations = new DatabaseMigration[]{
            new ExperimentsMigration(),
            new MigrationStepV16(),
            new CrashesMigration(),
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 18: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV16(),
            new CrashesMigration(),
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 19: {
        migrations = new DatabaseMigration[]{
            new CrashesMigration(),
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 20: {
        migrations = new DatabaseMigration[]{
            new LogsMigration(),
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 21: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV19(),
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 22: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV20(),
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 23: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV21(),
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 24: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV22(),
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 25: {
        migrations = new DatabaseMigration[]{
            new CrashStackMigration(),
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 26: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV24(),
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 27: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV25(),
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 28: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV26(),
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 29: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV27(),
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 30: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV28(),
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 31: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV29(),
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 32: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV30(),
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 33: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV31(),
            new MigrationStepV32()
        };
        break;
      }
      case 34: {
        migrations = new DatabaseMigration[]{
            new MigrationStepV32()
        };
        break;
      }
      // Versions without a case, such as 13, 16 or anything above 34, skip the step list and take
      // the destructive path, the only place newVersion is used.
      default:
        migrateDestructively(database, oldVersion, newVersion);
        return;
    }

    // Every step from the old version onward runs in order; the default migration only runs when there are none.
    if (migrations.length == 0) {
      DefaultMigration migration = new DefaultMigration();
      migration.migrate(database);
      return;
    }
    // Steps run on the same database in array order; an exception from one stops the remaining
    // steps.
    for (DatabaseMigration migration : migrations) {
      migration.migrate(database);
    }
  }

  /**
   * Does nothing until ContextProvider2 is ready. First forwards the event to a floating button
   * host when a two-finger left swipe is a configured invocation event, then feeds gesture
   * tracking for taps and long presses.
   */
  public static void dispatchTouchEvent(MotionEvent motionEvent) {
    boolean hasSwipeEvent;
    FloatingButtonHost host;

    if (!ContextProvider2.isReady()) {
      return;
    }

    InstabugInvocationEvent[] events =
        FloatingButtonConfigHolder.getInstance().getInvocationEvents();
    hasSwipeEvent = false;

    if (events != null) {
      for (InstabugInvocationEvent event : events) {
        if (event == InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) {
          hasSwipeEvent = true;
          break;
        }
      }
    }

    if (hasSwipeEvent) {
      FloatingButtonConfigHolder configHolder = FloatingButtonConfigHolder.getInstance();
      // Forwarding also needs the SDK state to be ENABLED and capture not disabled.
      if (configHolder.hosts != null
          && StateManager.getInstance().state.equals(InstabugState.ENABLED)
          && !CaptureSettings.isDisabled()) {
        // Only the first host implementing DestinationRadiusProperty receives the event.
        for (int i = 0; i < configHolder.hosts.length(); i++) {
          host = configHolder.hosts.get(i);
          if (host instanceof DestinationRadiusProperty) {
            host.handleTouchEvent(motionEvent);
            break;
          }
        }
      }
    }

    // This null check comes after host forwarding, which receives the event as passed.
    if (motionEvent == null) {
      return;
    }

    Objects.requireNonNull(ActivityTracker.instance);
    // Tracker singletons are created lazily on the first touch that gets this far.
    if (TrackerHolder.instance == null) {
      TrackerHolder.instance = new TrackerHolder();
    }

    int pointerCount = motionEvent.getPointerCount();
    TouchPointer[] pointers = new TouchPointer[pointerCount];

    for (int i = 0; i < motionEvent.getPointerCount(); i++) {
      motionEvent.getX(i);
      motionEvent.getY(i);
      pointers[i] = new TouchPointer();
    }

    TouchPointer[] trackedPointers = Arrays.copyOf(pointers, pointerCount);

    if (GestureTracker.instance == null) {
      GestureTracker.instance = new GestureTracker();
    }
    GestureTracker tracker = GestureTracker.instance;
    GestureDetector gestureDetector = tracker.gestureDetector;
    WeakReference<ScaleGestureDetector> scaleDetectorRef = tracker.scaleDetectorRef;

    // Both detectors are fed only when a scale detector reference exists; a non-null gesture
    // detector is skipped otherwise.
    if (scaleDetectorRef != null) {
      ScaleGestureDetector detector = scaleDetectorRef.get();
      if (gestureDetector != null) {
        gestureDetector.onTouchEvent(motionEvent);
      }
      if (detector != null) {
        detector.onTouchEvent(motionEvent);
      }
    }

    // getAction() carries the pointer index for secondary pointers, so only the primary pointer's
    // down and up match these branches.
    int action = motionEvent.getAction();
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_UP) {
        float upX = motionEvent.getX();
        float upY = motionEvent.getY();
        tracker.upTime = System.currentTimeMillis();

        float deltaX = Math.abs(tracker.downX - upX);
        float deltaY = Math.abs(tracker.downY - upY);
        // A release more than 200 pixels from the press on either axis counts as a drag: a press
        // at (100,100) released at (250,310) has deltaY 210 and reports no gesture.
        boolean withinSlop = !(deltaX > 200) && !(deltaY > 200);

        if (withinSlop) {
          long duration = tracker.upTime - tracker.downTime;
          // Both bounds are exclusive: a duration exactly equal to either limit is not a long
          // press and may be reported as a tap instead.
          boolean isLongPress = duration > tracker.minLongPressDuration
              && duration < tracker.maxLongPressDuration;

          if (isLongPress) {
            tracker.notifyGesture("LONG_PRESS", motionEvent);
          } else if (!tracker.hasScrolled && !tracker.suppressTap) {
            tracker.notifyGesture("TAP", motionEvent);
          }
          // Cleared only on a release within the slop; after a long drag it stays set and also
          // suppresses the tap on the next release.
          tracker.suppressTap = false;
        }
      }
    } else {
      // A new press resets the scroll flag but leaves suppressTap as it was.
      tracker.downX = motionEvent.getX();
      tracker.downY = motionEvent.getY();
      tracker.downTime = System.currentTimeMillis();
      tracker.hasScrolled = false;
    }
  }

  /**
   * Sends one user attribute tagged with this device's uuid; isPrimary is true when tracking is
   * not allowed. A new TaskManager on the background executor is built per call.
   */
  public static void submitRequest(String attributeName, String attributeValue) {
    String uuid = DeviceInfo.getUuid();
    boolean isPrimary = !DeviceInfo.isTrackingAllowed();
    UserAttribute userAttribute =
        new UserAttribute(
            attributeName, attributeValue, uuid, isPrimary, 0, null);

    TaskManager taskManager =
        new TaskManager(
            BackgroundExecutor.getExecutor());
    MethodCallTask methodCallTask =
        new MethodCallTask(uuid, DeviceInfo.getAppToken());
    // The method call task is added before the attribute task.
    taskManager.tasks.add(methodCallTask);
    UserAttributeTask attributeTask = new UserAttributeTask(userAttribute);
    taskManager.tasks.add(attributeTask);
    taskManager.execute();
  }

  /**
   * Rolls a feature out to a share of devices. Each device keeps a random draw (sdkValue, 0.00 to
   * 1.00, two decimals) next to the last backend percentage (beValue), both stored as JSON under
   * "<FEATURE>_percentage". The feature is enabled when the draw is below the percentage, so
   * percentage is a fraction, not 0–100.
   */
  public static void setFeaturePercentage(
      Feature feature, double percentage) {
    if (SettingsManager.getInstance() != null) {
      SettingsManager manager = SettingsManager.getInstance();
      manager.getClass();
      PercentageValues percentageValues = new PercentageValues();
      PreferencesManager prefs = PreferencesManager.getInstance();
      if (prefs != null) {
        PreferencesManager currentPrefs = PreferencesManager.getInstance();
        currentPrefs.getClass();
        percentageValues = new PercentageValues();
        SharedPreferences sharedPreferences = currentPrefs.sharedPreferences;
        String jsonStr;
        if (sharedPreferences != null) {
          jsonStr = sharedPreferences.getString(feature.name() + "_percentage", "");
        } else {
          jsonStr = "";
        }
        if (jsonStr != null) {
          try {
            JSONObject json = new JSONObject(jsonStr);
            percentageValues.beValue = json.optDouble("be_value", 0.0);
            percentageValues.sdkValue = json.optDouble("sdk_value", 0.0);
          } catch (JSONException e) {
            percentageValues.beValue = 0.0;
            percentageValues.sdkValue = 0.0;
          }
        }
      }
      // Passing the same percentage that is already stored changes nothing and does not call
      // updateFeature again.
      if (percentageValues.beValue != percentage) {
        // A zero in either stored value means no usable earlier draw: missing key, empty string or
        // unparsable JSON all read as 0.0. Otherwise the old draw is kept, so the same devices
        // stay enabled as the percentage moves.
        if (percentageValues.beValue == 0.0 || percentageValues.sdkValue == 0.0) {
          percentageValues.sdkValue =
              BigDecimal.valueOf(new Random().nextDouble() * 1.0)
                  .setScale(2, RoundingMode.HALF_UP)
                  .doubleValue();
        }
        percentageValues.beValue = percentage;
        // Strictly below: with a draw of 0.37, a percentage of 0.5 enables the feature and 0.3
        // disables it; a draw of 0.50 with percentage 0.5 disables it.
        boolean isEnabled = percentageValues.sdkValue < percentage;
        if (SettingsManager.getInstance() != null) {
          PreferencesManager prefs2 = PreferencesManager.getInstance();
          if (prefs2 != null) {
            PreferencesManager prefs3 = PreferencesManager.getInstance();
            prefs3.getClass();
            String editorKey = feature.name() + "_percentage";
            JSONObject json = new JSONObject();
            String jsonValue = "";
            try {
              json.put("be_value", percentageValues.beValue);
              json.put("sdk_value", percentageValues.sdkValue);
              jsonValue = json.toString();
            } catch (JSONException e) {
              // ignore
            }
            // json.put rejects NaN and infinite doubles; then the empty string is stored, which
            // reads back as zeros and forces a fresh draw on the next change.
            prefs3.editor.putString(editorKey, jsonValue);
            prefs3.editor.apply();
          }
          // Runs even when PreferencesManager is missing, so the decision applies for this process
          // but is not persisted.
          SettingsManager.getInstance().updateFeature(feature, isEnabled);
        }
      }
    }
  }

  /**
   * Does nothing when a user with this uuid already exists or the INSTABUG feature is not enabled.
   */
  public static void insertUser(String uuidArg, int weight) {
    if (UserRepository.getUser(uuidArg) == null
        && FeatureFlags.getInstance().getState(Feature.INSTABUG) == Feature.State.ENABLED) {
      UserRecord existing = UserRepository.getUser(uuidArg);
      UserRecord record =
          new UserRecord(uuidArg, weight, existing != null ? existing.lastSeen : 0L);
      // Insertion and trimming run under the UserRepository class lock, serialising them with any
      // other code that takes the same lock.
      synchronized (UserRepository.class) {
        CoreUtils.logDebug("IBG-Core", "inserting user to DB");
        SqlDatabase database = DatabaseManager.getInstance().getDatabase();
        database.beginTransaction();
        try {
          // Caps the user table at 100 rows before inserting. Every row tied at the oldest
          // last_seen is removed, not just one: with 100 rows and three sharing the minimum, 97
          // remain and the insert makes 98.
          if (database.count("user") >= 100L) {
            database.execute("DELETE FROM user WHERE last_seen = (SELECT MIN(last_seen) FROM user)");
          }
          ContentValues values = new ContentValues();
          values.put("session_count", record.sessionCount);
          values.put("last_seen", record.lastSeen);
          values.put("uuid", record.uuid);
          // An insert that returns -1 is handed to UserRepository.saveUser instead of failing the
          // whole call.
          if (database.insert("user", null, values) == -1L) {
            UserRepository.saveUser(record);
          }
          // Only reached without an exception; otherwise endTransaction rolls back both the
          // trimming and the insert.
          database.setTransactionSuccessful();
        } catch (Exception e) {
          // Failures are reported as non-fatal and swallowed; the caller gets no signal.
          reportNonFatal(e, "Error while inserting user", "IBG-Core");
        } finally {
          database.endTransaction();
          synchronized (database) {
          }
        }
      }
    }
  }
}
