/*
 * Resolves where the app keeps profile pictures, ID-card images, captured, received, recorded and
 * temporary media, and runs an authenticated two-step attachment download. The static path helpers
 * build directories either under the app's internal files directory (profile and group images) or
 * under an external media directory (everything else), creating missing folders as they go. Image
 * helpers decode only bounds first, pick a power-free sample size from those bounds, then decode
 * or re-encode a reduced bitmap. A download starts in broadcastFileDownload, which runs
 * AttachmentDownloadAsyncTask on a thread pool. That task fetches a nonce over HTTP GET, hands it
 * to HttpAttachmentDownloadHelper for the actual transfer, and reports the integer result to the
 * listener and app broadcasts on the main thread.
 */
package com.solnetro.base.data.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.dialer.DialerServiceValues;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.httpfiletransfer.HttpAttachmentDownloadHelper;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.dialer.appdata.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import download.FileDownloadListener;
import download.FileDownloadProgressListener;

import timber.log.Timber;

public class ProfilePicUploadDownloadHelper
{
    private static final String TAG = "PicHelper";

    /**
     * These endpoint strings are concatenated once, when the class is initialised, from
     * DialerServiceValues.BILLING_URL. A later change to that base value is not reflected here
     * unless the field itself is reassigned.
     */
    public static String mPictureServerUri = DialerServiceValues.BILLING_URL + "/profilePictureHandler.do";
    public static String DIRECTORY_DOCUMENTS = "Documents";
    public static String mUploadDownloadFIleUploadUri = DialerServiceValues.BILLING_URL + "/UploadDownloadFile.do";
    public static String mBroadcastFileDownloadUri = DialerServiceValues.BILLING_URL + "/api/downloadAttachment.jsp";

    public static String mCountryUri = DialerServiceValues.BILLING_URL + "/api/signupPin.jsp?type=country";
    public static String mCountryUriNew = DialerServiceValues.BILLING_URL + "/api/country.jsp";
    private static final String DEFAULT_APP_NAME = "baseDialer";


    private static final String IMAGE_FILENAME = "Image.jpg";

    private static final int OPERATION_FAILED = -1;
    private static final int RESPONSE_TYPE_SUCCESSFULL = 0;
    private static final int RESPONSE_TYPE_INTERNAL_SERVER_ERROR = 101;
    private static final int RESPONSE_TYPE_INVALID_NONCE = 106;
    private static final int RESPONSE_TYPE_INVALID_PASSWORD = 108;
    private static final int RESPONSE_TYPE_INVALID_USER = 109;
    private static final int RESPONSE_TYPE_NEW_NONCE_CREATED = 110;
    private static final int RESPONSE_TYPE_HASH_MATCH_FOUND = 111;
    private static final int RESPONSE_TYPE_HASH_MATCH_NOT_FOUND = 112;
    private static final int RESPONSE_TYPE_INSUFFICIENT_PARAM = 113;
    private static final int RESPONSE_TYPE_INVALID_PARAM = 114;
    private static final int RESPONSE_TYPE_PRO_PIC_NOT_YET_SET = 115;

    private static final String REQUEST_TYPE_NONCE = "getNonce";
    private static final String REQUEST_TYPE_GET_INFO = "getProfileInfo";
    private static final String REQUEST_TYPE_UPLOAD = "uploadImage";

    private static final String INFO_UPDATE_SUCCESS = "info_update_success";
    private static final String INFO_UPDATE_FAILED = "info_update_failed";

    /**
     * Both timeouts are applied to the nonce GET connection in getNonceOnRequest: 15 seconds to
     * connect and 20 seconds to read.
     */
    private static final int READ_TIMEOUT_IN_MILLS = 20000;
    private static final int CONNECTION_TIMEOUT_IN_MILLS = 15000;

    /**
     * This is the target box used when shrinking a picked image in resizeImageFile. It is
     * approximate, because calculateInSampleSize only allows up to twice this pixel count.
     */
    private static final int COMPRESSED_IMAGE_APPROX_WIDTH = 200;
    private static final int COMPRESSED_IMAGE_APPROX_HEIGHT = 200;

    private static final String OWN_PROPIC_FILENAME = "OwnPropic.jpg";
    private static final String OWN_NID_FRONT_FILENAME = "OwnNIDFrontpic.jpg";
    private static final String OWN_NID_BACK_FILENAME = "OwnNIDBackpic.jpg";

    private String mProfileName = "";
    /**
     * Read by alert and by AttachmentDownloadAsyncTask.onPostExecute for the new-file broadcast.
     * The inner task is non-static, so it reaches this field through the enclosing helper
     * instance.
     */
    private Context mContext;

    public ProfilePicUploadDownloadHelper(Context context)
    {
        mContext = context;
    }

    public interface ProfileInfoFetchListener
    {
        void onProfileInfoFetched(ProfileInfoResponseHolder profileInfo);
    }

    public interface NIDStatusFetchListener
    {
        void onNIDStatusAmberITFetched(NIDStatusResponseHolder response);
    }

    public interface UploadCallBack
    {
        void callBack();
    }

    /**
     * Shows a one-button dialog only when a context was supplied. Any exception thrown while
     * building or showing the dialog is printed and dropped, so callers never see a failure.
     */
    private void alert(String message)
    {
        try
        {
            if (mContext != null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(message);
                builder.setNeutralButton(R.string.ok, null);
                Timber.i("Showing alert dialog: " + message);
                builder.create().show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to createMD5Password with an empty user name, so the digest covers password
     * followed by nonce. getNonceOnRequest passes the user name and password in those two slots,
     * so its hash is MD5 of userName + password.
     */
    private static String hashPassword(ProfilePicUploadDownloadHelper profilePicUploadDownloadHelper, String password, String nonce)
    {
        return profilePicUploadDownloadHelper.createMD5Password("", password, nonce);
    }

    /**
     * Computes the divisor passed to BitmapFactory as inSampleSize. It starts from the smaller
     * rounded ratio of source to requested size, then grows by one until the decoded pixel count
     * is at most twice the requested area. For example, 1600x1200 into 200x200 gives ratios 8 and
     * 6, so it starts at 6; 1,920,000/36 ≈ 53,333 is already under the cap of 80,000, so the
     * result is 6. Images already within the box, or with -1 bounds from a failed decode, get 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int inSampleSize;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height <= reqHeight && width <= reqWidth)
        {
            inSampleSize = 1;

        }
        else
        {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = Math.min(halfHeight, halfWidth);

            final float totalPixels = width * height;

            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // totalReqPixelsCap is twice the requested area. The loop therefore stops at the first
            // sample size whose output is no larger than 2 x reqWidth x reqHeight pixels.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
            {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes headers only and reports true when BitmapFactory could read a width and height. A
     * missing file, a null path, or a file that is not a decodable image all yield false.
     */
    public static boolean checkIfImageAvailable(File filePath)
    {
        boolean available = false;
        if (filePath == null) return false;

        if (filePath.exists())
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath.getAbsolutePath(), options);
            if (options.outWidth == -1 || options.outHeight == -1)
            {
                available = false;
            }
            else
            {
                available = true;
            }
        }

        return available;
    }

    /**
     * The same header-only check as checkIfImageAvailable, applied to the stored picture path for
     * this number. A null number checks the user's own picture, and the context argument is not
     * read.
     */
    public static boolean checkIfProfilePictureIsAvailable(Context context, String phoneNumber)
    {
        boolean profilePictureAvailable = false;
        File profilePictureFile = ProfilePicUploadDownloadHelper.getProfilePictureFile(phoneNumber);
        if (profilePictureFile != null && profilePictureFile.exists())
        {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(profilePictureFile.getAbsolutePath(), options);

            if ((options.outWidth != -1) && (options.outHeight != -1))
            {
                profilePictureAvailable = true;
            }
            else
            {
                profilePictureAvailable = false;
            }
        }
        return profilePictureAvailable;
    }

    /**
     * Computes a Fletcher-32 checksum over big-endian 16-bit words, padding an odd-length array
     * with one zero byte. Both sums start at 0xFFFF, and blocks are capped at 359 words before
     * folding, which is the standard bound that keeps the sums within 32 bits. For example, {0x01,
     * 0x02} gives sum1 = sum2 = 0x0102 after folding, returning 0x01020102. An empty array returns
     * 0xFFFFFFFF, and a null array throws.
     */
    public static long computeHash(byte[] params)
    {
        params = (params.length % 2 == 0 ? params : Arrays.copyOf(params, params.length +
                1));
        int $bpLen = params.length / 2;
        int $cnt = 0;
        int $idx = 0;
        long $sum1 = 0xFFFF, $sum2 = 0xFFFF;
        while ($bpLen > 0)
        {
            $cnt = $bpLen > 359 ? 359 : $bpLen;
            $bpLen -= $cnt;
            do
            {
                $sum1 += (params[$idx] & 0xFF) << 8 | params[$idx + 1] & 0xFF;
                $sum2 += $sum1;
                $idx += 2;
            } while (--$cnt > 0);
            // Folding adds the carry above bit 15 back into the low 16 bits, a one's-complement
            // reduction. The second fold after the loop absorbs any carry produced by this one.
            $sum1 = ($sum1 & 0xffff) + ($sum1 >> 16);
            $sum2 = ($sum2 & 0xffff) + ($sum2 >> 16);
        }
        $sum1 = ($sum1 & 0xffff) + ($sum1 >> 16);
        $sum2 = ($sum2 & 0xffff) + ($sum2 >> 16);
        return $sum2 << 16 | $sum1;
    }

    /**
     * Returns the MD5 of the UTF-8 concatenation of the three strings as 32 lowercase hex
     * characters. Each byte is offset by 0x100 so the hex form has three digits; the first digit
     * is then cut off, keeping a leading zero (0x0A becomes "10a", then "0a").
     */
    private String createMD5Password(String userName, String password, String nonce)
    {
        String text = userName + password + nonce;
        Timber.i("Creating md5 password");
        MessageDigest digest = null;

        try
        {
            digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        byte[] bbytes = digest.digest();
        for (byte bbyte : bbytes)
        {
            sb.append(Integer.toString((bbyte & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    /**
     * Two-pass decode. The first pass only fills outWidth and outHeight, the sample size is
     * derived from them, and the second pass returns the reduced bitmap. That result is null when
     * the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Same two-pass scheme as decodeSampledBitmapFromFile, but it reads from an open descriptor
     * and always targets the 200x200 box.
     */
    private static Bitmap decodeSampledBitmapFromFileDescriptor(FileDescriptor fileDescriptor)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        options.inSampleSize = calculateInSampleSize(options, COMPRESSED_IMAGE_APPROX_WIDTH, COMPRESSED_IMAGE_APPROX_HEIGHT);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }


    /**
     * Removes only the user's own picture file. Pictures stored under contact numbers in the same
     * folder are left in place.
     */
    public static void deleteOldProfilePicture()
    {
        File directory = new File(getProfilePictureFileDirectory());
        if (directory.isDirectory())
        {

            File imageFile = new File(directory, OWN_PROPIC_FILENAME);
            if (imageFile.exists())
            {
                imageFile.delete();
            }
        }
    }

    /**
     * Resolves a subfolder of the app's external media directories, using the second entry when
     * more than one exists and otherwise the first. The folder is created if missing. The result
     * of mkdirs is not checked, so the returned File may not exist.
     */
    private static File getAppFile(final String subPath)
    {
        File[] mediaDirs = AppContext.getAccess().getContext().getExternalMediaDirs();
        File dir = mediaDirs[(mediaDirs.length > 1) ? 1 : 0];

        File result = new File(dir, subPath);
        if (!result.exists()) {
            try
            {
                result.mkdirs();
                Timber.d("getAppFile dir created: %s", result.getAbsolutePath());
            }
            catch (Exception ex)
            {
                Timber.e("getAppFile error: %s", ex.getMessage());
            }
        }

        return result;
    }



    private static String getAppFileDirectory(final String subPath) {
        return getAppFile(subPath).getAbsolutePath();
    }

    public static File getBackupFile(final String filename) {
        return new File(getAppFileDirectory("Backup"), filename);
    }

    /**
     * Reads the entire file into memory in 1 KB chunks. A missing file throws
     * FileNotFoundException from the stream constructor, and a read error is logged and rethrown
     * after the stream is closed.
     */
    public static byte[] getByteArrayFromImage(String imagePath) throws IOException
    {
        File imageFile = new File(imagePath);
        FileInputStream fis = new FileInputStream(imageFile);

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte buffer[] = new byte[1024];
        int len = -1;
        try
        {
            while ((len = fis.read(buffer)) != -1)
            {
                outStream.write(buffer, 0, len);

            }
        }
        catch (IOException e)
        {
            Timber.i("error");
            throw e;
        }
        finally
        {
            fis.close();
        }

        return outStream.toByteArray();
    }

    public static File getCapturedMediaDirectory(Context context)
    {
        File result = null;
        result = getAppFile(".nomedia" + File.separator + "captured");
        return result;
    }

    /**
     * Prefers the stored picture file scaled to the requested size. When that file is absent, it
     * asks ProfilePictureDataProvider for a bitmap, and finally falls back to the person vector
     * drawable.
     */
    public static Bitmap getContactThumbnailImage(final Context context, String contactNumber, int width, int height)
    {
        Bitmap thumbnail = null;

        File profilePictureFile = getProfilePictureFile(contactNumber);

        if (profilePictureFile.exists())
        {
            thumbnail = decodeSampledBitmapFromFile(profilePictureFile.getAbsolutePath(), width, height);
        }
        else
        {
            Bitmap tmp = ProfilePictureDataProvider.getProfilePictureAsBitmap(context, contactNumber);
            if(tmp ==null)
                thumbnail = ImageUtil.getBitmapFromVectorDrawable(context,R.drawable.person);
            else
                thumbnail = tmp;
        }

        return thumbnail;
    }

    /**
     * The group image folder lives under the internal files directory, at <app
     * name>/files/.nomedia/group_images, and is created on first call.
     */
    public static File getGroupImageFolderDirectory()
    {
        String folderName = AppContext.getAccess().getName() + File.separator + "files" + File.separator + ".nomedia" + File.separator + "group_images";
        File groupImageFile = new File(AppContext.getAccess().getContext().getFilesDir(), folderName);

        if (!groupImageFile.exists())
        {
            groupImageFile.mkdirs();
        }
        return groupImageFile;
    }

    /**
     * Returns null when the profile picture folder cannot be made a directory. A null number maps
     * to the user's own back image. Otherwise the name is the stripAlpha form of the number plus
     * ".jpg", the same name getProfilePictureFile and getNIDFrontPictureFile produce for that
     * number.
     */
    public static File getNIDBackPictureFile(String contactNumber)
    {
        File file = null;
        File directory = new File(getProfilePictureFileDirectory());
        if (directory.isDirectory())
        {
            String strFilename = null;
            if (contactNumber == null)
            {
                strFilename = OWN_NID_BACK_FILENAME;
            }
            else
            {
                contactNumber = PhoneNumberUtil.stripAlpha(contactNumber);
                strFilename = contactNumber + ".jpg";
            }
            file = new File(directory, strFilename);
        }
        return file;
    }

    /**
     * Same naming as getNIDBackPictureFile, except that a null number maps to the user's own front
     * image file.
     */
    public static File getNIDFrontPictureFile(String contactNumber)
    {
        File file = null;
        File directory = new File(getProfilePictureFileDirectory());
        if (directory.isDirectory())
        {
            String strFilename = null;
            if (contactNumber == null)
            {
                strFilename = OWN_NID_FRONT_FILENAME;
            }
            else
            {
                contactNumber = PhoneNumberUtil.stripAlpha(contactNumber);
                strFilename = contactNumber + ".jpg";
            }
            file = new File(directory, strFilename);
        }
        return file;
    }


    /**
     * All three picture-file lookups share this pattern. The folder comes from
     * getProfilePictureFileDirectory, and the result is null only when that path is not a
     * directory.
     */
    public static File getProfilePictureFile(String contactNumber)
    {
        File file = null;
        File directory = new File(getProfilePictureFileDirectory());
        if (directory.isDirectory())
        {
            String strFilename = null;
            if (contactNumber == null)
            {
                strFilename = OWN_PROPIC_FILENAME;
            }
            else
            {
                contactNumber = PhoneNumberUtil.stripAlpha(contactNumber);
                strFilename = contactNumber + ".jpg";
            }
            file = new File(directory, strFilename);
        }
        return file;
    }


    /**
     * Builds <filesDir>/<app name>/files/.nomedia/profile_images and creates it if missing. The
     * path is returned even if creation failed, which is why callers check isDirectory.
     */
    public static String getProfilePictureFileDirectory()
    {
        String folderName = AppContext.getAccess()
                .getName() + File.separator + "files" + File.separator + ".nomedia" + File.separator +
                "profile_images";
        File profileImageFolder = new File(AppContext.getAccess().getContext().getFilesDir(), folderName);

        if (!profileImageFolder.exists())
        {
            profileImageFolder.mkdirs();
        }
        return profileImageFolder.getAbsolutePath();
    }

    /**
     * Received files go to an external media folder named after the app with " Received" appended.
     * Unlike the .nomedia folders, this one is not under a .nomedia path.
     */
    public static File getReceivedMediaDirectory()
    {
        File result = null;
        result = getAppFile(AppContext.getAccess().getName() + " Received");
        return result;
    }

    /**
     * Call recordings and voice mail are stored under app-named external folders. The file name is
     * passed through FileUtil.sanitizeFileName first.
     */
    public static File getRecordedCallDirectory(String filename)
    {
        File result = null;
        result = new File(getAppFileDirectory(AppContext.getAccess().getName() + " Call Record"), FileUtil.sanitizeFileName(filename));
        return result;
    }

    /**
     * Names the outgoing file with the current time in milliseconds plus the extension taken from
     * the URI. Returns null when the images folder is not a directory.
     */
    public static File getSendFile(Context context, Uri uri)
    {
        File result = new File(getsendImageFileDirectory());
        String ext = FileUtil.getFileExtensionFromUri(context, uri);
        String fileName = System.currentTimeMillis() + "." + ext;
        Timber.d("getSendFile fileName: %s", fileName);

        if (result.isDirectory())
        {
            result = new File(result, fileName);
        }
        else
        {
            result = null;
        }
        return result;
    }

    public static File getTempFileMediaDirectory()
    {
        File result = null;
        result = getAppFile(".nomedia" + File.separator + "temp");
        return result;
    }

    /**
     * Resolves the same path as the one-argument overload below, and the context is not read. The
     * file name is used as given, without sanitising.
     */
    public static File getTempSendFile(Context context, String fileName)
    {
        File result = null;
        result = new File(getAppFileDirectory(".nomedia" + File.separator + "temp"), fileName);
        return result;
    }

    public static File getVoiceMailDirectory(String filename)
    {
        File result = null;
        result = new File(getAppFileDirectory(AppContext.getAccess().getName() + " Voice Mail"), FileUtil.sanitizeFileName(filename));
        return result;
    }

    public static File getVoiceRecordDirectory(String filename)
    {
        File result = null;
        result = new File(getAppFileDirectory(".nomedia" + File.separator + "voice_record"), FileUtil.sanitizeFileName(filename));
        return result;
    }

    public static String getsendImageFileDirectory()
    {
        return getAppFileDirectory(".nomedia" +
                File.separator + "images");
    }

    public static File getTempSendFile(String fileName)
    {
        return new File(getAppFileDirectory(".nomedia" + File.separator + "temp"), fileName);
    }

    /**
     * Splits a comma-separated list of key=value pairs and returns only the values, in order. It
     * returns null as soon as any pair does not split into exactly two parts. For example,
     * "a=1,b=2" gives ["1","2"], while "a=1,b" or "a=b=c" give null, and so does an empty string.
     */
    private String[] parseResponse(String serverResponse)
    {
        Timber.i("Trying to parse server response");
        String[] pairs = serverResponse.split(",");
        String[] vals = new String[pairs.length];
        for (int i = 0; i < pairs.length; i++)
        {
            String pair = pairs[i];
            String[] keyvalues = pair.split("=");
            if (keyvalues.length == 2)
            {
                Timber.i(pair.trim());
                vals[i] = keyvalues[1];
            }
            else
            {
                return null;
            }
        }
        return vals;
    }

    /**
     * Opens the source read-only, decodes a bitmap sampled toward 200x200, and closes the
     * descriptor before writing. It then writes the bitmap to destFilePath as JPEG at quality 100.
     * A null descriptor or an undecodable image surfaces as NullPointerException, as the throws
     * clause declares.
     */
    private static void resizeImageFile(final Context context, final Uri sourceUri, final String destFilePath)
            throws FileNotFoundException, NullPointerException
    {
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(sourceUri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap bitmap = decodeSampledBitmapFromFileDescriptor(fileDescriptor);
        try
        {
            parcelFileDescriptor.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        FileOutputStream fos = null;
        try
        {
            File file = new File(destFilePath);
            // An unopenable destination is logged and then rethrown, so the caller sees
            // FileNotFoundException and nothing is written.
            fos = new FileOutputStream(file);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            throw e;
        }

        try
        {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        finally
        {
            try
            {
                fos.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void disableConnectionReuseIfNecessary()
    {
    }

    /**
     * Runs on THREAD_POOL_EXECUTOR so several downloads can proceed at once instead of queuing on
     * the serial default. The four string arguments must stay in this order, because
     * doInBackground reads them by index 0 to 3.
     */
    public void broadcastFileDownload(String requestUri, String userName, String password
            , String mediaUrl, File downloadedFilePath, String callerID, boolean isToGroup, FileDownloadListener fileDownloadListener
            , FileDownloadProgressListener fileDownloadProgressListener)
    {
        new AttachmentDownloadAsyncTask(fileDownloadListener, downloadedFilePath,callerID, isToGroup, fileDownloadProgressListener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestUri, userName, password, mediaUrl);
    }

    public void notifyProfilePictureDownloaded(String sourceId)
    {
        Timber.e("todo: notifyProfilePictureDownloaded for %s",sourceId);
    }

    /**
     * Sends a local broadcast whose extra carries INFO_UPDATE_SUCCESS or INFO_UPDATE_FAILED, so
     * receivers compare against those two strings.
     */
    public void sendUpdateSuccessStatusBroadcast(boolean isSuccess)
    {
        Intent intent = new Intent("com.elvalio.dialer.dialpad_intent_filter");
        if (isSuccess)
        {
            intent.putExtra("com.elvalio.itelmobiledialer.message.update_info_status", INFO_UPDATE_SUCCESS);
        }
        else
        {
            intent.putExtra("com.elvalio.itelmobiledialer.message.update_info_status", INFO_UPDATE_FAILED);
        }
        SimpleBroadcaster.broadcast(intent);
    }

    /**
     * Maps a server status code to its constant's name for logging. Any code not listed, including
     * OPERATION_FAILED (-1), returns null.
     */
    private String describeStatusCode(int statusCode)
    {
        String strResponseType = null;
        switch (statusCode)
        {
            case RESPONSE_TYPE_SUCCESSFULL:
                strResponseType = "RESPONSE_TYPE_SUCCESSFULL";
                break;
            case RESPONSE_TYPE_INTERNAL_SERVER_ERROR:
                strResponseType = "RESPONSE_TYPE_INTERNAL_SERVER_ERROR";
                break;
            case RESPONSE_TYPE_NEW_NONCE_CREATED:
                strResponseType = "RESPONSE_TYPE_NEW_NONCE_CREATED";
                break;
            case RESPONSE_TYPE_INVALID_NONCE:
                strResponseType = "RESPONSE_TYPE_INVALID_NONCE";
                break;
            case RESPONSE_TYPE_INVALID_PASSWORD:
                strResponseType = "RESPONSE_TYPE_INVALID_PASSWORD";
                break;
            case RESPONSE_TYPE_INVALID_USER:
                strResponseType = "RESPONSE_TYPE_INVALID_USER";
                break;
            case RESPONSE_TYPE_HASH_MATCH_FOUND:
                strResponseType = "RESPONSE_TYPE_HASH_MATCH_FOUND";
                break;
            case RESPONSE_TYPE_HASH_MATCH_NOT_FOUND:
                strResponseType = "RESPONSE_TYPE_HASH_MATCH_NOT_FOUND";
                break;
            case RESPONSE_TYPE_INSUFFICIENT_PARAM:
                strResponseType = "RESPONSE_TYPE_INSUFFICIENT_PARAM";
                break;
            case RESPONSE_TYPE_INVALID_PARAM:
                strResponseType = "RESPONSE_TYPE_INVALID_PARAM";
                break;
            case RESPONSE_TYPE_PRO_PIC_NOT_YET_SET:
                strResponseType = "RESPONSE_TYPE_PRO_PIC_NOT_YET_SET";
                break;
        }
        return strResponseType;
    }

    /**
     * Plain holder for a status code and nonce. The -1 default equals OPERATION_FAILED until a
     * response fills it in.
     */
    public static class ResponseHolder
    {
        public int statusCode = -1;
        public String nonce = null;
    }


    public static class ProfileInfoResponseHolder
    {
        public int statusCode;
        public String name;
        public String dateOfBirth;
        public String email;
        public String countryName;
    }


    public static class NIDStatusResponseHolderNonce
    {
        public int statusCode = -1;
        public String nonce = null;
    }

    /**
     * statusCode defaults to -1 and status defaults to 4 until they are populated.
     */
    public static class NIDStatusResponseHolder
    {
        public int statusCode = -1;
        public int status = 4;
    }

    /**
     * Performs one download per instance. The nonce is fetched and the transfer run in
     * doInBackground, then onPostExecute reports to the listener on the main thread. The integer
     * result is 0 on success and OPERATION_FAILED otherwise.
     */
    public class AttachmentDownloadAsyncTask extends AsyncTask<String, Void, Integer>
    {

        private FileDownloadListener fileDownloadListener;
        boolean isToGroup;
        private File downLoadedFile;
        String callerID;
        private FileDownloadProgressListener fileDownloadProgressListener;

        /**
         * Creates the empty target file up front. A failure here is only printed, and the download
         * still proceeds to write to that path.
         */
        private AttachmentDownloadAsyncTask(
                FileDownloadListener fileDownloadListener,
                File downLoadedFile,String callerID, boolean isToGroup,
                FileDownloadProgressListener fileDownloadProgressListener)
        {
            this.downLoadedFile = downLoadedFile;
            this.fileDownloadListener = fileDownloadListener;
            this.fileDownloadProgressListener = fileDownloadProgressListener;
            this.isToGroup = isToGroup;
            this.callerID = callerID;
            try
            {
                downLoadedFile.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Stops early with OPERATION_FAILED when the server URI, user or password is null, or when
         * no nonce comes back. A null media URL makes URLEncoder.encode throw
         * NullPointerException, which getNonceOnRequest does not catch. That exception reaches the
         * catch here and also yields OPERATION_FAILED.
         */
        @Override
        public Integer doInBackground(String... attachmentInfoValues)
        {
            Integer result = OPERATION_FAILED;
            try
            {
                String strServerUri = attachmentInfoValues[0];
                String strUserName = attachmentInfoValues[1];
                String strPassword = attachmentInfoValues[2];
                String strMediaUrl = attachmentInfoValues[3];
    
                if (strServerUri == null || strUserName == null || strPassword == null)
                {
                    // The password is logged only as null or masked, never in plain text.
                    Timber.i("Image downloader params not properly set" + "\nSever uri " + strServerUri + "\nUser " + strUserName
                            + "\nPass " + (strPassword == null ? "null" : "******"));
                    return result;
                }
                String nonce = null;
                nonce = getNonceOnRequest(strServerUri, strUserName, strPassword, strMediaUrl);
                Timber.i("Got nonce from server: " + nonce);
    
                if (TextUtils.isEmpty(nonce))
                {
                    Timber.i("Nonce was not properly received");
                    return result;
                }
                result = new HttpAttachmentDownloadHelper().attachmentDownloadRequestHttpPost(strServerUri, strUserName,
                        strPassword, nonce, strMediaUrl,downLoadedFile,fileDownloadProgressListener, callerID);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Timber.e("Exception inside do in background");
                return OPERATION_FAILED;
            }
            return result;
        }

        /**
         * Sends a GET with the URL-encoded file name and user, plus the MD5 hex hash, which needs
         * no encoding. Any status other than 200, an I/O error, or a body that does not split on
         * "=" into exactly three parts returns an empty string. For example, "a=b=N" yields the
         * nonce "N". The connection is disconnected in every case.
         */
        private String getNonceOnRequest(String serverUri, String userName, String password, String fileName)
        {
            String response;

            String completeUrl;
            HttpURLConnection conn = null;
            try
            {
                completeUrl = serverUri + "?fileName=" + URLEncoder.encode(fileName,"UTF-8")
                        + "&user=" + URLEncoder.encode(userName, "UTF-8") + "&password=" + hashPassword(ProfilePicUploadDownloadHelper.this, userName, password);
                Timber.e("request uri: " + serverUri);

                URL url = new URL(completeUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(CONNECTION_TIMEOUT_IN_MILLS);
                conn.setReadTimeout(READ_TIMEOUT_IN_MILLS);
                int responseCode = conn.getResponseCode();

                if (responseCode != 200)
                    return "";

                response = readStream(conn.getInputStream());
                Timber.e("response received: " + response);

                String[] responseArray = response.split("=");

                if (responseArray.length == 3)
                {
                    Timber.e("nonce : " + responseArray[2]);
                    return responseArray[2];
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (conn != null)
                {
                    conn.disconnect();
                }
            }

            return "";
        }

        /**
         * Joins all lines without their line breaks, using the platform default charset. On a read
         * error it returns whatever was collected before the failure.
         */
        private String readStream(InputStream inputStream)
        {

            StringBuffer stringBuffer = new StringBuffer();
            BufferedReader bufferedReader = null;
            try
            {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null)
                {
                    stringBuffer.append(line);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (bufferedReader != null)
                {
                    try
                    {
                        bufferedReader.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            return stringBuffer.toString();
        }

        /**
         * Only 0 and -1 are handled. Any other value from the download helper calls neither
         * branch, so the listener is not notified. On success it notifies the listener, sends an
         * app broadcast, and then announces the new file path through
         * Util.sendNewFileCreatedBroadcast.
         */
        @Override
        public void onPostExecute(Integer result)
        {
            super.onPostExecute(result);
            if (result == 0)
            {
                Timber.i("File download complete");
                fileDownloadListener.onDownloadFinished(callerID
                        , true, isToGroup);

                Intent intent =  new Intent("com.elvalio.itelmobiledialer.messageintent");
                SimpleBroadcaster.broadcast(intent);

                Util.sendNewFileCreatedBroadcast(mContext, downLoadedFile.getAbsolutePath());
            }
            else if (result == -1)
            {
                Timber.i("Image download failed");

                fileDownloadListener.onDownloadFinished(callerID
                        , false, isToGroup);
            }
        }
    }

}
