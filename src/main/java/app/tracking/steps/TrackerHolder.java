/*
 * Keeps one public static TrackerHolder reference that any code may read or replace.
 */
package app.tracking.steps;

public class TrackerHolder {
    public static TrackerHolder instance;
}
