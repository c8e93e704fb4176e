/*
 * Packs an int tag and two untyped slots, first and second, into one object that serves several
 * unrelated jobs. Each method casts the slots to the types it needs, so a holder must be built
 * with the contents its methods expect, or a ClassCastException follows. Image-type reading goes
 * through a pooled stream on a rewindable descriptor, and the two Room queries use the database in
 * first. The gradient constructors fill first and second with parallel color and stop arrays.
 */
package wrapper;

import android.animation.Animator;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import imageheader.TypeReader;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.material.internal.ViewUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

public final class TypedHolder implements TypeReader, OnApplyWindowInsetsListener {
   /**
    * Among these methods only toString reads the tag; the constructors set it.
    */
   public int type;
   public Object first;
   public Object second;

   /**
    * The second argument is discarded, so both slots start null.
    */
   public TypedHolder(int type, Object ignored) {
      this.type = type;
   }

   @Override
   public final ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException {
      RecyclableBufferedInputStream stream = null;

      ImageHeaderParser.ImageType imageType;
      try {
         // Here first must be a ParcelFileDescriptorRewinder and second an ArrayPool. On failure,
         // release() runs on the stream only if it was built, and the original error is rethrown.
         stream = new RecyclableBufferedInputStream(new FileInputStream(((ParcelFileDescriptorRewinder)this.first).rewindAndGet().getFileDescriptor()), (ArrayPool)this.second);
         // The parser reads the header bytes through the buffered stream to decide the image type.
         imageType = parser.getType(stream);
      } catch (Throwable error) {
         if (stream != null) {
            stream.release();
         }

         ((ParcelFileDescriptorRewinder)this.first).rewindAndGet();
         throw error;
      }

      // Releasing returns the stream's buffer to the pool, and rewinding again leaves the
      // descriptor at its start for the next reader.
      stream.release();
      ((ParcelFileDescriptorRewinder)this.first).rewindAndGet();
      return imageType;
   }

   /**
    * Missing parts are filled with defaults (an ApiExceptionMapper, the main looper) and stored
    * back, so later calls reuse them.
    */
   public final GoogleApi.Settings buildSettings() {
      if ((StatusExceptionMapper)this.first == null) {
         this.first = new ApiExceptionMapper();
      }

      if ((Looper)this.second == null) {
         this.second = Looper.getMainLooper();
      }

      // The cached mapper and looper are passed to a fresh builder on every call.
      return new GoogleApi.Settings.Builder().setMapper((StatusExceptionMapper)this.first).setLooper((Looper)this.second).build();
   }

   public final ArrayList getDependentWorkIds(String id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
      // A null id binds SQL NULL, and prerequisite_id=NULL matches no row, so the list comes back
      // empty.
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      ((RoomDatabase)this.first).assertNotSuspendingTransaction();
      // The cursor and the pooled query are both released in the finally block, even if reading a
      // row throws.
      Cursor cursor = DBUtil.query((RoomDatabase)this.first, query, false, null);
      ArrayList ids;
      try {
         ids = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return ids;
   }

   /**
    * The subquery finds prerequisites whose state is not 2, and the outer expression yields 1 only
    * when none remain. Example: prerequisites with states 2 and 0 give a count of 1, so false; no
    * dependency rows give a count of 0, so true.
    */
   public final boolean hasCompletedAllPrerequisites(String id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      ((RoomDatabase)this.first).assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query((RoomDatabase)this.first, query, false, null);
      try {
         boolean completed = false;
         // If no row comes back, the answer stays false.
         if (cursor.moveToFirst()) {
            completed = cursor.getInt(0) != 0;
         }

         return completed;
      } finally {
         cursor.close();
         query.release();
      }
   }

   public final byte[] obtainByteArray(int size) {
      ArrayPool arrayPool = (ArrayPool)this.second;
      byte[] array;
      // Without a pool a fresh array of exactly size bytes is made; a pooled array may be longer.
      if (arrayPool == null) {
         array = new byte[size];
      } else {
         array = arrayPool.get(size, byte[].class);
      }

      return array;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // first holds the material listener and second the stored starting padding.
      ViewUtils.OnApplyWindowInsetsListener listener = (ViewUtils.OnApplyWindowInsetsListener)this.first;
      ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding)this.second;
      // The listener gets a copy, so it can change the padding without altering the stored one.
      ViewUtils.RelativePadding paddingCopy = new ViewUtils.RelativePadding(padding);
      return listener.onApplyWindowInsets(view, insets, paddingCopy);
   }

   @Override
   public final String toString() {
      // Only tag 21 has a custom form, printing the two lists; any other tag falls back to
      // Object's default.
      switch (this.type) {
         case 21:
            return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", (List)this.first, (List)this.second);
         default:
            return super.toString();
      }
   }

   public TypedHolder(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Assigns the same fields as the constructor above, with the parameter order reversed.
    */
   public TypedHolder(Object second, Object first, int type) {
      this.type = type;
      this.second = second;
      this.first = first;
   }

   /**
    * Types 14 and 24 leave first and second null. Type 15 gets only a map.
    */
   public TypedHolder(int type) {
      this.type = type;
      if (type == 14 || type == 24) {
         return;
      }

      if (type == 15) {
         this.second = new HashMap();
      }

   }

   /**
    * first is the database that the query methods cast and use.
    */
   public TypedHolder(RoomDatabase database, int type) {
      this.type = type;
      this.first = database;
      // An identity-based set, where members compare by reference rather than equals.
      this.second = Collections.newSetFromMap(new IdentityHashMap());

   }

   /**
    * Tag 5 holds either an Animation in first or an Animator in second, with the other slot null.
    */
   public TypedHolder(Animation animation) {
      this.type = 5;
      this.first = animation;
      this.second = null;
   }

   public TypedHolder(Animator animator) {
      this.type = 5;
      this.first = null;
      this.second = animator;
   }

   public TypedHolder(ArrayList colors, ArrayList positions) {
      this.type = 4;
      // positions must hold at least as many entries as colors, and no element may be null, or
      // indexing and unboxing throw. Example: two colors with positions 0.0 and 1.0 give the same
      // arrays as the two-color constructor.
      int size = colors.size();
      this.first = new int[size];
      this.second = new float[size];

      for(int i = 0; i < size; ++i) {
         ((int[])this.first)[i] = (Integer)colors.get(i);
         ((float[])this.second)[i] = (Float)positions.get(i);
      }

   }

   public TypedHolder(int startColor, int endColor) {
      this.type = 4;
      this.first = new int[]{startColor, endColor};
      // Stops at 0 and 1 place the two colors at the ends.
      this.second = new float[]{0.0F, 1.0F};
   }

   public TypedHolder(int startColor, int centerColor, int endColor) {
      this.type = 4;
      this.first = new int[]{startColor, centerColor, endColor};
      // The center color sits at the midpoint, 0.5.
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }
}
