/*
 * Holds a fixed two-entry int table, built when the class loads.
 */
package threading;

public abstract class ThreadTypeSwitchMap {
    public static final int[] $SwitchMap$com$instabug$library$util$threading$ThreadType;

    static {
        // Calling values() forces the ThreadType enum to load first.
        com.instabug.library.util.threading.ThreadType.values();
        $SwitchMap$com$instabug$library$util$threading$ThreadType = new int[]{1, 2};
    }
}
