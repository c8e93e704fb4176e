/*
 * Adds to a call log row a count starting at 0 and an empty profilePath.
 */
package com.solnetro.base.data.db.entities.callLog;

public class QueryItemCallLogListAsGroup extends QueryItemCallLogList {

    public int count = 0;
    public String profilePath = "";

}
