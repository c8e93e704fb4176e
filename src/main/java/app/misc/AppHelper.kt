package app.misc

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.tasks.Task
import com.solnetro.base.apputil.utils.TextHighlighterKT
import com.solnetro.base.data.db.entities.Contact

import android.util.Log

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException

import kotlin.text.Regex

import timber.log.Timber

/**
 * AppHelper has no instance fields; all shared state sits in the companion. Its copies of
 * library internals (play-core dex install, dynamite version policy, UCS HTTP and Base64 codec,
 * datatransport and Crashlytics callbacks), which nothing called, were dropped for the served
 * libraries' own code; the GIF encoder and the task helper use Glide's and Play services' API.
 */
class AppHelper : ResourceEncoder<GifDrawable> {
    companion object {
        @JvmField var debugMode = false
        @JvmField var driveUploadFeatureEnabled = false
        @JvmField var enableAccountPrivacySettings = false
        @JvmField var enableChangeNumberFeature = false
        @JvmField var enableDeleteAccountFeature = false
        @JvmField var isSettingEnabled = false
        @JvmField var recordingFeatureEnabled = false
        @JvmField var showAccountOptions = false
        @JvmField var showAccountPrivacy = false
        @JvmField var showAddContactOption = false
        @JvmField var showBlockOption = false
        @JvmField var showBlockedContacts = false
        @JvmField var showCallForwarding = false
        @JvmField var showCallOption = false
        @JvmField var showCallRecording = false
        @JvmField var showCallerId = false
        @JvmField var showChatSettings = false
        @JvmField var showCustomConfig = false
        @JvmField var showDeleteOption = false
        @JvmField var showFreeCallOption = false
        @JvmField var showLayoutSection1 = false
        @JvmField var showLayoutSection2 = false
        @JvmField var showNotificationSettings = false
        @JvmField var showOptionsDialog = false
        @JvmField var showPaidCallOption = false
        @JvmField var showSelectDevice = false
        @JvmField var showSpeedDial = false
        @JvmField var showStatusText = false
        @JvmField var showSupportDialog = false
        @JvmField var showUserCredentials = false
        @JvmField var showVideoCallOption = false

        // Returns the task's result, or throws its failure wrapped in an ExecutionException
        @JvmStatic
        @Throws(ExecutionException::class)
        fun <R> unwrapTaskResult(task: Task<R>): R? {
            // The result is read only after isSuccessful returns true. Otherwise the task's
            // exception becomes the cause of the thrown exception.
            if (!task.isSuccessful) {
                throw ExecutionException(task.exception);
            }
            return task.result;
        }

        // Returns contacts whose name matches the keypad letters of the dialed digits;
        // contacts whose number contains the search text are skipped
        @JvmStatic
        fun filterContacts(
            searchTextGiven: String,
            skip: Int,
            maxSize: Int,
            contacts: List<Contact>
        ): ArrayList<Contact> {
            val t = System.currentTimeMillis()
            val filteredUsers = ArrayList<Contact>()

            // Only ASCII digits are kept, e.g. "+1 (23)" becomes "123".
            val searchText: String = Regex("\\D").replace(searchTextGiven, "")
            Timber.d("searchTextGiven: $searchTextGiven, searchText: $searchText")

            var numberPattern = Regex("")
            if (searchText.isNotEmpty()) {
                val itemRegexBuilder = StringBuilder()
                var hasDigitWithoutLetters = false

                // Each digit d becomes one class built from TextHighlighterKT.items[d]. So "23"
                // yields [letters[2]][letters[3]], which find() looks for anywhere in the name.
                for (i in 0 until searchText.length) {
                    val digitChar: Char = searchText[i]
                    val digit: Int = digitChar - '0'
                    if (digit >= 10 || digit < 2) {
                        // 0 and 1 carry no letters, so an empty pattern is used
                        hasDigitWithoutLetters = true
                        break
                    }

                    itemRegexBuilder
                        .append("[")
                        .append(TextHighlighterKT.items[digit])
                        .append("]")
                }
                // Any 0 or 1 in the digits leaves numberPattern empty, so no contact is returned.
                if (!hasDigitWithoutLetters) {
                    Timber.d("itemRegex: $itemRegexBuilder")
                    numberPattern = Regex(itemRegexBuilder.toString())
                }
            }

            var counter = 0
            for (user in contacts) {
                if (counter >= skip) {
                    try {
                        // This compares with the unstripped input, so "2-3" is looked for with its
                        // dash. An empty input is contained in every number, so every contact is
                        // skipped.
                        if (user.processedNumber.contains(searchTextGiven)) {
                            continue
                        }
                        // A null name throws here; the catch below logs it and the scan moves on.
                        val matchLevel: MatchResult? = numberPattern.find(user.name!!)
                        // An empty match at index 0 has range 0..-1, which is empty, so it fails
                        // the range test and the empty pattern matches no contact.
                        if (matchLevel != null && matchLevel.range.first >= 0 && !matchLevel.range.isEmpty()) {
                            //Matched numbers by name here
                            Timber.d("for $searchTextGiven MatchLevel in ${user.name} found [${matchLevel.value}] ${matchLevel.range}")

                            filteredUsers.add(user)
                            // A maxSize of 0 or below means no cap. Otherwise the list is returned
                            // as soon as it holds maxSize contacts.
                            if (maxSize > 0 && filteredUsers.size >= maxSize) {
                                return filteredUsers
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                counter++
            }
            Timber.d("Time Taken: ${System.currentTimeMillis() - t}")
            Timber.w("final size: ${filteredUsers.size}")
            return filteredUsers
        }
    }

    override fun encode(o: Resource<GifDrawable>, file: File, params: Options): Boolean {
        val drawable = o.get()
        var written: Boolean
        try {
            // The drawable's buffer is a read-only view with its own position, so the write neither
            // moves the source buffer's position nor changes its bytes.
            ByteBufferUtil.toFile(drawable.buffer, file)
            written = true
        } catch (e: IOException) {
            // Level 5 is Log.WARN. The method returns true only when the copy finished and false
            // after an IOException.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            written = false
        }
        return written
    }

    override fun getEncodeStrategy(params: Options): EncodeStrategy {
        // This is always SOURCE, whatever the params.
        return EncodeStrategy.SOURCE
    }

}
