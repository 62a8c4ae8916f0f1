/*
 * Binds the promoter_txt layout, a LinearLayout root with one TextView child. bind looks up the
 * TextView by ID and fails with a NullPointerException naming the ID if it is absent; the root
 * itself is cast rather than searched for and is exposed both through getRoot and as
 * txtLinearlayout.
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

/**
 * ViewBinding for {@code promoter_txt} layout, which contains a single TextView inside a
 * LinearLayout.
 */
public final class PromoterTxtBinding implements ViewBinding {
    /**
     * The root container, same object as txtLinearlayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Text view.
     */
    @NonNull
    public final TextView txt1;

    /**
     * Container layout hosting the text view; same view as the root.
     */
    @NonNull
    public final LinearLayout txtLinearlayout;

    /**
     * Called only from bind, which supplies the root twice: as rootView and as txtLinearlayout.
     */
    private PromoterTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView txt1,
            @NonNull LinearLayout txtLinearlayout) {
        this.rootView = rootView;
        this.txt1 = txt1;
        this.txtLinearlayout = txtLinearlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the LinearLayout itself; attachToParent then adds it
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.promoter_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTxtBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps the same missing-ID exit as the larger bindings, although only
        // txt1 is looked up here.
        missingId: {
            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            // The container is the root view, so it is obtained by casting; a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout txtLinearlayout = (LinearLayout) rootView;

            return new PromoterTxtBinding((LinearLayout) rootView, txt1, txtLinearlayout);
        }
        // Reached only through the break, when txt1 was not found below the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
