package com.solnetro.base.data.api.topup;

import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The engine class which is used to process all top up request and responses to and from the topup server.
 */
public class TopUpEngine {
	private static String TAG = TopUpEngine.class.getSimpleName();
	
	//Top up feature. Request messages
	public static final int CONFIRM_REQUEST = 12322;
	public static final int LOGOUT_REQUEST = 258;
	public static final int COUNTRY_LIST_REQUEST = 266;
	public static final int OPERATOR_LIST_REQUEST = 267;
	public static final int AMOUNT_REQUEST = 268;
	public static final int DIALER_TOPUP_REQUEST = 269;
	public static final int CHECK_STATUS_REQUEST = 270;
	public static final int PHONEBOOK_REQUEST = 12321;
	public static final int LOGIN_CHALLENGE_REQUEST = 271;	
	public static final short GET_POSSIBLE_AMOUNT_LIST = 0x211;
	
	//Response messages
	public static final int COUNTRY_LIST_RESPONSE = 522;
	public static final int OPERATOR_LIST_RESPONSE = 523;
	public static final int AMOUNT_RESPONSE = 524;
	public static final int DIALER_TOPUP_RESPONSE = 525;
	public static final int CHECK_STATUS_RESPONSE = 526;
	public static final int LOGIN_CHALLENGE_RESPONSE = 527;
	public static final short POSSIBLE_VALUE_LIST_RESPONSE = 530;
	public static final int LOGIN_RESPONSE_FAILED = 514;
	
	//Variable tag IDs to be used about
	public static final short POSSIBLE_VALUE_ID = 768;
	public static final int USERNAME = 769;
	public static final int PASSWORD = 770;
	public static final int OPERATOR_ID_NAME = 772;
	public static final int MOBILE_NUMBER = 773;
	public static final int TOP_UP_AMOUNT = 774;
	public static final int COUNTRY_ID_NAME = 775;
	public static final int CURRENCY = 776;
	public static final int ORG_COST = 778;
	public static final int TOPUP_ID = 784;
	public static final int STATUS_ID = 791;
	public static final int STATUS_MESSAGE = 795;
	public static final int STATUS_TYPE = 798;
	public static final int COUNTRY_ID = 799;
	public static final int BALANCE_STATUS = 800;
	public static final String BALANCE_AVAILABLE = "0";
	public static final int OPERATOR_ID = 802;
	public static final int TOPUP_TYPE_ID = 803;
	public static final int TOPUP_TYPE_ID_NAME = 787;
	public static final int SYSTEM_CURRENCY = 804;
	
	//Status Type
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_ONGOING = 2;
	public static final int STATUS_FAILED = 0;
	public static final int STATUS_PENDING = 3;
	
	//Topup Errors
	public static final String SERVER_EXCEPTION = "-1";
	public static final String ORIGINATOR_LOW_BALANCE = "-2";
	public static final String ORIGINATOR_RATE_NOT_FOUND = "-3";
	public static final String RESELLER_LOW_BALANCE = "-4";
	public static final String RESELLER_RATE_NOT_FOUND = "-5";
	
	//Broadcast receiverAction names
	public static final String LOGIN_FAILED_ACTION = "com.elvalio.itelmobiledialer.topup.LOGIN_FAILED";
	public static final String TOP_UP_COUNTRY_LIST_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_COUNTRY_LIST";
	public static final String TOP_UP_OPERATOR_LIST_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_OPERATOR_LIST";
	public static final String TOP_UP_AMOUNT_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT";
	public static final String TOP_UP_CHECK_STATUS_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS";
	public static final String TOP_UP_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP";
	public static final String TOP_UP_REQUEST_FAILED_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_REQUEST_FAILED";
	public static final String TOP_UP_LOGIN_CHALLENGE_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_LOGIN_CHALLENGE";
	public static final String TOP_UP_AMOUNT_LIST_ACTION = "com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT_LIST";	
	
	/**
	 * Converts string to md5
	 * @param s The string which is to converted to MD5
	 * @return Converted hash string
	 */
	public static String md5(String s) {
		return s == null ? null : md5Hex(s);
	}

	/**
	 * Converts string to md5hex
	 * @param asciiString The string which is to converted to MD5 hex
	 * @return Converted hex string
	 */
	public static String md5Hex(String asciiString) {
		try {
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(asciiString.getBytes());
			byte[] a = digest.digest();
			int len = a.length;
			StringBuilder sb = new StringBuilder(len << 1);
			for (int i = 0; i < len; i++) {
				sb.append(Character.forDigit((a[i] & 0xf0) >> 4, 16));
				sb.append(Character.forDigit((a[i] & 0x0f), 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
            Timber.w(e);
		}
		return null;
	}
	
	/**
	 * Parses an attribute byte array from request response byte array. Starts from given offset.
	 * @param byteArray Byte array from request response.
	 * @param offset The start offset of the value wanted.
	 * @param length Length of the value wanted.
	 * @return The byte array of a tag which was passed in the given byte array.
	 */
	public static byte[] parseAttribute(byte[] byteArray, int offset, int length) {
		byte[] tempByteArray = new byte[length];

		for (int i = 0; i < length; i++) {
			tempByteArray[i] = byteArray[offset++];
		}
		return tempByteArray;
	}
	
	/**
	 * Processes login challenge request from server and extracts the password to send back as login response.
	 * @param buf Byte array from server.
	 * @return MD5 hashed password as string.
	 */
	public static String processLoginChallengeRequest(byte[] buf) {
		Timber.d("processLoginChallengeRequest");
		String md5Password = "";

		int dataLength = CMessage.getMessageLength(buf);

		for (int currPos = 4; currPos < dataLength;) {
			int tag = CMessage.twoBytesToInt(buf, currPos);
			int length = CMessage.twoBytesToInt(buf, currPos + 2);
			currPos = currPos + 4;

			if (tag == PASSWORD) {
				md5Password = new String(parseAttribute(buf, currPos, length));
				Timber.d("Password received");
			}
			currPos += length;
		}

		return md5Password;
	}
	
	/**
	 * Processes country list request and returns CountryListResponse object which contains country list and user password.
	 * @param devRouteMessage Byte array from server.
	 * @return CountryListResponse object.
	 * @see CountryListResponse
	 */
	public static CountryListResponse processTopupCountryListResponse(byte[] devRouteMessage) {
        Timber.d("processTopupCountryListResponse");

        CountryListResponse countryListResponse = new CountryListResponse();
		int msgLength = CMessage.getMessageLength(devRouteMessage);

		for (int offset = 4; offset < msgLength;) {
			int tag = CMessage.twoBytesToInt(devRouteMessage, offset);
			int length = CMessage.twoBytesToInt(devRouteMessage, offset + 2);
			offset = offset + 4;

			if (tag == PASSWORD) {
				countryListResponse.setPassword(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.i("Password received");
			} else if (tag == COUNTRY_ID_NAME) {
				int countryId = CMessage.twoBytesToInt(devRouteMessage, offset);
				String countryName = new String(parseAttribute(devRouteMessage, offset + 2, length - 2));
                Timber.i("Country id : " + countryId + " <-> Country Name : " + countryName);
				countryListResponse.getCountryList().add(new NameID(countryId, countryName));
			}

			offset += length;
		}

		return countryListResponse;
	}
	
	/**
	 * Processes operator list request and returns OperatorListResponse object which contains operator list, topup types and user currency.
	 * @param devRouteMessage Byte array from server.
	 * @return OperatorListResponse object.
	 * @see OperatorListResponse
	 */
	public static OperatorListResponse processTopupOperatorListResponse(byte[] devRouteMessage) {
        Timber.d("processTopupOperatorListResponse");
        OperatorListResponse operatorListResponse = new OperatorListResponse();

		int msgLength = CMessage.getMessageLength(devRouteMessage);
		ArrayList<NameID> topupTypeList = new ArrayList<NameID>();

		for (int offset = 4; offset < msgLength;) {
			int tag = CMessage.twoBytesToInt(devRouteMessage, offset);
			int length = CMessage.twoBytesToInt(devRouteMessage, offset + 2);
			offset = offset + 4;

			if(tag == CURRENCY) {
				operatorListResponse.setCurrency(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Currency : %s", operatorListResponse.getCurrency());
			} else if (tag == OPERATOR_ID_NAME) {
				topupTypeList = new ArrayList<NameID>();
                int operatorId = CMessage.twoBytesToInt(devRouteMessage, offset);
				String operatorName = new String(parseAttribute(devRouteMessage, offset + 2, length - 2));
                Timber.d("Operator Name : %s", operatorName);

				operatorListResponse.getOperatorList().add(new NameID(operatorId, operatorName));
				operatorListResponse.getTopupTypeList().add(topupTypeList);

			} else if (tag == TOPUP_TYPE_ID_NAME) {
				int topupTypeId = CMessage.twoBytesToInt(devRouteMessage, offset);
				String topupTypeName = new String(parseAttribute(devRouteMessage, offset + 2, length - 2));
                Timber.d("TopUp Name : %s", topupTypeName);

				topupTypeList.add(new NameID(topupTypeId, topupTypeName));
            }
			offset += length;

		}

		return operatorListResponse;
	}
	
	/**
	 * Processes top up amount request and returns AmountResponse object which contains top up amount and status message.
	 * @param devRouteMessage Byte array from server.
	 * @return AmountResponse object.
	 * @see AmountResponse
	 */
	public static AmountResponse processTopUpAmountResponse(
			byte[] devRouteMessage) {
        Timber.d("processTopupAmountResponse");
        AmountResponse amountResp = new AmountResponse();
		int msgLength = CMessage.getMessageLength(devRouteMessage);

		for (int offset = 4; offset < msgLength;) {
			int tag = CMessage.twoBytesToInt(devRouteMessage, offset);
			int length = CMessage.twoBytesToInt(devRouteMessage, offset + 2);
			offset = offset + 4;

			if (tag == BALANCE_STATUS) {
				amountResp.setBalanceStatus(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Balance Status : %s", amountResp.getBalanceStatus());
            } else if (tag == STATUS_MESSAGE) {
				amountResp.setStatusMessage(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status Message : %s", amountResp.getStatusMessage());
            } else if (tag == ORG_COST) {
				amountResp.setOrgCost(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Org cost : %s", amountResp.getOrgCost());
            } else if (tag == TOP_UP_AMOUNT) {
				amountResp.setTopUpAmount(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Top up Amount : %s", amountResp.getTopUpAmount());
            } else if (tag == SYSTEM_CURRENCY) {
				amountResp.setSystemCurrency(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("System Currency : %s", amountResp.getSystemCurrency());
            }

			offset += length;
		}

		return amountResp;
	}
	
	/**
	 * Processes top up request and returns DialerTopUpResponse object which contains top up ID, status ID and type and status message.
	 * @param devRouteMessage Byte array from server.
	 * @return DialerTopUpResponse object.
	 * @see DialerTopUpResponse
	 */
	public static DialerTopUpResponse processDialerTopupResponse(
			byte[] devRouteMessage) {
        Timber.d("processDialerTopupResponse");

        DialerTopUpResponse dialerTopUpResponse = new DialerTopUpResponse();
		int msgLength = CMessage.getMessageLength(devRouteMessage);

		for (int offset = 4; offset < msgLength;) {
			int tag = CMessage.twoBytesToInt(devRouteMessage, offset);
			int length = CMessage.twoBytesToInt(devRouteMessage, offset + 2);
			offset = offset + 4;

			if (tag == TOPUP_ID) {
				dialerTopUpResponse.setTopUpID(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Top up ID : %s", dialerTopUpResponse.getTopUpID());
            } else if (tag == STATUS_ID) {
				dialerTopUpResponse.setStatusID(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status id :  %s", dialerTopUpResponse.getStatusID());
            } else if (tag == STATUS_TYPE) {
				dialerTopUpResponse.setStatusType(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status Type : %s", dialerTopUpResponse.getStatusType());
            } else if (tag == STATUS_MESSAGE) {
				dialerTopUpResponse.setStatusMessage(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status Message : %s", dialerTopUpResponse.getStatusMessage());
            }

			offset += length;
		}
		return dialerTopUpResponse;
	}
	
	/**
	 * Processes check status response and returns list of DialerTopUpResponse object which contains top up ID, status ID and type and status message.
	 * @param devRouteMessage Byte array from server.
	 * @return DialerTopUpResponse list.
	 * @see DialerTopUpResponse
	 */
	public static ArrayList<DialerTopUpResponse> processCheckTopupStatusResponse(
			byte[] devRouteMessage) {

        Timber.d("processCheckTopupStatusResponse");
        ArrayList<DialerTopUpResponse> dialerTopUpResponseList = new ArrayList<DialerTopUpResponse>();

		DialerTopUpResponse dialerTopUpResponse = new DialerTopUpResponse();
		int msgLength = CMessage.getMessageLength(devRouteMessage);

		for (int offset = 4; offset < msgLength;) {
			int tag = CMessage.twoBytesToInt(devRouteMessage, offset);
			int length = CMessage.twoBytesToInt(devRouteMessage, offset + 2);
			offset = offset + 4;

			if (tag == TOPUP_ID) {
				dialerTopUpResponse = new DialerTopUpResponse();
				dialerTopUpResponse.setTopUpID(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Top up ID : %s", dialerTopUpResponse.getTopUpID());

			} else if (tag == STATUS_ID) {
				dialerTopUpResponse.setStatusID(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status id : %s", dialerTopUpResponse.getStatusID());

			} else if (tag == STATUS_TYPE) {
				dialerTopUpResponse.setStatusType(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status Type : %s", dialerTopUpResponse.getStatusType());

			} else if (tag == STATUS_MESSAGE) {
				dialerTopUpResponse.setStatusMessage(new String(parseAttribute(devRouteMessage, offset, length)));
                Timber.d("Status Message : %s", dialerTopUpResponse.getStatusMessage());

				dialerTopUpResponseList.add(dialerTopUpResponse);
            }
			offset += length;

		}

		return dialerTopUpResponseList;
	}
	
	/**
	 * Process the amount list response.
	 * @param devRouteMessage
	 * @return Amount list.
	 */
	public static AmountListResponse processAmountListResponse(
			byte[] devRouteMessage) {

        Timber.d("In method processAmountListResponse");
        AmountListResponse amountListResponse = new AmountListResponse();

		int msgLength = CMessage.getMessageLength(devRouteMessage);
        Timber.d("Message Length : %s", msgLength);
		for (int offset = 4; offset < msgLength;) {
			int tag = CMessage.twoBytesToInt(devRouteMessage, offset);
			int length = CMessage.twoBytesToInt(devRouteMessage, offset + 2);
			offset = offset + 4;

			if (tag == POSSIBLE_VALUE_ID) {
				amountListResponse.getAmountList().add(new String(devRouteMessage, offset, length));
			}

			offset = offset + length;
		}

		return amountListResponse;
	}
	
	/**
	 * Sends logout request.
	 * @param socket
	 * @param username
	 * @param password
	 */
	public static void sendLogoutRequest(Socket socket, String username, String password) {
        Timber.d("sendLogoutRequest ");
        CMessage creq = new CMessage(LOGOUT_REQUEST);
		creq.prepareMessage();
		creq.addAttribute(USERNAME, username);
		creq.addAttribute(PASSWORD, password);

		try {
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}
	
	/**
	 * Sends country list request to server
	 * @param socket
	 * @param username
	 */
	public static void sendTopupCountryListRequest(Socket socket,
			String username) {
        Timber.d("sendTopupCountryListRequest ");
        CMessage creq = new CMessage(COUNTRY_LIST_REQUEST);
		creq.prepareMessage();
		creq.addAttribute(USERNAME, username);

		try {
            Timber.d(new String(CMessage.trimMessage(creq.getMessage())));
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}

	/**
	 * Sends operator list request to server
	 * @param socket
	 * @param password
	 * @param countryId
	 * @param username
	 */
	public static void sendTopupOperatorListRequest(Socket socket, String password, int countryId, String username) {
        Timber.d("sendTopupOperatorListRequest ");
        CMessage creq = new CMessage(OPERATOR_LIST_REQUEST);
		creq.prepareMessage();

		creq.addAttribute(USERNAME, username);
		creq.addAttribute(PASSWORD, md5(password));
		creq.addAttribute(COUNTRY_ID, countryId);

		try {
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}

	/**
	 * Sends top up amount request to server.
	 * @param socket
	 * @param amount
	 * @param operatorId
	 * @param topupTypeId
	 * @param username
	 * @param password
	 */
	public static void sendTopUpAmountRequest(Socket socket, String amount,
	                                          int operatorId, int topupTypeId, String username, String password) {
        Timber.d("sendAmountListRequest: " + amount + " : " + operatorId + " : " + topupTypeId + " : " + username);
        CMessage creq = new CMessage(AMOUNT_REQUEST);
		creq.prepareMessage();

		creq.addAttribute(TOP_UP_AMOUNT, amount);
		creq.addAttribute(OPERATOR_ID, operatorId);
		creq.addAttribute(TOPUP_TYPE_ID, topupTypeId);
		creq.addAttribute(USERNAME, username);
		creq.addAttribute(PASSWORD, md5(password));

		try {
            Timber.d("Sending request %s", new String(creq.getMessage()));
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}
	
	/**
	 * Sends login challenge response to server.
	 * @param socket
	 * @param md5Password
	 */
	public static void sendLoginChallengeResponse(Socket socket, String md5Password) {
        Timber.d("sendLoginChallengeResponse ");
        CMessage creq = new CMessage(LOGIN_CHALLENGE_RESPONSE);
		creq.prepareMessage();

		creq.addAttribute(PASSWORD, md5Password);
		try {
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}
	
	/**
	 * Sends dialer top up request to server.
	 * @param socket
	 * @param operatorId
	 * @param mobileNumber
	 * @param amount
	 * @param username
	 * @param password
	 */
	public static void sendDialerTopupRequest(Socket socket, int operatorId, String mobileNumber, String amount, String username, String password) {

        Timber.d("sendDialerTopupRequest ");
        CMessage creq = new CMessage(DIALER_TOPUP_REQUEST);
		creq.prepareMessage();

		creq.addAttribute(OPERATOR_ID, operatorId);
		creq.addAttribute(MOBILE_NUMBER, mobileNumber);
		creq.addAttribute(TOP_UP_AMOUNT, amount);
		creq.addAttribute(USERNAME, username);
		creq.addAttribute(PASSWORD, md5(password));

		try {
            Timber.d("Sending request %s", new String(creq.getMessage()));

			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}
	
	/**
	 * Sends check top up status request.
	 * @param socket
	 * @param topUpId
	 * @param username
	 */
	public static void sendCheckTopUpStatusRequest(Socket socket, List<Integer> topUpId, String username) {
		Timber.d("sendCheckTopUpStatusRequest %s", topUpId);
        CMessage creq = new CMessage(CHECK_STATUS_REQUEST);
		creq.prepareMessage();

        for (int i = 0; i < topUpId.size(); i++) {
            creq.addAttribute(TOPUP_ID, topUpId.get(i).toString());
        }
        creq.addAttribute(USERNAME, username);
		try {
            Timber.d("Sending request %s", new String(creq.getMessage()));
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
            Timber.w(e);
            Timber.e("while writing socket closed!!");
		}
	}
	
	/**
	 * Sends amount list request which asks for the list of possible amounts for a given operator.
	 * @param socket
	 * @param operatorId
	 * @param username
	 * @param password
	 */
	public static void sendAmountListRequest(Socket socket, int operatorId,
			String username, String password) {

        Timber.d("sendAmountListRequest: " + operatorId + " : " + username);
        CMessage creq = new CMessage(GET_POSSIBLE_AMOUNT_LIST);
		creq.prepareMessage();

		creq.addAttribute(OPERATOR_ID, operatorId);
		creq.addAttribute(USERNAME, username);
		creq.addAttribute(PASSWORD, md5(password));

		try {
			socket.getOutputStream().write(CMessage.trimMessage(creq.getMessage()));
		} catch (Exception e) {
			e.printStackTrace();
            Timber.e("Socket closed while writing socket closed!!");
		}
	}
}
