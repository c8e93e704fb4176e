/*
 * Static flags plus helpers that build default Options and round floats or doubles to int,
 * rejecting NaN with IllegalArgumentException.
 */
package app.util;

import app.state.Options;

public abstract class MiscUtils {
	public static boolean debugEnabled;
	public static boolean verboseLogging;
	public static boolean strictMode;
	public static boolean traceEnabled;
	/** Rates come as one screen per country (the rate list opens the country's own screen). */
	public static boolean isApiManaged;

	public static Options defaultOptions() {
		Options options = new Options();
		options.enabled = true;
		options.strict = false;
		options.lenient = false;
		options.verbose = false;
		return options;
	}

	public static int roundFloatToInt(float value) {
		boolean isNaN = Float.isNaN(value);
		if (isNaN) {
			throw new IllegalArgumentException("Cannot round NaN value.");
		}
		int rounded = Math.round(value);
		return rounded;
	}

	public static int roundToInt(double value) {
		boolean isNaN = Double.isNaN(value);
		if (isNaN) {
			throw new IllegalArgumentException("Cannot round NaN value.");
		}
		// Bounds equal Integer.MAX_VALUE and Integer.MIN_VALUE, so 3.0E9 returns Integer.MAX_VALUE
		// and -5.0E9 returns Integer.MIN_VALUE.
		double upper = 2.147483647E9d;
		double lower = -2.147483648E9d;
		boolean aboveUpper = value > upper;
		if (aboveUpper) {
			return Integer.MAX_VALUE;
		}
		boolean belowLower = value < lower;
		if (belowLower) {
			return Integer.MIN_VALUE;
		}
		// Math.round gives a long, held here as a double, and after the range checks it fits an
		// int, so 2.5 becomes 3 and -2.5 becomes -2.
		double rounded = Math.round(value);
		int asInt = (int) rounded;
		return asInt;
	}
}
