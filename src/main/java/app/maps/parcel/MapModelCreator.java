/*
 * Rebuilds map, Street View and measurement model objects from a Parcel, with the target type
 * chosen by the kind value fixed at construction. createFromParcel runs one switch branch per
 * kind. Each branch calls e0_2.R before reading anything, then reads int headers in a loop while
 * the parcel position is below the value R returned. Each header is dispatched on its low 16 bits,
 * and unmatched headers are handed to e0_2.M. The branch then calls e0_2.o with the same bound and
 * finally builds the object from its locals. newArray uses the same kind numbering to allocate
 * typed arrays, so the two switches must stay in step; the only shared state is the final kind
 * field.
 */
package app.maps.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.maps.zzal;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznc;

import java.util.ArrayList;

import kotlinx.coroutines.e0_2;

import app.util7.AppUtils;
import router.ActivityRouter;
import wrapping.ObjectWrappers;
import wrapping.WrappedObject;

/**
 * Parcelable creator shared by several map and measurement types; {@code kind} selects the type.
 */
public final class MapModelCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor and final, so one instance always builds the same type. Values 0
     * to 28 each select one branch in both createFromParcel and newArray. Any other value,
     * negative ones included, falls to the default branches, which read and allocate zzmh.
     */
    public final int kind;

    /**
     * No range check is made, so an out-of-range kind is accepted and selects the zzmh branches
     * described on the field.
     */
    public MapModelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Performs one self-contained read per call. Each branch seeds its own locals with the values
     * an absent field leaves, overwrites a local only when a header with its id appears, and
     * constructs the result after the loop. Because of this, field order in the parcel does not
     * matter. A repeated id leaves the last value read, except for the holes list in kind 12,
     * which is appended to.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declared here but used only by the default branch, where field 2 fills it. It starts at
        // 0, so a zzmh read without field 2 gets 0.
        long longValue = 0L;
        switch (kind) {
            // Kind 0, CameraPosition: field 2 is the target LatLng, 3 zoom, 4 tilt and 5 bearing.
            // The floats start at 0 and target at null, so an empty parcel passes null, 0, 0, 0 to
            // the constructor.
            case 0: {
                float tilt = 0.0F;
                // The value returned here is the loop bound below and is passed unchanged to
                // e0_2.o afterwards. Both calls must use this same local, a pattern every branch
                // repeats.
                int end = e0_2.R(parcel);
                LatLng target = null;
                float bearing = 0.0F;
                float zoom = 0.0F;
                // Headers are consumed until the position reaches the bound from R. A parcel
                // already at or past that bound skips the loop and leaves every local at its
                // starting value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps the low 16 bits of the header as the field id. For
                    // example, a header of 0x00080003 gives id 3, so it is stored as zoom. The
                    // full header, not the id, is what each e0_2 reader receives.
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    // Ids other than 2 to 5 are stored in no local; their header
                                    // goes to e0_2.M instead, as in every branch.
                                    e0_2.M(parcel, header);
                                } else {
                                    bearing = e0_2.D(parcel, header);
                                }
                            } else {
                                tilt = e0_2.D(parcel, header);
                            }
                        } else {
                            zoom = e0_2.D(parcel, header);
                        }
                    } else {
                        target = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                    }
                }
                // This call comes after the last header and before construction, with the same end
                // used by the loop; all branches keep this R, loop, o, construct order.
                e0_2.o(parcel, end);
                // The constructor takes the locals in id order: target, zoom, tilt, bearing.
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            // Kind 1, TileOverlayOptions: field 2 is the tile provider binder, 3 visible, 4
            // zIndex, 5 fadeIn and 6 transparency. fadeIn starts true while visible starts false.
            // So a parcel carrying only field 2 ends with visible false and fadeIn true.
            case 1: {
                int end = e0_2.R(parcel);
                IBinder tileProviderBinder = null;
                boolean visible = false;
                float zIndex = 0.0F;
                float transparency = 0.0F;
                boolean fadeIn = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        e0_2.M(parcel, header);
                                    } else {
                                        transparency = e0_2.D(parcel, header);
                                    }
                                } else {
                                    fadeIn = e0_2.y(parcel, header);
                                }
                            } else {
                                zIndex = e0_2.D(parcel, header);
                            }
                        } else {
                            visible = e0_2.y(parcel, header);
                        }
                    } else {
                        tileProviderBinder = e0_2.F(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                TileOverlayOptions options = new TileOverlayOptions();
                // b, d and e are preset here, and each is assigned again from a parsed local just
                // below. On return each holds the parsed value, or the local's starting value when
                // its field was absent.
                options.b = true;
                options.d = true;
                options.e = 0.0F;
                // zzal.zzc turns the binder into the value stored in a. If field 2 never appeared,
                // tileProviderBinder is still null when it reaches this call.
                options.a = zzal.zzc(tileProviderBinder);
                options.b = visible;
                options.c = zIndex;
                options.d = fadeIn;
                options.e = transparency;
                return options;
            }
            // Kind 2, VisibleRegion: ids 2 to 5 are the four LatLng corners in the order nearLeft,
            // nearRight, farLeft, farRight, and id 6 is the LatLngBounds. Each nested value is
            // read through e0_2.g with the matching CREATOR, and each cast must match what that
            // CREATOR builds.
            case 2: {
                int end = e0_2.R(parcel);
                LatLng nearLeft = null;
                LatLng nearRight = null;
                LatLng farLeft = null;
                LatLng farRight = null;
                LatLngBounds bounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        e0_2.M(parcel, header);
                                    } else {
                                        bounds = (LatLngBounds) e0_2.g(parcel, header, LatLngBounds.CREATOR);
                                    }
                                } else {
                                    farRight = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                                }
                            } else {
                                farLeft = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                            }
                        } else {
                            nearRight = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        nearLeft = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                // Any corner or bounds whose field was absent is passed to the constructor as
                // null.
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
            }
            // Kind 3, Cap: field 2 is the int type, 3 the bitmap binder and 4 the reference width.
            // bitmapDescriptor is declared before R is called but is only filled after the loop.
            case 3: {
                BitmapDescriptorHolder bitmapDescriptor = null;
                int end = e0_2.R(parcel);
                Float refWidth = null;
                int type = 0;
                IBinder bitmapBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                e0_2.M(parcel, header);
                            } else {
                                // The width is read with e0_2.E into a boxed Float, so it stays
                                // null rather than 0 when field 4 is absent.
                                refWidth = e0_2.E(parcel, header);
                            }
                        } else {
                            bitmapBinder = e0_2.F(parcel, header);
                        }
                    } else {
                        type = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // Only a binder that was actually read gets wrapped. Without field 3 the Cap gets
                // a null holder; a parcel with just type 2 gives Cap(2, null, null).
                if (bitmapBinder != null) {
                    WrappedObject wrapped = ObjectWrappers.fromBinder(bitmapBinder);
                    bitmapDescriptor = new BitmapDescriptorHolder(wrapped);
                }
                return new Cap(type, bitmapDescriptor, refWidth);
            }
            // Kind 4, CircleOptions: ids 2 to 10 are center, radius as a double, stroke width,
            // stroke color, fill color, zIndex, visible, clickable and the stroke pattern list. A
            // switch replaces the nested ifs here, but each case still stores one local and
            // breaks, and unknown ids go to the default case.
            case 4: {
                int end = e0_2.R(parcel);
                LatLng center = null;
                ArrayList strokePattern = null;
                int fillColor = 0;
                boolean visible = false;
                boolean clickable = false;
                int strokeColor = 0;
                double radius = 0.0;
                float zIndex = 0.0F;
                float strokeWidth = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            center = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            radius = e0_2.B(parcel, header);
                            break;
                        }
                        case 4: {
                            strokeWidth = e0_2.D(parcel, header);
                            break;
                        }
                        case 5: {
                            strokeColor = e0_2.G(parcel, header);
                            break;
                        }
                        case 6: {
                            fillColor = e0_2.G(parcel, header);
                            break;
                        }
                        case 7: {
                            zIndex = e0_2.D(parcel, header);
                            break;
                        }
                        case 8: {
                            visible = e0_2.y(parcel, header);
                            break;
                        }
                        case 9: {
                            clickable = e0_2.y(parcel, header);
                            break;
                        }
                        case 10: {
                            // The pattern is read as a list of PatternItem through
                            // PatternItem.CREATOR and stays null when field 10 is absent.
                            strokePattern = e0_2.l(parcel, header, PatternItem.CREATOR);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // The object is built with its no-argument constructor and then given every parsed
                // local one by one. Fields missing from the parcel carry the starting values: null
                // center and pattern, 0 for the numbers and false for both flags.
                CircleOptions circle = new CircleOptions();
                circle.a = center;
                circle.b = radius;
                circle.c = strokeWidth;
                circle.d = strokeColor;
                circle.e = fillColor;
                circle.f = zIndex;
                circle.g = visible;
                circle.h = clickable;
                circle.i = strokePattern;
                return circle;
            }
            // Kind 5, GroundOverlayOptions: field 2 is the image binder, 3 location, 4 width, 5
            // height, 6 bounds, 7 bearing, 8 zIndex, 9 visible, 10 transparency, 11 and 12 anchor
            // U and V, and 13 clickable. Every float local starts at 0, including both anchors.
            case 5: {
                int end = e0_2.R(parcel);
                IBinder imageBinder = null;
                LatLng location = null;
                LatLngBounds bounds = null;
                boolean visible = false;
                boolean clickable = false;
                float width = 0.0F;
                float height = 0.0F;
                float bearing = 0.0F;
                float zIndex = 0.0F;
                float transparency = 0.0F;
                float anchorU = 0.0F;
                float anchorV = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            imageBinder = e0_2.F(parcel, header);
                            break;
                        }
                        case 3: {
                            location = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 4: {
                            width = e0_2.D(parcel, header);
                            break;
                        }
                        case 5: {
                            height = e0_2.D(parcel, header);
                            break;
                        }
                        case 6: {
                            bounds = (LatLngBounds) e0_2.g(parcel, header, LatLngBounds.CREATOR);
                            break;
                        }
                        case 7: {
                            bearing = e0_2.D(parcel, header);
                            break;
                        }
                        case 8: {
                            zIndex = e0_2.D(parcel, header);
                            break;
                        }
                        case 9: {
                            visible = e0_2.y(parcel, header);
                            break;
                        }
                        case 10: {
                            transparency = e0_2.D(parcel, header);
                            break;
                        }
                        case 11: {
                            anchorU = e0_2.D(parcel, header);
                            break;
                        }
                        case 12: {
                            anchorV = e0_2.D(parcel, header);
                            break;
                        }
                        case 13: {
                            clickable = e0_2.y(parcel, header);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                GroundOverlayOptions groundOverlay = new GroundOverlayOptions();
                // h to l are preset here and then all reassigned from the locals below, so the
                // returned object carries the locals' values for those five.
                groundOverlay.h = true;
                groundOverlay.i = 0.0F;
                groundOverlay.j = 0.5F;
                groundOverlay.k = 0.5F;
                groundOverlay.l = false;
                // The binder read from field 2 is wrapped, and the resulting holder is what gets
                // stored as a.
                WrappedObject wrapped = ObjectWrappers.fromBinder(imageBinder);
                groundOverlay.a = new BitmapDescriptorHolder(wrapped);
                groundOverlay.b = location;
                groundOverlay.c = width;
                groundOverlay.d = height;
                groundOverlay.e = bounds;
                groundOverlay.f = bearing;
                groundOverlay.g = zIndex;
                groundOverlay.h = visible;
                groundOverlay.i = transparency;
                groundOverlay.j = anchorU;
                groundOverlay.k = anchorV;
                groundOverlay.l = clickable;
                return groundOverlay;
            }
            // Kind 6, LatLngBounds: field 2 is southwest and field 3 northeast. This matches the
            // constructor's argument order, even though the locals are declared in the other
            // order.
            case 6: {
                LatLng northeast = null;
                int end = e0_2.R(parcel);
                LatLng southwest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            e0_2.M(parcel, header);
                        } else {
                            northeast = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        southwest = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            // Kind 7, LatLng: field 2 is latitude and field 3 longitude, both doubles read with
            // e0_2.B.
            case 7: {
                int end = e0_2.R(parcel);
                double longitude = 0.0;
                double latitude = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            e0_2.M(parcel, header);
                        } else {
                            longitude = e0_2.B(parcel, header);
                        }
                    } else {
                        latitude = e0_2.B(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // Both doubles start at 0, so an empty parcel is passed as LatLng(0, 0), and the
                // constructor takes latitude first whatever order the fields arrived in.
                return new LatLng(latitude, longitude);
            }
            // Kind 8, MapStyleOptions: the only stored field is the JSON string under id 2, read
            // with e0_2.h; all other ids go to e0_2.M.
            case 8: {
                int end = e0_2.R(parcel);
                String json = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        json = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                MapStyleOptions mapStyleOptions = new MapStyleOptions();
                // json is still null here when no field 2 was read. It is handed to
                // AppUtils.checkNotNullWithMessage with this message before being stored in a.
                AppUtils.checkNotNullWithMessage(json, "json must not be null");
                mapStyleOptions.a = json;
                return mapStyleOptions;
            }
            // Kind 9, MarkerOptions, with ids 2 to 15 in this order: position, title, snippet,
            // icon binder, anchor U and V, draggable, visible, flat, rotation, info window anchor
            // U and V, alpha and zIndex. Only infoWindowAnchorU (0.5) and alpha (1.0) start away
            // from zero or false or null, so those are the values an absent field 12 or 14 leaves.
            case 9: {
                int end = e0_2.R(parcel);
                float infoWindowAnchorU = 0.5F;
                float alpha = 1.0F;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0F;
                float anchorV = 0.0F;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                float rotation = 0.0F;
                float infoWindowAnchorV = 0.0F;
                float zIndex = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            position = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            title = e0_2.h(parcel, header);
                            break;
                        }
                        case 4: {
                            snippet = e0_2.h(parcel, header);
                            break;
                        }
                        case 5: {
                            iconBinder = e0_2.F(parcel, header);
                            break;
                        }
                        case 6: {
                            anchorU = e0_2.D(parcel, header);
                            break;
                        }
                        case 7: {
                            anchorV = e0_2.D(parcel, header);
                            break;
                        }
                        case 8: {
                            draggable = e0_2.y(parcel, header);
                            break;
                        }
                        case 9: {
                            visible = e0_2.y(parcel, header);
                            break;
                        }
                        case 10: {
                            flat = e0_2.y(parcel, header);
                            break;
                        }
                        case 11: {
                            rotation = e0_2.D(parcel, header);
                            break;
                        }
                        case 12: {
                            infoWindowAnchorU = e0_2.D(parcel, header);
                            break;
                        }
                        case 13: {
                            infoWindowAnchorV = e0_2.D(parcel, header);
                            break;
                        }
                        case 14: {
                            alpha = e0_2.D(parcel, header);
                            break;
                        }
                        case 15: {
                            zIndex = e0_2.D(parcel, header);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // The presets on e, f and h to m are each followed by an assignment from a parsed
                // local below. So the returned object reflects the locals, not these presets.
                MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.e = 0.5F;
                markerOptions.f = 1.0F;
                markerOptions.h = true;
                markerOptions.i = false;
                markerOptions.j = 0.0F;
                markerOptions.k = 0.5F;
                markerOptions.l = 0.0F;
                markerOptions.m = 1.0F;
                markerOptions.a = position;
                markerOptions.b = title;
                markerOptions.c = snippet;
                // A missing icon binder gives d a null value. A present one is wrapped into a
                // BitmapDescriptorHolder, as in kind 3.
                if (iconBinder == null) {
                    markerOptions.d = null;
                } else {
                    WrappedObject wrapped = ObjectWrappers.fromBinder(iconBinder);
                    markerOptions.d = new BitmapDescriptorHolder(wrapped);
                }
                markerOptions.e = anchorU;
                markerOptions.f = anchorV;
                markerOptions.g = draggable;
                markerOptions.h = visible;
                markerOptions.i = flat;
                markerOptions.j = rotation;
                markerOptions.k = infoWindowAnchorU;
                markerOptions.l = infoWindowAnchorV;
                markerOptions.m = alpha;
                markerOptions.n = zIndex;
                return markerOptions;
            }
            // Kind 10, PatternItem: field 2 is the int type and field 3 the length as a boxed
            // Float that stays null when absent. For example, a parcel with only type 1 gives
            // PatternItem(1, null).
            case 10: {
                int end = e0_2.R(parcel);
                Float length = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            e0_2.M(parcel, header);
                        } else {
                            length = e0_2.E(parcel, header);
                        }
                    } else {
                        type = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new PatternItem(type, length);
            }
            // Kind 11, PointOfInterest: field 2 is the LatLng, 3 the place id and 4 the name. The
            // constructor takes them in that same order, and absent fields are passed as null.
            case 11: {
                int end = e0_2.R(parcel);
                String placeId = null;
                String name = null;
                LatLng latLng = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                e0_2.M(parcel, header);
                            } else {
                                name = e0_2.h(parcel, header);
                            }
                        } else {
                            placeId = e0_2.h(parcel, header);
                        }
                    } else {
                        latLng = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new PointOfInterest(latLng, placeId, name);
            }
            // Kind 12, PolygonOptions: field 2 is points, 3 holes, 4 stroke width, 5 stroke color,
            // 6 fill color, 7 zIndex, 8 visible, 9 geodesic, 10 clickable, 11 stroke joint type
            // and 12 stroke pattern. holes starts as an empty list rather than null, so the
            // constructor always gets a list there. points and strokePattern stay null when
            // absent.
            case 12: {
                int end = e0_2.R(parcel);
                ArrayList holes = new ArrayList<>();
                ArrayList points = null;
                float strokeWidth = 0.0F;
                int strokeColor = 0;
                int fillColor = 0;
                float zIndex = 0.0F;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int strokeJointType = 0;
                ArrayList strokePattern = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            points = e0_2.l(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            // Holes are written as a plain list; read it in place and skip to the field's end
                            ClassLoader classLoader = MapModelCreator.class.getClassLoader();
                            // size comes from e0_2.K and is used as the field's byte span, because
                            // the position after readList is forced to start + size. For example,
                            // with start 200 and size 48 the next header is read at 248, whatever
                            // readList itself consumed.
                            int size = e0_2.K(parcel, header);
                            int start = parcel.dataPosition();
                            // A zero size skips readList entirely. holes is left as it was, and
                            // the position stays at start.
                            if (size == 0) {
                                break;
                            }
                            // Parcel.readList adds the entries to the existing holes list, so a
                            // second field 3 appends to the first one's entries instead of
                            // replacing them. The class loader of this class is the one used to
                            // resolve the entries' classes.
                            parcel.readList(holes, classLoader);
                            parcel.setDataPosition(start + size);
                            break;
                        }
                        case 4: {
                            strokeWidth = e0_2.D(parcel, header);
                            break;
                        }
                        case 5: {
                            strokeColor = e0_2.G(parcel, header);
                            break;
                        }
                        case 6: {
                            fillColor = e0_2.G(parcel, header);
                            break;
                        }
                        case 7: {
                            zIndex = e0_2.D(parcel, header);
                            break;
                        }
                        case 8: {
                            visible = e0_2.y(parcel, header);
                            break;
                        }
                        case 9: {
                            geodesic = e0_2.y(parcel, header);
                            break;
                        }
                        case 10: {
                            clickable = e0_2.y(parcel, header);
                            break;
                        }
                        case 11: {
                            strokeJointType = e0_2.G(parcel, header);
                            break;
                        }
                        case 12: {
                            strokePattern = e0_2.l(parcel, header, PatternItem.CREATOR);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // points and holes are passed as separate lists. The remaining arguments follow
                // the id order of fields 4 to 12.
                return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic,
                        clickable, strokeJointType, strokePattern);
            }
            // Kind 13, PolylineOptions: field 2 is points, 3 width, 4 color, 5 zIndex, 6 visible,
            // 7 geodesic, 8 clickable, 9 start cap, 10 end cap, 11 joint type, 12 pattern and 13
            // style spans. The caps are nested Cap objects read with Cap.CREATOR, and the spans a
            // list read with StyleSpan.CREATOR.
            case 13: {
                int end = e0_2.R(parcel);
                ArrayList points = null;
                float width = 0.0F;
                int color = 0;
                float zIndex = 0.0F;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                Cap startCap = null;
                Cap endCap = null;
                int jointType = 0;
                ArrayList pattern = null;
                ArrayList spans = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            points = e0_2.l(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            width = e0_2.D(parcel, header);
                            break;
                        }
                        case 4: {
                            color = e0_2.G(parcel, header);
                            break;
                        }
                        case 5: {
                            zIndex = e0_2.D(parcel, header);
                            break;
                        }
                        case 6: {
                            visible = e0_2.y(parcel, header);
                            break;
                        }
                        case 7: {
                            geodesic = e0_2.y(parcel, header);
                            break;
                        }
                        case 8: {
                            clickable = e0_2.y(parcel, header);
                            break;
                        }
                        case 9: {
                            startCap = (Cap) e0_2.g(parcel, header, Cap.CREATOR);
                            break;
                        }
                        case 10: {
                            endCap = (Cap) e0_2.g(parcel, header, Cap.CREATOR);
                            break;
                        }
                        case 11: {
                            jointType = e0_2.G(parcel, header);
                            break;
                        }
                        case 12: {
                            pattern = e0_2.l(parcel, header, PatternItem.CREATOR);
                            break;
                        }
                        case 13: {
                            spans = e0_2.l(parcel, header, StyleSpan.CREATOR);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // Caps, pattern, spans and points reach the constructor as null when their fields
                // were absent. The numbers and flags arrive as 0 and false.
                return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap,
                        jointType, pattern, spans);
            }
            // Kind 14, StampStyle: one binder under id 2, passed to the constructor as read, or
            // null when field 2 is missing.
            case 14: {
                int end = e0_2.R(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        binder = e0_2.F(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new StampStyle(binder);
            }
            // Kind 15, StreetViewPanoramaCamera: field 2 is zoom, 3 tilt and 4 bearing. This is
            // the same zoom, tilt, bearing order as kind 0, shifted down one id because there is
            // no target field.
            case 15: {
                int end = e0_2.R(parcel);
                float tilt = 0.0F;
                float bearing = 0.0F;
                float zoom = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                e0_2.M(parcel, header);
                            } else {
                                bearing = e0_2.D(parcel, header);
                            }
                        } else {
                            tilt = e0_2.D(parcel, header);
                        }
                    } else {
                        zoom = e0_2.D(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new StreetViewPanoramaCamera(zoom, tilt, bearing);
            }
            // Kind 16, StreetViewPanoramaLink: field 2 is the panorama id string and field 3 the
            // bearing. An empty parcel passes null and 0.
            case 16: {
                int end = e0_2.R(parcel);
                String panoId = null;
                float bearing = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            e0_2.M(parcel, header);
                        } else {
                            bearing = e0_2.D(parcel, header);
                        }
                    } else {
                        panoId = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new StreetViewPanoramaLink(panoId, bearing);
            }
            // Kind 17, StreetViewPanoramaLocation: field 2 is the array of links, 3 the position
            // and 4 the panorama id. The constructor takes them in that order.
            case 17: {
                int end = e0_2.R(parcel);
                LatLng position = null;
                String panoId = null;
                StreetViewPanoramaLink[] links = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                e0_2.M(parcel, header);
                            } else {
                                panoId = e0_2.h(parcel, header);
                            }
                        } else {
                            position = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        // The array comes from e0_2.k with StreetViewPanoramaLink.CREATOR and is
                        // cast to StreetViewPanoramaLink[]. The cast only succeeds if the returned
                        // array has that runtime type.
                        links = (StreetViewPanoramaLink[]) e0_2.k(parcel, header, StreetViewPanoramaLink.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new StreetViewPanoramaLocation(links, position, panoId);
            }
            // Kind 18, StreetViewPanoramaOrientation: field 2 is tilt and field 3 bearing, and the
            // constructor takes tilt first.
            case 18: {
                int end = e0_2.R(parcel);
                float bearing = 0.0F;
                float tilt = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            e0_2.M(parcel, header);
                        } else {
                            bearing = e0_2.D(parcel, header);
                        }
                    } else {
                        tilt = e0_2.D(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new StreetViewPanoramaOrientation(tilt, bearing);
            }
            // Kind 19, StreetViewSource: a single int type under id 2, which stays 0 when absent.
            case 19: {
                int end = e0_2.R(parcel);
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        type = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new StreetViewSource(type);
            }
            // Kind 20, StrokeStyle: field 2 is width, 3 color, 4 toColor, 5 visible and 6 a nested
            // StampStyle read through StampStyle.CREATOR. An absent stamp is passed as null.
            case 20: {
                int end = e0_2.R(parcel);
                float width = 0.0F;
                int color = 0;
                int toColor = 0;
                boolean visible = false;
                StampStyle stamp = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        e0_2.M(parcel, header);
                                    } else {
                                        stamp = (StampStyle) e0_2.g(parcel, header, StampStyle.CREATOR);
                                    }
                                } else {
                                    visible = e0_2.y(parcel, header);
                                }
                            } else {
                                toColor = e0_2.G(parcel, header);
                            }
                        } else {
                            color = e0_2.G(parcel, header);
                        }
                    } else {
                        width = e0_2.D(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new StrokeStyle(width, color, toColor, visible, stamp);
            }
            // Kind 21, StyleSpan: field 2 is a nested StrokeStyle and field 3 the segment count as
            // a double. The constructor takes the style first.
            case 21: {
                int end = e0_2.R(parcel);
                double segments = 0.0;
                StrokeStyle style = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            e0_2.M(parcel, header);
                        } else {
                            segments = e0_2.B(parcel, header);
                        }
                    } else {
                        style = (StrokeStyle) e0_2.g(parcel, header, StrokeStyle.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new StyleSpan(style, segments);
            }
            // Kind 22, Tile: field 2 is width, 3 height and 4 the byte array data. The array is
            // read with e0_2.d and stays null when field 4 is absent.
            case 22: {
                int end = e0_2.R(parcel);
                int height = 0;
                byte[] data = null;
                int width = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                e0_2.M(parcel, header);
                            } else {
                                data = e0_2.d(parcel, header);
                            }
                        } else {
                            height = e0_2.G(parcel, header);
                        }
                    } else {
                        width = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new Tile(width, height, data);
            }
            // Kind 23, GoogleMapOptions. Flag fields are read as bytes with e0_2.A and start at
            // -1, so an absent flag reaches ActivityRouter.toBoolean as -1. mapType starts at 0.
            // minZoom, maxZoom, bounds, backgroundColor and mapId are boxed or reference values
            // that stay null when absent.
            case 23: {
                int end = e0_2.R(parcel);
                byte zOrderOnTop = -1;
                byte useViewLifecycle = -1;
                CameraPosition camera = null;
                byte zoomControls = -1;
                byte compass = -1;
                byte scrollGestures = -1;
                byte zoomGestures = -1;
                byte tiltGestures = -1;
                int mapType = 0;
                byte rotateGestures = -1;
                byte liteMode = -1;
                byte mapToolbar = -1;
                byte ambient = -1;
                byte scrollGesturesDuringRotateOrZoom = -1;
                Float minZoom = null;
                Float maxZoom = null;
                LatLngBounds bounds = null;
                Integer backgroundColor = null;
                String mapId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            zOrderOnTop = e0_2.A(parcel, header);
                            break;
                        }
                        case 3: {
                            useViewLifecycle = e0_2.A(parcel, header);
                            break;
                        }
                        case 4: {
                            mapType = e0_2.G(parcel, header);
                            break;
                        }
                        case 5: {
                            camera = (CameraPosition) e0_2.g(parcel, header, CameraPosition.CREATOR);
                            break;
                        }
                        case 6: {
                            zoomControls = e0_2.A(parcel, header);
                            break;
                        }
                        case 7: {
                            compass = e0_2.A(parcel, header);
                            break;
                        }
                        case 8: {
                            scrollGestures = e0_2.A(parcel, header);
                            break;
                        }
                        case 9: {
                            zoomGestures = e0_2.A(parcel, header);
                            break;
                        }
                        case 10: {
                            tiltGestures = e0_2.A(parcel, header);
                            break;
                        }
                        case 11: {
                            rotateGestures = e0_2.A(parcel, header);
                            break;
                        }
                        case 12: {
                            liteMode = e0_2.A(parcel, header);
                            break;
                        }
                        // There is no case for id 13, so a header with that id goes to the default
                        // branch and e0_2.M like any unknown id.
                        case 14: {
                            mapToolbar = e0_2.A(parcel, header);
                            break;
                        }
                        case 15: {
                            ambient = e0_2.A(parcel, header);
                            break;
                        }
                        case 16: {
                            minZoom = e0_2.E(parcel, header);
                            break;
                        }
                        case 17: {
                            maxZoom = e0_2.E(parcel, header);
                            break;
                        }
                        case 18: {
                            bounds = (LatLngBounds) e0_2.g(parcel, header, LatLngBounds.CREATOR);
                            break;
                        }
                        case 19: {
                            scrollGesturesDuringRotateOrZoom = e0_2.A(parcel, header);
                            break;
                        }
                        case 20: {
                            // The background color is read with e0_2.H into a nullable Integer, so
                            // "not set" stays null rather than becoming 0.
                            backgroundColor = e0_2.H(parcel, header);
                            break;
                        }
                        case 21: {
                            mapId = e0_2.h(parcel, header);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // The presets on c and n to s are followed by assignments from the locals below,
                // so the result carries the parsed or starting values. Every flag byte passes
                // through ActivityRouter.toBoolean before being stored.
                GoogleMapOptions options = new GoogleMapOptions(0);
                options.c = -1;
                options.n = null;
                options.o = null;
                options.p = null;
                options.r = null;
                options.s = null;
                options.a_3 = ActivityRouter.toBoolean(zOrderOnTop);
                options.b = ActivityRouter.toBoolean(useViewLifecycle);
                options.c = mapType;
                options.d = camera;
                options.e = ActivityRouter.toBoolean(zoomControls);
                options.f = ActivityRouter.toBoolean(compass);
                options.g = ActivityRouter.toBoolean(scrollGestures);
                options.h = ActivityRouter.toBoolean(zoomGestures);
                options.i = ActivityRouter.toBoolean(tiltGestures);
                options.j = ActivityRouter.toBoolean(rotateGestures);
                options.k = ActivityRouter.toBoolean(liteMode);
                options.l = ActivityRouter.toBoolean(mapToolbar);
                options.m = ActivityRouter.toBoolean(ambient);
                options.n = minZoom;
                options.o = maxZoom;
                options.p = bounds;
                options.q = ActivityRouter.toBoolean(scrollGesturesDuringRotateOrZoom);
                options.r = backgroundColor;
                options.s = mapId;
                return options;
            }
            // Kind 24, StreetViewPanoramaOptions: field 2 is the camera, 3 the panorama id, 4 the
            // position, 5 the radius as a nullable Integer, 6 user navigation, 7 zoom gestures, 8
            // panning gestures, 9 street names, 10 use view lifecycle and 11 the source. Unlike
            // kind 23, the flag bytes here start at 0, so an absent flag reaches
            // ActivityRouter.toBoolean as 0.
            case 24: {
                int end = e0_2.R(parcel);
                String panoramaId = null;
                LatLng position = null;
                StreetViewPanoramaCamera camera = null;
                Integer radius = null;
                StreetViewSource source = null;
                byte zoomGestures = 0;
                byte panningGestures = 0;
                byte streetNames = 0;
                byte useViewLifecycle = 0;
                byte userNavigation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            camera = (StreetViewPanoramaCamera) e0_2.g(parcel, header,
                                    StreetViewPanoramaCamera.CREATOR);
                            break;
                        }
                        case 3: {
                            panoramaId = e0_2.h(parcel, header);
                            break;
                        }
                        case 4: {
                            position = (LatLng) e0_2.g(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 5: {
                            radius = e0_2.H(parcel, header);
                            break;
                        }
                        case 6: {
                            userNavigation = e0_2.A(parcel, header);
                            break;
                        }
                        case 7: {
                            zoomGestures = e0_2.A(parcel, header);
                            break;
                        }
                        case 8: {
                            panningGestures = e0_2.A(parcel, header);
                            break;
                        }
                        case 9: {
                            streetNames = e0_2.A(parcel, header);
                            break;
                        }
                        case 10: {
                            useViewLifecycle = e0_2.A(parcel, header);
                            break;
                        }
                        case 11: {
                            source = (StreetViewSource) e0_2.g(parcel, header, StreetViewSource.CREATOR);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                StreetViewPanoramaOptions options = new StreetViewPanoramaOptions();
                // e to h and j are preset, then each is assigned again below. Field 6 ends up in
                // e, fields 7 to 10 in f to i, and field 11 in j.
                Boolean enabledByDefault = Boolean.TRUE;
                options.e = enabledByDefault;
                options.f = enabledByDefault;
                options.g = enabledByDefault;
                options.h = enabledByDefault;
                options.j = StreetViewSource.b;
                options.a_3 = camera;
                options.c = position;
                options.d = radius;
                options.b = panoramaId;
                options.e = ActivityRouter.toBoolean(userNavigation);
                options.f = ActivityRouter.toBoolean(zoomGestures);
                options.g = ActivityRouter.toBoolean(panningGestures);
                options.h = ActivityRouter.toBoolean(streetNames);
                options.i = ActivityRouter.toBoolean(useViewLifecycle);
                options.j = source;
                return options;
            }
            // Kind 25, zzad: field 2 is the package name, 3 origin, 4 a nested zznc, 5 creation
            // timestamp, 6 active, 7 trigger event name, 8 timed-out event, 9 trigger timeout, 10
            // triggered event, 11 time to live and 12 expired event. The three event fields are
            // nested zzbg values, the type kind 28 builds, and the three longs are read with
            // e0_2.I.
            case 25: {
                int end = e0_2.R(parcel);
                long creationTimestamp = 0L;
                long triggerTimeout = 0L;
                long timeToLive = 0L;
                String packageName = null;
                String origin = null;
                zznc userProperty = null;
                boolean active = false;
                String triggerEventName = null;
                zzbg timedOutEvent = null;
                zzbg triggeredEvent = null;
                zzbg expiredEvent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            packageName = e0_2.h(parcel, header);
                            break;
                        }
                        case 3: {
                            origin = e0_2.h(parcel, header);
                            break;
                        }
                        case 4: {
                            userProperty = (zznc) e0_2.g(parcel, header, zznc.CREATOR);
                            break;
                        }
                        case 5: {
                            creationTimestamp = e0_2.I(parcel, header);
                            break;
                        }
                        case 6: {
                            active = e0_2.y(parcel, header);
                            break;
                        }
                        case 7: {
                            triggerEventName = e0_2.h(parcel, header);
                            break;
                        }
                        case 8: {
                            timedOutEvent = (zzbg) e0_2.g(parcel, header, zzbg.CREATOR);
                            break;
                        }
                        case 9: {
                            triggerTimeout = e0_2.I(parcel, header);
                            break;
                        }
                        case 10: {
                            triggeredEvent = (zzbg) e0_2.g(parcel, header, zzbg.CREATOR);
                            break;
                        }
                        case 11: {
                            timeToLive = e0_2.I(parcel, header);
                            break;
                        }
                        case 12: {
                            expiredEvent = (zzbg) e0_2.g(parcel, header, zzbg.CREATOR);
                            break;
                        }
                        default: {
                            e0_2.M(parcel, header);
                            break;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // The constructor interleaves the values in id order, 2 to 12. Absent longs pass
                // 0, the absent flag false, and absent references null.
                return new zzad(packageName, origin, userProperty, creationTimestamp, active, triggerEventName,
                        timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            // Kind 26, zzam: its only stored field uses id 1, not 2 as in most branches, and holds
            // a Bundle read with e0_2.c. A header with id 2 goes to e0_2.M here.
            case 26: {
                int end = e0_2.R(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        bundle = e0_2.c(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzam(bundle);
            }
            // Kind 27, zzbb: a single Bundle under id 2. Kind 28 reads this same type nested as
            // its params field.
            case 27: {
                int end = e0_2.R(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        bundle = e0_2.c(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzbb(bundle);
            }
            // Kind 28, zzbg: field 2 is the name, 3 params as a nested zzbb, 4 origin and 5 the
            // timestamp as a long. The constructor takes them in that order.
            case 28: {
                int end = e0_2.R(parcel);
                long timestamp = 0L;
                String name = null;
                zzbb params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    e0_2.M(parcel, header);
                                } else {
                                    timestamp = e0_2.I(parcel, header);
                                }
                            } else {
                                origin = e0_2.h(parcel, header);
                            }
                        } else {
                            params = (zzbb) e0_2.g(parcel, header, zzbb.CREATOR);
                        }
                    } else {
                        name = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzbg(name, params, origin, timestamp);
            }
            // Every kind outside 0 to 28 lands here and builds zzmh from ids 1 to 3: text, a long
            // stored in the method-level longValue, and an int. With only field 1 present, the
            // result is zzmh(text, 0, 0).
            default: {
                int end = e0_2.R(parcel);
                String text = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                e0_2.M(parcel, header);
                            } else {
                                intValue = e0_2.G(parcel, header);
                            }
                        } else {
                            longValue = e0_2.I(parcel, header);
                        }
                    } else {
                        text = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzmh(text, longValue, intValue);
            }
        }
    }

    /**
     * Allocates an array of size slots whose element type matches what createFromParcel returns
     * for the same kind. A new kind added to one switch needs the same number in the other, or
     * single reads and arrays will disagree on type. The default branch mirrors the zzmh fallback,
     * so any unlisted kind gives a zzmh array.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new CameraPosition[size];
            case 1:
                return new TileOverlayOptions[size];
            case 2:
                return new VisibleRegion[size];
            case 3:
                return new Cap[size];
            case 4:
                return new CircleOptions[size];
            case 5:
                return new GroundOverlayOptions[size];
            case 6:
                return new LatLngBounds[size];
            case 7:
                return new LatLng[size];
            case 8:
                return new MapStyleOptions[size];
            case 9:
                return new MarkerOptions[size];
            case 10:
                return new PatternItem[size];
            case 11:
                return new PointOfInterest[size];
            case 12:
                return new PolygonOptions[size];
            case 13:
                return new PolylineOptions[size];
            case 14:
                return new StampStyle[size];
            case 15:
                return new StreetViewPanoramaCamera[size];
            case 16:
                return new StreetViewPanoramaLink[size];
            case 17:
                return new StreetViewPanoramaLocation[size];
            case 18:
                return new StreetViewPanoramaOrientation[size];
            case 19:
                return new StreetViewSource[size];
            case 20:
                return new StrokeStyle[size];
            case 21:
                return new StyleSpan[size];
            case 22:
                return new Tile[size];
            case 23:
                return new GoogleMapOptions[size];
            case 24:
                return new StreetViewPanoramaOptions[size];
            case 25:
                return new zzad[size];
            case 26:
                return new zzam[size];
            case 27:
                return new zzbb[size];
            case 28:
                return new zzbg[size];
            default:
                return new zzmh[size];
        }
    }
}
