package com.bumptech.glide;

import app.model.TimedRecord;

import java.util.Date;

/**
 * Fills a TimedRecord for the SDK database's insertRecord (AutoStartHelper's auto-start entries,
 * the history ranges p2_2 writes back): b the name, c the start, d the end, a_3 the flag.
 */
public final class k_2 {
    public final int kind;
    public boolean a_3;
    public String b;
    public Date c;
    public Date d;

    public k_2(int kind) {
        this.kind = kind;
    }

    public TimedRecord c() {
        TimedRecord record = new TimedRecord();
        record.name = b;
        record.startDate = c;
        record.endDate = d;
        record.active = a_3;
        return record;
    }
}
