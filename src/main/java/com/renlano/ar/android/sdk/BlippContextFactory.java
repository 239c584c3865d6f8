/*
 * Caches one BlippContext per engine-context identifier in a static map of weak references, so the
 * map alone does not keep contexts alive. get returns the cached context, or creates and registers
 * a new one when there is no entry or its referent has been collected. destroy and
 * destroyWithIdentifier remove entries, and clearAll empties the map.
 */
package com.renlano.ar.android.sdk;

import app.bridge.BlippContextImpl;

import com.renlano.ar.android.sdk.internal.BlippEngineContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A container for holding engine contexts by identifier, and a factory used
 * to map a given engine context to a renlano context.
 */
public class BlippContextFactory {

  /**
   * Keyed by getEngineContextIdentifier(); because values are weak, an entry can remain after its
   * context is collected and then read back as null.
   */
  public static HashMap<String, WeakReference<BlippContext>> sBlippContexts = new HashMap<>();

  public static void clearAll() {
    sBlippContexts.clear();
  }

  public static void clearDetectionRestartFlags() {
    for (Map.Entry<String, WeakReference<BlippContext>> mapEntry : sBlippContexts.entrySet()) {
      BlippContext blippContext = mapEntry.getValue().get();
      if (blippContext != null) {
        blippContext.clearAutoDetectionRestartMode();
      }
    }
  }

  /**
   * A null engine context yields null and stores nothing; an existing entry under the same
   * identifier is overwritten.
   */
  public static BlippContext create(BlippEngineContext engineContext) {
    BlippContext blippContext = null;
    if (engineContext != null) {
      blippContext = new BlippContextImpl(engineContext);
      sBlippContexts.put(engineContext.getEngineContextIdentifier(), new WeakReference<>(blippContext));
    }

    return blippContext;
  }

  public static void destroy(BlippEngineContext engineContext) {
    // Invalid engine contexts keep their entry; only valid ones have their identifier removed.
    if (engineContext.isValid()) {
      destroyWithIdentifier(engineContext.getEngineContextIdentifier());
    }
  }

  public static void destroyWithIdentifier(String identifier) {
    if (sBlippContexts.containsKey(identifier)) {
      sBlippContexts.remove(identifier);
    }
  }

  public static BlippContext get(BlippEngineContext engineContext) {
    final String identifier = engineContext.getEngineContextIdentifier();
    boolean needToCreate = false;
    BlippContext context = null;
    if (sBlippContexts.containsKey(identifier)) {
      WeakReference<BlippContext> reference = sBlippContexts.get(identifier);
      context = reference.get();
      // A collected referent is logged, its stale key removed, and a fresh context created below.
      if (context == null) {
        BLog.w("Unexpected empty engine context found for identifier: " + identifier);
        sBlippContexts.remove(identifier);
        needToCreate = true;
      }
    } else {
      needToCreate = true;
    }

    BlippContext blippContext;
    if (needToCreate) {
      // create registers the new context again under the same identifier.
      blippContext = create(engineContext);
    } else {
      blippContext = context;
    }

    return blippContext;
  }

}
