package com.instabug.bug.settings;

/**
 * The bug-reporting settings the SDK keeps (SettingsStore.settings, BugReportingSettings.getSettings);
 * the tree reads none of its values yet.
 */
public class a {
}
