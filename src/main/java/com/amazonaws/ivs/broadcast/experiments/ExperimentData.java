/*
 * Immutable record of an id, an assignment, an integer version and a type, exposed as public final
 * fields that only the constructor sets.
 */
package com.amazonaws.ivs.broadcast.experiments;

public class ExperimentData {
    public final String id;
    public final String assignment;
    public final int version;
    public final String type;

    public ExperimentData(final String id, final String assignment, final int version, final String type) {
        this.id = id;
        this.assignment = assignment;
        this.version = version;
        this.type = type;
    }
}
