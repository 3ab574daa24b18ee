package com.amazonaws.ivs.player;

import java.util.EnumMap;
import java.util.Map;

/**
 * Tracks the experiments the player takes part in and the group it is assigned to in each.
 */
public class Experiments {

    public enum Experiment {
        ANALYTICS_MODULE,
        HEVC,
    }

    private final Map<Experiment, String> assignedGroups = new EnumMap<>(Experiment.class);

    public Experiments(Map<Experiment, String> assignedGroups) {
        this.assignedGroups.putAll(assignedGroups);
    }

    /**
     * @return the group assigned in the experiment, or null when the player does not take part.
     */
    public String getAssignedGroup(Experiment experiment) {
        return assignedGroups.get(experiment);
    }
}
