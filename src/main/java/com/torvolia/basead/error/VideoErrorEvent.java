/*
 * Immutable pair of an error code and its description, created from a video-error callback and
 * passed to the event-bus listener.
 */
package com.torvolia.basead.error;

public class VideoErrorEvent {
   private final String code;
   private final String desc;

   public VideoErrorEvent(String code, String desc) {
      this.code = code;
      this.desc = desc;
   }

   public String getCode() {
      return this.code;
   }

   public String getDesc() {
      return this.desc;
   }
}
