/*
 * Offer popup that fills a header, a denomination and a description from intent extras, using
 * built-in defaults where they are missing. It also loads a banner image when a valid URL is
 * given. If a web view URL was supplied, tapping the container opens the web view activity and
 * closes this screen, and the back key is ignored. Without that URL, taps do nothing and back
 * closes the screen as usual.
 */
package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.promotersdk.imageloadinglib.LoadImage;

public class AirtelThanksActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Null means there is no onward page; onCreate sets it from the "webViewUrl" extra, and it
     * controls both the click and back behaviour.
     */
    private String webViewUrl = null;

    @Override
    public void onBackPressed() {
        // With a URL present, back is swallowed, so tapping the container is the only way forward.
        if (webViewUrl == null) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (webViewUrl != null) {
            Intent intent = new Intent(this, AirtelThanksWebViewActivity.class);
            intent.putExtra("webViewUrl", webViewUrl);
            startActivity(intent);
            // Finishing here means back from the web view does not return to this popup.
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_activity_airtel_thanks);
        try {
            // Taps outside the window do not close the activity.
            setFinishOnTouchOutside(false);
            RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
            container.setOnClickListener(this);

            if (getIntent().getExtras() != null) {
                String header = getIntent().getStringExtra("header");
                String denomination = getIntent().getStringExtra("domination");
                String description = getIntent().getStringExtra("desc");
                webViewUrl = getIntent().getStringExtra("webViewUrl");
                final String image_url = getIntent().getStringExtra("img_url");
                final ImageView imageView = findViewById(R.id.v2);

                // isValidUrl is false for null or malformed strings, so no image load starts and
                // the view keeps its layout content.
                if (URLUtil.isValidUrl(image_url)) {
                    LoadImage.INSTANCE.loadingBannerImage(this, image_url, imageView);
                }

                if (TextUtils.isEmpty(header)) {
                    header = "Best Offer For You";
                }
                TextView headerText = findViewById(R.id.header);
                headerText.setText(header);
                // The default description is applied only together with the default denomination;
                // a supplied denomination keeps the supplied description.
                if (TextUtils.isEmpty(denomination)) {
                    denomination = "RC 199";
                    if (TextUtils.isEmpty(description)) {
                        description = "Unlimited Local, STD aur Roaming call saath hi 1.4 GB/din data aur 100 SMS/din, 28 din k liye ";
                    }
                }
                TextView denominationText = (TextView) findViewById(R.id.denomination_offer_text);
                // The flag form of fromHtml exists from API 24; older devices use the
                // single-argument form. With the defaults, the text shows a bold "RC 199", then "
                // : ", then the description.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    denominationText.setText(Html.fromHtml("<b>" + denomination + "</b>" + " : " + description, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    denominationText.setText(Html.fromHtml("<b>" + denomination + "</b>" + " : " + description));
                }
            }
        } catch (Exception e) {
        }
    }
}
