package com.instabug.apm;

import com.instabug.library.core.plugin.Plugin;

/**
 * The APM module. Its full form (the APM session alongside each core session) is in helper p24h's
 * sandbox overlay until the lead merges it with the APM session classes; this copy holds only
 * what main's build can compile now.
 */
public class APMPlugin extends Plugin {
    /** Held while an APM session starts, so two starts can't both load one. */
    public static final Object lock = new Object();
}
