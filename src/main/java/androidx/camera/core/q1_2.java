/*
 * Stores the completer in the shared reference so other code can finish the future later, and
 * returns a debug label made from the name plus a suffix chosen by tag.
 */
package androidx.camera.core;

import java.util.concurrent.atomic.AtomicReference;

public final class q1_2
    implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
{
  public final AtomicReference atomicRef;
  public final String str;
  public final int tag;

  public q1_2(AtomicReference ref, String name, int tag) {
    this.tag = tag;
    atomicRef = ref;
    str = name;
  } 

  @Override
  public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
    switch (tag) {
    default:
      atomicRef.set(completer);
      return str + "-Surface";
    case 0:
      atomicRef.set(completer);
      return str + "-cancellation";
    case 1:
      atomicRef.set(completer);
      return str + "-status";
    }
  }
}
