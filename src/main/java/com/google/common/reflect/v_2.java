package com.google.common.reflect;

import androidx.room.RoomSQLiteQuery;

import android.accounts.Account;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.app.g1_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.q0_2;
import androidx.camera.camera2.internal.d0_2;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.InitializationException;
import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.u_2;
import androidx.paging.a1_2;
import androidx.room.RoomDatabase;
import androidx.room.j0_2;
import androidx.room.n0_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.engine.c0_2;
import com.google.android.datatransport.Priority;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.internal.auth.zze;
import com.google.common.collect.ImmutableList;

import bytes.BufferInputStream;
import bytes.ByteBufferHelper;
import bytes.SourceStream;
import capture.PendingCapture;
import kotlin.jvm.internal.Intrinsics;
import compat.ContextResources;
import cursors.CursorColumnHelper;
import defaults.Defaults;
import drawables.AnimatedFrameDrawable;
import errors.CaptureErrorHandler;
import executors.ExecutorWrapper;
import fonts.FontResources;
import futures.ResultCallback;
import wrapper.TypedHolder;
import app.common.MiscUtils;
import inputcontent.ContentInfoDelegate;
import layout.LayoutContainer;
import layout.LayoutWidget;
import logging.DebugLog;
import mainthread.MainThreadExecutor;
import pools.ObjectFactory;
import pools.ObjectResetter;
import pools.PooledObject;
import routing.ActivityRouter;
import scheduling.SchedulingConfig;
import solver.GoalVariable;
import solver.VariableStore;
import androidx.sqlite.db.SupportSQLiteStatement;
import systemid.SystemIdDeleteStatement;
import systemid.SystemIdInsertAdapter;
import systemid.SystemIdRecord;
import util.StringUtil;
import tokens.TokenHelper;
import app.presence.ResourceTransformer;
import transport.TransportRequest;

import java.io.IOException;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holder of three untyped slots whose meaning depends on the kind stored in {@link #a_3}.
 */
public final class v_2 implements androidx.appcompat.app.c_2, androidx.core.widget.n_2, ResultCallback, androidx.concurrent.futures.i_2,
		ContentInfoDelegate, ResourceTransformer, androidx.core.util.d_2 {

	public static v_2 e;

	public int a_3;
	public Object b;
	public Object c;
	public Object d;

	/**
	 * The argument order differs from the other four-argument constructor. Here the first argument
	 * goes to d and the kind comes second; mixing the two up silently fills the wrong slots.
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
	/**
	 * Kind 19: the insert adapter and the delete statement are both bound to the same database as
	 * b.
	 */
	public v_2(RoomDatabase database) {
		this.a_3 = 19;
		this.b = database;
		this.c = new SystemIdInsertAdapter(this, database, 2);
		this.d = new SystemIdDeleteStatement(this, database, 0);
	}

	/**
	 * Kind 0: a type variable. The bounds are copied into an immutable list, so later changes to
	 * the caller's array are not seen.
	 */
	public v_2(GenericDeclaration genericDeclaration, String name, Type[] bounds) {
		this.a_3 = 0;
		x_2.b(bounds, "bound for type variable");
		Objects.requireNonNull(genericDeclaration);
		this.b = genericDeclaration;
		Objects.requireNonNull(name);
		this.c = name;
		this.d = ImmutableList.copyOf(bounds);
	}

	/**
	 * Kind 20: c is a handler on the main looper, and tasks given to q() run on the wrapped
	 * executor in b.
	 */
	public v_2(ExecutorService executorService) {
		this.a_3 = 20;
		this.c = new Handler(Looper.getMainLooper());
		this.d = new MainThreadExecutor(this, 0);
		this.b = new ExecutorWrapper(executorService);
	}

	/**
	 * Kinds 27 and 28 leave every slot null. The default layout, where b is used as a lock and c
	 * as the camera map, is what s() and I() rely on.
	 */
	public v_2(int kind) {
		this.a_3 = kind;
		switch (kind) {
			case 16:
				this.b = new ReentrantLock();
				this.c = kotlinx.coroutines.flow.t_2.b(a1_2.d);
				this.d = new androidx.paging.c_2();
				break;
			case 18:
				this.b = Collections.emptyList();
				this.c = Collections.emptyList();
				break;
			case 21:
				this.b = Defaults.INITIAL;
				this.c = new ArrayList<>();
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
	 * The original navigation description is captured here so that t(0) can restore it later.
	 */
	public v_2(Toolbar toolbar) {
		this.a_3 = 1;
		this.b = toolbar;
		this.c = toolbar.getNavigationIcon();
		this.d = toolbar.getNavigationContentDescription();
	}

	public v_2(Context context, LocationManager locationManager) {
		this.a_3 = 4;
		this.d = new g1_2();
		this.b = context;
		this.c = locationManager;
	}

	/**
	 * Kind 12 leaves b unset, so toString shows no strengths until it is assigned.
	 */
	public v_2(VariableStore store, VariableStore otherStore) {
		this.a_3 = 12;
		this.d = store;
		this.c = otherStore;
	}

	/**
	 * Kind 15: b holds the data uri, c the action and d the mime type, and any of them may be
	 * null.
	 */
	public v_2(Intent intent) {
		this(intent.getData(), intent.getAction(), intent.getType(), 15);
	}

	/**
	 * Kind 5 wraps styled attributes. N() must be called once reading is done, and no reader may
	 * be used after that.
	 */
	public v_2(Context context, TypedArray typedArray) {
		this.a_3 = 5;
		this.b = context;
		this.c = typedArray;
	}

	/**
	 * Kind 13: b collects the match-constraint children, c is the shared measure object and d is
	 * the root container.
	 */
	public v_2(LayoutContainer container) {
		this.a_3 = 13;
		this.b = new ArrayList<>();
		this.c = new androidx.constraintlayout.core.widgets.analyzer.b_2();
		this.d = container;
	}

	/**
	 * A default style resource of 0 means only the style attribute is consulted.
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
	 * A resource lookup is tried first. The array's own value is used when there is no resource id
	 * or the lookup gives null.
	 */
	public final ColorStateList u(int index) {
		if (((TypedArray) this.c).hasValue(index)) {
			int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList colorStateList = ContextResources.getColorStateList((Context) this.b, resourceId);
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
	 * Unlike x(), this returns null rather than falling back to the array's own drawable when
	 * there is no resource id. The manager is locked for the lookup.
	 */
	public final Drawable y(int index) {
		if (((TypedArray) this.c).hasValue(index)) {
			int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
			if (resourceId != 0) {
				androidx.appcompat.widget.x_2 drawableManager = androidx.appcompat.widget.x_2.a();
				Context context = (Context) this.b;
				synchronized (drawableManager) {
					return drawableManager.a.f(context, resourceId, true);
				}
			}
		}
		return null;
	}

	public final Drawable x(int index) {
		if (((TypedArray) this.c).hasValue(index)) {
			int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
			if (resourceId != 0) {
				return ActivityRouter.getDrawable((Context) this.b, resourceId);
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
	 * A resource id of 0 means the attribute is unset, so no font is loaded.
	 */
	public final Typeface z(int index, int style, q0_2 fontCallback) {
		int resourceId = ((TypedArray) this.c).getResourceId(index, 0);
		if (resourceId == 0) {
			return null;
		}
		// The TypedValue is allocated once and then reused in d for later calls.
		if (((TypedValue) this.d) == null) {
			this.d = new TypedValue();
		}
		Context context = (Context) this.b;
		ThreadLocal cache = FontResources.typedValueCache;
		// A restricted context never loads fonts and gets null.
		return !context.isRestricted() ? FontResources.loadFont(context, resourceId, (TypedValue) this.d, style, fontCallback, true, false) : null;
	}

	public final boolean H(int index) {
		return ((TypedArray) this.c).hasValue(index);
	}

	/**
	 * Any failure, such as a SecurityException without location permission, is logged and reported
	 * as null, the same as a disabled provider.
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

	public final String toString() {
		switch (this.a_3) {
			case 0:
				return (String) this.c;
			// Prints the nine strengths and then the variable. With b unset, this gives "[ ]
			// null".
			case 12:
				String text = "[ ";
				if (((GoalVariable) this.b) != null) {
					for (int index = 0; index < 9; index++) {
						text = StringUtil.builderOf(text).append(((GoalVariable) this.b).strengths[index]).append(" ").toString();
					}
				}
				return StringUtil.concatToBuilder(text, "] ").append((GoalVariable) this.b).toString();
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

	@Override // androidx.appcompat.app.c_2
	public final Context g() {
		return ((Toolbar) this.b).getContext();
	}

	@Override // androidx.appcompat.app.c_2
	public final Drawable p() {
		return (Drawable) this.c;
	}

	@Override // androidx.appcompat.app.c_2
	public final void t(int resId) {
		// A resource id of 0 restores the description captured at construction.
		if (resId == 0) {
			((Toolbar) this.b).setNavigationContentDescription((CharSequence) this.d);
		} else {
			((Toolbar) this.b).setNavigationContentDescription(resId);
		}
	}

	@Override // androidx.appcompat.app.c_2
	public final void i(Drawable drawable, int resId) {
		((Toolbar) this.b).setNavigationIcon(drawable);
		// The description is applied after the icon.
		t(resId);
	}

	@Override // androidx.core.widget.n_2
	public final void h(NestedScrollView nestedScrollView) {
		androidx.appcompat.app.o_2.b(nestedScrollView, (View) this.b, (View) this.c);
	}

	/**
	 * The object is marked released and reset before it goes back to the inner pool. The return
	 * value is whatever the inner pool reports.
	 */
	@Override // androidx.core.util.d_2
	public final boolean a(Object obj) {
		if (obj instanceof PooledObject) {
			((PooledObject) obj).getStateVerifier().released = true;
		}
		((ObjectResetter) this.c).reset(obj);
		return ((androidx.core.util.d_2) this.d).a(obj);
	}

	/**
	 * When the inner pool is empty, a new object comes from the factory. Level 2 is Log.VERBOSE.
	 */
	@Override // androidx.core.util.d_2
	public final Object acquire() {
		Object acquire = ((androidx.core.util.d_2) this.d).acquire();
		if (acquire == null) {
			acquire = ((ObjectFactory) this.b).create();
			if (Log.isLoggable("FactoryPools", 2)) {
				Log.v("FactoryPools", "Created new " + acquire.getClass());
			}
		}
		// The released flag is cleared whether the object was reused or newly created.
		if (acquire instanceof PooledObject) {
			((PooledObject) acquire).getStateVerifier().released = false;
		}
		return acquire;
	}

	@Override
	public final void d() {
	}

	@Override // ContentInfoDelegate
	public final Uri b() {
		return (Uri) this.b;
	}

	@Override // ContentInfoDelegate
	public final Uri e() {
		return (Uri) this.d;
	}

	@Override
	public final boolean c() {
		return true;
	}
	
	/**
	 * Two comparison modes, chosen by t_2.a. In one, any TypeVariable with the same name and
	 * declaration is equal. In the other, only a proxy whose handler is a w_2 can be equal, and
	 * the bounds must match as well.
	 */
	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		switch (this.a_3) {
			case 0:
				boolean same = false;
				if (!t_2.a) {
					if (!(obj instanceof TypeVariable)) {
						return false;
					}
					TypeVariable typeVariable = (TypeVariable) obj;
					if (!((String) this.c).equals(typeVariable.getName()) || !((GenericDeclaration) this.b).equals(typeVariable.getGenericDeclaration())) {
						return same;
					}
				} else {
					if (obj == null || !Proxy.isProxyClass(obj.getClass()) || !(Proxy.getInvocationHandler(obj) instanceof w_2)) {
						return same;
					}
					v_2 other = ((w_2) Proxy.getInvocationHandler(obj)).a;
					if (!((String) this.c).equals((String) other.c) || !((GenericDeclaration) this.b).equals((GenericDeclaration) other.b) || !((ImmutableList) this.d).equals((ImmutableList) other.d)) {
						return same;
					}
				}
				same = true;
				return same;
			default:
				return super.equals(obj);
		}
	}

	@Override // java.lang.Object
	public final int hashCode() {
		switch (this.a_3) {
			case 0:
				// Bounds are left out of the hash, so objects equal under either mode of equals
				// still share a hash.
				return ((GenericDeclaration) this.b).hashCode() ^ ((String) this.c).hashCode();
			default:
				return super.hashCode();
		}
	}

	@Override
	public final Object k() {
		return null;
	}

	/**
	 * The measure object in c is reused on every call, so its fields are overwritten each time and
	 * the call is not reentrant.
	 */
	public final boolean K(int strategy, LayoutWidget widget, androidx.constraintlayout.core.widgets.analyzer.c_2 measurer) {
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).a = widget.dimensionBehaviours[0];
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).b = widget.dimensionBehaviours[1];
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).c = widget.getWidth();
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).d = widget.getHeight();
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).i = false;
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).j = strategy;
		boolean horizontalMatch = ((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).a == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
		boolean verticalMatch = ((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).b == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
		boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
		boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
		int[] defaults = widget.matchConstraintDefaults;
		// A ratio-sized MATCH_CONSTRAINT side whose default is 4 is handed to the measurer as
		// FIXED, so the measurer keeps the widget's current size for that side.
		if (horizontalRatio && defaults[0] == 4) {
			((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).a = ConstraintWidget$DimensionBehaviour.FIXED;
		}
		if (verticalRatio && defaults[1] == 4) {
			((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).b = ConstraintWidget$DimensionBehaviour.FIXED;
		}
		((androidx.constraintlayout.widget.b_2) measurer).b(widget, (androidx.constraintlayout.core.widgets.analyzer.b_2) this.c);
		widget.setWidth(((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).e);
		widget.setHeight(((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).f);
		widget.hasBaseline = ((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).h;
		widget.setBaselineDistance(((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).g);
		((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).j = 0;
		// The result is the flag the measurer may set; it is cleared to false before every
		// measure.
		return ((androidx.constraintlayout.core.widgets.analyzer.b_2) this.c).i;
	}

	/**
	 * Only children with MATCH_CONSTRAINT on either axis are kept, and the dependency graph is
	 * flagged for rebuild.
	 */
	public final void S(LayoutContainer container) {
		((ArrayList) this.b).clear();
		int size = container.children.size();
		for (int index = 0; index < size; index++) {
			ConstraintWidget$DimensionBehaviour[] behaviours = ((LayoutWidget) container.children.get(index)).dimensionBehaviours;
			ConstraintWidget$DimensionBehaviour horizontal = behaviours[0];
			ConstraintWidget$DimensionBehaviour matchConstraint = ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
			if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
				((ArrayList) this.b).add(container.children.get(index));
			}
		}
		container.graph.needsRebuild = true;
	}

	/**
	 * Both minimum sizes are zeroed while the new size is applied so the old minimums cannot clamp
	 * it. They are restored afterwards, with negatives raised to 0: a minimum width of -5 comes
	 * back as 0, and 40 stays 40.
	 */
	public final void R(LayoutContainer container, int pass, int width, int height) {
		int previousMinWidth = container.minWidth;
		int previousMinHeight = container.minHeight;
		container.minHeight = 0;
		container.minWidth = 0;
		container.setWidth(width);
		container.setHeight(height);
		if (previousMinWidth < 0) {
			container.minWidth = 0;
		} else {
			container.minWidth = previousMinWidth;
		}
		if (previousMinHeight < 0) {
			container.minHeight = 0;
		} else {
			container.minHeight = previousMinHeight;
		}
		// The pass and layout go to the root container given at construction, not to the container
		// argument.
		LayoutContainer root = (LayoutContainer) this.d;
		root.pass = pass;
		root.layout();
	}
	
	/**
	 * A BitmapDrawable is turned into a bitmap resource and sent to the transformer in c. An
	 * AnimatedFrameDrawable is passed unchanged to the one in d. Any other drawable yields null.
	 */
	@Override // ResourceTransformer
	public final c0_2 n(c0_2 resource, q3.i_2 options) {
		Drawable drawable = (Drawable) resource.get();
		return drawable instanceof BitmapDrawable ? ((ResourceTransformer) this.c).n(com.bumptech.glide.load.resource.bitmap.d_2.d(((BitmapDrawable) drawable).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.d_2) this.b), options) : drawable instanceof AnimatedFrameDrawable ? ((ResourceTransformer) this.d).n(resource, options) : null;
	}
	
	/**
	 * The source depends on the kind: 22 decodes the stored buffer and 23 the wrapped stream. Any
	 * other kind, which in practice means 24, decodes the file descriptor held in d.
	 */
	public final Bitmap o(BitmapFactory.Options options) {
		switch (this.a_3) {
			case 22:
				ByteBuffer buffer = ByteBufferHelper.prepare((ByteBuffer) this.b);
				return BitmapFactory.decodeStream(new BufferInputStream(buffer), null, options);
			case 23:
				com.bumptech.glide.load.resource.bitmap.x_2 stream = (com.bumptech.glide.load.resource.bitmap.x_2) ((com.bumptech.glide.load.data.n_2) this.b).b;
				// The stream is rewound first, because header parsing may already have read from
				// it.
				stream.reset();
				return BitmapFactory.decodeStream(stream, null, options);
			default:
				return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.d).a().getFileDescriptor(), null, options);
		}
	}

	public final void q(Runnable runnable) {
		((ExecutorWrapper) this.b).execute(runnable);
	}

	public final SystemIdRecord F(String workSpecId) {
		TreeMap treeMap = j0_2.i;
		j0_2 statement = RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
		// With a null id the query binds SQL NULL; since "= NULL" never matches, the result is
		// then null.
		if (workSpecId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, workSpecId);
		}
		((RoomDatabase) this.b).assertNotSuspendingTransaction();
		Cursor cursor = ActivityRouter.query((RoomDatabase) this.b, statement);
		try {
			int idColumn = CursorColumnHelper.columnIndex(cursor, "work_spec_id");
			int systemIdColumn = CursorColumnHelper.columnIndex(cursor, "system_id");
			
			SystemIdRecord record = null;
			// Only the first row is read; if there are no rows, null is returned.
			if (cursor.moveToFirst()) {
				String string = cursor.getString(idColumn);
				int systemId = cursor.getInt(systemIdColumn);
				record = new SystemIdRecord(string, systemId);
			}
			return record;
			
		} finally {
			cursor.close();
			statement.g();
		}
	}
	
	public final void J(SystemIdRecord record) {
		((RoomDatabase) this.b).assertNotSuspendingTransaction();
		((RoomDatabase) this.b).beginTransaction();
		try {
			((androidx.room.i_2) this.c).insert(record);
			((RoomDatabase) this.b).setTransactionSuccessful();
		} finally {
			((RoomDatabase) this.b).endTransaction();
		}
	}
	
	public final void O(String workSpecId) {
		((RoomDatabase) this.b).assertNotSuspendingTransaction();
		SupportSQLiteStatement acquire = ((n0_2) this.d).acquire();
		if (workSpecId == null) {
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, workSpecId);
		}
		((RoomDatabase) this.b).beginTransaction();
		try {
			acquire.executeUpdateDelete();
			((RoomDatabase) this.b).setTransactionSuccessful();
		} finally {
			((RoomDatabase) this.b).endTransaction();
			((n0_2) this.d).release(acquire);
		}
	}
	
	/**
	 * Missing names are collected so that all of them are reported at once. If both are absent,
	 * the message is "Missing required properties: backendName priority". The payload in b is not
	 * checked.
	 */
	public final TransportRequest l() {
		String missing = ((String) this.c) == null ? " backendName" : "";
		if (((Priority) this.d) == null) {
			missing = missing.concat(" priority");
		}
		if (missing.isEmpty()) {
			return new TransportRequest((String) this.c, (byte[]) this.b, (Priority) this.d);
		}
		throw new IllegalStateException("Missing required properties:".concat(missing));
	}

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
	 * Same pattern as l(). For example, a missing delay alone gives "Missing required properties:
	 * maxAllowedDelay".
	 */
	public final SchedulingConfig m() {
		String missing = ((Long) this.b) == null ? " delta" : "";
		if (((Long) this.c) == null) {
			missing = missing.concat(" maxAllowedDelay");
		}
		if (((Set) this.d) == null) {
			missing = StringUtil.concat(missing, " flags");
		}
		if (missing.isEmpty()) {
			return new SchedulingConfig((Long) this.b, (Long) this.c, (Set) this.d);
		}
		throw new IllegalStateException("Missing required properties:".concat(missing));
	}

	public final TokenData T(IBinder binder) throws RemoteException, GoogleAuthException, IOException {
		Account account = (Account) this.b;
		String scope = (String) this.c;
		Bundle extras = (Bundle) this.d;
		String[] keys = TokenHelper.KEYS;
		Bundle bundle = zze.zzb(binder).zze(account, scope, extras);
		// A null reply from the service is reported as an IOException, not a null token.
		if (bundle == null) {
			throw new IOException("Service call returned null");
		}
		return TokenHelper.toTokenData(bundle);
	}

	/**
	 * Kind 23: the pool is in c, the parsers in d, and b holds a wrapper over the stream and pool.
	 * A null pool or parser list is rejected before anything is stored.
	 */
	public v_2(com.bumptech.glide.load.engine.bitmap_recycle.h_2 pool, SourceStream stream, List parsers) {
		this.a_3 = 23;
		if (pool == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.c = pool;
		if (parsers == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.d = parsers;
		this.b = new com.bumptech.glide.load.data.n_2(stream, pool);
	}

	/**
	 * The slot layout differs from kind 23: the pool is in b, the parsers in c and the descriptor
	 * wrapper in d.
	 */
	public v_2(ParcelFileDescriptor descriptor, List parsers, com.bumptech.glide.load.engine.bitmap_recycle.h_2 pool) {
		this.a_3 = 24;
		if (pool == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.b = pool;
		if (parsers == null) {
			throw new NullPointerException("Argument must not be null");
		}
		this.c = parsers;
		this.d = new com.bumptech.glide.load.data.n_2(descriptor);
	}

	public final ImageHeaderParser$ImageType A() throws IOException {
		switch (this.a_3) {
			case 22:
				List list = (List) this.c;
				ByteBuffer buffer = ByteBufferHelper.prepare((ByteBuffer) this.b);
				// A buffer that cannot be prepared gives UNKNOWN instead of an exception.
				return buffer == null ? ImageHeaderParser$ImageType.UNKNOWN : MiscUtils.getImageTypeFromParsers(list, new u_2(buffer, 1));
			case 23:
				List list2 = (List) this.d;
				com.bumptech.glide.load.resource.bitmap.x_2 stream = (com.bumptech.glide.load.resource.bitmap.x_2) ((com.bumptech.glide.load.data.n_2) this.b).b;
				stream.reset();
				return MiscUtils.getImageTypeFromStream((com.bumptech.glide.load.engine.bitmap_recycle.h_2) this.c, stream, list2);
			default:
				List list3 = (List) this.c;
				return MiscUtils.getImageTypeFromParsers(list3, new TypedHolder(8, (com.bumptech.glide.load.data.n_2) this.d, (com.bumptech.glide.load.engine.bitmap_recycle.h_2) this.b));
		}
	}

	/**
	 * The values are copied under the lock so callers can iterate without holding it. The order
	 * follows map insertion.
	 */
	public final LinkedHashSet s() {
		LinkedHashSet linkedHashSet;
		synchronized (this.b) {
			linkedHashSet = new LinkedHashSet(((Map) this.c).values());
		}
		return linkedHashSet;
	}

	/**
	 * The ids are copied before iterating. Cameras added before a CameraUnavailableException stay
	 * in the map, and the exception is rethrown wrapped.
	 */
	public final void I(androidx.camera.camera2.internal.p_2 cameraFactory) throws InitializationException {
		synchronized (this.b) {
			try {
				for (String cameraId : new LinkedHashSet<>(cameraFactory.d)) {
					DebugLog.log("CameraRepository", "Added camera: " + cameraId);
					((Map) this.c).put(cameraId, cameraFactory.a(cameraId));
				}
			} catch (CameraUnavailableException exception) {
				throw new InitializationException(exception);
			}
		}
	}

	/**
	 * A cancel listener is registered on the future, and the completer is stored in d's reference.
	 * The returned string only labels the future.
	 */
	@Override // androidx.concurrent.futures.i_2
	public final Object f(androidx.concurrent.futures.h_2 completer) {
		androidx.camera.core.impl.utils.executor.i_2 cancelListener = new androidx.camera.core.impl.utils.executor.i_2(this, 1);
		androidx.camera.core.impl.utils.executor.a executor = com.bumptech.glide.f_2.e();
		androidx.concurrent.futures.g_2 future = completer.c;
		if (future != null) {
			future.a(cancelListener, executor);
		}
		((androidx.camera.core.impl.utils.executor.c_2) this.d).a.set(completer);
		return "HandlerScheduledFuture-" + ((Callable) this.c).toString();
	}

	@Override // ContentInfoDelegate
	public final ClipDescription getDescription() {
		return (ClipDescription) this.c;
	}

	@Override // ResultCallback
	public final void j(Throwable error) {
		switch (this.a_3) {
			// Kind 6 treats failure as impossible and rethrows it as an IllegalStateException.
			case 6:
				throw new IllegalStateException("Future should never fail. Did it get completed by GC?", error);
			case 7:
				if (error instanceof ImageCaptureException) {
					((CaptureErrorHandler) this.c).onCaptureError((ImageCaptureException) error);
				} else {
					((CaptureErrorHandler) this.c).onCaptureError(new ImageCaptureException(2, "Failed to submit capture request", error));
				}
				Objects.requireNonNull((PendingCapture) this.d);
				// this path always ends in a NullPointerException
				throw new NullPointerException();
			// Kind 10 forwards the failure to the completer.
			case 10:
				((androidx.concurrent.futures.h_2) this.b).b(error);
				return;
			// Pending callbacks are removed through c one by one, and the list is then emptied so
			// none is removed twice.
			default:
				((androidx.camera.view.a) this.d).e = null;
				if (((List) this.b).isEmpty()) {
					return;
				}
				for (androidx.camera.core.impl.h_2 callback : (List<androidx.camera.core.impl.h_2>) this.b) {
					((d0_2) ((androidx.camera.core.impl.n_2) this.c)).d(callback);
				}
				((List) this.b).clear();
				return;
		}
	}

	/**
	 * Every kind finishes in M(); the result value itself is ignored.
	 */
	@Override // ResultCallback
	public final void onSuccess(Object result) {
		switch (this.a_3) {
			case 6:
				Void surfaceResult = (Void) result;
				M();
				return;
			case 7:
				Void captureResult = (Void) result;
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

	public final void M() {
		switch (this.a_3) {
			// Kind 6 releases both the surface and its texture once the use has finished.
			case 6:
				((Surface) this.b).release();
				((SurfaceTexture) this.c).release();
				return;
			case 7:
				((Runnable) this.b).run();
				Objects.requireNonNull((PendingCapture) this.d);
				// this path always ends in a NullPointerException
				throw new NullPointerException();
			// Kind 10 completes the completer with the object held in c.
			case 10:
				((androidx.concurrent.futures.h_2) this.b).a((androidx.camera.core.o_2) this.c);
				return;
			default:
				((androidx.camera.view.a) this.d).e = null;
				return;
		}
	}
}
