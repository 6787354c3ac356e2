/*
 * declares an empty type with no fields or methods
 */
package com.android.media.shortvideo.bean;

public class AnchorAvatar {
}
