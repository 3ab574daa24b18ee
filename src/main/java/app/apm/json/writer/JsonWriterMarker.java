/*
 * Declares a final, empty class that cannot be subclassed and holds no state.
 */
package app.apm.json.writer;

public final class JsonWriterMarker {
}
