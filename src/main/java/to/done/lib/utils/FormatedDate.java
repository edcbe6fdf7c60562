package to.done.lib.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * A date with the text that shows it, in the default locale's medium date format.
 */
public class FormatedDate {
    private final Date date;

    public FormatedDate(Date date) {
        this.date = date;
    }

    public String getDisplayDate() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
