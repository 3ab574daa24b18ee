/*
 * Turns nested Kotlin maps, lists and arrays into org.json values and writes the resulting JSON
 * text to a file, stream, writer, string or byte array. Every output path goes through
 * writerJsonAsString, which converts the data with dataToJson and then calls toString on the
 * result.
 */
package ly.img.android.serializer._3.type

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.Writer

import org.json.JSONArray
import org.json.JSONObject

object IMGLYJsonWriter {
    /**
     * Map keys are turned into strings with toString. Any value that is not a Map, List or Array,
     * including null, is returned as it is for org.json to store.
     */
    fun dataToJson(data: Any?): Any? {
        return when (data) {
            is Map<*, *> -> {
                val json = JSONObject()
                data.forEach { key, value ->
                    json.put(key.toString(), dataToJson(value))
                }
                json
            }
            is List<*> -> {
                val json = JSONArray()
                data.forEach { value ->
                    json.put(dataToJson(value))
                }
                json
            }
            is Array<*> -> {
                val json = JSONArray()
                data.forEach { value ->
                    json.put(dataToJson(value))
                }
                json
            }
            else                                   -> {
                data
            }
        }
    }

    fun writerJson(data: Map<String, Any?>, output: File) {
        // use closes the file stream. The OutputStream and Writer overloads leave closing and
        // flushing to the caller.
        FileOutputStream(output).use {
            writerJson(data, it)
        }
    }

    fun writerJson(data: Map<String, Any?>, output: OutputStream) {
        // Kotlin's toByteArray encodes the text as UTF-8.
        output.write(writerJsonAsString(data).toByteArray())
    }

    fun writerJson(data: Map<String, Any?>, output: Writer) {
        output.write(writerJsonAsString(data))
    }

    fun writerJsonAsByteArray(data: Map<String, Any?>): ByteArray {
        return writerJsonAsString(data).toByteArray()
    }

    fun writerJsonAsString(data: Map<String, Any?>): String {
        return dataToJson(data).toString()
    }
}
