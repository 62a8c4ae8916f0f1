/*
 * Lets a promoter place or edit one activity location on a map, set its start and end times and,
 * for the "CP" type, a location type and a radius, then save it or repeat it across calendar
 * dates. Two copies of the location model are kept: the original, for comparison, and a clone that
 * every picker and map lookup writes to. Camera idle events trigger a debounced reverse geocode on
 * a background thread, and its result is applied back on the main thread. Two timestamps record
 * the last camera stop and the last applied address, and the submit and repeat buttons stay
 * blocked until the address is newer than the camera. The options config is fetched once into a
 * shared singleton, and one listener handles both the config response and the save response.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentCpLocationAssignmentBinding;
import com.zalmevex.promotersdk.app.gps.GPSTracker;
import com.zalmevex.promotersdk.app.location_tracking.PermissionUtil;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CPCalendarMultiSelectBottomSheet;
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalMonthVO;
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationVO;
import com.zalmevex.promotersdk.v2.model.cp_activities.AddActivityResponse;
import com.zalmevex.promotersdk.v2.model.cp_activities.AddLocationRequestModel;
import com.zalmevex.promotersdk.v2.model.cp_activities.CpConfigData;
import com.zalmevex.promotersdk.v2.model.cp_activities.CpConfigResponse;
import com.zalmevex.promotersdk.v2.model.cp_activities.LocationVO;
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesSearchItemVO;
import com.zalmevex.promotersdk.v2.model.cp_activities.UserCampingLocationVO;
import com.zalmevex.promotersdk.v2.util.ApiResponseListener;
import com.zalmevex.promotersdk.v2.util.CustomException;
import com.zalmevex.promotersdk.v2.util.DialogHandler;
import com.zalmevex.promotersdk.v2.util.ProgressSheetHandler;
import com.zalmevex.promotersdk.v2.util.ResponseResource;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so that setUpMapView can hand this fragment to getMapAsync and
 * receive the map in onMapReady.
 */
public class CpLocationAssignmentFragment extends BaseFragment implements OnMapReadyCallback {
    private static final float DEFAULT_ZOOM = 13.0F;
    /**
     * Passed to startActivityForResult for the place search screen; onActivityResult does not
     * compare it against the returned code.
     */
    public final int searchRequestCode = 1;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * True when an existing record is being changed: updateUi then shows its values and
     * submitNewLocation sends a MODIFY with its key. When false, the request is an ADD for the
     * proposed date.
     */
    private boolean mIsEditMode;
    /**
     * Stays "CP" unless getInstance passes another value. "AE" hides the type and radius fields,
     * and only "CP" makes isRequestValid require them.
     */
    private String promoterType = "CP";
    private Handler mHandler;
    /**
     * Wall-clock time of the last camera idle. It is compared with addressUpdateTime to gate
     * submit and repeat, and with each lookup's start time to drop stale results.
     */
    private long mapUpdateTime;
    /**
     * Wall-clock time the last geocode result was applied. Buttons act only while it is later than
     * mapUpdateTime.
     */
    private long addressUpdateTime;
    /**
     * The location as passed in. It is never written here, so its coordinates and name stay the
     * reference for the change checks and the distance test.
     */
    private CampingLocationVO mLocationActivityModel;
    /**
     * Working copy cloned from the original. Pickers, the radius popup and geocode results write
     * here, and the request is built mostly from it.
     */
    private CampingLocationVO mNewLocationActivityModel;
    /**
     * Set by applyLocationAddress when the map centre is 10 m or more from the original point, or
     * when a lookup or the comparison throws. While false, saves reuse the original coordinates
     * and name.
     */
    private boolean hasLocationBeenChanged;

    private TextView searchLocationTv;
    private TextView locationTypeTv;
    private TextView tv_location_type_label;
    private TextView radiusTv;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private TextView tv_camping_radius_label;
    private Button submitBt;
    private Button repeatBt;
    /**
     * Passed through untouched to the repeat bottom sheet.
     */
    private HashMap<Integer, CalMonthVO> monthList;
    private GPSTracker gps;

    /**
     * Sets the fields directly on the new instance through initData; no arguments Bundle is used.
     */
    public static CpLocationAssignmentFragment getInstance(boolean isEditMode, CampingLocationVO proposal, HashMap<Integer, CalMonthVO> monthList, String promoterType) {
        CpLocationAssignmentFragment fragment = new CpLocationAssignmentFragment();
        fragment.initData(isEditMode, proposal, monthList, promoterType);
        return fragment;
    }

    /**
     * For "AE" both the location type and radius rows are hidden. Any other type shows them again.
     * Run from initViews after initComponents has found the views.
     */
    private void addPromoterTypeFilter() {
        if(this.promoterType.equalsIgnoreCase("AE")){
            locationTypeTv.setVisibility(View.GONE);
            tv_location_type_label.setVisibility(View.GONE);
            tv_camping_radius_label.setVisibility(View.GONE);
            radiusTv.setVisibility(View.GONE);
        }else{
            locationTypeTv.setVisibility(View.VISIBLE);
            tv_location_type_label.setVisibility(View.VISIBLE);
            tv_camping_radius_label.setVisibility(View.VISIBLE);
            radiusTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void initViews(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // A CustomException from getBaseActivity is shown as a toast, and setup then continues.
        try {
            Toolbar toolbar = getBaseActivity().toolbar;
            if (toolbar != null) toolbar.setTitle("Activity Location");
        } catch (CustomException e) {
            String message = e.getMessage();
            if (getActivity() != null)
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        // Views must be found first, because updateUi and addPromoterTypeFilter write to them, and
        // updateUi can run synchronously from fetchConfigData when the config is already cached.
        initComponents(v);
        setUpMapView(v, savedInstanceState);
        fetchConfigData();
        addPromoterTypeFilter();
    }

    @Override
    public final ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Boolean attachToRoot) {
        // Inflated with attachToRoot false whatever the argument says, so the base fragment
        // attaches the view itself.
        return PromoterFragmentCpLocationAssignmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is handled, whatever its request code. A missing extra or malformed
        // coordinates throws inside the try and is ignored, leaving the camera where it was.
        if (resultCode == Activity.RESULT_OK) {
            try {
                PlacesSearchItemVO vo = (PlacesSearchItemVO) data.getSerializableExtra("result");
                LatLng target = null;
                LocationVO locationVO = vo.getGeometry().getLocation();
                target = new LatLng(Double.valueOf(locationVO.getLat()), Double.valueOf(locationVO.getLng()));
                // Moving the camera fires the idle listener, which starts the usual debounced
                // address lookup for the chosen place.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM));
                // Clears the listener that updateMapWithInitialValues may have set, so a later GPS
                // fix does not pull the camera away from the searched place.
                mMap.setOnMyLocationChangeListener(null);
            } catch (Exception e) {

            }
        }
    }

    private void initComponents(View v) {
        tv_camping_radius_label = v.findViewById(R.id.tv_camping_radius_label);
        tv_location_type_label = v.findViewById(R.id.tv_location_type_label);
        searchLocationTv = v.findViewById(R.id.tv_search_location);
        startTimeTv = v.findViewById(R.id.tv_start_time);
        endTimeTv = v.findViewById(R.id.tv_end_time);
        locationTypeTv = v.findViewById(R.id.tv_location_type);
        radiusTv = v.findViewById(R.id.tv_camping_radius);
        submitBt = v.findViewById(R.id.bt_submit);
        repeatBt = v.findViewById(R.id.bt_repeat);
        // All clickable views share one listener, and handleViewClick dispatches on the view id.
        searchLocationTv.setOnClickListener(mOnClickListener);
        submitBt.setOnClickListener(mOnClickListener);
        repeatBt.setOnClickListener(mOnClickListener);
        startTimeTv.setOnClickListener(mOnClickListener);
        endTimeTv.setOnClickListener(mOnClickListener);
        locationTypeTv.setOnClickListener(mOnClickListener);
        radiusTv.setOnClickListener(mOnClickListener);
    }

    // this method is used for intialised fields
    private void initData(boolean isEditMode, CampingLocationVO proposal, HashMap<Integer, CalMonthVO> monthList, String promoterType) {
        this.mIsEditMode = isEditMode;
        this.promoterType = promoterType;
        this.mLocationActivityModel = proposal;
        this.monthList = monthList;

        // With a null proposal the working copy stays null, and every method that reads it must
        // not run. updateMapWithInitialValues is the only one that checks for this.
        if (this.mLocationActivityModel != null) {
            // The clone gives edits their own object, so the original keeps its values for
            // isDataChanged and for the fallback coordinates.
            this.mNewLocationActivityModel = mLocationActivityModel.clone();
        }
    }

    // this method is used for check data changed
    private boolean isDataChanged() {
        // Checks fields in order and returns true at the first difference. Coordinates and times
        // are compared as strings, so "12.5" and "12.50" count as different. Proposed date, key
        // and user id are not compared.
        if (!TextUtils.equals(mNewLocationActivityModel.getLatitude(), mLocationActivityModel.getLatitude())) {
            return true;
        }
        if (!TextUtils.equals(mNewLocationActivityModel.getLongitude(), mLocationActivityModel.getLongitude())) {
            return true;
        }

        if (!TextUtils.equals(mNewLocationActivityModel.getProposedEndTime(), mLocationActivityModel.getProposedEndTime())) {
            return true;
        }

        if (!TextUtils.equals(mNewLocationActivityModel.getProposedStartTime(), mLocationActivityModel.getProposedStartTime())) {
            return true;
        }
        if (!TextUtils.equals(mNewLocationActivityModel.getLocationType(), mLocationActivityModel.getLocationType())) {
            return true;
        }

        // Radius is compared as a number, for example 500 against 500 is unchanged, and 500
        // against 1000 is a change.
        if (mNewLocationActivityModel.getCampingRadius() != (mLocationActivityModel.getCampingRadius())) {
            return true;
        }
        return false;
    }

    // this method is used for check data validations
    private boolean isRequestValid() {
        // Type and radius are required only for "CP". For "AE" only the time order is checked.
        if(promoterType.equalsIgnoreCase("CP")){
            if (TextUtils.isEmpty(mNewLocationActivityModel.getLocationType()))
                return returnWithToast("Please select a location type.");
            // A radius of 0 means none was chosen. updateUi sets a default from the config in add
            // mode, so this mostly matters when the config had no radius list.
            if (mNewLocationActivityModel.getCampingRadius() == 0) {
                return returnWithToast("Please select camping radius.");
            }
        }
        // Runs only when both times are set, and expects "HH:mm:ss" strings as pickTime stores
        // them. Hours are compared first and minutes only on equal hours. For example, "09:30:00"
        // against "09:15:00" has equal hours and 30 > 15, so it is rejected. Equal times pass.
        if (!TextUtils.isEmpty(mNewLocationActivityModel.getProposedStartTime()) && !TextUtils.isEmpty(mNewLocationActivityModel.getProposedEndTime())) {
            int startHH = Integer.parseInt(mNewLocationActivityModel.getProposedStartTime().split(":")[0]);
            int endHH = Integer.parseInt(mNewLocationActivityModel.getProposedEndTime().split(":")[0]);

            if (startHH > endHH) {
                return returnWithToast("End time can not be set after start time.");
            } else if (startHH == endHH) {
                int startMin = Integer.parseInt(mNewLocationActivityModel.getProposedStartTime().split(":")[1]);
                int endMin = Integer.parseInt(mNewLocationActivityModel.getProposedEndTime().split(":")[1]);
                if (startMin > endMin) {
                    return returnWithToast("End time can not be set after start time.");
                }
            }
        }
        return true;
    }

    // this method is used for the custom radius input popup
    public void getRadiusByPopup() {
        try {
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            View subView = inflater.inflate(R.layout.promoter_custom_radius_dialog, null);

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setView(subView);
            TextView saveRadius = subView.findViewById(R.id.save);
            TextView cancelRadius = subView.findViewById(R.id.cancel);
            EditText enteredRadius = subView.findViewById(R.id.etUserInput);
            enteredRadius.requestFocus();
            final AlertDialog dialog = builder.create();
            // Asks for the soft keyboard to show when the dialog window appears, so the focused
            // field can be typed into at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            saveRadius.setOnClickListener(v -> saveRadiusFromInput(enteredRadius, dialog, v));

            cancelRadius.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            Toast.makeText(getActivity(), "Please select radius from picker", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveRadiusFromInput(EditText enteredRadius, AlertDialog dialog, View v) {
        // The length check runs before either parse, so an empty field gets the toast instead of a
        // parse. Accepted values are 100 to 25000 inclusive; 99 and 25001 are refused and the
        // dialog stays open.
        if (enteredRadius.getText() == null || enteredRadius.getText().length() <= 0 || Integer.parseInt(enteredRadius.getText().toString()) < 100 || Integer.parseInt(enteredRadius.getText().toString()) > 25000) {
            Toast.makeText(getActivity(), "Please enter any radius between 100m to 25000m", Toast.LENGTH_SHORT).show();
        } else {
            String radius = enteredRadius.getText().toString();
            // Only a valid value reaches the model and the label, and only then does the dialog
            // close.
            mNewLocationActivityModel.setCampingRadius(Integer.parseInt(radius));
            radiusTv.setText(radius.concat(" m"));
            dialog.dismiss();
        }
    }

    private void moveCameraToLocation(Location location) {
        // Removes itself first, so only the first my-location fix moves the camera and later fixes
        // leave the user's panning alone.
        mMap.setOnMyLocationChangeListener(null);
        LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM));
    }

    private void handleViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Acts only when the last applied address is newer than the last camera stop,
                // which means the pin and the address match. For example, a camera stop at t=1000
                // and an address at t=3400 allows a save; a pan at t=3500 blocks it again until
                // the next lookup applies.
                if (mapUpdateTime < addressUpdateTime) {
                    // Unless the pin has moved 10 m or more, both the working and the original
                    // coordinates must be set and non-zero, because the original ones are sent in
                    // that case. "0" and "0.0" are treated as no location yet. Validation and the
                    // no-change check happen inside submitNewLocation.
                    if (!hasLocationBeenChanged && (TextUtils.isEmpty(mNewLocationActivityModel.getLatitude()) || mNewLocationActivityModel.getLatitude().equals("0") || mNewLocationActivityModel.getLatitude().equals("0.0") || TextUtils.isEmpty(mNewLocationActivityModel.getLongitude()) || mNewLocationActivityModel.getLongitude().equals("0") || mNewLocationActivityModel.getLongitude().equals("0.0"))) {
                        Toast.makeText(getActivity(), "Please wait for Location", Toast.LENGTH_SHORT).show();
                    } else if (!hasLocationBeenChanged && (TextUtils.isEmpty(mLocationActivityModel.getLatitude()) || mLocationActivityModel.getLatitude().equals("0") || mLocationActivityModel.getLatitude().equals("0.0") || TextUtils.isEmpty(mLocationActivityModel.getLongitude()) || mLocationActivityModel.getLongitude().equals("0") || mLocationActivityModel.getLongitude().equals("0.0"))) {
                        Toast.makeText(getActivity(), "Please wait for Location", Toast.LENGTH_SHORT).show();
                    } else {
                        submitNewLocation();
                    }
                } else {
                    Toast.makeText(getActivity(), "Fetching Address. Please wait.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_repeat:
                // Same gating as submit, but the field validation runs first here. Unlike submit
                // there is no no-change check, so an unchanged location can still be repeated.
                if (mapUpdateTime < addressUpdateTime) {
                    if (isRequestValid()) {
                        if (!hasLocationBeenChanged && (TextUtils.isEmpty(mNewLocationActivityModel.getLatitude()) || mNewLocationActivityModel.getLatitude().equals("0") || mNewLocationActivityModel.getLatitude().equals("0.0") || TextUtils.isEmpty(mNewLocationActivityModel.getLongitude()) || mNewLocationActivityModel.getLongitude().equals("0") || mNewLocationActivityModel.getLongitude().equals("0.0"))) {
                            Toast.makeText(getActivity(), "Please wait for Location", Toast.LENGTH_SHORT).show();
                        } else if (!hasLocationBeenChanged && (TextUtils.isEmpty(mLocationActivityModel.getLatitude()) || mLocationActivityModel.getLatitude().equals("0") || mLocationActivityModel.getLatitude().equals("0.0") || TextUtils.isEmpty(mLocationActivityModel.getLongitude()) || mLocationActivityModel.getLongitude().equals("0") || mLocationActivityModel.getLongitude().equals("0.0"))) {
                            Toast.makeText(getActivity(), "Please wait for Location", Toast.LENGTH_SHORT).show();
                        } else {
                            // Builds a new snapshot in which the name and coordinates come from
                            // the working copy only if the pin moved, and every other field comes
                            // from the working copy. The bottom sheet gets this object, the
                            // original and the month map.
                            CampingLocationVO vo = new CampingLocationVO(hasLocationBeenChanged ? mNewLocationActivityModel.getCampingLocationName() : mLocationActivityModel.getCampingLocationName(), mNewLocationActivityModel.getCampingRadius(), hasLocationBeenChanged ? mNewLocationActivityModel.getLatitude() : mLocationActivityModel.getLatitude(), mNewLocationActivityModel.getLocationType(), hasLocationBeenChanged ? mNewLocationActivityModel.getLongitude() : mLocationActivityModel.getLongitude(),
                                    mNewLocationActivityModel.getProposedDate(), mNewLocationActivityModel.getProposedEndTime(), mNewLocationActivityModel.getProposedStartTime(), mNewLocationActivityModel.getCampingLocationKey(), mNewLocationActivityModel.getUserId(), mNewLocationActivityModel.isEditable(), mNewLocationActivityModel.isSelected(), mNewLocationActivityModel.isExisting());

                            CPCalendarMultiSelectBottomSheet bottomSheet = CPCalendarMultiSelectBottomSheet.Companion.getInstance(vo, mLocationActivityModel, monthList);
                            // Once the bottom sheet reports back, the fragment leaves through the
                            // activity's back handling.
                            bottomSheet.setBottomSheetListener(this::navigateBack);
                            bottomSheet.show(getChildFragmentManager(), CPCalendarMultiSelectBottomSheet.class.getName());
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Fetching Address. Please wait.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_start_time:
                pickTime(true);
                break;
            case R.id.tv_end_time:
                pickTime(false);
                break;
            case R.id.tv_location_type:
                selectOptions(view, true);
                break;
            case R.id.tv_camping_radius:
                selectOptions(view, false);
                break;
            case R.id.tv_search_location:
                // The result comes back in onActivityResult as a serialized PlacesSearchItemVO
                // under "result".
                Intent intent = new Intent(getActivity(), PlacesSearchActivity.class);
                intent.putExtra("isAutoCompleteRequest", true);
                startActivityForResult(intent, searchRequestCode);
                break;
        }
    }

    private void navigateBack() {
        // Uses the host activity's back handling. It assumes the fragment is still attached.
        getActivity().onBackPressed();
    }

    // This method is used to pick from or to time
    private void pickTime(boolean startTime) {
        // Seeds the dialog from the stored "HH:mm:ss" time when one exists. With no stored time,
        // timeArr stays a fresh three-element array of nulls, and the defaults apply.
        TimePickerDialog timePickerDialog;
        int hr = 0;
        int min = 0;
        String HH = null;
        String mm = null;
        String[] timeArr = new String[3];
        if (startTime) {
            if (!TextUtils.isEmpty(mNewLocationActivityModel.getProposedStartTime())) {
                timeArr = mNewLocationActivityModel.getProposedStartTime().split(":");
            }
        } else {
            if (!TextUtils.isEmpty(mNewLocationActivityModel.getProposedEndTime())) {
                timeArr = mNewLocationActivityModel.getProposedEndTime().split(":");
            }
        }
        HH = timeArr[0];
        mm = timeArr[1];
        if (HH != null) {
            hr = Integer.parseInt(HH);
        } else {
            // Defaults to 00:00 for a start time and 12:00 for an end time. Minutes default to 0.
            hr = startTime ? 00 : 12;
        }
        if (mm != null) {
            min = Integer.parseInt(mm);
        }

        // Converts the picked 24-hour time into two forms: a 12-hour label for the screen and an
        // "HH:mm:00" value for the model. For example, 14:05 shows "2:05 PM" and stores
        // "14:05:00". 00:05 shows "00:05 AM" and stores "00:05:00". 12:30 shows "12:30 PM".
        timePickerDialog = new TimePickerDialog(getActivity(), R.style.promoter_MaterialDialogTheme, (view, hourOfDay, minute) -> {
            String hour = "";
            String actualHour;
            String actualMin = "";
            String maxMin = "";
            if (minute < 10) {
                actualMin = "0" + minute;
            } else {
                actualMin = "" + minute;
            }
            if (hourOfDay < 12) {
                maxMin = "AM";
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = "" + hourOfDay;
                }
            } else {
                maxMin = "PM";
                if (hourOfDay > 12) {
                    hour = hourOfDay - 12 + "";
                } else {
                    hour = hourOfDay + "";
                }
            }

            actualHour = "";

            // The stored hour is always two digits in 24-hour form, which is what isRequestValid
            // and getDisplayFormattedTime parse.
            if (hourOfDay < 10) {
                actualHour = "0" + hourOfDay;
            } else {
                actualHour = "" + hourOfDay;
            }

            String fullTime = hour + ":" + actualMin;

            String finalTime = actualHour + ":" + actualMin + ":00";

            if (startTime) {
                startTimeTv.setText(fullTime + " " + maxMin);
                mNewLocationActivityModel.setProposedStartTime(finalTime);
            } else {
                endTimeTv.setText(fullTime + " " + maxMin);
                mNewLocationActivityModel.setProposedEndTime(finalTime);
            }
        }, hr, min, false);
        timePickerDialog.getWindow().setGravity(Gravity.CENTER);
        timePickerDialog.show();
    }

    // this method is used for common return methods
    private boolean returnWithToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Radius entries matching these words, ignoring case, are listed without the " m" suffix, and
     * choosing one opens the free-entry popup instead of parsing a number.
     */
    private String other="OTHER";
    private String custom= "CUSTOM";

    // theis method is used for get selected value
    private void selectOptions(View view, boolean onlyForOptions) {
        if (CpActivityConfig.getInstance().getCpConfigData() == null) {
            Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
            return;
        }
        PopupMenu popup = null;
        if (onlyForOptions) {
            if (!CommonUtility.isValidList(CpActivityConfig.getInstance().getCpConfigData().getLocationType())) {
                Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                return;
            }
            popup = new PopupMenu(getActivity(), view);
            List<String> items = CpActivityConfig.getInstance().getCpConfigData().getLocationType();

            for (int i = 0; i < items.size(); i++) {
                // Each item's id and order are its index in the config list, and the click handler
                // uses that order to look the value up again.
                popup.getMenu().add(Menu.NONE, i, i, items.get(i));
            }
        } else {
            if (!CommonUtility.isValidList(CpActivityConfig.getInstance().getCpConfigData().getCampingRadius())) {
                Toast.makeText(getActivity(), "Data Not Found", Toast.LENGTH_SHORT).show();
                return;
            }
            popup = new PopupMenu(getActivity(), view);
            List<String> items = CpActivityConfig.getInstance().getCpConfigData().getCampingRadius();
            for (int i = 0; i < items.size(); i++) {
                if(items.get(i).equalsIgnoreCase(other) || items.get(i).equalsIgnoreCase(custom)){
                    popup.getMenu().add(Menu.NONE, i, i, String.valueOf(items.get(i)));
                }else{
                    // Radius values are numeric strings in metres, shown with " m", for example
                    // "500" becomes "500 m".
                    popup.getMenu().add(Menu.NONE, i, i, items.get(i).concat(" m"));
                }
            }
        }

        popup.setOnMenuItemClickListener(item -> {
            // Reads the selection back by index from the singleton, so the list must not change
            // while the popup is open.
            int idx = item.getOrder();
            if (onlyForOptions) {
                String value = CpActivityConfig.getInstance().getCpConfigData().getLocationType().get(idx);
                mNewLocationActivityModel.setLocationType(value);
                locationTypeTv.setText(value);
            } else {
                String radius = CpActivityConfig.getInstance().getCpConfigData().getCampingRadius().get(idx);
                if(radius.equalsIgnoreCase(other) || radius.equalsIgnoreCase(custom)){
                    getRadiusByPopup();
                }else{
                    // Stores the radius in metres as an int, for example "1000" becomes 1000.
                    mNewLocationActivityModel.setCampingRadius(Integer.parseInt(radius));
                    radiusTv.setText(radius.concat(" m"));
                }
            }
            // Returning false reports the click as unhandled.
            return false;
        });
        popup.show();
    }

    // this method is used for set up map view
    private void setUpMapView(View v, Bundle savedInstanceState) {
        try {

            // The map is a child fragment in this layout. If it is missing, the exception is
            // swallowed and onMapReady never runs, which leaves address lookups and saving
            // blocked.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {

        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) return;
        mMap = googleMap;
        // Without permission it asks for it and returns before enabling my-location, the camera
        // listener or the initial camera move, so no address lookups start from this call.
        if (!PermissionUtil.isLocationPermissionGranted(getActivity())) {
            PermissionUtil.getLocationPermission(getActivity());
            return;
        }
        mMap.setMyLocationEnabled(true);
        if (mapFragment != null) {
            // Finds the child view with this id inside the map fragment's view and changes its
            // layout rules and margins.
            View locationButton = mapFragment.getView().findViewById(Integer.parseInt("2"));
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on right bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rlp.setMargins(0, 0, 10, 20);
        }
        // Every camera stop records its time and restarts a 2 second timer, so only the last stop
        // in a burst of pans triggers a geocode. The handler is created here on first use, before
        // the runnable is ever posted.
        mMap.setOnCameraIdleListener(() -> {
            mapUpdateTime = System.currentTimeMillis();
            initHandler();
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 2000);
        });
        // Runs after the idle listener is set, so the initial camera move also leads to an address
        // lookup.
        updateMapWithInitialValues();
    }

    // this method is used to pdate map with inital values
    private void updateMapWithInitialValues() {
        // Does nothing when there was no proposal.
        if (mNewLocationActivityModel == null) return;
        double locLat = 0.0;
        double locLong = 0.0;
        // Strings of "0" are skipped here. "0.0" passes this check but parses to 0.0, so the test
        // below still sends it to the my-location branch.
        if (!TextUtils.isEmpty(mNewLocationActivityModel.getLatitude()) && !mNewLocationActivityModel.getLatitude().equals("0") && !TextUtils.isEmpty(mNewLocationActivityModel.getLongitude()) && !mNewLocationActivityModel.getLongitude().equals("0")) {
            locLat = Double.valueOf(mNewLocationActivityModel.getLatitude());
            locLong = Double.valueOf(mNewLocationActivityModel.getLongitude());
        }

        if (locLat != 0.0 && locLong != 0.0) {
            LatLng latLng = new LatLng(Double.valueOf(mNewLocationActivityModel.getLatitude()), Double.valueOf(mNewLocationActivityModel.getLongitude()));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        } else {
            // With no usable stored point, the camera follows the first my-location fix instead.
            // moveCameraToLocation then removes this listener.
            mMap.setOnMyLocationChangeListener(this::moveCameraToLocation);
        }
    }

    // this method is used to create the handler when it is first needed
    private void initHandler() {
        // Created on the main thread from the camera idle callback, so posts from the lookup
        // thread run on the main thread.
        if (mHandler == null) mHandler = new Handler();
    }

    /**
     * Geocodes the current map centre. Any exception from the map or the lookup is ignored, and
     * the next camera stop tries again.
     */
    private Runnable mRunnable = () -> {
        LatLng latLng = mMap.getCameraPosition().target;
        if (latLng != null) {
            try {
                fetchLocationAddress(latLng.latitude, latLng.longitude);
            } catch (Exception e) {
            }
        }
    };

    // this method is used to fetch the sddress by lat long
    private void fetchLocationAddress(double lati, double longi) {
        // A latitude or longitude of exactly 0.0 is treated as not ready, and no lookup or
        // timestamp change happens.
        if (lati == 0.0 || longi == 0.0) return;
        // This start time is compared against mapUpdateTime when the result arrives.
        final long requestTime = System.currentTimeMillis();
        final Activity activity = getActivity();
        // The Geocoder call blocks, so it runs on its own thread. The activity is captured
        // beforehand because this thread must not call getActivity.
        new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(lati, longi, 1);
                mHandler.post(() -> {
                    // Drops the result if the camera stopped again after this lookup began. For
                    // example, a request at t=3000 with a pan stopping at t=3200 is ignored, and
                    // that newer stop starts its own lookup.
                    if (requestTime > mapUpdateTime) applyLocationAddress(lati, longi, addresses);
                });
            } catch (Exception e) {
                // A failed lookup marks the location as changed, but addressUpdateTime is not
                // updated, so the buttons stay blocked.
                mHandler.post(() -> hasLocationBeenChanged = true);
            }
        }).start();
    }

    // this method is used to apply the looked up address on the main thread
    private void applyLocationAddress(double lati, double longi, List<Address> addresses) {
        String addressString = "";
        try {
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, so the loop runs to it with <=. Each line
                // is followed by ", ", which leaves a trailing separator.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(address.getAddressLine(i)).append(", ");
                }
                addressString = strReturnedAddress.toString();
                searchLocationTv.setText(addressString);
                mNewLocationActivityModel.setLatitude(String.valueOf(lati));
                mNewLocationActivityModel.setLongitude(String.valueOf(longi));
                mNewLocationActivityModel.setCampingLocationName(addressString);
            }
            // Stamped even when the geocoder found nothing, so the buttons unlock for any
            // completed lookup.
            addressUpdateTime = System.currentTimeMillis();

            Location defaultLocation = new Location("");
            defaultLocation.setLatitude(Double.parseDouble(mLocationActivityModel.getLatitude()));
            defaultLocation.setLongitude(Double.parseDouble(mLocationActivityModel.getLongitude()));

            Location changedLocation = new Location("");
            changedLocation.setLatitude(Double.parseDouble(mNewLocationActivityModel.getLatitude()));
            changedLocation.setLongitude(Double.parseDouble(mNewLocationActivityModel.getLongitude()));
            // Straight-line distance in metres between the original and the working point.
            float distance = changedLocation.distanceTo(defaultLocation);
            // A move under 10 m counts as unchanged, so saves keep the original coordinates and
            // name. For example, a drift of 4 m keeps the original and a move of 10 m switches to
            // the new point.
            hasLocationBeenChanged = distance >= 10 ? true : false;
        } catch (Exception e) {
            // If any step throws, the location counts as changed, as it does when the lookup
            // itself throws in fetchLocationAddress. This includes original or new coordinates
            // that are empty or not numeric. When the lookup throws, addressUpdateTime is not
            // advanced, so submit stays blocked until a later lookup succeeds.
            hasLocationBeenChanged = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes a lookup still waiting out its 2 second delay. A lookup thread already started
        // will still post its result.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Field initialisers run before initViews, so the listener exists when initComponents attaches
     * it.
     */
    private View.OnClickListener mOnClickListener = view -> handleViewClick(view);


    // this method is used for configuration req
    private void fetchConfigData() {
        // The config lives in a shared singleton and is requested only while it is null. Once
        // cached, the UI is filled at once without a request.
        if (CpActivityConfig.getInstance().getCpConfigData() == null) {
            ClientCommonVo commonVo = GatewayConstants.getRequest(getActivity(), Request.Method.GET, null, CpConfigResponse.class, "users/campingLocations/add/options");
            Request<JSONObject> configRequest = new PromoterBodyRequest<>(commonVo, apiResponseListener);
            // A 50 second timeout, one retry and a backoff multiplier of 1.
            configRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
            VolleySingleton.getInstance().getRequestQueue().add(configRequest);
        } else {
            updateUi();
        }
    }

    // this method is used for update the ui
    private void updateUi() {
        // Edit mode shows the record's own values, with times converted from "HH:mm:ss" to a
        // 12-hour label. Add mode clears the fields and defaults the radius to the first config
        // entry, for example "500" shows "500 m" and stores 500.
        if (mIsEditMode) {
            locationTypeTv.setText(mNewLocationActivityModel.getLocationType());
            radiusTv.setText(mNewLocationActivityModel.getCampingRadius() + " m");
            startTimeTv.setText(getDisplayFormattedTime(mNewLocationActivityModel.getProposedStartTime()));
            endTimeTv.setText(getDisplayFormattedTime(mNewLocationActivityModel.getProposedEndTime()));
        } else {
            startTimeTv.setText("");
            endTimeTv.setText("");
            locationTypeTv.setText("");
            CpConfigData configData = CpActivityConfig.getInstance().getCpConfigData();
            if (configData == null || configData.getCampingRadius() == null || configData.getCampingRadius().size() <= 0) {
                locationTypeTv.setText("");
                radiusTv.setText("");
            } else {
                radiusTv.setText(configData.getCampingRadius().get(0) + " m");
                if (mNewLocationActivityModel != null) {
                    // The first radius entry is parsed as an int, so the list is expected to start
                    // with a numeric value rather than OTHER or CUSTOM.
                    mNewLocationActivityModel.setCampingRadius(Integer.parseInt(configData.getCampingRadius().get(0)));
                }
            }
        }
    }

    // handles the responses of the configuration and submit location apis
    public final ApiResponseListener apiResponseListener = new ApiResponseListener() {
        @Override
        public void onError(ResponseResource responseResource) {
            // The progress sheet is dismissed by task name before the attachment check, so it
            // closes even after the fragment has been detached.
            ProgressSheetHandler.getDefault().dismissDialog(responseResource.taskName);
            if (getActivity() == null) return;
            // A 401 on either call asks the user to log in again. Confirming sets the shared
            // finish flag and clears the session.
            if (responseResource.code != null && responseResource.code == 401) {
                DialogHandler.showAlertDialog(getActivity(), "Session invalid. Please login again", "OK", null, accepted -> {
                    CommonUtility.finishActivity = Boolean.TRUE;
                    CommonUtility.clearSession(getActivity());
                });
            } else if (responseResource.taskName.equalsIgnoreCase(CpConfigResponse.class.getName())) {
                // The screen cannot work without the config, so a failed config fetch shows the
                // error and then leaves the screen.
                DialogHandler.showAlertDialog(getActivity(), "Error", responseResource.message, "OK", null, accepted -> getActivity().onBackPressed());
            } else {
                Toast.makeText(getActivity(), responseResource.message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(ResponseResource responseResource) {
            ProgressSheetHandler.getDefault().dismissDialog(responseResource.taskName);
            if (getActivity() == null) return;
            if (responseResource.taskName.equalsIgnoreCase(CpConfigResponse.class.getName())) {
                CpConfigResponse cpConfigResponse = (CpConfigResponse) responseResource.data;
                // A successful config is cached in the singleton before updateUi reads it.
                if (cpConfigResponse.isSuccessFull()) {
                    CpActivityConfig.getInstance().setCpConfigData(cpConfigResponse.getCpConfigData());
                    updateUi();
                } else {
                    DialogHandler.showAlertDialog(getActivity(), "Error", cpConfigResponse.getDescription(), "OK", null, accepted -> getActivity().onBackPressed());
                }
            } else if (responseResource.taskName.equalsIgnoreCase(AddActivityResponse.class.getName())) {
                AddActivityResponse addActivityResponse = (AddActivityResponse) responseResource.data;
                if (addActivityResponse.isSuccessFull()) {
                    // An empty body after a successful save means the record was stored, and the
                    // screen closes. Any body content is reported as a duplicate for that date,
                    // and the user stays on the screen.
                    if (addActivityResponse.getBody().isEmpty()) {
                        DialogHandler.showAlertDialog(getActivity(), "Record successfully saved.", "OK", null, accepted -> getActivity().onBackPressed());
                    } else {
                        DialogHandler.showAlertDialog(getActivity(), "Error!", "Same record already present for the date.", "OK", null, accepted -> {
                        });
                    }
                } else {
                    Toast.makeText(getActivity(), addActivityResponse.getDescription(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    // this method is used to submit new location
    private void submitNewLocation() {
        // Silently does nothing when no compared field differs from the original. Validation
        // messages appear only after a change is found.
        if (!isDataChanged()) return;
        if (isRequestValid()) {
            // Keyed by the response class name, which the listener uses to dismiss the same sheet.
            ProgressSheetHandler.getDefault().showProgressDialog(getActivity(), AddActivityResponse.class.getName());
            AddLocationRequestModel addActivityRequest = new AddLocationRequestModel();
            // Unless the pin moved 10 m or more, the name and coordinates come from the original;
            // radius, type, times and user id always come from the working copy.
            UserCampingLocationVO vo = new UserCampingLocationVO(hasLocationBeenChanged ? mNewLocationActivityModel.getCampingLocationName() : mLocationActivityModel.getCampingLocationName(),
                    mNewLocationActivityModel.getCampingRadius(),
                    hasLocationBeenChanged ? mNewLocationActivityModel.getLatitude() : mLocationActivityModel.getLatitude(),
                    mNewLocationActivityModel.getLocationType(),
                    hasLocationBeenChanged ? mNewLocationActivityModel.getLongitude() : mLocationActivityModel.getLongitude(),
                    mNewLocationActivityModel.getProposedEndTime(),
                    mNewLocationActivityModel.getProposedStartTime(),
                    mNewLocationActivityModel.getUserId());
            addActivityRequest.setUserCampingLocationVO(vo);
            // Edit mode sends MODIFY with the record's key. Add mode sends ADD with an empty key
            // list and the single proposed date.
            if (mIsEditMode) {
                ArrayList<String> list = new ArrayList();
                list.add(mNewLocationActivityModel.getCampingLocationKey());
                addActivityRequest.setCampingKeys(list);
                addActivityRequest.setOperationType("MODIFY");
            } else {
                addActivityRequest.setCampingKeys(new ArrayList<>());
                ArrayList<String> list = new ArrayList();
                list.add(mNewLocationActivityModel.getProposedDate());
                addActivityRequest.setDates(list);
                addActivityRequest.setOperationType("ADD");
            }
            ClientCommonVo commonVo = GatewayConstants.getRequest(getActivity(), Request.Method.POST, addActivityRequest, AddActivityResponse.class, "users/campingLocations/addOrUpdate");
            Request<JSONObject> request = new PromoterBodyRequest<>(commonVo, apiResponseListener);
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1));
            VolleySingleton.getInstance().getRequestQueue().add(request);
        }
    }

    // this method is used for chnage time format
    private String getDisplayFormattedTime(String serverTime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
        java.util.Date date = null;
        String displayTime = null;
        if (serverTime == null) return "";

        try {
            date = inputFormat.parse(serverTime);
            displayTime = outputFormat.format(date);
        } catch (ParseException e) {
            displayTime = "";
        }
        return displayTime;
    }
}
