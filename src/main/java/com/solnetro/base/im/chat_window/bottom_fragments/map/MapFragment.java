/*
 * Shows a map in the chat window for picking, sending or viewing a location. It uses the Google
 * map when Google Play services are available, and the HMS map otherwise. The static newInstance
 * factories store the incoming coordinate in static fields and set view mode, and the constructors
 * set the per-instance flags that decide which markers are drawn. On resume, once the location
 * check passes, mapLoader is posted to the handler and swaps in a fresh map fragment. When that
 * map is ready, markInitialLocation looks up the device position and draws markers through
 * MapUtil. In live-sharing mode, LiveData updates from MapViewModel redraw the Google markers.
 */
package com.solnetro.base.im.chat_window.bottom_fragments.map;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.reflect.r_2;
import com.huawei.hms.maps.HuaweiMap;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.MapUtil;
import com.solnetro.base.apputil.utils.PermissionUtil;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.model.LiveLocationTarget;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.databinding.ChatWindowGoogleMapFragmentBinding;
import com.solnetro.base.im.eventMessage.MapLocationSelectionResponseListener;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.base.BaseFragment;

import app.parcel2.LocationFinder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MapFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance, and the last factory call decides it. The
     * listener factory clears it and the coordinate factories set it. When it is true, the send
     * button is hidden once the map is ready.
     */
    private static boolean isLiveLocationInViewMode = false;

    private ChatWindowGoogleMapFragmentBinding binding;
    private MapViewModel mapViewModel;
    /**
     * Reused marker buffer. Each redraw method clears it, fills it with "You" and other sharers,
     * then hands it to MapUtil.
     */
    private final List<MapUtil.LiveLocationMarkerData> liveLocationMarkerData = new ArrayList<>();
    /*GMap*/
    private static LatLng latLngG;
    /**
     * When true, mapLoader calls markInitialLocation straight after requesting the map instead of
     * only in the map-ready callback. That early call draws nothing if gMap is still null by the
     * time the location arrives.
     */
    volatile boolean pendingFlag = false;
    /**
     * Device position from the latest location lookup, used for the "current location" marker. The
     * static latLngG instead holds the coordinate given to newInstance, which is the shared or
     * received spot.
     */
    LatLng latestLatLngG;
    /**
     * Null until the getMapAsync callback runs. Location results and LiveData updates both check
     * it before drawing.
     */
    GoogleMap gMap;
    /*HMap*/
    private static com.huawei.hms.maps.model.LatLng latLngH;
    /**
     * Device position for the HMS map, the counterpart of latestLatLngG; the static latLngH holds
     * the coordinate from the HMS factory.
     */
    com.huawei.hms.maps.model.LatLng latestLatLngH;
    HuaweiMap hMap;

    /**
     * Set only by the full constructor; when non-null, onCreateView may subscribe to live location
     * updates.
     */
    private String callerId;
    private Handler handler;
    private String target = null;
    private boolean isGroupMessage = false;
    private boolean isFromLocationOptionClick = false;
    private String sender = null;
    private String mapMarkerUserName = null;
    private boolean isSendMessage = false;
    /**
     * Picks the received-live or received-current branch, and is passed on to MapUtil as its live
     * flag.
     */
    boolean isLiveLocation=false;
    private boolean isLiveLocationRunning = false;
    private SupportMapFragment mapFragmentG;
    private com.huawei.hms.maps.SupportMapFragment mapFragmentH;
    /**
     * Stops mapLoader from adding a second map fragment while one is in place. onCreateView and
     * onPause reset it, so every resume after a pause swaps in a fresh map fragment for the old one.
     */
    private volatile boolean isMapLoaded = false;

    /**
     * True shows the send icon and false shows a check-mark icon on the send button; the no-arg
     * constructor leaves it true.
     */
    private boolean isDirectSend=true;

    private MapFragmentListener mapFragmentListener;
    private ImageView sendLocation;
    MapLocationSelectionResponseListener listener;



    /**
     * Runs on the handler created in onCreateView. Each run adds a map fragment only while
     * isMapLoaded is false, and sets the flag before touching fragments, so posts from both the
     * permission result and onResume add one map, not two.
     */
    private final Runnable mapLoader = new Runnable() {
        @Override
        public void run() {
            Timber.d("Loading map...");
            // Google Play services is tried first, so a device offering both services gets the
            // Google map.
            if (MapUtil.isGmsAvailable(requireActivity())) {
                //loading Google map

                if (!isMapLoaded) {
                    isMapLoaded = true;
                    SupportMapFragment previousMapFragmentG = mapFragmentG;
                    mapFragmentG = new SupportMapFragment();

                    // The map goes into the activity's fragment manager, not a child manager, so
                    // it outlives this fragment's view; that is why onDestroy removes it
                    // explicitly.
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // The previous map is removed in the same transaction that adds the new one,
                    // so the container holds one map after each resume.
                    if (previousMapFragmentG != null) {
                        fragmentTransaction.remove(previousMapFragmentG);
                    }
                    fragmentTransaction.add(
                            R.id.google_map_fragment, mapFragmentG, null);
                    fragmentTransaction.commit();
                    // gMap becomes usable only here. Map taps are forwarded to
                    // MapFragmentListener, and the initial markers are drawn once the map exists.
                    mapFragmentG.getMapAsync(googleMap -> {
                        gMap = googleMap;
                        gMap.setOnMapClickListener(latLng -> mapFragmentListener.onGoogleMapClick(latLng));
                        markInitialLocation(isLiveLocation);
                        // The get-current-location button is hidden when r_2.l is true, which is
                        // the opposite of the reload menu item in onPrepareOptionsMenu.
                        sendLocation.setVisibility(isLiveLocationInViewMode ? View.GONE : View.VISIBLE);
                        binding.getCurrentLocation.setVisibility(r_2.l ? View.GONE : View.VISIBLE);
                    });
                    if (pendingFlag) {
                        markInitialLocation(isLiveLocation);
                    }
                }

            } else if (MapUtil.isHmsAvailable(requireActivity()) && !isMapLoaded) {
                //loading HMS map
                isMapLoaded = true;
                // Mirrors the Google branch but sets no map click listener, and runs only while
                // isMapLoaded is false.
                com.huawei.hms.maps.SupportMapFragment previousMapFragmentH = mapFragmentH;
                mapFragmentH = new com.huawei.hms.maps.SupportMapFragment();

                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                if (previousMapFragmentH != null) {
                    fragmentTransaction.remove(previousMapFragmentH);
                }

                fragmentTransaction.add(
                        R.id.google_map_fragment, mapFragmentH, null);
                fragmentTransaction.commit();

                mapFragmentH.getMapAsync(huaweiMap -> {
                    hMap = huaweiMap;
                    markInitialLocation(isLiveLocation);
                    sendLocation.setVisibility(isLiveLocationInViewMode ? View.GONE : View.VISIBLE);
                    binding.getCurrentLocation.setVisibility(r_2.l ? View.GONE : View.VISIBLE);
                });
                if (pendingFlag) {
                    markInitialLocation(isLiveLocation);
                }

            }
        }
    };

    /**
     * Keeps direct-send mode, so the send icon is shown; isSendMessage and isLiveLocation stay
     * false.
     */
    public MapFragment(MapLocationSelectionResponseListener listener) {
        isDirectSend=true;
        this.listener = listener;

    }

    /**
     * Used when the system recreates the fragment; then the listener is null, the flags are false
     * and isDirectSend is true.
     */
    public MapFragment() {
    }

    /**
     * Passing false for isDirectSend shows the check-mark icon instead of the send icon.
     */
    public MapFragment(boolean isDirectSend,MapLocationSelectionResponseListener listener) {
        this.isDirectSend=isDirectSend;
        this.listener = listener;

    }

    /**
     * Clears the static view-mode flag so the send button shows. The constructor marks send mode
     * from the location option, so the Google path ends in setGMapSendCurrentLocation.
     */
    public static MapFragment newInstance(MapLocationSelectionResponseListener listener,boolean isLiveLocation) {
        isLiveLocationInViewMode = false;
        return new MapFragment(listener,isLiveLocation);
    }

    /**
     * With isSendMessage and isFromLocationOptionClick both true, both map types mark the device's
     * own position rather than a stored coordinate.
     */
    public MapFragment(MapLocationSelectionResponseListener listener,boolean isLiveLocation) {
        isDirectSend=true;
        this.isLiveLocation=isLiveLocation;
        this.listener = listener;
        isSendMessage =true;
        isFromLocationOptionClick=true;
    }

    /**
     * The constructor takes isLiveLocation, isLiveLocationRunning, isSendMessage in that order,
     * and this overload hands them on in that order. It lists them in a different order than
     * the Google one, so check every call site when either signature changes.
     */
    public static MapFragment newInstance(String callerId,
                                          com.huawei.hms.maps.model.LatLng latLng,
                                          boolean isSendMessage,
                                          boolean isLiveLocation,
                                          boolean isLiveLocationRunning,
                                          String mapMarkerUserName,
                                          String sender,
                                          String target,
                                          boolean isGroupMessage) {
        latLngH = latLng;
        isLiveLocationInViewMode = true;
        return new MapFragment(callerId, isLiveLocation, isLiveLocationRunning, isSendMessage, mapMarkerUserName, sender, target, isGroupMessage);
    }

    /**
     * Stores latLng in the static latLngG, so every MapFragment sees the coordinate from the
     * latest call, and turns on view mode.
     */
    public static MapFragment newInstance(String callerId,
                                          LatLng latLng,
                                          boolean isLiveLocation,
                                          boolean isLiveLocationRunning,
                                          boolean isSendMessage,
                                          String mapMarkerUserName,
                                          String sender,
                                          String target,
                                          boolean isGroupMessage) {
        latLngG = latLng;
        isLiveLocationInViewMode = true;
        return new MapFragment(callerId, isLiveLocation, isLiveLocationRunning, isSendMessage, mapMarkerUserName, sender, target, isGroupMessage);
    }

    /**
     * Leaves isFromLocationOptionClick false, so send mode takes the live or own-picture branch
     * rather than the plain current-location marker.
     */
    public MapFragment(String callerId,
                       boolean isLiveLocation,
                       boolean isLiveLocationRunning,
                       boolean isSendMessage,
                       String mapMarkerUserName,
                       String sender,
                       String target,
                       boolean isGroupMessage) {
        this.callerId = callerId;
        this.isLiveLocationRunning = isLiveLocationRunning;
        this.isLiveLocation = isLiveLocation;
        this.isSendMessage = isSendMessage;
        this.mapMarkerUserName = mapMarkerUserName;
        this.sender = sender;
        this.target = target;
        this.isGroupMessage = isGroupMessage;
        Timber.d("MapFragment created, callerId:" + callerId + "target:" + target + " sender:" + sender + " isLiveLocation:" + isLiveLocation + " isLiveLocationRunning:" + isLiveLocationRunning + " isSendMessage:" + isSendMessage + " mapMarkerUserName:" + mapMarkerUserName);
    }

    /**
     * Requests one device position and posts the map work through handler, so it runs on the
     * thread that built the handler in onCreateView. Only the HMS branch reads islive; the Google
     * branch reads the instance fields inside the setGMap methods.
     */
    public void markInitialLocation(boolean islive) {
        Timber.d("Marking initial location");
        // receives the result of a single location lookup
        androidx.camera.core.impl.utils.r_2 locationCallback = new androidx.camera.core.impl.utils.r_2() {
            @SuppressLint("MissingPermission")
            @Override
            public void gotLocation(Location location) {
                // Stops when the fragment is detached, because requireActivity and getString would
                // throw there.
                if (getActivity() == null)
                    return;
                if (location != null) {
                    handler.post(() -> {
                        if (MapUtil.isGmsAvailable(requireActivity())) {
                            // With no map yet nothing is drawn; the markers appear only after a
                            // later call once the map is ready.
                            if(gMap==null){
                                return;
                            }
                            // Needs location permission; onResume posts the loader only when the
                            // permission check returns an empty array.
                            gMap.setMyLocationEnabled(true);
                            latestLatLngG = new LatLng(location.getLatitude(), location.getLongitude());
                            if (isGroupMessage) {
                                setGMapForGroupMessage();
                            } else {
                                setGMapForSingleMessage();
                            }
                        } else if (MapUtil.isHmsAvailable(requireActivity())) {
                            if(hMap==null){
                                return;
                            }
                            hMap.setMyLocationEnabled(true);
                            latestLatLngH = new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude());


                            // In send mode from the option click, the device position is marked.
                            // In other send cases, "You" is marked at latLngH with the profile
                            // picture. When receiving, the sender's photo or a text image of
                            // mapMarkerUserName is placed at latLngH if live, else at the device
                            // position.
                            if (isSendMessage) {

                                if (isFromLocationOptionClick) {
                                    MapUtil.setHuaweiMap(hMap, getString(com.alaap.app.R.string.current_location), latestLatLngH, islive, null);
                                } else {
                                    MapUtil.setHuaweiMap(hMap, "You", latLngH, islive, PreferenceDataManager.getProfilePicturePath());
                                }

                            } else {
                                Bitmap bitmap;
                                String profileImagePath = NameResolver.getProfilePhoto(sender);
                                if (profileImagePath != null) {
                                    bitmap = MapUtil.createUserBitmap(profileImagePath);
                                } else {
                                    bitmap = ImageUtil.TextImage.getTextImageBitmap(mapMarkerUserName, 192);
                                }
                                MapUtil.setHuaweiMapWithBitmap(hMap,
                                        islive ? mapMarkerUserName : getString(com.alaap.app.R.string.current_location),
                                        islive ? latLngH : latestLatLngH,
                                        islive,
                                        bitmap);

                            }
                        }

                    });
                } else {
                    // A null location gives a short toast instead of a marker.
                    handler.post(() -> toastShort(Supplier.getString(com.alaap.app.R.string.could_not_determine_current_location)));
                }
            }
        };

        new LocationFinder(2).findLocation(requireActivity(), locationCallback);
    }

    /**
     * Send mode from the option click gives the current-location marker, and other send cases give
     * the send-live view. Receive mode gives the current-location marker when not live, else the
     * received-live view. For example, newInstance(listener, true) sets isSendMessage and
     * isFromLocationOptionClick, so this goes to setGMapSendCurrentLocation with isLiveLocation
     * true.
     */
    private void setGMapForSingleMessage() {
        Timber.d("called...");
        if (isSendMessage) {
            if (isFromLocationOptionClick) {
                Timber.d("markInitialLocation: send==> from option click");
                setGMapSendCurrentLocation();
            } else {
                Timber.d("markInitialLocation: send==> from item click");
                setGMapSendLiveLocation();
            }
        } else {
            if (!isLiveLocation) {
                setGMapReceivedCurrentLocation();
            } else {
                setGMapReceivedLiveLocation();
            }
        }
    }

    /**
     * Rebuilds group markers from the view model for target. The from-target list holds the other
     * sharers and the to-target holds the user's own share. With two sharers and an own share, the
     * list ends with three entries: "You" plus two.
     */
    private void setGMapForGroupMessage() {
        liveLocationMarkerData.clear();
        LiveLocationTarget liveLocationTarget;

        List<LiveLocationTarget> liveLocationFromTargets = mapViewModel.liveLocationFromTargetForGroup(target);
        LiveLocationTarget liveLocationToTarget = mapViewModel.liveLocationToTargetForGroup(target);
        Timber.d("markInitialLocation: liveLocationFromTargets size %s == %s", liveLocationFromTargets.size(), target);
        Timber.d("markInitialLocation: liveLocationToTarget %s == %s", liveLocationToTarget, target);
        // With no sharers at all, a single marker goes at latLngG: "You" with the user's picture
        // when sending, else the sender's name and photo.
        if (liveLocationFromTargets.isEmpty()) {
            String name = isSendMessage ? "You" : NameResolver.getContactNameFromNumberOrEmail(sender);
            Bitmap bitmap = MapUtil.createUserBitmap(isSendMessage ? PreferenceDataManager.getProfilePicturePath() : NameResolver.getProfilePhoto(sender));
            MapUtil.setGoogleMapWithBitmap(gMap,name, latLngG, true, bitmap);
            return;
        }
        // With no own share, sending draws "You" at latLngG straight away; receiving adds nothing
        // for the user.
        if (liveLocationToTarget == null) {
            if (isSendMessage) {
                Bitmap bitmap = MapUtil.createUserBitmap(PreferenceDataManager.getProfilePicturePath());
                MapUtil.setGoogleMapWithBitmap(gMap,"You", latLngG, true, bitmap);
            }
        } else {
            liveLocationMarkerData.add(new MapUtil.LiveLocationMarkerData("You",
                    new LatLng(liveLocationToTarget.getLat(), liveLocationToTarget.getLon()),
                    true,
                    PreferenceDataManager.getProfilePicturePath()));
        }
        // When receiving, if the sender is not among the current sharers, the sender is marked at
        // latLngG with any collected entries, and the method stops before the loop.
        if (!isSendMessage) {
            liveLocationTarget = mapViewModel.isLiveUserInGroup(liveLocationFromTargets, sender);
            Timber.d("LiveLocationTarget removed from sharing: %s", sender);
            if (liveLocationTarget == null) {
                MapUtil.LiveLocationMarkerData markerData = new MapUtil.LiveLocationMarkerData(NameResolver.getContactNameIfExists(sender),
                        latLngG,
                        true,
                        NameResolver.getProfilePhoto(sender)
                );
                liveLocationMarkerData.add(markerData);
                MapUtil.setGoogleMapWithBitmap(gMap,liveLocationMarkerData);
                return;
            }
        }
        // Adds each sharer's latest position and redraws with the list as it grows.
        for (LiveLocationTarget locationTarget : liveLocationFromTargets) {
            Timber.d("markInitialLocation: LiveLocationTarget from group %s", locationTarget + " sender: " + locationTarget.getSender());

            liveLocationMarkerData.add(new MapUtil.LiveLocationMarkerData(NameResolver.getContactNameIfExists(locationTarget.getSender()),
                    new LatLng(locationTarget.getLat(), locationTarget.getLon()),
                    true,
                    NameResolver.getProfilePhoto(locationTarget.getSender())
            ));
            MapUtil.setGoogleMapWithBitmap(gMap,liveLocationMarkerData);
        }


    }

    /**
     * Marks the device position, not latLngG, and passes false as the live flag.
     */
    private void setGMapReceivedCurrentLocation() {
        Timber.d("Called...");
        MapUtil.setGoogleMap(gMap,getString(com.alaap.app.R.string.current_location), latestLatLngG, false, null);
    }

    /**
     * If the sender has no active share, the sender's photo is marked at latLngG under
     * mapMarkerUserName. Otherwise the sender's shared position is marked, plus "You" when the
     * user also shares.
     */
    private void setGMapReceivedLiveLocation() {
        Timber.d("Called...");
        LiveLocationTarget toLiveLocationTarget;
        LiveLocationTarget fromLiveLocationTarget;
        fromLiveLocationTarget = mapViewModel.liveLocationFromTarget(sender);
        toLiveLocationTarget = mapViewModel.liveLocationToTarget(sender);
        Timber.d("markInitialLocation: rcv==>" + sender + " liveLocationFromTarget==> " + (fromLiveLocationTarget != null) + " liveLocationToTarget==> " + (toLiveLocationTarget != null));
        liveLocationMarkerData.clear();
        if (fromLiveLocationTarget == null) {
            Bitmap bitmap = MapUtil.createUserBitmap(NameResolver.getProfilePhoto(sender));
            MapUtil.setGoogleMapWithBitmap(gMap,mapMarkerUserName, latLngG, true, bitmap);
        } else {
            liveLocationMarkerData.add(new MapUtil.LiveLocationMarkerData(NameResolver.getContactNameFromNumberOrEmail(sender),
                    new LatLng(fromLiveLocationTarget.getLat(), fromLiveLocationTarget.getLon()),
                    true,
                    NameResolver.getProfilePhoto(sender)));
            if (toLiveLocationTarget != null) {
                liveLocationMarkerData.add(new MapUtil.LiveLocationMarkerData("You",
                        new LatLng(toLiveLocationTarget.getLat(), toLiveLocationTarget.getLon()),
                        true,
                        PreferenceDataManager.getProfilePicturePath()));
            }
            MapUtil.setGoogleMapWithBitmap(gMap,liveLocationMarkerData);
        }
    }


    /**
     * Marks the device position, passing isLiveLocation as the live flag.
     */
    private void setGMapSendCurrentLocation() {
        Timber.d("Called...");

        MapUtil.setGoogleMap(gMap,getString(com.alaap.app.R.string.current_location), latestLatLngG, isLiveLocation, null);
    }

    /**
     * Mirrors setGMapReceivedLiveLocation with the roles swapped. Without an own share, "You" is
     * marked at latLngG; otherwise "You" comes first, followed by the sender when the sender
     * shares too.
     */
    private void setGMapSendLiveLocation() {
        Timber.d("Called...");
        LiveLocationTarget toLiveLocationTarget;
        LiveLocationTarget fromLiveLocationTarget;
        fromLiveLocationTarget = mapViewModel.liveLocationFromTarget(sender);
        toLiveLocationTarget = mapViewModel.liveLocationToTarget(sender);
        Timber.d("markInitialLocation: send==>" + sender + " liveLocationFromTarget==> " + (fromLiveLocationTarget != null) + " liveLocationToTarget==> " + (toLiveLocationTarget != null));
        liveLocationMarkerData.clear();
        if (toLiveLocationTarget == null) {
            Bitmap bitmap = MapUtil.createUserBitmap(PreferenceDataManager.getProfilePicturePath());
            MapUtil.setGoogleMapWithBitmap(gMap,"You", latLngG, true, bitmap);
        } else {
            liveLocationMarkerData.add(new MapUtil.LiveLocationMarkerData("You",
                    new LatLng(toLiveLocationTarget.getLat(), toLiveLocationTarget.getLon()),
                    true,
                    PreferenceDataManager.getProfilePicturePath()
            ));
            if (fromLiveLocationTarget != null) {
                liveLocationMarkerData.add(new MapUtil.LiveLocationMarkerData(NameResolver.getContactNameIfExists(sender),
                        new LatLng(fromLiveLocationTarget.getLat(), fromLiveLocationTarget.getLon()),
                        true, NameResolver.getProfilePhoto(sender)));
            }
            MapUtil.setGoogleMapWithBitmap(gMap,liveLocationMarkerData);
        }
    }

    /**
     * Wires the search view to the activity's searchable info. Submit is consumed by returning
     * true, text changes return false, and neither listener does anything else.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(com.alaap.app.R.menu.menu_map_fragment, menu);

        final MenuItem item = menu.findItem(com.alaap.app.R.id.app_bar_search_contacts);
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));
            searchView.setIconifiedByDefault(true);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    return false;
                }
            });
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds the binding, listener, handler and view model each time the view is created. It
     * resets isMapLoaded so the next resume adds a fresh map fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_window_google_map_fragment, container, false);
        mapFragmentListener = new MapFragmentListenerImpl(this);
        binding.setListener((MapFragmentListenerImpl) mapFragmentListener);
        binding.setLifecycleOwner(this);

        handler = new Handler();
        ContextWrapper cw = new ContextWrapper(requireActivity());
        // getDir creates the private directory if it does not exist; the returned File is
        // discarded.
        cw.getDir("profilePictures", Context.MODE_PRIVATE);
        // Scoped to this fragment, so the view model survives view recreation but not removal of
        // the fragment.
        mapViewModel = (MapViewModel) new ViewModelProvider(this).get(MapViewModel.class);


        sendLocation=binding.imageButtonImageSend;
        final  Drawable sendIcon=ContextCompat.getDrawable(requireActivity(),com.alaap.app.R.drawable.ic_send);
        final  Drawable sendLocationSelect=ContextCompat.getDrawable(requireActivity(),com.alaap.app.R.drawable.ic_check);


        Drawable sendLocationIcon=isDirectSend?sendIcon:sendLocationSelect;
        sendLocation.setImageDrawable(sendLocationIcon);
        isMapLoaded = false;
        // Live updates are observed only for fragments built with a callerId in live mode. They
        // use the view's lifecycle owner, so the observer lasts as long as the fragment's view.
        // Updates redraw only the Google map, and are skipped until it is ready.
        if (null != callerId) {
            if (isLiveLocation) {
                if (isGroupMessage) {
                    mapViewModel.getLiveLocationUpdatesForGroupMessage(target).observe(getViewLifecycleOwner(), locationTargets -> {
                        onGroupLocationsChanged(locationTargets);
                    });
                } else {
                    mapViewModel.getLiveLocationUpdatesForSingleMessage(sender).observe(getViewLifecycleOwner(), locationTargets -> {
                        onSingleLocationsChanged(locationTargets);
                    });
                }
            }
        }

        return binding.getRoot();
    }

    /**
     * The list is only logged; setGMapForSingleMessage reads the data from the view model again.
     */
    private void onSingleLocationsChanged(List<LiveLocationTarget> locationTargets) {
        Timber.d("onChanged called with %s", locationTargets.size());
        if(gMap!=null) {
            setGMapForSingleMessage();
        }
    }

    /**
     * As for single chats, setGMapForGroupMessage queries the view model again rather than using
     * the list passed in.
     */
    private void onGroupLocationsChanged(List<LiveLocationTarget> locationTargets) {
        Timber.d("onChanged called with %s", locationTargets.size());
        if(gMap!=null) {
            setGMapForGroupMessage();
        }
    }

    /**
     * Removes the map fragments this fragment put into the activity's manager. Each removal has
     * its own try, so a failure in one, such as requireActivity throwing after detach, still lets
     * the other run.
     */
    @Override
    public void onDestroy() {


        try {
            if (null != mapFragmentG) {
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(mapFragmentG);
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (null != mapFragmentH) {
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(mapFragmentH);
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Home goes back through ChatWindowActivity, and reload acts like tapping the current-location
     * button. The super result is returned either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected called with item id: %s", item.getItemId());

        if (item.getItemId() == android.R.id.home) {
            ((ChatWindowActivity) requireActivity()).handleBackOption();
        } else if (item.getItemId() == com.alaap.app.R.id.action_map_reload) {
            mapFragmentListener.onCurrentLocationClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the next onResume replace the map fragment with a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        isMapLoaded = false;
    }

    /**
     * Reload is shown only when r_2.l is true, the reverse of the getCurrentLocation button.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(com.alaap.app.R.id.action_map_reload);
        if (menuItem != null)
            menuItem.setVisible(r_2.l);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only request code 2 is handled here. If verifyPermissions accepts the results, the map is
     * shown and loaded; otherwise the permission view and the settings dialog appear.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            Timber.i("Received response for required permissions request.");
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Timber.i("ALL required permissions have been granted, starting DialerService.");

                binding.contentView.setVisibility(View.VISIBLE);
                binding.askPermissionView.setVisibility(View.GONE);
                handler.post(mapLoader);


            } else {
                Timber.i("Permissions were NOT granted. Showing exit dialog");

                binding.contentView.setVisibility(View.GONE);
                binding.askPermissionView.setVisibility(View.VISIBLE);
                showExitOrGrantPermissionAlert();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the permission view while PermissionUtil reports any entries, and otherwise shows the
     * map and posts mapLoader. This runs on every resume, and each run can swap in a new map.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onResume() {
        super.onResume();

        if (PermissionUtil.getPermissionsForLocation(getActivity()).length > 0) {
            binding.contentView.setVisibility(View.GONE);
            binding.askPermissionView.setVisibility(View.VISIBLE);
        } else {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.askPermissionView.setVisibility(View.GONE);
            handler.post(mapLoader);
        }
    }

    /**
     * Not cancelable, so the user must pick Cancel or app settings; any exception while showing it
     * is printed.
     */
    private void showExitOrGrantPermissionAlert() {
        Timber.d(getString(R.string.show_exit_or_grant_permission_alert_map));
        try {
            getDialogBuilder()
                    .setMessage(getString(R.string.you_did_not_grant_required_permissions_map))
                    .setNegativeButton(getString(com.alaap.app.R.string.cancel), null)
                    .setPositiveButton(getString(R.string.app_settings), (dialog, which) -> openAppSettings(dialog, which))
                    .setCancelable(false)
                    .create()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system's app-details screen for this package; FLAG_ACTIVITY_NEW_TASK starts it as
     * a new task.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The host must be a ChatWindowActivity, or the casts throw. setHasOptionsMenu makes the menu
     * callbacks above run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((ChatWindowActivity) requireActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((ChatWindowActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Send location");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setHasOptionsMenu(true);
    }

}
