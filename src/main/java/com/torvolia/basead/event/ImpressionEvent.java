package com.torvolia.basead.event;

import android.graphics.Point;

public class ImpressionEvent {
   /** Where the last tap went down on the ad view; null when there was none. */
   public Point clickedArea;
}
