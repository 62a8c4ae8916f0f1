/*
 * Saves pending file-upload records (request JSON, image value, created time) into the SDK
 * database table reached through SDKAppDatabase, reads them back, and trims the table. Rows are
 * added one at a time and removed oldest-first by list position.
 */
package com.zalmevex.promotersdk.sdk.roomdb

import android.content.Context

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.sdk.SDKLogUtils

class AddAsyncFileData {

    fun addDataInTable(context: Context?, requestJson: String?, imageData: String?, createdDate: String?) {
        val asyncFile =AsyncFile()
        asyncFile.requestJson = requestJson
        asyncFile.imageUrl = imageData
        asyncFile.createdTimes = createdDate
        // The row is inserted before the two preference keys are cleared, so those values are
        // dropped only after the record is written.
        SDKAppDatabase.getSDKAppDatabase(context).asyncFileSDKDaoDao().insertAll(asyncFile)

        PreferenceManager.putString(context, "SDK_CREATED_DATE", null)
        PreferenceManager.putString(context, "FILE_BUCKET_NAME", null)

    }

    fun deleteDataFromTable(context: Context?) {

        val list = getDataListInTable(context)

        // Deletes only the first row returned by the DAO. The re-read after it only logs the
        // remaining count.
        if (list.isNotEmpty() && list.size > 0) {
            SDKAppDatabase.getSDKAppDatabase(context).asyncFileSDKDaoDao().delete(list[0])
            SDKLogUtils.logE(SDKLogUtils.TAG, "deleteDataFromTable  " + list.size)
            getDataListInTable(context)
        }


        // This uses the list read before the delete. With 6 rows, the first is deleted and then
        // the whole table is emptied; with 5 rows, only the first is deleted.
        if (list.isNotEmpty() && list.size > 5) {
            SDKAppDatabase.getSDKAppDatabase(context).asyncFileSDKDaoDao().nukeTable()

        }
    }

    fun getDataListInTable(context: Context?): List<AsyncFile> {

        val list = SDKAppDatabase.getSDKAppDatabase(context).asyncFileSDKDaoDao().all
        SDKLogUtils.logE(SDKLogUtils.TAG, "getDataListInTable " + list.size)

        return list
    }

}
