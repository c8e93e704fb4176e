package wrapper;

import android.animation.Animator;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.m_2;
import androidx.camera.core.u0_2;
import androidx.core.view.d0_2;
import androidx.core.view.v2_2;
import androidx.room.RoomDatabase;
import androidx.room.j0_2;
import androidx.work.o_2;

import app.callbacks.ErrorCallback;
import app.callbacks.ResponseErrorCallback;
import app.cards.CardHolder;
import app.config.ConfigLogger;
import app.contacts.ContactPageFragment;
import app.db.DbQueries;
import app.device.NativeLibPaths;
import app.futures.ResultCallback;
import app.imaging.HeaderParser;
import app.imaging.ImageTypeReader;
import app.logging.ReportLogger;
import app.persistence.InsertionAdapter;
import app.ranges.RangePoint;
import app.reports.KeyValueEntry;
import app.responses.ResponseHolder;
import app.sql.SqlQueries;
import app.streams.StreamEndCallback;
import app.telephony.ImageCompressor;
import app.values.ValueHolder;
import credential.manager.CredentialHolder;
import location2.LocationDispatcher;
import model.uri.CompressionConfig;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.n_2;
import com.bumptech.glide.load.engine.bitmap_recycle.f_2;
import com.bumptech.glide.load.engine.bitmap_recycle.h_2;
import com.bumptech.glide.load.engine.bitmap_recycle.k_2;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.github.mangstadt.vinnie.SyntaxStyle;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.measurement.internal.t6_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.g0_2;
import com.google.android.material.internal.h0_2;
import com.google.android.material.textfield.u_2;
import com.huawei.location.sdm.Sdm;
import com.huawei.riemann.common.api.location.CityTileCallback;
import com.koushikdutta.async.http.l_2;
import com.koushikdutta.async.y_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import s6.i_2;

/**
 * One class plays many callback roles. The type field picks the branch in the switch methods, and
 * the classes of first and second depend on which constructor built the object.
 */
public final class TypedHolder implements ResultCallback, ImageTypeReader, d0_2, SuccessContinuation, CityTileCallback, ErrorCallback {
   public int type;
   public Object first;
   public Object second;

   /**
    * Only type is kept, so first and second stay null.
    */
   public TypedHolder(int type, Object ignored) {
      this.type = type;
   }

   public static boolean isSdmFileExists() {
      File file = new File(NativeLibPaths.libSdmPath);
      ConfigLogger.d("SdmFileManager", "the file isFileExist is " + file.exists());
      return file.exists();
   }

   @Override
   public final ImageHeaderParser.ImageType readType(HeaderParser parser) throws IOException {
      x_2 stream = null;

      ImageHeaderParser.ImageType imageType;
      try {
         // Here first must be an n_2 and second an h_2. On failure, c() runs on the stream only if
         // it was built, and the original error is rethrown.
         stream = new x_2(new FileInputStream(((n_2)this.first).a().getFileDescriptor()), (h_2)this.second);
         imageType = parser.parseType(stream);
      } catch (Throwable error) {
         if (stream != null) {
            stream.c();
         }

         ((n_2)this.first).a();
         throw error;
      }

      stream.c();
      ((n_2)this.first).a();
      return imageType;
   }

   public final void setSyntaxStyle(String propertyName, SyntaxStyle style) {
      // All styles go under the upper-case "VCARD" key. That inner map is created on first use.
      String componentName = "VCARD".toUpperCase();
      Map styles = (Map)((Map)this.second).get(componentName);
      if (styles == null) {
         styles = new HashMap();
         ((Map)this.second).put(componentName, styles);
      }

      styles.put(propertyName, style);
   }

   @Override
   public final void onComplete(Exception error) {
      // Type 28 treats first as an HTTP request; every other type treats first as a stream and
      // second as a ResponseHolder.
      switch (this.type) {
         case 28:
            if (error != null) {
               ((com.koushikdutta.async.http.n_2)this.first).m(error);
            } else {
               com.koushikdutta.async.http.n_2 request = (com.koushikdutta.async.http.n_2)this.first;
               l_2 requestData = request.i;
               com.koushikdutta.async.http.body.a body = requestData.f;
               // A request with no body goes straight to o(null) instead of writing one first.
               if (body != null) {
                  body.a(requestData, request.p, new androidx.appcompat.app.d0_2(request, 25));
               } else {
                  request.o(null);
               }
            }
            break;
         default:
            if (error != null) {
               ((ResponseErrorCallback)((ResponseHolder)this.second).callback).onResponse(error, (com.koushikdutta.async.n_2)this.first);
            } else {
               y_2 dataCallback = new y_2(0);
               dataCallback.d = new CardHolder(this, 29);
               ((com.koushikdutta.async.n_2)this.first).f(dataCallback);
               ((com.koushikdutta.async.n_2)this.first).i(new StreamEndCallback(this));
            }
      }

   }

   /**
    * Missing parts are filled with defaults (o_2(5), the main looper) and stored back, so later
    * calls reuse them.
    */
   public final j_2 buildSettings() {
      if ((v_2)this.first == null) {
         this.first = new o_2(5);
      }

      if ((Looper)this.second == null) {
         this.second = Looper.getMainLooper();
      }

      return new j_2((v_2)this.first, (Looper)this.second);
   }

   /**
    * second is the key and first the value. If both are null, the message is "Missing required
    * properties: key value".
    */
   public final KeyValueEntry buildKeyValue() {
      String missing;
      if ((String)this.second == null) {
         missing = " key";
      } else {
         missing = "";
      }

      if ((String)this.first == null) {
         missing = missing.concat(" value");
      }

      if (missing.isEmpty()) {
         return new KeyValueEntry((String)this.second, (String)this.first);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   // Moves the entry for the key to the head of the list and takes its last value.
   public final Object getValue(k_2 key) {
      f_2 entry = (f_2)((Map)this.second).get(key);
      if (entry == null) {
         entry = new f_2(key);
         ((Map)this.second).put(key, entry);
      } else {
         key.a();
      }

      // first is the sentinel. The entry is unlinked and relinked just before first along d, so
      // removeLastValue, which walks d from first, reaches it last.
      f_2 previous = entry.d;
      previous.c = entry.c;
      entry.c.d = previous;
      entry.d = (f_2)this.first;
      entry.c = entry.d.c;
      entry.c.d = entry;
      entry.d.c = entry;
      ArrayList values = entry.b;
      int size;
      size = values != null ? values.size() : 0;
      // An entry with no values yields null but stays in the map and the list.
      return size > 0 ? entry.b.remove(size - 1) : null;
   }

   /**
    * Prefers the handler over the direct callback. The handler path posts message 18 with the
    * tileId at the front of the queue and returns an empty array without waiting. No callback at
    * all also gives an empty array.
    */
   @Override
   public final byte[] get(long tileId) {
      byte[] result;
      if ((Handler)this.second != null) {
         Log.d("SdmLocationManager", "through hd");
         Bundle data = new Bundle();
         data.putLong("tileId", tileId);
         Message message = Message.obtain();
         message.what = 18;
         message.setData(data);
         ((Handler)this.second).sendMessageAtFrontOfQueue(message);
         result = new byte[0];
      } else if ((CityTileCallback)this.first != null) {
         Log.d("SdmLocationManager", "direct");
         result = ((CityTileCallback)this.first).get(tileId);
      } else {
         Log.e("SdmLocationManager", "hd and remote cb null");
         result = new byte[0];
      }

      return result;
   }

   public final ArrayList getDependentWorkIds(String id) {
      TreeMap queryPool = j0_2.i;
      // Under SQL rules a NULL id binds as NULL, and "prerequisite_id=NULL" matches no rows.
      j0_2 query = SqlQueries.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      ((RoomDatabase)this.first).assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query((RoomDatabase)this.first, query);
      ArrayList ids;
      try {
         ids = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
         }
      } finally {
         // Released in finally so a failed read does not leave the cursor open.
         cursor.close();
         query.g();
      }

      return ids;
   }

   public final boolean hasCompletedAllPrerequisites(String id) {
      TreeMap queryPool = j0_2.i;
      // The query yields 1 when no prerequisite is in a state other than 2. An id with no
      // dependency rows therefore counts as completed. An empty cursor gives false.
      j0_2 query = SqlQueries.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      ((RoomDatabase)this.first).assertNotSuspendingTransaction();
      Cursor cursor = DbQueries.query((RoomDatabase)this.first, query);
      try {
         boolean completed = false;
         if (cursor.moveToFirst()) {
            completed = cursor.getInt(0) != 0;
         }

         return completed;
      } finally {
         cursor.close();
         query.g();
      }
   }

   @Override
   public final void onFailure(Throwable error) {
      ((u0_2)this.second).K();
      ((androidx.concurrent.futures.h_2)this.first).b(error);
   }

   public final byte[] obtainByteArray(int size) {
      h_2 arrayPool = (h_2)this.second;
      byte[] array;
      if (arrayPool == null) {
         array = new byte[size];
      } else {
         array = (byte[])arrayPool.c(size, byte[].class);
      }

      return array;
   }

   // Adds the value to the entry for the key, appending a new entry at the tail if needed.
   public final void putValue(k_2 key, Object value) {
      // A new entry is linked right after the sentinel along d, ahead of entries moved by
      // getValue.
      f_2 entry = (f_2)((Map)this.second).get(key);
      if (entry == null) {
         entry = new f_2(key);
         entry.c = entry;
         entry.d = entry;
         f_2 head = (f_2)this.first;
         entry.d = head.d;
         entry.c = head;
         head.d = entry;
         entry.d.c = entry;
         ((Map)this.second).put(key, entry);
      } else {
         key.a();
      }

      // The value list is created on first insert, so b can be null for an entry.
      if (entry.b == null) {
         entry.b = new ArrayList();
      }

      entry.b.add(value);
   }

   // Takes a value from the least recently used entry, dropping entries that are empty.
   public final Object removeLastValue() {
      // Walks along d from the sentinel until it comes back to it.
      for(f_2 entry = ((f_2)this.first).d; !entry.equals((f_2)this.first); entry = entry.d) {
         ArrayList values = entry.b;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         Object value = null;
         if (size > 0) {
            value = entry.b.remove(size - 1);
         }

         // A null taken from the list is treated like an empty entry, so that entry is unlinked
         // too.
         if (value != null) {
            return value;
         }

         // Empty entries are unlinked and dropped from the map, so later walks skip them.
         f_2 previous = entry.d;
         previous.c = entry.c;
         entry.c.d = previous;
         Map entries = (Map)this.second;
         Object key = entry.a;
         entries.remove(key);
         ((k_2)key).a();
      }

      return null;
   }

   /**
    * Type 0 hands the work to ContactPageFragment's executor. Other types use first as the
    * dispatcher and second as the Sdm.
    */
   public final void stop() {
      switch (this.type) {
         case 0:
            ContactPageFragment.instance.execute(new u_2(this, 9));
            break;
         default:
            LocationDispatcher dispatcher = (LocationDispatcher)this.first;
            if (dispatcher == null) {
               ConfigLogger.d("SdmWrapper", "no need stop");
            } else {
               Sdm sdm = (Sdm)this.second;
               if (sdm == null) {
                  ConfigLogger.w("SdmWrapper", "no sdm to stop");
               } else {
                  if (sdm.c != null) {
                     Thread thread = sdm.g;
                     // Message 2 is sent only while the worker thread is alive. Either way, sdm.f
                     // is still quit.
                     if (thread != null && thread.isAlive()) {
                        Handler handler = sdm.c;
                        int mode = m_2.c;
                        handler.obtainMessage(2, dispatcher).sendToTarget();
                     }
                  }

                  sdm.f.quitSafely();
                  sdm.f = null;
                  // Clearing first makes a second stop log "no need stop".
                  this.first = null;
                  ConfigLogger.d("SdmWrapper", "sdm stop success");
               }
            }
      }

   }

   @Override
   public final void onSuccess(Object result) {
      ((u0_2)this.second).K();
   }

   @Override
   public final v2_2 q(View view, v2_2 insets) {
      g0_2 listener = (g0_2)this.first;
      h0_2 padding = (h0_2)this.second;
      // The listener gets a copy, so it can change the padding without altering the stored h0_2.
      h0_2 paddingCopy = new h0_2();
      paddingCopy.a = padding.a;
      paddingCopy.b = padding.b;
      paddingCopy.c = padding.c;
      paddingCopy.d = padding.d;
      return listener.r(view, insets, paddingCopy);
   }

   /**
    * Null settings skip sending. On both paths the returned task is already complete with null, so
    * callers never wait on the work started here.
    */
   @Override
   public final Task then(Object settings) {
      Task task;
      if (settings == null) {
         ReportLogger.instance.debug("Received null app settings at app startup. Cannot send cached reports", null);
         task = Tasks.forResult(null);
      } else {
         com.google.firebase.crashlytics.internal.common.m_2.b((com.google.firebase.crashlytics.internal.common.m_2)((CredentialHolder)((androidx.camera.core.impl.utils.executor.b_2)this.second).c).core);
         ((com.google.firebase.crashlytics.internal.common.m_2)((CredentialHolder)((androidx.camera.core.impl.utils.executor.b_2)this.second).c).core).m
               .y(null, (Executor)this.first);
         ((com.google.firebase.crashlytics.internal.common.m_2)((CredentialHolder)((androidx.camera.core.impl.utils.executor.b_2)this.second).c).core).q
               .trySetResult(null);
         task = Tasks.forResult(null);
      }

      return task;
   }

   @Override
   public final String toString() {
      switch (this.type) {
         case 10:
            // Walks along c from the sentinel. Two entries with 2 and 0 values print as
            // "GroupedLinkedMap( {k1:2}, {k2:0} )".
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            f_2 entry = ((f_2)this.first).c;

            boolean hasEntries;
            for(hasEntries = false; !entry.equals((f_2)this.first); entry = entry.c) {
               builder.append('{');
               builder.append(entry.a);
               builder.append(':');
               ArrayList values = entry.b;
               int size;
               if (values != null) {
                  size = values.size();
               } else {
                  size = 0;
               }

               builder.append(size);
               builder.append("}, ");
               hasEntries = true;
            }

            if (hasEntries) {
               // Removes the trailing ", " after the last entry.
               builder.delete(builder.length() - 2, builder.length());
            }

            return builder.append(" )").toString();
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
    * Same fields as the constructor above, with the arguments in a different order.
    */
   public TypedHolder(Object second, Object first, int type) {
      this.type = type;
      this.second = second;
      this.first = first;
   }

   public TypedHolder(t6_2 second) {
      this.type = 18;
      this.second = second;
   }

   public TypedHolder(CardHolder holder) {
      this.type = 21;
      // Copies both lists, so later changes to the holder do not show here.
      this.first = new ArrayList((List)holder.modulesNames);
      this.second = new ArrayList((List)holder.languages);
   }

   /**
    * Types 14 and 24 leave first and second null. Type 15 gets only a map. Type 25 gets a new Sdm.
    * All others get a sentinel and a map for the linked-map methods.
    */
   public TypedHolder(int type) {
      this.type = type;
      if (type == 14 || type == 24) {
         return;
      }

      if (type == 15) {
         this.second = new HashMap();
      } else if (type == 25) {
         this.first = null;
         this.second = null;
         this.second = new Sdm();
      } else {
         this.first = new f_2((k_2)null);
         this.second = new HashMap();
      }

   }

   public TypedHolder(com.google.common.reflect.v_2 source) {
      this(new CompressionConfig(source));
      this.type = 11;
   }

   public TypedHolder(CompressionConfig config) {
      this.type = 11;
      this.first = config;
      this.second = new ImageCompressor(1);
   }

   public TypedHolder(RoomDatabase database, int type) {
      this.type = type;
      if (type != 7) {
         this.first = database;
         // Type 7 gets an InsertionAdapter. Other types get an identity-based set, where members
         // compare by reference rather than equals.
         Set observers = Collections.newSetFromMap(new IdentityHashMap());
         this.second = observers;
      } else {
         this.first = database;
         this.second = new InsertionAdapter(this, database, 0);
      }

   }

   public TypedHolder(ValueHolder holder) {
      this.type = 2;
      this.first = holder;
      Object items;
      if (holder != null) {
         // Items are copied into a HashSet, so duplicates collapse. A null holder gives an
         // immutable empty set.
         items = new HashSet(new ArrayList(holder.items));
      } else {
         items = Collections.emptySet();
      }

      this.second = items;
   }

   public TypedHolder(SyntaxStyle style) {
      this.type = 13;
      this.second = new HashMap();
      this.first = style;
   }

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
      // The length comes from colors. A shorter positions list throws, extra positions are
      // ignored, and a null element fails on unboxing.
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
      // The two colors sit at the ends of the 0 to 1 range.
      this.second = new float[]{0.0F, 1.0F};
   }

   public TypedHolder(int startColor, int centerColor, int endColor) {
      this.type = 4;
      this.first = new int[]{startColor, centerColor, endColor};
      // The center color sits at the midpoint, 0.5.
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   public TypedHolder(RangePoint lower, RangePoint upper) {
      this.type = 19;
      // lower.value <= upper.value is passed to a check before the bounds are stored.
      com.bumptech.glide.d_2.a(lower.value <= upper.value);
      this.first = lower;
      this.second = upper;
   }
}
