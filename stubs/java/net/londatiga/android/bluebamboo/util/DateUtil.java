/*
 * Stand-in for net.londatiga.android.bluebamboo.util.DateUtil of the Bluebamboo printer sample code, which
 * no registry serves. Written from the app's callers only.
 */
package net.londatiga.android.bluebamboo.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /** Formats a time in milliseconds with a SimpleDateFormat pattern, in the default time zone. */
    public static String timeMilisToString(long milis, String format) {
        return new SimpleDateFormat(format).format(new Date(milis));
    }
}
