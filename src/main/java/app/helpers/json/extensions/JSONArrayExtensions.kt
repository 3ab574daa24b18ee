package app.helpers.json.extensions

import org.json.JSONArray

/** The array's elements read as strings, in order. */
fun JSONArray.toStringIterable(): Iterable<String> = (0 until length()).map { getString(it) }
