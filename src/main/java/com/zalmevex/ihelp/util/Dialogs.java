package com.zalmevex.ihelp.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.zalmevex.ihelp.R;

/**
 * Keeps at most one spinner progress dialog in a static field. Showing a new dialog dismisses any
 * visible one first, and hiding dismisses it on the activity's UI thread and clears the field.
 */
public class Dialogs {
    private static ProgressDialog pd;
    public static void hideProgressDialog(Activity activity) {
        if(activity!=null) {
            // Dismissal is posted to the UI thread, so this may be called from any thread. A null
            // activity makes the call do nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                        pd = null;
                    }
                }
            });
        }
    }
    public static void showProgressDialog(Context context, String text) {
        try {

            if(pd != null && pd.isShowing())
            {
                pd.dismiss();
            }
            // Any exception while building or showing the dialog is swallowed, and no dialog
            // appears.
            pd = new ProgressDialog(context,R.style.MyThemeBackgroundDim);
            pd.setCancelable(false);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_bar));
            if(pd != null) {
                pd.show();
            }
        }catch (Exception e){
        }
    }
}
