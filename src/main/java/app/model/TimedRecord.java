/*
 * Plain mutable holder: unset dates stay null, id stays 0 and active stays false.
 */
package app.model;

import java.util.Date;

public final class TimedRecord {
    public long id;
    public String name;
    public Date startDate;
    public Date endDate;
    public boolean active;
}
