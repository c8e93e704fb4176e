/*
 * Holds one report entry: gateway, epoch-millisecond time, amount and who added it, and formats
 * that time for display.
 */
package com.elvalio.itelmobiledialer.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportObj extends Object {

    public String gatewayType;
    public long time;
    public String amount;
    public String addedBy;
    private String description;

    public final String formatTime() {
        String timeString;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
            timeString = formatter.format(new Date(time));
            // Formatting happens first; zero or negative time becomes "Not found", any exception
            // gives "".
            if (time <= 0) timeString = "Not found";
        } catch (Exception e) {
            e.printStackTrace();
            timeString = "";
        }
        return timeString;
    }
}
