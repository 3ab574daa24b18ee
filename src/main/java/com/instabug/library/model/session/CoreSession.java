package com.instabug.library.model.session;

import app.annotation.ColumnName;
import app.annotation.SyncedField;
import app.session.stitching.StitchableSession;

/**
 * One core session of the SDK: one stay of the app in the foreground, from its first started
 * screen to its last stopped one. The fields marked SyncedField are what the sessions upload
 * sends, each under its column name.
 */
public class CoreSession implements StitchableSession {

    private final String id;
    @SyncedField
    @ColumnName(name = "uuid")
    private final String uuid;
    @SyncedField
    @ColumnName(name = "email")
    private final String userEmail;
    @SyncedField
    @ColumnName(name = "name")
    private final String userName;
    @SyncedField
    @ColumnName(name = "os")
    private final String os;
    @SyncedField
    @ColumnName(name = "device")
    private final String device;
    @SyncedField
    @ColumnName(name = "sdk_version")
    private final String sdkVersion;
    @SyncedField
    @ColumnName(name = "app_version")
    private final String appVersion;
    @SyncedField
    @ColumnName(name = "app_token")
    private final String appToken;
    @SyncedField
    @ColumnName(name = "started_at")
    private final long startedAt;
    @SyncedField
    @ColumnName(name = "duration")
    private final long duration;
    private final boolean usersPageEnabled;
    private final String productionUsage;

    public CoreSession(String id, String uuid, String userEmail, String userName, String os, String device,
                       String sdkVersion, String appVersion, String appToken, long startedAt, long duration,
                       boolean usersPageEnabled, String productionUsage) {
        this.id = id;
        this.uuid = uuid;
        this.userEmail = userEmail;
        this.userName = userName;
        this.os = os;
        this.device = device;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.appToken = appToken;
        this.startedAt = startedAt;
        this.duration = duration;
        this.usersPageEnabled = usersPageEnabled;
        this.productionUsage = productionUsage;
    }

    /** The same session, ended: its duration in ms from its start to endedAt. */
    public CoreSession finish(long endedAt) {
        return new CoreSession(id, uuid, userEmail, userName, os, device, sdkVersion, appVersion, appToken,
                startedAt, Math.max(0, endedAt - startedAt), usersPageEnabled, productionUsage);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getOs() {
        return os;
    }

    public String getDevice() {
        return device;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppToken() {
        return appToken;
    }

    @Override
    public long getStartedAt() {
        return startedAt;
    }

    public long getDuration() {
        return duration;
    }

    /** True for an identified user (a name or an email), whom the dashboard's users page lists. */
    public boolean isUsersPageEnabled() {
        return usersPageEnabled;
    }

    /** The store the app was installed from ("other" when unknown). */
    public String getProductionUsage() {
        return productionUsage;
    }
}
