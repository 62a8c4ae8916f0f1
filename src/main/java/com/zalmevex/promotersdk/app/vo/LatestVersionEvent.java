/*
 * Carries one version string, set and read unchanged, with no parsing or comparison.
 */
package com.zalmevex.promotersdk.app.vo;

public class LatestVersionEvent {

    String latestVersion;

    public String getLatestVersion()
    {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion)
    {
        this.latestVersion=latestVersion;
    }

}
