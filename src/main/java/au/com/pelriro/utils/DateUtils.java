package au.com.pelriro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the dates the shop's server sends and writes them for display.
 */
public final class DateUtils {
    // The server's JSON dates: "/Date(1552608000000)/", milliseconds since 1970 (UTC), with an
    // optional zone offset after them.
    private static final Pattern JSON_DATE = Pattern.compile("^/Date\\((-?\\d+)([+-]\\d{4})?\\)/$");
    private static final String DISPLAY_DATE = "dd/MM/yyyy";

    private DateUtils() {
    }

    /**
     * The date the text holds, or null if it holds none.
     */
    public static Date parseDate(String date) {
        Matcher matcher = JSON_DATE.matcher(date == null ? "" : date);
        return matcher.matches() ? new Date(Long.parseLong(matcher.group(1))) : null;
    }

    /**
     * The date as the app shows it, e.g. "15/03/2019"; text that holds no date is returned as it
     * is.
     */
    public static String formatDate(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? date : new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(parsed);
    }
}
