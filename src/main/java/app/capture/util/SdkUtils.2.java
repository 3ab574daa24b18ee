package app.capture.util;

import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.text.TextUtils;
import com.instabug.library.model.Attachment;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.helpers.common.AppHelpers;
import app.sdk.core.common.FeatureFlags;
import app.sdk.core.storage.cache.db.migration.steps.DatabaseMigration;
import app.sdk.core.storage.cache.db.migration.steps.DatabaseMigration2;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV12;
import app.sdk.core.storage.cache.db.migration.steps.AttachmentsMigration;
import app.sdk.core.storage.cache.db.migration.steps.EventsMigration;
import app.sdk.core.storage.cache.db.migration.steps.ExperimentsMigration;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV16;
import app.sdk.core.storage.cache.db.migration.steps.CrashesMigration;
import app.sdk.core.storage.cache.db.migration.steps.LogsMigration;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV19;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV20;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV21;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV22;
import app.sdk.core.storage.cache.db.migration.steps.CrashStackMigration;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV24;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV25;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV26;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV27;
import app.sdk.core.storage.cache.db.migration.steps.MigrationStepV28;
import app.media2.CoreUtils;
import app.media2.FileUtils;

public class SdkUtils {

    // Copies only the last "start" milliseconds of the video track into dest; returns the source file when nothing is trimmed.
    public static File trimVideoStart(File file, File dest, int start) throws IOException {
        File returnFile = file;
        // Only a non-empty regular file whose type counts as video is considered; anything else
        // comes back as the same File.
        if (file.length() > 0 && file.isFile() && FileUtils.isVideoType(FileUtils.getFileType(file.getAbsolutePath()))) {
            String rect = file.getPath();
            final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int durMs = 0;
            try {
                retriever.setDataSource(rect);
                // Key 9 is MediaMetadataRetriever's duration key, returned as text in
                // milliseconds. A missing value or a parse error leaves durMs at 0.
                String durStr = retriever.extractMetadata(9);
                if (!TextUtils.isEmpty(durStr)) {
                    durMs = Integer.parseInt(durStr);
                }
            } catch (Exception e3) {
                CoreUtils.logError("IBG-Core", String.format("Error: %s occurred during getting video file with path: %s duration", e3.getMessage(), rect));
            } finally {
                // Released in finally so the retriever is freed even when reading the duration
                // fails.
                retriever.release();
            }
            // A duration of 0 means it could not be read. The source file is then returned
            // untouched.
            if (durMs != 0) {
                // When the clip is no longer than start, nothing needs trimming and the source
                // file is returned.
                if (durMs > start) {
                    int durationMs = durMs;
                    int trimDuration = start;
                    // startMs is where the kept tail begins. For example, a 30000 ms clip with
                    // start 10000 gives startMs 20000, so roughly the last 10 s are copied.
                    int startMs = durationMs - trimDuration;
                    String inputFile = file.getPath();
                    String outputFile = dest.getPath();
                    MediaExtractor extractor = new MediaExtractor();
                    extractor.setDataSource(inputFile);
                    int trackCount = extractor.getTrackCount();
                    // Output format 0 is MPEG-4.
                    MediaMuxer muxer = new MediaMuxer(outputFile, 0);
                    boolean hasWriteData = false;
                    // Keys are source track indices and values are muxer track indices; only video
                    // tracks get an entry.
                    Map<Integer, Integer> indexMap = new HashMap(trackCount);
                    int bufferSize = -1;
                    for (int i = 0; i < trackCount; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        String mime = format.getString("mime");
                        // Only video tracks are selected and added to the muxer, so audio and
                        // other tracks are left out of dest.
                        boolean hasVideo = mime != null && mime.startsWith("video/");
                        if (hasVideo) {
                            extractor.selectTrack(i);
                            int dstIndex = muxer.addTrack(format);
                            indexMap.put(i, dstIndex);
                            // The read buffer must hold the largest sample of any copied track, so
                            // it takes the biggest max-input-size any video track reports.
                            if (format.containsKey("max-input-size")) {
                                int newSize = format.getInteger("max-input-size");
                                if (newSize > bufferSize) {
                                    bufferSize = newSize;
                                }
                            }
                        }
                    }
                    // Used when no video track reports max-input-size, or when there is no video
                    // track at all.
                    if (bufferSize < 0) {
                        bufferSize = 4096;
                    }
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    metaRetriever.setDataSource(inputFile);
                    // Key 24 is the video rotation in degrees. MediaMuxer accepts an orientation
                    // hint only before start(), so it is read and applied here.
                    String orientation = metaRetriever.extractMetadata(24);
                    metaRetriever.release();
                    if (orientation != null) {
                        int degrees = Integer.parseInt(orientation);
                        if (degrees >= 0) {
                            muxer.setOrientationHint(degrees);
                        }
                    }
                    if (startMs > 0) {
                        // The cast to long comes before the multiply by 1000, because seekTo takes
                        // microseconds and an int product overflows past about 35 minutes. Mode 2
                        // is SEEK_TO_CLOSEST_SYNC, so copying starts at the keyframe nearest
                        // startMs, which may fall slightly before or after it.
                        extractor.seekTo(((long) startMs) * 1000, 2);
                    }
                    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    try {
                        muxer.start();
                        while (true) {
                            // offset and size are reset on every sample because the same
                            // BufferInfo is reused for each write.
                            bufferInfo.offset = 0;
                            int sampleSize = extractor.readSampleData(buffer, 0);
                            bufferInfo.size = sampleSize;
                            // A negative size from readSampleData marks the end of the selected
                            // tracks.
                            if (sampleSize < 0) {
                                bufferInfo.size = 0;
                                break;
                            }
                            bufferInfo.presentationTimeUs = extractor.getSampleTime();
                            long presentationTimeUs = bufferInfo.presentationTimeUs;
                            // Samples timed after the reported full duration are not copied.
                            if (durMs > 0 && presentationTimeUs > ((long) durMs) * 1000) {
                                break;
                            }
                            bufferInfo.flags = extractor.getSampleFlags();
                            Integer dstIdx = indexMap.get(Integer.valueOf(extractor.getSampleTrackIndex()));
                            if (dstIdx != null) {
                                muxer.writeSampleData(dstIdx.intValue(), buffer, bufferInfo);
                                // Writing at least one sample is what decides, below, whether the
                                // muxer is released.
                                hasWriteData = true;
                                extractor.advance();
                            }
                        }
                        // stop() finalizes the output file. The source is deleted only after
                        // stop() succeeds, so it survives any exception thrown earlier.
                        muxer.stop();
                        new File(inputFile).delete();
                    } catch (IllegalStateException e2) {
                        CoreUtils.logError("IBG-Core", "The source video file is malformed");
                    } catch (Throwable th) {
                        // On any other failure the muxer is released under the same
                        // written-samples rule and the error is rethrown.
                        if (hasWriteData) {
                            muxer.release();
                            CoreUtils.logVerbose("IBG-Core", "The muxer has been released!");
                        } else {
                            CoreUtils.logVerbose("IBG-Core", "The muxer skip release/stop since it has no written frames");
                        }
                        throw th;
                    }
                    if (hasWriteData) {
                        muxer.release();
                        CoreUtils.logVerbose("IBG-Core", "The muxer has been released!");
                    } else {
                        CoreUtils.logVerbose("IBG-Core", "The muxer skip release/stop since it has no written frames");
                    }
                    // dest is returned whenever trimming was attempted, including after the
                    // malformed-source case above.
                    returnFile = dest;
                }
            }
        }
        return returnFile;
    }

    /**
     * i2 alone chooses the starting point of the chain; i3 is only passed on to
     * migrateDestructively. Steps run in array order against the same database, so each step sees
     * the schema left by the one before it. A step that throws stops the rest.
     */
    public static void applyMigrations(SQLiteDatabase sQLiteDatabase, int i2, int i3) {
        DatabaseMigration databaseMigration;
        if (i2 != 12) {
            if (i2 != 14) {
                if (i2 == 15) {
                    DatabaseMigration2[] migrations = new DatabaseMigration2[]{new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration2 : migrations) {
                            databaseMigration2.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 17) {
                    DatabaseMigration2[] migrations2 = new DatabaseMigration2[]{new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations2.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration3 : migrations2) {
                            databaseMigration3.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 18) {
                    DatabaseMigration2[] migrations3 = new DatabaseMigration2[]{new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations3.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration4 : migrations3) {
                            databaseMigration4.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 19) {
                    DatabaseMigration2[] migrations4 = new DatabaseMigration2[]{new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations4.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration5 : migrations4) {
                            databaseMigration5.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 20) {
                    DatabaseMigration2[] migrations5 = new DatabaseMigration2[]{new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations5.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration6 : migrations5) {
                            databaseMigration6.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 21) {
                    DatabaseMigration2[] migrations6 = new DatabaseMigration2[]{new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations6.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration7 : migrations6) {
                            databaseMigration7.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 22) {
                    DatabaseMigration2[] migrations7 = new DatabaseMigration2[]{new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations7.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration8 : migrations7) {
                            databaseMigration8.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 23) {
                    DatabaseMigration2[] migrations8 = new DatabaseMigration2[]{new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations8.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration9 : migrations8) {
                            databaseMigration9.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 24) {
                    DatabaseMigration2[] migrations9 = new DatabaseMigration2[]{new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations9.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration10 : migrations9) {
                            databaseMigration10.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 25) {
                    DatabaseMigration2[] migrations10 = new DatabaseMigration2[]{new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations10.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration11 : migrations10) {
                            databaseMigration11.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 26) {
                    DatabaseMigration2[] migrations11 = new DatabaseMigration2[]{new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations11.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration12 : migrations11) {
                            databaseMigration12.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 27) {
                    DatabaseMigration2[] migrations12 = new DatabaseMigration2[]{new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations12.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration13 : migrations12) {
                            databaseMigration13.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 28) {
                    DatabaseMigration2[] migrations13 = new DatabaseMigration2[]{new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations13.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration14 : migrations13) {
                            databaseMigration14.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 == 29) {
                    DatabaseMigration2[] migrations14 = new DatabaseMigration2[]{new MigrationStepV27(), new MigrationStepV28()};
                    if (migrations14.length == 0) {
                        databaseMigration = new DatabaseMigration();
                        databaseMigration.apply(sQLiteDatabase);
                    } else {
                        for (DatabaseMigration2 databaseMigration15 : migrations14) {
                            databaseMigration15.migrate(sQLiteDatabase);
                        }
                    }
                } else if (i2 != 30) {
                    migrateDestructively(sQLiteDatabase, i2, i3);
                } else {
                    // SQLite rejects ADD COLUMN for a column that already exists. Unlike the
                    // CREATE TABLE IF NOT EXISTS statements, these ALTERs therefore fail if run
                    // again on a schema that already has them. The ON DELETE CASCADE links take
                    // effect only when foreign keys are enabled on the connection.
                    AppHelpers.execSqlStatements(sQLiteDatabase, "ALTER TABLE session_table ADD COLUMN stitched_session_lead BOOLEAN DEFAULT 0", "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )", "ALTER TABLE apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                    // Both new network log columns go into both apm_network_log and
                    // dangling_apm_network_log, so the two tables gain the same columns.
                    sQLiteDatabase.execSQL("ALTER TABLE apm_network_log ADD COLUMN server_side_error_message TEXT");
                    sQLiteDatabase.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                    sQLiteDatabase.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN server_side_error_message TEXT");
                }
            } else {
                DatabaseMigration2[] migrations15 = new DatabaseMigration2[]{new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
                if (migrations15.length == 0) {
                    databaseMigration = new DatabaseMigration();
                    databaseMigration.apply(sQLiteDatabase);
                } else {
                    for (DatabaseMigration2 databaseMigration16 : migrations15) {
                        databaseMigration16.migrate(sQLiteDatabase);
                    }
                }
            }
        } else {
            // Version 12 runs the full chain. Each later version's list is a suffix of this one,
            // starting one step further along, and every list ends with MigrationStepV28. A step
            // added at the end has to be appended to every list in the same position, or databases
            // coming from some versions will skip it.
            DatabaseMigration2[] migrations16 = new DatabaseMigration2[]{new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28()};
            if (migrations16.length == 0) {
                databaseMigration = new DatabaseMigration();
                databaseMigration.apply(sQLiteDatabase);
            } else {
                for (DatabaseMigration2 databaseMigration17 : migrations16) {
                    databaseMigration17.migrate(sQLiteDatabase);
                }
            }
        }
    }

    /**
     * The legacy chains stop at CrashesMigration. Version 19 uses the session_table rebuild
     * instead of step classes. Versions 13, 16 and anything outside 12 to 19 go to
     * migrateDestructively, the only reader of i3.
     */
    public static void applyLegacyMigrations(SQLiteDatabase sQLiteDatabase, int i2, int i3) {
        DatabaseMigration databaseMigration;
        if (i2 != 12) {
            if (i2 == 14) {
                DatabaseMigration2[] migrations = new DatabaseMigration2[]{new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration()};
                if (migrations.length == 0) {
                    databaseMigration = new DatabaseMigration();
                    databaseMigration.apply(sQLiteDatabase);
                } else {
                    for (DatabaseMigration2 databaseMigration2 : migrations) {
                        databaseMigration2.migrate(sQLiteDatabase);
                    }
                }
            } else if (i2 == 15) {
                DatabaseMigration2[] migrations2 = new DatabaseMigration2[]{new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration()};
                if (migrations2.length == 0) {
                    databaseMigration = new DatabaseMigration();
                    databaseMigration.apply(sQLiteDatabase);
                } else {
                    for (DatabaseMigration2 databaseMigration3 : migrations2) {
                        databaseMigration3.migrate(sQLiteDatabase);
                    }
                }
            } else if (i2 == 17) {
                DatabaseMigration2[] migrations3 = new DatabaseMigration2[]{new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration()};
                if (migrations3.length == 0) {
                    databaseMigration = new DatabaseMigration();
                    databaseMigration.apply(sQLiteDatabase);
                } else {
                    for (DatabaseMigration2 databaseMigration4 : migrations3) {
                        databaseMigration4.migrate(sQLiteDatabase);
                    }
                }
            } else if (i2 == 18) {
                DatabaseMigration2[] migrations4 = new DatabaseMigration2[]{new MigrationStepV16(), new CrashesMigration()};
                if (migrations4.length == 0) {
                    databaseMigration = new DatabaseMigration();
                    databaseMigration.apply(sQLiteDatabase);
                } else {
                    for (DatabaseMigration2 databaseMigration5 : migrations4) {
                        databaseMigration5.migrate(sQLiteDatabase);
                    }
                }
            } else if (i2 != 19) {
                migrateDestructively(sQLiteDatabase, i2, i3);
            } else {
                // session_table is rebuilt through a temporary table that holds exactly the
                // columns listed here, then renamed back.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
                // INSERT without a column list fills session_table_temp by position. This SELECT
                // list must name the same 18 columns in the same order as the CREATE above. Any
                // session_table column left out of both is dropped by the rebuild.
                sQLiteDatabase.execSQL(new StringBuilder().append("INSERT INTO ").append("session_table_temp").append(" SELECT ").append("session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status").append(" FROM ").append("session_table").toString());
                // The old table is dropped only after the copy has run. Moving this statement
                // above the INSERT would lose every session row.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS session_table");
                sQLiteDatabase.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
            }
        } else {
            DatabaseMigration2[] migrations5 = new DatabaseMigration2[]{new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration()};
            if (migrations5.length == 0) {
                databaseMigration = new DatabaseMigration();
                databaseMigration.apply(sQLiteDatabase);
            } else {
                for (DatabaseMigration2 databaseMigration6 : migrations5) {
                    databaseMigration6.migrate(sQLiteDatabase);
                }
            }
        }
    }

    /**
     * A null list is a no-op. Entries whose i is already true, or whose c is null, are left
     * unchanged. For every other entry, i is overwritten with the result of
     * FeatureFlags.encryptFile on c.
     */
    public static void encryptAttachments(List<Attachment> list) {
        CoreUtils.logVerbose("IBG-Core", "encryptAttachments");
        if (list != null) {
            for (Attachment next : list) {
                if (!next.i) {
                    String str = next.c;
                    if (str != null) {
                        next.i = FeatureFlags.encryptFile(str);
                    }
                }
            }
        }
    }
}
