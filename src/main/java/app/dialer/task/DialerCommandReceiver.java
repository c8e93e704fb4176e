/*
 * Receives broadcast intents whose extras carry a command key, and hands each command to the
 * dialer service, the SIP provider, the outgoing message dispatcher or a background task.
 * onReceive tests keys in a fixed order and acts only on the first key present, so an intent
 * carrying several command keys runs only the earliest matching branch. Work either runs inline on
 * the broadcast thread, is posted to the service handler, is submitted to Executor.ex or the
 * service's call executor, or is started on a new Thread. Every branch goes through the
 * DialerService given at construction. Any Exception raised while handling is caught and printed,
 * so a malformed intent ends the call quietly.
 */
package app.dialer.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alaap.app.R;
import com.google.android.gms.measurement.internal.g7_2;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsRinger;
import com.solnetro.base.apputil.utils.number.NumberUtil;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.sms.SmsLogEntry;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessageUpdateRequest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallTypes;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import app.audio2.MediaDataSender;
import app.call.counter.CallSession;
import app.call.counter.SessionCache;
import app.gps.GpsServiceProvider;
import app.sms.SmsProvider;
import app.state.AppGlobals;

import timber.log.Timber;

public final class DialerCommandReceiver extends BroadcastReceiver {

	/**
	 * Left blank at declaration and set to 0 by the static initializer below.
	 */
	public static final int DEFAULT_VALUE;

	/**
	 * The service every command is routed to. It is fixed for the receiver's lifetime and is
	 * passed into tasks and into the static DialerService helpers.
	 */
	public final DialerService service;

	static {
		DEFAULT_VALUE = 0;
	}

	/**
	 * The receiver keeps no other state, so each onReceive call depends only on this service and
	 * on static globals.
	 */
	public DialerCommandReceiver( DialerService service ) {
		this.service = service;
	}

	@Override
	public final void onReceive( Context context, Intent intent ) {
		// A single try covers the whole dispatch, so a failure in any branch goes to the catch at
		// the end and does not escape the broadcast callback.
		try {
			Bundle extras = intent.getExtras();
			// An intent without extras carries no command key, so nothing is done.
			if ( extras == null ) {
				return;
			}
			Timber.d( "Got extras: "+ extras );
			// Sub-dispatch on the request type value, compared without regard to case. Each known
			// value becomes a DialerServiceTask2 with its own integer mode. Unknown values fall
			// through and do nothing.
			if ( extras.containsKey( "requesttype" ) ) {
				String requestType = extras.getString( "requesttype" );
				Timber.i( "Got signup makeRequest: " + requestType );
				if ( requestType == null ) {
					return;
				} else if ( requestType.equalsIgnoreCase( "signup" ) ) {
					// Posting to the service handler runs these tasks one after another on that
					// handler's thread, not on the broadcast thread.
					DialerService.getServiceHandler( service ).post( new DialerServiceTask2( service, 2 ) );
				} else if ( requestType.equalsIgnoreCase( "huawei_signup" ) ) {
					DialerService.getServiceHandler( service ).post( new DialerServiceTask2( service, 3 ) );
				} else if ( requestType.equalsIgnoreCase( "voicecall" ) ) {
					DialerService.getServiceHandler( service ).post( new DialerServiceTask2( service, 7 ) );
				} else if ( requestType.equalsIgnoreCase( "pinverification" ) ) {
					DialerService.getServiceHandler( service ).post( new DialerServiceTask2( service, 5 ) );
				} else if ( requestType.equalsIgnoreCase( "signUpByOtpInCall" ) ) {
					// This request type alone is submitted to Executor.ex instead of the service
					// handler, so it can run alongside work queued on the handler.
					Executor.ex( new DialerServiceTask2( service, 4 ) );
				} else if ( requestType.equalsIgnoreCase( "log_out_request" ) ) {
					DialerService.getServiceHandler( service ).post( new DialerServiceTask2( service, 6 ) );
				}
			} else if ( extras.containsKey( "login_request" ) ) {
				Timber.i( "Login request received" );
				service.startLoginThread();
			} else if ( extras.containsKey( "process_un_downlad_file_lack_of_storage_permission" ) ) {
				// The service is passed for both parameters.
				OutgoingMessageDispatcher.downloadPendingFiles( service, service );
			} else if ( extras.containsKey( "shownumber" ) ) {
				String making_call = extras.getString( "shownumber" );
				// Forwards the number to the dialpad through sendDialpadIntent, under the
				// update-number action string.
				service.sendDialpadIntent( "com.elvalio.itelmobiledialer.message.update_number", making_call );
			} else if ( extras.containsKey( "transfercall" ) ) {
				String telNumber = extras.getString( "transfercall" );
				// Bundle keys are case-sensitive. This branch reads "callID", while other branches
				// read "callid", so senders must use the exact spelling each branch expects.
				String callId = extras.getString( "callID" );
				DialerService.transferCall( service, telNumber, callId );
			} else if ( extras.containsKey( "addcall" ) ) {
				String callId = extras.getString( "addcall" );
				DialerService.addCall( service, callId );
			} else if ( extras.containsKey( "videoOptionDisable" ) ) {
				String[] numberList = extras.getStringArray( "videoOptionDisable" );
				// getBoolean returns false when the key is absent, and the result is boxed here.
				Boolean disable = extras.getBoolean( "isForCallTransfer" );

				DialerService.setVideoOptionDisabled( numberList, disable );
			} else if ( extras.containsKey( "callswitch" ) ) {
				DialerService.switchCall( service );
			} else if ( extras.containsKey( "callmerge" ) ) {
				DialerService.mergeCalls( service );
			} else if ( extras.containsKey( "audiovideoswitch" ) ) {
				String telNumber = extras.getString( "audiovideoswitch" );
				String callId = extras.getString( "callID" );
				SessionCache cache = SessionCache.instance;
				// The call type falls back to audio when there is no session cache or no session
				// for this call id. A toggle request for an unknown call therefore always tries to
				// upgrade to video, never to downgrade.
				CallTypes callType = cache == null ? CallTypes.CALLTYPE_AUDIO
						: !cache.hasSession( callId ) ? CallTypes.CALLTYPE_AUDIO : SessionCache.instance.getSession( callId ).context.callType;
				if ( callType == CallTypes.CALLTYPE_AUDIO ) {
					DialerService.upgradeToVideo( service, telNumber, callId );
				} else {
					DialerService.downgradeToAudio( service, telNumber, callId );
				}
			} else if ( extras.containsKey( "callswitchupdate" ) ) {
				String callId = extras.getString( "callswitchupdate" );
				String callSwitchId = extras.getString( "callID" );
				// getInt returns 0 when "videostatus" is missing.
				int status = extras.getInt( "videostatus" );

				service.updateCallSwitch( status, DialerService.getLoginUserName(), callId, callSwitchId );
			} else if ( extras.containsKey( "sendp2pinfo" ) ) {
				String otherUser = extras.getString( "sendp2pinfo" );
				String callId = extras.getString( "callid" );
				String p2p = extras.getString( "p2p_info" );

				service.sendP2pInfo( DialerService.getLoginUserName(), otherUser, callId, p2p );

			} else if ( extras.containsKey( "startcall" ) ) {
				String username = extras.getString( "startcall" );
				DialerService.startCall( service, username, CallTypes.CALLTYPE_AUDIO, CallPaymentTypes.FREE_CALL );
			} else if ( extras.containsKey( "startCallThroughAccessNumberCall" ) ) {
				Timber.i( String.valueOf( SIPProvider.getInstance().CALLTHROUGH ) );
				// Access-number calls are placed only while the provider's CALLTHROUGH flag is
				// set. Otherwise the user gets a toast and no call is attempted.
				if ( SIPProvider.getInstance().CALLTHROUGH ) {
					String telNumber = extras.getString( "startCallThroughAccessNumberCall" );
					DialerService.startAccessNumberCall( service, telNumber );
				} else {
					String message = Supplier.getString( R.string.callThroughAccessNumberIsNotAvailable );
					Toaster.toast( message, true );
				}
			} else if ( extras.containsKey( "startcallnew" ) ) {
				String username = extras.getString( "startcallnew" );
				String uid = extras.getString( "callid" );
				CallPaymentTypes payType = CallPaymentTypes.FREE_CALL;

				// The raw number is translated with the user's country code before dialing. The
				// pending call list is then cleared, so numbers queued earlier are dropped before
				// this DialTask runs on the call executor.
				String number = PhoneNumberUtil.translateNumber( username, PreferenceDataManager.getUserCountryCode() );
				DialerService.pendingCallNumbers.clear();
				service.callExecutor.execute( new DialTask( service, number, uid, payType, 1 ) );
			} else if ( extras.containsKey( "startvideocall" ) ) {
				String username = extras.getString( "startvideocall" );
				DialerService.startCall( service, username, CallTypes.CALLTYPE_VIDEO, CallPaymentTypes.FREE_CALL );
			} else if ( extras.containsKey( "startvideocallnew" ) ) {
				String username = extras.getString( "startvideocallnew" );
				String uid = extras.getString( "callid" );

				DialerService.dialVideoCall( service, username, uid, CallPaymentTypes.FREE_CALL );
			} else if ( extras.containsKey( "startpaidcall" ) ) {
				String username = extras.getString( "startpaidcall" );
				// In the Express dialer type a paid call request is placed with an UNDEFINED
				// payment type. Other dialer types mark it PAID_CALL.
				if ( AppGlobals.getDialerType() == DialerType.Express ) {
					DialerService.startCall( service, username, CallTypes.CALLTYPE_AUDIO, CallPaymentTypes.UNDEFINED );
				} else {
					DialerService.startCall( service, username, CallTypes.CALLTYPE_AUDIO, CallPaymentTypes.PAID_CALL );
				}
			} else if ( extras.containsKey( "startpaidcallnew" ) ) {
				String username = extras.getString( "startpaidcallnew" );
				String uid = extras.getString( "callid" );
				CallPaymentTypes payType = CallPaymentTypes.PAID_CALL;

				// Same sequence as startcallnew: translate, clear pending numbers, queue a
				// DialTask. Only the payment type differs.
				String number = PhoneNumberUtil.translateNumber( username, PreferenceDataManager.getUserCountryCode() );
				DialerService.pendingCallNumbers.clear();
				service.callExecutor.execute( new DialTask( service, number, uid, payType, 1 ) );
			} else if ( extras.containsKey( "send183forcallid" ) ) {
				String callId = extras.getString( "send183forcallid" );
				DialerService.send183ForCallId( service, callId );
			} else if ( extras.containsKey( "callivr" ) ) {
				// The IVR is dialed only when IVR_EXTENSION has a nonzero length. Its toString()
				// is used as the dial string.
				if ( SIPProvider.getInstance().IVR_EXTENSION.length != 0 ) {
					String ivr = SIPProvider.getInstance().IVR_EXTENSION.toString();
					DialerService.startCall( service, ivr, CallTypes.CALLTYPE_AUDIO, CallPaymentTypes.UNDEFINED );
				}
			} else if ( extras.containsKey( "makevideoconferencecall" ) ) {
				String dialString = extras.getString( "makevideoconferencecall" );
				int type = extras.getInt( "videoStatus" );
				DialerService.makeVideoConferenceCall( service, dialString, type );
			} else if ( extras.containsKey( "fetchRunningGroupCalls" ) ) {
				service.fetchRunningGroupCalls( DialerService.getLoginUserName() );
			} else if ( extras.containsKey( "acceptcall" ) ) {
				String callId = extras.getString( "acceptcall" );
				DialerService.acceptCall( service, callId );
			} else if ( extras.containsKey( "rejectcall" ) ) {
				DialerService.rejectCall( service );
			} else if ( extras.containsKey( "last_activity_share" ) ) {
				DialerService.shareLastActivity();
			} else if ( extras.containsKey( "sendsms" ) ) { //Handle multiple recipients
				Timber.d( "from dialer service" );
				String[] toArray = extras.getStringArray( "to1" );
				String message = extras.getString( "compose" );
				String groupId = extras.getString( "groupid" );
				// Recipients are translated one by one and joined with commas, and the trailing
				// comma is then cut off. For example, {"111","222"} becomes "111,222," and then
				// "111,222".
				String toString = "";
				for ( int i = 0; i < toArray.length; i++ ) {
					String to = toArray[ i ];
					to = PhoneNumberUtil.translateNumber( to, PreferenceDataManager.getUserCountryCode() );
					toString += to + ",";
				}
				toString = toString.substring( 0, toString.length() - 1 );
				Timber.d( "sendsms " + toString );
				SIPProvider sipProvider = DialerService.getSipProvider();
				// When no SIP provider exists, the provider is unregistered, or the device has no
				// connection, the SMS is not sent. Instead it is built into a log entry and handed
				// to a ServiceTaskRunner on the executor.
				if ( sipProvider == null || !SIPProvider.registered || !Util.hasConnection( service ) ) {
					SmsLogEntry log = SmsLogEntry.newBuilder()
							.number( toString )
							.time( System.currentTimeMillis() )
							.content( message )
							.status( ( short ) 0 )
							.messagetype( ( short ) 3 )
							.request_id( toString + System.currentTimeMillis() + NumberUtil.random() )
							.futureTime( 0L )
							.groupId( groupId )
							.build();
					Executor.ex( new ServiceTaskRunner( log, 16 ) );
				} else {
					// The live path builds its id the same way as the offline log entry.
					String smsId = toString + System.currentTimeMillis() + NumberUtil.random();
					Timber.d( "sendsms " + smsId );
					Timber.d( "sendsms SENDING:(" + message + ")" );
					SIPProvider provider = DialerService.getSipProvider();
					// Lazily create the SMS sender bound to the current SIP provider
					if ( SmsProvider.instance == null ) {
						SmsProvider smsProvider = new SmsProvider();
						// A 2000-byte buffer is attached, together with the provider current at
						// creation. Later sends reuse this instance and the provider captured
						// then, even if DialerService.getSipProvider() later returns another
						// object.
						smsProvider.buffer = new ByteArray( 2000 );
						smsProvider.sipProvider = provider;
						SmsProvider.instance = smsProvider;
					}
					SmsProvider.instance.sendSms( toString, message, groupId, smsId );
				}
			} else if ( extras.containsKey( "startsms" ) ) {
				String chatTo = extras.getString( "startsms" );
				// The number is only normalized and logged. This branch starts nothing.
				chatTo = service.normalizeNumber( chatTo );
				Timber.d( "startSMS " + chatTo );
			} else if ( extras.containsKey( "creategroup" ) ) {
				String[] groupMembers = extras.getStringArray( "creategroup" );
				// The end-to-end flag defaults to Util.e2e(). When the array has at least four
				// elements, the fourth replaces it if it parses as an int. A parse failure is
				// printed and the default is kept.
				int isEndToEnd = Util.e2e();
				if ( groupMembers.length >= 4 ) {
					try {
						isEndToEnd = Integer.parseInt( groupMembers[ 3 ] );
					} catch ( Exception e ) {
						e.printStackTrace();
					}
				}
				// The first element holds the participants separated by semicolons. For example,
				// "a;b;c" yields three participants. The second element is passed to createGroup
				// as its third argument.
				String[] participants = groupMembers[ 0 ].split( ";" );
				BurnNoticeSender.getInstance().createGroup( participants, isEndToEnd, groupMembers[ 1 ] );
			} else if ( extras.containsKey( "startims" ) ) {
				String chatTo = extras.getString( "startims" );
				chatTo = service.normalizeNumber( chatTo );
				Timber.d( "startIMS " + chatTo );
			} else if ( extras.containsKey( "startgroupims" ) ) {
				// The value is read but not used. startGroupIms gets only the service.
				extras.getString( "startgroupims" );
				DialerService.startGroupIms( service );
			} else if ( extras.containsKey( "outgoingmessage" ) ) {
				// Each outgoing-message key carries a parcelable that is handed unchanged to one
				// method of the OutgoingMessageDispatcher singleton. The method is chosen by the
				// key, so a sender must use the key that matches the wanted send path.
				OutgoingMessageDispatcher
						.getInstance()
						.sendDirectMessage( extras.getParcelable( "outgoingmessage" ) );
			} else if ( extras.containsKey( "outgoingfuturemessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendFutureMessage( extras.getParcelable( "outgoingfuturemessage" ) );
			} else if ( extras.containsKey( "outgoinggroupfuturemessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendFutureGroupMessage( extras.getParcelable( "outgoinggroupfuturemessage" ) );
			} else if ( extras.containsKey( "KEY_SINGLE_QUOTED_OUTGOING_MESSAGE" ) ) {
				OutgoingMessageDispatcher
						.getInstance()
						.sendDirectMessageAgain( extras.getParcelable( "KEY_SINGLE_QUOTED_OUTGOING_MESSAGE" ) );
			} else if ( extras.containsKey( "KEY_GROUP_QUOTED_OUTGOING_MESSAGE" ) ) {
				OutgoingMessageDispatcher
						.getInstance()
						.sendMessageWithCallLog( extras.getParcelable( "KEY_GROUP_QUOTED_OUTGOING_MESSAGE" ) );
			} else if ( extras.containsKey( "editoutgoingmessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendDirectMessageSwapped( extras.getParcelable( "editoutgoingmessage" ) );
			} else if ( extras.containsKey( "editoutgoingfuturemessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendDirectMessageWithE2e( extras.getParcelable( "editoutgoingfuturemessage" ) );
			} else if ( extras.containsKey( "editoutgoingquotemessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendQuotedDirectMessage( extras.getParcelable( "editoutgoingquotemessage" ) );
			} else if ( extras.containsKey( "outgoingfile" ) ) {
				String[] outgoingFile = extras.getStringArray( "outgoingfile" );
				// The file branch passes a string array to a static dispatcher method, not to the
				// singleton.
				OutgoingMessageDispatcher.checkLocalFile( outgoingFile );
			} else if ( extras.containsKey( "outgoinggroupmessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendGroupMessage( extras.getParcelable( "outgoinggroupmessage" ) );
			} else if ( extras.containsKey( "editoutgoinggroupmessage" ) ) {
				OutgoingMessageDispatcher.getInstance().sendBagWithE2e( extras.getParcelable( "editoutgoinggroupmessage" ) );
			} else if ( extras.containsKey( "editoutgoingfuturegroupmessage" ) ) {
				OutgoingMessageDispatcher.getInstance().sendWithTimestamp( extras.getParcelable( "editoutgoingfuturegroupmessage" ) );
			} else if ( extras.containsKey( "editoutgoingquotegroupmessage" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendQuotedGroupMessage( extras.getParcelable( "editoutgoingquotegroupmessage" ) );
			} else if ( extras.containsKey( "changegroupname" ) ) {
				// Group name and membership changes pass the raw string arrays to the dispatcher
				// methods named on each line.
				OutgoingMessageDispatcher.getInstance().sendUrgent( extras.getStringArray( "changegroupname" ) );
			} else if ( extras.containsKey( "addgroupmember" ) ) {
				OutgoingMessageDispatcher.getInstance().sendStandard( extras.getStringArray( "addgroupmember" ) );
			} else if ( extras.containsKey( "removegroupmember" ) ) {
				OutgoingMessageDispatcher.getInstance().sendDefault( extras.getStringArray( "removegroupmember" ) );
			} else if ( extras.containsKey( "leavegroup" ) ) {
				String groupname = extras.getString( "leavegroup" );
				// Leaving a group runs an ImBackendTask with mode 16 on the executor, given this
				// receiver and the group name.
				Executor.ex( new ImBackendTask( 16, this, groupname ) );
			} else if ( extras.containsKey( "fileForward" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				// File forwarding, upload retry and download retry each pass the service twice,
				// the same way as the pending-download branch above.
				outgoingMessageDispatcher.forwardFile( extras.getParcelable( "fileForward" ), service, service );
			} else if ( extras.containsKey( "fileupload" ) ) {
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.sendFileUpload( extras.getParcelable( "fileupload" ) );
			} else if ( extras.containsKey( "fileuploadretry" ) ) {
				String[] fileuploadretry = extras.getStringArray( "fileuploadretry" );
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.uploadFile( fileuploadretry, service, service );
			} else if ( extras.containsKey( "filedownloadretry" ) ) {
				String[] filedownloadretry = extras.getStringArray( "filedownloadretry" );
				OutgoingMessageDispatcher outgoingMessageDispatcher = OutgoingMessageDispatcher.getInstance();
				outgoingMessageDispatcher.retryFileDownload( filedownloadretry, service, service );
			} else if ( extras.containsKey( "changestatus" ) ) {
				// The dialpad is told about the status change every time. The presence task is
				// posted only while a SIP provider exists and is registered.
				service.sendDialpadIntent( "changestatus", "" );
				if ( DialerService.getSipProvider() != null && SIPProvider.registered ) {
					DialerService.getServiceHandler( service ).post( new PresenceTask( this, 0 ) );
				}
			} else if ( extras.containsKey( "get_rate_duration" ) ) {
				String number = extras.getString( "get_rate_duration" );

				// A missing number is ignored rather than passed on to fetchRateDuration.
				if ( number != null ) {
					service.fetchRateDuration( number );
				}
			} else if ( extras.containsKey( "from_call" ) ) {
				String command = extras.getString( "from_call" );
				// Call-screen sub-commands. Mute and hold only flip static flags,
				// MediaDataSender.silence and SIPProvider.onHold. Unknown sub-commands do nothing.
				if ( "reject_when_hold".equals( command ) ) {
					DialerService.rejectWhenHold( service );
				} else if ( "reject".equals( command ) ) {
					DialerService.rejectCall( service );
				} else if ( "start_mute".equals( command ) ) {
					MediaDataSender.silence = true;
				} else if ( "stop_mute".equals( command ) ) {
					MediaDataSender.silence = false;
				} else if ( "start_hold".equals( command ) ) {
					SIPProvider.onHold = true;
				} else if ( "stop_hold".equals( command ) ) {
					SIPProvider.onHold = false;
				}
			} else if ( extras.containsKey( "send_dtmf" ) ) {
				String dtmf = extras.getString( "send_dtmf" );
				String callId = extras.getString( "callid" );
				// Only the first character of the DTMF string is sent. For example, "12" sends
				// '1'. Nothing happens when the cache has no session for the call id.
				CallSession session = SessionCache.getInstance().getSession( callId );
				if ( session != null ) {
					session.context.rtpSession.setDtmfDigit( dtmf.charAt( 0 ) );
				}
			} else if ( extras.containsKey( "restart_sip_provider" ) ) {
				DialerService.restartSipProvider( service );
			} else if ( extras.containsKey( "start_registration" ) ) {
				DialerService.startRegistration( service );
			} else if ( extras.containsKey( "resumeOrRestartRegistration" ) ) {
				service.resumeOrRestartRegistration();
			} else if ( extras.containsKey( "pause_registration" ) ) {
				DialerService.pauseRegistration( service );
			} else if ( extras.containsKey( "manual_subscription" ) ) {
				DialerService.clearContactData( service );
			} else if ( extras.containsKey( "exit" ) ) {
				Timber.w( "Constants.EXIT" );
				// Exit and stop are skipped while SIPProvider.keepAlive is set.
				if ( !SIPProvider.keepAlive )
					DialerService.exitDialer( service );
			} else if ( extras.containsKey( "stop_sipprovider" ) ) {
				Timber.w( "Constants.STOP_SIPPROVIDER" );
				if ( !SIPProvider.keepAlive ) {
					DialerService.stopSipProvider( service );
				}
			} else if ( extras.containsKey( "KEY_SEND_SUBSCRIBE_FOR_NUMBER" ) ) {
				String query = extras.getString( "KEY_SEND_SUBSCRIBE_FOR_NUMBER" );
				Executor.ex( new g7_2( 27, this, query ) );
			} else if ( extras.containsKey( "wakeup" ) ) {
				String callId = extras.getString( "wakeup" );
				String[] extraReceiver = extras.getStringArray( "additional_to_numbers" );
				// Both flags default when absent: isGroup to false and, in the typing branch, e2e
				// to 0.
				boolean isGroup = extras.getBoolean( "isGroup", false );
				service.sendWakeup( callId, extraReceiver, isGroup );
			} else if ( extras.containsKey( "typing" ) ) {
				String to = extras.getString( "typing" );
				boolean isGroup = extras.getBoolean( "isGroup", false );
				int isEncrypted = extras.getInt( "e2e", 0 );
				service.sendTyping( DialerService.getLoginUserName(), isEncrypted, to, isGroup );
			} else if ( extras.containsKey( "seen" ) ) {
				String to_call = extras.getString( "seen" );
				String callId = extras.getString( "callID" );

				boolean isGroup = extras.getBoolean( "isGroup", false );
				Timber.i( "sending seen " + callId + " for call id" );
				// Only the call id reaches the task, which is a CallIdActionTask with mode 20. The
				// recipient and group flag read above are not passed on.
				Executor.ex( new CallIdActionTask( callId, 20 ) );
			} else if ( extras.containsKey( "SEND_PUBLISH" ) ) {
				// Publish and registration each start a PresenceTask on a new thread, with modes 0
				// and 1. Unregister uses mode 2 and starts only when a SIP provider exists.
				new Thread( new PresenceTask( this, 0 ) ).start();
			} else if ( extras.containsKey( "SEND_REGISTRATION" ) ) {
				new Thread( new PresenceTask( this, 1 ) ).start();
			} else if ( extras.containsKey( "send_unregister" ) ) {
				SIPProvider sipProvider = DialerService.getSipProvider();
				if ( sipProvider != null ) {
					new Thread( new PresenceTask( this, 2 ) ).start();
				}
			} else if ( extras.containsKey( "call_forwarding_query_request" ) ) {
				Timber.d( "sendCallForwardingQueryMessage called" );
				// Query and disable start a CallForwardingThread with modes 2 and 3. Add or change
				// goes through setCallForwarding with the command string instead.
				new CallForwardingThread( service, 2 ).start();
			} else if ( extras.containsKey( "call_forwarding_add_or_change_request" ) ) {
				String command = extras.getString( "call_forwarding_add_or_change_request" );
				DialerService.setCallForwarding( service, command );
			} else if ( extras.containsKey( "call_forwarding_disable_request" ) ) {
				new CallForwardingThread( service, 3 ).start();
			} else if ( extras.containsKey( "CALL_RECORDING_IMMEDIATE_START_ACTION" ) ) {
				SIPProvider sipProvider = DialerService.getSipProvider();
				// Recording start and stop are ignored when there is no SIP provider.
				if ( sipProvider != null ) {
					sipProvider.startCallRecording();
				}
			} else if ( extras.containsKey( "CALL_RECORDING_IMMEDIATE_STOP_ACTION" ) ) {
				SIPProvider sipProvider = DialerService.getSipProvider();
				if ( sipProvider != null ) {
					sipProvider.stopCallRecording();
				}
			} else if ( extras.containsKey( "QUERY_GROUP_INFO" ) ) {
				String requirement = extras.getString( "QUERY_GROUP_INFO" );
				SIPProvider sipProvider = DialerService.getSipProvider();
				if ( sipProvider != null ) {
					// Group info is queried with the current end-to-end setting from Util.e2e().
					sipProvider.queryGroupInfo( Util.e2e(), requirement );
				}
			} else if ( extras.containsKey( "TYPE_FORCE_LOAD_GROUP_INFO" ) ) {
				// The forced group load uses GroupInfoTask mode 0. The STUN request at the end
				// uses mode 1 of the same task class.
				Executor.ex( new GroupInfoTask( this, 0 ) );
			} else if ( extras.containsKey( "STOP_SERVICE" ) ) {
				// Unlike "exit", this key stops the dialer without checking SIPProvider.keepAlive.
				DialerService.exitDialer( service );
				Timber.w( "service stopped" );
			} else if ( extras.containsKey( "PAUSE_REGISTER_UNREGISTER_DIALER" ) ) {
				Timber.w( "pauseRegistrationAndUnregisterDialer" );

				// Presence is published first, with 0 as the first and third arguments and the
				// stored status and note. Registration is paused only after that, with no delay
				// (0L).
				service.publishPresenceStatus(
						0,
						MessageTypes.getAvailabilityFromOnlineStatus( PreferenceDataManager.getPresenceStatus() ),
						0,
						PreferenceDataManager.getPresenceNote()
				);

				service.startPauseRegistration( 0L );
			} else if ( extras.containsKey( "RESUME_REGISTER_UNREGISTER_DIALER" ) ) {
				Timber.w( "screenONAndOnResume" );

				// When location has not been skipped, the method returns before touching
				// registration, so none of the resume steps run.
				if ( !GpsServiceProvider.isLocationSkipped() ) {
					return;
				}

				DialerService.resetPauseRegistration( service );

				if ( !PreferenceDataManager.isDialerRunning() ) {
					// BurnNoticeSender is started only if the preferences say the dialer is not
					// running.
					BurnNoticeSender.getInstance().start();
				}

				// Resume publishes presence with 1 and 60 where pause used 0 and 0. It then
				// resumes or restarts registration last.
				service.publishPresenceStatus(
						1,
						MessageTypes.getAvailabilityFromOnlineStatus( PreferenceDataManager.getPresenceStatus() ),
						60,
						PreferenceDataManager.getPresenceNote()
				);

				service.resumeOrRestartRegistration();
			} else if ( extras.containsKey( "clear_notifications" ) ) {
				String userId = extras.getString( "clear_notifications" );
				// Pending items for the given user id are removed from the dispatcher.
				OutgoingMessageDispatcher
						.getInstance()
						.removePendingForUser( userId );
			} else if ( extras.containsKey( "initializeMediaRecording" ) ) {
				String recordingPathFilePath = extras.getString( "initializeMediaRecording" );
				DialerService.initializeMediaRecorder( service, recordingPathFilePath );
			} else if ( extras.containsKey( "update_balance" ) ) {
				service.balanceManager.resetCurrency();
			} else if ( extras.containsKey( "stop_ringing" ) ) {
				// The ringer stop counts as a missed call unless the array has a second element
				// that is not "1". For example, {"x","0"} gives false, {"x","1"} gives true, and a
				// one-element array keeps true.
				boolean isMissedCall = true;
				try {
					String[] stopRingingInfo = extras.getStringArray( "stop_ringing" );
					if ( stopRingingInfo != null && stopRingingInfo.length > 1 ) {
						isMissedCall = stopRingingInfo[ 1 ]
								.equalsIgnoreCase( "1" );
					}
				} catch ( Exception e ) {
					e.printStackTrace();
				}
				AbsRinger ringer = service.ringer;
				// No ringer means there is nothing to stop.
				if ( ringer != null ) {
					ringer.stopRinging( isMissedCall );
				}
			} else if ( extras.containsKey( "apprtc.SEND_WS_MESSAGE" ) ) {
				// The serializable is cast to the expected request type. A payload of another type
				// throws ClassCastException, which the outer catch absorbs.
				WSBaseRequest data = ( WSBaseRequest ) extras.getSerializable( "apprtc.SEND_WS_MESSAGE" );
				DialerService.sendVideoMessage( service, data );
			} else if ( extras.containsKey( "sendinterterminalmessage" ) ) {
				WSInterTerminalMessageUpdateRequest messageData = ( WSInterTerminalMessageUpdateRequest ) extras.getSerializable( "sendinterterminalmessage" );
				service.sendInterTerminalUpdate( messageData );

			} else if ( extras.containsKey( "fetch_buddy_info" ) ) {
				String callId = extras.getString( "fetch_buddy_info" );
				DialerService.fetchBuddyInfo( callId );
			} else if ( extras.containsKey( "stop_rtp_for_call" ) ) {
				// The whole extras bundle is passed to CallMediaStopTask. Mode 0 is used for
				// stopping RTP and mode 1 for stopping only local RTP.
				Executor.ex( new CallMediaStopTask( this, extras, 0 ) );
			} else if ( extras.containsKey( "stop_local_rtp_for_call" ) ) {
				Executor.ex( new CallMediaStopTask( this, extras, 1 ) );
			} else if ( extras.containsKey( "sendstunrequest" ) ) {
				Executor.ex( new GroupInfoTask( this, 1 ) );
			}
		} catch ( Exception e ) {
			// The exception is printed and not rethrown, so the broadcast finishes normally and
			// any branch steps after the failing call are skipped.
			e.printStackTrace();
		}

	}
}
