/*
 * Short status codes for SMS log rows; pending is 100.
 */
package com.solnetro.base.apputil.values;

public interface SMSLogStatus {
    short PENDING = 100;
    short SUCCESSFUL = 1;
    short FAILED = 0;
}
