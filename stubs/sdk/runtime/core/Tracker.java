/*
 * Stand-in for the img.ly runtime's usage tracker (sdk.runtime.core.Tracker, vendor code, not served).
 * Nothing is tracked here.
 */
package sdk.runtime.core;

public class Tracker {
}
