/*
 * Shows one PBX contact and offers call, video call, chat, email, GSM dial and SMS actions for it.
 * The contact comes either as a parcel in the intent or from a database lookup by processed number
 * on DatabaseExecutor. The UI is then bound on the main thread through runOnMain. Fields whose
 * value is empty or the text "null" hide their rows, and the whole action panel is hidden for the
 * signed-in user's own number. The toolbar star flips a flag, writes the favorite change on the
 * database thread, then redraws the tinted icon on the main thread.
 */
package com.elvalio.itelmobiledialer.contact.details

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alaap.app.R
import com.elvalio.resources.ViewIds
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor
import com.elvalio.itelmobiledialer.appDatabase.repo.ContactRepo
import com.elvalio.itelmobiledialer.appDatabase.entities.Contact
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.ChatWindowActivity
import com.solnetro.base.apputil.arch.AppContext
import com.elvalio.itelmobiledialer.customview.RoundedImageView
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver
import com.elvalio.itelmobiledialer.data.UserSession
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.util.CallLauncher
import com.elvalio.itelmobiledialer.util.Logger
import com.elvalio.itelmobiledialer.util.ThemeHelper
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class PbxContactDetailsActivity : AppCompatActivity() {
    /**
     * Set only on the database path; it is the processed number passed to
     * ContactRepo.getByProcessedNumber.
     */
    private lateinit var keyNumber: String
    private var fromServer = false
    /**
     * Assigned either from the parcel or inside the background lookup. Reading it before then
     * throws UninitializedPropertyAccessException, which is why click listeners are attached only
     * in bindContactDetails.
     */
    private lateinit var contactDetails: Contact
    private var favoriteMenuItem : MenuItem? = null
    /**
     * Loaded from the repo only for database contacts; server contacts start as not favorite.
     */
    private var favorite: Boolean = false
    /**
     * Stays 0 until onCreateOptionsMenu resolves colorOnPrimary from the theme.
     */
    private var tintColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // keyNumber wins if both extras are present.
        if (intent.hasExtra("keyNumber")) {
            keyNumber = intent.getStringExtra("keyNumber")!!
        } else if (intent.hasExtra("contactFromServer")) {
            contactDetails = intent.getParcelableExtra("contactFromServer")!!
            fromServer = true
        } else {
            // With neither extra there is nothing to show, so the activity closes before inflating
            // its layout.
            finish()
            return
        }
        setContentView(R.layout.activity_pbx_contact_details)
        // The repo lookup runs off the main thread, and only the view work is posted back to the
        // main thread.
        DatabaseExecutor.execute(object : Runnable {
            override fun run() {
                if (!fromServer) {
                    ContactRepo.get()
                    contactDetails = ContactRepo.getByProcessedNumber(keyNumber)
                    favorite = contactDetails.isFavorite
                }
                AppDatabaseExecutors.get().runOnMain(object : Runnable {
                    override fun run() {
                        // Falls back to the processed number when the name is null. The !! below
                        // throws if both are null.
                        val toolbarTitle = if (contactDetails.name != null)
                            contactDetails.name
                        else
                            contactDetails.processedNumber
                        ToolbarHelper.setToolbarTitle(this@PbxContactDetailsActivity, toolbarTitle!!)
                        bindContactDetails()
                    }
                })
            }
        })

    }

    /**
     * Dispatches on the clicked view's id. Every branch reads contactDetails, which is safe only
     * because bindContactDetails attaches this listener after the load.
     */
    private val actionClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.vCall -> CallLauncher.startCall(this, contactDetails.processedNumber)
            R.id.vVideoCall -> CallLauncher.startVideoCall(this, contactDetails.processedNumber)
            R.id.vChat -> ChatWindowActivity.launch(this, contactDetails.processedNumber, null, false, false, false, null)
            R.id.vEmail -> {
                val email = contactDetails.email
                if (email != null) {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)),
                        AppContext.context.getString(R.string.email)))
                }
            }
            R.id.vGsmCall -> {
                val processedNumber = contactDetails.processedNumber
                // Adds a leading plus for an international form; for example "8801711000000"
                // becomes "+8801711000000", and "+44..." stays unchanged.
                val number = if (!processedNumber.startsWith("+")) "+$processedNumber" else processedNumber
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$number")
                startActivity(Intent.createChooser(intent, AppContext.context.getString(R.string.call)))
            }
            R.id.vSMS -> {
                var number = contactDetails.processedNumber
                if (!number.startsWith("+")) {
                    number = "+$number"
                }
                // From KitKat on, an ACTION_SEND smsto intent is aimed at the default SMS app. If
                // there is none, an error is logged but the untargeted intent is still started, so
                // the system chooses a handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val uri = Uri.parse(String.format("smsto:%s", number))
                    val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setDataAndType(uri, "text/plain")
                    intent.putExtra("address", number)
                    if (defaultSmsPackage != null) {
                        intent.setPackage(defaultSmsPackage)
                    } else {
                        Logger.error(AppContext.context.getString(R.string.error_no_sms_service))
                    }
                    startActivity(intent)
                } else {
                    // Before KitKat, the legacy mms-sms MIME type is used with the number in the
                    // "address" extra.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.type = "vnd.android-dir/mms-sms"
                    intent.putExtra("address", number)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Runs on the main thread once contactDetails is set, and fills or hides every field from it.
     */
    private fun bindContactDetails() {
        setTextOrHide(findViewById(ViewIds.Ids.tvName), contactDetails.name)
        findViewById<TextView>(ViewIds.Ids.tvOnlineStatus).visibility = View.GONE

        //Contact Photo
        val image = ContactPhotoResolver.resolvePhotoPath(this, contactDetails.processedNumber)
        val imageView = findViewById<RoundedImageView>(ViewIds.Ids.ivProfilePicture)
        ImageUtil.setImageButTextImageOnException(image, imageView, contactDetails.name)

        //Background Blur Photo
        val blurImage = ContactPhotoResolver.resolvePhotoPath(this, contactDetails.processedNumber)
        ImageUtil.loadBlurredImage(this, blurImage, contactDetails.name, findViewById(ViewIds.Ids.ivProfilePictureBlur), ImageUtil.Quality.LOW)

        setTextOrHide(findViewById(ViewIds.Ids.tvPhoneNo), contactDetails.processedNumber)
        setTextOrHide(findViewById(ViewIds.Ids.tvEmailAddress), contactDetails.email)
        setTextOrHide(findViewById(ViewIds.Ids.tvDesignation), contactDetails.designation)
        setTextOrHide(findViewById(ViewIds.Ids.tvOffice), contactDetails.officeName)

        //Hide number-based actions when there is no phone number
        if (!hasValue(contactDetails.processedNumber)) {
            findViewById<LinearLayout>(ViewIds.Ids.vCall).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.Ids.vVideoCall).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.Ids.vGsmCall).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.Ids.vSMS).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.Ids.vChat).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.Ids.vPhoneNo).visibility = View.GONE
        }

        if (!hasValue(contactDetails.email)) {
            findViewById<LinearLayout>(ViewIds.Ids.vEmail).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.Ids.vEmailAddress).visibility = View.GONE
        }

        // The designation/office block disappears only when both values are missing; if either is
        // present, that line alone is hidden by setTextOrHide.
        if (!hasValue(contactDetails.designation) && !hasValue(contactDetails.officeName)) {
            findViewById<LinearLayout>(ViewIds.Ids.vDesgnationAndOffice).visibility = View.GONE
        }

        // On the signed-in user's own entry the whole action panel is hidden, so no call, chat or
        // message to oneself is offered.
        if (UserSession.currentUserNumber() == contactDetails.processedNumber) {
            findViewById<LinearLayout>(ViewIds.Ids.contact_option_panel).visibility = View.GONE
        }

        // Listeners are set even on views hidden above; views that are GONE receive no clicks.
        findViewById<LinearLayout>(ViewIds.Ids.vCall).setOnClickListener(actionClickListener)
        findViewById<LinearLayout>(ViewIds.Ids.vVideoCall).setOnClickListener(actionClickListener)
        findViewById<LinearLayout>(ViewIds.Ids.vChat).setOnClickListener(actionClickListener)
        findViewById<LinearLayout>(ViewIds.Ids.vEmail).setOnClickListener(actionClickListener)
        findViewById<LinearLayout>(ViewIds.Ids.vGsmCall).setOnClickListener(actionClickListener)
        findViewById<LinearLayout>(ViewIds.Ids.vSMS).setOnClickListener(actionClickListener)
    }
    private fun setTextOrHide(textView: TextView?, value: String?) {
        if (hasValue(value)) {
            textView?.text = value
        } else {
            textView?.visibility = View.GONE
        }
    }

    private fun hasValue(value: String?): Boolean {
        // Treats null, the literal text "null" and "" as missing. Whitespace-only text counts as a
        // value.
        return value != null && value != "null" && !TextUtils.isEmpty(value)
    }

    private fun updateFavoriteIcon() {
        if (favorite) {
            favoriteMenuItem?.setIcon(R.drawable.ic_star_filled)
        } else {
            favoriteMenuItem?.setIcon(R.drawable.ic_star_outline)
        }
        // setIcon swaps the drawable, so the tint has to be reapplied after each swap.
        favoriteMenuItem?.icon?.setColorFilter(tintColor,PorterDuff.Mode.SRC_ATOP)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            finish()
        } else if (item != null && item.itemId == R.id.actionFavorite) {
            // The flag flips before the task is queued, so FavoriteToggleTask reads the new state
            // and writes it.
            favorite = !favorite
            DatabaseExecutor.execute(FavoriteToggleTask())
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pbx_contact_details_menu, menu)
        // Resolved before updateFavoriteIcon, which applies this color.
        tintColor = ThemeHelper.getColor(this, R.attr.colorOnPrimary)
        favoriteMenuItem = menu?.findItem(R.id.actionFavorite)
        updateFavoriteIcon()
        // mutate() gives this drawable its own state, so the color filter does not spread to other
        // users of the same drawable.
        menu?.getItem(0)?.icon?.mutate()?.setColorFilter(tintColor,PorterDuff.Mode.SRC_ATOP)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Reads favorite when it runs on the database thread, adds or removes the favorite to match,
     * then refreshes the icon on the main thread.
     */
    private inner class FavoriteToggleTask : Runnable {
        override fun run() {
            if (favorite) {
                ContactRepo.get()
                ContactRepo.addFavorite(contactDetails.processedNumber)
            } else {
                ContactRepo.get()
                ContactRepo.removeFavorite(contactDetails.processedNumber)
            }
            AppDatabaseExecutors.get().runOnMain(object : Runnable {
                override fun run() {
                    updateFavoriteIcon()
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, keyNumber: String) {
            val intent = Intent(context, PbxContactDetailsActivity::class.java)
            intent.putExtra("keyNumber", keyNumber)
            context.startActivity(intent)
        }
    }
}
