/*
 * Collects the FIR section of an insurance claim as one page of the wizard run by a parent
 * FileInsuranceFragment. A shared text watcher mirrors each edit into a field and into the page's
 * data bundle. Two spinners show or hide the FIR and injury inputs. When a NextButtonClickEvent
 * with id 4 arrives, the visible fields are validated, then onPageSelected copies everything into
 * the shared InsuranceDetailVO and posts it to "users/insurance". onAttach must run before
 * onCreate, because onCreate uses the parent callbacks to find the page by key; the bus is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.CustomAlertDialog;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.ottoevents.NextButtonClickEvent;
import com.zalmevex.promotersdk.ottoevents.OnPageSelectEvent;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileFirDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.Page;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.PageFragmentCallbacks;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;

/**
 * Wizard page fragment for the FIR details of an insurance claim
 */
public class FileFirDetailFragment extends BaseFragment {
	public EditText firNumberInput;
    public EditText policeStationInput;
     public EditText injuryDetailInput;
    public TextView firNumberLabel;
     public TextView policeStationLabel;
     public TextView injuryDetailLabel;
	 /**
	  * These three strings are updated only by textWatcher, and validation reads them rather than
	  * the EditTexts; they stay null until the user types.
	  */
	 public String firNumber;
	 public String policeStationName;
     public String injuryDetails;
     /**
      * The signed-in user's id, set when the claim is posted. It is sent with the claim request.
      */
     public String claimUserId = "";


     public Spinner firLodgeSpinner;
     public Spinner injurySustainedSpinner;
	/**
	 * Holds the parent fragment from onAttach and is cleared in onDetach.
	 */
	private PageFragmentCallbacks mCallbacks;
	private String mKey;
	/**
	 * Stays null if the page lookup in onCreate fails; putData then only logs.
	 */
	private FileFirDetailPage mPage;

	public final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Each EditText passes its own Editable as s, so reference equality identifies which
			// field changed.
			if (firNumberInput.getText() == s) {
				firNumber = firNumberInput.getText().toString();
				// The keys "fir_no", "police_station_name" and "injury_sustained_by" name the
				// entries in the page data bundle.
				saveFieldData(FileFirDetailFragment.this, "fir_no", firNumber);
			}
			else if (policeStationInput.getText() == s) {
				policeStationName = policeStationInput.getText().toString();
				saveFieldData(FileFirDetailFragment.this, "police_station_name", policeStationName);
			}
			else if (injuryDetailInput.getText() == s) {
				injuryDetails = injuryDetailInput.getText().toString();
				saveFieldData(FileFirDetailFragment.this, "injury_sustained_by", injuryDetails);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};


	/**
	 * record changed data in data bundle of page
	 *
	 * @param fileFirDetailFragment
	 * @param key
	 * @param data
	 */
	public static void saveFieldData(FileFirDetailFragment fileFirDetailFragment, String key, String data) {
		// Static forwarder that lets the anonymous watcher reach the private putData.
		fileFirDetailFragment.putData(key, data);
	}

	/**
	 * The key is stored under "key" and read back in onCreate to find this fragment's page.
	 */
	public static Fragment create(String key) {
		Bundle args = new Bundle();
		args.putString("key", key);

		FileFirDetailFragment fragment = new FileFirDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onPermissionsGranted(final int requestCode) {
		// do nothing
	}

	@Override
	public final <T> void onResponse(final T response, final int requestcode) {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the parent to be a FileInsuranceFragment; any other parent throws
		// ClassCastException during attach.
		FileInsuranceFragment fileInsuranceFragment = (FileInsuranceFragment) getParentFragment();
		mCallbacks = fileInsuranceFragment;
		fileInsuranceFragment.getInsuranceDetailVO();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Any failure here, such as missing arguments or a page of another type, is swallowed
			// and leaves mPage null.
			mKey = getArguments().getString("key");
			mPage = (FileFirDetailPage) mCallbacks.onGetPage(mKey);
		}
		catch (Exception e) {

		}

		try {
			// Registration errors are swallowed, so a double register does not crash creation.
			BusProvider.getInstance().register(this);
		}
		catch (Exception e) {

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			// Matches the register call in onCreate, so the bus stops delivering once the fragment
			// is destroyed.
			BusProvider.getInstance().unregister(this);
		}

		catch (Exception e) {

		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallbacks = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");

		// Passing false lets the fragment manager attach the view to the container.
		return inflater.inflate(R.layout.promoter_fragment_file_fir, container, false);

	}

	@Override
	@Subscribe
	public void onOttoEventReceived(OttoEvent event) {
		LogUtils.logD(TAG, "FileInsuranceSubmissionFragment");

	}


	public void onPageSelected() {
		// The claim object is the one shared through the OnPageSelectEvent singleton, so earlier
		// wizard pages' values stay in it.
		InsuranceDetailVO insuranceDetailsVo = OnPageSelectEvent.getInstance().getInsuranceDetailsVo();
		insuranceDetailsVo.setFirNumber(firNumber);
		insuranceDetailsVo.setNameOfPoliceStation(policeStationName);
		String userId = "";
		// Both ids come from the hosting MainControler's login data; otherwise the parent fragment
		// supplies them.
		if (getActivity() instanceof MainControler) {
			userId = ((MainControler) getActivity()).getmLoginVo().getUserDetail().getUserID();
			claimUserId = ((MainControler) getActivity()).getmLoginVo().getUserDetail().getUserID();
		}
		else {
			userId = ((FileInsuranceFragment) getParentFragment()).getUserId();
			claimUserId = ((FileInsuranceFragment) getParentFragment()).getmLoginVo().getUserDetail().getUserID();
		}

		// The user name is copied from the promoter name already stored in the claim object.
		insuranceDetailsVo.setUserName(insuranceDetailsVo.getPromoterName());
		insuranceDetailsVo.setUserId(userId);
		insuranceDetailsVo.setInsuranceClaimUserId(claimUserId);


		// The selected spinner item's text, not its position, is what goes into the claim.
		insuranceDetailsVo.setFirLoged(firLodgeSpinner.getSelectedItem().toString());
		String firNum = firNumberInput.getText().toString();
		firNum = (firNum != null) ? firNum : "";
		insuranceDetailsVo.setFirNumber(firNum);
		String policeStation = policeStationInput.getText().toString();
		policeStation = (policeStation != null) ? policeStation : "";
		insuranceDetailsVo.setNameOfPoliceStation(policeStation);
		insuranceDetailsVo.setInjurySustainedByEmployee(injurySustainedSpinner.getSelectedItem().toString());
		String injuryDetail = injuryDetailInput.getText().toString();
		injuryDetail = injuryDetail != null ? injuryDetail : "";
		insuranceDetailsVo.setInjuryDetails(injuryDetail);


		// Under MainControler the claim is posted only when gpsEnablingCheck returns true;
		// otherwise nothing is sent.
		if (getActivity() instanceof MainControler) {
			if (((MainControler) getActivity()).gpsEnablingCheck()) {
				postCliaimData(insuranceDetailsVo);
			}
		}
		else {
			postCliaimData(insuranceDetailsVo);
		}

	}

	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);

		findViewsById(rootView);
		bindViews();
	}

	private void bindViews() {
		firNumberInput.addTextChangedListener(textWatcher);
		policeStationInput.addTextChangedListener(textWatcher);
		injuryDetailInput.addTextChangedListener(textWatcher);

		// Starting at item 0 fires the listener below, which sets the initial visibility of the
		// FIR fields.
		firLodgeSpinner.setSelection(0);

		firLodgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				LogUtils.logD(TAG, "mSpinnerFirLodge --> " + id);
				// Row id 1 hides the FIR number and police station inputs, and validation skips
				// hidden fields; any other id shows them again.
				if (id == 1) {
					firNumberLabel.setVisibility(View.GONE);
					firNumberInput.setVisibility(View.GONE);
					policeStationLabel.setVisibility(View.GONE);
					policeStationInput.setVisibility(View.GONE);
				}
				else {
					firNumberLabel.setVisibility(View.VISIBLE);
					firNumberInput.setVisibility(View.VISIBLE);
					policeStationLabel.setVisibility(View.VISIBLE);
					policeStationInput.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		injurySustainedSpinner.setSelection(0);

		injurySustainedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				LogUtils.logD(TAG, "mSpinnerInjurySstndBy -- > " + id);

				// Row id 1 hides the injury detail input; any other id shows it.
				if (id == 1) {
					injuryDetailLabel.setVisibility(View.GONE);
					injuryDetailInput.setVisibility(View.GONE);
				}
				else {
					injuryDetailLabel.setVisibility(View.VISIBLE);
					injuryDetailInput.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
	}

	private void findViewsById(View rootView) {
			firNumberInput = (EditText) rootView.findViewById(R.id.et_fir_no);
			policeStationInput = (EditText) rootView.findViewById(R.id.et_police_sttn_name);
			injuryDetailInput = (EditText) rootView.findViewById(R.id.et_injury_detail);

			firNumberLabel = (TextView) rootView.findViewById(R.id.tv_fir_no);
			policeStationLabel = (TextView) rootView.findViewById(R.id.tv_police_sttn_name);
			injuryDetailLabel = (TextView) rootView.findViewById(R.id.tv_injury_detail);

			firLodgeSpinner = (Spinner) rootView.findViewById(R.id.spinner_fir_lodge);
			injurySustainedSpinner = (Spinner) rootView.findViewById(R.id.spinner_injury_sustnd_by);
	}

	/**
	 * Writes into the page bundle and notifies the page so the wizard can react to the change.
	 */
	private void putData(String key, String data) {
		Page page = this.mPage;
		if (page != null) {
			page.getData().putString(key, data);
			this.mPage.notifyDataChanged();
		}
		else {
			LogUtils.logD(TAG, "mPage is null");
		}
	}

	@Subscribe
	public void validateMandatoryFields(NextButtonClickEvent nextButtonClickEvent) {
		// Only event id 4 is handled; the checks run in order and only the first failure sets an
		// error. For example, a visible FIR number "123" gets the minimum-length error, and an
		// untyped one (null) fails the empty check first.
		if (nextButtonClickEvent.getId() == 4) {
			if (firNumberInput.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(firNumber)) {
				firNumberInput.setError(getString(R.string.promoter_err_empty_fir_num));

			}
			else if (firNumberInput.getVisibility() == View.VISIBLE && firNumber.length() < 4) {
				firNumberInput.setError(getString(R.string.promoter_err_min_4_digits));

			}
			else if (policeStationInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(policeStationName)) {
				policeStationInput.setError(getString(R.string.promoter_err_empty_police_stn_name));
			}
			else if (policeStationInput.getVisibility() == View.VISIBLE && policeStationName.length() < 4) {
				policeStationInput.setError(getString(R.string.promoter_err_min_4_digits));
			}
			else {
				// Reached only when every visible field passes, and it builds and posts the claim.
				onPageSelected();
			}
		}
	}

	private void postCliaimData(InsuranceDetailVO insuranceDetailVO) {
		showDotsProgress(getActivity());
		// Builds a JSON POST to "users/insurance" carrying the claim, the stored verification
		// token and claimUserId, and expects a CommonResponseVo.Body back.
		ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json", insuranceDetailVO,
				PreferenceManager.getVerificationToken(getActivity()), claimUserId, CommonResponseVo.Body.class, "users/insurance", 0);

		try {
			FactoryMain.getInstance().request(new OnResponse() {
				@Override
				public void onSuccess(final Object response) {
					// Each callback cancels the progress indicator shown before the request.
					cancelDotsProgress();
					CommonResponseVo.Body body = (CommonResponseVo.Body) response;
					Toast.makeText(getActivity(), body.getMessage(), Toast.LENGTH_LONG).show();
					if (getActivity() instanceof MainControler) {
						((MainControler) getActivity()).navigateChildFragment(15, "File Insurance Claim");
					}
					else if (getActivity() instanceof MainControler) {
						((MainControler) getActivity()).addFileInsuranceFragment();
					}
					// The shared claim instance is cleared only after a successful post, so a
					// failed post keeps the entered data.
					OnPageSelectEvent.getInstance().setsInstance(null);
				}

				@Override
				public void onError(final Object body) {
					cancelDotsProgress();
					// get the error string and show
					if (body instanceof String) {
						CommonUtility.showErrorMessage((String) body, getActivity());
					}

				}

				@Override
				public void onTokenInvalid(boolean isInvalid, String message) {
					cancelDotsProgress();
					// An invalid token shows the token-expiry dialog.
					CustomAlertDialog.showTokenExp(getActivity(), "Oops", message, 1);
				}
			}, clientCommonVo);
		}
		catch (Exception e) {

		}
	}

}
