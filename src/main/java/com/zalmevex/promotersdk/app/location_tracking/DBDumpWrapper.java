/*
 * Reads an encrypted offline log of location records from the app's external DCIM folder, checks
 * that it was written today and by the logged-in user, thins it out and passes what remains to
 * DataSyncUtil. There are two entry points. callFromLogin copies today's main log to a backup file
 * and uploads the backup. onNetworkConnectionChanged uploads the main log when connectivity
 * returns. Both go through checkFileForUser, uploadFile, getDataFromFile, perFormFilter and
 * syncData. Each entry point clears its own Boolean flag, and its paths set the flag back to true
 * when they finish or stop early.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.content.Context;
import android.os.Environment;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DBDumpWrapper {

    /**
     * Both files sit in the directory built from getExternalFilesDir(DIRECTORY_DCIM) plus subDir.
     * fileName is the main log and backFileName the copy made at login.
     */
    private String fileName = ".promoter.text";
    private String backFileName = ".backuppromoter.text";
    private String subDir = "/.promoterLogs/";

    private Context context;
    public static DBDumpWrapper dbDumpWrapper;

    /**
     * These are the result codes of checkFileForUser. OldUser means the file's user id matches the
     * logged-in user. NewUser means the ids differ. DoNothing covers a missing file, unreadable
     * data and no login.
     */
    private int NewUser =1;
    private int OldUser =2;
    private int DoNothing =0;
    private DBDumpWrapper(Context con){
        this.context = con;
    }

    /**
     * The instance is created on the first call, and the Context given then is kept. Contexts
     * passed on later calls are ignored.
     */
    public static DBDumpWrapper getInstance(Context con) {
        if (dbDumpWrapper == null) {
            dbDumpWrapper = new DBDumpWrapper(con);
        }
        return dbDumpWrapper;
    }

    // Variable to lock file operations
    private Boolean lockOperation = true;
    /**
     * onNetworkConnectionChanged only does work while lockOperation is true, so it does not upload
     * while a login upload has cleared that flag.
     */
    private Boolean lockOperation2 = true;

    public void callFromLogin() {
        if (!hasStoragePermission(context)) {
            return;
        }
        lockOperation = false;
        // A status of 0 means no network, and then only the lock is released.
        if(NetworkUtilWrapper.getConnectivityStatus(context)!=0) {
            // This is true only when the main log was modified today and was copied to the backup
            // file without an exception.
            if(checkFileDate_Login()) {
                int mm = checkFileForUser(backFileName);
                // On the OldUser path lockOperation stays false until uploadFile or syncData sets
                // it back to true.
                if(mm==OldUser){
                    uploadFile(backFileName) ;
                }else if(mm==NewUser){
                    lockOperation = true;
                    deleteFile();
                    deleteBackupFileFile();
                } else {
                    lockOperation = true;
                }
            } else {
                lockOperation = true;
                deleteFile();
                deleteBackupFileFile();
            }
        } else {
            lockOperation = true;
        }
    }

    public void deleteFile() {

    }

    public Boolean checkFileDate() {
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String currentDate = mDateFormat.format(Calendar.getInstance().getTime());

        File sdCardPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + subDir);
        Boolean result = false;
        if (sdCardPath.exists()) {
            File myFile = new File(sdCardPath, fileName);
            if (myFile.exists()) {
                try {
                    // The modification time is formatted to yyyy-MM-dd and parsed back, so both
                    // sides become midnight of their day and compareTo == 0 means the same
                    // calendar day. For example, a file modified at 23:50 yesterday gives false.
                    if (mDateFormat.parse(mDateFormat.format(myFile.lastModified())).compareTo(mDateFormat.parse(currentDate)) == 0) {
                        result = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }



    /**
     * This runs the same same-day test as checkFileDate, but on a match it also copies the whole
     * main file into backFileName and reports true only after the copy.
     */
    public Boolean checkFileDate_Login() {
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String currentDate = mDateFormat.format(Calendar.getInstance().getTime());

        File sdCardPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + subDir);
        Boolean result = false;
        File backupFile;
        if (sdCardPath.exists()) {
            File myFile = new File(sdCardPath, fileName);
            if (myFile.exists()) {
                try {
                    if (mDateFormat.parse(mDateFormat.format(myFile.lastModified())).compareTo(mDateFormat.parse(currentDate)) == 0) {
                        backupFile = new File(sdCardPath,backFileName);
                        if(backupFile.exists()){
                            backupFile.deleteOnExit();
                        }
                        if(!backupFile.exists()){
                            backupFile.createNewFile();
                        }
                        FileInputStream fis = new FileInputStream(myFile);
                        try {
                            FileOutputStream fos = new FileOutputStream(backupFile);
                            try {
                                FileChannel src = fis.getChannel();
                                FileChannel dest = fos.getChannel();
                                // Opening the FileOutputStream empties any existing backup, so the
                                // transfer of src.size() bytes from position 0 replaces its
                                // contents.
                                src.transferTo(0, src.size(), dest);
                            } finally {
                                fos.close();
                            }
                        } finally {
                            fis.close();
                        }
                        // This line is reached only after both streams are closed. If the copy
                        // throws, result stays false.
                        result = true;
                    }

                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    public void deleteBackupFileFile() {

    }


    /**
     * When the directory or file is missing, both flags are reset here, because syncData, which
     * would otherwise reset them, is never called.
     */
    public void uploadFile(String filename) {
        File sdCardPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + subDir);
        if (sdCardPath.exists()) {
            File myFile = new File(sdCardPath, filename);
            if (myFile.exists()) {
                perFormFilter(getDataFromFile(myFile));
            } else {
                lockOperation = lockOperation2 = true;

            }

        } else {
            lockOperation = lockOperation2 = true;
        }
    }
    
    private static boolean hasStoragePermission(Context context) {
        return context != null;
    }

    /**
     * All lines are joined with no separator, decrypted and split on '-'. The second field,
     * trimmed, is compared with the stored user id ignoring case. For example, " u12 " against
     * "U12" gives OldUser.
     */
    public int checkFileForUser(String filename){
        // To check the user changed between offline data
        StringBuilder text = new StringBuilder();
        File sdCardPath;
        File myFile;
        BufferedReader br;
        String line;
        String[] curDatareceived;
        int result =DoNothing;
        sdCardPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + subDir);
        if (sdCardPath.exists()) {
            myFile = new File(sdCardPath, filename);
            if(myFile.exists()) {
                try {
                    br = new BufferedReader(new FileReader(myFile));
                    try {
                        while ((line = br.readLine()) != null) {
                            text.append(line);
                        }
                    } finally {
                        br.close();
                    }
                    // If the decrypted text has no '-', index 1 throws and the catch leaves the
                    // result as DoNothing.
                    curDatareceived = PreferenceManager.decrypt(text.toString(),context).split("-");
                    if (PreferenceManager.isUserLoggedIn(context)) {
                        if (curDatareceived[1].trim().equalsIgnoreCase(PreferenceManager.getUserId(context))) {
                            result = OldUser;
                        } else {

                            result  =  NewUser;
                        }
                    }
                }catch (Exception E){

                } finally {
                    // A return inside finally hands back the result even when an exception was
                    // caught.
                    return result;
                }
            }else{
                return result;
            }

        }else {
            return result;
        }

    }
    /**
     * Nothing happens while disconnected. When connected, the main log is checked only if
     * lockOperation is true. On DoNothing, lockOperation2 stays false.
     */
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!hasStoragePermission(context)) {
            return;
        }
        lockOperation2 = false;
        if(isConnected) {
            if (lockOperation) {
                if(checkFileDate()) {
                    int mm = checkFileForUser(fileName);
                    if(mm==OldUser){
                        uploadFile(fileName);
                    }else if(mm==NewUser){
                        lockOperation2 = true;
                        deleteFile();
                    }
                } else {
                    lockOperation2 = true;
                    deleteFile();
                }
            }
        }
    }

    /**
     * Both flags are set back to true before any upload. A null or empty list only resets them.
     */
    public void syncData(List<PromoterTrackEntity> data) {
        lockOperation = lockOperation2 = true;

        if (data != null && data.size() > 0) {
            DataSyncUtil.syncData(context, data);
        }
    }

    /**
     * Records are thinned per hour of day. For each unsynced record i, every later unsynced record
     * in the same HOUR_OF_DAY is marked with sync status 1, so the outer loop skips it later. Each
     * such record is counted in the minute-above-30 or below-30 bucket; minute 30 counts in
     * neither. Once either bucket reaches 3, that record and every later same-hour record are
     * removed from listData. For example, with i at 10:05 followed by 10:10, 10:15, 10:20 and
     * 10:40, the records at 10:20 and 10:40 are removed. The hour test ignores the date.
     */
    public void perFormFilter(List<PromoterTrackEntity> data) {
        if (data != null && data.size() != 0) {

            List<PromoterTrackEntity> listData = new ArrayList<>();

            if (data.size() == 1) {
                syncData(data);
            } else {
                // listData holds the same objects as data, so surviving records still carry the
                // sync status of 1 set below.
                listData.addAll(data);

                try {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getSyncStatus() == 0) {

                            long actualTime = data.get(i).getTimeStamp();

                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(actualTime);
                            int actualHour = cal.get(Calendar.HOUR_OF_DAY);

                            int above30 = 0;
                            int lessthan30 = 0;
                            int currentHour = 0;
                            int currentMinutes = 0;

                            for (int j = i + 1; j < data.size(); j++) {

                                if (data.get(j).getSyncStatus() == 0) {
                                    long curentDate = data.get(j).getTimeStamp();

                                    Calendar calCurrent = Calendar.getInstance();
                                    calCurrent.setTimeInMillis(curentDate);
                                    currentHour = calCurrent.get(Calendar.HOUR_OF_DAY);
                                    currentMinutes = calCurrent.get(Calendar.MINUTE);

                                    if (actualHour == currentHour) {

                                        data.get(j).setSyncStatus(1);
                                        if (30 < currentMinutes) {
                                            above30++;
                                        } else if (30 > currentMinutes) {
                                            lessthan30++;
                                        }
                                        if (lessthan30 >= 3 || above30 >= 3) {
                                            deletedata(listData, data.get(j).getTimeStamp());
                                        }

                                    }
                                }

                            }
                        }else{
                            //The item in Consideration is already synched so will move to next record
                        }

                    }
                } catch (Exception e) {
                } finally {
                    // listData is passed on even if filtering throws partway, which also resets
                    // both flags.
                    syncData(listData);
                }
            }
        } else {
            syncData(data);
        }
    }

    /**
     * Only the first record with a matching timestamp is removed. Later duplicates of that
     * timestamp stay in the list.
     */
    public void deletedata(List<PromoterTrackEntity> data, Long itemToBeDeletedTime) {
        for (int ii = 0; ii < data.size(); ii++) {
            if (data.get(ii).getTimeStamp() == itemToBeDeletedTime.longValue()) {
                data.remove(ii);
                break;
            }
        }
    }

    /**
     * The file is read fully, and deleteFile and CommonUtility.delete_all_data run before
     * decryption. If reading throws, those calls are skipped.
     */
    public List<PromoterTrackEntity> getDataFromFile(File file) {
        StringBuilder text = new StringBuilder();
        BufferedReader br;
        String line;
        List<PromoterTrackEntity> data = new ArrayList<>();

        try {

            br = new BufferedReader(new FileReader(file));
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();
            deleteFile();
            CommonUtility.delete_all_data(context);
            // Chunk 0 of the '*' split is skipped. Each later chunk is split on ',' into user id,
            // latitude, longitude, accuracy and timestamp, in that order.
            String[] curData = PreferenceManager.decrypt(text.toString(),context).split("\\*");
            for (int i = 1; i < curData.length; i++) {
                String[] tst_moversdata = curData[i].split(",");
                if (tst_moversdata.length > 3) {
                    PromoterTrackEntity currentMoversTrack = new PromoterTrackEntity();
                    // Each restored record gets sync status 0, so perFormFilter treats it as not
                    // yet synced.
                    currentMoversTrack.setAutoCaptured(0);
                    currentMoversTrack.setAccuracy(Double.parseDouble(tst_moversdata[3]));
                    currentMoversTrack.setLatitude(Double.parseDouble(tst_moversdata[1]));
                    currentMoversTrack.setLongitude(Double.parseDouble(tst_moversdata[2]));
                    currentMoversTrack.setOfflineLocation(1);
                    currentMoversTrack.setSyncStatus(0);
                    currentMoversTrack.setTimeStamp(Long.parseLong(tst_moversdata[4]));
                    currentMoversTrack.setUserId(tst_moversdata[0]);
                    data.add(currentMoversTrack);
                }

            }
        } catch (Exception E) {

        }finally {
           // Any parse error stops the loop, and the records gathered so far are still returned.
           return data;
        }
    }


}
