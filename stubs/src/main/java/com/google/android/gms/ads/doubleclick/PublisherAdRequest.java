package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for Google Mobile Ads (play-services-ads is not served): an ad request. Ads are never
 * loaded here, so it carries nothing.
 */
public final class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
