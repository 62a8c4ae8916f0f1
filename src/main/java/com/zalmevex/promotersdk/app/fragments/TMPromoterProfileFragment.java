/*
 * Shows one promoter's profile, read from the fragment arguments. onCreateView reads the "type"
 * int: 0 unpacks a UserProfileVO into profileVo and 2 unpacks a UserVO into userVo, both from the
 * key "promoter_profile_vo". onViewCreated then looks up the views, and checkNoDataSet picks the
 * binder that matches the same type. Only the type 0 path loads an avatar, from a URL or a
 * placeholder. The options menu is inflated and then emptied. The fragment registers on the event
 * bus when its view is created and unregisters when the view is destroyed.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.UserDetailVO;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.app.vo.UserVO;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;

import java.util.List;

/**
 * Shows the profile details of a selected promoter/app user.
 */

public class TMPromoterProfileFragment extends BaseFragment implements SearchView.OnQueryTextListener {


    /**
     * These view fields are assigned only in findViewsById, which onViewCreated calls. They stay
     * null before then, so the binders must not run earlier.
     */
    public TextView nameView;
    public TextView lapuNumberView;
    public TextView contactView;
    public TextView dobView;
    public TextView genderView;
    public TextView addressView;
    public ImageView avatarView;
    public ProgressBar progressBar;
    private static final String TAG = TMPromoterProfileFragment.class.getSimpleName();
    /**
     * Copied from the "type" argument. Only 0 and 2 choose a binder; any other value leaves every
     * view as the layout defines it.
     */
    public int profileType;
    /**
     * Filled only when profileType is 0, as userVo is only when it is 2; the other one stays null.
     */
    public UserProfileVO profileVo;
    public UserVO userVo;
    private Bitmap mBitmap;
    public TMPromoterProfileFragment() {

    }

    /**
     * This method binds the views with the {@link UserProfileVO} of an active promoter.
     */
    private void bindViewsForActivePromoters() {

        // Each value is written only when it is non-empty, so a missing value keeps the layout's
        // default text instead of blanking the view.
        if (profileVo != null) {
            String nameText = profileVo.getName();
            if (!TextUtils.isEmpty(nameText))
                nameView.setText(nameText);
            String locationName = profileVo.getLocationName();
            if (!TextUtils.isEmpty(locationName))
                addressView.setText(locationName);

            String dobText = profileVo.getDob();
            if (!TextUtils.isEmpty(dobText))
                dobView.setText(dobText);

            String genderText = profileVo.getGender();
            if (!TextUtils.isEmpty(genderText))
                genderView.setText(genderText);
            String lapuNumber = profileVo.getLapuNumber();
            if (!TextUtils.isEmpty(lapuNumber))
                lapuNumberView.setText(lapuNumber);
            String contactText = profileVo.getMobileNumber();
            if (!TextUtils.isEmpty(profileVo.getMobileNumber()))
                contactView.setText(contactText);
        }
        // The progress bar is made visible here and passed to LoadImage together with the avatar
        // view. This also runs when profileVo is null, and then updateImage takes the placeholder
        // branch.
        progressBar.setVisibility(View.VISIBLE);
        updateImage();
    }

    /**
     * This method binds the views with the {@link UserVO} of a change request.
     */
    private void bindViewsForTmChangeRequest() {
        if (userVo != null) {
        UserDetailVO userDetailVO=    userVo.getUserDetail();
        if (userDetailVO!=null){
            String firstName=userDetailVO.getfName();
            String lastName=userDetailVO.getlName();
            // Joins the two name parts with a single space. First "X" and last "Y" gives "X Y"; a
            // null first name gives "Y"; both null gives "", which leaves the name view unchanged.
            String fullName=firstName==null ? (lastName==null ? "" : lastName) : (lastName==null ? firstName : firstName.concat(" "+lastName));
            if (!TextUtils.isEmpty(fullName))
                nameView.setText(fullName);

            List<LocationVO> locationVOList= userVo.getLocationVO();
            String lapuNumber="";
            StringBuilder locationName = new StringBuilder();
            // Location names are appended with no separator, so "North" then "East" gives
            // "NorthEast". The lapu number is overwritten on every pass and ends as the last
            // entry's value; if that value is null or empty, the view is not set.
            if(locationVOList != null && locationVOList.size() > 0){
                for(LocationVO locationVO:locationVOList){
                    if(locationVO.getLocationName()!=null)
                        locationName.append(locationVO.getLocationName());
                    lapuNumber=locationVO.getLapuNumber();
                }

            }
            if(!TextUtils.isEmpty(locationName.toString()))
                addressView.setText(locationName.toString());

            if (!TextUtils.isEmpty(lapuNumber))
                lapuNumberView.setText(lapuNumber);



            String dobText = userDetailVO.getDob();

            if (!TextUtils.isEmpty(dobText))
                dobView.setText(dobText);

            String genderText = userDetailVO.getGender();
            if (!TextUtils.isEmpty(genderText))
                genderView.setText(genderText);

            String contactText = userDetailVO.getMobileNum();
            if (!TextUtils.isEmpty(contactText))
                contactView.setText(contactText);
        }
        }
    }

    /**
     * The bundle becomes the arguments as is. The caller must supply the "type" int and the
     * parcelable under "promoter_profile_vo" for onCreateView to find them.
     */
    public static TMPromoterProfileFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG,"TMPromoterProfileFragment");
        TMPromoterProfileFragment promoterProfileFragment = new TMPromoterProfileFragment();
        promoterProfileFragment.setArguments(bundle);
        return promoterProfileFragment;
    }


    private void updateImage() {

        // A remote image needs a profile, a URL and an attached activity; the stored verification
        // token is passed along with the request. Otherwise the PROFILE_APPROVAL placeholder is
        // used, and with no activity nothing is loaded at all.
        if (profileVo != null && profileVo.getUserDpUrl()!= null && getActivity()!=null) {

            LoadImage.INSTANCE.loadingImageForProfileApprovals(getActivity(),profileVo.getUserDpUrl(),PreferenceManager.getVerificationToken(getActivity()),avatarView,progressBar);

        } else if (getActivity() != null) {
            LoadImage.INSTANCE.loadingPlaceHolder(getActivity(), ImagePlaceHolders.PROFILE_APPROVAL.getImage(),avatarView,progressBar);
        }


    }

    /**
     * This method finds views by resource Id
     *
     * @param v layout view resource.
     */

    public void findViewsById(View v) {
        LogUtils.logD(TAG, "findViewsById");

        avatarView = (ImageView) v.findViewById(R.id.imgAvatar);

        TextView noPreviewView = (TextView)v.findViewById(R.id.tv_no_preview);
         // The no-preview label becomes INVISIBLE, so it keeps its space, while the delete button
         // below becomes GONE and collapses.
         noPreviewView.setVisibility(View.INVISIBLE);

        nameView = (TextView)v.findViewById(R.id.tv_name);
        lapuNumberView = (TextView)v.findViewById(R.id.tv_store_lapu_no);
        contactView = (TextView)v.findViewById(R.id.tv_contact);
        dobView = (TextView) v.findViewById(R.id.tv_dob);
        genderView = (TextView)v.findViewById(R.id.tv_gender);
        addressView = (TextView)v.findViewById(R.id.tv_outlet_address);

        Button deleteView = (Button)v.findViewById(R.id.btn_delete);
        deleteView.setVisibility(View.GONE);


        progressBar = (ProgressBar)v.findViewById(R.id.pb);
        TextView myTaskTagView = (TextView)v.findViewById(R.id.tv_tag);

    }

    @Override

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is never invoked, and the menu clearing there
        // would not happen.
        setHasOptionsMenu(true);


    }



           @Override
            public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
             super.onCreateOptionsMenu(menu, inflater);
                // clear() below empties the whole Menu object passed in, not just the search item
                // inflated here.
                inflater.inflate(R.menu.promoter_menu_llist_search, menu);
            MenuItem searchItem = menu.findItem(R.id.search_menu);
            // no menu entries are shown on this screen
            menu.clear();

            }

            @Override
            public void onPrepareOptionsMenu (@NonNull Menu menu) {

            }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        LogUtils.logD(TAG, "onCreateView");

        // Registered once per view. onDestroyView unregisters, so the two calls pair over each
        // view lifetime.
        BusProvider.getInstance().register(this);

        if (getArguments() != null) {
            // The same int later picks the binder in checkNoDataSet, so the object unpacked here
            // always matches the binder that reads it.
            profileType = getArguments().getInt("type");
            if (profileType == 0) {
                profileVo = getArguments().getParcelable("promoter_profile_vo");
            } else if (profileType == 2) {
                userVo = getArguments().getParcelable("promoter_profile_vo");
                PendingTaskVO pendingTaskVO = (PendingTaskVO) getArguments().getSerializable("entry");

            }
        }
        // Inflating with a null root means the layout root gets no layout params from the
        // container.
        return inflater.inflate(R.layout.promoter_fragment_tm_promoter_profile, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            BusProvider.getInstance().unregister(this);
            // Only the reference is dropped; the bitmap itself is not recycled here. Any exception
            // from unregistering is swallowed.
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap = null;
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final <T> void onResponse(T response, int requestId) {
    }


    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logD(TAG, "onViewCreated");
        findViewsById(view);

        // Binding must follow findViewsById because both binders write into the view fields it
        // assigns.
        checkNoDataSet();


    }

    private void checkNoDataSet() {
        if (profileType == 0) {
            bindViewsForActivePromoters();
        } else if (profileType == 2) {
            bindViewsForTmChangeRequest();
        }
    }

}
