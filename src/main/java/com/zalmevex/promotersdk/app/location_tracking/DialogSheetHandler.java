/*
 * Shows a troubleshooting bottom sheet at most once, keeping it in a static field.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.content.Context;

import com.zalmevex.promotersdk.app.R;

public class DialogSheetHandler {
    public static TroubleshootingDialogSheet troubleshootingDialogSheet;

    public static void troubleshootingDialog(Context context, String message) {
        // This class never clears the field, so once it is set, later calls return here without
        // showing anything.
        if (troubleshootingDialogSheet != null) {

            return;
        }
        troubleshootingDialogSheet = new TroubleshootingDialogSheet(context, R.style.promoter_DialogBottomSheetTheme);
        troubleshootingDialogSheet.showDialogSheet(message);
    }
}
