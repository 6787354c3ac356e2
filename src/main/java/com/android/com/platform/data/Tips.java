/*
 * declares an empty type with no fields or methods
 */
package com.android.com.platform.data;

public class Tips {
}
