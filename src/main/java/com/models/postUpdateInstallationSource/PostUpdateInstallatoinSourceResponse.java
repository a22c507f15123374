package com.models.postUpdateInstallationSource;

/**
 * Reply of updateInstallationSource: code, message and the referral message and wallet balance
 * under data.
 */
public class PostUpdateInstallatoinSourceResponse {

    private String code;
    private String msg;
    private Data data;
}
