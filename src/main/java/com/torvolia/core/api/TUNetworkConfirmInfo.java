/*
 * Empty type passed along with download-confirm callbacks between native event listeners.
 */
package com.torvolia.core.api;

public class TUNetworkConfirmInfo {
}
