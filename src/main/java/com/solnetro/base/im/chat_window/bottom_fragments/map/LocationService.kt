/*
 * Runs a foreground service that streams device locations and pushes each fix to every
 * live-location target held in BaseApplication.liveLocationToTargets. An ACTION_START intent
 * builds an ongoing notification, subscribes to locationClient updates every REPEAT_INTERVAL on
 * serviceScope and promotes the service to foreground. Each emission updates the notification text
 * and sends one WSInterUserCommunicationRequest per target through BurnNoticeSender. Each target
 * counts its sends; once one reaches MAX_REPEAT_TIME, the companion's stopLiveLocationService
 * drops it from the shared list and sends ACTION_STOP when the list is empty, and stop() then ends
 * the service.
 */
package com.solnetro.base.im.chat_window.bottom_fragments.map

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.android.gms.location.LocationServices
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.im.R
import com.solnetro.base.util.Util
import com.elvalio.itelmobiledialer.base.BaseApplication
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterUserCommunicationRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.ConcurrentMessageBody
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.InterUserCommunicationBody
import com.elvalio.itelmobiledialer.util.ChatRefresher
import com.elvalio.itelmobiledialer.util.BurnNoticeSender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class LocationService : Service() {

    /**
     * Assigned in onCreate, which the framework runs before any onStartCommand, so start() always
     * finds it set.
     */
    private lateinit var locationClient: LocationClient
    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope; cancelling the
     * scope in onDestroy ends the location collection.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the time of the previous target processed and feeds only the logged interval; it is
     * updated per target, not per fix, so with two targets the first logs about 10000 ms and the
     * second close to 0 ms.
     */
    var lastTime : Long = 0
    var currentTime : Long = 0

    /**
     * The builder is kept in a local and changed on every fix, so notification id 1 is replaced in
     * place rather than stacked.
     */
    private fun start() {
        val notification = NotificationCompat.Builder(this, "location")
            .setContentTitle("Sharing location...")
            .setContentText("Location: ")
            .setSmallIcon(R.drawable.ic_ask_location)
            .setOngoing(true)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        locationClient
            .getLocationUpdates(REPEAT_INTERVAL)
            .catch { e ->
                e.printStackTrace()
                stopForeground(true)
                stopSelf()
            }
            .onEach { location ->
                val lat = location.latitude.toString()
                val long = location.longitude.toString()
                // setContentText changes and returns the same builder, so every later build also
                // carries this text.
                val updatedNotification = notification.setContentText(
                    "Location: ($lat, $long)"
                )
                // Uses the same id 1 as startForeground, so this replaces the foreground
                // notification's text.
                notificationManager.notify(1, updatedNotification.build())

                // The shared list is read again on each fix, so targets added while the service
                // runs are served from the next update.
                for (liveLocationTarget in BaseApplication.liveLocationToTargets) {
                    currentTime = System.currentTimeMillis()
                    Timber.d("liveLocationTarget: $liveLocationTarget")
                    // The count is raised before the check, so counts 1 to 5 send and the sixth
                    // fix removes the target; at 10 s per update that is five sends over about 50
                    // s.
                    liveLocationTarget.sendCount += 1
                    val interval = currentTime - lastTime
                    val size = BaseApplication.liveLocationToTargets.size
                    Timber.d("Location updated: ($lat, $long) after ${interval}ms" +
                            "\n$liveLocationTarget" +
                            "\n listSize ${size}")
                    if (liveLocationTarget.sendCount < MAX_REPEAT_TIME) {
                        val webSocketManager = BurnNoticeSender.getInstance()
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val messageId = liveLocationTarget.messageId
                        val target = liveLocationTarget.target
                        // A positive groupID sends to toGroup; zero or negative sends to toUser.
                        val isGroup = liveLocationTarget.groupID > 0
                        Timber.d("sendLocationBG $messageId $latitude $longitude $target $isGroup")
                        val body = ConcurrentMessageBody()
                        body.longitude = longitude
                        body.latitude = latitude
                        body.liveLocation = true
                        body.liveLocationRunning = true
                        val interUserCommunicationBody = InterUserCommunicationBody()
                        interUserCommunicationBody.messageId = messageId
                        interUserCommunicationBody.data = body
                        val interUserCommunicationRequest = WSInterUserCommunicationRequest()
                        interUserCommunicationRequest.body = interUserCommunicationBody
                        if (!isGroup) {
                            interUserCommunicationRequest.toUser = target
                        } else {
                            interUserCommunicationRequest.toGroup = target
                        }
                        webSocketManager.send(interUserCommunicationRequest)
                    } else {
                        // Target has received all its updates: stop sharing with it
                        val message = MessageRepo.get().getMessageByCallId(liveLocationTarget.messageId)
                        if (message != null) {
                            ChatRefresher.getInstance().refreshMessage(message)
                            // stopLiveLocationService assigns a new filtered list, so this loop
                            // keeps iterating the list it started with.
                            stopLiveLocationService(this, message.callerId)
                        } else {
                            stopLiveLocationService(this, liveLocationTarget.messageId)
                        }
                    }
                    lastTime = currentTime
                }
            }
            .launchIn(serviceScope)
        // Foreground mode starts after collection is launched; on API 30 (R) and above the
        // location foreground type is declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startLocationForeground(notification.build())
        } else {
            startForeground(1, notification.build())
        }
    }

    /**
     * Resets the interval timestamps and leaves foreground only when no targets remain, so an
     * ACTION_STOP that arrives while targets still exist keeps the service running.
     */
    private fun stop() {
        currentTime = 0
        lastTime = 0
        if (BaseApplication.liveLocationToTargets == null || BaseApplication.liveLocationToTargets.isEmpty()) {
            stopForeground(true)
            stopSelf()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun startLocationForeground(notification: Notification) {
        startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        locationClient = DefaultLocationClient(
            applicationContext,
            LocationServices.getFusedLocationProviderClient(applicationContext)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    /**
     * An intent with no action or an unknown action only reaches the superclass call.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> start()
            ACTION_STOP -> stop()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private var mLocationService: LocationService? = null

        private var mServiceIntent: Intent? = null

        /**
         * Lazily creates and caches one instance, used here only to get the class for building
         * intents.
         */
        private fun getLiveLocationService(): LocationService {
            if (mLocationService == null) {
                mLocationService = LocationService()
            }
            return mLocationService!!
        }

        /**
         * When Util.isMyServiceRunning reports the service already running, no intent is sent, and
         * new targets are served from the shared list on the next fix.
         */
        fun startLiveLocationService(context: Context) {
            mLocationService = getLiveLocationService()
            mServiceIntent = Intent(context, mLocationService?.javaClass)
            mServiceIntent?.action = ACTION_START
            if (!Util.isMyServiceRunning(mLocationService!!::class.java, context)) {
                mServiceIntent?.let { context.startService(it) }
                Timber.d("LiveLocationService: service started...")
            } else {
                Timber.d("LiveLocationService: service already running...")
            }
        }

        /**
         * Builds a new ArrayList without every target whose messageId matches, so duplicates are
         * all removed. ACTION_STOP is sent only when none are left. Any exception is logged and
         * not rethrown.
         */
        fun stopLiveLocationService(context: Context, messageId: String) {
            try {
                BaseApplication.liveLocationToTargets =
                    BaseApplication.liveLocationToTargets.filterTo(ArrayList()) { it.messageId != messageId }
                Timber.d("LiveLocationService: ${BaseApplication.liveLocationToTargets.size}")
                if (BaseApplication.liveLocationToTargets == null || BaseApplication.liveLocationToTargets.isEmpty()) {
                    mServiceIntent = Intent(context, mLocationService?.javaClass)
                    mServiceIntent?.action = ACTION_STOP
                    mServiceIntent?.let { context.startService(it) }
                    Timber.d("LiveLocationService: service stopped...")
                } else {
                    Timber.d("LiveLocationService: service running for ${BaseApplication.liveLocationToTargets.size} targets")
                }
            } catch (e: Exception) {
                Timber.w("LiveLocationService: stop error: $e")
            }
        }

        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
        const val REPEAT_INTERVAL = 10_000L // 10 sec = 10000ms
        const val MAX_REPEAT_TIME = 6 //1 min = 6*10L
    }
}
