/*
 * Writes diagnostic text files for the location-tracking code. The two public writers share one
 * pattern. Each resolves a PromoterTrackingLogs folder under the app's external DCIM files
 * directory and creates that folder and the target file if they are absent. It then opens the file
 * in append mode, appends one formatted line and closes it, so a successful call adds a line and
 * keeps earlier content. Any I/O failure is caught and dropped, so callers get no error signal.
 * Separate helpers build a per-worker, per-day file name and a private internal log directory
 * marked with a .nomedia file.
 */
package com.zalmevex.promotersdk.app.location_tracking;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

    public static final boolean IS_LOG_ENABLE = true;

    public static synchronized void log(Context context, final String workerName, final String TAG, final String message) {
    }

    private static boolean hasStoragePermission(Context context) {

        return true;
    }

    private static String getPathName(String workerName) {

        // The pattern ddMMyyyy has no separators, so a name reads
        // Log_<worker>_<day><month><year>.txt and one worker maps to one name per calendar day in
        // the default time zone.
        DateFormat hourFormat = new SimpleDateFormat("ddMMyyyy");
        return "Log_" + workerName + "_" + hourFormat.format(new Date()) + ".txt";
    }

    private static File createPromoterDirectory(Context context) throws IOException {

        File filePath = getDirectoryName(context);

        // The directory and the .nomedia marker are created only on this not-yet-existing path. An
        // existing directory is returned as is with no marker added, and a null one is returned
        // unchanged.
        if (filePath != null && !filePath.exists()) {

            filePath.mkdirs();  // make directory if not exist

            File nomedia = new File(filePath, ".nomedia");

            //create nomedia file inside directory
            nomedia.createNewFile();
        }

        return filePath;
    }

    /**
     * Context.getDir returns a private internal-storage directory for the given name, creating it
     * when needed; MODE_PRIVATE keeps it readable only by this app.
     */
    public static File getDirectoryName(Context context) {

        return context.getDir("PromoterLog", Context.MODE_PRIVATE);
    }

    public static void writefiletoread(String data, PromoterTrackEntity updateObject, Context context) {

        File sdCard = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File dir = new File(sdCard + "/PromoterTrackingLogs/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "promotertracking.txt");

        // Each record is wrapped in " * " markers around comma-separated user id, latitude,
        // longitude, accuracy and timestamp, e.g. " * 42,12.5,77.6,10.0,<timestamp> * ".
        String s = " * " + updateObject.getUserId() + ","
                + updateObject.getLatitude() + "," +
                updateObject.getLongitude() + "," +
                updateObject.getAccuracy() + "," + updateObject.getTimeStamp()
                + " * ";
        // A failed createNewFile is swallowed; the exists() check below then skips the write.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {

            }
        }
        if (file.exists()) {
            try {
                // Append mode (second argument true) keeps earlier records, and closing the writer
                // flushes its buffered characters into the file.
                FileOutputStream fOut = new FileOutputStream(file, true);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter.append(s);
                myOutWriter.append("\n");

                myOutWriter.close();

                fOut.close();
            } catch (Exception e) {


            }

        }
    }

    public static void writelogforbubblestart(String data, Context context) {

        File sdCard = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File dir = new File(sdCard + "/PromoterTrackingLogs/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "PromoterBubbleLogs.txt");
        String format = "dd-MM-yyyy HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Entry shape: *Start, a dd-MM-yyyy HH:mm:ss time on the 24-hour clock, four colons, the
        // data, then :::End.
        String s = "*Start " + simpleDateFormat.format(new Date()) + ":::: " + data + ":::End";

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {

            }
        }
        if (file.exists()) {
            try {
                FileOutputStream fOut = new FileOutputStream(file, true);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter.append(s);
                myOutWriter.append("\n\r");

                myOutWriter.close();

                fOut.close();
            } catch (Exception e) {


            }

        }
    }

}
