/*
 * Removes every '[' and ']' from a string, so "[a,[b]]" becomes "a,b".
 */
package app.apm.json.sanitize;

public class BracketStripper {
    public final String stripBrackets(String source) {
        return source.replaceAll("\\[", "").replaceAll("]", "");
    }
}
