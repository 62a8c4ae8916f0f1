package com.zalmevex.promotersdk.app.validateUserId;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.progressDialog.AlertDialog;
import com.zalmevex.promotersdk.app.vo.OttoEvent;

/**
 * Routes a gateway OttoEvent to onResponseReceived when the code is "200", and to onErrorMessage
 * otherwise. Subclasses supply the success handling.
 */
public abstract class OttoEventBase {
	
	/**
	 * Holds the last response whose code was "200".
	 */
	public Response mResponse;
	
	public abstract <T> void onResponseReceived(T result, int eventId);
    /**
     * The default ignores errors. Override it to react to them.
     */
    public void onErrorMessage(String errorMsg){
	}
 
	/**
	 * Base implementation for ottoEvent return from controller.<br>
	 * Response can be null while error.<br>
	 * If Response not null , Checks for response code , If code empty , checks for exception,
	 * otherwise handles the response status failure.<br> 
	 * If Response Code not empty , checks for success code & updates listener , 
	 * otherwise displays an alert with the error message.<br> 
	 * Method does,<br> 
	 * <ul>
	 * <li>Checks for null and exception input</li>
	 * <li>Validates Response and Error code</li>
	 * <li>Display Error and update listeners</li>
	 */
	public void onOttoEventReceived(Context context ,OttoEvent event) {
		// Any exception raised here is swallowed, including one thrown by a subclass callback.
		try {
			int mReqId = event.getId();
			CommonUtility.displayToast(context,mReqId+"onOttoEventReceived -- > base Frag  event -->  "+event);
			Response response = event.getResponse();
			CommonUtility.displayToast(context,"onOttoEventReceived -- > base Frag  response -->  "+response);
			if (response != null) {
				String errorCode = response.getCode();
				CommonUtility.displayToast(context,"onOttoEventReceived -- > base Frag  errorCode -->  "+errorCode);
				// With an empty code, a non-empty exception text yields only a fixed message.
				// Otherwise the response status is handled.
				if (TextUtils.isEmpty(errorCode)) {
					if (!TextUtils.isEmpty(event.getException())) 
						onErrorMessage("Error code is empty");
					else{
                        CommonUtility.proceedWithResponseFailure(context,response
                                .getStatus());
                        CommonUtility.getText(response.getStatus().getStatus());
                        onErrorMessage(CommonUtility.getText(response.getStatus()
                                .getMessage()));
                    }

				} else if (errorCode.equalsIgnoreCase("200")) {
					// Set before the callback runs, so subclasses can read it inside
					// onResponseReceived.
					mResponse = response;
					onResponseReceived(response.getBody(),mReqId);
				} else{
					// Any other code shows an alert with the description and also reports the
					// description to onErrorMessage.
					new AlertDialog(context, 1)
							.setTitleText(context.getString(R.string.promoter_error))
							.setContentText(response.getDescription())
							.show();
					onErrorMessage(response.getDescription());
				}
					
			}
			else{
				if (!TextUtils.isEmpty(event.getException()))  {
					new AlertDialog(context, 1)
							.setTitleText(context.getString(R.string.promoter_error))
							.setContentText(event.getException())
							.show();
					context.getString(R.string.promoter_error);
					onErrorMessage(event.getException());
				}
				else{
					onErrorMessage(context.getString(R.string.promoter_error));
				}
					
			}
		} catch (Exception e) {
		}
		
	}

}
