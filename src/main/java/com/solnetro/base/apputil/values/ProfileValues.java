/*
 * Holds server route paths, which are reassignable statics, and a selfie-check flag fixed at
 * false.
 */
package com.solnetro.base.apputil.values;

public class ProfileValues {
    public static String fileUploadDownloadRoute = "/UploadDownloadFile.do";
    public static String profilePictureServerRoute = "/profilePictureHandler.do";
    public static final boolean CHECK_SELFIE_IMAGE_MATCH_RESULT = false;

}
