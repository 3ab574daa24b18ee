/*
 * Process-wide holder of bug-reporting settings: one lazily created, synchronized instance holds a
 * settings object, an attachment list, the shared report type map and a cache map.
 */
package app.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsStore {

    public static SettingsStore instance;

    public com.instabug.bug.settings.a settings;
    public List attachments;
    public ReportTypeMap reportTypes;
    public final Map cache;

    public SettingsStore() {
        this.settings = new com.instabug.bug.settings.a();
        this.attachments = new ArrayList<>();
        // Reuses ReportTypeMap's shared instance, creating it if needed, so every holder of it
        // sees the same flags.
        if (ReportTypeMap.instance == null) {
            ReportTypeMap.instance = new ReportTypeMap();
        }
        this.reportTypes = ReportTypeMap.instance;
        this.cache = new HashMap<>();
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }
}
