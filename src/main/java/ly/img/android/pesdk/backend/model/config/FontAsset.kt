/*
 * Describes a font asset whose Typeface comes from a bundled assets path, a local file or an
 * external URI. cacheExternalAsset turns an external URI into a local file and clears the URI, so
 * isLocal becomes true. The typeface getter then prefers the assets path over the file, shares
 * loaded typefaces through TypefaceCache and falls back to Typeface.DEFAULT. assetLock guards the
 * swap between externalUri and typefaceFile, and the parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package ly.img.android.pesdk.backend.model.config

import android.graphics.Typeface
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.core.AppContext
import app.audio.pcm.TypefaceCache
import app.audio.pcm.UriUtils
import ly.img.android.pesdk.utils.ThreadUtils
import java.io.File
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class FontAsset : AbstractAsset {

    /**
     * Path inside the app assets; when non-null it takes precedence over typefaceFile in the
     * typeface getter.
     */
    val typefaceAssetsPath: String?

    var typefaceFile: File? = null

    /**
     * Source of the font; set to null once cacheExternalAsset has converted it into typefaceFile.
     */
    var externalUri: Uri? = null

    var assetLock: Lock = ReentrantLock()

    var preloaded = false

    var baselineOffset = 0f
    var scale = 1f

    /**
     * True when there is no URI or its scheme is file; the return inside apply leaves the getter
     * directly, and withLock still releases the lock.
     */
    open val isLocal: Boolean
        get() {
            assetLock.withLock {
                externalUri?.apply {
                    return scheme == "file"
                }
            }
            return true
        }

    /**
     * The typeface loaded from the assets path or the font file, or the default typeface if loading fails.
     */
    open val typeface: Typeface
        get() {
            val uri = externalUri
            var calculatedTypeface: Typeface?
            if (!isLocal) {
                if (ThreadUtils.thisIsUiThread()) {
                    Log.e("ImgLySdk", "Please call FontAsset cacheExternalAsset() before you use external asset in main thread.")
                    ThreadUtils.getWorker().addTask(object : ThreadUtils.WorkerThreadRunnable("font_loader" + System.identityHashCode(this)) {
                        override fun run() {
                            Log.e("ImgLySdk", "Preload FontAsset")
                            cacheExternalAsset()
                        }
                    })
                    return Typeface.DEFAULT
                }
                // Off the UI thread the URI is converted to a file synchronously before loading.
                cacheExternalAsset()
            } else {
                uri?.apply {
                    // A file URI is used directly as typefaceFile without going through
                    // cacheExternalAsset.
                    if (scheme == "file") {
                        path?.also {
                            typefaceFile = File(it)
                        }
                    }
                }
            }
            if (typefaceAssetsPath != null) {
                // The cache key is the full assets path, so assets with the same file name in
                // different folders get separate cache entries.
                val key = typefaceAssetsPath
                var tf = TypefaceCache.cache[key]
                if (tf == null) {
                    tf = Typeface.createFromAsset(AppContext.getContext().assets, typefaceAssetsPath)
                    TypefaceCache.cache.put(key, tf)
                }
                calculatedTypeface = tf
            } else if (typefaceFile != null) {
                // Files are cached under their file name alone.
                val tmpKey = typefaceFile!!.name
                try {
                    calculatedTypeface = TypefaceCache.cache.get(tmpKey) ?: Typeface.createFromFile(typefaceFile).also {
                        TypefaceCache.cache.put(tmpKey, it)
                    }
                } catch (e: Exception) {
                    calculatedTypeface = null
                }
            } else {
                calculatedTypeface = null
            }

            return calculatedTypeface ?: Typeface.DEFAULT.also {
                Log.e("IMGLY", "Font loading error for asset with id: " + id)
            }
        }

    /**
     * Creates an new FontAsset with a given identification and font path located in assets.
     *
     * @param id                   The Identification of the asset.
     * @param typefaceAssetsPath   The given typeface path in assets location.
     */
    constructor(id: String, typefaceAssetsPath: String?) : super(id) {
        this.typefaceAssetsPath = typefaceAssetsPath
    }

    /**
     * Returns true only when a non-local URI was present and has been replaced by a local file;
     * the swap happens under assetLock, and later calls return false because the URI is then null.
     */
    open fun cacheExternalAsset(): Boolean {
        val uriStrong = externalUri
        return if (uriStrong != null && !isLocal) {
            assetLock.withLock {
                typefaceFile = UriUtils.toFile(uriStrong)
                externalUri = null
            }
            true
        } else {
            false
        }
    }

    final override fun getAssetClass() = FontAsset::class.java

    override fun describeContents() = 0

    /**
     * Field order must match the Parcel constructor exactly; file and URI are written under the
     * lock so they are taken as one consistent pair.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(typefaceAssetsPath)
        assetLock.withLock {
            dest.writeSerializable(typefaceFile)
            dest.writeParcelable(externalUri, flags)
        }
        dest.writeByte((if (preloaded) 1.toByte() else 0.toByte()).toByte())
        dest.writeFloat(baselineOffset)
        dest.writeFloat(scale)
    }

    constructor(`in`: Parcel) : super(`in`) {
        this.typefaceAssetsPath = `in`.readString()
        this.typefaceFile = `in`.readSerializable() as File?
        this.externalUri = `in`.readParcelable(Uri::class.java.classLoader)
        this.preloaded = `in`.readByte().toInt() != 0
        this.baselineOffset = `in`.readFloat()
        this.scale = `in`.readFloat()
    }

    companion object {
        @JvmField
        var label: String? = null

        @JvmField
        var DEFAULT: FontAsset = object : FontAsset("DEFAULT", "") {
            override val typeface: Typeface
                get() = Typeface.DEFAULT
        }

        @JvmField
        val CREATOR : Parcelable.Creator<FontAsset> = object : Parcelable.Creator<FontAsset> {
            override fun newArray(size: Int): Array<FontAsset?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): FontAsset {
                return FontAsset(`in`)
            }
        }
    }
}
