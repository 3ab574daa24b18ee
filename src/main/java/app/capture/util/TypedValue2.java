/*
 * Pairs a type string with a value string; the value stays empty unless given, and toString prints
 * both fields.
 */
package app.capture.util;

public class TypedValue2 {
    public String type = "";
    public String value = "";

    public TypedValue2(String type) {
        this.type = type;
    }

    public TypedValue2(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return "type: " + this.type + ", value: " + this.value;
    }
}
