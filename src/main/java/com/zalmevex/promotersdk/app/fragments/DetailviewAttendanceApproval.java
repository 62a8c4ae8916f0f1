/*
 * Shows one attendance login or logout record for approval: onCreateView reads a
 * DetailViewAttendanceVO and a PendingTaskVO from the fragment arguments and fills in the avatar,
 * latitude, longitude and distance variation. The fragment registers on the Otto bus in
 * onViewCreated and unregisters in onDestroyView, so detailViewAttendanceResponse only receives
 * DetailViewAttendanceEvent posts while the view exists. On a non-null response it removes every
 * task with the shown task's id from the host activity's notification and attendance sets. It then
 * sets the shared CommonUtility.LEVEL to ATTENDANCE and posts a RelaunchActionList. The menu and
 * search callbacks add no behaviour.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.imageloadinglib.ImagePlaceHolders;
import com.zalmevex.promotersdk.imageloadinglib.LoadImage;
import com.zalmevex.promotersdk.ottoevents.DetailViewAttendanceEvent;
import com.zalmevex.promotersdk.ottoevents.RelaunchActionList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.squareup.otto.Subscribe;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Both query callbacks return false, so typing or submitting search text triggers nothing in this
 * fragment.
 */
public class DetailviewAttendanceApproval extends BaseFragment implements
        SearchView.OnQueryTextListener {

    private View mRootView;
    private Context ctx;
    private DetailViewAttendanceVO mModel;

    private ImageView imgProfile;
    private ProgressBar mPb;

    /**
     * The pending task behind this screen. Its id decides which entries the response handler
     * removes, and its activity string decides whether login or logout remarks are read.
     */
    private PendingTaskVO entry;
    /**
     * These two values are compared case-insensitively with entry.getActivity(). An activity
     * matching neither leaves the remarks empty.
     */
    private final String ATTENDANCE_OUT = "ATTENDANCE_LOGOUT";
    private final String ATTENDANCE_IN = "ATTENDANCE_LOGIN";

    /**
     * The bundle is expected to carry the keys "DetailViewAttendanceVO" and "PendingTaskVO", which
     * onCreateView reads.
     */
    public static DetailviewAttendanceApproval newInstance(Bundle bundle) {
        DetailviewAttendanceApproval myFragment = new DetailviewAttendanceApproval();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * When an image path exists, it is loaded with the verification token from PreferenceManager.
     * Any exception is only logged, and the image view keeps whatever it already shows.
     */
    private void updateImage() {
        try {
            // If getBody() returns null the placeholder is loaded instead.
            if (null != mModel && null != mModel.getBody() && null != mModel.getBody().getImagePath()) {

                LoadImage.INSTANCE.loadingImageForProfileApprovals(getActivity(), mModel.getBody().getImagePath(),
                        PreferenceManager.getVerificationToken(getActivity()), imgProfile, mPb);
            } else {
                LoadImage.INSTANCE.loadingPlaceHolder(getActivity(), ImagePlaceHolders.BANNER_IMAGE.getImage(),
                        imgProfile, mPb);
            }
        } catch (Exception e) {
            LogUtils.logD(TAG, "updateImage failed :: " + e);
        }

    }

    @Subscribe
    public void detailViewAttendanceResponse(DetailViewAttendanceEvent response) {
        try {


            // The progress dots are cancelled before the null check, so they stop on both the
            // error path and the success path.
            cancelDotsProgress();
            // A null payload shows an alert with the event's error text and returns early. Both
            // sets and the action list are then left unchanged.
            if (null == response.getResponse()) {

                CommonUtility.createAlert(getActivity(),
                        getString(R.string.promoter_error), response.getError(), false, " ");
                return;
            }
            HashSet<PendingTaskVO> notificationList = null;
            HashSet<PendingTaskVO> attendanceList = null;
            // Only two host types are handled. Any other host fails the cast in the else branch,
            // and the catch below logs that failure.
            if (getActivity() instanceof MainControler) {
                notificationList = ((MainControler) getActivity())
                        .getmNotificationListUptoLastSync();
                attendanceList = ((MainControler) getActivity()).getmAttendanceInListUptoLastSync();
            } else {
                notificationList = ((AESTMNavigationActivity) getActivity())
                        .getmNotificationListUptoLastSync();
                attendanceList = ((AESTMNavigationActivity) getActivity())
                        .getmAttendanceInListUptoLastSync();
            }

            if (null != notificationList && notificationList.size() > 0) {
                // Removal goes through the iterator because removing from the set while looping
                // over it would throw ConcurrentModificationException. Every entry whose id
                // matches entry's id is removed, not just the first. A null entry throws here, and
                // the outer catch logs it.
                for (Iterator<PendingTaskVO> iterator = notificationList.iterator(); iterator
                        .hasNext(); ) {
                    PendingTaskVO model = iterator.next();
                    if (model.getPendingTaskId() == entry.getPendingTaskId()) {

                        iterator.remove();
                    }
                }
            }
            if (null != attendanceList && attendanceList.size() > 0) {
                for (Iterator<PendingTaskVO> iterator = attendanceList.iterator(); iterator
                        .hasNext(); ) {
                    PendingTaskVO model = iterator.next();
                    if (model.getPendingTaskId() == entry.getPendingTaskId()) {

                        iterator.remove();
                    }
                }
            }
            // LEVEL is static state shared across the app. It is set before the post, so any
            // subscriber that reads LEVEL sees ATTENDANCE, matching the level carried in the
            // event.
            CommonUtility.LEVEL = CommonUtility.ActionLevel.ATTENDANCE;
            RelaunchActionList action = new RelaunchActionList(CommonUtility.LEVEL);
            BusProvider.getInstance().post(action);

        } catch (Exception e) {
            LogUtils.logD(TAG, "detailViewAttendanceResponse failed :: " + e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The clear() call below removes every item, including the ones inflated here, so this
        // screen ends up with an empty options menu.
        inflater.inflate(R.menu.promoter_menu_llist_search, menu);
        menu.findItem(R.id.search_menu);
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ctx = getActivity();

        // The layout is inflated with a null parent, so the root's layout_* attributes are not
        // applied against the container.
        mRootView = inflater.inflate(R.layout.promoter_attendance_marked_view, null);
        CommonUtility.hideKeyboard(ctx);

        imgProfile = (ImageView) mRootView.findViewById(R.id.imgAvatar);
        TextView pcodeTxt = (TextView) mRootView.findViewById(R.id.pcodes);
        TextView scodeTxt = (TextView) mRootView.findViewById(R.id.scodes);
        TextView tviAttVariationDistance = (TextView) mRootView
                .findViewById(R.id.tv_variation);
        mPb = (ProgressBar) mRootView.findViewById(R.id.pb);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A failed cast is swallowed, leaving mModel or entry null. A null mModel skips
                // all field filling below.
                mModel = (DetailViewAttendanceVO) bundle
                        .get("DetailViewAttendanceVO");
                entry = (PendingTaskVO) bundle
                        .get("PendingTaskVO");
            } catch (Exception e) {
            }
        }

        if (mModel != null) {

            try {
                String remarks = "";
                // entry must be non-null at this point. Otherwise the NullPointerException goes to
                // the outer catch, and updateImage, the coordinates and the distance are all
                // skipped, so the layout defaults remain.
                String strActivity = entry.getActivity();
                if (strActivity.equalsIgnoreCase(ATTENDANCE_IN)) {
                    remarks = mModel.getBody().getLoginUserRemarks();

                } else if (strActivity.equalsIgnoreCase(ATTENDANCE_OUT)) {
                    remarks = mModel.getBody().getLogoutUserRemarks();

                }

                updateImage();

                try {
                    // Latitude goes into the pcodes view and longitude into the scodes view. The
                    // inner catch keeps a failure here from skipping the distance step.
                    pcodeTxt.setText(mModel.getBody().getLatitude());
                    scodeTxt.setText(mModel.getBody().getLongitude());
                } catch (Exception e) {
                }


                if (null != mModel.getBody()) {
                    String varience = mModel.getBody().getDistance();
                    // A null or empty distance leaves the layout's default text in place, but the
                    // value is still logged.
                    if (!TextUtils.isEmpty(varience)) {
                        tviAttVariationDistance.setText(varience);

                    }
                    LogUtils.logD(TAG, "distance  is :: " + varience);
                }
            } catch (Exception e) {
            }
        }
        // Only an AESTMNavigationActivity host has its title made visible. A MainControler host is
        // left as it is.
        if (getActivity() instanceof AESTMNavigationActivity) {
            ((AESTMNavigationActivity) getActivity()).mTitle.setVisibility(View.VISIBLE);
        }
        return mRootView;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {

            // This pairs with the register call in onViewCreated. If the fragment is not
            // registered, Otto throws IllegalArgumentException, which is swallowed here.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The header is reset on every resume, so it shows again after another screen has
            // changed it.
            if (getActivity() instanceof AESTMNavigationActivity) {
                ((AESTMNavigationActivity) getActivity()).getHeader().setText(
                        "Attendance Marked");
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration waits until the views exist, so a response event can never reach the
        // handler before they do.
        BusProvider.getInstance().register(this);
    }

    @Override
    public final <T> void onResponse(T object, int progressID) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

}
