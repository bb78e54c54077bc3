/*
 * Callback through which the banner, template and splash views report a close or skip tap or the
 * end of a countdown.
 */
package com.torvolia.basead.ui.thirdparty;

public interface ThirdPartyViewListener {
   void onClose();
}
