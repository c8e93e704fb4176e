@file:JvmName("ProtocolUtils")
@file:JvmMultifileClass

package app.util5

import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.api.fileApi.ApiClient
import com.elvalio.api.fileApi.ApiConfig
import com.elvalio.api.fileApi.CompressionSettings
import com.elvalio.api.fileApi.FileApiConfig
import com.elvalio.itelmobiledialer.service.DialerService
import timber.log.Timber

fun initMediaUpload() {
    com.koushikdutta.ion.Ion.getDefault(
        AppContext.getAccess()
            .getContext()
    ).conscryptMiddleware.enable(false)

    val d = ProfilePicUploadDownloadHelper.getTempFileMediaDirectory()

    val compression_0 = CompressionSettings(0)
    compression_0.outputPath = d.absolutePath
    compression_0.maxDimension = 1024
    compression_0.quality = if (50 > 80) 50 else 80
    compression_0.videoQuality = VideoQuality.MEDIUM


    val compression_1 = CompressionSettings(1)
    compression_1.outputPath = compression_0.outputPath
    compression_1.maxDimension = compression_0.maxDimension
    compression_1.quality = compression_0.quality
    compression_1.videoQuality = compression_0.videoQuality

    val url = DialerService.fileApiUrl
    val config_0 = ApiConfig(0)
    config_0.url = url
    // The signed GET (ApiClient.getSignedData) names no route: it asks the server's root, user first.
    config_0.middleUrl = "?username="
    config_0.userName = PreferenceDataManager.getUserName()
    config_0.password = PreferenceDataManager.getUserPassword()
    config_0.compressionConfig = compression_1
    config_0.timeoutMillis = 120000L
    config_0.maxRetries = 3
    config_0.isEnabled = true

    val apiConfig = ApiConfig(config_0, 0)

    FileApiConfig.applyConfig(apiConfig)
    ApiClient.applyConfig(apiConfig)

    Timber.d("getUrl: %s", apiConfig.url)
    Timber.d("getKtUrl [%s]", apiConfig.ktUrl)
    Timber.d("getUserName: %s", apiConfig.userName)
    Timber.d("getPassword: %s", "****")
}
