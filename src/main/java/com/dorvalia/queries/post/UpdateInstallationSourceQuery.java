package com.dorvalia.queries.post;

/**
 * Body of the updateInstallationSource request: the referral code with the install campaign and
 * referrer. Field names are the JSON keys.
 */
public class UpdateInstallationSourceQuery {

    public String ReferrerId;
    public String utm_campaign;
    public String referrer;

    public UpdateInstallationSourceQuery(String referrerId, String utmCampaign, String referrer) {
        this.ReferrerId = referrerId;
        this.utm_campaign = utmCampaign;
        this.referrer = referrer;
    }
}
