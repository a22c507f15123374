package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the widget: its base URLs, request paths, header names and payment values are named
 * in the code by tokens, and the values are looked up in a table loaded from the properties file
 * {@value #SETTINGS_FILE} in the app's files directory (one "token=value" line each). The host
 * writes that file before it opens the widget.
 */
public final class SdkInitializer {

    public static final String SETTINGS_FILE = "eatmubarak_sdk.properties";
    private static final String TAG = "SdkInitializer";

    private static volatile Properties settings = new Properties();

    private SdkInitializer() {
    }

    /**
     * (Re)loads the table. A missing or unreadable file leaves an empty table.
     */
    public static void init(Context context) {
        Properties loaded = new Properties();
        File file = new File(context.getFilesDir(), SETTINGS_FILE);
        try (InputStream in = new FileInputStream(file)) {
            loaded.load(in);
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + file + ": " + e.getMessage());
        }
        settings = loaded;
    }

    /**
     * The URL, path or header name set for {@code token}.
     *
     * @throws IllegalStateException when the settings have no value for the token
     */
    public static String resolve(String token) {
        return lookup(token);
    }

    /**
     * The payment value set for {@code token}.
     *
     * @throws IllegalStateException when the settings have no value for the token
     */
    public static String decode(String token) {
        return lookup(token);
    }

    private static String lookup(String token) {
        String value = settings.getProperty(token);
        if (value == null) {
            throw new IllegalStateException(SETTINGS_FILE + " has no value for " + token);
        }
        return value.trim();
    }
}
