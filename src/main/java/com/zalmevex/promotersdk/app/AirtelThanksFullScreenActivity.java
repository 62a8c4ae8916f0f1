/*
 * Full-screen offer screen that loads an image with Glide as a bitmap, showing a progress bar and
 * a "click to proceed" text while it loads. A tap anywhere on the container either opens the web
 * view for acquisition offers or sets RESULT_OK for the caller, and in both cases closes the
 * screen. Back does nothing, so the tap is the normal way out. A failure during setup is logged
 * and closes the screen at once.
 */
package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class AirtelThanksFullScreenActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * These are fields so the Glide callbacks can change them after onCreate has returned.
     */
    public TextView clickToProceedText;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_activity_airtel_thanks_full_screen);
        try {

            String type = getIntent().getStringExtra("type");
            final String fullImageURL = getIntent().getStringExtra("fullImageURL");
            final String webViewUrl = getIntent().getStringExtra("webViewUrl");
            progressBar = findViewById(R.id.webProgressbar);
            clickToProceedText = findViewById(R.id.clicktoproceed);

            RelativeLayout container = findViewById(R.id.container);
            container.setOnClickListener(v -> {
                // Acquisition offers continue to the web view, others just report success
                if (type.equalsIgnoreCase("acquisition")) {
                    Intent intent = new Intent(this, AirtelThanksWebViewActivity.class);
                    intent.putExtra("webViewUrl", webViewUrl);
                    startActivity(intent);
                } else {
                    // The result is set before finish so the caller receives it.
                    setResult(RESULT_OK);
                }
                finish();
            });

            ImageView image = findViewById(R.id.img);

            // Both are shown while the image loads; the callbacks below decide what stays visible.
            progressBar.setVisibility(View.VISIBLE);
            clickToProceedText.setVisibility(View.VISIBLE);

            Log.d("OkHttp",fullImageURL+"  0000");

            // A null or malformed URL skips the load and only hides the progress bar, leaving the
            // proceed text visible so the user can still tap through.
            if (URLUtil.isValidUrl(fullImageURL)) {

                Glide.with(this).asBitmap().load(fullImageURL)
                        .fitCenter()
                        .placeholder(R.color.promoter_imagePlaceholder)
                        .error(R.color.promoter_imagePlaceholder).into(new BitmapImageViewTarget(image) {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the image is removed and the text switches to a failure
                        // message, so the screen can still be left with a tap.
                        image.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);
                        clickToProceedText.setText("Image loading failure...\n Click to Proceed");
                        clickToProceedText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        image.setImageBitmap(resource);
                        // Once the bitmap is shown, the progress bar and the prompt are both
                        // hidden.
                        progressBar.setVisibility(View.GONE);
                        clickToProceedText.setVisibility(View.GONE);
                    }
                });
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any exception during setup is logged and the screen closes instead of staying half
            // built.
            Log.e("AirtelThanksFullScreen", "Failed to set up full screen view", e);
            finish();
        }
    }

    /**
     * Back is consumed without calling super, so the screen ignores the back key.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
    }
}
