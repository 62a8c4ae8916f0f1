package com.zalmevex.promotersdk.app.commonutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared values of the promoter screens.
 */
public class Constants {

    /** This build is the SDK flavour. */
    public static final String FLAVOUR = "SDK";

    /** Platform key inside the app-config JSON files. */
    public static final String ANDROID = "android";

    /** Positive button of the "update the other app" dialog. */
    public static final String ARCHIVE_APP_REENTER_MSG = "Update";

    public static final String ROBOTO_BOLD = "fonts/Roboto-Bold.ttf";
    public static final String ROBOTO_REGULAR = "fonts/Roboto-Regular.ttf";

    /** KPI names of the dashboard last shown, in list order; the KPI calendar reads them. */
    public static final List<String> kpiList = new ArrayList<>();
}
