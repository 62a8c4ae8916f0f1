/*
 * Lets the user submit new service-area pincodes, as one value or several comma-separated
 * six-character values. Once the view exists, the fragment fetches the current data from
 * "serviceArea/fetch". udpateView then shows the active area and the last pending submission when
 * present, and always shows the entry field. On submit, the input must be non-empty, differ from
 * both shown values and pass the length check before submitBtn posts it to "serviceArea/update" as
 * the temporary area. A successful submit clears the field and fetches again, so the new pending
 * value appears.
 */
package com.zalmevex.promotersdk.app.pincode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.zalmevex.promotersdk.app.vo.CommonResponseWithBodyVo;
import com.zalmevex.promotersdk.app.vo.UserObjectVO;
import com.zalmevex.promotersdk.app.vo.UserServiceAreaObjectVO;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

/**
 * @Description : PromoterPincodeUpdateFragment for submitting request of new pincode
 */
public class PromoterPincodeUpdateFragment extends BaseFragment {

    private View mRootView;
    /**
     * Current active area; it is visible only when the server returned one, and checkOldPincode
     * compares against it only while it is visible.
     */
    private EditText oldPincode;
    private EditText newPincode;
    /**
     * Last submitted, still pending value; like oldPincode, it takes part in the duplicate check
     * only while visible.
     */
    private EditText lastSubmitPincode;
    private TextView oldHeader;
    private TextView newHeader;
    private TextView lastSubmitHeader;
    private TextView pincodeHint;

    /**
     * Takes no arguments, because all shown data comes from the fetch in onViewCreated.
     */
    public static PromoterPincodeUpdateFragment newInstance() {
        PromoterPincodeUpdateFragment fragment = new PromoterPincodeUpdateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.promoter_fragment_pincode_update, null);
        Button submitBtn = mRootView.findViewById(R.id.submitBtn);
        oldPincode = mRootView.findViewById(R.id.oldPincode);
        oldHeader = mRootView.findViewById(R.id.oldHeader);
        newHeader = mRootView.findViewById(R.id.newHeader);
        newPincode = mRootView.findViewById(R.id.newPincode);
        lastSubmitHeader = mRootView.findViewById(R.id.lastSubmitHeader);
        lastSubmitPincode = mRootView.findViewById(R.id.lastSubmitPincode);
        pincodeHint = mRootView.findViewById(R.id.pincodeHint);
        // Initial state before the fetch returns: only the entry header, hint and field show, with
        // the "enter service area" text.
        udpateView(false,null);
        submitBtn.setOnClickListener(this::onSubmitClick);
        return mRootView;
    }

    @Override
    public final <T> void onResponse(T response, int requestCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Checks run in order: empty, then duplicate, then format. For example, new "560001" while the
     * visible old value is "560001" gives "Pincode already Exist" before the length check runs.
     */
    private void onSubmitClick(final View v){
        if(newPincode == null || newPincode.getText() == null || newPincode.getText().toString().trim().length() == 0 ){
            Toast.makeText(getActivity(),"Enter Some Pin code to submit",Toast.LENGTH_LONG).show();
        }else if(checkOldPincode()){
            if(checkValidPincode(newPincode.getText().toString().trim()))
                submitBtn();
            else
                Toast.makeText(getActivity(),"Enter Valid Pin Code",Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getActivity(),"Pincode already Exist",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both sides are trimmed, stripped of commas and compared ignoring case, so "111111,222222"
     * equals "111111222222". A hidden field never counts as equal. The result is true only when
     * the new value differs from every visible one.
     */
    private boolean checkOldPincode(){
        String newValue = newPincode.getText().toString().trim().replaceAll(",","");
        boolean equalsWithOld = oldPincode.getVisibility() == View.VISIBLE?
                newValue.equalsIgnoreCase(oldPincode.getText().toString().trim().replaceAll(",","")):
                false;
        boolean equalsWithLastSubmit = lastSubmitPincode.getVisibility() == View.VISIBLE?
                newValue.equalsIgnoreCase(lastSubmitPincode.getText().toString().trim().replaceAll(",","")):
                false;
        return !equalsWithOld && !equalsWithLastSubmit;
    }

    /**
     * Only lengths are checked, not digits. "123456,654321" passes and "123456,12345" fails.
     * Spaces count, so "123456, 654321" fails on the 7-character " 654321". split drops trailing
     * empty pieces, so "123456," passes while ",123456" fails on its leading empty piece.
     */
    private boolean checkValidPincode(String pinCode){
        boolean valid = true;
        if(pinCode.contains(",")){
            String[] pinCodeS = pinCode.split(",");
            for (int i = 0; i < pinCodeS.length; i++) {
                if(pinCodeS[i].length() != 6)
                    return false;
                else
                    continue;
            }
        }else{
            valid = pinCode.length() == 6;
        }
        return valid;
    }

    /**
     * Returns early when detached, since the header text needs the activity's resources. Both
     * optional pairs are hidden first so values from an earlier call do not linger. values=true
     * needs a non-null body, which only the fetch success path supplies.
     */
    private void udpateView(boolean values,CommonResponseWithBodyVo.Body body){
        if(getActivity() == null)
            return;

        oldPincode.setVisibility(View.GONE);
        oldHeader.setVisibility(View.GONE);
        lastSubmitHeader.setVisibility(View.GONE);
        lastSubmitPincode.setVisibility(View.GONE);
        if(values){
            newHeader.setText(getActivity().getResources().getString(R.string.enter_new_service_areas));
            newHeader.setVisibility(View.VISIBLE);
            pincodeHint.setVisibility(View.VISIBLE);
            newPincode.setVisibility(View.VISIBLE);
            // Each optional pair is shown only when its value is non-null, so one, both or neither
            // may appear.
            if(body.getServiceableAreaTemp()!=null){
                lastSubmitHeader.setVisibility(View.VISIBLE);
                lastSubmitPincode.setVisibility(View.VISIBLE);
                lastSubmitPincode.setText(body.getServiceableAreaTemp());
            }
            if(body.getServiceableArea()!=null){
                oldHeader.setVisibility(View.VISIBLE);
                oldPincode.setVisibility(View.VISIBLE);
                oldPincode.setText(body.getServiceableArea());
            }
        }else{
            newHeader.setText(getActivity().getResources().getString(R.string.enter_service_area));
            newHeader.setVisibility(View.VISIBLE);
            pincodeHint.setVisibility(View.VISIBLE);
            newPincode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fetch starts here rather than in onCreateView so the views udpateView touches already
     * exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPromoterPincodeDetails();
    }

    /**
     * Requires the host activity to be a MainControler for the user id. The response is parsed as
     * CommonResponseWithBodyVo.Body under ID_PIN_CODE_FETCH_SUCCESS.
     */
    public void getPromoterPincodeDetails(){
        UserObjectVO vo = new UserObjectVO();
        vo.setUserID(((MainControler)getActivity()).getUserId_2());
        showDotsProgress(getActivity());
        ClientCommonVo requestVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                "application/json", vo, PreferenceManager.getVerificationToken(getActivity()),
                ((MainControler)getActivity()).getUserId_2(), CommonResponseWithBodyVo.Body.class, "serviceArea/fetch", RequestIds.ID_PIN_CODE_FETCH_SUCCESS);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    CommonResponseWithBodyVo.Body body = (CommonResponseWithBodyVo.Body) response;
                    // Either value being present selects the detailed view; a null body or two
                    // null values fall back to the plain entry view.
                    if(body!=null && (body.getServiceableArea()!=null || body.getServiceableAreaTemp()!=null)){
                        udpateView(true,body);
                    }else{
                        udpateView(false,null);
                    }
                }
                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if(error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }
                @Override
                public void onTokenInvalid(boolean invalidValue, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            },requestVo);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the field text untrimmed as the temporary service area, along with the user id, under
     * ID_PIN_CODE_UPDATE_SUCCESS.
     */
    public void submitBtn(){
        UserServiceAreaObjectVO vo = new UserServiceAreaObjectVO();
        vo.setUserID(((MainControler)getActivity()).getUserId_2());
        vo.setServiceableAreaTemp(newPincode.getText().toString());
        showDotsProgress(getActivity());
        ClientCommonVo requestVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST,
                "application/json", vo, PreferenceManager.getVerificationToken(getActivity()),
                ((MainControler)getActivity()).getUserId_2(), CommonResponseWithBodyVo.Body.class, "serviceArea/update", RequestIds.ID_PIN_CODE_UPDATE_SUCCESS);

        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onSuccess(Object response) {
                    cancelDotsProgress();
                    CommonResponseWithBodyVo.Body body = (CommonResponseWithBodyVo.Body) response;
                    // A null body on success only dismisses the progress indicator, with no
                    // message and no refresh.
                    if(body!=null){
                        if(newPincode!=null && getActivity()!=null){
                            // The field is cleared and the data fetched again, so the value just
                            // sent shows as the last submission and an identical resubmit is
                            // caught by checkOldPincode.
                            newPincode.setText(null);
                        }
                        if(getActivity()!=null){
                            getPromoterPincodeDetails();
                        }
                        // The success text comes from the server's response body.
                        CommonUtility.showSuccessMessage(body.getMessage(), getActivity());
                    }
                }

                @Override
                public void onError(Object error) {
                    cancelDotsProgress();
                    if(error instanceof String) {
                        CommonUtility.showErrorMessage((String) error, getActivity());
                    }
                }

                @Override
                public void onTokenInvalid(boolean invalidValue, String msg) {
                    cancelDotsProgress();
                    CustomAlertDialog.showTokenExp(getActivity(), "Oops", msg, 1);
                }
            }, requestVo);
        } catch (Exception e) {

        }
    }
}
