/*
 * Runs the setLocale task through ShapeTemplates.runApi and reads the result back from
 * SettingsManager. One test passes a real locale; the other passes inputs that must be ignored.
 * Both tests share the configuration and state singletons, so tearDown puts the locale back to
 * null and the state back to enabled after each one.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.InstabugState;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;
import app.sdk.common.utils.ShapeTemplates;

/** Instabug.setLocale as the SDK runs its API calls (checked, then run): the SDK's texts and fetches use the locale. */
@RunWith(RobolectricTestRunner.class)
public class SdkLocaleTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        // Without this reset, a locale set by one test would still be in effect for the next one.
        ConfigurationHolder.getInstance().locale = null;
        StateManager.getInstance().setState(InstabugState.ENABLED);
    }

    @Test
    public void setLocaleBecomesTheSdkLocale() {
        ShapeTemplates.runApi("Instabug.setLocale", new SetLocaleTask(Locale.GERMANY));

        assertEquals(Locale.GERMANY, SettingsManager.getInstance().getInstabugLocale(context));
    }

    @Test
    public void aNullLocaleOrADisabledSdkChangesNothing() {
        Locale before = SettingsManager.getInstance().getInstabugLocale(context);

        ShapeTemplates.runApi("Instabug.setLocale", new SetLocaleTask(null));
        // The state is switched only after the null call. The null locale is therefore tried while
        // enabled, and the real locale while disabled, so each ignored case is isolated.
        StateManager.getInstance().setState(InstabugState.DISABLED);
        ShapeTemplates.runApi("Instabug.setLocale", new SetLocaleTask(Locale.FRANCE));

        assertEquals(before, SettingsManager.getInstance().getInstabugLocale(context));
    }
}
