/*
 * Runs one of two background jobs chosen by kind, with the six fields reused per job as their
 * comments say. Kind 0 builds a short prefixed line from a log message and keeps it in persisted
 * preferences as a single sample, so one stored line stands for every message counted so far. Kind
 * 1 takes a network upload's result: for an UploadEvent of kind 0 it deletes the uploaded queue
 * rows or arranges a retry, and for any other UploadEvent it passes the response to the queue's
 * handleResponse. Each constructor fixes kind, so run needs no other setup.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.gms.internal.Preconditions;
import app.gms.util.Clock;
import app.gms.util.ProcessUtils;

public final class LogTask implements Runnable {
    /**
     * 0 from the logger constructor, 1 from the upload constructor; run treats any value other
     * than 0 as an upload.
     */
    public final int kind;
    // Logger for kind 0, response headers for kind 1
    public final Object target;
    // Log priority for kind 0, response code for kind 1
    public final int code;
    // Log message for kind 0, upload URL for kind 1
    public final String text;
    // First log argument for kind 0, upload callback for kind 1
    public final Object subject;
    // Second log argument for kind 0, upload error for kind 1
    public final Object detail;
    // Third log argument for kind 0, response body for kind 1
    public final Object payload;

    /**
     * Builds a kind 0 task; priority indexes "01VDIWEA?" in run, so it must lie between 0 and 8.
     */
    public LogTask(AppLogger logger, int priority, String message, Object first, Object second, Object third) {
        this.kind = 0;
        this.target = logger;
        this.code = priority;
        this.text = message;
        this.subject = first;
        this.detail = second;
        this.payload = third;
    }

    @Override
    public final void run() {
        char c;
        switch (this.kind) {
            case 0:
                AppLogger logger = (AppLogger) this.target;
                PersistentConfig config = ((AppMeasurement) logger.app).config;
                app.measurement.AppMeasurement.checkComponentInitialized(config);
                // Without an initialized persisted config there is nowhere to store the line, so a
                // notice goes to the Android log at ERROR priority (6) and the message is dropped.
                if (!config.initialized) {
                    Log.println(6, logger.getTag(), "Persisted config not initialized. Not logging error/warn");
                    return;
                }
                int type = ((AppLogger) this.target).appType;
                // appType 0 means the process kind is not known yet; it is resolved here, stored
                // on the logger as 'C' for the app's main process or 'c' for any other, and reused
                // by later runs.
                if (type == 0) {
                    ServiceConfig serviceConfig = ((AppMeasurement) ((AppLogger) this.target).app).serviceConfig;
                    if (serviceConfig.isMainProcess == null) {
                        // Double-checked locking on serviceConfig computes isMainProcess only once
                        // even when several tasks race.
                        synchronized (serviceConfig) {
                            if (serviceConfig.isMainProcess == null) {
                                ApplicationInfo applicationInfo = ((AppMeasurement) serviceConfig.app).context.getApplicationInfo();
                                String currentProcessName = ProcessUtils.currentProcessName();
                                if (applicationInfo != null) {
                                    String processName = applicationInfo.processName;
                                    // A process counts as main when the application's declared
                                    // process name equals the current process name; a null
                                    // processName gives false.
                                    serviceConfig.isMainProcess = Boolean.valueOf(processName != null && processName.equals(currentProcessName));
                                }
                                // Reached only when getApplicationInfo returned null; the process
                                // is then assumed to be the main one and an error is logged.
                                if (serviceConfig.isMainProcess == null) {
                                    serviceConfig.isMainProcess = Boolean.TRUE;
                                    AppLogger logger2 = ((AppMeasurement) serviceConfig.app).logger;
                                    app.measurement.AppMeasurement.checkInitialized(logger2);
                                    logger2.errorLog.logMessage("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    if (serviceConfig.isMainProcess.booleanValue()) {
                        ((AppMeasurement) ((AppLogger) this.target).app).getClass();
                        c = 'C';
                    } else {
                        ((AppMeasurement) ((AppLogger) this.target).app).getClass();
                        c = 'c';
                    }
                    ((AppLogger) this.target).appType = c;
                    type = c;
                }
                // A negative sessionLength triggers a serviceConfig refresh and is then fixed at
                // 39000, so later runs skip the refresh unless the field is set negative again.
                if (((AppLogger) this.target).sessionLength < 0) {
                    ((AppMeasurement) ((AppLogger) this.target).app).serviceConfig.refresh();
                    ((AppLogger) this.target).sessionLength = 39000;
                }
                String priorityLetters = "01VDIWEA?";
                // code picks the letter by index: 2 gives 'V', 5 gives 'W', 6 gives 'E'; an index
                // outside 0 to 8 throws StringIndexOutOfBoundsException.
                char priorityLetter = priorityLetters.charAt(this.code);
                AppLogger logger3 = (AppLogger) this.target;
                char typeLetter = (char) type;
                long sessionLength = logger3.sessionLength;
                String format = AppLogger.formatMessage(true, this.text, this.subject, this.detail, this.payload);
                StringBuilder sb = new StringBuilder(String.valueOf(format).length() + 24);
                // Example: priority 6 in the main process with sessionLength 39000, where
                // formatMessage yields "boom", gives "2EC39000:boom".
                sb.append("2").append(priorityLetter).append(typeLetter).append(sessionLength).append(":").append(format);
                // Lines longer than 1024 characters are cut to their first 1024.
                String line = 1024 < sb.length() ? sb.substring(0, 1024) : sb.toString();
                PrefsEntry prefsEntry = config.prefsEntry;
                // With no PrefsEntry nothing is stored and the line is dropped.
                if (prefsEntry != null) {
                    String valueKey = (String) prefsEntry.valueKey;
                    String countKey = (String) prefsEntry.countKey;
                    PersistentConfig persistentConfig = (PersistentConfig) prefsEntry.persistentConfig;
                    persistentConfig.ensureOpen();
                    // An initKey value of 0 means the entry was never set up, so initialize runs
                    // before the count is read.
                    if (((PersistentConfig) prefsEntry.persistentConfig).getPreferences().getLong((String) prefsEntry.initKey, 0) == 0) {
                        prefsEntry.initialize();
                    }
                    if (line == null) {
                        line = "";
                    }
                    long count = persistentConfig.getPreferences().getLong(countKey, 0);
                    // With no count yet, the line is stored unconditionally and the count starts
                    // at 1.
                    if (count <= 0) {
                        SharedPreferences.Editor edit = persistentConfig.getPreferences().edit();
                        edit.putString(valueKey, line);
                        edit.putLong(countKey, 1);
                        edit.apply();
                        return;
                    }
                    MeasurementUtils utils = ((AppMeasurement) persistentConfig.app).utils;
                    app.measurement.AppMeasurement.checkComponentInitialized(utils);
                    long nextLong = utils.getRandom().nextLong();
                    long newCount = count + 1;
                    // Masking the sign bit gives a uniform value in 0..Long.MAX_VALUE, which falls
                    // below MAX_VALUE / newCount with probability about 1/newCount; e.g. count 3
                    // makes newCount 4 and a roughly 25% chance that this line replaces the stored
                    // one, so each of the four lines is about equally likely to be the survivor.
                    long limit = Long.MAX_VALUE / newCount;
                    SharedPreferences.Editor edit2 = persistentConfig.getPreferences().edit();
                    // Keep one stored line, replaced with decreasing probability as the count grows
                    if ((Long.MAX_VALUE & nextLong) < limit) {
                        edit2.putString(valueKey, line);
                    }
                    // The count always advances, whether or not the line was kept.
                    edit2.putLong(countKey, newCount);
                    edit2.apply();
                    return;
                }
                return;
            default:
                // These casts mirror the field reuse set up by the kind 1 constructor.
                UploadEvent uploadEvent = (UploadEvent) this.subject;
                String url = this.text;
                int responseCode = this.code;
                Throwable error = (Throwable) this.detail;
                byte[] body = (byte[]) this.payload;
                Map headers = (Map) this.target;
                switch (uploadEvent.kind) {
                    case 0:
                        UploadQueue uploadQueue = uploadEvent.queue;
                        AppMeasurement appMeasurement = uploadQueue.app;
                        Scheduler scheduler = appMeasurement.scheduler;
                        AppLogger logger4 = appMeasurement.logger;
                        Clock clock = appMeasurement.clock;
                        PersistentConfig config2 = appMeasurement.config;
                        app.measurement.AppMeasurement.checkInitialized(scheduler);
                        scheduler.ensureOpen();
                        // prepare here and release in the finally block bracket the whole response
                        // handling, and uploading is cleared there on every path, including early
                        // returns and thrown exceptions.
                        uploadQueue.prepare();
                        try {
                            // A missing body is treated as empty so its length can be logged
                            // below.
                            if (body == null) {
                                body = new byte[0];
                            }
                            // pendingIds is taken and cleared on the queue before any outcome, so
                            // a later upload starts with a fresh list.
                            ArrayList pendingIds = uploadQueue.pendingIds;
                            uploadQueue.pendingIds = null;
                            // Only 200 or 204 with no error counts as success; e.g. a 500
                            // response, or a 200 that came with an IOException, takes the retry
                            // path.
                            if ((responseCode != 200 && responseCode != 204) || error != null) {
                                app.measurement.AppMeasurement.checkInitialized(logger4);
                                logger4.infoLog.logWithTwoValues(Integer.valueOf(responseCode), "Network upload failed. Will retry later. code, error", error);
                                app.measurement.AppMeasurement.checkComponentInitialized(config2);
                                TimestampTracker retryTimer = config2.retryTimer;
                                clock.getClass();
                                retryTimer.set(System.currentTimeMillis());
                                // 503 and 429 additionally stamp the backoff timer, on top of the
                                // retry timestamp every failure records.
                                if (responseCode == 503 || responseCode == 429) {
                                    TimestampTracker backoffTimer = config2.backoffTimer;
                                    clock.getClass();
                                    backoffTimer.set(System.currentTimeMillis());
                                }
                                // The unsent rows are handed back to the event store and another
                                // upload is scheduled.
                                uploadQueue.getEventStore().releaseIds(pendingIds);
                                uploadQueue.scheduleUpload();
                                return;
                            }
                            try {
                                app.measurement.AppMeasurement.checkComponentInitialized(config2);
                                TimestampTracker uploadTimer = config2.uploadTimer;
                                clock.getClass();
                                uploadTimer.set(System.currentTimeMillis());
                                // Success records the upload time and zeroes the retry timestamp
                                // before rescheduling.
                                config2.retryTimer.set(0);
                                uploadQueue.scheduleUpload();
                                app.measurement.AppMeasurement.checkInitialized(logger4);
                                logger4.infoLog.logWithTwoValues(Integer.valueOf(responseCode), "Successful upload. Got network response. code, size", Integer.valueOf(body.length));
                                // All deletions run in one transaction; if any delete failure
                                // escapes, setTransactionSuccessful is skipped, endTransaction
                                // rolls back every delete in the batch, and the outer catch
                                // handles the error.
                                uploadQueue.getEventStore().beginTransaction();
                                try {
                                    int size = pendingIds.size();
                                    for (int index = 0; index < size; index++) {
                                        Long l = (Long) pendingIds.get(index);
                                        try {
                                            EventStore eventStore = uploadQueue.getEventStore();
                                            long longValue = l.longValue();
                                            eventStore.ensureOpen();
                                            eventStore.checkWritable();
                                            SQLiteDatabase writableDatabase = eventStore.getWritableDatabase();
                                            String[] whereArgs = {String.valueOf(longValue)};
                                            try {
                                                // Each row id must delete exactly one row; 0 rows,
                                                // such as for a row already gone, is turned into an
                                                // SQLiteException.
                                                if (writableDatabase.delete("queue", "rowid=?", whereArgs) != 1) {
                                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                                }
                                            } catch (SQLiteException e) {
                                                AppLogger logger5 = ((AppMeasurement) eventStore.app).logger;
                                                app.measurement.AppMeasurement.checkInitialized(logger5);
                                                logger5.errorLog.logWithValue(e, "Failed to delete a bundle in a queue table");
                                                throw e;
                                            }
                                        } catch (SQLiteException e2) {
                                            // Failures on bundles marked for retry are tolerated
                                            ArrayList retryIds = uploadQueue.retryIds;
                                            // A failed delete is ignored only for ids listed in
                                            // retryIds; any other id aborts the batch.
                                            if (retryIds == null || !retryIds.contains(l)) {
                                                throw e2;
                                            }
                                        }
                                    }
                                    uploadQueue.getEventStore().setTransactionSuccessful();
                                } finally {
                                    uploadQueue.getEventStore().endTransaction();
                                }
                                // retryIds is cleared only once the batch committed; after a
                                // database error it stays set.
                                uploadQueue.retryIds = null;
                                NetworkState networkState = uploadQueue.networkState;
                                UploadQueue.checkNotNull(networkState);
                                // When connected and allowed to upload, the next batch is sent at
                                // once instead of waiting for the scheduler.
                                if (networkState.isConnected() && uploadQueue.canUpload()) {
                                    uploadQueue.startUpload();
                                } else {
                                    uploadQueue.nextUploadTime = -1;
                                    uploadQueue.scheduleUpload();
                                }
                                // A fully handled batch clears any earlier database-failure time.
                                uploadQueue.lastFailureTime = 0;
                            } catch (SQLiteException e3) {
                                app.measurement.AppMeasurement.checkInitialized(logger4);
                                logger4.errorLog.logWithValue(e3, "Database error while trying to delete uploaded bundles");
                                clock.getClass();
                                // A database error while deleting stores the elapsed-realtime
                                // timestamp in lastFailureTime, which the log reports as disabling
                                // uploads.
                                uploadQueue.lastFailureTime = SystemClock.elapsedRealtime();
                                app.measurement.AppMeasurement.checkInitialized(logger4);
                                logger4.infoLog.logWithValue(Long.valueOf(uploadQueue.lastFailureTime), "Disable upload, time");
                            }
                        } finally {
                            uploadQueue.uploading = false;
                            uploadQueue.release();
                        }
                        return;
                    default:
                        // UploadEvent kinds other than 0 hand the raw result, including headers,
                        // to the queue.
                        uploadEvent.queue.handleResponse(url, responseCode, error, body, headers);
                        return;
                }
        }
    }

    /**
     * Builds a kind 1 task; uploadEvent must be non-null, while error and body may be null and are
     * handled in run.
     */
    public LogTask(String url, UploadEvent uploadEvent, int responseCode, IOException error, byte[] body, Map headers) {
        this.kind = 1;
        Preconditions.checkNotNull(uploadEvent);
        this.subject = uploadEvent;
        this.code = responseCode;
        this.detail = error;
        this.payload = body;
        this.text = url;
        this.target = headers;
    }
}
