/*
 * String keys for ad placements and settings. The stream, banner and express names are looked up
 * by AdConfigManager in the ad code config.
 */
package lib.common.ad.platform.constant;

public class AdConstants {
    public static final String KEY_REWARD_TIMES = "reward_times";
    public static final String POST_MAIN_REWARD = "main_reward";
    public static final String POST_STREAM = "stream";
    public static final String POST_BANNER = "banner";
    public static final String POST_EXPRESS = "express";
    public static final String POST_UNLOCK = "unlock";
    public static final String UNLOCK_AD_SOURCE = "unlock_source";
    public static final String UNLOCK_AD_TYPE = "reward";
}
