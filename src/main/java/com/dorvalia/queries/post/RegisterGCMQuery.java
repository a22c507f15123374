/*
 * Request body for PostRegisterGCMAPI, made of a device registration id, a platform label and the
 * app version.
 */
package com.dorvalia.queries.post;

import pk.jalnonix.Navigator;

/**
 * Query for get register gcm for notifications
 *
 */
public class RegisterGCMQuery {

    public String GcmRegId;
    public String Platform;
    public String AppVersion;

    /**
     * Only the registration id comes from the caller; Platform is fixed to ANDROID and AppVersion
     * is read from Navigator.getVersion() once, here, so a later version change needs
     * setAppVersion or a new object.
     */
    public RegisterGCMQuery(String mGcmRegId) {
        this.GcmRegId = mGcmRegId;
        this.Platform = "ANDROID";
        this.AppVersion = Navigator.getVersion();
    }

    public String getGcmRegId() {
        return GcmRegId;
    }

    public void setGcmRegId(String mGcmRegId) {
        this.GcmRegId = mGcmRegId;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String mPlatform) {
        this.Platform = mPlatform;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String mAppVersion) {
        this.AppVersion = mAppVersion;
    }
}
