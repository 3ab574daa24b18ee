package app.sdk.core;

import java.util.ArrayList;

import app.core.settings.SettingsManager;

/**
 * Instabug.getTags: the report tags set by the app.
 */
public class ValueTask implements app.core.safe.ValueTask<ArrayList<String>> {

    @Override
    public ArrayList<String> run() {
        return SettingsManager.getInstance().getTags();
    }
}
