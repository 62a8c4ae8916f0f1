/*
 * A Dialog whose type, fixed at construction, decides in onCreate which icon frame is shown and
 * whether the confirm button is shown. Texts can be set before or after show. Each setter stores
 * its value and calls applyTexts, which writes to the views only after onCreate has inflated the
 * binding. onCreate then applies the stored texts itself, so texts set before show are not lost.
 */
package com.zalmevex.promotersdk.app.progressDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalmevex.promotersdk.app.databinding.PromoterAlertDialogBinding;

/**
 * The SDK's alert dialog: a title, a message and an icon frame chosen by type (error, success,
 * warning, progress), with a confirm button and an optional cancel button.
 */
public class AlertDialog extends Dialog implements View.OnClickListener {

    /**
     * NORMAL_TYPE and any unknown value show no icon frame, because each frame is visible only for
     * its own code.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(AlertDialog sweetAlertDialog);
    }

    private PromoterAlertDialogBinding binding;
    private final int alertType;
    private String titleText;
    private String contentText;
    /**
     * The confirm label defaults to "OK"; title, content and cancel default to null, which hides
     * those views.
     */
    private String confirmText = "OK";
    private String cancelText;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public AlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public AlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        // A back press closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PromoterAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set after setContentView so that the width fills the screen instead of wrapping the
        // content; the height still follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.errorFrame.setVisibility(alertType == ERROR_TYPE ? View.VISIBLE : View.GONE);
        binding.successFrame.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
        binding.warningFrame.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
        binding.customImage.setVisibility(alertType == CUSTOM_IMAGE_TYPE ? View.VISIBLE : View.GONE);
        binding.progressDialog.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        // PROGRESS_TYPE hides the confirm button. The cancel button still shows if cancelText is
        // set, so a progress dialog closes only by a back press, by that button, or from code.
        binding.confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        if (alertType == SUCCESS_TYPE) {
            // The tick animation starts each time onCreate runs, which happens when the dialog is
            // first shown.
            binding.successTick.startTickAnim();
        }
        // Applies any texts set before show, since the setters could not reach the views at that
        // point.
        applyTexts();
    }

    private void applyTexts() {
        // Setters called before onCreate arrive here while binding is still null; their values
        // stay in the fields until onCreate applies them.
        if (binding == null) {
            return;
        }
        binding.titleText.setText(titleText);
        binding.titleText.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        binding.contentText.setText(contentText);
        binding.contentText.setVisibility(contentText == null ? View.GONE : View.VISIBLE);
        binding.confirmButton.setText(confirmText);
        binding.cancelButton.setText(cancelText);
        // The cancel button appears only once a cancel text is set; setting a listener alone does
        // not show it.
        binding.cancelButton.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
    }

    public AlertDialog setTitleText(String text) {
        titleText = text;
        applyTexts();
        return this;
    }

    public AlertDialog setContentText(String text) {
        contentText = text;
        applyTexts();
        return this;
    }

    public AlertDialog setConfirmText(String text) {
        confirmText = text;
        applyTexts();
        return this;
    }

    public AlertDialog setCancelText(String text) {
        cancelText = text;
        applyTexts();
        return this;
    }

    /**
     * The listener replaces the default close, so it must call dismiss itself if the dialog should
     * close.
     */
    public AlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public AlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getContentText() {
        return contentText;
    }

    public int getAlerType() {
        return alertType;
    }

    /** Without a listener a button just closes the dialog. */
    @Override
    public void onClick(View v) {
        // Any view other than the confirm button is treated as cancel; only those two views use
        // this listener.
        OnSweetClickListener listener = v == binding.confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
