/*
 * Exposes a shared singleton and a two-argument function object in a static field.
 */
package app.terminations.model;

import kotlin.jvm.functions.Function2;

public final class TerminationDefaults {
    public static final TerminationDefaults INSTANCE = new TerminationDefaults();

    public static final Function2 transformer = com.instabug.terminations.model.a.a_4;
}
