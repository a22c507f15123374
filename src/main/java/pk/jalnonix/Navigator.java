package pk.jalnonix;

import android.content.SharedPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import pk.jalnonix.di.DaggerAppComponent;

public class Navigator extends DaggerApplication {

    public static SharedPreferences userInfoPrefs;
    public static String deviceID = "";
    public static String encodedCity = "";

    public Navigator() {
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    public static String getVersion() {
        return "";
    }
}
