/*
 * Exposes the SDK version string and an init step that installs a shared OrientationSensor built
 * from the application context.
 */
package ly.img.android;

import android.content.Context;

import androidx.annotation.Keep;

import app.core.AppContext;

import ly.img.android.pesdk.utils.OrientationSensor;

@Keep
public class PESDKInit {
    @Keep
    public static final String VERSION_NAME = "9.0.0";

    @Keep
    public static void init() {
        Context context = AppContext.getContext();
        OrientationSensor current = OrientationSensor.instance;
        // A sensor that is already installed is kept, so repeated init calls do not replace it.
        OrientationSensor.instance = current == null ? new OrientationSensor(context, 2) : current;
    }
}
