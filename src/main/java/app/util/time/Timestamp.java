/*
 * Holds a point in time as a millisecond count, fixed at construction.
 */
package app.util.time;

import java.text.SimpleDateFormat;

public final class Timestamp {

	private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SSS Z");

	public final long millis;


	public Timestamp(final long millis) {
		super();
		this.millis = millis;
	}

}
