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

    /** A second start replaces the running ticker, so the clock keeps one second per second. */
    public static void startTicking() {
        ticker.cancel();
        ticker = new Timer();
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
            // The time was read as local time; its offset at that moment includes daylight saving.
            int offsetMillis = tz.getOffset(date.getTime());
            calendar.add(Calendar.MILLISECOND, offsetMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static Date getServerTime() {
        return calendar.getTime();
    }
}
