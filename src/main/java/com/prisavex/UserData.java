/*
 * Reads the signed-in user's details from the preferences in Navigator.userInfoPrefs. The name,
 * email and user id come back empty unless loginType is 1, 2 or 3, but the verified phone number
 * is returned either way.
 */
package com.prisavex;

import pk.jalnonix.Navigator;

public class UserData {
    private static UserData ourInstance = new UserData();

    public static UserData getInstance() {
        return ourInstance;
    }

    private UserData() {
    }

    /**
     * An absent loginType reads as 0 and counts as logged out.
     */
    public static boolean isUserLoggedIn() {
        if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 || Navigator.userInfoPrefs.getInt("loginType", 0) == 2 || Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {
            return true;
        } else {
            return false;
        }
    }

    public static String getUserMobileNumber() {
        return Navigator.userInfoPrefs.getString("verified_phoneno", "");
    }

    public static String getUserName() {
        if (isUserLoggedIn())
            return Navigator.userInfoPrefs.getString("name", "");
        else
            return "";
    }

    public static String getEmail() {
        if (isUserLoggedIn())
            return Navigator.userInfoPrefs.getString("email", "");
        else
            return "";
    }

    public static String getUserId() {
        if (isUserLoggedIn())
            return Navigator.userInfoPrefs.getString("ChaloUserId", "");
        else
            return "";
    }
}
