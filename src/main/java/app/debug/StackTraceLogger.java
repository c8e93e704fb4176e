/*
 * Logs the current thread's stack trace at info level, one frame per line below a dashed rule.
 */
package app.debug;

import java.util.HashMap;

import timber.log.Timber;

public abstract class StackTraceLogger {
	
	private static final HashMap<String, String> classMap = new HashMap<>();

	public static void logCurrentStackTrace() {
		final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("------------------------------------------------\n");
		for (StackTraceElement stackTraceElement : stackTraceElements) {
			stringBuilder.append(stackTraceElement.toString());
			stringBuilder.append("\n");
		}

		// The whole trace goes out as one log call, so it appears as a single entry.
		Timber.i(stringBuilder.toString());
	}

}
