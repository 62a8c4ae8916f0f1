/*
 * Collects a customer's name, mobile number and optional email, checks them as they are typed, and
 * on Next posts a customer-plans request through ApiRequestHelper's gateway call. Results come
 * back through onResponse, keyed by request code: a banner list is bound into the RecyclerView,
 * and a plan item replaces this screen with an existing-customer or new-customer fragment. The
 * login VO read from the arguments in onCreate supplies the user id, circle, location and FSE
 * number that each request carries, so onCreate must run before any request is built. The static
 * cemainInstance and the Otto bus registration live from onCreateView until onDestroyView.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cprecovery.ErrorLogger;
import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanRequest;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.exoPlayer.PlayerActivity;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Progress dots, the Otto handler and the response and permission callbacks come from
 * BaseFragment; this class overrides onResponse to route results and leaves onPermissionsGranted
 * empty.
 */
public class CEMainFragment extends BaseFragment  {

    private static final String TAG = "CEMainFragment";
    /**
     * These constants equal the values getItemViewType returns for banner types "0" and "1", and
     * onCreateViewHolder switches on them to pick a layout.
     */
    public static final int IMAGE_TYPE = 0;
    public static final int VIDEO_TYPE = 1;


    private Bundle mBundle;
    /**
     * Set true when Next returns from the banner list to the form, and false just before leaving
     * for a result screen; read through isMainCustomerEngagementOn().
     */
    private boolean isMainCustomerEngagementOn = false;

    /**
     * Raw list holding the BannerItem entries last received, so the Next handler can build a fresh
     * adapter from the same data.
     */
    public ArrayList bannerItems = new ArrayList();
    /**
     * Set in onCreateView and cleared in onDestroyView, onDetach and getCustomerPlanInfo, so
     * getCemainInstance can return null whenever this screen is not showing.
     */
    private static CEMainFragment cemainInstance;

    public RecyclerView bannerRecycler;
    public LinearLayoutManager layoutManager;
    /**
     * circleId, userId and fseMsisdn come from the login VO in onCreate; the three customer fields
     * are captured from the inputs when Next is clicked.
     */
    public String circleId, userId, customerName, customerMsisdn, customerEmail, fseMsisdn;
    public long locationId;
    public LoginVO loginVo;
    private Bundle bundleLogin;

    public Button nextButton;
    public TextInputEditText customerNameInput;
    public TextInputEditText msisdnInput;
    public TextInputEditText emailInput;
    public LinearLayout msisdnLayout;
    /**
     * Holds the customer-type flag from the plan response; the value "1" or "0" decides which
     * fragment opens next.
     */
    public String isAirtelFlag;
    public TextInputLayout customerNameLayout;
    public TextInputLayout msisdnInputLayout;
    public TextInputLayout emailInputLayout;


    /**
     * static method for starting the customer plans call on the given fragment
     *
     * @param pCurrentFragment
     * @param pCEMainRequest
     */
    public static void startCustomerPlans(CEMainFragment pCurrentFragment, CustomerPlanRequest
            pCEMainRequest) {
        // Delegates to the private instance method, so callers holding only a fragment reference
        // can start the request.
        pCurrentFragment.callCustomerPlans(pCEMainRequest);
    }



    /*
     * Method to call banner service for the user's circle
     */

    private void callBannerList() {
        // Dots are shown before the request goes out; onDestroyView cancels them.
        showDotsProgress(this.getActivity());
        String mBannerUrl = "https://api.example:9443/promoterapp/promoterAppRestServices/aes/banner/circle/";
        HashMap<String, String> params = new HashMap<>();
        // circle id parameter is built but not sent
        params.put("circleId", "1");

        // The banner URL with circleId appended is sent as a "get" target inside the gateway
        // request; the ID_COMMON_BANNERS_WITH_VIDEO code makes onResponse pass the result to
        // getBannerList.
        ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI", ServerUtils.getPromoterRequestVo
                (getActivity(), null, "get", mBannerUrl + circleId), StringVollyRequest.ID_COMMON_BANNERS_WITH_VIDEO, ThreadUtils.getDefaultExecutorService());
    }

    private void callCustomerPlans(CustomerPlanRequest pCEMainRequest) {

        showDotsProgress(this.getActivity());

        String mCustPlansUrl = "https://api.example:9443/promoterapp/promoterAppRestServices/fetchCustomerOffers";

        Gson gson = new Gson();
        // Gson turns the request object's fields into the JSON body, which is then posted with
        // ID_FETCH_CUSTOMER_PLANS so onResponse hands the reply to getCustomerPlanInfo.
        String requestBody = gson.toJson(pCEMainRequest);
        LogUtils.logD(TAG, "request: " +requestBody);
        ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI", ServerUtils.getPromoterRequestVo
                (getActivity(), requestBody, "post", mCustPlansUrl), StringVollyRequest.ID_FETCH_CUSTOMER_PLANS, ThreadUtils.getDefaultExecutorService());
    }

    private void getBannerList(ArrayList<BannerItem> pResp) {

        LogUtils.logD(TAG, "Data: " + pResp.toString());
        // Stored so the Next handler can rebuild the adapter later without another request.
        bannerItems = pResp;

        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(pResp, getActivity());

        // Setting a new adapter makes the RecyclerView drop its old item views and bind this list.
        bannerRecycler.setAdapter(adapter);

    }

    public static CEMainFragment getCemainInstance() {
        return cemainInstance;
    }

    /**
     * Stores the plan on the activity, turns the activity's layout back off, chooses the next
     * fragment from the customer-type flag, passes the login VO on, and swaps it into
     * content_frame on the back stack.
     */
    private void getCustomerPlanInfo(CustomerPlanItem customerPlanItem) {
        // The instanceof check keeps the setCustPlanItem call from running when the fragment sits
        // in another activity.
        if (getActivity() instanceof AESNavigationActivity) {
            ((AESNavigationActivity) getActivity()).setCustPlanItem(customerPlanItem);
        }
        Fragment mFragment = null;
        ((AESNavigationActivity) getActivity()).enable_disable_layoutBack(false);

        isAirtelFlag = customerPlanItem.getIsAirtel();
        LogUtils.logD(TAG, "isExistingCustomer: " + isAirtelFlag);

        // A fresh bundle carries the same login VO, so the next fragment starts with the user
        // context this one read in onCreate.
        bundleLogin = new Bundle();
        bundleLogin.putSerializable("bundle_login_vo", loginVo);

        // A flag of "1" opens the existing-customer screen, but if getRecoOffers() is null or
        // empty a long "No Offers found" toast shows and the method returns before the
        // transaction. The plan item has already been stored and the layout back turned off by
        // then.
        if (isAirtelFlag.equalsIgnoreCase("1")) {
            mFragment = new ExistingCustomerFragment();
            mFragment = ExistingCustomerFragment.newInstance(customerPlanItem);
            if (customerPlanItem.getRecoOffers() == null || customerPlanItem.getRecoOffers().size() == 0) {
                Toast.makeText(getActivity(), "No Offers found", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (isAirtelFlag.equalsIgnoreCase("0")) {
            mFragment = new CENewCustomerFragment();
            mFragment = CENewCustomerFragment.newInstance(customerPlanItem);
        }
        // Cleared before the transaction, so isMainCustomerEngagementOn() reports false and
        // getCemainInstance() returns null once this screen is being replaced.
        setMainCustomerEngagementOn(false);
        cemainInstance = null;

        mFragment.setArguments(bundleLogin);
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, mFragment);
        // Adding the transaction under "BackStackCE" lets a back press pop the result screen and
        // show this fragment again.
        fragmentTransaction.addToBackStack("BackStackCE");
        fragmentTransaction.commit();

    }

    /**
     * Binds the views, starts with the form showing and the banner list hidden, then attaches the
     * focus and text validators and the two-role Next handler.
     */
    private void initComponents(View v) {


        nextButton = v.findViewById(R.id.btnCENext);
        msisdnLayout = v.findViewById(R.id.layoutMSISDN);
        bannerRecycler = v.findViewById(R.id.rvBannerMain);
        customerNameInput = v.findViewById(R.id.custName);
        msisdnInput = v.findViewById(R.id.msisdnId);
        emailInput = v.findViewById(R.id.emaiId);

        customerNameLayout = v.findViewById(R.id.txtInputLayoutCustomerName);
        msisdnInputLayout = v.findViewById(R.id.txtInputLayoutMsisdn);
        emailInputLayout = v.findViewById(R.id.txtInputLayoutEmail);

        // The layout manager is built with the application context instead of the activity.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        bannerRecycler.setHasFixedSize(true);
        bannerRecycler.setLayoutManager(layoutManager);
        bannerRecycler.setVisibility(View.GONE);
        msisdnLayout.setVisibility(View.VISIBLE);

        // On focus loss only the error text on the number field is set or cleared; the Next button
        // state is left alone.
        msisdnInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (CommonUtility.isValidPhoneNumber(msisdnInput.getText().toString())) {
                        msisdnInputLayout.setError(null);
                    } else {
                        msisdnInputLayout.setError("In valid mobile number");
                    }
                }
            }
        });
        // The name must be at least 3 characters when focus leaves the field. The text watchers
        // use the same 3-character limit, while the click handler's own name check accepts 2.
        customerNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    if (customerNameInput.getText().toString().length() >= 3) {
                        customerNameLayout.setError(null);
                    } else {
                        customerNameLayout.setError("In valid user name");
                    }
                }
            }
        });

        msisdnInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Validation waits until 10 characters are typed. With 9 digits neither the error
                // nor the button changes; at the tenth a valid number enables Next only if the
                // name already has 3 or more characters.
                if (text.toString().length() >= 10) {
                    if (CommonUtility.isValidPhoneNumber(text.toString())) {
                        msisdnInputLayout.setError(null);

                        if (customerNameInput.getText().toString().length() >= 3) {
                            customerNameLayout.setError(null);
                            nextButton.setEnabled(true);
                            nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_enabled));
                        } else {
                            customerNameLayout.setError("In valid user name");
                            nextButton.setEnabled(false);
                            nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_disabled));
                        }
                    } else {
                        msisdnInputLayout.setError("In valid mobile number");
                        nextButton.setEnabled(false);
                        nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_disabled));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        customerNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Three characters of name enable Next straight away, and Next is turned off again
                // only when the number already has 10 or more characters and fails
                // isValidPhoneNumber. For example, name "Ann" with number "98" leaves Next
                // enabled, and the click handler then catches the bad number.
                if (text.toString().length() >= 3) {

                    customerNameLayout.setError(null);
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_enabled));

                    if (msisdnInput.getText().toString().length() >= 10) {
                        if (CommonUtility.isValidPhoneNumber(msisdnInput.getText().toString())) {
                            msisdnInputLayout.setError(null);
                        } else {
                            msisdnInputLayout.setError("In valid mobile number");
                            nextButton.setEnabled(false);
                            nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_disabled));
                        }
                    }
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next has two roles, chosen by whether the banner list is visible: when it is,
                // the button resets to an empty form; otherwise it validates the inputs and sends
                // the plans request.
                int visibility = bannerRecycler.getVisibility();
                if (visibility == View.VISIBLE) {

                    ((AESNavigationActivity) getActivity()).enable_disable_layoutBack(true);
                    // Clearing the three inputs below also fires the text watchers with empty
                    // text, and the name watcher keeps the button disabled to match this step.
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundColor(getResources().getColor(R.color.promoter_ce_button_disabled));
                    bannerRecycler.setVisibility(View.GONE);
                    msisdnLayout.setVisibility(View.VISIBLE);
                    setMainCustomerEngagementOn(true);
                    customerNameInput.getText().clear();
                    msisdnInput.getText().clear();
                    emailInput.getText().clear();

                    // A new adapter over the stored banner list is set on the hidden RecyclerView,
                    // so it is ready when the list is shown again.
                    MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(bannerItems, getActivity());

                    bannerRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {

                    // Checks run in order: the number is tested only when the name passed (the &&
                    // isNextValid), so at most one of the two errors shows at a time. For example,
                    // name "A" with number "123" flags only the name.
                    boolean isNextValid = true;

                    customerName = customerNameInput.getText().toString();
                    customerMsisdn = msisdnInput.getText().toString();
                    customerEmail = emailInput.getText().toString();

                    if (TextUtils.isEmpty(customerName) || customerName.length() < 2) {
                        isNextValid = false;
                        customerNameInput.setError(getString(R.string.promoter_error_min_2_digits));
                    }
                    if ((TextUtils.isEmpty(customerMsisdn) || !CommonUtility.isValidPhoneNumber(customerMsisdn)) && isNextValid) {
                        isNextValid = false;
                        msisdnInput.setError(getString(R.string.promoter_error_invalid_phone_number));
                    }

                    // An empty email is allowed. The error branch blocks the request when the
                    // email is non-empty and fails either CommonUtility.isEmailValid or
                    // Patterns.EMAIL_ADDRESS.
                    if (!TextUtils.isEmpty(customerEmail) && (!CommonUtility.isEmailValid(customerEmail)
                            || !isValidEmail(customerEmail))) {
                        // An email error puts a warning icon at the end of the field and an error
                        // on its layout, and no request is sent in this branch.
                        emailInput.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.promoter_error_warning),null);
                        emailInputLayout.setError(getString(R.string.promoter_not_valid_email));

                    }else {
                        // The request is reached only when the email is empty or valid and the
                        // name and number checks both passed.
                        if (isNextValid) {

                            // When offline, CommonUtility.checkInternetConnectivity is called and
                            // the typed values stay in the fields.
                            if (ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
                                CustomerPlanRequest mCustPlans = new CustomerPlanRequest();
                                mCustPlans.setCustomerName(customerName);
                                mCustPlans.setCustomerMsisdn(customerMsisdn);
                                mCustPlans.setCustomerEmail(customerEmail);
                                mCustPlans.setFseCircleId(circleId);
                                mCustPlans.setFseMsisdn(fseMsisdn);
                                mCustPlans.setUserId(userId);
                                mCustPlans.setLocationId(locationId);

                                // The fields are cleared only after their values have been copied
                                // into mCustPlans; clearing them fires the watchers, which disable
                                // Next.
                                customerNameInput.getText().clear();
                                msisdnInput.getText().clear();
                                emailInput.getText().clear();
                                startCustomerPlans(CEMainFragment.this, mCustPlans);


                            } else {
                                CommonUtility.checkInternetConnectivity(getActivity());
                            }
                        }
                    }



                }
            }
        });
    }

    /**
     * Requires a full match of Android's Patterns.EMAIL_ADDRESS; the click handler rejects any
     * non-empty email that fails either this or CommonUtility.isEmailValid.
     */
    public final static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Accepts one or more letters from any script (\p{L}), spaces, dots, apostrophes and hyphens.
     * The ^ and $ anchors make find() cover the whole input, so "O'Neil-Smith" passes, "Ann2"
     * fails, and an empty string fails because of the +. Null returns false.
     */
    public final static boolean isValidName(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            String name = "^[\\p{L} .'-]+$";
            Pattern pattern = Pattern.compile(name, Pattern.CASE_INSENSITIVE);
            Matcher match = pattern.matcher(target);
            return match.find();
        }
    }

    /**
     * The activity's layout back is turned off only while the form section is visible; otherwise
     * nothing happens.
     */
    public void ceBackPressed() {

        if (msisdnLayout.getVisibility() == View.VISIBLE) {
            ((AESNavigationActivity) getActivity()).enable_disable_layoutBack(false);
        }

    }


    public boolean isMainCustomerEngagementOn() {
        return isMainCustomerEngagementOn;
    }

    /**
     * Inner class, so the play-icon handler can call the fragment's getActivity() and
     * startActivity(). The Context argument is not kept.
     */
    public class MultiViewTypeAdapter extends RecyclerView.Adapter {

        public final List<BannerItem> banners;


        public MultiViewTypeAdapter(List<BannerItem> pNewArgs, Context pContext) {
            this.banners = pNewArgs;

        }

        @Override
        public int getItemCount() {
            return this.banners.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type string "0" maps to 0 (image) and "1" maps to 1 (video); any other value
            // gives -1, which matches neither case in onCreateViewHolder.
            switch (banners.get(position).getBannerType()) {
                case "0":

                    return 0;

                case "1":

                    return 1;

            }
            return -1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {

            final BannerItem banner = banners.get(listPosition);

            // The switch tests the same type string used in getItemViewType, which is what makes
            // the holder casts below match the holder that was created.
            if (banner != null) {
                switch (banner.getBannerType()) {
                    case "0"://Image
                        // Picasso resizes the image to the view and shows the placeholder first;
                        // both callbacks hide the row's progress bar, so a failed load ends with
                        // the placeholder showing and no spinner.
                        Picasso.get()
                                .load(banner.getBannerImageUrl())
                                .fit()
                                .placeholder(R.drawable.promoter_banner1)
                                .into(((ImageTypeViewHolder) holder).bannerImage, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        ((ImageTypeViewHolder) holder).progressBar.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                        ((ImageTypeViewHolder) holder).progressBar.setVisibility(View.GONE);

                                    }
                                });
                        break;

                    // Video rows take their thumbnail from the banner image URL, and the play icon
                    // opens PlayerActivity.
                    case "1"://Video

                        RequestCreator requestCreator = Picasso.get()
                                .load(banner.getBannerImageUrl())
                                .fit()
                                .placeholder(R.drawable.promoter_banner1);

                        VideoTypeViewHolder holderT = (VideoTypeViewHolder) holder;

                        requestCreator.into(holderT.thumbnail, new Callback() {
                            @Override
                            public void onSuccess() {

                                ((VideoTypeViewHolder) holder).progressBar.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Exception e) {

                                ((VideoTypeViewHolder) holder).progressBar.setVisibility(View.GONE);

                            }
                        });

                        // The listener is set again on every bind, replacing the one left from the
                        // holder's previous row, so a tap always plays this row's banner.
                        holderT.playIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                // PlayerActivity receives the video address under the "vdo_url"
                                // extra.
                                intent.putExtra("vdo_url", banner.getBannerVideoUrl());
                                startActivity(intent);

                            }
                        });

                        break;

                }
            }


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;


            switch (viewType) {
                case IMAGE_TYPE:
                    View imgTypeView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.promoter_banner_row_item, parent, false);
                    holder = new ImageTypeViewHolder(imgTypeView);

                    break;
                case VIDEO_TYPE:
                    View videoTypeView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.promoter_video_row_item, parent, false);
                    holder = new VideoTypeViewHolder(videoTypeView);
                    break;
            }
            return holder;
        }

        // ViewHolder for image type.
        public class ImageTypeViewHolder extends RecyclerView.ViewHolder {

            public final ImageView bannerImage;

            public final ProgressBar progressBar;

            /**
             * Image rows reuse a layout that contains a play-type section, which is hidden here.
             */
            public ImageTypeViewHolder(View view) {
                super(view);
                bannerImage = (ImageView) view.findViewById(R.id.ivBanner);
                progressBar = (ProgressBar) view.findViewById(R.id.progress);
                LinearLayout playTypeLayout = (LinearLayout) view.findViewById(R.id.layoutPlayType);
                playTypeLayout.setVisibility(View.GONE);
            }
        }

        // ViewHolder for video type.
        public class VideoTypeViewHolder extends RecyclerView.ViewHolder {


            public final ImageView playIcon;
            public final ImageView thumbnail;
            public final ProgressBar progressBar;

            /**
             * The play icon is forced visible so every video row can be tapped to start playback.
             */
            public VideoTypeViewHolder(View itemView) {
                super(itemView);

                playIcon = (ImageView) itemView.findViewById(R.id.ivVideoPlay);
                CardView card_view = (CardView) itemView.findViewById(R.id.card_view);
                thumbnail = (ImageView) itemView.findViewById(R.id.img_banner);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
                LinearLayout playTypeLayout = (LinearLayout) itemView.findViewById(R.id.layoutPlayType);
                playIcon.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * Reads the login VO passed under "bundle_login_vo". With no arguments, circleId, userId and
     * fseMsisdn stay null and locationId stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBundle = getArguments();

        if (null != this.mBundle) {

            loginVo = (LoginVO) this.mBundle.get("bundle_login_vo");

            userId = loginVo.getBody().getUserDetail().getUserID();
            fseMsisdn = loginVo.getBody().getUserDetail().getMobileNum();
            circleId = loginVo.getBody().getUserDetail().getCircle();
            locationId = loginVo.getBody().getUserDetail().getLocationId();
            LogUtils.logD(TAG, "mMobile: " + fseMsisdn + ", mCircleId: " + circleId);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promoter_fragment_customer_engagement_main,
                container, false);
        // ADJUST_NOTHING is set on the whole activity window, so the window neither resizes nor
        // pans when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_NOTHING);

        initComponents(view);
        // Registering after initComponents means bus events arrive only once the views exist; it
        // is paired with the unregister in onDestroyView.
        BusProvider.getInstance().register(this);
        cemainInstance = this;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Exceptions from unregistering and from cancelling the progress dots are ignored, so the
        // view teardown always finishes.
        cemainInstance = null;
        try {
            BusProvider.getInstance().unregister(this);
            cancelDotsProgress();
        } catch (Exception e) {
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Also cleared here, in case the fragment detaches without onDestroyView having cleared
        // it.
        cemainInstance = null;
    }

    @Override
    @Subscribe
    public void onOttoEventReceived(OttoEvent pEvent) {

        // Exceptions from the base handler are logged through ErrorLogger instead of being thrown
        // out of the bus callback.
        try {
            super.onOttoEventReceived(pEvent);
        } catch (Exception e) {
            ErrorLogger.logException("Exception --> ", e, TAG);
        }
        LogUtils.logD(TAG, "CEMainFragment");


    }

    @Override
    public void onPermissionsGranted(int pRequestCode) {

    }

    /**
     * The cast depends on the request code: ID_COMMON_BANNERS_WITH_VIDEO brings an ArrayList of
     * BannerItem and ID_FETCH_CUSTOMER_PLANS brings a CustomerPlanItem. Any other code is only
     * logged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <T> void onResponse(T pResp, int pRequestCode) {
        LogUtils.logD(TAG, "onResponse: " + pResp.toString());
        switch (pRequestCode) {
            case StringVollyRequest.ID_COMMON_BANNERS_WITH_VIDEO:
                getBannerList((ArrayList<BannerItem>) pResp);

                break;

            case StringVollyRequest.ID_FETCH_CUSTOMER_PLANS:

                getCustomerPlanInfo((CustomerPlanItem) pResp);

                break;

        }

    }

    /**
     * Also set by this class itself, to true on returning from the banner list to the form and to
     * false before leaving for a result screen.
     */
    public void setMainCustomerEngagementOn(boolean mainCustomerEngagementOn)
    {
        isMainCustomerEngagementOn = mainCustomerEngagementOn;
    }
}
