/*
 * Holds one recorded termination: its id, session, activity name, retry count and a file URI whose
 * JSON text loadState parses into a State. Equality and hashing use only terminationId, so two
 * instances with the same id are treated as the same in sets and maps whatever their other fields
 * hold.
 */
package app.terminations.model;

import android.content.Context;
import android.net.Uri;


import com.instabug.library.model.State;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class Termination {

    public final long terminationId;
    public String sessionId;
    public Uri stateUri;
    public String activityName;
    public State state;
    public int attempts;

    /**
     * Pre-increments and returns the new value, so on a new instance, where attempts starts at 0,
     * the first call returns 1.
     */
    public final int incrementAttempts() {
        ++this.attempts;
        return attempts;
    }

    /**
     * Reads the file at stateUri's path line by line, adding a newline after each line, then
     * parses the text into a new State and assigns it to state. With a null stateUri nothing
     * changes. With a URI that has no path, the State is parsed from an empty string. Any failure,
     * such as a missing file or bad JSON, is rethrown unchecked, and state keeps its previous
     * value.
     */
    public final void loadState(Context context) {
        try {
            File stateFile = null;
            Uri uri = stateUri;
            if (uri != null) {
                String stateStr = "";
                if (uri.getPath() != null) {
                    StringBuilder builder = new StringBuilder();
                    stateFile = new File(uri.getPath());
                    FileInputStream stream = new FileInputStream(stateFile);

                    InputStreamReader inputStreamReader = new InputStreamReader(stream, Charset.forName("UTF8"));
                    BufferedReader reader = null;

                    try {
                        reader = new BufferedReader(inputStreamReader);

                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line).append("\n");
                        }

                        stateStr = builder.toString();
                    } finally {
                        // Closing the BufferedReader also closes the wrapped reader and file
                        // stream, so this is the only close needed once the reader exists.
                        if (reader != null) {
                            reader.close();
                        }
                    }
                }

                State loadedState = new State();
                loadedState.fromJson(stateStr);
                state = loadedState;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares ids only, so Termination(5) equals any other Termination(5) even if their sessions
     * or attempts differ.
     */
    public boolean equals(Object other) {
        return this == other ? true : (!(other instanceof Termination) ? false : terminationId == ((Termination) other).terminationId);
    }

    public int hashCode() {
        return Long.hashCode(terminationId);
    }

    public String toString() {
        return "Termination(id=" + terminationId + ')';
    }


    /**
     * Only the id is set here; the other fields start as null or 0 until assigned.
     */
    public Termination(long terminationId) {
        this.terminationId = terminationId;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
