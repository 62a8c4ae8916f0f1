/*
 * Decides after login which user type the session continues as, then opens MainControler with the
 * same login bundle. If the promoter type from login is non-empty and not "BOTH", that type is
 * saved as the user selection and navigation happens at once. Otherwise a list of menu entries
 * read from a local file is offered, and tapping one saves that entry's userType instead. When the
 * file yields no valid list, the promoter type is saved as it is, even if empty.
 */
package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LocalPersistence;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

import java.util.List;

public class UserSelectionActivity extends BaseActivity {
    private static final String TAG = UserSelectionActivity.class.getSimpleName();

    public TextView userNameView;
    public String userSelection;
    public Bundle loginBundle;

    @Override
    public final void onSuccess(int requestId) {

    }

    /**
     * finish() removes this screen, so going back from MainControler does not return here.
     */
    private void directNavigation() {
        PreferenceManager.putUserSelection(this, userSelection);
        Intent userMenuIntent = new Intent(UserSelectionActivity.this, MainControler.class);
        userMenuIntent.putExtra("bundle", loginBundle);
        startActivity(userMenuIntent);
        finish();
    }

    private void setValue(LoginVO.LoginBody loginBody) {


        userNameView = findViewById(R.id.txt_user_name);
        TextView userNumber = findViewById(R.id.txt_user_number);
        // The mobile number is set before the null check below, so user detail must already be
        // non-null.
        userNumber.setText(loginBody.getUserDetail().getMobileNum());

        // The name is shown only when a first name exists; otherwise the layout's default text
        // stays.
        if (loginBody.getUserDetail() != null && loginBody.getUserDetail().getfName() != null)
            userNameView.setText(loginBody.getUserDetail().getfName());

        // Entries are read from the "UserMenuDetails" file with an unchecked cast to a list of
        // MenuDetailsDisplay.
        List<MenuDetailsDisplay> list = (List<MenuDetailsDisplay>) LocalPersistence.readObjectFromFile(this, "UserMenuDetails");

        if (CommonUtility.isValidList(list)) {
            RecyclerView mRecyclerView = findViewById(R.id.mUserSelectionRecyler);
            mRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(UserSelectionActivity.this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            RecyclerViewAdapter adapter = new RecyclerViewAdapter(list, RecyclerViewAdapter.USER_SELCTION, this);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object value, int position) {
                    MenuDetailsDisplay menuDetailsDisplay = (MenuDetailsDisplay) value;
                    String userType = menuDetailsDisplay.userType;
                    // Saves the tapped entry's userType, not the promoter type from login.
                    PreferenceManager.putUserSelection(UserSelectionActivity.this, userType);
                    Intent userMenuIntent = new Intent(UserSelectionActivity.this, MainControler.class);
                    userMenuIntent.putExtra("bundle", loginBundle);
                    startActivity(userMenuIntent);
                    finish();
                }
            });
        } else {
            directNavigation();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_layout_user_selection_leads);
        // The "bundle" extra with "bundle_login_vo" must be present, since both are dereferenced
        // at once.
        loginBundle = getIntent().getBundleExtra("bundle");
        LoginVO.LoginBody loginBody = (LoginVO.LoginBody) loginBundle.getSerializable("bundle_login_vo");
        userSelection = loginBody.getUserDetail().getPromoterType();
        // "BOTH" (any case) or an empty type leads to the choice list; any other type navigates
        // directly.
        if (!TextUtils.isEmpty(userSelection)) {
            if (userSelection.equalsIgnoreCase("BOTH")) {
                setValue(loginBody);
            } else {
                directNavigation();
            }
        } else {
            setValue(loginBody);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.logD(TAG, "onBackPressed");
    }


}
