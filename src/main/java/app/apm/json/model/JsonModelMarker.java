/*
 * Declares an empty class with no fields or methods, so it holds no state.
 */
package app.apm.json.model;

public class JsonModelMarker {
}
