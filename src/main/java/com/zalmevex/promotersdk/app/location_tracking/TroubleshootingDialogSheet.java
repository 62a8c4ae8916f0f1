/*
 * Bottom-anchored dialog that shows troubleshooting text loaded from a JSON file and turns part of
 * four paragraphs into links to settings screens. showDialogSheet sets the order of steps: set the
 * content view, register the show, dismiss and cancel listeners, size and place the window, show
 * it, then bind views and text in initializePalletes. Links call openPermission, where an integer
 * code picks the GPS, auto-start, battery or app-details screen, and a failure falls back to app
 * settings; the auto-start link first tries vendor screens for two manufacturer names. The
 * listeners keep mIsDialogSheetShowing in step with visibility and clear DialogSheetHandler's
 * static reference when the sheet closes.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.permissionutil.managers.KillerManager;
import com.google.gson.Gson;

public class TroubleshootingDialogSheet extends Dialog {

    /**
     * These view references stay null until showDialogSheet runs initializePalletes.
     */
    private TextView closeTv, manufacturerTv, gps_text, headerTv, noteTv, tsStepsTv1, tsStepsTv2, tsStepsTv3;
    private Button dnsAgainBt, gtSettingBt;
    /**
     * Set only by the show, dismiss and cancel listeners below, so it follows those callbacks
     * rather than Dialog.isShowing().
     */
    private boolean mIsDialogSheetShowing;
    /**
     * The constructor context, kept apart from getContext(), is used for toasts, settings intents
     * and the preference write.
     */
    private Context context;

    public TroubleshootingDialogSheet(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Below API 23 the && short-circuits, so isIgnoringBatteryOptimizations, which needs API 23,
     * is never called and the toast shows instead. On API 23 and above, an app not yet exempt gets
     * the system request screen for its package: URI. If that activity is missing, the exception
     * propagates to openPermission's catch, which opens app settings.
     */
    private void backgroundPermission() {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        PowerManager mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPowerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Application already allowed to run in background.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after setContentView, because findViewById searches only the inflated layout. The
     * troubleshooting file must hold a JSON object with the keys TroubleshootingPojo maps; its
     * texts fill the header, the note and the four step views.
     */
    private void initializePalletes(final String manufacturer) {

        closeTv = findViewById(R.id.tv_close);
        headerTv = findViewById(R.id.header_text);
        manufacturerTv = findViewById(R.id.tv_manufacturer);
        gps_text = findViewById(R.id.gps_text);
        tsStepsTv1 = findViewById(R.id.tv_ts_steps1);
        tsStepsTv2 = findViewById(R.id.tv_ts_steps2);
        tsStepsTv3 = findViewById(R.id.tv_ts_steps3);
        noteTv = findViewById(R.id.tv_note);
        dnsAgainBt = findViewById(R.id.bt_dns_again);
        gtSettingBt = findViewById(R.id.bt_gt_setting);

        // All three views share clickListener, which tells them apart by object identity.
        closeTv.setOnClickListener(clickListener);
        dnsAgainBt.setOnClickListener(clickListener);
        gtSettingBt.setOnClickListener(clickListener);

        String json = TrackUtils.readDataFromFile(context, "troubleshooting");
        TroubleshootingPojo pojo = new Gson().fromJson(json, TroubleshootingPojo.class);

        headerTv.setText(pojo.getHeaderText());
        noteTv.setText(pojo.getNoteIndividual());

        SpannableString ss = new SpannableString(pojo.getGpssetting());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPermission(4);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the link colour; only the underline is turned off.
                ds.setUnderlineText(false);
            }
        };
        // The link covers characters 88 up to but not including 100, so the gpssetting text needs
        // at least 100 characters or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(clickableSpan, 88, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the spanned range to the ClickableSpan's onClick;
        // without it the text does not respond to taps.
        gps_text.setMovementMethod(LinkMovementMethod.getInstance());
        gps_text.setClickable(true);
        gps_text.setText(ss);

        SpannableString ss1 = new SpannableString(pojo.getAutostart());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Two manufacturer names, matched case-insensitively, get nested attempts at
                // explicit vendor components, and each catch moves on to the next candidate when
                // startActivity fails. Any other name uses openPermission(1). manufacturer must be
                // non-null.
                if (manufacturer.equalsIgnoreCase("vivo")) {
                    // Each attempt first shows a short toast labelling which step is being tried.
                    Toast.makeText(getHostContext(TroubleshootingDialogSheet.this), "vivo", Toast.LENGTH_SHORT).show();
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                        getHostContext(TroubleshootingDialogSheet.this).startActivity(intent);
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getHostContext(TroubleshootingDialogSheet.this), "vivo 2", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                            getHostContext(TroubleshootingDialogSheet.this).startActivity(intent);
                        } catch (Exception ex) {
                            try {
                                Toast.makeText(getHostContext(TroubleshootingDialogSheet.this), "vivo 3", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                                getHostContext(TroubleshootingDialogSheet.this).startActivity(intent);
                            } catch (Exception exx) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else if (manufacturer.equalsIgnoreCase("oppo")) {
                    try {
                        // Same fallback chain with three candidate components, each intent
                        // carrying its own action string; if all three fail, the stack traces are
                        // printed and nothing opens.
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.floatwindow.FloatWindowListActivity"));
                        getHostContext(TroubleshootingDialogSheet.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Intent intent = new Intent("action.coloros.safecenter.FloatWindowListActivity");
                            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
                            getHostContext(TroubleshootingDialogSheet.this).startActivity(intent);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            try {
                                Intent intent = new Intent("com.coloros.safecenter");
                                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
                                getHostContext(TroubleshootingDialogSheet.this).startActivity(intent);
                            } catch (Exception eee) {
                                eee.printStackTrace();
                            }
                        }
                    }
                } else {
                    openPermission(1);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Characters 73 to 83 (end exclusive) become the link, so the autostart text needs at
        // least 83 characters.
        ss1.setSpan(clickableSpan1, 73, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tsStepsTv1.setMovementMethod(LinkMovementMethod.getInstance());
        tsStepsTv1.setClickable(true);
        tsStepsTv1.setText(ss1);

        SpannableString ss2 = new SpannableString(pojo.getBatteryopt1());
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPermission(2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Range 95 to 105, so batteryopt1 needs at least 105 characters; a tap runs the
        // power-saving action, code 2.
        ss2.setSpan(clickableSpan2, 95, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tsStepsTv2.setMovementMethod(LinkMovementMethod.getInstance());
        tsStepsTv2.setClickable(true);
        tsStepsTv2.setText(ss2);

        SpannableString ss3 = new SpannableString(pojo.getBatteryopt2());
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPermission(3);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Range 90 to 100, so batteryopt2 needs at least 100 characters; code 3 leads to the
        // battery-optimization request.
        ss3.setSpan(clickableSpan3, 90, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tsStepsTv3.setMovementMethod(LinkMovementMethod.getInstance());
        tsStepsTv3.setClickable(true);
        tsStepsTv3.setText(ss3);
    }

    /**
     * The again button stores the steps-shown preference as true before dismissing. The settings
     * button opens this app's details page and leaves the sheet open. The close label dismisses
     * without touching the preference.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == dnsAgainBt) {
                PreferenceManager.setTroubleshootingStepsShown(getHostContext(TroubleshootingDialogSheet.this), true);
                dismiss();
            } else if (view == gtSettingBt) {
                Context context = getHostContext(TroubleshootingDialogSheet.this);
                if (context != null)
                    context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getContext().getPackageName(), null)));
            } else if (view == closeTv)
                dismiss();
        }
    };

    public boolean isDialogSheetShowing() {
        return mIsDialogSheetShowing;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity.
     */
    public void openBackgroundPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * If the app-details page cannot be started, the general settings screen opens instead; a
     * failure there propagates to the caller.
     */
    public void openFallbackAppSetting() {
        try {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context.getPackageName(), null)));
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * The action string equals Settings.ACTION_LOCATION_SOURCE_SETTINGS. Failures are caught here
     * and shown as a toast, so openPermission's fallback is never reached for code 4.
     */
    public void openGpspage() {
        try {
            Intent viewIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            context.startActivity(viewIntent);
        } catch (Exception e) {
            Toast.makeText(context, "Please try to open GPS SETTING page and select high accuracy.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Codes: 1 is auto-start and 2 is power-saving, both through KillerManager; 3 is the
     * battery-optimization request and 4 the location settings; any other value opens the
     * app-details page, e.g. openPermission(0). An exception from the chosen action triggers
     * openFallbackAppSetting instead.
     */
    public void openPermission(int value) {
        try {
            if (value == 1) {
                KillerManager.doActionAutoStart(context);
            } else if (value == 2) {
                KillerManager.doActionPowerSaving(context);
            } else if (value == 3) {
                backgroundPermission();
            } else if(value == 4) {
                openGpspage();
            } else {
                openBackgroundPermission();
            }
        } catch (Exception e) {
            openFallbackAppSetting();
        }
    }

    /**
     * Nulling DialogSheetHandler.troubleshootingDialogSheet drops the handler's static reference
     * to this sheet once it closes.
     */
    public final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {

            setDialogSheetShowing(false);
            DialogSheetHandler.troubleshootingDialogSheet = null;
        }
    };

    /**
     * Dialog.cancel() also dismisses, so on cancel both this and the dismiss listener run; each
     * only resets the flag and nulls the same reference, so running both is harmless.
     */
    public final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {

            setDialogSheetShowing(false);
            DialogSheetHandler.troubleshootingDialogSheet = null;
        }
    };

    /**
     * Runs after the window is shown, so isDialogSheetShowing turns true only then.
     */
    public final DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {

            setDialogSheetShowing(true);
        }
    };

    /**
     * The layout is inflated with a null parent, so the root's XML layout params are ignored and
     * the window size is set explicitly below. Text is bound after show(), and each call inflates
     * and binds the layout again.
     */
    public void showDialogSheet(String manufacturer) {

        setContentView(getLayoutInflater().inflate(R.layout.promoter_bottom_sheet_troubleshooting, null));
        setCancelable(true);
        setOnDismissListener(dismissListener);
        setOnCancelListener(cancelListener);
        setOnShowListener(showListener);

        Window dWindow = getWindow();
        dWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // @ Set size of dialogSheet.
        dWindow.setGravity(Gravity.BOTTOM); // @ Set gravity of dialogSheet.

        show();

        initializePalletes(manufacturer);
    }

    private void setDialogSheetShowing(boolean isShowing) {
        mIsDialogSheetShowing = isShowing;
    }

    /**
     * Static accessor that returns the constructor context; the anonymous listeners use it to
     * reach the sheet's context field.
     */
    private static Context getHostContext(TroubleshootingDialogSheet trackerDialogSheet) {
        return trackerDialogSheet.context;
    }

}
