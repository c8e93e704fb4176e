/*
 * Shows a chat message that carries a location on a map row, using the Google map view when GMS is
 * available and the Huawei one otherwise. The message is either a single shared point or a
 * live-location share. The constructor asks for the map asynchronously, and bindView parses the
 * message and stores its coordinates in fields and on the map view's tag. Both then call
 * setItemMapLocation, which draws only once the map, the bound message and the tag are all
 * present, so map readiness and binding may come in either order. Map and control clicks come back
 * through the static dispatch methods. Those handlers either toggle selection, open a geo intent,
 * or hand the share to ChatItemCallback.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.gson.Gson;
import com.huawei.hms.maps.HuaweiMap;
import com.solnetro.base.apputil.utils.MapUtil;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.ChatContentParser;
import com.solnetro.base.im.R;
import com.solnetro.base.im.broadCastChat.DispatchClickListener;
import app.chat.ChatStarter2;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.ConcurrentMessageBody;
import com.elvalio.itelmobiledialer.util.MessageCountClearer;

import java.util.Locale;


import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocationMessageViewHolder extends TextMessageViewHolder {
    private final MapView mapViewG;
    private final com.huawei.hms.maps.MapView mapViewH;
    private final TextView txtLocationSharing;
    private final TextView txtLiveLocationStatus;
    private final TextView tvMessage;
    ImageView ivEditedIndicator;
    private GoogleMap googleMap;
    private HuaweiMap huaweiMap;
    /**
     * Group id for group messages, else the contact's number; set on every bind.
     */
    private String target;
    /**
     * Only the field matching the available map SDK is filled by bindView, and the click handlers
     * build their geo URI from it.
     */
    private LatLng latLngG;
    private com.huawei.hms.maps.model.LatLng latLngH;
    private String mapMarkerUserName = null;
    private boolean isLiveLocation = false;
    private boolean isLiveLocationRunning;
    private boolean isSendMessage;
    /**
     * Parsed "message-data" body of a live share; assigned only in the live branch of bindView.
     */
    private ConcurrentMessageBody concurrentMessage = null;
    private boolean isGroupMessage = false;
    boolean isSendSharingLiveLocation = false;
    boolean isReceiveSharingLiveLocation = false;
    private final ChatItemCallback chatItemCallback;

    public LocationMessageViewHolder(View itemView, ChatItemCallback chatItemCallback) {
        super(itemView);
        this.chatItemCallback = chatItemCallback;
        mapViewG = itemView.findViewById(R.id.mapViewGoogle);
        mapViewH = itemView.findViewById(R.id.mapViewHuawei);
        txtLocationSharing = itemView.findViewById(R.id.txtStartStopLocationSharing);
        txtLiveLocationStatus = itemView.findViewById(R.id.txtLiveLocationStatus);
        tvMessage = itemView.findViewById(R.id.tvMessage);
        ivEditedIndicator = itemView.findViewById(R.id.ivEditedIndicator);

        // Google is preferred when both are flagged available; with neither, no map view is set up
        // or made visible.
        if (mapViewG != null && ChatWindowActivity.isGmsAvailable) {

            // A MapView must get onCreate before getMapAsync can build its map; null means there
            // is no saved state for a list row.
            mapViewG.onCreate(null);
            mapViewG.getMapAsync(googleMap -> {
                this.googleMap = googleMap;
                // The map may arrive after bindView already ran, so the marker is drawn here too;
                // if it arrives first, setItemMapLocation returns early and bindView draws later.
                setItemMapLocation();
                LocationLongClickListener longClickListener = new LocationLongClickListener(this);
                googleMap.setOnMapLongClickListener(longClickListener);
                googleMap.setOnMapClickListener(new LocationMapClickListener(LocationMessageViewHolder.this, chatItemCallback));
            });
            mapViewG.setVisibility(View.VISIBLE);

        } else if (mapViewH != null && ChatWindowActivity.isHmsAvailable) {

            mapViewH.onCreate(null);
            mapViewH.getMapAsync(huaweiMap -> {
                this.huaweiMap = huaweiMap;
                setItemMapLocation();
                huaweiMap.setOnMapLongClickListener(new LocationLongClickListener(this));
                huaweiMap.setOnMapClickListener(new LocationMapClickListener(LocationMessageViewHolder.this, chatItemCallback));
            });
            mapViewH.setVisibility(View.VISIBLE);

        }

    }

    // Entry points used by the map and click listener classes
    public static void dispatchGoogleMapLongClick(LocationMessageViewHolder holder, LatLng latLng) {
        holder.handleGoogleMapLongClick(latLng);
    }

    public static void dispatchHuaweiMapClick(LocationMessageViewHolder holder, ChatItemCallback callback,
            com.huawei.hms.maps.model.LatLng latLng) {
        holder.handleHuaweiMapClick(callback, latLng);
    }

    public static void dispatchGoogleMapClick(LocationMessageViewHolder holder, ChatItemCallback callback, LatLng latLng) {
        holder.handleGoogleMapClick(callback, latLng);
    }

    public static void dispatchHuaweiMapLongClick(LocationMessageViewHolder holder, com.huawei.hms.maps.model.LatLng latLng) {
        holder.handleHuaweiMapLongClick(latLng);
    }

    public static void dispatchSharedLocationClick(LocationMessageViewHolder holder, Message message, View v) {
        holder.handleSharedLocationClick(message, v);
    }

    /**
     * A long press toggles the message's selection whether or not selection mode is on; the
     * pressed coordinates are not used.
     */
    private void handleGoogleMapLongClick(LatLng latLng) {
        MessageSelection.addOrRemove(message);
    }

    /**
     * Last bound message; null until the first bind, which makes setItemMapLocation skip drawing.
     */
    Message message;

    private void handleGoogleMapClick(ChatItemCallback callback, LatLng latLng) {
        // The unread count is cleared on every tap, before selection mode decides what the tap
        // means.
        MessageCountClearer.getInstance().clearMessageCount(message);
        if (MessageSelection.isInSelectionMode) {
            MessageSelection.addOrRemove(message);

        } else {
            if (!this.isLiveLocation) {
                String label = "Shared location of " + NameResolver.getContactNameFromNumberOrEmail(message.number);
                // Locale.ROOT keeps a dot as the decimal separator, and %f prints six decimals;
                // for example 23.8, 90.4 gives
                // "geo:23.800000,90.400000?q=23.800000,90.400000(Shared location of <name>)".
                String geoUri = String.format(Locale.ROOT, "geo:%f,%f?q=%f,%f(%s)",
                        latLngG.latitude, latLngG.longitude, latLngG.latitude, latLngG.longitude, label);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                mapViewG.getContext().startActivity(intent);
            } else {
                // Live shares are not opened externally; the callback gets the stored point with
                // isMarkerClicked set to true plus the running, direction and group state from the
                // last bind.
                callback.onSharedLocationChangedGoogle(message.callerId, this.latLngG, true, this.isLiveLocationRunning, this.isSendMessage,
                        this.mapMarkerUserName, message.number, this.target, this.isGroupMessage);
                Timber.d("Shared location changed for target:" + this.target + " sender:" + message.number);
            }
        }
    }


    private void handleHuaweiMapLongClick(com.huawei.hms.maps.model.LatLng latLng) {
        MessageSelection.addOrRemove(message);
    }

    /**
     * Same flow as the Google handler, built on the Huawei coordinate type and map view.
     */
    private void handleHuaweiMapClick(ChatItemCallback callback, com.huawei.hms.maps.model.LatLng latLng) {
        MessageCountClearer.getInstance().clearMessageCount(message);
        if (MessageSelection.isInSelectionMode) {
            MessageSelection.addOrRemove(message);
        } else {
            if (!this.isLiveLocation) {
                String label = "Shared location of " + NameResolver.getContactNameFromNumberOrEmail(message.number);
                String geoUri = String.format(Locale.ROOT, "geo:%f,%f?q=%f,%f(%s)",
                        latLngH.latitude,
                        latLngH.longitude,
                        latLngH.latitude,
                        latLngH.longitude,
                        label);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                mapViewH.getContext().startActivity(intent);
            } else {
                callback.onSharedLocationChangedHuawei(message.callerId, this.latLngH, true, this.isLiveLocationRunning, this.isSendMessage,
                        this.mapMarkerUserName, message.number, this.target, this.isGroupMessage);
            }
        }
    }


    private void handleSharedLocationClick(Message message, View v) {
        // Received shares reopen the live location from the parsed body, passing isSendMessage as
        // false; sent shares treat the click as a stop request.
        if (!this.isSendMessage) {
            if (ChatWindowActivity.isGmsAvailable) {
                // The control that leads here gets its listener only in the live branch of
                // bindView, where concurrentMessage is parsed for that same bind.
                this.chatItemCallback.onSharedLocationChangedGoogle(message.callerId, new LatLng(this.concurrentMessage.getLatitude(), this.concurrentMessage.getLongitude()), true, this.isLiveLocationRunning,
                        false, this.mapMarkerUserName, message.number, this.target, this.isGroupMessage);
            } else if (ChatWindowActivity.isHmsAvailable) {
                this.chatItemCallback.onSharedLocationChangedHuawei(message.callerId, new com.huawei.hms.maps.model.LatLng(this.concurrentMessage.getLatitude(), this.concurrentMessage.getLongitude()), true, this.isLiveLocationRunning, false, this.mapMarkerUserName, message.number, this.target, this.isGroupMessage);
            }
        } else {
            // The visibility check makes a second click after stopping do nothing, so the stop
            // callback is made once per visible control.
            if (txtLocationSharing.getVisibility() == View.VISIBLE) {
                txtLocationSharing.setVisibility(View.GONE);
                txtLiveLocationStatus.setText(R.string.live_location_ended);
                chatItemCallback.onStopLiveLocationSharing(message);
            }
        }
    }

    /**
     * Draws the marker for the bound message; each missing piece (message, map object, tagged
     * coordinates) ends the call silently.
     */
    private void setItemMapLocation() {
        if (message == null) {
            return;
        }
        Bitmap userBitmap = null;
        // Only live shares get an avatar marker; for a single point userBitmap stays null.
        if (isLiveLocation) {
            if (isSendMessage) {
                userBitmap = MapUtil.createUserBitmap(PreferenceDataManager.getProfilePicturePath());
            } else {
                String filePath = NameResolver.getProfilePhoto(isGroupMessage ? message.number : target);
                if (filePath != null) {
                    userBitmap = MapUtil.createUserBitmap(filePath);
                } else {
                    // With no profile photo, a text image is built from the contact's name at size
                    // 192.
                    userBitmap = ImageUtil.TextImage.getTextImageBitmap(NameResolver.getContactNameFromNumberOrEmail(message.number), 192);
                }
            }
        }
        if (ChatWindowActivity.isGmsAvailable) {
            if (googleMap == null) {
                return;
            }
            // Coordinates come from the view's tag, which the failed-JSON path in bindView clears,
            // so a broken message draws nothing.
            LatLng latLng = (LatLng) mapViewG.getTag();
            if (latLng == null) {
                return;
            }
            MapUtil.setGoogleMapWithBitmap(
                    googleMap,
                    isSendMessage ? "You" : NameResolver.getContactNameFromNumberOrEmail(message.number),
                    latLng,
                    isLiveLocation,
                    userBitmap
            );
        } else if (ChatWindowActivity.isHmsAvailable) {
            if (huaweiMap == null) {
                return;
            }
            com.huawei.hms.maps.model.LatLng latLng = (com.huawei.hms.maps.model.LatLng) mapViewH.getTag();
            if (latLng == null) {
                return;
            }
            MapUtil.setHuaweiMapWithBitmap(
                    huaweiMap,
                    isSendMessage ? "You" : NameResolver.getContactNameFromNumberOrEmail(message.number),
                    latLng,
                    isLiveLocation,
                    userBitmap
            );
        }
    }

    @Override
    public void bindView(Message message, boolean showTime, boolean enablePull, boolean isSelected) {
        super.bindView(message, showTime, enablePull, isSelected);
        // For a one-to-one chat the target is the contact's number; for a group it is the group
        // id.
        target = (message.groupId == null) ? message.number : message.groupId;
        Timber.d("Location Sharing Message: %s", message.toString());
        // message type 0 is a sent message, 1 a received one
        if (message.messageType == 0) {
            this.isSendMessage = true;
        } else if (message.messageType == 1) {
            // Any other messageType leaves isSendMessage as set by this holder's previous bind.
            this.isSendMessage = false;
        }
        // The map replaces the text body, so the text and edited marker are always hidden here.
        tvMessage.setVisibility(View.GONE);
        ivEditedIndicator.setVisibility(View.GONE);
        // Content holding "location:{{" is a single point; any other content is read as JSON whose
        // "message-data" string holds the live-share body.
        if (message.content.contains("location:{{")) {
            this.isLiveLocation = false;
            if (ChatWindowActivity.isGmsAvailable) {
                latLngG = ChatContentParser.parseLocationGoogle(message.content);
                mapViewG.setTag(latLngG);
            } else if (ChatWindowActivity.isHmsAvailable) {
                latLngH = ChatContentParser.parseLocationHuawei(message.content);
                mapViewH.setTag(latLngH);
            }
            txtLocationSharing.setVisibility(View.GONE);
            txtLiveLocationStatus.setVisibility(View.GONE);

        } else {
            this.isLiveLocation = true;
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(message.content);
                // A missing "message-data" key throws JSONException, which the catch below
                // handles.
                String aJsonString = jObject.getString("message-data");
                concurrentMessage = new Gson().fromJson(aJsonString, ConcurrentMessageBody.class);
                mapMarkerUserName = NameResolver.getContactNameFromNumberOrEmail(message.number);
                // isGroupMessage and mapMarkerUserName are only updated for live shares; single
                // points leave them from the previous bind.
                isGroupMessage = (message.groupId != null);
                this.isLiveLocationRunning = concurrentMessage.getLiveLocationRunning();
                if (ChatWindowActivity.isGmsAvailable) {
                    latLngG = ChatContentParser.parseLocationConcurrentGoogle(concurrentMessage);
                    mapViewG.setTag(latLngG);
                } else if (ChatWindowActivity.isHmsAvailable) {
                    latLngH = ChatContentParser.parseLocationConcurrentHuawei(concurrentMessage);
                    mapViewH.setTag(latLngH);
                }
                txtLiveLocationStatus.setVisibility(View.VISIBLE);

                // A running share shows the stop control with the running text; an ended share
                // hides the control and shows the ended text.
                if (this.isLiveLocationRunning) {
                    txtLocationSharing.setVisibility(View.VISIBLE);
                    txtLiveLocationStatus.setText(R.string.location_share_running);
                } else {
                    txtLocationSharing.setVisibility(View.GONE);
                    txtLiveLocationStatus.setText(R.string.live_location_ended);
                }
            } catch (JSONException e) {
                // On bad JSON the bind stops here. The map is cleared, the stop control is hidden,
                // and no location from an earlier bind is kept.
                Timber.e(e);
                // The message is still stored so later clicks clear counts and toggle selection on
                // this message.
                this.message = message;
                latLngG = null;
                latLngH = null;
                if (ChatWindowActivity.isGmsAvailable) {
                    mapViewG.setTag(null);
                    if (googleMap != null) googleMap.clear();
                } else if (ChatWindowActivity.isHmsAvailable) {
                    mapViewH.setTag(null);
                    if (huaweiMap != null) huaweiMap.clear();
                }
                txtLocationSharing.setVisibility(View.GONE);
                txtLiveLocationStatus.setVisibility(View.GONE);
                return;
            }
            // A new listener is made on every bind so it carries the message now shown in this
            // recycled row.
            txtLocationSharing.setOnClickListener(new DispatchClickListener(6, this, message));

        }
        // setItemMapLocation reads the message field, so it is assigned first.
        this.message = message;
        setItemMapLocation();
    }


    /**
     * Implemented by the chat screen; the Google and Huawei methods are parallel because the two
     * SDKs use different coordinate classes.
     */
    public interface ChatItemCallback {

        void onSharedLocationChangedGoogle(String callerId, LatLng chatLatLng, boolean isMarkerClicked, boolean isLiveLocationRunning,
                                           boolean isSendMessage, String name, String number, String target, boolean isGroup);

        void onStopLiveLocationSharing(Message message);

        void onSharedLocationChangedHuawei(String callerId, com.huawei.hms.maps.model.LatLng chatLatLng, boolean isMarkerClicked,
                                           boolean isLiveLocationRunning, boolean isSendMessage, String name, String number,
                                           String target, boolean isGroup);

        void onLocationSendFromHuaweiMap(com.huawei.hms.maps.model.LatLng eventLatLng);

        void onLocationSendFromGoogleMap(LatLng eventLatLng);

    }
}
