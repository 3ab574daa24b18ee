package editor.sdk.android.core.backend.utils

import android.os.Parcel

/** Writes [value], declared as [valueClass], so that [readTypedValue] reads it back; nothing is written without a class. */
fun writeTypedValue(dest: Parcel, value: Any?, valueClass: Class<*>?) {
    if (valueClass != null) dest.writeValue(value)
}

/** Reads a value written by [writeTypedValue] for [valueClass]; null when there is no class. */
fun readTypedValue(parcel: Parcel, valueClass: Class<*>?): Any? =
    if (valueClass != null) parcel.readValue(AppLoader::class.java.classLoader) else null

/** Its class loader sees the app's classes, whose values may sit inside collections. */
private object AppLoader
