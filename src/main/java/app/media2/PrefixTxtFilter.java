/*
 * Filename filter accepting only names that start with the stored prefix and end in .txt, so
 * prefix "log" accepts log_1.txt but not log_1.json.
 */
package app.media2;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixTxtFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(prefix) && name.endsWith(".txt");
    }

    public PrefixTxtFilter(String prefix) {
        this.prefix = prefix;
    }

}
