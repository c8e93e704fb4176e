/*
 * Returns a "received" folder under the app's external media directories, creating it when absent
 * and using the second directory whenever more than one exists.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper;

import android.content.Context;

import java.io.File;

public class FileUploadDownloadHelper {

    public static File getReceivedMediaDirectory(Context context) {
        File[] appdir = context.getExternalMediaDirs();
        File media = new File(appdir[appdir.length <= 1 ? 0 : 1], "received");
        if(!media.exists())
            media.mkdirs();
        return media;
    }

}
