/*
 * A session's experiment list, linked by serial, together with a count of dropped experiments. The
 * list must be non-null. Equality and hashing use all three fields, comparing the list by
 * List.equals.
 */
package app.session.events;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionExperiments {
    public final long sessionSerial;
    public final List experiments;
    public final int droppedCount;
    public static final DefaultsHolderB Companion = new DefaultsHolderB();

    public SessionExperiments(long sessionSerial, List experiments, int droppedCount) {
        Intrinsics.checkNotNullParameter(experiments, "experiments");
        this.sessionSerial = sessionSerial;
        this.experiments = experiments;
        this.droppedCount = droppedCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IBGSessionExperiments(sessionSerial=").append(this.sessionSerial).append(", experiments=").append(this.experiments).append(", droppedCount=").append(this.droppedCount).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Worked example: serial 0, an empty list and droppedCount 2. Long.hashCode(0) is 0 and an
        // empty List hashes to 1, so the result is (0 * 31 + 1) * 31 + 2 = 33.
        int result = Long.hashCode(this.sessionSerial);
        return (result * 31 + this.experiments.hashCode()) * 31 + this.droppedCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionExperiments)) {
            return false;
        } else {
            SessionExperiments that = (SessionExperiments) other;
            // Checks run in field order and stop at the first difference.
            if (this.sessionSerial != that.sessionSerial) {
                return false;
            } else if (!Intrinsics.areEqual(this.experiments, that.experiments)) {
                return false;
            } else {
                return this.droppedCount == that.droppedCount;
            }
        }
    }
}
