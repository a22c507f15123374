package com.alrino.eatmubaraklibrary.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class ServerClock {
    private static Calendar calendar = Calendar.getInstance(Locale.US);
    private static Timer ticker = new Timer();

    public static void startTicking() {
        ticker.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                calendar.add(Calendar.SECOND, 1);
            }
        }, 0, 1000);
    }

    public static void setServerTime(String serverTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        try {
            Date date = sdf.parse(serverTime);
            calendar.setTime(date);
            TimeZone tz = TimeZone.getDefault();
            int offsetMillis = tz.getRawOffset();
            calendar.add(Calendar.MILLISECOND, offsetMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static Date getServerTime() {
        return calendar.getTime();
    }
}
