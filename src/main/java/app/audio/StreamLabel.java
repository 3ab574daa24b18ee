/*
 * Holds a single public mutable text label.
 */
package app.audio;

public class StreamLabel {

    public String label;
}
