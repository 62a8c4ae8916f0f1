package com.zalmevex.ihelp.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.zalmevex.ihelp.R;
import com.zalmevex.ihelp.delegates.OnFragmentInteraction;
import com.zalmevex.ihelp.fragement.GenieFeedBackViewView;
import com.zalmevex.ihelp.util.Dialogs;
import com.zalmevex.ihelp.util.Fragments;
import com.zalmevex.ihelp.util.PermissionUtil;

import java.util.HashMap;

/**
 * Hosts the feedback page. param and networkParamData come from GenieActivity's form; lat and lng
 * are set from the device's location (checkLocation) or by the fragment from the geocoded address.
 */
public class GenieFeeedbackActivity extends BaseActivity implements OnFragmentInteraction {

    private static final int LOCATION_REQUEST = 1002;

    public Double lat, lng;
    public HashMap<String, Object> param;
    public HashMap<String, Object> networkParamData;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.genie_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        param = (HashMap<String, Object>) getIntent().getSerializableExtra("paramData");
        networkParamData = (HashMap<String, Object>) getIntent().getSerializableExtra("networkParamData");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new GenieFeedBackViewView()).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();   // back to the form, GenieActivity
        return true;
    }

    /**
     * Takes the most recent last-known fix of the enabled providers, asking for the location
     * permission first. Without a fix lat and lng stay as they are.
     */
    public void checkLocation() {
        if (PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                lat = best.getLatitude();
                lng = best.getLongitude();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocation();
        }
    }

    @Override
    public void onInteraction(Fragments fragments, View view, Bundle bundle) {
        // the feedback page is the only fragment here: nothing to navigate to
    }

    @Override
    public void showProgressBar() {
        Dialogs.showProgressDialog(this, "Please wait..");
    }

    @Override
    public void dismissProgressBar() {
        Dialogs.hideProgressDialog(this);
    }

    @Override
    public void headerTitleUpdate(String title) {
        setTitle(title);
    }

    @Override
    public void openSearchKeyboard() {
        // no search on this page
    }

    @Override
    public void hideShowSaveDraftButton(boolean showOption) {
        // no draft on this page
    }

    @Override
    public void resetHeader() {
        setTitle(R.string.genie_title);
    }

    @Override
    public void updateHeaderForSearch() {
        // no search on this page
    }
}
