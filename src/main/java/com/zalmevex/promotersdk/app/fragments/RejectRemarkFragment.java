/*
 * Shows a dialog where the user types a rejection remark for one pending task, passed in the
 * arguments, and submits it as a non-approval on a background executor while a bouncing-dots
 * progress dialog blocks the screen. The fragment registers with the Otto bus when its view is
 * built and waits for a RejectDetailViewAttendanceEvent. On success it marks the matching task
 * completed and read in the host activity's cached attendance or profile set, writes the set back
 * as a list, posts a RelaunchActionList event and dismisses. On failure it shows an alert and
 * stays open for another try. The host activity must be a MainControler or an
 * AESTMNavigationActivity, because both the user id lookup and the cache updates cast to one of
 * these.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.task.RejectDetailViewApprovalTask;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.ottoevents.RejectDetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;

public class RejectRemarkFragment extends DialogFragment {

    private String mUserId;
    private String mUserType;
    private View mRootView;
    private Context ctx;
    private EditText remarkInput;
    private Button submitBtn;
    private boolean mclosePreviousFragment = false;
    /**
     * The task being rejected, read from the "PendingTaskVO" argument; both the submit click and
     * the bus handler dereference it.
     */
    private PendingTaskVO entry;
    private TextView hangoutTvOne, hangoutTvTwo, hangoutTvThree;
    private ObjectAnimator waveOneAnimator, waveTwoAnimator, waveThreeAnimator;
    /**
     * Created anew on each valid submit and closed by cancelDotsProgress, which the bus handler
     * and onDestroy both call.
     */
    public ProgressDialog progressDialog;
    /**
     * Create a new(Empty) instance of this fragment
     */
    public RejectRemarkFragment() {

    }

    /**
     * Creates a new instance with the given arguments.
     *
     */
    public static RejectRemarkFragment newInstance(Bundle args) {
        // Callers are expected to put the PendingTaskVO under the key "PendingTaskVO"; without it,
        // entry stays null.
        RejectRemarkFragment fragment = new RejectRemarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A window feature has to be requested before the dialog's content is set, so this runs
        // before any view is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ctx = getActivity();
        mRootView = inflater.inflate(R.layout.promoter_reject_remark, null, false);

        // The fragment stays registered until the success path or onDestroy unregisters it, so a
        // failed reply leaves it listening for the next attempt.
        BusProvider.getInstance().register(this);

        Button cross_btn = (Button) mRootView.findViewById(R.id.cross_button);
        remarkInput = (EditText) mRootView.findViewById(R.id.et_remark);
        submitBtn = (Button) mRootView.findViewById(R.id.submit_btn);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            try {
                // A missing or wrongly typed value is swallowed here and leaves entry null.
                entry = (PendingTaskVO) bundle.get("PendingTaskVO");
            } catch (Exception e) {
            }
        }

        cross_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (remarkInput != null)
                        remarkInput.setError(null);
                    dismiss();
                } catch (Exception e) {
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String remarrkTxt = remarkInput.getText().toString();
                    // Remarks need at least 10 characters: "bad stock" (9) sets the error on the
                    // field and keeps focus there, while "wrong store" (11) is submitted.
                    if (!TextUtils.isEmpty(remarrkTxt) && remarrkTxt.length() >= 10) {
                        StoreProfileApprovalVO storeProfileApprovalVO = new StoreProfileApprovalVO();
                        storeProfileApprovalVO.setRemarks(remarkInput.getText().toString());
                        storeProfileApprovalVO.setApprove(false);
                        // If entry is null this throws, and the catch below drops the click
                        // without any message.
                        storeProfileApprovalVO.setPendingTaskId(entry.getPendingTaskId());
                        // mUserId is read here; it is assigned at the end of onCreateView, before
                        // the view is returned, so it is set before any click can happen.
                        RejectDetailViewApprovalTask updatePending = new RejectDetailViewApprovalTask(getActivity(), "updatePendingTask", storeProfileApprovalVO, mUserId);
                        // The request runs off the main thread, and its outcome reaches this
                        // fragment only through the bus subscriber below.
                        ThreadUtils.getDefaultExecutorService().submit(updatePending);
                        mclosePreviousFragment = true;
                        // The progress dialog is not cancelable, so the user cannot press submit
                        // again while the request is pending.
                        showDotsProgress(ctx);
                    } else {
                        remarkInput.setError("You must have min 10 characters in Remark");
                        remarkInput.requestFocus();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Any other host activity type throws ClassCastException at this cast.
        if (getActivity() instanceof MainControler) {
            mUserId = (((MainControler) getActivity())).getUserId_2();
            mUserType = (((MainControler) getActivity())).getRoleId();
        } else {
            mUserId = (((AESTMNavigationActivity) getActivity())).getId();
            mUserType = (((AESTMNavigationActivity) getActivity())).getUserType();
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        if (remarkInput != null)
            remarkInput.setError(null);
        // Closes the progress dialog so it does not outlive the fragment.
        cancelDotsProgress();
        // Otto throws when an object that is not registered is unregistered, and the success path
        // may already have unregistered this fragment.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() != null) {
                // Sets fragment width wrt Screen width
                final float margin_fragment_right = 24f;
                // Only the width is recalculated; the height keeps the window's current layout
                // value.
                int dialogWidth = getDialog().getWindow().getAttributes().width;
                int dialogHeight = getDialog().getWindow().getAttributes().height;
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // Screen width minus 24dp, converted to pixels; for example 1080 px at density 3
                // gives 1080 - 72 = 1008 px.
                dialogWidth = size.x
                        - (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, margin_fragment_right,
                        getResources().getDisplayMetrics());

                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the result of the reject request; a null response shows the event's error in an
     * alert and leaves the dialog open and registered.
     */
    @Subscribe
    public void detailViewAttendanceResponse(RejectDetailViewAttendanceEvent event) {
        cancelDotsProgress();
        if(event.getResponse() == null){
            CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), event.getError(), false, " ");
            return;
        }
        try{
            // Unregistering before the caches change means later events of this type no longer
            // reach this fragment.
            BusProvider.getInstance().unregister(this);
        }catch(Exception e){}
        try {
            // Sets the shared static level: a source of "ATTENDANCE" in any letter case selects
            // ATTENDANCE, and every other source selects PROFILE.
            if(entry.getSource().equalsIgnoreCase("ATTENDANCE"))
                CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
            else
                CommonUtility.LEVEL = CommonUtility.ActionLevel.PROFILE;

            ArrayList<PendingTaskVO> result = new ArrayList<>();
            HashSet<PendingTaskVO> profileListUptoLastSync = getActivity() instanceof MainControler ? ((MainControler) getActivity()).getmProfileListUptoLastSync()
                    : ((AESTMNavigationActivity) getActivity()).getmProfileListUptoLastSync();

            // Attendance tasks switch to the attendance set, so only the cache for this task's
            // source is changed.
            if(entry.getSource().equalsIgnoreCase("ATTENDANCE"))
                profileListUptoLastSync = getActivity() instanceof MainControler ? ((MainControler) getActivity()).getmAttendanceInListUptoLastSync()
                        : ((AESTMNavigationActivity) getActivity()).getmAttendanceInListUptoLastSync();

            if(profileListUptoLastSync!=null && profileListUptoLastSync.size()>0) {
                for (PendingTaskVO r : profileListUptoLastSync) {
                    // Entries are matched by pending task id, and each match is flagged completed
                    // and read.
                    if(r.getPendingTaskId() == entry.getPendingTaskId())
                    {
                        r.setIsCompleted(true);
                        r.setAlreadyRead(true);
                        profileListUptoLastSync.add(r);
                    }
                }
            }
            // Copies the set into a list, because the setters below take the list form.
            for (PendingTaskVO r : profileListUptoLastSync) {
                result.add(r);
            }

            // For ATTENDANCE tasks, the attendance cache is replaced with the list; otherwise the
            // profile cache is.
            if (getActivity() instanceof MainControler) {
                if(entry.getSource().equalsIgnoreCase("ATTENDANCE"))
                    ((MainControler) getActivity()).setmAttendanceInListUptoLastSync(result);
                else
                    ((MainControler) getActivity()).setmProfileListUptoLastSync(result);
            } else if(entry.getSource().equalsIgnoreCase("ATTENDANCE"))
                ((AESTMNavigationActivity) getActivity()).setmAttendanceInListUptoLastSync(result, false);
            else
                ((AESTMNavigationActivity) getActivity()).setmProfileListUptoLastSync(result, false);

            // Posts the chosen level so subscribers can rebuild the action list for that screen.
            RelaunchActionList relaunchActionList = new RelaunchActionList(CommonUtility.LEVEL);
            BusProvider.getInstance().post(relaunchActionList);
            dismiss();
        }catch (Exception e){}
    }

    /**
     * The content view is replaced after show() so the dialog shows the three-dot layout instead
     * of the default spinner; the dot views are looked up afterwards from that layout.
     */
    public void showDotsProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.promoter_progress_dots_anim);
        hangoutTvOne = (TextView) progressDialog.findViewById(R.id.hangoutTvOne);
        hangoutTvTwo = (TextView) progressDialog.findViewById(R.id.hangoutTvTwo);
        hangoutTvThree = (TextView) progressDialog.findViewById(R.id.hangoutTvThree);
        waveAnimation();
    }

    /**
     * Each dot moves 40 px up and back (REVERSE) over 300 ms per leg, repeating forever; start
     * delays of 0, 100 and 200 ms offset the three dots into a wave, and TRANSLATION_X stays at 0.
     */
    public void waveAnimation() {
        PropertyValuesHolder wavOneP1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -40f);
        PropertyValuesHolder wavOneP2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f);
        waveOneAnimator = ObjectAnimator
                .ofPropertyValuesHolder(hangoutTvOne, wavOneP2, wavOneP1);
        waveOneAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveOneAnimator.setRepeatMode(ValueAnimator.REVERSE);
        waveOneAnimator.setDuration(300);
        waveOneAnimator.start();

        PropertyValuesHolder wavTwoP1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -40f);
        PropertyValuesHolder wavTwoP2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f);
        waveTwoAnimator = ObjectAnimator
                .ofPropertyValuesHolder(hangoutTvTwo, wavTwoP2, wavTwoP1);
        waveTwoAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveTwoAnimator.setRepeatMode(ValueAnimator.REVERSE);
        waveTwoAnimator.setDuration(300);
        waveTwoAnimator.setStartDelay(100);
        waveTwoAnimator.start();

        PropertyValuesHolder wavThreeP1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -40f);
        PropertyValuesHolder wavThreeP2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f);
        waveThreeAnimator = ObjectAnimator
                .ofPropertyValuesHolder(hangoutTvThree, wavThreeP2, wavThreeP1);
        waveThreeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveThreeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        waveThreeAnimator.setDuration(300);
        waveThreeAnimator.setStartDelay(200);
        waveThreeAnimator.start();
    }

    /**
     * Does nothing when no progress dialog was ever created or it is already closed.
     */
    public void cancelDotsProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
