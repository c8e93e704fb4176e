/*
 * Builds a display model for a shared file from its URL: the lowercased extension, a file name
 * with the user-folder and timestamp prefixes removed, and a tint color picked from the
 * extension's file family. The constructor derives all three fields in order, with
 * getDocumentExtension feeding getTintColorByExtension, which maps through getColorIdByType to a
 * color resource and resolves it against the application context.
 */
package com.solnetro.base.apputil.chat;

import android.text.TextUtils;

import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.dialer.apputil.R;

import androidx.core.content.ContextCompat;

public class GenericFilePreview {

    public String fileExtension, fileDescription;
    public int tintColor;
    private static final String[] PPT_FILE_FORMATS = {"ppt", "pot", "pps", "pptx", "pptm", "potx", "potm", "ppam", "ppsx", "ppsm", "sldx", "sldm"};

    private static final String[] DOC_FILE_FORMATS = {"doc", "dot", "wbk", "docx", "docm", "dotx", "dotm", "docb"};

    /**
     * Excel file formats common to Excel and OpenOffice.org supported formats
     */
    private final static String[] EXCEL_FILE_FORMAT = new String[]{
            "xlsx", "xlsm", "xlsb", "xltx", "xltm", "xls", "xml",
            "xlam", "xla",
            "xlw", "xlr",

            // OpenOffice.org supported formats
            "prn", "csv", "dif", "slk", "dbf", "ods",

            "xps",
    };
    private static final String[] TEXT_CODE_FILE_FORMATS = {"txt", "json", "c", "cpp", "py", "java", "class"};
    private static final String[] ZIP_FILE_FORMATS = {"zip", "rar", "7z", "gz"};


    /**
     * An empty or null URL gives extension "?" and an empty name, and "?" falls through to the
     * fallback color.
     */
    public GenericFilePreview(final String url, String userFolderName) {
        final String fileDescription ;
        if (TextUtils.isEmpty(url)) {
            this.fileExtension = "?";
            fileDescription = "";
        } else {
            this.fileExtension = getDocumentExtension(url);
            // The name is the text after the last '/'; a URL with no '/' is kept whole, since
            // lastIndexOf returns -1.
            fileDescription = url.substring(url.lastIndexOf('/') + 1);
        }
        String rightFileDescription = fileDescription;
        // With userFolderName "u1", the name "u1_1700_my_file.pdf" becomes "1700_my_file.pdf" and
        // then "my_file.pdf". The whole userFolderName prefix is removed, even if it contains '_'.
        if (fileDescription.startsWith(userFolderName+"_")) { //file name with an initial timestamp
            rightFileDescription = fileDescription.substring(userFolderName.length() + 1);
            // If no '_' is left after the folder prefix, the name stays unchanged.
            if(rightFileDescription.contains("_")){  //extra initial timestamp
                rightFileDescription = rightFileDescription.substring(rightFileDescription.indexOf('_') + 1);
            }
        }
        this.fileDescription = rightFileDescription;
        this.tintColor = getTintColorByExtension(fileExtension);
    }


    private static boolean arrayContains(final String[] haystack, final String needle) {
        for (final String s : haystack) {
            // The match ignores case, and the first hit ends the scan.
            if (s.equalsIgnoreCase(needle)) {
                return true;
            }
        }
        return false;
    }

    private int getColorIdByType(String type) {
        // Checks run in order and the first match wins; "apk" reuses pptRed, and anything
        // unmatched, including "?", gets unknownSweet.
        type = type.toLowerCase();
        if ("pdf".equals(type)) {
            return R.color.pdfRed;
        }
        if (arrayContains(DOC_FILE_FORMATS, type)) {
            return R.color.docBlue;
        }
        if (arrayContains(EXCEL_FILE_FORMAT, type)) {
            return R.color.xlsGreen;
        }
        if (arrayContains(PPT_FILE_FORMATS, type)) {
            return R.color.pptRed;
        }
        if ("apk".equals(type)) {
            return R.color.pptRed;
        }

        if (arrayContains(TEXT_CODE_FILE_FORMATS, type)) {
            return R.color.textCodeYellow;
        }
        if (arrayContains(ZIP_FILE_FORMATS, type)) {
            return R.color.zipViolate;
        }

        return R.color.unknownSweet;
    }

    public static String getDocumentExtension(String url) {
        if (TextUtils.isEmpty(url) || !url.contains(".")) {
            return "?";
        }
        // Takes the text after the last dot, lowercased. "a/b.tar.GZ" gives "gz" and "file." gives
        // "". A dot only in a folder name gives "?".
        if (url.lastIndexOf('.') < url.lastIndexOf('/')) {
            return "?";
        }
        // Since the substring starts at the last dot, replace only strips that one leading dot.
        return url.substring(url.lastIndexOf('.')).replace(".", "").toLowerCase();
    }

    private int getTintColorByExtension(String type) {
        final int colorId = getColorIdByType(type);
        // The color is resolved once, in the constructor, using the context returned by
        // AppContext.getAccess().
        return ContextCompat.getColor(AppContext.getAccess().getContext(), colorId);
    }

    public static String removeInitialTimeStamp(String name) {
        // Keeps the text up to and including the first '_': "1700_a.pdf" gives "1700_", and a name
        // with no '_' gives "" because indexOf returns -1.
        return (name.substring(0, name.indexOf("_") + 1));
    }

    public String getTimeStampRemovedFilename(){
        try {
            // With no '_' the index -1 plus 1 starts at 0, which returns the whole name;
            // "1700_a.pdf" gives "a.pdf".
            return fileDescription.substring(fileDescription.indexOf("_")+1);
        }catch (Exception e){
            return fileDescription;
        }

    }
}
