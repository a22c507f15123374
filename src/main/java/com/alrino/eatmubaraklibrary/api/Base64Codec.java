package com.alrino.eatmubaraklibrary.api;

import android.util.Base64;

/**
 * Base64 encoding and decoding; flags are those of android.util.Base64.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
