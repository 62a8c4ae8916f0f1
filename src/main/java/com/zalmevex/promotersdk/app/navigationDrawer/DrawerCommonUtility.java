/*
 * Gives each navigation drawer entry an icon string, taken from the app's string resources, chosen
 * by the entry's trimmed name compared without regard to case. drawerItemImage does this for
 * DrawerItemsVO entries by parent name. drawerItemImage1 does it for the MenuDetailVO list held in
 * a MenuDetailsDisplay by menu name, with a few more cases and some entries that keep their image.
 * Both change the entries in place and return the very list they worked on, so the caller's
 * original reference sees the same changes. A name that matches no case gets the default dynamic
 * web icon.
 */
package com.zalmevex.promotersdk.app.navigationDrawer;

import android.content.Context;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.app.vo.MenuDetailVO;
import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay;

import java.util.List;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public class DrawerCommonUtility {

    /**
     * The list, every parent name and the context must be non-null; an empty list comes back
     * unchanged. Entries are handled in order, and each gets exactly one branch, the first one
     * whose name matches.
     */
    public static List<DrawerItemsVO> drawerItemImage(List<DrawerItemsVO> menuDetailVOList, Context context) {

        for (int i = 0; i < menuDetailVOList.size(); i++) {

            // Trimming once here lets a padded name such as " Stock " match the "Stock" branch.
            String name = menuDetailVOList.get(i).getParentName().trim();

            // equalsIgnoreCase compares the whole string, so "jio detail" matches but "JIO
            // Details" falls through to later branches.
            if (name.equalsIgnoreCase("JIO Detail")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_input));

            } else if (name.equalsIgnoreCase("NOTIFICATION") || name.trim().equalsIgnoreCase("Notification")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_notification));

            } else if (name.equalsIgnoreCase("My Performance")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_performance));

            } else if (name.equalsIgnoreCase("DG Location")) {

                // The name is renamed after it was read, so this pass does not reach the "Location
                // Track" branch and the entry keeps promoter_icon_location. If the same list is
                // passed in again, the renamed entry then matches "Location Track" and gets
                // promoter_map_marker.
                menuDetailVOList.get(i).setParentName("Location Track");
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_location));

            } else if (name.equalsIgnoreCase("History")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_history));

            } else if (name.equalsIgnoreCase("Hall Of Fame")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_hall_of_fame));

            } else if (name.equalsIgnoreCase("Attendance")) {

                // Only the exact name matches here; "Attendance Status" and "Attendance Marked"
                // reach their own branches further down.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_attendance));

            } else if (name.equalsIgnoreCase("Engagement") || name.trim().equalsIgnoreCase("Home")) {

                // "Engagement" and "Home" share one icon, just as the paired names in the other
                // two-way branches below do.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_engagement));

            } else if (name.equalsIgnoreCase("4G Demo")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_4g_demo));

            } else if (name.equalsIgnoreCase("Callouts")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_callouts));

            } else if (name.equalsIgnoreCase("Stock")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_stock));

            } else if (name.equalsIgnoreCase("Promoters") || name.trim().equalsIgnoreCase("AES")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_promoters));

            } else if (name.equalsIgnoreCase("Approvals")) {

                // Shares promoter_icon_user with the "Profile Approval" branch.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_user));

            } else if (name.equalsIgnoreCase("Attendance Status")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_attendance_aprvl));

            } else if (name.equalsIgnoreCase("Dashboard") || name.trim().equalsIgnoreCase("Key Metrics")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_dash_board));

            } else if (name.equalsIgnoreCase("Store")) {

                // "Store" gets promoter_icon_store, while "Accounts" below gets the plural
                // promoter_icon_stores and "Store Profile" gets its own icon.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_store));

            } else if (name.equalsIgnoreCase("Logout")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_sign_out));

            } else if (name.equalsIgnoreCase("File Insurance Claim")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_insurance_claim));

            } else if (name.equalsIgnoreCase("Accounts")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_stores));

            } else if (name.equalsIgnoreCase("Attendance Marked")) {

                // "Attendance Marked" uses promoter_icon_approvals, not the promoter_icon_user
                // used for "Approvals".
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_approvals));

            }else if (name.equalsIgnoreCase("Profile Approval")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_user));

            } else if (name.equalsIgnoreCase("Store Profile")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_store_profile));

            } else if (name.equalsIgnoreCase("Lead Capture") || name.trim().equalsIgnoreCase("Postpaid Lead")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_lead_capture));

            } else if (name.equalsIgnoreCase("Short Codes")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_short_code));

            } else if (name.equalsIgnoreCase("Camping Location")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_cp_camping));

            } else if (name.equalsIgnoreCase("Hierarchy")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_hrchy));

            } else if (name.equalsIgnoreCase("Open Network")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_network));

            } else if (name.equalsIgnoreCase("Others")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_others));

            } else if (name.equalsIgnoreCase("Location Track")) {

                // Matches entries that arrive already named "Location Track", not ones renamed
                // from "DG Location" in this same pass.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_map_marker));

            } else if (name.equalsIgnoreCase("Activity View")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_activity_view));

            } else if (name.equalsIgnoreCase("Network Feedback")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_network_feedback));

            } else if (name.equalsIgnoreCase("Lead Management")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_lead_management));

            } else if (name.equalsIgnoreCase("Pratinidhi Payout Settings")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_consent_flow));

            } else {

                // Any other name, such as "Reports" or a blank name, gets the default dynamic web
                // icon.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_dynamic_web));

            }

        }

        // The same list object that was passed in, now with its images set.
        return menuDetailVOList;
    }
    /**
     * Requires a non-null display whose menuDetailVOList field and menu names are non-null. It
     * follows the same table as drawerItemImage but matches menu names, adds a "Call And Fulfill"
     * case and leaves Lnd and Atlas entries as they are.
     */
    public static List<MenuDetailVO> drawerItemImage1(MenuDetailsDisplay menuDetailsDisplay, Context context) {
        // The field is read directly, so changes made through this list are seen by
        // menuDetailsDisplay as well.
        List<MenuDetailVO> menuDetailVOList=menuDetailsDisplay.menuDetailVOList;
        for (int i = 0; i < menuDetailVOList.size(); i++) {

            // The trimmed menu name decides the branch, while the Atlas test further down checks
            // the untrimmed name.
            String name = menuDetailVOList.get(i).getMenuName().trim();

            if (name.equalsIgnoreCase("JIO Detail")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_input));

            } else if (name.equalsIgnoreCase("NOTIFICATION") || name.trim().equalsIgnoreCase("Notification")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_notification));

            } else if (name.equalsIgnoreCase("My Performance")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_performance));

            } else if (name.equalsIgnoreCase("DG Location")) {

                // Here the menu name, not a parent name, is changed; the entry keeps
                // promoter_icon_location for this pass.
                menuDetailVOList.get(i).setMenuName("Location Track");
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_location));

            } else if (name.equalsIgnoreCase("History")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_history));

            } else if (name.equalsIgnoreCase("Hall Of Fame")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_hall_of_fame));

            } else if (name.equalsIgnoreCase("Attendance")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_attendance));

            } else if (name.equalsIgnoreCase("Engagement") || name.trim().equalsIgnoreCase("Home")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_engagement));

            } else if (name.equalsIgnoreCase("4G Demo")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_4g_demo));

            } else if (name.equalsIgnoreCase("Callouts")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_callouts));

            } else if (name.equalsIgnoreCase("Stock")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_stock));

            } else if (name.equalsIgnoreCase("Promoters") || name.trim().equalsIgnoreCase("AES")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_promoters));

            } else if (name.equalsIgnoreCase("Approvals")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_user));

            } else if (name.equalsIgnoreCase("Attendance Status")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_attendance_aprvl));

            } else if (name.equalsIgnoreCase("Dashboard") || name.trim().equalsIgnoreCase("Key Metrics")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_dash_board));

            } else if (name.equalsIgnoreCase("Store")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_store));

            } else if (name.equalsIgnoreCase("Logout")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_sign_out));

            } else if (name.equalsIgnoreCase("File Insurance Claim")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_insurance_claim));

            } else if (name.equalsIgnoreCase("Accounts")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_stores));

            } else if (name.equalsIgnoreCase("Attendance Marked")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_approvals));

            }else if (name.equalsIgnoreCase("Profile Approval")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_user));

            } else if (name.equalsIgnoreCase("Store Profile")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_store_profile));

            } else if (name.equalsIgnoreCase("Lead Capture") || name.trim().equalsIgnoreCase("Postpaid Lead")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_lead_capture));

            } else if (name.equalsIgnoreCase("Short Codes")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_short_code));

            } else if (name.equalsIgnoreCase("Camping Location")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_cp_camping));

            } else if (name.equalsIgnoreCase("Hierarchy")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_hrchy));

            } else if (name.equalsIgnoreCase("Open Network")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_network));

            } else if (name.equalsIgnoreCase("Others")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_others));

            } else if (name.equalsIgnoreCase("Location Track")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_map_marker));

            } else if (name.equalsIgnoreCase("Activity View")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_activity_view));

            } else if (name.equalsIgnoreCase("Network Feedback")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_network_feedback));

            } else if (name.equalsIgnoreCase("Call And Fulfill")) {

                // Only this method knows this name; in drawerItemImage the same name would get the
                // default icon.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_call));

            } else if (name.equalsIgnoreCase("Lead Management")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_lead_management));

            } else if (name.equalsIgnoreCase("Pratinidhi Payout Settings")) {

                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_consent_flow));

            } else if(name.equalsIgnoreCase("Lnd") || name.equalsIgnoreCase("Atlas") || menuDetailVOList.get(i).getMenuName().contains("Atlas: e-learning")){
                // These items keep their current image

            } else{
                // Reached when no earlier name matched, the name is neither "Lnd" nor "Atlas", and
                // the untrimmed name does not contain "Atlas: e-learning" with that exact case.
                // For example "Atlas: e-learning modules" keeps its image, while "Reports" gets
                // the default icon.
                menuDetailVOList.get(i).setParentImage(context.getString(R.string.promoter_icon_dynamic_web));

            }

        }

        boolean isLeadManagementVisible = false;

        for (int i=0; i < menuDetailVOList.size(); i++) {

            // contains is a case-sensitive substring test, so "Lead Management Pro" counts but
            // "lead management" does not.
            if (menuDetailVOList.get(i).getMenuName().contains("Lead Management")
            || menuDetailVOList.get(i).getMenuName().contains("Lead Management")) {

                isLeadManagementVisible = true;

            }
        }

        if (!isLeadManagementVisible) {
            MenuDetailVO menuDetailVO = new MenuDetailVO();
            menuDetailVO.setFeatureId("71");
            menuDetailVO.setMenuName("Lead Management");
            menuDetailVO.setParentImage(context.getString(R.string.promoter_icon_lead_management));
        }

        // Returned entries are the same objects that were changed in place above.
        return menuDetailVOList;
    }
}
