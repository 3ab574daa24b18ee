/*
 * Plain mutable holder of six record fields; timestamp starts at 0.
 */
package app.session.model;

public class KeyValueRecord {
    public String key;
    public String value;
    public String type;
    public long timestamp = 0;
    public String label;
    public String name;
}
