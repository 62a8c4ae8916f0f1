package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmevex.promotersdk.app.databinding.PromoterActivityTabBinding;
import com.zalmevex.promotersdk.app.fragments.DGRegisterdTabPromoterFragment;
import com.zalmevex.promotersdk.app.fragments.DGRegisteredTLFragment;
import com.zalmevex.promotersdk.app.vo.LoginVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The dashboard filter of a TM: one tab of registered promoters, one of team leaders. A tap in
 * either tab hands the pick here and presses back, which returns it the way
 * PromotersFilterListActivity does: result code 100 with "list", "usersList", "user_type", "isTL"
 * and "msg".
 */
public class TLPromoterTABActivity extends AppCompatActivity {

    private LoginVO mLoginVo;
    private boolean isTL;
    private Set<String> userIdSet = new HashSet<>();
    private Set<String> userNameSet = new HashSet<>();
    private String userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromoterActivityTabBinding binding = PromoterActivityTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarr);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarr.setNavigationOnClickListener(v -> onBackPressed());

        // The caller passes a "bundle" extra holding "bundle_login_vo" (the signed-in user's body).
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        mLoginVo = new LoginVO();
        mLoginVo.setBody((LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo"));

        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? DGRegisterdTabPromoterFragment.newInstance(bundle) : DGRegisteredTLFragment.newInstance(bundle);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Promoters" : "Team Leaders";
            }
        });
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    public LoginVO getmLoginVo() {
        return mLoginVo;
    }

    public void setTL(boolean isTL) {
        this.isTL = isTL;
    }

    public void setUserIdSet(Set<String> userIdSet) {
        this.userIdSet = userIdSet;
    }

    public void setUserNameSet(Set<String> userNameSet) {
        this.userNameSet = userNameSet;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the pick (at most one user); with none, the lists are empty and msg is "(All)".
     */
    @Override
    public void onBackPressed() {
        ArrayList<String> ids = new ArrayList<>(userIdSet);
        ArrayList<String> names = new ArrayList<>(userNameSet);
        ArrayList<String> types = new ArrayList<>();
        if (!ids.isEmpty()) {
            types.add(userType);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("list", ids);
        data.putStringArrayListExtra("usersList", names);
        data.putStringArrayListExtra("user_type", types);
        data.putExtra("isTL", isTL);
        data.putExtra("msg", names.isEmpty() ? "(All)" : names.get(0));
        setResult(100, data);
        finish();
    }
}
