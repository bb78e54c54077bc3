/*
 * Process-wide registry mapping each request id to the one Listener that receives that request's
 * ad events. Registering an id again replaces the earlier listener. Looking up an unknown or
 * unregistered id returns null, so every caller shown checks for null before posting.
 */
package com.torvolia.basead.event;

import com.torvolia.basead.error.VideoErrorEvent;

import java.util.HashMap;
import java.util.Map;

public class AdEventBus {
   private static final AdEventBus INSTANCE = new AdEventBus();
   private final Map<String, Listener> listeners = new HashMap<>();

   public static AdEventBus getInstance() {
      return INSTANCE;
   }

   public void register(String requestId, Listener listener) {
      this.listeners.put(requestId, listener);
   }

   /**
    * After this, views that still post for the id find no listener and drop their events.
    */
   public void unregister(String requestId) {
      this.listeners.remove(requestId);
   }

   public Listener getListener(String requestId) {
      return this.listeners.get(requestId);
   }

   public interface Listener {
      void onImpression(ImpressionEvent event);

      void onVideoError(VideoErrorEvent error);

      void onVideoStart();

      void onVideoEnd();

      void onClose();

      void onClick(ImpressionEvent event);

      void onDeeplinkCallback(boolean success);

      void onReward();
   }
}
