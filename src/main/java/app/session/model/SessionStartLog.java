/*
 * Four values recorded when a session starts. toString renders them as a labelled multi-line
 * block.
 */
package app.session.model;

public class SessionStartLog {
    public String appToken;
    public String osVersion;
    public String sdkVersion;

    public SessionStartLog(String appToken, String osVersion, String sdkVersion, long freeMemory) {
        this.appToken = appToken;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.freeMemory = freeMemory;
    }

    public long freeMemory;

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // The block starts with a newline and, after free memory, ends with a blank line. For
        // example, token t prints as "\nsession started\nAppToken: t\n" followed by the other
        // three lines.
        result.append("\nsession started").append("\nAppToken: ").append(appToken).append("\n");
        result.append("OS Version: ").append(osVersion).append("\n");
        result.append("sdk version: ").append(sdkVersion).append("\n");
        result.append("free memory: ").append(freeMemory).append("\n\n");
        return result.toString();
    }
}
