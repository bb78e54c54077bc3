package com.torvolia.core.common.mix;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The shake control: a plain solid box with a word on it. While attached it listens to the
 * accelerometer, and a shake past the threshold counts as a tap on it.
 */
public class ShakeInteraction extends TextView implements SensorEventListener {
   // in multiples of gravity; the many readings of one shake count once a second
   private static final float SHAKE_THRESHOLD = 2.5F;
   private static final long SHAKE_INTERVAL_MS = 1000L;
   private final SensorManager sensorManager;
   private long lastShakeTime = -SHAKE_INTERVAL_MS;

   public ShakeInteraction(Context context, int width, int height) {
      super(context);
      this.sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
      setText("Shake");
      setGravity(Gravity.CENTER);
      setTextColor(Color.WHITE);
      setBackgroundColor(Color.rgb(0, 120, 215));
      setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      if (sensor != null) {
         this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      this.sensorManager.unregisterListener(this);
      super.onDetachedFromWindow();
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];
      double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
      long now = SystemClock.uptimeMillis();
      if (force > SHAKE_THRESHOLD && now - this.lastShakeTime >= SHAKE_INTERVAL_MS) {
         this.lastShakeTime = now;
         performClick();
      }
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
}
