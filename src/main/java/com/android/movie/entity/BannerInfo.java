/*
 * Declares a class with no fields or methods of its own.
 */
package com.android.movie.entity;

public class BannerInfo {
}
