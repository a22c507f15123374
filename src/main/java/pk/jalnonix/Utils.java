/*
 * Two static helpers: one copies a stream in 1024-byte chunks, and one returns the application
 * context when there is one.
 */
package pk.jalnonix;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                // Copies until read returns -1. Any exception ends the copy silently, and neither
                // stream is closed here.
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
        }
    }

    public static Context getAppCxt(Context context) {
        // Falls back to the given context, which may be null.
        if (context != null && context.getApplicationContext() != null)
            return context.getApplicationContext();
        else
            return context;
    }

}
