/*
 * Asks for four runtime permissions together on behalf of a BaseActivity. getAllPermissions stores
 * a callback and runs it at once if every permission is granted. Otherwise it either shows the
 * activity's own permission dialog or starts the system request. grantPermission runs the last
 * stored callback later, without checking the permissions again.
 */
package com.zalmevex.promotersdk.v2.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zalmevex.promotersdk.v2.base.BaseActivity

class PermissionUtils(private val baseActivity: BaseActivity<*>) {

    companion object{
       /**
        * The result for the system request comes back with this code.
        */
       const val REQUEST_ALL_PERMISSION = 2303

        private val ALL_PERMISSION_REQUIRED = arrayOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE
        )
    }


    /**
     * Subroutine to check all permission granted or not with or without Rationale
     *
     * @param shouldDialogEnable - to enable & show check permission dialog
     */
    fun  getAllPermissions( callback:() -> Unit, shouldDialogEnable: Boolean = true) {
        // Each call replaces any earlier callback, so grantPermission always runs the newest one.
        this.callback = callback
        var isPermissionGranted = true

        for (permission in ALL_PERMISSION_REQUIRED) {
            run {
                if (ContextCompat.checkSelfPermission(baseActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false
                }
            }
        }
        if (isPermissionGranted) {
            if (this::callback.isInitialized) {
                this.callback()
            }
        } else {
            // check if any permission need to show permission Rationale
            var shouldShowRational = false
            // Under Android's rules this is true only for a permission the user denied before, not
            // one they were never asked for or denied with "don't ask again"; those cases fall
            // through to the system request.
            for (permission in ALL_PERMISSION_REQUIRED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, permission)) {
                    shouldShowRational = true
                }
            }
            // Passing false skips the dialog even when a rationale applies.
            if (shouldShowRational && shouldDialogEnable) {
                baseActivity.showAllPermissionDialog()
            } else {
                ActivityCompat.requestPermissions(baseActivity, ALL_PERMISSION_REQUIRED, REQUEST_ALL_PERMISSION)
            }
        }
    }

    fun grantPermission(){
        // Reading an unset lateinit property would throw UninitializedPropertyAccessException, so
        // the check lets calls made before getAllPermissions do nothing.
        if (::callback.isInitialized){
            callback()
        }
    }
    lateinit var callback: () -> Unit

}
