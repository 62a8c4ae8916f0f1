package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.network.NetworkExceptionHandler;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgotPassUserValidationHandler extends NetworkExceptionHandler {

	private static final String TAG = ForgotPassUserValidationHandler.class.getSimpleName();

	private ValidateUserVo validateUserVo;

	/*
	 * Constructor called when the request failed with an exception
	 */
	public ForgotPassUserValidationHandler(Exception e) {
		super(e);
	}

	/*
	 * Constructor called with an error code
	 */
	public ForgotPassUserValidationHandler(String errorCode) {
		super(errorCode);
	}

	/*
	 * Constructor called with the server response, which is parsed
	 */
	public ForgotPassUserValidationHandler(JSONObject response) {
		super(response);
		// Parsing runs only after super(response) has finished, so the base handler is set up
		// first.
		parseJsonResponse(response);
	}

	/*
	 * Parse the response and assign the values to corresponding Vo
	 */
	private void parseJsonResponse(JSONObject response) {
		// Any parse failure is swallowed and leaves validateUserVo null. The error-code and
		// exception constructors never parse either, so getValidateUserVo can return null.
		try {
			Gson gson = new Gson();
			LogUtils.logD(TAG, "Parse response");
			validateUserVo = gson.fromJson(response.toString(),
					ValidateUserVo.class);
		} catch (Exception exp) {
			LogUtils.logD(TAG, "Parse response failed: " + exp);
		}
	}

	/** Getter methods **/

	public ValidateUserVo getValidateUserVo() {
		return validateUserVo;
	}

}
