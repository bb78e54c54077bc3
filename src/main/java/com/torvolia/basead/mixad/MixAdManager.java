/*
 * Process-wide store of the show callback and the MixAdSource for each ad request, both keyed by
 * request id. BaseATActivity reads both using the id carried in its intent, so they must be put
 * here before that activity starts. This class has no removal, so an entry stays until a later put
 * with the same id replaces it; an unknown id returns null.
 */
package com.torvolia.basead.mixad;

import com.torvolia.basead.mixad.nativead.source.MixAdSource;
import com.torvolia.core.common.mix.view.api.MixAdRenderer;

import java.util.HashMap;
import java.util.Map;

public class MixAdManager {
   private static final MixAdManager INSTANCE = new MixAdManager();
   private final Map<String, MixAdRenderer.Callback> callbacks = new HashMap<>();
   private final Map<String, MixAdSource> adSources = new HashMap<>();

   public static MixAdManager getInstance() {
      return INSTANCE;
   }

   public void putCallback(String requestId, MixAdRenderer.Callback callback) {
      this.callbacks.put(requestId, callback);
   }

   public MixAdRenderer.Callback getCallback(String requestId) {
      return this.callbacks.get(requestId);
   }

   public void putAdSource(String requestId, MixAdSource source) {
      this.adSources.put(requestId, source);
   }

   public MixAdSource getAdSource(String requestId) {
      return this.adSources.get(requestId);
   }
}
