/*
 * Checks what the editor's licence code does when no licence is installed. No product, UNKNOWN
 * included, reports any of the checked features, and createLicense either refuses a named licence
 * file that is absent or hands back the fallback. AppContext is initialised with the Robolectric
 * application before each test.
 */
package ly.img.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;
import app.core.AppContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sdk.runtime.core.License;

/** The editor's licence check: without a valid licence nothing is granted and a missing licence file stops the start. */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    @Before
    public void setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void withoutALicenceNoProductGetsAFeature() {
        assertFalse(IMGLYProduct.PESDK.hasFeature(Feature.FILTER));
        assertFalse(IMGLYProduct.VESDK.hasFeature(Feature.TRIM));
        assertFalse(IMGLYProduct.UNKNOWN.hasFeature(Feature.EXPORT));
    }

    @Test
    public void aMissingLicenceFileRefusesTheStartAndNoFileKeepsTheUnlicensedDefault() {
        License fallback = LicenseManager.pesdkLicense;
        assertThrows(AuthorizationException.class, () -> LicenseManager.createLicense("pesdk", -1, "LICENSE", fallback));
        // A null file name returns the very fallback object that was passed in.
        assertSame(fallback, LicenseManager.createLicense("pesdk", -1, null, fallback));
    }
}
