/*
 * Key made of a start time and an id, both required non-null. Equality and hashing use exactly
 * these two fields, so two keys match only when both are equal.
 */
package app.session.events;

import kotlin.jvm.internal.Intrinsics;

public final class InMemorySessionKey {
    public final StartTime startTime;
    public final String id;

    public InMemorySessionKey(StartTime startTime, String id) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(id, "id");
        this.startTime = startTime;
        this.id = id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label IBGInMemorySession differs from the class name.
        builder.append("IBGInMemorySession(startTime=").append(this.startTime).append(", id=")
                .append(this.id).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Both fields are non-null, so no null branch is needed. The result is startTime's hash
        // times 31, plus id's hash.
        return this.startTime.hashCode() * 31 + this.id.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof InMemorySessionKey) {
                InMemorySessionKey that = (InMemorySessionKey) other;
                if (Intrinsics.areEqual(this.startTime, that.startTime) && Intrinsics.areEqual(this.id, that.id)) {
                    return true;
                }
            }

            return false;
        }
    }
}
