/*
 * Turns JSON text into nested Kotlin maps and lists using org.json. Each readJson overload reads
 * its whole input into one string and hands it to readRawData. readRawData parses a JSONObject and
 * converts it through toMap and toList, which call each other recursively. As a result, nested
 * objects become Maps and arrays become Lists, while scalar values stay as org.json returns them.
 * Input whose top level is not a JSON object makes the JSONObject constructor throw JSONException.
 */
package ly.img.android.serializer._3.type

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object IMGLYJsonReader {
    private fun readRawData(data: String): Map<String, Any?> {
        return jsonToMap(JSONObject(data))
    }

    /**
     * The result is an empty HashMap only when json is the JSONObject.NULL sentinel. Any other
     * object is converted by toMap.
     */
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        var retMap: Map<String, Any?> = HashMap()

        if (json !== JSONObject.NULL) {
            retMap = toMap(json)
        }
        return retMap
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: File, readInputImage: Boolean = false): Map<String, Any?> {
        return readRawData(input.readText())
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: InputStream, readInputImage: Boolean = false): Map<String, Any?> {
        // The stream is decoded as UTF-8 and closed by use after reading. The Reader overload
        // below does not close its input.
        return input.use {
            readRawData(BufferedReader(InputStreamReader(it, Charsets.UTF_8)).readText())
        }
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: Reader, readInputImage: Boolean = false): Map<String, Any?> {
        return readRawData(input.readText())
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: String, readInputImage: Boolean = false): Map<String, Any?> {
        return readRawData(input)
    }

    @JvmOverloads
    @Throws(JSONException::class)
    fun readJson(input: ByteArray, readInputImage: Boolean = false): Map<String, Any?> {
        // The bytes are decoded with the platform default charset, unlike the UTF-8 used for
        // streams.
        return readRawData(String(input, Charset.defaultCharset()))
    }

    @Throws(JSONException::class)
    fun toList(array: JSONArray): List<Any?> {
        val list = mutableListOf<Any?>()
        // Array order is kept, and each nested array or object is converted recursively before it
        // is added.
        for (i in 0 until array.length()) {
            var value = array.get(i)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    /**
     * Converts a JSONObject to a Map object.
     * @param jsonObject the Object which should get converted.
     */
    @Throws(JSONException::class)
    fun toMap(jsonObject: JSONObject): Map<String, Any?> {
        // The result is a HashMap, so the key order of the JSON text is not kept.
        val map = HashMap<String, Any?>()
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            // A JSON null comes back as the JSONObject.NULL sentinel and is stored as that
            // sentinel, not as Kotlin null.
            var value = jsonObject.get(key)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
        return map
    }
}
