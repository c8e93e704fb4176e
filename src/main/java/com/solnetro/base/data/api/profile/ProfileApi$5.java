package com.solnetro.base.data.api.profile;

import android.os.Handler;
import android.os.Looper;

import com.elvalio.api.fileApi.FileApiError;

import org.json.JSONException;
import org.json.JSONObject;

import transfer.FileProgressCallback;

/**
 * Hears one picture upload of ProfileApi and tells the listener on the main thread: statusCode 0
 * is an uploaded picture, any other code or an error a failure. branch names the handler
 * (0 this one, 1 ProfileApi$6, else ProfileApi$8) that the tasks call.
 */
class ProfileApi$5 implements FileProgressCallback {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ProfilePictureUploadListener listener;
    final int branch;

    ProfileApi$5(ProfilePictureUploadListener listener, int branch) {
        this.listener = listener;
        this.branch = branch;
    }

    @Override
    public void onUploadProgress(int progress) {
    }

    @Override
    public void onUploadFinished(String response) {
        try {
            JSONObject json = new JSONObject(response);
            mainHandler.post(new PictureUploadResultTask(json.getInt("statusCode"), listener, json.optString("reason"), branch));
        } catch (JSONException e) {
            mainHandler.post(new PictureUploadJsonErrorTask(listener, e, branch));
        }
    }

    @Override
    public void onUploadError(FileApiError error) {
        mainHandler.post(new PictureUploadFailureTask(listener, error, branch));
    }

    static void notifyUploadResult(int code, ProfilePictureUploadListener listener, String reason) {
        if (code == 0) {
            listener.onProfilePictureUploaded();
        } else {
            listener.onFailure(new Exception(reason));
        }
    }

    static void notifyUploadError(ProfilePictureUploadListener listener, FileApiError error) {
        listener.onFailure(error);
    }

    static void notifyJsonError(ProfilePictureUploadListener listener, JSONException error) {
        listener.onFailure(error);
    }
}
