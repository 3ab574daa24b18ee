/*
 * Maps each report type name to an enabled flag; a new map starts with three types, all enabled.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

public class ReportTypeMap {

    public Map types;
    public static ReportTypeMap instance;

    public ReportTypeMap() {
        this.types = new HashMap();
        this.types.put("feedback", Boolean.TRUE);
        this.types.put("bug", Boolean.TRUE);
        this.types.put("ask a question", Boolean.TRUE);
    }
}
