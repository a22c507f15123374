/*
 * Holds static helpers: ticket status strings, millisecond timestamps as text, an ordinal suffix
 * for day-of-month strings, and scheduling of a repeating broadcast to LocalNotificationReceiver.
 */
package com.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.rentavan.LocalNotificationReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class JalnoNixUtils {

    /**
     * A fixed request code means the same PendingIntent is matched on each call, so AlarmManager
     * replaces an alarm set earlier with this intent instead of adding a second one.
     */
    private static final int REQUEST_CODE_LOCAL_NOTIFICATION = 121;

    public interface TICKET_STATUS {
        String VALID = "valid";
        String EXPIRED = "expired";
        String CANCELLED = "cancelled";
    }

    public static String getCurrentTimeStamp(){
        return String.valueOf(System.currentTimeMillis());
    }
    public static void isValidBASE64(){
    }

    public static String getCurrentTimeStampInvalid(){
        long timestampTmp = System.currentTimeMillis();
        timestampTmp = timestampTmp * 9 + 2;
        return String.valueOf(timestampTmp);

    }

    public static void initializeLocalNotification(Context context){
        // 17:48にセットし、30日ごとに繰り返す
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 45);
        // Today at 17:45 plus three minutes gives 17:48, while seconds and milliseconds keep their
        // current values. If that moment has already passed today, the first trigger moves to
        // tomorrow.
        calendar.add(Calendar.MINUTE, 3);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                REQUEST_CODE_LOCAL_NOTIFICATION, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time and wakes the device. After the first trigger the
        // alarm repeats every 30 days, expressed in milliseconds.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY*30,
                pendingIntent);
    }

    public static String dayFormator(String day){
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("d"); // the day of the month
        // Works on the text alone: "21" gives "21st", "11" gives "11th", "3" gives "3rd", and an
        // empty string gives "th". The 11, 12 and 13 checks keep those endings on "th".
        if(day.endsWith("1") && !day.endsWith("11"))
            return day + "st";
        else if(day.endsWith("2") && !day.endsWith("12"))
            return day + "nd";
        else if(day.endsWith("3") && !day.endsWith("13"))
            return day + "rd";
        else return day + "th";
    }


}
