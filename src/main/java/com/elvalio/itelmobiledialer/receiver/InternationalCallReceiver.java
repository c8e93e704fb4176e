/*
 * Intercepts outgoing calls when the stored SIP user name and password are both non-empty and the
 * "integratewithdialer" preference is on. Numbers that normalizeNumber places in the user's own
 * country pass through. Numbers with a "+" or "00" prefix, or that isInternationalNumber finds
 * valid, are cancelled and sent to InternationalCallInterceptDialog. This happens only while
 * DialerService.isVoipCall is set, and the flag is then cleared.
 */
package com.elvalio.itelmobiledialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.solnetro.base.apputil.utils.CountryCodeUtil;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;
import com.elvalio.itelmobiledialer.service.DialerService;

public class InternationalCallReceiver extends BroadcastReceiver {

	/**
	 * Adds a missing "+", uses the region of the calling code formed by inputCountryCode's digits
	 * as the default, and returns whether libphonenumber finds the number valid; any exception,
	 * such as a code with no digits, gives false. Example: "4915123456789" with "+49" is parsed as
	 * "+4915123456789" for region DE.
	 */
	public static boolean isInternationalNumber(String inputNumber, String inputCountryCode) {
		// Get an instance of PhoneNumberUtil
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		String x, inputNumberAI;

		Phonenumber.PhoneNumber phoneNumber = null;
		try {
			// Assuming that @inputNumber always contain country code
			if (!inputNumber.startsWith("+")) {
				inputNumberAI = "+" + inputNumber;
			} else {
				inputNumberAI = inputNumber;
			}

			int inputCC = Integer.parseInt(inputCountryCode.replaceAll("\\D", ""));
			String regionCode = phoneUtil.getRegionCodeForCountryCode(inputCC);

			phoneNumber = phoneUtil.parse(inputNumberAI, regionCode);
		} catch (Exception e) {
			x = "NumberParseException was thrown: " + e.toString();
			System.err.println(x);
			return false;
		}

		return phoneUtil.isValidNumber(phoneNumber);
	}

	public static String normalizeNumber(String inputNumber) {
		String normalizedNumber;

		// The "00" and "011" tests come first because those prefixes also start with "0". Example:
		// "00441234" gives "441234", and with stored country code 880, "01712" gives "8801712".
		if (inputNumber.startsWith("00")) {
			normalizedNumber = inputNumber.substring(2);
		} else if (inputNumber.startsWith("011")) {
			normalizedNumber = inputNumber.substring(3);
		} else if (inputNumber.startsWith("0")) {
			normalizedNumber = PreferenceDataManager.getUserCountryCode() + inputNumber.substring(1);
		} else {
			normalizedNumber = inputNumber;
		}

		return normalizedNumber;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String sipUserName = PreferenceDataManager.getUserName();
			String sipPassword = PreferenceDataManager.getUserPassword();
			boolean intlCallReceiverEnable = PreferenceDataManager.quickGet("integratewithdialer", false);

			if (sipUserName.length() != 0 && sipPassword.length() != 0) {
				if (intlCallReceiverEnable) {

					String inputNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
					String inputCountryCode = CountryCodeUtil.getUserCountryCode(inputNumber);
					String cc = String.valueOf(PreferenceDataManager.getUserCountryCode());

					// Skip numbers within the user's own country
					String dbNumber = normalizeNumber(inputNumber.replaceAll("\\D", ""));
					// Example: with country code 880, "+880 1712" becomes "8801712", starts with
					// "880" and returns, so the call proceeds untouched.
					if (dbNumber.startsWith(cc)) {
						return;
					}

					if (inputNumber.startsWith("+") || inputNumber.startsWith("00")
							|| isInternationalNumber(inputNumber.replaceAll("\\D", ""), inputCountryCode)) {
						if (DialerService.isVoipCall) {
							if (inputNumber.startsWith("00")) {
								inputNumber = inputNumber.substring(2);
							}

							String editedInputNumber = inputNumber.replaceAll("\\D", "");
							// Clearing the result data cancels the outgoing system call, which
							// leaves the number to the dialog started below.
							setResultData(null);
							DialerService.startServiceNormal(context);

							Intent interceptDIalog = new Intent(context, InternationalCallInterceptDialog.class);
							interceptDIalog.putExtra("number", editedInputNumber);
							interceptDIalog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(interceptDIalog);

							DialerService.isVoipCall = false;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
