/*
 * Effect source that also has a name and a URI.
 */
package gl.render;

import android.net.Uri;

public interface NamedEffectSource extends EffectSource {
    Uri getUri();

    String getName();
}
