/*
 * Process-wide holder for one CpConfigData. getInstance returns the single instance created when
 * SingletonHelper loads, and callers read whatever setCpConfigData last stored, which is null
 * until it is set.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import com.zalmevex.promotersdk.v2.model.cp_activities.CpConfigData;

public class CpActivityConfig {
    public static CpActivityConfig getInstance(){
        return CpActivityConfig.SingletonHelper.getInstance();
    }
    private CpConfigData cpConfigData;

    private CpActivityConfig() {
    }

    public static class SingletonHelper {
        private static final CpActivityConfig INSTANCE = new CpActivityConfig();

        public static CpActivityConfig getInstance() {
            return INSTANCE;
        }

        private SingletonHelper() {
        }
    }

    public CpConfigData getCpConfigData() {
        return cpConfigData;
    }

    public void setCpConfigData(CpConfigData cpConfigData) {
        this.cpConfigData = cpConfigData;
    }
}
