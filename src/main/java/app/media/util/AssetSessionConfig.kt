/*
 * Class built from an asset manager and a cache directory, declaring no members.
 */
package app.media.util

import android.content.res.AssetManager
import java.io.File

class AssetSessionConfig(
        assetManager: AssetManager,
        cacheStorage: File
)
{

}
