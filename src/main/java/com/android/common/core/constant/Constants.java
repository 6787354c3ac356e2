/*
 * holds a single public static string constant and nothing else
 */
package com.android.common.core.constant;

public class Constants {
    public static final String VIDEO_PLAYER_BACK = "video_back";
}
