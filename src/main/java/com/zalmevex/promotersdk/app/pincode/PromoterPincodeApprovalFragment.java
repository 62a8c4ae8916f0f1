/*
 * Shows one pending service-area (pincode) change request and lets the user approve or reject it.
 * newInstance stores a DGEditProfileApprovalVo and a PendingTaskVO in the arguments, and onCreate
 * reads them back into fields. onCreateView fills the name, mobile number and requested value from
 * the first object, and hides the accept/reject row when the task is already completed. A click on
 * either button builds a StoreProfileApprovalVO holding the task id and an approve flag, and
 * passes it to updateStatus. updateStatus posts it to "updatePendingTask" and leaves the screen on
 * success.
 */
package com.zalmevex.promotersdk.app.pincode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.fragments.BaseFragment;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGEditProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.StoreProfileApprovalVO;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

/**
 * @Description : PromoterPincodeApprovalFragment for approve or reject
 */
public class PromoterPincodeApprovalFragment extends BaseFragment implements View.OnClickListener {

    private View mRootView;
    private Button accept,reject;
    private final StoreProfileApprovalVO vo = new StoreProfileApprovalVO();
    /**
     * Pending task read from the arguments; it stays null if the argument is absent or its cast
     * fails, and then both buttons do nothing.
     */
    private PendingTaskVO entry;
    /**
     * Source of the displayed name, number and requested value; when it is null, the text views
     * keep their layout defaults.
     */
    private DGEditProfileApprovalVo dgEditProfileApprovalVo;

    private TextView firstName,contactNumber,pincode;
    private RelativeLayout ll_accpt_reject_container;
    /**
     * The keys must match the ones read in onCreate; both objects go in as Serializable so they
     * are restored when the fragment is recreated.
     */
    public static PromoterPincodeApprovalFragment newInstance(DGEditProfileApprovalVo dgEditProfileApprovalVo,PendingTaskVO model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dgEditProfileApprovalVo", dgEditProfileApprovalVo);
        bundle.putSerializable("pendingTaskVO", model);
        PromoterPincodeApprovalFragment fragment = new PromoterPincodeApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Both branches build the same body except the approve flag, true for accept and false for
        // reject; without entry there is no task id to send, so the click is ignored.
        if(view.getId() == R.id.btn_accept){
            if (entry != null) {
                StoreProfileApprovalVO body = new StoreProfileApprovalVO();
                body.setRemarks("comment");
                body.setApprove(true);
                body.setPendingTaskId(entry.getPendingTaskId());
                updateStatus(body);
            }
        }else if(view.getId() == R.id.btn_reject){
            if (entry != null) {
                StoreProfileApprovalVO body = new StoreProfileApprovalVO();
                body.setRemarks("comment");
                body.setApprove(false);
                body.setPendingTaskId(entry.getPendingTaskId());
                updateStatus(body);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // entry is cast first, so if the second cast fails, entry keeps its value and only
            // dgEditProfileApprovalVo stays null.
            try {
                entry = (PendingTaskVO) bundle
                        .get("pendingTaskVO");
                dgEditProfileApprovalVo = (DGEditProfileApprovalVo) bundle
                        .get("dgEditProfileApprovalVo");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.promoter_fragment_pincode_view, null);
        accept = mRootView.findViewById(R.id.btn_accept);
        reject = mRootView.findViewById(R.id.btn_reject);
        firstName = mRootView.findViewById(R.id.textfirstName);
        contactNumber = mRootView.findViewById(R.id.textcontactNumber);
        pincode = mRootView.findViewById(R.id.textPincode);
        ll_accpt_reject_container=mRootView.findViewById(R.id.ll_accpt_reject_container);

        // Each field is set only when its value is non-null; first name "A" with last name "B"
        // shows "A B", last name null shows "A", and a null first name shows nothing even if a
        // last name exists.
        if(dgEditProfileApprovalVo!=null && dgEditProfileApprovalVo.getBody()!=null){
            if(dgEditProfileApprovalVo.getBody().getfName()!=null){
                if(dgEditProfileApprovalVo.getBody().getlName()!=null) {
                    firstName.setText(dgEditProfileApprovalVo.getBody().getfName() + " " + dgEditProfileApprovalVo.getBody().getlName());
                }else{
                    firstName.setText(dgEditProfileApprovalVo.getBody().getfName());

                }
            }
            if(dgEditProfileApprovalVo.getBody().getMobileNumber()!=null){
                contactNumber.setText(dgEditProfileApprovalVo.getBody().getMobileNumber());

            }
            // The value the request asks for is shown in the pincode view.
            if(dgEditProfileApprovalVo.getBody().getRequestFor()!=null){
                pincode.setText(dgEditProfileApprovalVo.getBody().getRequestFor());

            }
        }
        // A completed task has its buttons hidden so it cannot be decided again; a null entry
        // counts as not completed, so the buttons show but clicks do nothing.
        if (entry != null && entry.isCompleted()) {
            ll_accpt_reject_container.setVisibility(View.GONE);
        } else {
            ll_accpt_reject_container.setVisibility(View.VISIBLE);

        }
        accept.setOnClickListener(this);
        reject.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Requires the host activity to be a MainControler for the user id. It sends a JSON POST with
     * the verification token to "updatePendingTask" under ID_PIN_CODE_APPROVE, expecting a String
     * response. Every callback dismisses the progress dots first.
     */
    public void updateStatus(StoreProfileApprovalVO vo) {
        showDotsProgress(getActivity());
        ClientCommonVo requestVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                "application/json", vo, PreferenceManager.getVerificationToken(getActivity()),
                ((MainControler)getActivity()).getUserId_2(), String.class, "updatePendingTask", RequestIds.ID_PIN_CODE_APPROVE);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    // The response content is not examined; any success returns to the previous
                    // screen.
                    getActivity().onBackPressed();
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    // Only String errors are shown to the user; any other error type just
                    // dismisses the progress indicator.
                    if (error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean invalidValue, String msg) {
                    cancelDotsProgress();
                    // The server's message is shown in a token-expiry dialog titled "Oops".
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, requestVo);
        } catch (Exception e) {

        }
    }

}
