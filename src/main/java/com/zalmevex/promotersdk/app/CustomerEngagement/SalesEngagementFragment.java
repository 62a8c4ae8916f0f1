/*
 * Shows a promoter's priority offers, a rank list, current and last-month rank labels and an
 * auto-scrolling banner, all filled from one GET request sent once the view is created. It also
 * takes a customer number whose validation can open the next acquisition step. The login object
 * lives in a static field, set by newInstance or taken from the hosting MainControler, and every
 * request uses its user ID. Typing ten or more characters sends a POST validation whose result is
 * kept in imeiResponse and read by onClick. The banner timer, the handler and the page counters
 * are shared by the touch listener, the timer task and onDestroyView, which tears them down.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.AirtelThanksFullScreenActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.PriorityAdapter;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.AcquisitionVO;
import com.zalmevex.promotersdk.app.vo.BannerMasterVO;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGEngagmentProductivity;
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnRequest;
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OffersItem;
import com.zalmevex.promotersdk.app.vo.UserScoreVo;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class SalesEngagementFragment extends BaseFragment implements SalesEngagementView {

    private static final String TAG = "SalesEngagementFragment";
    public RecyclerView rvDgRank;
    public RecyclerView rvPriority;
    public LinearLayout llPriority;
    /**
     * Static, so every instance shares it; newInstance overwrites it, and requestPriorities fills
     * it from the activity only while it is null.
     */
    public static LoginVO.LoginBody mLoginVo;
    public LinearLayout llRank;
    public TextView tv_header;
    public TextView tv_sub_header;
    public TextView tv_cur_label;
    public TextView tv_cur_value;
    public TextView tv_lm_label;
    public TextView tv_lm_value;
    public EditText etMsisdn;
    public TextView tv_operator_type;
    /**
     * Holds the last validation result for the typed number; it is set on a successful response
     * and reset to null when the text drops below ten characters, so a shortened number does not
     * reuse the old result.
     */
    public IMEIMsisdnResponseVo imeiResponse;
    public View v;
    public SalesPresentorImpl presenter;
    /**
     * Timer tasks run on the timer's own thread, so each tick posts through this handler to change
     * the pager on the handler's thread; onDestroyView clears its queue.
     */
    public final Handler handler = new Handler();
    public final TextWatcher msisdnTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            Editable editable = etMsisdn.getEditableText();
            // Acts only when the edited text belongs to etMsisdn.
            if (etMsisdn.getEditableText() == s) {
                // Ten characters is the threshold: typing the tenth digit sends a request once the
                // number passes validation, while deleting back to nine clears imeiResponse below.
                if (text.length() >= 10) {
                    if (CommonUtility.isValidPhoneNumber(text)) {
                        IMEIMsisdnRequest imeiObj = new IMEIMsisdnRequest();
                        imeiObj.setUserId(mLoginVo.getUserDetail().getUserID());
                        imeiObj.setMsisdn(text);
                        CommonUtility.hideKeyboard(getActivity());
                        // The host must be a MainControler; the progress dots and the request
                        // start only when its GPS check returns true.
                        if (((MainControler) getActivity()).gpsEnablingCheck()) {
                            showDotsProgress(getActivity());
                            validateMSISDNRequest(imeiObj);
                        }
                    } else {
                        // A number of ten or more characters that fails validation is flagged on
                        // the field and nothing is sent.
                        etMsisdn.setError("invalid phone number");
                    }
                } else {
                    imeiResponse = null;
                }
            }
        }

    };
    private TimerTask mTimerTask;
    /**
     * currentPage is the next page the timer will select and pageCount is the number of banners;
     * startTimerTask shows how they wrap.
     */
    public int currentPage = 0;
    public int pageCount = 0;
    /**
     * Created eagerly, then cancelled and nulled in onDestroyView and recreated lazily by
     * startTimerTask, since a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();

    /**
     * The bundle must carry the login body under "bundle_login_vo"; it is stored in the static
     * mLoginVo, and the bundle is also kept as the fragment's arguments.
     */
    public static SalesEngagementFragment newInstance(Bundle bundle) {
        LogUtils.logD(TAG, "SalesEngagementFragment");

        mLoginVo = (LoginVO.LoginBody) bundle.getSerializable("bundle_login_vo");

        SalesEngagementFragment salesFrag = new SalesEngagementFragment();

        salesFrag.setArguments(bundle);
        return salesFrag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root layout parameters are not applied; a new
        // presenter is created with each view.
        View view = inflater.inflate(R.layout.promoter_fragment_sales_eng, null);
        presenter = new SalesPresentorImpl(this);
        return view;
    }

    @Override
    public void setOnSuccess() {

    }

    @Override
    public void setOnError() {

    }

    @Override
    public void showProgress() {
        showDotsProgress(getActivity());
    }

    @Override
    public void hideProgress() {
        cancelDotsProgress();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so that the banner binding can later find the pager and the indicator inside this
        // view.
        v = view;
        findViews(view);
    }

    private void findViews(View view) {
        llPriority = (LinearLayout) view.findViewById(R.id.priority_container);
        llRank = (LinearLayout) view.findViewById(R.id.rank_container);
        LinearLayout llMainContainer = (LinearLayout) view.findViewById(R.id.main_layout);


        rvPriority = (RecyclerView) view.findViewById(R.id.rv_priority);
        // Both lists start hidden and are shown only when the response has data for them.
        rvPriority.setVisibility(View.GONE);

        TextView tv_msisdn = (TextView) view.findViewById(R.id.tv_msisdn);
        etMsisdn = (EditText) view.findViewById(R.id.et_msisdn);
        etMsisdn.addTextChangedListener(msisdnTextWatcher);
        tv_operator_type = (TextView) view.findViewById(R.id.tv_operator_type);
        tv_header = (TextView) view.findViewById(R.id.tv_header);
        tv_sub_header = (TextView) view.findViewById(R.id.tv_sub_header);
        tv_cur_label = (TextView) view.findViewById(R.id.tv_current_label);
        tv_cur_value = (TextView) view.findViewById(R.id.tv_current_value);

        tv_lm_label = (TextView) view.findViewById(R.id.tv_lm_label);
        tv_lm_value = (TextView) view.findViewById(R.id.tv_lm_value);

        rvDgRank = (RecyclerView) view.findViewById(R.id.rv_dg_rank);
        rvDgRank.setVisibility(View.GONE);

        TextView tv_priority_note = (TextView) view.findViewById(R.id.tv_priority_note);
        tv_priority_note.setText(Html.fromHtml(getString(R.string.promoter_priority_notes)), TextView.BufferType.SPANNABLE);

        // The request is sent again each time the view is created.
        requestPriorities();
    }

    private void requestPriorities() {


        CommonUtility.hideKeyboard(getActivity());

        showDotsProgress(getActivity());

        // Falls back to the activity's login only if the host is a MainControler; otherwise
        // mLoginVo must already be set, because the URL below reads its user ID.
        if (mLoginVo == null)
            if (getActivity() instanceof MainControler) {
                mLoginVo = ((MainControler) getActivity()).getmLoginVo();
            }

        // The path is getPriorityDetails/ followed by the user ID, so user 42 gives
        // getPriorityDetails/42.
        String url = "getPriorityDetails" + "/" + mLoginVo.getUserDetail().getUserID();

        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, PreferenceManager.getVerificationToken(getActivity()),
                mLoginVo.getUserDetail().getUserID(), DGEngagmentProductivity.class,
                url, 10);


        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {

                    cancelDotsProgress();

                    // The priority container is shown on any success, even when the body is null
                    // and nothing else is bound.
                    llPriority.setVisibility(View.VISIBLE);

                    DGEngagmentProductivity responseBody = (DGEngagmentProductivity) response;

                    if (responseBody != null) {

                        bindData(responseBody);

                    }
                }

                @Override
                public void onError(Object errorResponse) {

                    cancelDotsProgress();

                    // Only string errors are shown; any other error object just ends the progress
                    // dots.
                    if (errorResponse instanceof String) {
                        CommonUtility.showErrorMessage((String) errorResponse, getActivity());
                    }

                }

                @Override
                public void onTokenInvalid(boolean status, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }

            }, request);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the priorities, then the rank section, then the banner; the rank section is skipped
     * when the score list is null or empty, and the banner is bound either way.
     */
    private void bindData(DGEngagmentProductivity dgEngagement) {

        bindPriorities(dgEngagement.getPriorityVO());

        if (dgEngagement.getUserScoreVO() != null && dgEngagement.getUserScoreVO().size() != 0) {
            bindDGRanks(dgEngagement.getUserScoreVO());
            llRank.setVisibility(View.VISIBLE);
            tv_header.setText(dgEngagement.getHeading());
            tv_sub_header.setText(dgEngagement.getSubHeading());

            HashMap<String, HashMap<String, String>> rankMap = dgEngagement.getRankMap();

            if (rankMap != null) {

                // Keys must match "Current Rank" and "LM Rank" exactly; a missing key leaves that
                // label pair unchanged.
                HashMap<String, String> curRankMap = rankMap.get("Current Rank");

                if (curRankMap != null) {
                    Set<Map.Entry<String, String>> set1 = curRankMap.entrySet();

                    // Each entry overwrites the same two views, so with several entries only the
                    // last one in the map's iteration order stays shown.
                    for (Map.Entry<String, String> me : set1) {
                        tv_cur_label.setText(me.getKey());
                        tv_cur_value.setText(me.getValue());
                    }
                }

                HashMap<String, String> lmRankMap = rankMap.get("LM Rank");
                if (lmRankMap != null) {
                    Set<Map.Entry<String, String>> set = lmRankMap.entrySet();

                    for (Map.Entry<String, String> me : set) {
                        tv_lm_label.setText(me.getKey());
                        tv_lm_value.setText(me.getValue());
                    }
                }
            }
        }

        multiImageIntoBanner(v, dgEngagement);
    }


    /* Inflate the UI based on response from backend*/

    private void bindDGRanks(List<UserScoreVo> scoreVODS) {

        rvDgRank.setVisibility(View.VISIBLE);
        rvDgRank.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        rvDgRank.setLayoutManager(mLayoutManager);
        // The limit of 30 is passed to the adapter, which decides how it is applied.
        int maxCount = 30;

        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(scoreVODS, maxCount, getActivity());

        rvDgRank.setAdapter(recyclerViewAdapter);
    }

    private void bindPriorities(List<OffersItem> priorityList) {

        // A null list leaves rvPriority hidden, as findViews set it.
        if (priorityList != null) {

            rvPriority.setVisibility(View.VISIBLE);
            rvPriority.setHasFixedSize(true);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);

            rvPriority.setLayoutManager(mLayoutManager);

            PriorityAdapter recyclerViewAdapter = new PriorityAdapter(priorityList, getActivity());

            rvPriority.setAdapter(recyclerViewAdapter);
        }
    }

    /**
     * The caller starts the progress dots; each callback below cancels them.
     */
    private void validateMSISDNRequest(IMEIMsisdnRequest imeiObj) {
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json",
                imeiObj, PreferenceManager.getVerificationToken(getActivity()),
                mLoginVo.getUserDetail().getUserID(), IMEIMsisdnResponseVo.class,
                "getIMEIOrMsisdnStatus", 0);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // The operator label is hidden first, so a previous number's label does not
                    // remain when this response has no acquisition details.
                    tv_operator_type.setVisibility(View.GONE);

                    imeiResponse = (IMEIMsisdnResponseVo) response;

                    if (imeiResponse != null && imeiResponse.getAcqDetails() != null
                            && imeiResponse.getAcqDetails().size() > 0) {

                        // Operator type 3, 2 or 1 picks one of three labels; any other value
                        // leaves the label blank but still visible.
                        String strCase = Long.toString(imeiResponse.getOperatorType());
                        String value = "";

                        switch (strCase) {
                            case "3":
                                value = "Northwind U SIM MSISDN";
                                break;
                            case "2":
                                value = "Northwind Non-U SIM MSISDN";
                                break;
                            case "1":
                                value = "Non-Northwind MSISDN";
                                break;

                        }

                        tv_operator_type.setText(value);
                        tv_operator_type.setVisibility(View.VISIBLE);
                    }

                    // Moves on right after a successful response, even a null one, in which case
                    // onClick shows its input errors instead.
                    onClick();

                }

                @Override
                public void onError(Object errorResponse) {
                    cancelDotsProgress();
                    if (errorResponse instanceof String) {
                        CommonUtility.showErrorMessage((String) errorResponse, getActivity());
                    }

                }

                @Override
                public void onTokenInvalid(boolean status, String message) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
                }

            }, request);
        } catch (Exception e) {

        }
    }

    public void onClick() {

        // With a stored response, the activity opens the acquisition step only if the response
        // lists acquisition details, passing its header text and the typed number.
        if (CommonUtility.nullChecker(imeiResponse)) {
            ArrayList<AcquisitionVO> acqDetails = imeiResponse.getAcqDetails();
            if (acqDetails != null && acqDetails.size() > 0) {
                ((MainControler) getActivity()).addAcquistionTypeFragment(imeiResponse.getHeaderText(), imeiResponse, etMsisdn.getText().toString());
            }
        } else {

            // Without a response, flags a field that is empty or shorter than ten characters; ten
            // or more characters with no response shows no error here.
            String msisdnNo = etMsisdn.getText().toString();
            if (TextUtils.isEmpty(msisdnNo)) {
                etMsisdn.setError("Enter Msisdn");
                etMsisdn.requestFocus();
            } else if (msisdnNo.length() < 10) {
                etMsisdn.setError("Enter 10 digits");
                etMsisdn.requestFocus();
            }
        }
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        // Teardown order: stop the banner task, cancel and drop the timer, then drop queued page
        // changes from the handler so none reaches a destroyed pager.
        presenter.onDestroy();
        stopTask();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        try {
            // Any error while closing the progress dots is ignored here.
            cancelDotsProgress();
        } catch (Exception e) {

        }
    }


    private void multiImageIntoBanner(View loginView, DGEngagmentProductivity response) {
        try {
            // A null banner list makes addAll throw; the catch below then logs it, and the pager,
            // the indicator and the timer are all left unset.
            final ArrayList<BannerMasterVO> images = new ArrayList<BannerMasterVO>();

            images.addAll(response.getBannerMasterVOS());

            final ViewPager mPager = (ViewPager) loginView.findViewById(R.id.viewpager);

            mPager.setAdapter(new SlidingBannerAdapter(getActivity(), images, new onViewPagerItemClick() {
                @Override
                public void onItemClick(BannerMasterVO position) {
                    Intent i = new Intent(getActivity(), AirtelThanksFullScreenActivity.class);
                    i.putExtra("fullImageURL", position.getFullImageURL());
                    i.putExtra("webViewUrl", position.getWebViewUrl());
                    i.putExtra("type", "acquisition");
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.promoter_trans_zoom_enter, R.anim.promoter_trans_zoom_exit);
                }

                @Override
                public void onTouchListener(@NotNull MotionEvent ev) {
                    // A press pauses the auto-scroll, and lifting the finger restarts it.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        stopTask();
                    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                        startTimerTask(mPager);
                    }
                }
            }));

            CirclePageIndicator mIndicator = (CirclePageIndicator) loginView.findViewById(R.id.pageindicator);
            mIndicator.setViewPager(mPager);
            mIndicator.setFillColor(0xFFFF4444);
            mIndicator.setStrokeColor(0xFF000000);
            // Converts a radius of five density-independent pixels to pixels, for example 5 × 3.0
            // = 15 px on a screen of density 3.0.
            mIndicator.setRadius(5 * getResources().getDisplayMetrics().density);

            pageCount = images.size();

            startTimerTask(mPager);

            // Pager listener over indicator
            mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Records the page reported as selected in currentPage, which the timer reads
                    // on its next tick.
                    currentPage = position;
                }

                @Override
                public void onPageScrolled(int pos, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int pos) {
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "displayImageIntoBanner: " + " Error ::: " + ex.getMessage());
        }
    }


    /**
     * Called after the adapter is set and again on each touch release.
     */
    public void startTimerTask(final ViewPager mPager) {
        /*After setting the adapter use the timer */
        stopTask();
        // The previous task is cancelled first, so only one task from this fragment feeds the
        // pager; a timer nulled by onDestroyView is replaced here.
        if (timer == null) {
            timer = new Timer();
        }


        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When currentPage reaches pageCount it resets to 0; the post-increment
                        // selects currentPage and then moves it one page on, so with 3 banners a
                        // value of 3 wraps to page 0.
                        if (currentPage == pageCount) {
                            currentPage = 0;
                        }
                        mPager.setCurrentItem(currentPage++, true);
                    }
                });
            }
        };
        // The first tick comes after 500 ms, then one every 3000 ms.
        timer.schedule(mTimerTask, 500, 3000);
    }

    public void stopTask() {
        // Cancels only the task; the timer stays usable for the next startTimerTask.
        if (mTimerTask != null) {
            // stop it
            mTimerTask.cancel();
        }
    }
}
