/*
 * Static defaults: zero, a regex matching placeholders like @(3) or @(-3), and strings read once
 * at class initialization, from preferences and by numeric string id.
 */
package app.constants;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import kotlin.text.Regex;

public abstract class Defaults {

	public final static int defaultValue = 0;
	private final static Regex applySinglePlaceHolderRegex = new Regex("@\\([-]?[0-9]+\\)");

	private final static String defaultUserName = PreferenceDataManager.getUserName();
	private final static String defaultMsisdn = Supplier.getString(2132085817);
	private final static String Error = Supplier.getString(2132082908);

}
