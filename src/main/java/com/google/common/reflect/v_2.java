/*
 * A general holder whose integer kind in a_3 decides what the three untyped slots b, c and d hold,
 * and each method casts those slots to the types its own role needs. The roles are: a toolbar
 * navigation delegate (kind 1), a last-known-location lookup (4), a styled-attribute reader over a
 * TypedArray (5), a deep-link request (15), a constraint-layout measurer (13), Glide image sources
 * (22, 23, 24), builders for transport and scheduler values, a camera registry and a future
 * callback (6, 10). Only call methods that match the constructed kind, because any other slot cast
 * throws ClassCastException.
 */
package com.google.common.reflect;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;
import app.presence.ResourceTransformer;
import app.state.Options;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holder of three untyped slots whose meaning depends on the kind stored in {@link #a_3}.
 */
public final class v_2 implements ActionBarDrawerToggle.Delegate, FutureCallback, ResourceTransformer {

	public static v_2 e;

	/**
	 * Kind selector that toString, o, A, onFailure, onSuccess and M switch on; constructors fix it
	 * and nothing here changes it afterwards.
	 */
	public int a_3;
	/**
	 * First slot; it holds, for example, the Toolbar, the Context, the deep-link Uri, the camera
	 * lock object or the Glide source, depending on a_3.
	 */
	public Object b;
	public Object c;
	public Object d;

	/**
	 * Stores the first argument in d and the next two in b and c, so argument order differs from
	 * slot order.
	 */
	public v_2(Object third, int kind, Object first, Object second) {
		this.a_3 = kind;
		this.d = third;
		this.b = first;
		this.c = second;
	}
	
	public v_2(Object first, Object second, Object third, int kind) {
		this.a_3 = kind;
		this.b = first;
		this.c = second;
		this.d = third;
	}
	public v_2(int kind) {
		this.a_3 = kind;
		switch (kind) {
			case 18:
				this.b = Collections.emptyList();
				this.c = Collections.emptyList();
				break;
			case 27:
			case 28:
				break;
			default:
				this.b = new Object();
				this.c = new LinkedHashMap<>();
				this.d = new HashSet<>();
				break;
		}
	}

	/**
	 * The original navigation description is captured here so that setActionBarDescription(0) can restore it later.
	 */
	public v_2(Toolbar toolbar) {
		this.a_3 = 1;
		this.b = toolbar;
		// The original icon and description are captured before any later change, so
		// getThemeUpIndicator and setActionBarDescription(0) can return to them.
		this.c = toolbar.getNavigationIcon();
		this.d = toolbar.getNavigationContentDescription();
	}

	public v_2(Context context, LocationManager locationManager) {
		this.a_3 = 4;
		this.b = context;
		this.c = locationManager;
	}

	public v_2(Intent intent) {
		// Resolves to the (Object, Object, Object, int) constructor, so b holds the data Uri, c
		// the action and d the MIME type, matching the kind 15 branch of toString.
		this(intent.getData(), intent.getAction(), intent.getType(), 15);
	}

	public v_2(Context context, TypedArray typedArray) {
		this.a_3 = 5;
		this.b = context;
		this.c = typedArray;
	}

	/**
	 * b collects the children that S selects, c is one Measure object reused by every K call, and
	 * d is the root that R lays out.
	 */
	public v_2(ConstraintWidgetContainer container) {
		this.a_3 = 13;
		this.b = new ArrayList<>();
		this.c = new BasicMeasure.Measure();
		this.d = container;
	}

	/**
	 * Reads attributes with default style resource 0; the caller must call N once it is done
	 * reading so the TypedArray is recycled.
	 */
	public static v_2 L(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
		return new v_2(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
	}

	public final int w(int index, int defValue) {
		return ((TypedArray) this.c).getDimensionPixelSize(index, defValue);
	}

	public final int v(int index, int defValue) {
		return ((TypedArray) this.c).getDimensionPixelOffset(index, defValue);
	}

	/**
	 * A resource reference is resolved through AppCompatResources first. The code falls back to
	 * the TypedArray when the attribute is absent, when its resource id is 0 (for example a
	 * literal colour) or when AppCompat returns null.
	 */
	public final ColorStateList u(int index) {
		if (((TypedArray) this.c).hasValue(index)) {
			int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList colorStateList = AppCompatResources.getColorStateList((Context) this.b, resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return ((TypedArray) this.c).getColorStateList(index);
	}

	public final void N() {
		((TypedArray) this.c).recycle();
	}

	public final boolean r(int index, boolean defValue) {
		return ((TypedArray) this.c).getBoolean(index, defValue);
	}

	public final int B(int index, int defValue) {
		return ((TypedArray) this.c).getInt(index, defValue);
	}

	/**
	 * Unlike u, a non-zero resource id returns the AppCompat result directly, even when it is
	 * null, with no fallback to the TypedArray.
	 */
	public final Drawable x(int index) {
		if (((TypedArray) this.c).hasValue(index)) {
			int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
			if (resourceId != 0) {
				return AppCompatResources.getDrawable((Context) this.b, resourceId);
			}
		}
		return ((TypedArray) this.c).getDrawable(index);
	}

	public final CharSequence G(int index) {
		return ((TypedArray) this.c).getText(index);
	}

	public final String E(int index) {
		return ((TypedArray) this.c).getString(index);
	}

	public final int D(int index, int defValue) {
		return ((TypedArray) this.c).getResourceId(index, defValue);
	}

	/**
	 * Returns null when the attribute has no font resource id or the context is restricted. The
	 * TypedValue is created in d on the first call and reused after that, because the kind 5
	 * constructor leaves d null.
	 */
	public final Typeface z(int index, int style, ResourcesCompat.FontCallback fontCallback) {
		int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
		if (resourceId == 0) {
			return null;
		}
		if (((TypedValue) this.d) == null) {
			this.d = new TypedValue();
		}
		Context context = (Context) this.b;
		return !context.isRestricted() ? ResourcesCompat.getFont(context, resourceId, (TypedValue) this.d, style, fontCallback) : null;
	}

	public final boolean H(int index) {
		return ((TypedArray) this.c).hasValue(index);
	}

	/**
	 * Yields null both when the provider is disabled and when either call throws, for example when
	 * location permission is missing, so callers cannot tell the two cases apart.
	 */
	public final Location C(String provider) {
		try {
			if (((LocationManager) this.c).isProviderEnabled(provider)) {
				return ((LocationManager) this.c).getLastKnownLocation(provider);
			}
			return null;
		} catch (Exception exception) {
			Log.d("TwilightManager", "Failed to get last known location", exception);
			return null;
		}
	}

	/**
	 * For kind 15, only the parts that are present are printed, each with a leading space.
	 * Example: action "VIEW" with a null Uri and MIME type gives "NavDeepLinkRequest{ action=VIEW
	 * }".
	 */
	public final String toString() {
		switch (this.a_3) {
			case 15:
				StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
				if (((Uri) this.b) != null) {
					builder.append(" uri=");
					builder.append(String.valueOf((Uri) this.b));
				}
				if (((String) this.c) != null) {
					builder.append(" action=");
					builder.append((String) this.c);
				}
				if (((String) this.d) != null) {
					builder.append(" mimetype=");
					builder.append((String) this.d);
				}
				builder.append(" }");
				String result = builder.toString();
				Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
				return result;
			default:
				return super.toString();
		}
	}

	@Override
	public final Context getActionBarThemedContext() {
		return ((Toolbar) this.b).getContext();
	}

	@Override
	public final Drawable getThemeUpIndicator() {
		return (Drawable) this.c;
	}

	@Override
	public final void setActionBarDescription(int resId) {
		// Zero means no resource was given, so the description captured by the Toolbar constructor
		// is restored.
		if (resId == 0) {
			((Toolbar) this.b).setNavigationContentDescription((CharSequence) this.d);
		} else {
			((Toolbar) this.b).setNavigationContentDescription(resId);
		}
	}

	@Override
	public final void setActionBarUpIndicator(Drawable drawable, int resId) {
		((Toolbar) this.b).setNavigationIcon(drawable);
		// The icon is set first and the description after it, so both always change together.
		setActionBarDescription(resId);
	}

	public final void d() {
	}

	public final Uri b() {
		// Holds the deep-link Uri for kind 15.
		return (Uri) this.b;
	}

	public final Uri e() {
		return (Uri) this.d;
	}

	@Override
	public final boolean isNavigationVisible() {
		// The toolbar navigation button is always reported as visible.
		return true;
	}
	
	public final Object k() {
		return null;
	}

	/**
	 * Loads the shared Measure from the widget's current behaviours and size, runs the measurer,
	 * then copies the measured width, height and baseline back onto the widget. It returns whether
	 * the measurer asked for a solver pass. Since c is shared, calls must not overlap.
	 */
	public final boolean K(int strategy, ConstraintWidget widget, BasicMeasure.Measurer measurer) {
		((BasicMeasure.Measure) this.c).horizontalBehavior = widget.mListDimensionBehaviors[0];
		((BasicMeasure.Measure) this.c).verticalBehavior = widget.mListDimensionBehaviors[1];
		((BasicMeasure.Measure) this.c).horizontalDimension = widget.getWidth();
		((BasicMeasure.Measure) this.c).verticalDimension = widget.getHeight();
		((BasicMeasure.Measure) this.c).measuredNeedsSolverPass = false;
		((BasicMeasure.Measure) this.c).measureStrategy = strategy;
		boolean horizontalMatch = ((BasicMeasure.Measure) this.c).horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
		boolean verticalMatch = ((BasicMeasure.Measure) this.c).verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
		boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
		boolean verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
		int[] defaults = widget.mResolvedMatchConstraintDefault;
		// A match-constraint dimension with a positive ratio and resolved default 4 is measured as
		// FIXED, so the measurer keeps the widget's current size on that axis. Example: a widget
		// with ratio 1.5, horizontal MATCH_CONSTRAINT and defaults[0] == 4 is measured
		// horizontally at its current width.
		if (horizontalRatio && defaults[0] == 4) {
			((BasicMeasure.Measure) this.c).horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
		}
		if (verticalRatio && defaults[1] == 4) {
			((BasicMeasure.Measure) this.c).verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
		}
		measurer.measure(widget, (BasicMeasure.Measure) this.c);
		widget.setWidth(((BasicMeasure.Measure) this.c).measuredWidth);
		widget.setHeight(((BasicMeasure.Measure) this.c).measuredHeight);
		widget.setHasBaseline(((BasicMeasure.Measure) this.c).measuredHasBaseline);
		widget.setBaselineDistance(((BasicMeasure.Measure) this.c).measuredBaseline);
		((BasicMeasure.Measure) this.c).measureStrategy = 0;
		return ((BasicMeasure.Measure) this.c).measuredNeedsSolverPass;
	}

	/**
	 * Clearing first keeps the list from growing across calls. A child is kept when either axis is
	 * MATCH_CONSTRAINT, and the dependency graph is invalidated once the list is rebuilt.
	 */
	public final void S(ConstraintWidgetContainer container) {
		((ArrayList) this.b).clear();
		int size = container.mChildren.size();
		for (int index = 0; index < size; index++) {
			ConstraintWidget.DimensionBehaviour[] behaviours = container.mChildren.get(index).mListDimensionBehaviors;
			ConstraintWidget.DimensionBehaviour horizontal = behaviours[0];
			ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
			if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
				((ArrayList) this.b).add(container.mChildren.get(index));
			}
		}
		container.mDependencyGraph.invalidateGraph();
	}

	public final void R(ConstraintWidgetContainer container, int pass, int width, int height) {
		int previousMinWidth = container.getMinWidth();
		int previousMinHeight = container.getMinHeight();
		// Minimums are set to zero before the size is applied, so the old minimum cannot clamp the
		// new width and height; after that they are restored.
		container.setMinHeight(0);
		container.setMinWidth(0);
		container.setWidth(width);
		container.setHeight(height);
		// A negative minimum is restored as 0, so -5 becomes 0 and 40 stays 40.
		if (previousMinWidth < 0) {
			container.setMinWidth(0);
		} else {
			container.setMinWidth(previousMinWidth);
		}
		if (previousMinHeight < 0) {
			container.setMinHeight(0);
		} else {
			container.setMinHeight(previousMinHeight);
		}
		// The layout runs on the root stored at construction, not on the container argument, with
		// the given pass number.
		ConstraintWidgetContainer root = (ConstraintWidgetContainer) this.d;
		root.setPass(pass);
		root.layout();
	}
	
	/**
	 * A BitmapDrawable is turned into a bitmap resource and sent to the transformer in c. An
	 * GifDrawable is passed unchanged to the one in d. Any other drawable yields null.
	 */
	@Override // ResourceTransformer
	public final Resource transform(Resource resource, Options options) {
		Drawable drawable = (Drawable) resource.get();
		// The bitmap is wrapped in a resource backed by the BitmapPool held in b before it is
		// handed on.
		return drawable instanceof BitmapDrawable ? ((ResourceTransformer) this.c).transform(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.b), options) : drawable instanceof GifDrawable ? ((ResourceTransformer) this.d).transform(resource, options) : null;
	}
	
	/**
	 * Decodes according to the kind's source. Kind 22 moves the buffer back to position 0, kind 23
	 * rewinds the stream, and every other kind rewinds the file descriptor held in d, so repeated
	 * decodes read from the start each time.
	 */
	public final Bitmap o(BitmapFactory.Options options) throws IOException {
		switch (this.a_3) {
			case 22:
				ByteBuffer buffer = (ByteBuffer) ((ByteBuffer) this.b).position(0);
				return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
			case 23:
				InputStream stream = ((InputStreamRewinder) this.b).rewindAndGet();
				return BitmapFactory.decodeStream(stream, null, options);
			default:
				return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.d).rewindAndGet().getFileDescriptor(), null, options);
		}
	}

	/**
	 * Backend name (c) and priority (d) are required, but the extras in b may be null. With both
	 * missing the message is "Missing required properties: backendName priority".
	 */
	public final TransportContext l() {
		String missing = ((String) this.c) == null ? " backendName" : "";
		if (((Priority) this.d) == null) {
			missing = missing.concat(" priority");
		}
		if (missing.isEmpty()) {
			return TransportContext.builder().setBackendName((String) this.c).setExtras((byte[]) this.b).setPriority((Priority) this.d).build();
		}
		throw new IllegalStateException("Missing required properties:".concat(missing));
	}

	/**
	 * Null is rejected here, so the check in l can only fail when this setter was never called.
	 */
	public final void Q(Priority priority) {
		if (priority == null) {
			throw new NullPointerException("Null priority");
		}
		this.d = priority;
	}

	public final void P(String backendName) {
		if (backendName == null) {
			throw new NullPointerException("Null backendName");
		}
		this.c = backendName;
	}

	/**
	 * Delta (b), maxAllowedDelay (c) and flags (d) are all required. Example: if only flags is
	 * missing, the message is "Missing required properties: flags".
	 */
	public final SchedulerConfig.ConfigValue m() {
		String missing = ((Long) this.b) == null ? " delta" : "";
		if (((Long) this.c) == null) {
			missing = missing.concat(" maxAllowedDelay");
		}
		if (((Set) this.d) == null) {
			missing = StringUtil.concat(missing, " flags");
		}
		if (missing.isEmpty()) {
			return SchedulerConfig.ConfigValue.builder().setDelta((Long) this.b).setMaxAllowedDelay((Long) this.c).setFlags((Set) this.d).build();
		}
		throw new IllegalStateException("Missing required properties:".concat(missing));
	}

	/**
	 * Pool and parsers are null-checked before the stream is wrapped. Kind 23 keeps the rewinder
	 * in b, the pool in c and the parsers in d.
	 */
	public v_2(ArrayPool pool, InputStream stream, List parsers) {
		this.a_3 = 23;
		if (pool == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.c = pool;
		if (parsers == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.d = parsers;
		this.b = new InputStreamRewinder(stream, pool);
	}

	/**
	 * Kind 24 uses a different slot layout from kind 23: the pool is in b, the parsers in c and
	 * the descriptor rewinder in d.
	 */
	public v_2(ParcelFileDescriptor descriptor, List parsers, ArrayPool pool) {
		this.a_3 = 24;
		if (pool == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.b = pool;
		if (parsers == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.c = parsers;
		this.d = new ParcelFileDescriptorRewinder(descriptor);
	}

	/**
	 * Asks the header parsers for the image type, and each branch reads the slots in its own
	 * kind's layout. Kind 22 resets the buffer to position 0, and kind 23 rewinds the stream
	 * before parsing.
	 */
	public final ImageHeaderParser.ImageType A() throws IOException {
		switch (this.a_3) {
			case 22:
				List list = (List) this.c;
				ByteBuffer buffer = (ByteBuffer) ((ByteBuffer) this.b).position(0);
				return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : ImageHeaderParserUtils.getType(list, buffer);
			case 23:
				List list2 = (List) this.d;
				InputStream stream = ((InputStreamRewinder) this.b).rewindAndGet();
				return ImageHeaderParserUtils.getType(list2, stream, (ArrayPool) this.c);
			default:
				List list3 = (List) this.c;
				return ImageHeaderParserUtils.getType(list3, (ParcelFileDescriptorRewinder) this.d, (ArrayPool) this.b);
		}
	}

	/**
	 * Copies the camera values while holding the lock in b, so callers can iterate without holding
	 * it; the order is the order in which cameras were added.
	 */
	public final LinkedHashSet s() {
		LinkedHashSet linkedHashSet;
		synchronized (this.b) {
			linkedHashSet = new LinkedHashSet(((Map) this.c).values());
		}
		return linkedHashSet;
	}

	/**
	 * Duplicate ids are collapsed before they are added, and an id that is already present gets
	 * its entry replaced. If one camera is unavailable, the exception is wrapped, and cameras
	 * added before the failure stay in the map.
	 */
	public final void I(CameraFactory cameraFactory) throws InitializationException {
		synchronized (this.b) {
			try {
				for (String cameraId : new LinkedHashSet<>(cameraFactory.getAvailableCameraIds())) {
					Logger.d("CameraRepository", "Added camera: " + cameraId);
					((Map) this.c).put(cameraId, cameraFactory.getCamera(cameraId));
				}
			} catch (CameraUnavailableException exception) {
				throw new InitializationException(exception);
			}
		}
	}

	public final ClipDescription getDescription() {
		// Returns c cast to ClipDescription, so it only works when c holds one.
		return (ClipDescription) this.c;
	}

	@Override
	public final void onFailure(Throwable error) {
		// Kind 6 turns any failure into an IllegalStateException, kind 10 forwards it to the
		// completer, and other kinds ignore it.
		switch (this.a_3) {
			case 6:
				throw new IllegalStateException("Future should never fail. Did it get completed by GC?", error);
			case 10:
				((CallbackToFutureAdapter.Completer) this.b).setException(error);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onSuccess(Object result) {
		// Every kind delegates to M, and M's own switch decides what happens, so the result value
		// is never used.
		switch (this.a_3) {
			case 6:
				Void surfaceResult = (Void) result;
				M();
				return;
			case 10:
				Void completerResult = (Void) result;
				M();
				return;
			default:
				Void otherResult = (Void) result;
				M();
				return;
		}
	}

	/**
	 * Kind 6 releases the Surface before its SurfaceTexture, and kind 10 completes the completer
	 * with the value stored in c. Other kinds do nothing.
	 */
	public final void M() {
		switch (this.a_3) {
			case 6:
				((Surface) this.b).release();
				((SurfaceTexture) this.c).release();
				return;
			case 10:
				((CallbackToFutureAdapter.Completer) this.b).set(this.c);
				return;
			default:
				return;
		}
	}
}
