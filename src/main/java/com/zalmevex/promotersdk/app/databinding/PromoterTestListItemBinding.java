/*
 * Binds the list item row layout. Its root LinearLayout is held with three required TextViews,
 * found through the header_image, lblListHeader and tv_count IDs. inflate builds the layout and
 * delegates to bind. bind returns a binding only if all three IDs are found under the root, and
 * otherwise throws naming the first missing one.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterTestListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerImage;

    @NonNull
    public final TextView lblListHeader;

    @NonNull
    public final TextView tvCount;

    private PromoterTestListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView headerImage, @NonNull TextView lblListHeader,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.lblListHeader = lblListHeader;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTestListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the row root itself. The parent, when
        // given, shapes the layout params, and attachToParent then adds the row to it.
        View root = inflater.inflate(R.layout.promoter_test_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTestListItemBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for at each step, so the error path below reports exactly
        // the view whose lookup returned null.
        int id;
        missingId: {
            id = R.id.header_image;
            TextView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.lblListHeader;
            TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblListHeader == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only when header_image, lblListHeader and tv_count were all found; the root
            // must be a LinearLayout for the cast to succeed.
            return new PromoterTestListItemBinding((LinearLayout) rootView, headerImage,
                    lblListHeader, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
