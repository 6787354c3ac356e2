/*
 * declares an empty type with no fields or methods
 */
package com.android.media.window;

public class GlobalConfig {
}
