/*
 * Queues an attendance photo and its metadata in a local table, then uploads the first queued
 * entry as a multipart request. saveAsyncRequestInDB builds the metadata JSON from preferences and
 * the request object and stores it with the image path. uploadAttendanceAsyncImage later reads
 * that table twice: once for the encrypted JSON part and once for the compressed image part. Only
 * a response whose status code is "200" calls deleteDataFromTable, so any other outcome leaves the
 * entry queued for a later call.
 */
package com.zalmevex.promotersdk.sdk.awrepository

import android.content.Context
import android.graphics.Bitmap
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.sdk.SDKLogUtils
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO
import com.zalmevex.promotersdk.sdk.model.FileMeta
import com.zalmevex.promotersdk.sdk.model.FileMetaValue
import com.zalmevex.promotersdk.sdk.model.SaveSyncAttendanceResponse
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.sdk.network.intercepter.AES2
import com.zalmevex.promotersdk.sdk.roomdb.AddAsyncFileData
import com.zalmevex.promotersdk.sdk.util.Compressor
import com.zalmevex.promotersdk.sdk.util.default
import com.zalmevex.promotersdk.sdk.util.format
import com.zalmevex.promotersdk.sdk.util.quality
import com.google.android.gms.common.util.IOUtils
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AWImageUploadAsyncRepository(val context: Context, val awNetworkModule: AWNetworkModule?, val attendanceRequestVO: AttendanceRequestVO?) {


    /**
     * Only the first row's image is sent. It is recompressed to JPEG at quality 70 with a 300x300
     * default and fully read into memory before the stream is closed.
     */
    private fun getImageBody():MultipartBody.Part {
        val dataListInTable = AddAsyncFileData().getDataListInTable(context)
        var imagePath=""
        if(dataListInTable.size > 0){
            imagePath = dataListInTable.get(0).imageUrl
        }
        val compressedImage: File? =
            Compressor.compressImage(context, File(imagePath)) {
                quality(70)
                format(Bitmap.CompressFormat.JPEG)
                default(width = 300, height = 300)
            }


        val stream = FileInputStream(compressedImage)
        val bytes = IOUtils.toByteArray(stream)

        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), bytes)
        stream.close()
        // The server receives the part under the field name "file" with the fixed filename
        // "file.jpg", whatever the stored file was called.
        return MultipartBody.Part.createFormData("file", "file.jpg", requestFile)
    }

    /**
     * Takes the JSON stored by saveAsyncRequestInDB for the first row and encrypts it with AES2
     * before wrapping it as plain text.
     */
    private fun getMetaDataFromDB(): RequestBody {
        var requestJson=""
        val dataListInTable = AddAsyncFileData().getDataListInTable(context)
        if(dataListInTable.size > 0){
            requestJson = dataListInTable.get(0).requestJson
            SDKLogUtils.logE(SDKLogUtils.TAG, "getMetaDataFromDB "+requestJson)
        }
        val encryptedBody = AES2().encrypt(requestJson)
        return RequestBody.create("text/plain".toMediaTypeOrNull(), encryptedBody)
    }




    private fun getRequestJson(attendanceRequestVO: AttendanceRequestVO?): String {
        var currentTimeInMillis = (System.currentTimeMillis()).toString()
        var bucketLocation=""
        var circle=""
        var code=""
        var partnerId=""
        try{
            // SDK_CREATED_DATE is split on "_" into code, circle and partnerId. For "A_B_C" that
            // gives code A, circle B and partnerId C. For "A_B" circle is B and the missing third
            // part leaves partnerId "". A null value throws at the !! and the inner catch clears
            // all three.
            var createdDate=PreferenceManager.getString(context,"SDK_CREATED_DATE")
            // An INVALID bucket name becomes "". A null name fails the !! and the outer catch
            // resets bucketLocation, circle and partnerId.
            bucketLocation = if(PreferenceManager.getString(context, "FILE_BUCKET_NAME") == PreferenceManager.INVALID){
                ""
            }else{
                PreferenceManager.getString(context, "FILE_BUCKET_NAME")
            }!!
            try{
                code = createdDate!!.split("_")[0]
                try{
                    circle = createdDate.split("_")[1]
                    partnerId = createdDate.split("_")[2]
                }catch (e:Exception){
                    partnerId=""
                }
            }catch (e:Exception){
                code=""
                circle=""
                partnerId=""
            }

        }catch (e:Exception){
            bucketLocation=""
            circle=""
            partnerId=""
        }

        // These three preferences are outside any try, so a missing value throws and no request
        // JSON is built.
        val codeORMsisdn = PreferenceManager.getString(context,"SDK_MSISDN_KEY")!!
        val role = PreferenceManager.getString(context, "SDK_ROLE_PATH_KEY")!!
        val partnerName = PreferenceManager.getString(context, "SDK_PROCESS_NAME_KEY")!!

        // The same timestamp string goes into both FileMetaValue and FileMeta, so the two records
        // always carry matching times.
        val fileMetaValue= FileMetaValue(bucketLocation,currentTimeInMillis,"","attendanceImage.jpeg",
            null,attendanceRequestVO?.imagePath, "", "jpeg",attendanceRequestVO?.imagePath, null, attendanceRequestVO?.imagePath)
        val fileMeta= FileMeta(circle, currentTimeInMillis,partnerId, codeORMsisdn, role,partnerName,
            "", fileMetaValue,attendanceRequestVO?.imagePath, "jpeg", "attendanceImage.jpeg",
            attendanceRequestVO?.latitude, attendanceRequestVO?.longitude, code)
        SDKLogUtils.logE(SDKLogUtils.TAG, "getRequestJson  Request before sending " + fileMeta.toJson())
        return fileMeta.toJson()
    }

    private fun getUrl(): String {
        SDKLogUtils.logE(SDKLogUtils.TAG,"getUrl https://media-upload.example/media/v3/upload?syncSource=attendance")
        return "https://media-upload.example/media/v3/upload?syncSource=attendance"
    }

    /**
     * Must run before uploadAttendanceAsyncImage, which returns without doing anything while the
     * table is empty.
     */
    fun saveAsyncRequestInDB() {
        var code=""
        try{
            var createdDate=PreferenceManager.getString(context,"SDK_CREATED_DATE")!!
            // Only the first "_" segment is stored alongside the row. A missing preference is
            // ignored and the segment stays "".
            code = createdDate.split("_")[0]
        }catch (e:Exception){

        }
        AddAsyncFileData().addDataInTable(context,getRequestJson(attendanceRequestVO),attendanceRequestVO?.imagePath, code)
        SDKLogUtils.logE(SDKLogUtils.TAG, "saveAsyncRequestInDB  Saved"  )
    }

    //Json converter
    fun Any.toJson(): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(this)
    }

    fun uploadAttendanceAsyncImage() {
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage uploadAttendanceAsyncImage In 1 " )
        val dataListInTable = AddAsyncFileData().getDataListInTable(context)
        if (dataListInTable == null || dataListInTable.size == 0) {
            return
        }
        SDKLogUtils.logE(SDKLogUtils.TAG, "updateAsyncImage uploadAttendanceAsyncImage OUT ")
        // If awNetworkModule is null, the safe calls skip the whole upload without any error.
        val awAttendanceAPI = awNetworkModule?.provideAWAttendanceAPI(awNetworkModule.provideRetrofit())
        awAttendanceAPI?.uploadMedia(getUrl(), getMetaDataFromDB(), getImageBody())?.enqueue(object : Callback<SaveSyncAttendanceResponse> {
            override fun onResponse(call: Call<SaveSyncAttendanceResponse>, response: Response<SaveSyncAttendanceResponse>) {

                try{
                    // Success depends only on the status code string in the body. A null body or
                    // any other code keeps the row, so a later call resends it.
                    if(response.body()?.status?.code == "200"){
                        AddAsyncFileData().deleteDataFromTable(context)
                        SDKLogUtils.logE(SDKLogUtils.TAG, "uploadAttendanceAsyncImage Success "  )
                    }
                    SDKLogUtils.logE(SDKLogUtils.TAG, "uploadAttendanceAsyncImage response 1 " + response )
                }catch (e: Exception){

                }
            }

            // On a transport failure the queued row is left untouched, so the same entry can be
            // uploaded again on a later call.
            override fun onFailure(call: Call<SaveSyncAttendanceResponse>, t: Throwable) {
                try{
                    t.printStackTrace()
                    SDKLogUtils.logE(SDKLogUtils.TAG, "uploadAttendanceAsyncImage response 1 " + t.message)
                }catch (e:Exception){

                }
                t.printStackTrace()


            }
        })
    }
}
