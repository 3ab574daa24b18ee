package com.instabug.library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state captured with a report: the feature states, its attachments, the user attributes and
 * the SDK logs at capture time.
 */
public class State implements Serializable {

    /** Feature states at capture time. */
    public String G;
    /** Attachments captured with the state itself. */
    public ArrayList<a> e0 = new ArrayList<>();
    /** The report's attachments: the captured ones and those the report added. */
    public ArrayList<a> x = new ArrayList<>();
    /** The user attributes. */
    public HashMap<String, String> W;
    /** The SDK logs, when that feature is on. */
    public String w;

    // The device and app facts captured when a report starts (the report's data screen lists them).
    public String appPackageName;
    public String appVersion;
    public int batteryLevel;
    public String batteryState;
    public String carrier;
    public String currentView;
    public String screenDensity;
    public String device;
    public boolean isDeviceRooted;
    /** How long the app had run when the report started, in milliseconds. */
    public long duration;
    public String userEmail;
    public String locale;
    /** Memory and storage, in megabytes. */
    public long usedMemory;
    public long totalMemory;
    public long usedStorage;
    public long totalStorage;
    public String networkLogs;
    public String screenOrientation;
    public String os;
    public long reportedAt;
    public String screenSize;
    public String sdkVersion;
    public String userData;
    public boolean wifiState;
    /** Console log lines, user steps and reproduction steps recorded for the report. */
    public ArrayList<String> consoleLog = new ArrayList<>();
    public ArrayList<String> userSteps = new ArrayList<>();
    public String reproSteps;

    public ArrayList<String> getConsoleLog() {
        return consoleLog;
    }

    public ArrayList<String> getUserSteps() {
        return userSteps;
    }

    public String getReproSteps() {
        return reproSteps;
    }

    public static class Builder {

        /** A modifiable copy of the attachments; empty for null. */
        public static ArrayList<a> c(ArrayList<a> attachments) {
            return attachments == null ? new ArrayList<>() : new ArrayList<>(attachments);
        }
    }
}
