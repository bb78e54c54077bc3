/*
 * Empty base type for native ad info; MediationNativeAdInfo builds on it.
 */
package com.torvolia.core.api;

public abstract class TUNativeAdInfo {
}
