/*
 * Concrete BaseAd with no additions, passed to the mixed-ad adapter wrapper and event forwarder.
 */
package com.torvolia.core.common.mix.ad;

import com.torvolia.core.api.BaseAd;

public class MixAd extends BaseAd {
}
