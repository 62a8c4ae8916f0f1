/*
 * Hosts the CEO admin screens in one full-screen activity with a custom toolbar, swapping the
 * add-CEO form and the registered-CEO list in a single content frame. fargmentNavigation sets the
 * toolbar title and replaces the fragment; only the list is pushed on the back stack, named by its
 * title. A back-stack listener shows a back icon while entries exist. The system back key, the
 * home area and the icon all call arrowBackProcess, which pops the top entry or exits the app when
 * the stack is empty.
 */
package com.zalmevex.promotersdk.app.admin;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;

public class AddNewCEOActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = AddNewCEOActivity.class.getSimpleName();
    /**
     * Holds the fragment most recently placed by fargmentNavigation.
     */
    private Fragment fragment = null;
    TextView mTitle;
    public ImageView mDrawerHome;

    public static String getLogTag(){
        return TAG;
    }

    @Override
    public void onBackPressed() {
        arrowBackProcess();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar for the whole activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.promoter_admin_activity);
        // setToolBar must run before fargmentNavigation, because fargmentNavigation writes to
        // mTitle, which setToolBar binds.
        setToolBar();
        fargmentNavigation(0,"Welcome");
    }

    public ImageView setmDrawerHome(ImageView mDrawerHome) {
        return mDrawerHome;
    }

    private void setToolBar() {
        LogUtils.logD(TAG, "toolbar");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mDrawerHome = (ImageView) findViewById(R.id.home);
        LinearLayout mLinearLayoutHome = (LinearLayout) findViewById(R.id.ll_home_prnt);

        mTitle.setText("Welcome");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // Runs after every back stack change, so the icon follows the depth: any entry
                // shows the back arrow, and none clears the background with resource 0.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getmDrawerHome().setBackgroundResource(R.drawable.promoter_icon_back_topbar);
                } else {
                    getmDrawerHome().setBackgroundResource(0);
                }
            }
        });

        mLinearLayoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrowBackProcess();
            }
        });

        mDrawerHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.logE(TAG, "-->> " + view.getTag());
                arrowBackProcess();
            }
        });


    }

    public void arrowBackProcess() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            // Uses the top entry's name, which fargmentNavigation set to the title. With only
            // "Registered CEO" on the stack, the inclusive pop removes just that entry and the add
            // form shows again.
            String text = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            getSupportFragmentManager().popBackStack(text, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // With nothing to pop, the root add form is showing, so back leaves the app.
            CommonUtility.exitFromApp(AddNewCEOActivity.this);
        }
    }

    public void fargmentNavigation (int position, String title){
        mTitle.setText(title);
        switch (position){
            case 0:
                fragment = AddCEOFragment.newInstance();
                // The add form replaces the frame without a back stack entry, making it the root
                // that back exits from.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,fragment).commit();
                break;
            case 1:
                fragment = CEOListFragment.newInstance();
                if (fragment != null) {
                    // The list is tagged and stacked under its title; arrowBackProcess pops by
                    // this name.
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,fragment,title).addToBackStack(title).commit();
                }

                break;

        }

    }

    /**
     * AddCEOFragment uses this to make the title visible and reset it in onResume.
     */
    public TextView getHeader() {
        return mTitle;
    }

    public ImageView getmDrawerHome() {
        return mDrawerHome;
    }

    @Override
    public void onClick(View v) {

    }
}
