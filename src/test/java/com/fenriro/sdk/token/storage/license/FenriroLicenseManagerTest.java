/*
 * Checks the guards of the licence manager singleton. INSTANCE is shared across tests, so reset
 * clears the licence, the LicenseManager and the status after each one. With no licence,
 * getLicense and isFeatureSupported throw IllegalArgumentException and isLicenseValid is false.
 * Once a licence is set, isFeatureSupported answers from its set of feature ids.
 */
package com.fenriro.sdk.token.storage.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.editor.license.EditorLicense;
import com.fenriro.sdk.x_license_utils.LicenseManager;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video SDK's licence: nothing works before a licence is set, and only a VALID status counts. */
@RunWith(RobolectricTestRunner.class)
public class FenriroLicenseManagerTest {

    private final FenriroLicenseManager manager = FenriroLicenseManager.INSTANCE;

    @After
    public void reset() {
        // The field is written directly because the test needs a null licence here.
        manager.license = null;
        manager.setLicenseManager(null);
        manager.setLicenseStatus(null);
    }

    @Test
    public void withoutLicenceTheSdkRefusesToAnswer() {
        assertThrows(IllegalArgumentException.class, manager::getLicense);
        assertThrows(IllegalArgumentException.class, () -> FenriroLicenseManager.isFeatureSupported(7L));
        assertFalse(manager.isLicenseValid());
    }

    @Test
    public void aRefusedLicenceStaysInvalidAndOnlyListedEffectsAreSupported() {
        // A LicenseManager alone, with no status set, does not make the licence valid.
        manager.setLicenseManager(new LicenseManager());
        assertFalse(manager.isLicenseValid());

        manager.license = new EditorLicense("client", false, null, false, 1, Set.of(7L), null, false, true,
                false, false, false, false, false, false, false, false, false);
        // 7 is in the licence's Set.of(7L) and 8 is not.
        assertTrue(FenriroLicenseManager.isFeatureSupported(7L));
        assertFalse(FenriroLicenseManager.isFeatureSupported(8L));
    }
}
