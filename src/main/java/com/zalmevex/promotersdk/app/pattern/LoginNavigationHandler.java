/*
 * Routes a logged-in user to a first screen through a chain of singleton handlers, one per role
 * code. navigateToNextScreen picks a chain by user type. It wires each handler through
 * setSeccessor with its successor and the shared activity, bundle, role code and user details,
 * then calls handleRequest on the head. Each handler either matches the role code and calls
 * startActivity with a screen key, or forwards to its successor. startActivity maps the key to an
 * activity, passes the bundle under the extra "bundle" and finishes the calling activity.
 */
package com.zalmevex.promotersdk.app.pattern;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.promotersdk.app.AESNavigationActivity;
import com.zalmevex.promotersdk.app.AESTMNavigationActivity;
import com.zalmevex.promotersdk.app.InsuranceActivity;
import com.zalmevex.promotersdk.app.UserSelectionActivity;
import com.zalmevex.promotersdk.app.admin.AddNewCEOActivity;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.location_tracking.TrackUtils;
import com.zalmevex.promotersdk.app.navigationDrawer.NavigationMainActivity;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.v2.feature.bannersplash.BannerSplashActivity;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;

//abstract Class
public abstract class LoginNavigationHandler {


    /**
     * Null at the tail of each chain, where PromoterTMUser and AesAdminUse never forward.
     */
    public LoginNavigationHandler successor;

    /**
     * Per-navigation state filled by setSeccessor. The handlers are singletons, so these fields
     * keep the last navigation's values until the next call overwrites them. handleRequest reads
     * them without null checks, so setSeccessor must run first.
     */
    public Bundle bundle;
    public LoginVO.LoginBody.UserDetails userDetails;
    public FragmentActivity activity;
    public String roleCode;

    //Method in the chain
    public abstract void handleRequest();

    /**
     * User type "1" builds SmartPromoterUser ("8"), then PromoterTLUser ("16"), then
     * PromoterTMUser ("4"). User type "2" builds FSEUser ("9"), AesTMUser ("7"), ZSMUser ("11"),
     * ZBMUser ("10"), CEOUser ("14"), then AesAdminUse ("15"). Any other user type navigates
     * nowhere. Example: user type "2" with role "10" passes through three handlers before ZBMUser
     * launches key 12.
     */
    public static void navigateToNextScreen(FragmentActivity activity, String userType, String roleCode, Bundle bundle, LoginVO.LoginBody.UserDetails userDetails) {
        if (userType.equalsIgnoreCase("1")) {
            // Track data is synced only for user type "1", before any handler runs.
            TrackUtils.syncTrackData(activity);

            LoginNavigationHandler smartPromoterUserHandle = SmartPromoterUser.getInstance();
            LoginNavigationHandler promoterTMUserHandle = PromoterTMUser.getInstance();
            LoginNavigationHandler promoterTLUserHandle = PromoterTLUser.getInstance();

            // All links are set before the head runs, because each handler forwards through its
            // successor field. Every handler gets the same bundle, so values a handler puts in it
            // reach the launched screen.
            smartPromoterUserHandle.setSeccessor(promoterTLUserHandle, activity, bundle, roleCode, userDetails);
            promoterTLUserHandle.setSeccessor(promoterTMUserHandle, activity, bundle, roleCode, userDetails);
            promoterTMUserHandle.setSeccessor(null, activity, bundle, roleCode, userDetails);

            smartPromoterUserHandle.handleRequest();
        } else if (userType.equalsIgnoreCase("2")) {
            LoginNavigationHandler fseUserLoginVO = FSEUser.getInstance();
            LoginNavigationHandler aesTMUserHandle = AesTMUser.getInstance();
            LoginNavigationHandler zsmUserHandle = ZSMUser.getInstance();
            LoginNavigationHandler zbmUserHandle = ZBMUser.getInstance();
            LoginNavigationHandler ceoUserHandle = CEOUser.getInstance();
            LoginNavigationHandler aesAdminHandle = AesAdminUse.getInstance();

            fseUserLoginVO.setSeccessor(aesTMUserHandle, activity, bundle, roleCode, userDetails);
            aesTMUserHandle.setSeccessor(zsmUserHandle, activity, bundle, roleCode, userDetails);
            zsmUserHandle.setSeccessor(zbmUserHandle, activity, bundle, roleCode, userDetails);
            zbmUserHandle.setSeccessor(ceoUserHandle, activity, bundle, roleCode, userDetails);
            ceoUserHandle.setSeccessor(aesAdminHandle, activity, bundle, roleCode, userDetails);
            aesAdminHandle.setSeccessor(null, activity, bundle, roleCode, userDetails);

            fseUserLoginVO.handleRequest();

        }

    }

    /**
     * Stores the successor and the per-navigation inputs on this singleton, replacing whatever an
     * earlier login left.
     */
    public void setSeccessor(LoginNavigationHandler successor, FragmentActivity activity, Bundle bundle, String roleCode, LoginVO.LoginBody.UserDetails userDetails) {
        this.successor = successor;
        this.activity = activity;
        this.bundle = bundle;
        this.roleCode = roleCode;
        this.userDetails = userDetails;
    }

    /**
     * Maps a screen key to a target activity. Each handled key puts the bundle under the "bundle"
     * extra and finishes the calling activity after launching, and a key with no case does
     * nothing. Keys 2, 10, 11, 12 and 13 use startActivityForResult with the key as request code.
     */
    public void startActivity(int Key, Bundle bundle) {
        switch (Key) {

            case 2:

                // Role "16" keeps any selection stored earlier, the same value key 7 checks. Every
                // other role stores its promoter type here.
                if (!roleCode.equalsIgnoreCase("16")) {
                    PreferenceManager.putUserSelection(activity, userDetails.getPromoterType());
                }

                Intent intent = new Intent(activity, BannerSplashActivity.class);
                intent.putExtra("bundle", bundle);
                activity.startActivityForResult(intent, Key);
                activity.finish();
                break;

            case 3:
                // Go to Insurance
                Intent intentIN = new Intent(activity, InsuranceActivity.class);
                intentIN.putExtra("bundle", bundle);
                activity.startActivity(intentIN);
                activity.finish();
                break;

            // Keys 4 and 6 behave alike: they store the promoter type as the user selection, then
            // open MainControler.
            case 4:
                PreferenceManager.putUserSelection(activity, userDetails.getPromoterType());
                // Go to Main Controler
                Intent intentMA = new Intent(activity, MainControler.class);
                intentMA.putExtra("bundle", bundle);
                activity.startActivity(intentMA);
                activity.finish();
                break;

            case 6:
                PreferenceManager.putUserSelection(activity, userDetails.getPromoterType());
                Intent intentMATeam = new Intent(activity, MainControler.class);
                intentMATeam.putExtra("bundle", bundle);
                activity.startActivity(intentMATeam);
                activity.finish();
                break;

            case 7:

                // A stored selection of "invalid" sends the user to UserSelectionActivity. Any
                // other value goes straight to MainControler. This key never writes the selection
                // itself.
                if (PreferenceManager.getUserSelection(activity).equalsIgnoreCase("invalid")) {
                    Intent intentTL = new Intent(activity, UserSelectionActivity.class);
                    intentTL.putExtra("bundle", bundle);
                    activity.startActivity(intentTL);
                    activity.finish();
                } else {
                    Intent intentTeamLeaderUser = new Intent(activity, MainControler.class);
                    intentTeamLeaderUser.putExtra("bundle", bundle);
                    activity.startActivity(intentTeamLeaderUser);
                    activity.finish();
                }

                break;

            case 8:
                Intent intentFSEUser = new Intent(activity, AESNavigationActivity.class);
                intentFSEUser.putExtra("bundle", bundle);
                activity.startActivity(intentFSEUser);
                activity.finish();
                break;

            case 9:
                // Clears the stored user selection before the key 9 screen opens.
                PreferenceManager.putUserSelection(activity, "");
                Intent intentTM = new Intent(activity, AESTMNavigationActivity.class);
                intentTM.putExtra("bundle", bundle);
                activity.startActivity(intentTM);
                activity.finish();
                break;

            case 10:
                Intent addNewCeo = new Intent(activity, AddNewCEOActivity.class);
                addNewCeo.putExtra("bundle", bundle);
                activity.startActivityForResult(addNewCeo, Key);
                activity.finish();
                break;

            // Keys 11, 12 and 13 open the same NavigationMainActivity and differ only in the
            // request code.
            case 11:
                Intent intentCeo = new Intent(activity, NavigationMainActivity.class);
                intentCeo.putExtra("bundle", bundle);
                activity.startActivityForResult(intentCeo, Key);
                activity.finish();
                break;

            case 12:
                Intent intentZbmUser = new Intent(activity, NavigationMainActivity.class);
                intentZbmUser.putExtra("bundle", bundle);
                activity.startActivityForResult(intentZbmUser, Key);
                activity.finish();
                break;
            case 13:
                Intent intentZsmUser = new Intent(activity, NavigationMainActivity.class);
                intentZsmUser.putExtra("bundle", bundle);
                activity.startActivityForResult(intentZsmUser, Key);
                activity.finish();
                break;

        }
    }
}
