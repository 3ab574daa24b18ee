/*
 * Gathers top-level helpers for the camera editor: classifying network failures and URIs, typed
 * SharedPreferences access, view geometry and lifecycle guards, resolving content and document
 * URIs to file paths, JSON accessors that turn missing keys into null, codec capability checks,
 * unit conversions and asset copying. The path helpers form a chain. getFilePathFromUri queries
 * the URI's DATA column through getDataColumnPath and falls back to resolveDocumentPath, which
 * reuses getDataColumnPath for download and media documents. Many helpers log the problem and
 * return null, false or Uri.EMPTY instead of throwing.
 */
package app.camera.control2

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.PointF
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.widget.ImageView
import app.media.effects.ImageLoader
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner

import app.media.effects.ClickListenerAdapter
import app.media.effects.ThrottledClickGate
import app.media.ui.theme.ThemeAttributes
import app.task.AscendingKeyComparator
import app.task.AscendingKeyComparatorAlt
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.selrevel.R
import gl.render.FadeEffect

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLException

import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

/**
 * Only the exception itself is tested, so one of these types wrapped as the cause of another
 * exception does not count as a network error.
 */
fun Exception.isNetworkError(): Boolean =
    this is SSLException || this is ConnectException || this is UnknownHostException || this is VideoEditorNetworkUnavailableException

/**
 * Both checks run on the string form, so URLUtil decides by prefix: http and https are network
 * URLs, file URLs are files.
 */
fun Uri.isNetworkUri(): Boolean = URLUtil.isNetworkUrl(toString())
fun Uri.isFileUri(): Boolean = URLUtil.isFileUrl(toString())

/**
 * Elements are pushed in list order, so the last list element ends up on top and is the first one
 * returned by peek or pop.
 */
fun <T> List<T>.toStack(): Stack<T> =
    Stack<T>().apply {
        addAll(this@toStack)
    }


/**
 * The getter is chosen from the runtime type of default, not from T. A null default matches no
 * branch and throws, and a null String read falls back to default.
 */
inline fun <reified T> SharedPreferences.getPreference(key: String, default: T): T {
    val res = when (default) {
        is Boolean -> getBoolean(key, default)
        is Int -> getInt(key, default)
        is Long -> getLong(key, default)
        is Float -> getFloat(key, default)
        is String -> getString(key, default) ?: default
        else -> throw IllegalArgumentException("Not supported type")
    }
    return res as T
}

/**
 * Both null and false map to 0; only true gives 1.
 */
fun Boolean?.booleanToInt() = if (this == true) 1 else 0

/**
 * The value is committed with apply(), so memory updates at once and the disk write is
 * asynchronous. A null or unsupported value throws before apply() runs, so that edit is never
 * committed.
 */
inline fun <reified T> SharedPreferences.putPreference(key: String, value: T) {
    with(edit()) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("Not supported type")
        }
        apply()
    }
}

/**
 * Replaces any click listener already on the view with an adapter built from the gate, which may
 * be null, and the callback.
 */
fun View.setOnClickWithData(safeWindow: ThrottledClickGate?, onClick: (View) -> Unit) {
    val clickListener = ClickListenerAdapter(safeWindow, onClick)
    setOnClickListener(clickListener)
}

/**
 * Adds the current width and height to the view's on-screen top-left, so the result only means
 * something after layout. For example, a 100x50 view at (20, 300) gives Rect(20, 300, 120, 350).
 */
fun View.getScreenBounds(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]
    return Rect(x, y, x + width, y + height)
}

/**
 * Uses the system display metrics rather than a context's, so per-context density overrides are
 * ignored. On a density-3.0 screen, 16.dpToPx is 48f.
 */
inline val Number.dpToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    )

/**
 * A square ratio (aspect == 1) does not count as portrait.
 */
val AspectRatio.isPortrait: Boolean
    get() = aspect < 1

/**
 * Content URIs read the TITLE column of the first row. File URIs use the file name without its
 * extension, so /x/clip.mp4 gives clip. Other schemes, a null cursor and an empty cursor all give
 * null.
 */
fun Uri.getDisplayTitle(context: Context): String? = when (scheme) {
    ContentResolver.SCHEME_CONTENT -> context.contentResolver.query(
        this,
        arrayOf(MediaStore.MediaColumns.TITLE),
        null,
        null,
        null
    )?.use {
        if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
    }
    ContentResolver.SCHEME_FILE -> toFile().nameWithoutExtension
    else -> null
}

/**
 * Only three document authorities are handled. Any other URI, or an id that does not split into
 * type and rest, gives null.
 */
fun resolveDocumentPath(context: Context, uri: Uri): String? {
    if (!DocumentsContract.isDocumentUri(context, uri)) return null
    return if ("com.android.externalstorage.documents" == uri.authority) {
        val docId = DocumentsContract.getDocumentId(uri)
        // A document id such as primary:DCIM/a.mp4 splits into the volume type and the path
        // relative to that volume.
        val splits = docId.split(":").toTypedArray()
        if (splits.size < 2) return null
        val type = splits[0]
        // "non" marks a volume that is not primary and still needs resolving; it is compared by
        // value below.
        var path =
            if ("primary".equals(type, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().toString() + "/" + splits[1]
            } else {
                "non"
            }
        if ("non" == path) {
            val paths = context.externalMediaDirs
            // the first matching directory is turned into a file path
            for (dir in paths) {
                val dirPath = dir.absolutePath
                if (dirPath.contains(type)) {
                    val index = dirPath.indexOf("Android")
                    // Keeps the part of the media dir before "Android" and appends the relative
                    // path. For example, /storage/vol/Android/media/pkg with Movies/a.mp4 gives
                    // /storage/vol/Movies/a.mp4.
                    path = dirPath.substring(0, index) + splits[1]
                    break
                }
            }
            if ("non" == path) return null
        }
        path
    } else if ("com.android.providers.downloads.documents" == uri.authority) {
        // Download document ids are parsed with toLong, so an id that is not numeric throws
        // NumberFormatException.
        val docId = DocumentsContract.getDocumentId(uri)
        getDataColumnPath(
            context.contentResolver.query(
                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), docId.toLong()),
                arrayOf(MediaStore.MediaColumns.DATA),
                null,
                null,
                null
            )
        )
    } else if ("com.android.providers.media.documents" == uri.authority) {
        val docId = DocumentsContract.getDocumentId(uri)
        val splits = docId.split(":").toTypedArray()
        if (splits.size < 2) return null
        var contentUri: Uri? = null
        // Only the image, video and audio prefixes map to a MediaStore collection; any other
        // prefix leaves contentUri null.
        when (splits[0]) {
            "image" -> {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            "video" -> {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            "audio" -> {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
        }
        if (contentUri == null) return null
        val selection = "_id=?"
        // The part after the colon is the row id, bound to the _id selection rather than pasted
        // into it.
        val selectionArgs = arrayOf(splits[1])
        getDataColumnPath(
            context.contentResolver.query(
                contentUri,
                arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null
            )
        )

    } else null
}

/**
 * The DATA column of the URI itself is tried first, and document parsing runs only when that gives
 * null. A SecurityException from either path is logged and becomes null; other exceptions
 * propagate.
 */
fun Uri.getFilePathFromUri(context: Context): String? {
    if (this == Uri.EMPTY) return null
    return try {
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> getDataColumnPath(context.contentResolver.query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null))
                ?: resolveDocumentPath(context, this)
            ContentResolver.SCHEME_FILE -> toFile().absolutePath
            else -> null
        }
    } catch (se: SecurityException) {
        Log.e("getFilePath", "Permissions error", se)
        null
    }
}

/**
 * Uses the same projection as getFilePathFromUri, but returns the open cursor, and the caller must
 * close it.
 */
fun Context.queryFileData(uri: Uri): Cursor? {
    return contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
}
/**
 * Always closes the given cursor through use and reads only the first row. An empty cursor, a
 * missing DATA column and a null value all give null.
 */
fun getDataColumnPath(cursor: Cursor?): String? {
    return when {
        cursor == null -> null
        else -> cursor.use {
            when {
                it.moveToFirst() -> {
                    val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (columnIndex < 0) {
                        Log.w("getFilePath", "Invalid column index = $columnIndex")
                        null
                    } else {
                        if (!it.isNull(columnIndex)) it.getString(columnIndex) else null
                    }
                }
                else -> null
            }
        }
    }
}

/**
 * Opens the URI read-only, and a missing target is logged as null. A returned descriptor must be
 * closed by the caller.
 */
fun Context.openReadFileDescriptor(uri: Uri): ParcelFileDescriptor? = try {
    contentResolver.openFileDescriptor(uri, "r")
} catch (e: FileNotFoundException) {
    Log.w("ReadFileDescriptor", e)
    null
}

/**
 * Matches case-insensitively by default, unlike the standard contains.
 */
fun CharSequence.containsText(query: CharSequence, ignoreCase: Boolean = true): Boolean =
    contains(query, ignoreCase)

/**
 * True only when both the fade-in and the fade-out durations are zero.
 */
val FadeEffect.isEmpty
    get() = fadeInDurationMs == 0L && fadeOutDurationMs == 0L

/**
 * getLong also coerces numeric strings, so any JSONException (a missing key or a value that is not
 * numeric) becomes null under the same log message.
 */
fun JSONObject.getLongOrNull(key: String): Long? = try {
    getLong(key)
} catch (e: JSONException) {
    Log.w("JsonEx", "Key: $key not exist")
    null
}

fun JSONObject.getStringOrNull(key: String): String? = try {
    // Non-string values come back in string form, so any value whose text is "null" is reported as
    // null.
    getString(key).takeIf { it != "null" }
} catch (e: JSONException) {
    Log.w("JsonEx", "Key: $key not exist")
    null
}

fun View.runWhenAtLeast(state: Lifecycle.State, block: () -> Unit) {
    // The block runs at once or not at all. Nothing is deferred when the state is not reached yet
    // or no lifecycle owner is attached to the view tree.
    val lifecycle = findViewTreeLifecycleOwner()?.lifecycle?.currentState
    if (lifecycle != null && lifecycle >= state) {
        block()
    }
}

fun Fragment.runWhenViewAtLeast(state: Lifecycle.State, block: () -> Unit) {
    // The view is checked first because viewLifecycleOwner throws while the fragment has no view.
    if (view != null && viewLifecycleOwner.lifecycle.currentState >= state) {
        block()
    }
}

fun Context.getColumnCount(attrRes: Int): Int {
    // -1 doubles as the "not set" marker. With no themed value on a 360dp-wide screen, the count
    // is 360 / 120 = 3.
    val count = ThemeAttributes.getInteger(this, attrRes, -1)
    // without a themed value, one column per 120dp of screen width
    return if (count == -1) resources.configuration.screenWidthDp / 120 else count
}

fun TrackDataValidationResult.getValidationMessage(context: Context): String? {
    // each result's place in this list (not its declaration order) picks its message below
    @StringRes
    val messageId = when (listOf(TrackDataValidationResult.BROKEN_FILE, TrackDataValidationResult.WRONG_PATH, TrackDataValidationResult.NETWORK_URL, TrackDataValidationResult.UNSUPPORTED_FORMAT, TrackDataValidationResult.MIN_DURATION, TrackDataValidationResult.ACCEPTABLE).indexOf(this)) {
        0 -> R.string.track_validation_error_broken
        1 -> R.string.track_validation_error_path
        2 -> R.string.track_validation_error_network_uri
        3 -> R.string.track_validation_error_not_supported
        4 -> R.string.track_validation_error_min_duration
        // ACCEPTABLE maps to 0, which the check below turns into a null message. Any result not in
        // the list throws.
        5 -> 0
        else -> throw NoWhenBranchMatchedException()
    }

    return if (messageId != 0) {
        context.getString(messageId)
    } else {
        null
    }
}

/**
 * True for any non-null URI other than Uri.EMPTY.
 */
fun Uri?.isNotEmptyUri() = this != null && this != Uri.EMPTY

/**
 * Checks whether the codec supports the media format's video size and frame rate, its video size
 * or the full format (color space). Returns true if any of them is supported.
 */
        fun isVideoFormatSupported(codec: MediaCodec, mediaFormat: MediaFormat): Boolean {
            val type = mediaFormat.getString(MediaFormat.KEY_MIME)
            // getFrameRate reports a missing or unreadable rate as -1, which is replaced by 30 fps
            // for the size-and-rate check.
            val frameRate = getFrameRate(mediaFormat).takeUnless { it == -1f } ?: 30f
            val width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT)

            Log.d(
                "MediaUtils",
                "Check video codec encoding capabilities. \n" +
                        " media format = $mediaFormat\n" +
                        " type = $type, width = $width, height = $height, frame rate = $frameRate"
            )

            val codecInfo = codec.codecInfo
            // A MIME type the codec does not handle makes this call throw, which ends the check
            // with false.
            val capabilities = try {
                codecInfo.getCapabilitiesForType(type)
            } catch (e: IllegalArgumentException) {
                Log.e("MediaUtils", "Cannot get codec capabilities by type = $type", e)
                return false
            }
            val videoCapabilities = capabilities.videoCapabilities

            // This block only gathers ranges for logging; none of its values feed the returned
            // decision.
            with(videoCapabilities) {
                val frameRateRange = supportedFrameRates
                val frameRatesBySize =
                    try {
                        // Both per-size queries throw for sizes the codec cannot handle; each is
                        // logged and kept as null instead of failing the check.
                        getSupportedFrameRatesFor(width, height)
                    } catch (e: IllegalArgumentException) {
                        Log.w(
                            "MediaUtils",
                            "Cannot get supported frame rates by size : width = $width, height = $height",
                            e
                        )
                        null
                    }
                val heightsRange = supportedHeights
                val widthsRange = supportedWidths
                val achievableFrameRates =
                    try {
                        getAchievableFrameRatesFor(width, height)
                    } catch (e: IllegalArgumentException) {
                        Log.w(
                            "MediaUtils",
                            "Cannot get supported frame rates by size : width = $width, height = $height",
                            e
                        )
                        null
                    }

                val maxInstances = StringBuilder()
                    .append(capabilities.maxSupportedInstances)
                    .toString()
                Log.v(
                    "MediaUtils",
                    "Supported video capabilities: \n" +
                            " frame rates range = $frameRateRange\n" +
                            " frame rates by size = $frameRatesBySize\n" +
                            " heights range = $heightsRange\n" +
                            " widths range = $widthsRange\n" +
                            " achievable frame rates = $achievableFrameRates\n" +
                            " max supported instances = $maxInstances"
                )
            }
            // Tests the whole format, including keys beyond size and rate; a failure here counts
            // as unsupported.
            val isFormatSupported = try {
                capabilities.isFormatSupported(mediaFormat)
            } catch (e: IllegalArgumentException) {
                Log.w("MediaUtils", "Cannot check if format is supported. Format = $mediaFormat", e)
                false
            }

            val isSizeAndRateSupported = capabilities.videoCapabilities.areSizeAndRateSupported(
                width,
                height,
                frameRate.toDouble()
            )
            val isSizeSupported = capabilities.videoCapabilities.isSizeSupported(width, height)

            Log.v(
                "MediaUtils", ("Codec = " + codecInfo.name + " has support:\n"
                        + " full media format = " + isFormatSupported + "\n"
                        + " video size and frame rate = " + isSizeAndRateSupported + "\n"
                        + " video size = " + isSizeSupported)
            )

            // One positive answer is enough. For example, a size that fails the rate check at 120
            // fps but passes isSizeSupported still returns true.
            return isSizeAndRateSupported || isFormatSupported || isSizeSupported
        }

        /**
         * The frame rate may be stored as a float or as an int. The float read is tried first, a
         * ClassCastException falls back to the int read, and a failure there is logged and yields
         * -1.
         */
        fun getFrameRate(mediaFormat: MediaFormat): Float = try {
            mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE)
        } catch (e: ClassCastException) {
            try {
                mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE).toFloat()
            } catch (t: Throwable) {
                Log.e("MediaUtils", "Unknown value type of 'MediaFormat.KEY_FRAME_RATE'", t)
                -1f
            }
        }

/**
 * Reads the value as a double and narrows it to Float; a missing key throws JSONException.
 */
fun JSONObject.getFloat(key: String): Float = getDouble(key).toFloat()

/**
 * Returns a when the two values are equal.
 */
fun minRational(a: Rational, b: Rational) = if (a > b) b else a

fun Long.formatNanosAsSeconds(): String {
    // Divides by 1,000,000 (the nanoseconds in one millisecond) and prints two decimals in the
    // English locale, so 2,500,000 gives "2.50".
    val seconds = this.toDouble() / TimeUnit.MILLISECONDS.toNanos(1)
    return String.format(Locale.ENGLISH, "%.2f", seconds)
}

fun Int.centiToFloat() = this / 100f
/**
 * Rounds to the nearest hundredth: 1.237f gives 124, and 124.centiToFloat() gives 1.24f.
 */
fun Float.floatToCenti() = (this * 100).roundToInt()

inline fun AssetManager.readAssetToBuffer(sourcePath: String): ByteBuffer = open(sourcePath).use { inputStream ->
    val outputStream = ByteArrayOutputStream()
    // The whole asset is copied in 10 KB chunks into memory, then into a direct buffer, and use
    // closes the asset stream.
    val bufferSize = 1024 * 10

    inputStream.copyTo(outputStream, bufferSize)

    outputStream.toByteArray().let { bytes ->
        ByteBuffer.allocateDirect(bytes.size).apply {
            put(bytes)
            // After put the position sits at the end; without rewind a reader would see no
            // remaining bytes.
            rewind()
        }
    }
}

inline fun AssetManager.copyAssetToFile(sourcePath: String, dest: File) {
    var input: InputStream? = null
    var output: OutputStream? = null
    // Both streams are closed in finally even when the copy fails, and an existing dest file is
    // overwritten. If open throws, output stays null and only the null-safe calls run.
    try {
        input = open(sourcePath)
        output = FileOutputStream(dest)
        input.copyTo(output)
    } finally {
        input?.close()
        output?.flush()
        output?.close()
    }
}

inline fun Context.resolveAttributeResourceId(@AttrRes attr: Int): Int {
    val tv = TypedValue()
    // Follows references to the final resource. When the attribute is missing or is not a
    // resource, resourceId keeps TypedValue's default of 0.
    theme.resolveAttribute(attr, tv, true)
    return tv.resourceId
}

inline fun Context.getResourceIdByName(name: String, type: String): Int? =
    try {
        // getIdentifier returns 0 for unknown names, which becomes null. The lookup covers only
        // this app's package.
        resources.getIdentifier(name, type, packageName).takeIf { it != 0 }
    } catch (e: Resources.NotFoundException) {
        Log.w("Context", "Cannot get resource id by name = $type/$name")
        null
    }

inline fun scalePoint(initialSize: Size, point: PointF, newSize: Size): PointF {
    // Mutates and returns the same point instead of a copy. For example, (50, 20) scaled from
    // 100x40 to 200x80 becomes (100, 40). A zero initial dimension gives an infinite or NaN
    // coordinate.
    point.set(
        (point.x * newSize.width) / initialSize.width,
        (point.y * newSize.height) / initialSize.height
    )
    return point
}

inline fun Context.buildResourceUri(@AnyRes resourceId: Int): Uri = try {
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(resourceId))
        .appendPath(resources.getResourceTypeName(resourceId))
        .appendPath(resources.getResourceEntryName(resourceId))
        .build()
} catch (e: Resources.NotFoundException) {
    Log.w("buildResourceUri", e)
    Uri.EMPTY
}


/**
 * Truncates toward zero and narrows to Int, which wraps for spans above about 24.8 days. The other
 * converters return Double ratios, and secondsToNanos truncates back to Long.
 */
inline fun nanosToMillis(nanos: Long) = (nanos / 1_000_000L).toInt()
inline fun nanosToSeconds(nanos: Long) = nanos / 1_000_000_000.0
inline fun intMsToSeconds(millis: Int) = millis / 1_000.0
inline fun longMsToSeconds(millis: Long) = millis / 1_000.0
inline fun secondsToNanos(seconds: Double) = (seconds * 1_000_000_000.0).toLong()

fun <T> MutableCollection<T>.replaceAll(newCollection: Collection<T>) {
    // Clears first, so passing this same collection as the argument leaves it empty.
    this.clear()
    this.addAll(newCollection)
}


/**
 * With an empty order, items are only sorted by key. Otherwise the first item matching each order
 * key (ignoring case) is placed in front, then every item follows in comparator order, and
 * distinctBy keeps the first item per key. As a result, listed items stay in front and items with
 * the same key are dropped. For example, order [b] puts b's item first, followed by the rest.
 */
inline fun <reified T> Iterable<T>.sortByOrder(
    order: List<String>, crossinline select: (T) -> String?
) = if (order.isEmpty()) {
    sortedWith(AscendingKeyComparator<T> { select(it) })
} else {
    val ordered = ArrayList<T>()
    for (key in order) {
        find { key.equals(select(it), ignoreCase = true) }?.let(ordered::add)
    }
    ordered.addAll(sortedWith(AscendingKeyComparatorAlt<T> { select(it) }))
    ordered.distinctBy(select)
}

/**
 * Replaces the whole content of this list with [newList], keeping newList's order.
 */
fun <T> MutableList<T>.replaceAll(newList: List<T>) {
    // Uses the same clear-then-add order as the collection version, so passing this list itself
    // empties it.
    clear()
    addAll(newList)
}

/** Loads a gallery thumb centre-cropped into [imageView], showing [placeholder] while it loads and when it fails. */
fun ImageLoader.loadThumb(uri: Uri, imageView: ImageView, placeholder: Int, onLoadSuccess: () -> Unit, onLoadFailed: () -> Unit) =
    loadWithCallbacks(imageView, uri, placeholder, placeholder, false, 0, { onLoadSuccess() }, onLoadFailed)
