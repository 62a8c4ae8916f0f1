/*
 * Hosts promoter screens in one container view and gives subclasses helpers for swapping fragments
 * there and for brief user messages. onCreate inflates the base layout and then sets up the
 * toolbar, whose back arrow calls onBackPressed. The short overloads forward to the full versions
 * with no shared-element transition, a non-error style and short duration.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Every fragment swap targets this view, so it must exist in the layout named by layoutId.
     */
    public final int containerId = R.id.lnd_base_main_container;
    public final int layoutId = R.layout.promoter_activity_base;
    public Toolbar toolbar;

    /**
     * Clears the title, installs the toolbar as the action bar and makes its arrow act as the back
     * action.
     */
    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
            toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.promoter_ic_arrow_back);
        toolbar.setNavigationOnClickListener(this::onNavigationIconClicked);
    }

    private void onNavigationIconClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setUpToolbar, because the toolbar is looked up in
        // this layout.
        setContentView(layoutId);
        setUpToolbar();
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, String tag) {
        replaceFragment(fragment, addToBackStack, tag, false, null, null);
    }

    public void replaceFragmentWithPrevious(Fragment fragment, boolean addToBackStack, String tag) {
        replaceFragmentWithPrevious(fragment, addToBackStack, tag, false, null, null);
    }

    public void showSnackBar(String text) {
        showSnackBar(text, false);
    }

    public void showToast(String text) {
        showToast(text, false);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, String tag, boolean sharedTransition, ArrayList<View> sharedViews, ArrayList<String> sharedNames) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Views and names pair by index, with the count taken from sharedViews: three views need
        // at least three names. When sharedTransition is false neither list is read, so both may
        // be null.
        if (sharedTransition) {
            for (int i = 0, size = sharedViews.size(); i < size; i++) {
                fragmentTransaction.addSharedElement(sharedViews.get(i), sharedNames.get(i));
            }
        }
        fragmentTransaction.replace(containerId, fragment, tag);
        // The back-stack entry takes the same tag, which lets replaceFragmentWithPrevious find it
        // later.
        if (addToBackStack)
            fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public void replaceFragmentWithPrevious(Fragment fragment, boolean addToBackStack,
                                            String tag, boolean sharedTransition, ArrayList<View> sharedViews, ArrayList<String> sharedNames) {
        // Flag 0 pops everything above the newest entry named tag but keeps that entry, so its
        // fragment shows again and the passed fragment is unused; with no such entry, false comes
        // back and a normal replace follows.
        if (getSupportFragmentManager().popBackStackImmediate(tag, 0)) {
            return;
        }
        replaceFragment(fragment, addToBackStack, tag, sharedTransition, sharedViews, sharedNames);
    }

    public void showSnackBar(String text, boolean isError) {
        View v = findViewById(android.R.id.content);
        // Any exception while building or styling the snackbar is swallowed, and the message is
        // simply not shown.
        try {
            Snackbar snackbar = Snackbar.make(v, text, Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(isError ? Color.RED : ContextCompat.getColor(this, R.color.promoter_green_border));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception ignored) {
        }
    }

    public void showToast(String text, boolean isLong) {

        if (isLong)
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
