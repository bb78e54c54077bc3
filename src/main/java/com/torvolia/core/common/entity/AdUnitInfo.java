/*
 * Empty generic type that the views and sources carry for an ad unit without reading it.
 */
package com.torvolia.core.common.entity;

public class AdUnitInfo<T> {
}
