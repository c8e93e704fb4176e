/*
 * Lists three states, PENDING, RUNNING and FINISHED, with ordinals 0 to 2.
 */
package com.elvalio.itelmobiledialer.sms.history;

public enum AsyncTask$Status {
    PENDING,
    RUNNING,
    FINISHED,
}
