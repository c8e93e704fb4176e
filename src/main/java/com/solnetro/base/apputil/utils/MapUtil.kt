/*
 * Builds map markers for Google Play services maps and Huawei maps, and checks whether either
 * service stack or GPS is present. Each setter builds one MarkerOptions and picks its icon: a
 * rounded profile picture from createUserBitmap, a bitmap the caller supplies, or the default
 * marker. It then adds the marker, jumps the camera to the point at zoom 14 and animates to that
 * same point. Sizes for the profile picture go through dp(), which reads the display density from
 * Supplier's resources. initHuaweiMap initializes the Huawei map SDK only when isHmsAvailable is
 * true.
 */
package com.solnetro.base.apputil.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.location.LocationManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.CameraUpdateFactory as HCameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng as HLatLng
import com.huawei.hms.maps.model.MarkerOptions as HMarkerOptions
import com.solnetro.base.apputil.arch.Supplier
import app.util7.AppUtils
import timber.log.Timber
import kotlin.math.ceil

object MapUtil {
    /**
     * Converts dp to pixels with the display density and rounds up, so a size never falls short by
     * a fraction of a pixel. For example, density 2.75 turns 62 into 170.5 and then 171. Zero
     * returns 0 without touching resources.
     */
    private fun dp(value: Float): Float {
        return if (value == 0f) {
            0f
        } else {
            ceil((Supplier.getResources().displayMetrics.density * value).toDouble()).toFloat()
        }
    }
    /**
     * Returns a transparent 62x76 dp bitmap with the picture from the file drawn into a 52 dp
     * rounded square, inset 5 dp from the top-left. It returns null when the path is null or when
     * any Throwable, including out-of-memory, escapes. An unreadable file still yields the blank
     * transparent bitmap rather than null.
     */
    @JvmStatic
    fun createUserBitmap(profilePicPath: String?): Bitmap? {
        profilePicPath ?: return null
        try {
            val result = Bitmap.createBitmap(dp(62f).toInt(), dp(76f).toInt(), Bitmap.Config.ARGB_8888)
            result.eraseColor(Color.TRANSPARENT)

            val canvas = Canvas(result)
            val roundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val roundRect = RectF()
            val roundRadius = 26f

            canvas.save()


            val bitmapDraw = BitmapFactory.decodeFile(profilePicPath)
            if (bitmapDraw != null) {
                val bitmapShader = BitmapShader(bitmapDraw, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                val matrix = Matrix()
                // Fits the picture's width to 52 dp and scales the height by the same factor. A
                // tall picture is therefore cropped by the rounded rect, and a short one has its
                // edge pixels stretched by CLAMP.
                val scale = dp(52f) / bitmapDraw.width


                // postTranslate followed by preScale makes the matrix scale first and shift
                // second, so the scaled picture's origin lands on the 5 dp inset where the
                // rectangle starts.
                matrix.postTranslate(dp(5f), dp(5f))
                matrix.preScale(scale, scale)
                roundPaint.shader = bitmapShader
                bitmapShader.setLocalMatrix(matrix)
                // Indexed assignment calls RectF.set(left, top, right, bottom), giving the square
                // 5..57 dp on both axes. This leaves the lower 19 dp of the 76 dp height empty.
                roundRect[dp(5f), dp(5f), dp(57f)] = dp(57f)
                canvas.drawRoundRect(roundRect, dp(roundRadius), dp(roundRadius), roundPaint)
            }


            canvas.restore()
            try {
                // Detaches the bitmap from the canvas before returning it; an exception here falls
                // through to return null.
                canvas.setBitmap(null)
                return result
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            // ignore
        }
        return null
    }

    @JvmStatic
    fun initHuaweiMap(context: Context) {
        if (isHmsAvailable(context)) {
            MapsInitializer.initialize(context)
        }
    }

    @JvmStatic
    fun isGPSEnabled(context: Context): Boolean {
        // Only the GPS provider is checked, so a device with network location alone still reports
        // false.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun isGmsAvailable(context: Context): Boolean {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Only a status of 0 counts as available; any other status code yields false.
        return result == 0
    }

    @JvmStatic
    fun isHmsAvailable(context: Context): Boolean {
        val instance = HuaweiApiAvailability.getInstance()
        val result = instance.isHuaweiMobileServicesAvailable(context)
        return result == 0
    }

    /**
     * Input for one marker in the list overload; imagePath is read only when isLiveLocation is
     * true.
     */
    data class LiveLocationMarkerData(
        val title : String,
        val latLng : LatLng,
        val isLiveLocation : Boolean = false,
        val imagePath : String? = null
    )

    /**
     * Adds one marker per entry without clearing the map first, so earlier markers stay, then
     * centres the camera on the first entry. With an empty list, indexing [0] throws and the catch
     * swallows it, leaving the camera and map type unchanged.
     */
    @JvmStatic
    fun setGoogleMapWithBitmap(googleMap: GoogleMap, liveLocationMarkerData : List<LiveLocationMarkerData>){

        for (i in liveLocationMarkerData.indices) {
            val markerOptions = MarkerOptions()
            val latLng = liveLocationMarkerData[i].latLng
            markerOptions.position(latLng)
            markerOptions.title(liveLocationMarkerData[i].title)
            if(liveLocationMarkerData[i].isLiveLocation){
                val bitmap = createUserBitmap(liveLocationMarkerData[i].imagePath)
                if (bitmap != null) {
                    val bitmapDescriptor = AppUtils.fromBitmap(bitmap)
                    markerOptions.icon(bitmapDescriptor)
                }else markerOptions.icon(AppUtils.getDefaultBitmapDescriptor())
            }else markerOptions.icon(AppUtils.getDefaultBitmapDescriptor())

            googleMap.addMarker(markerOptions)
        }

        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(liveLocationMarkerData[0].latLng, 14f))
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(liveLocationMarkerData[0].latLng))
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        }catch (e:Exception){

        }
    }
    /**
     * Clears the map before adding its single marker, which neither Google setGoogleMapWithBitmap
     * overload does. It falls back to the default icon when useProfilePic is false or the picture
     * cannot be built.
     */
    @JvmStatic
    fun setGoogleMap(googleMap: GoogleMap, name: String?, latLng: LatLng,
                     useProfilePic : Boolean = false, profilePicPath : String? = null) {
        googleMap.clear()
        Timber.d("profilePicPath $profilePicPath")
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title(name)
        if(useProfilePic){
            val bitmap = createUserBitmap(profilePicPath)
            if (bitmap != null) {
                val bitmapDescriptor = AppUtils.fromBitmap(bitmap)
                markerOptions.icon(bitmapDescriptor)
            }else markerOptions.icon(AppUtils.getDefaultBitmapDescriptor())
        }else markerOptions.icon(AppUtils.getDefaultBitmapDescriptor())
        googleMap.addMarker(markerOptions)
        // moveCamera jumps straight to zoom 14 on the point. animateCamera then targets the same
        // point and keeps the zoom already set.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
    }
    /**
     * Works like setGoogleMap but takes a ready bitmap and does not clear the map, so repeated
     * calls accumulate markers.
     */
    @JvmStatic
    fun setGoogleMapWithBitmap(
        googleMap: GoogleMap, name: String?, latLng: LatLng,
        useProfilePic: Boolean = false, bitmap: Bitmap? = null
    ) {
        Timber.d("setGoogleMapWithBitmap: $name $latLng $useProfilePic")

        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title(name)
        if (useProfilePic) {
            if (bitmap != null) {
                markerOptions.icon(AppUtils.fromBitmap(bitmap))
            } else markerOptions.icon(AppUtils.getDefaultBitmapDescriptor())
        } else markerOptions.icon(AppUtils.getDefaultBitmapDescriptor())
        googleMap.addMarker(markerOptions)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    /**
     * Huawei counterpart that takes a ready bitmap; unlike its Google sibling it clears the map
     * first. Icons come from the Huawei BitmapDescriptorFactory rather than AppUtils.
     */
    @JvmStatic
    fun setHuaweiMapWithBitmap(huaweiMap: HuaweiMap, name: String?, latLng: HLatLng,
        useProfilePic: Boolean = false, bitmap: Bitmap? = null) {
        Timber.d("setHuaweiMapWithBitmap: $name $latLng $useProfilePic")
        huaweiMap.clear()
        val markerOptions = HMarkerOptions().position(latLng).title(name)
        if(useProfilePic){
            if (bitmap != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            } else markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
        }else markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
        huaweiMap.addMarker(markerOptions)
        huaweiMap.moveCamera(HCameraUpdateFactory.newLatLngZoom(latLng, 14f))
        huaweiMap.animateCamera(HCameraUpdateFactory.newLatLng(latLng))
        huaweiMap.mapType = 1
    }
    /**
     * Huawei version of setGoogleMap: it builds the picture with createUserBitmap and also turns
     * off the on-map zoom buttons, which the bitmap overload leaves as they are.
     */
    @JvmStatic
    fun setHuaweiMap(huaweiMap: HuaweiMap, name: String?, latLng: HLatLng,
                     useProfilePic: Boolean = false, profilePicPath: String? = null) {
        huaweiMap.clear()
        val markerOptions = HMarkerOptions().position(latLng).title(name)
        if(useProfilePic){
            val bitmap = createUserBitmap(profilePicPath)
            if (bitmap != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            } else markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
        }else markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
        huaweiMap.addMarker(markerOptions)
        huaweiMap.moveCamera(HCameraUpdateFactory.newLatLngZoom(latLng, 14f))
        huaweiMap.animateCamera(HCameraUpdateFactory.newLatLng(latLng))
        huaweiMap.mapType = 1
        huaweiMap.uiSettings.isZoomControlsEnabled = false
    }
    /**
     * Shows two default markers in different hues, the first at latLng and the second at
     * latLngCurrent. The camera is centred only on latLng, so the second marker may lie off screen
     * at zoom 14.
     */
    @JvmStatic
    fun setHuaweiMap(huaweiMap: HuaweiMap, name: String?, latLng: HLatLng,
        name1: String?, latLngCurrent: HLatLng){

        huaweiMap.clear()
        huaweiMap.addMarker(
            HMarkerOptions().position(latLng).title(name).icon(
                BitmapDescriptorFactory.defaultMarker(
                    0f
                )
            )
        )
        huaweiMap.addMarker(
            HMarkerOptions().position(latLngCurrent).title(name1).icon(
                BitmapDescriptorFactory.defaultMarker(
                    120f
                )
            )
        )
        huaweiMap.moveCamera(HCameraUpdateFactory.newLatLngZoom(latLng, 14f))
        huaweiMap.animateCamera(HCameraUpdateFactory.newLatLng(latLng))
        huaweiMap.mapType = 1
        huaweiMap.uiSettings.isZoomControlsEnabled = false
    }
}
