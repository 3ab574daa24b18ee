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

    /** One captured fact, as it goes into a report request: its key and value. */
    public static class StateItem<V> implements Serializable {
        public final String key;
        public final V value;

        public StateItem(String key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The device and app facts, each under the key a report request sends it with. */
    public ArrayList<StateItem<?>> getStateItems() {
        ArrayList<StateItem<?>> items = new ArrayList<>();
        items.add(new StateItem<>("app_package_name", appPackageName));
        items.add(new StateItem<>("app_version", appVersion));
        items.add(new StateItem<>("battery_level", batteryLevel));
        items.add(new StateItem<>("battery_state", batteryState));
        items.add(new StateItem<>("carrier", carrier));
        items.add(new StateItem<>("current_view", currentView));
        items.add(new StateItem<>("density", screenDensity));
        items.add(new StateItem<>("device", device));
        items.add(new StateItem<>("device_rooted", isDeviceRooted));
        items.add(new StateItem<>("duration", duration));
        items.add(new StateItem<>("email", userEmail));
        items.add(new StateItem<>("locale", locale));
        items.add(new StateItem<>("memory_used", usedMemory));
        items.add(new StateItem<>("memory_total", totalMemory));
        items.add(new StateItem<>("storage_used", usedStorage));
        items.add(new StateItem<>("storage_total", totalStorage));
        items.add(new StateItem<>("orientation", screenOrientation));
        items.add(new StateItem<>("os", os));
        items.add(new StateItem<>("reported_at", reportedAt));
        items.add(new StateItem<>("screen_size", screenSize));
        items.add(new StateItem<>("sdk_version", sdkVersion));
        items.add(new StateItem<>("user_data", userData));
        items.add(new StateItem<>("wifi_state", wifiState));
        return items;
    }

    /** The device and app facts as a JSON object, by the keys of getStateItems. */
    public String toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        for (StateItem<?> item : getStateItems()) {
            try {
                json.putOpt(item.key, item.value);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json.toString();
    }

    /** Reads the facts toJson wrote; an empty or malformed text leaves them as they are. */
    public void fromJson(String text) {
        org.json.JSONObject json;
        try {
            json = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            return;
        }
        appPackageName = json.optString("app_package_name", appPackageName);
        appVersion = json.optString("app_version", appVersion);
        batteryLevel = json.optInt("battery_level", batteryLevel);
        batteryState = json.optString("battery_state", batteryState);
        carrier = json.optString("carrier", carrier);
        currentView = json.optString("current_view", currentView);
        screenDensity = json.optString("density", screenDensity);
        device = json.optString("device", device);
        isDeviceRooted = json.optBoolean("device_rooted", isDeviceRooted);
        duration = json.optLong("duration", duration);
        userEmail = json.optString("email", userEmail);
        locale = json.optString("locale", locale);
        usedMemory = json.optLong("memory_used", usedMemory);
        totalMemory = json.optLong("memory_total", totalMemory);
        usedStorage = json.optLong("storage_used", usedStorage);
        totalStorage = json.optLong("storage_total", totalStorage);
        screenOrientation = json.optString("orientation", screenOrientation);
        os = json.optString("os", os);
        reportedAt = json.optLong("reported_at", reportedAt);
        screenSize = json.optString("screen_size", screenSize);
        sdkVersion = json.optString("sdk_version", sdkVersion);
        userData = json.optString("user_data", userData);
        wifiState = json.optBoolean("wifi_state", wifiState);
    }

    public static class Builder {

        /** A modifiable copy of the attachments; empty for null. */
        public static ArrayList<a> c(ArrayList<a> attachments) {
            return attachments == null ? new ArrayList<>() : new ArrayList<>(attachments);
        }
    }
}
