// Stand-in for the ad SDK's feed-ad type (no ad network here): only the type is used.
package com.kwad.sdk.api;

public interface KsFeedAd {
}
