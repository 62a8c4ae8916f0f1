package com.zalmevex.promotersdk.app.voActivation;

/**
 * An activation activity and its project element.
 */
public class ActivityVo {
    private String name;
    private ProjectElement projectElement;

    public String getName() {
        return name;
    }

    public ProjectElement getProjectElement() {
        return projectElement;
    }
}
