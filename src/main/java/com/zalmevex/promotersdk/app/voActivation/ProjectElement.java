package com.zalmevex.promotersdk.app.voActivation;

/**
 * A project element of an activation activity: its planned and current duration and lifecycle status.
 */
public class ProjectElement {
    private String plannedDuration;
    private String currentDuration;
    private String lifecycleStatus;

    public String getPlannedDuration() {
        return plannedDuration;
    }

    public String getCurrentDuration() {
        return currentDuration;
    }

    public String getLifecycleStatus() {
        return lifecycleStatus;
    }
}
