/*
 * Collects standalone extension helpers: drawing an ImageSource into a rectangle with optional
 * nine-patch stretching, fitting text to a frame's width, and a tagged recursive Parcel encoding
 * for maps, collections and other values. It also has small conveniences for TreeMap, MediaFormat,
 * AssetConfig and tint filters. readSomething and writeSomething form a pair and must agree on the
 * tag numbers and on the order in which classes and values are written.
 */
@file:JvmName("DrawUtilsKt")

package app.obvilix

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.media.MediaFormat
import android.os.Parcel
import android.os.Parcelable
import app.audio.pcm.PcmPlaceholder
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KClass
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import app.core.AppContext
import kotlin.math.roundToInt

@JvmOverloads
fun Canvas.drawImage(
    image: ImageSource, destination: MultiRect, paint: Paint,
    mode: ImageDrawMode, ninePatchInsets: Rect? = null
) {
    // Ordinal 0 draws into destination unchanged; ordinal 1 builds a rectangle with obtainFitRect
    // from the image and destination sizes and centers it on destination; any other ordinal
    // throws.
    val destinationFit: MultiRect = when (mode.ordinal) {
        0 -> destination
        1 -> {
            val destSize = destination
            MultiRect.obtainFitRect(
                image.size.width.toDouble(), image.size.height.toDouble(), destSize.width().toDouble(), destSize.height().toDouble()
            ).apply {
                setCenter(destination.centerX(), destination.centerY())
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // Requested at the rounded target size; a null result falls back to the shared placeholder.
    val bitmap = image.getBitmap(
        destinationFit.width().roundToInt(), destinationFit.height().roundToInt(), false
    ) ?: PcmPlaceholder.placeholder
    // Null insets, or insets that are all zero, make this block yield null, so the elvis below
    // draws the plain bitmap; otherwise draw returns Unit and the plain draw is skipped.
    ninePatchInsets?.run {
        if (!(top == 0 && left == 0 && right == 0 && bottom == 0)) {
            // Nine-patch chunk: one stretchable column and row taken from the cap insets, nine regions
            val chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder()).apply {
                put(1)
                put(2)
                put(2)
                put(9)
                putInt(0)
                putInt(0)
                putInt(0)
                putInt(0)
                putInt(0)
                putInt(0)
                putInt(0)
                putInt(left)
                putInt(bitmap.width - right)
                putInt(top)
                putInt(bitmap.height - bottom)
                putInt(1)
                putInt(1)
                putInt(1)
                putInt(1)
                putInt(1)
                putInt(1)
                putInt(1)
                putInt(1)
                putInt(1)
            }
            NinePatchDrawable(
                AppContext.getContext().resources, NinePatch(
                    bitmap, chunk.array(), null
                )
            ).apply {
                // Bounds are the rounded fit rectangle, so the stretchable parts scale to it.
                setBounds(
                    destinationFit.left.roundToInt(), destinationFit.top.roundToInt(),
                    destinationFit.right.roundToInt(), destinationFit.bottom.roundToInt()
                )
                // The caller's paint settings are copied into the drawable's own paint, with
                // anti-aliasing then turned off.
                this.paint.apply {
                    set(paint)
                    isAntiAlias = false
                }
            }.draw(this@drawImage)
        } else {
            null
        }
    }
        ?: run {
            drawBitmap(
                bitmap, null, destinationFit, paint
            )
        }
    // Recycled right after drawing, so every call fetches a fresh bitmap.
    bitmap.recycle()
    // Returned to its pool for every mode other than FIT.
    if (mode != ImageDrawMode.FIT) {
        destinationFit.recycle2()
    }
}

fun Canvas.drawTextAccurateInFrame(
    text: String, paint: Paint, frame: MultiRect, centered: Boolean
) {
    save()
    val font = DrawableFont(paint.typeface)
    // Bounds measured at a reference size of 1000 set the canvas scale. Example: frame width 200
    // over bounds width 1000 gives a scale of 0.2.
    val bounds = font.getTextBounds(
        text, 1000f, align = paint.textAlign
    )
    val size = frame.width() / bounds.width()
    // The translate comes before the scale, so the frame origin stays in canvas units while the
    // text draws in scaled units; save and restore keep both transforms local to this call.
    translate(frame.left, frame.top)
    scale(size, size)
    // Moves the text's bounding box so its top-left, not the baseline origin, lands on the frame
    // corner.
    if (centered) translate(-bounds.left, -bounds.top)
    drawText(text, 0f, 0f, paint)
    restore()
}

// Type tags: 0 null, 1 HashMap, 2 Collection, 3 Parcel value, 4 Serializable
internal fun Parcel.readSomething(clazz: Class<*>?): Any? {
    // Tag 1 creates clazz through its no-argument constructor, so it must be a concrete map class.
    // Each entry reads key class, value class, key, then value, in the order writeSomething writes
    // them.
    return when (readInt()) {
        0 -> null
        1 -> (clazz?.newInstance() as HashMap<Any?, Any?>).also { map ->
            repeat(readInt()) {

                val keyType = readSerializable() as Class<*>?
                val valueType = readSerializable() as Class<*>?

                map[readSomething(keyType)] = readSomething(valueType)
            }
        }
        // The List interface cannot be instantiated, so that name maps to ArrayList; any other
        // class is created as given.
        2 -> (if (clazz?.name == "java.util.List") ArrayList::class.java else clazz)?.newInstance().let {
            val list = it as MutableCollection<Any?>
            repeat(readInt()) {
                list.add(
                    readSomething(readSerializable() as Class<*>?)
                )
            }
            list
        }
        // Uses clazz's class loader, or the default loader when clazz is null.
        3 -> readValue(clazz?.classLoader)
        4 -> readSerializable()
        else -> throw IllegalArgumentException("Unknown type in readSomething()")
    }
}

/**
 * Value at the greatest key not above key, or null when every key is larger or the map is empty.
 */
inline fun <K, V> TreeMap<K, V>.floorValue(key: K) = floorEntry(key)?.value

/**
 * Falls back to defaultValue when the key is absent.
 */
fun MediaFormat.get(key: String, defaultValue: Int) =
    if (containsKey(key)) getInteger(key) else defaultValue

fun <T : AbstractAsset> AssetConfig.requireAssetById(classRef: KClass<T>, id: String): T =
    getAssetById(classRef.java, id) ?: throw RuntimeException(
        "Does not found required Asset of type \"${classRef.java.simpleName}\" with id \"$id\" "
    )

/**
 * The matrix ignores the source color and writes the tint's RGB as constant offsets in 0–255,
 * while alpha becomes source alpha times tint alpha. Example: tint alpha 128 gives a factor of
 * about 0.502, so a source alpha of 200 becomes about 100.
 */
fun Paint.setTintColorFilter(color: Int) {
    val r = Color.red(color).toFloat()
    val g = Color.green(color).toFloat()
    val b = Color.blue(color).toFloat()
    val a = Color.alpha(color).toFloat() / 0x0ff
    colorFilter = ColorMatrixColorFilter(
        floatArrayOf(
            0f, 0f, 0f, 0f, r,
            0f, 0f, 0f, 0f, g,
            0f, 0f, 0f, 0f, b,
            0f, 0f, 0f, a, 0f
        )
    )
}

internal fun Parcel.writeSomething(something: Any?, clazz: Class<*>?) {
    // A null class is written as tag 0 with no payload, which is how null keys, values and
    // elements round-trip.
    if (clazz == null) writeInt(0)
    else
        when (something) {
            is HashMap<*, *> -> {
                writeInt(1)
                writeInt(something.size)

                // Key and value classes are written before the payloads so readSomething can pass
                // each class to its recursive call.
                something.onEach { pair ->
                    val key = pair.key?.javaClass
                    val value = pair.value?.javaClass
                    writeSerializable(pair.key?.javaClass)
                    writeSerializable(pair.value?.javaClass)
                    writeSomething(pair.key, key)
                    writeSomething(pair.value, value)
                }
            }
            is Parcelable -> {
                writeInt(3)
                writeValue(something)
            }
            is Collection<*> -> {
                writeInt(2)
                writeInt(something.size)
                something.onEach {
                    val it2 = it?.javaClass
                    writeSerializable(it?.javaClass)
                    writeSomething(it, it2)
                }
            }
            is Serializable -> {
                writeInt(4)
                writeSerializable(something)
            }
            else -> {
                writeInt(3)
                writeValue(something)
            }
        }
}
