/*
 * Converts day counts to whole weeks and turns date strings into short labels, showing "Today" for
 * the current date.
 */
package au.com.pelriro.service.ourpay;

import au.com.pelriro.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OurpayUtils {

    public static int daysToWeeks(int days) {
        // Partial weeks round up: 8 days gives ceil(1.14) = 2, 7 gives 1 and 0 gives 0.
        return (int) Math.ceil(days / 7.0);
    }

    public static String formatDateLabel(String dateString) {
        Date date = DateUtils.parseDate(dateString);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.US);
        return android.text.format.DateUtils.isToday(date.getTime()) ? "Today" : sdf.format(date);
    }
}
