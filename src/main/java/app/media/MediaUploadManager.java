package app.media;

import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.api.fileApi.ApiConfig;
import com.elvalio.api.fileApi.FileApiConfig;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.preference.PreferenceDataManager;

/**
 * Points the file API (the chat media uploads and downloads) at its server with the signed-in
 * account; run after sign-up and whenever the billing server changes.
 */
public final class MediaUploadManager {

    private MediaUploadManager() {
    }

    public static void initMediaUpload() {
        ApiConfig config = new ApiConfig(0);
        config.url = DialerService.fileApiUrl;
        // The signed GET (ApiClient.getSignedData) names no route: it asks the server's root, user first.
        config.middleUrl = "?username=";
        config.userName = PreferenceDataManager.getUserName();
        config.password = PreferenceDataManager.getUserPassword();
        FileApiConfig.applyConfig(config);
        ApiClient.applyConfig(config);
    }
}
