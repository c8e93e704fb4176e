/*
 * Shows a full-size preview of an image or video attachment, with download and open-with actions.
 * newInstance stores an ImagePreviewInfo in the fragment arguments, and onCreate reads it back.
 * onCreateView inflates the binding, sets button visibility from two flags, wires the click
 * handlers, and passes the readiness check to ImagePreviewAndDownloadFragmentHelper with a
 * callback that forwards to initImageView. initImageView then hides the progress view, loads the
 * file through Glide with a size-based thumbnail, marks videos, and submits a TaskRunner for the
 * message id.
 */
package com.solnetro.base.im.preview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.mpesa.TaskRunner
import app.chat.ChatStarter2
import routing.ActivityRouter

import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo
import com.solnetro.base.data.mime.MimeType
import com.solnetro.base.im.R
import com.solnetro.base.im.databinding.ActivityImageDialogBinding
import com.elvalio.itelmobiledialer.base.BaseFragment
import com.elvalio.itelmobiledialer.util.MessageCountClearer

import java.io.File

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class ImagePreviewAndDownloadFragment : BaseFragment() {

    /**
     * Set from the arguments in onCreate; initImageView and several click handlers dereference it
     * with !!, so it must be present.
     */
    private var currentImagePreviewInfo: ImagePreviewInfo? = null

    lateinit var binding: ActivityImageDialogBinding
    var fragmentHelper = ImagePreviewAndDownloadFragmentHelper()

    /**
     * Visibility constants passed to ImagePreviewFragmentController; they stay GONE until
     * onCreateView reads the flags.
     */
    var showDownload = View.GONE
    var showOpenWith = View.GONE

    override fun setupViews() {

    }

    private fun initImageView(filepath: String?) {
        // A null path shows only the broken-file drawable, and the rest of the preview setup is
        // skipped.
        if (filepath == null) {
            binding.imageView.setImageDrawable(ActivityRouter.getDrawable(binding.root.context, R.drawable.ic_file_broken))
            return
        }
        // Rebinds the controller with the visibilities computed in onCreateView.
        binding.setItem(ImagePreviewFragmentController(View.GONE, showOpenWith, showDownload))
        MessageCountClearer.getInstance().run {
            val messageId = currentImagePreviewInfo!!.callerId
            chatBackupHelper.run {
                // The TaskRunner is submitted only when chatBackupHelper exists and the message id
                // is non-empty.
                if (this != null && messageId != null && !TextUtils.isEmpty(messageId)) {
                    Executor.ex(TaskRunner(8, this, messageId))

                }

            }
        }

        val file = File(filepath)
        binding.imagePreviewProgress.visibility = View.GONE
        binding.imageView.visibility = View.VISIBLE

        // Larger files get a smaller thumbnail multiplier
        var scale = when {
            // Above 4 MiB the scale is 0.25, below 1 MiB it is 1, and in between it is 1 MiB
            // divided by the size, so a 2 MiB file gets 0.5.
            file.length() > 1024 * 1024 * 4 -> {
                0.25f
            }
            file.length() < 1024 * 1024 -> {
                1f
            }
            else -> {
                (1024f * 1024f) / file.length()
            }
        }
        // Glide is given the application-wide context from AppContext, not the fragment.
        val requestBuilder = Glide.with(AppContext.access.context).load(file)
        val transitionOptions = DrawableTransitionOptions()
        // The image fades in over 100 ms, and a failed load shows the broken-file drawable.
        val crossFadeBuilder = DrawableCrossFadeFactory.Builder(100)
        transitionOptions.crossFade(crossFadeBuilder)
        requestBuilder.transition(transitionOptions).error(R.drawable.ic_file_broken).thumbnail(scale).into(binding.imageView)

        currentImagePreviewInfo?.run {
            if (this.mimeType == MimeType.Video) {
                binding.videoIndicator.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val INFO_TAG = "info"
        /**
         * The info is stored as a Serializable under INFO_TAG and is cast back in onCreate.
         */
        fun newInstance(info: ImagePreviewInfo): ImagePreviewAndDownloadFragment {
            val fragment = ImagePreviewAndDownloadFragment()
            val args = Bundle()
            args.putSerializable(INFO_TAG, info)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the helper created when the fragment was constructed.
        fragmentHelper = ImagePreviewAndDownloadFragmentHelper()

        // The arguments must carry the info, because the non-null cast fails on a missing value.
        arguments?.get(INFO_TAG).run {
            currentImagePreviewInfo = this as ImagePreviewInfo
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_image_dialog, container, false)
        // These two flags decide whether the download and open-with buttons are shown.
        showDownload = if (com.google.android.play.core.appupdate.c_2.o) View.VISIBLE else View.GONE
        showOpenWith = if (com.google.android.play.core.appupdate.c_2.p) View.VISIBLE else View.GONE
        binding.setItem(ImagePreviewFragmentController(View.GONE, showOpenWith, showDownload))
        binding.setClicker(object : ImagePreviewClicker {
            override fun downloadImage() {

                // The download button is disabled for 1,500 ms so that repeated taps do not start
                // several copies.
                binding.ivDownladFromDetails.isClickable = false
                val downloadButton = binding.ivDownladFromDetails
                downloadButton.postDelayed({ downloadButton.isClickable = true }, 1500)

                currentImagePreviewInfo?.run {
                    try {
                        val file = File(filePath)
                        // If the file is not on disk yet, a waiting toast is shown instead of
                        // copying it.
                        if (file.exists()) {
                            val context = binding.rootView.context
                            fragmentHelper.copyFileToDownloadsDirectory(context, filePath, File(filePath).name)
                        } else {
                            toastShort(com.alaap.app.R.string.please_wait_attachment_is_downloading)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun openImage() {

                currentImagePreviewInfo?.run {
                    if (filePath != null) {
                        // Opens the file only when a path is known.
                        ChatStarter2.openDocument(currentImagePreviewInfo!!.filePath)
                    }
                }

            }

            override fun toVideoPreview() {
                currentImagePreviewInfo?.run {
                    // The video player opens only for the video mime type.
                    if (mimeType == MimeType.Video) {
                        ChatStarter2.openVideoPlayer(currentImagePreviewInfo!!.filePath)
                    }
                }
            }
        })
        val rootView = binding.root
        // The image view stays hidden until initImageView makes it visible.
        binding.imageView.visibility = View.GONE
        // The helper gets the root view, the info, the callback and several view ids, and the
        // callback forwards the ready path to initImageView.
        fragmentHelper.checkIfImageReadyToView(binding.rootView, currentImagePreviewInfo, object : ImagePreviewAndDownloadFragmentHelper.InitImageViewCallBack {
            override fun initImageViewWithHelper(filepath: String) {
                initImageView(filepath)
            }
        }, R.id.open_with_button, R.id.video_indicator, requireContext(), R.id.image_preview_progress, R.id.downloadAnywayBtn)
        return rootView
    }
}
