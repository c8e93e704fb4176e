/*
 * Static account values captured once when the class is first loaded, so later preference changes
 * are not seen; nonce is mutable shared state.
 */
package app.webview;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;

public abstract class AccountConstants
{
	public static final String dialerKey= DialerService.billingUrl;
	public final static String userName= PreferenceDataManager.getUserName();
	public final static String userPassword= PreferenceDataManager.getUserPassword();
	
	public static String nonce = "";
}
