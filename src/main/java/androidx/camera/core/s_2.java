/*
 * Holds three fields plus a time value, with tag recording how they were built. Tag 0 starts three
 * lists that each hold the given d1_2 and uses 5000 ms. Tag 1 wraps another instance's lists as
 * read-only views that still show changes made to them. Tag 2 stores an event's name, origin,
 * parameter bundle and time, and converts to and from zzbg.
 */
package androidx.camera.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s_2
{
  public final int tag;

  public final Object name;
  public final Object origin;
  public final Object params;
  public long millis;

  public s_2(d1_2 first) {
    tag = 0;
    name = new ArrayList();
    origin = new ArrayList();
    params = new ArrayList();
    millis = 5000L;
    ((List)name).add(first);
    ((List)origin).add(first);
    ((List)params).add(first);
  }

  public s_2(s_2 other) {
    tag = 1;
    name = Collections.unmodifiableList((List)other.name);
    origin = Collections.unmodifiableList((List)other.origin);
    params = Collections.unmodifiableList((List)other.params);
    millis = other.millis;
  }

  public s_2(String str, String str2, Bundle bundle, long j) {
    tag = 2;
    name = str;
    origin = str2;
    params = bundle;
    millis = j;
  }

  /**
   * Maps the event's fields to name, origin, params and time in constructor order. The bundle
   * comes from event.b.G().
   */
  public static s_2 fromEvent(zzbg event) {
    return new s_2(
        event.a,
        event.c,
        event.b.G(),
        event.d);
  }

  /**
   * The bundle is copied into the new event, so later changes to params do not reach it. Note that
   * zzbg takes origin third, after the parameters.
   */
  public final zzbg toEvent() {
    return new zzbg(
        (String)name,
        new zzbb(new Bundle((Bundle)params)),
        (String)origin,
        millis);
  }

  @Override
  public final String toString() {
    switch (tag) {
    default:
      return super.toString();
    case 2:
      {
        String str = (String)origin;
        String string = (String)name;
        String valueOf = String.valueOf((Bundle)params);
        StringBuilder sb = util.StringUtil.newBuilder("origin=", str, ",name=", string, ",params=");
        sb.append(valueOf);
        return sb.toString();
      }
    }
  }
}
