/*
 * Carries a single CommonUtility.ActionLevel value, fixed at construction and read back by its
 * getter.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;

public class RelaunchActionList {
    CommonUtility.ActionLevel level;

    public RelaunchActionList(CommonUtility.ActionLevel level) {
        this.level = level;
    }

    public CommonUtility.ActionLevel getLevel() {
        return level;
    }
}
