package com.zalmevex.promotersdk.app.commonutils;

import java.io.File;

/**
 * Helpers for the photos the camera writes.
 */
public class CameraUtilities {

    /** Deletes the image file at the path; returns whether a file was deleted. */
    public static boolean deleteImage(String imagePath) {
        if (imagePath == null) {
            return false;
        }
        File file = new File(imagePath);
        return file.exists() && file.delete();
    }
}
