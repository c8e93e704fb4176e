package app.core;

import androidx.work.o_2;

import app.state2.StateRestorable;

import backend.Backend;
import backend.DefaultBackend;

import components.PendingValueHolder;

import deferred.PendingValue;

import java.util.ArrayList;

public final class CallbackRegistry {

  public volatile Backend backend;

  public final ArrayList callbacks;

  public volatile StateRestorable cache;

  public CallbackRegistry(PendingValue notificationsProvider) {
    backend = new DefaultBackend();
    this.callbacks = new ArrayList();
    this.cache = new o_2(13);
    // Registered last, once every field is set, because the listener receives this registry; the
    // provider must be a PendingValueHolder or the cast throws.
    UploadProgressRunnable listener = new UploadProgressRunnable(this);
    ((PendingValueHolder) notificationsProvider).whenAvailable(listener);
  }
}
