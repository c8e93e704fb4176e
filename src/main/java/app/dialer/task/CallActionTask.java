/*
 * Carries out one call-related job, chosen by an integer action code, when run on a worker thread.
 * The meaning of number and content changes with the action: they can be a dialed number and a
 * call id, a welcome note and its sender, or a session key and a transfer target. Every branch
 * works through state that is shared with DialerService: its static sipProvider, the SessionCache
 * session map, and the service's handler and message holder. Follow-up work is handed to other
 * tasks through Executor.ex or the service handler, so run itself does not wait for those results.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.data.api.IP2CountryServiceApi;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.InCallRetransmissionThread;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.ArrayList;

import app.call.counter.CallSession;
import app.call.counter.SessionCache;
import app.chat.model.MessageEntry;
import app.state.AppGlobals;

import timber.log.Timber;

/**
 * Every field is final and is set once in the constructor, so a task's action and arguments cannot
 * change between being queued and being run.
 */
public final class CallActionTask implements Runnable {

	public final int action;
	public final DialerService dialer;
	public final String number;
	public final String content;

	public CallActionTask(DialerService dialer,
						  String number,
						  String content,
						  int action) {
		this.action = action;
		this.dialer = dialer;
		this.number = number;
		this.content = content;
	}

	@Override
	public final void run() {
		// The default branch sits before case 1, but Java matches on the case labels and not on
		// their position. Case 1 still handles action 1, and default handles every code outside 0
		// to 5.
		switch (action) {
			case 0: { // place an outgoing call
				// When no SIP provider exists yet, action 0 does nothing: nothing is dialed and no
				// alert is shown.
				if (DialerService.sipProvider != null) {
					boolean isReveCall = SubscriberRepo.get().checkForSubscriber(number);
					// The call goes through if the number is a known subscriber, if paid calls are
					// not restricted, or if the conference allowance permits paid calls. If none
					// of these holds, the alert below is shown instead.
					if (isReveCall || !AppGlobals.restrictPaidCalls || IP2CountryServiceApi.INSTANCE.canAddPaidCallUserInConfAllowed()) {
						SessionCache sessionCache = SessionCache.instance;

						// put every running call on hold before dialing
						for (String sessionKey : new ArrayList<String>(sessionCache.sessions.keySet())) {
							CallSession session = (CallSession) sessionCache.sessions.get(sessionKey);
							session.context.bypassActive = true;
							DialerService.sendHoldFlag(1, sessionKey);
							Timber.i("sendHoldFlag for " + session.callIdBuffer.toString() + " is " + session.context.bypassActive);
						}

						// A known subscriber is dialed as a free call, and any other number is
						// dialed with an undefined payment type. Both calls are audio.
						if (isReveCall) {
							DialerService.sipProvider.placeCall(content, new ByteArray(number), CallConstants.CallPaymentTypes.FREE_CALL, CallConstants.CallTypes.CALLTYPE_AUDIO, false);
						} else {
							DialerService.sipProvider.placeCall(content, new ByteArray(number), CallConstants.CallPaymentTypes.UNDEFINED, CallConstants.CallTypes.CALLTYPE_AUDIO, false);
						}
						String tmpNumber = content;
						// The status task gets the dialed content value and mode 0, and runs after
						// placeCall has been issued.
						Executor.ex(new CallingStatusTask(this, tmpNumber, 0));
					} else {
						dialer.showAlertDialog(Supplier.getString(R.string.paid_call_not_allowed_from_outside));
					}
				}
			}
			break;
			case 2: { // show the running call notification for outgoing calls
				// The string "incoming" in number marks a call that is not outgoing, so no
				// outgoing notification is shown for it. The notification is also skipped while
				// AbsCallStates.callStates is null.
				if (!number.equals("incoming")) {
					if (AbsCallStates.callStates != null) {
						dialer.showRunningCallNotification(content, "outgoing", Boolean.FALSE);
					}
				}
			}
			break;
			case 3: { // insert the welcome message into the chat log
				// For this action, number carries the welcome text and content carries the sender.
				// Storing the text on the service makes an identical repeated welcome a no-op.
				if (!dialer.welcomeMessage.equals(number)) {
					dialer.welcomeMessage = number;
					Timber.i(" welcomeMessage " + dialer.welcomeMessage);
					String fromNumber = content;
					String welcomeNote = number;
					Timber.i(" welcomeMessage number " + fromNumber);
					MessageEntry messageEntry = new MessageEntry();
					messageEntry.content = welcomeNote;
					// An empty sender, and a sender equal to "From App" in any letter case, are
					// both replaced by the app name string.
					messageEntry.number = TextUtils.isEmpty(fromNumber) ? Supplier.getString(R.string.app_name) : fromNumber;
					if (messageEntry.number.equalsIgnoreCase("From App")) {
						messageEntry.number = Supplier.getString(R.string.app_name);
					}
					Timber.i(" welcomeMessage me.number " + messageEntry.number);
					messageEntry.deliveryStatus = 3210;
					messageEntry.time = System.currentTimeMillis();
					messageEntry.type = 1;
					// The active-chat check uses the groupId and isEncrypted values the new entry
					// has at this point, before groupId is set to "" below. The result sets status
					// to 0 or 1.
					if (ChatProperties.isActive(messageEntry.number, messageEntry.groupId, messageEntry.isEncrypted)) {
						messageEntry.status = 0;
					} else {
						messageEntry.status = 1;
					}
					// An int plus a String concatenates the two as text. For example, a hash of
					// -123 and user name "user1" give the callerId "-123user1".
					messageEntry.callerId = messageEntry.number.hashCode() + PreferenceDataManager.getUserName();
					messageEntry.groupId = "";
					messageEntry.broadcastSeq = 999L;
					messageEntry.broadcastId = String.valueOf(999);
					Timber.i(" welcome messageEntry " + messageEntry.toString());
					MessageLogTask msgLogTask = new MessageLogTask(messageEntry, 3);
					Executor.ex(msgLogTask);

					// The timestamp is taken here, not inside the posted runnable, so it reflects
					// when this task ran even if the handler runs later.
					final String seq = String.valueOf(System.currentTimeMillis());
					// The holder is one shared instance on the service. Its fields are set on the
					// service handler thread just before the holder runs there.
					final MessageNotificationTask holder = dialer.messageHolder;
					final MessageEntry noteEntry = messageEntry;
					dialer.serviceHandler.post(new Runnable() {
						@Override
						public void run() {
							holder.fromNumber = noteEntry.number;
							holder.messageText = noteEntry.content;
							holder.groupId = noteEntry.groupId;
							holder.timeStamp = seq;
							holder.messageId = null;
							holder.chatType = noteEntry.isEncrypted;
							holder.run();
						}
					});
				}
			}
			break;
			case 4: { // download the profile picture
				// The download result comes back through the callback, which is given mode 1 and
				// this task. This branch returns at once.
				ProfileApi.downloadProfilePicture(dialer, number, new ProfilePicDownloadCallback(1, this));
			}
			break;
			case 5: { // switch the call to audio

				// In this branch number is the session key and content is the call id. The
				// session's call type is changed before the update is sent, and nothing is sent
				// when no session matches.
				SessionCache sessionCache = SessionCache.getOrCreate(DialerService.sipProvider);
				CallSession callSession = sessionCache.getSession(number);
				if (callSession != null) {
					callSession.context.callType = CallConstants.CallTypes.CALLTYPE_AUDIO;
					ByteArray callId = new ByteArray(content);
					DialerService.sipProvider.sendCallTypeUpdate(callId, number);
				}
			}
			break;
			default: { // switch the call to video

				// This branch mirrors case 5 but sets video. It runs for any action code that has
				// no case of its own.
				SessionCache sessionCache = SessionCache.getOrCreate(DialerService.sipProvider);
				CallSession callSession = sessionCache.getSession(number);
				if (callSession != null) {
					callSession.context.callType = CallConstants.CallTypes.CALLTYPE_VIDEO;
					DialerService.sipProvider.sendCallTypeUpdate(new ByteArray(content), number);
				}
			}
			break;
			case 1: { // transfer the call with a SIP REFER
				SIPProvider provider = DialerService.sipProvider;
				if (provider != null) {
					ByteArray referTo = new ByteArray(content);

					// A REFER is built only when the number is a key in the session map and that
					// session holds a pending request. The Call-ID and Max-Forwards values are
					// copied out of that stored request.
					if (SessionCache.instance.sessions.containsKey(number)) {
						CallSession callSession = SessionCache.instance.createSession(number);
						if (callSession.pendingRequest != null) {
							callSession.registered = true;

							ByteArray userId = referTo;
							String newUser = userId.toString();
							// msg_buff holds the whole request text. tmp is a scratch buffer that
							// receives single header values of up to 150 bytes from the pending
							// request, and it is reset before each reuse.
							ByteArray msg_buff = new ByteArray(2000);
							ByteArray tmp = new ByteArray(150);

							msg_buff.reset();
							msg_buff.append("REFER sip:")
									.append(newUser)
									.append('@');
							SIPProvider.appendDomain(msg_buff);

							msg_buff.append(" SIP/2.0\r\n");
							msg_buff.append("Via: ").append("SIP/2.0/UDP").append(" ").append(provider.localHost).append(':');
							msg_buff.append(provider.localPort);
							msg_buff.append(";rport;branch=");

							// The session's branch buffer is overwritten with a fixed prefix and
							// then extended with a generated id. The same buffer is then written
							// into the Via header.
							if (callSession.registered) {
								callSession.branchBuffer.copy("z9hG4bK4509".getBytes());
								SIPProvider.appendBranchId(callSession.branchBuffer);
							}

							msg_buff.append(callSession.branchBuffer).append("\r\n");

							provider.localUser.toString();
							callSession.resetBuffer.toString();

							msg_buff.append("From: <")
									.append("sip:")
									.append(callSession.localUriBuffer)
									.append("@");
							SIPProvider.appendDomain(msg_buff);
							msg_buff.append(">")
									.append(";")
									.append("tag")
									.append("=")
									.append(callSession.toBuffer)
									.append("\r\n");
							msg_buff.append("To: <").append("sip:")
									.append(callSession.resetBuffer)
									.append("@");
							SIPProvider.appendDomain(msg_buff);
							msg_buff.append(">")
									.append(";")
									.append("tag")
									.append("=")
									.append(callSession.fromBuffer);

							tmp.reset();
							msg_buff.append("\r\n");
							// The Call-ID header is looked up with two spellings, "Call-ID:" and
							// then "Call-Id:". If neither is found, an empty value is appended.
							callSession.pendingRequest.getStrUptoSlashR(new ByteArray("Call-ID:"), tmp, 150);
							if (tmp.isEmpty()) {
								callSession.pendingRequest.getStrUptoSlashR(new ByteArray("Call-Id:"), tmp, 150);
							}
							msg_buff.append(tmp).append("\r\n");

							tmp.reset();
							msg_buff.append("Refer-To: <")
									.append("sip:")
									.append(newUser)
									.append('@');
							SIPProvider.appendDomain(msg_buff);
							msg_buff.append(">").append("\r\n");

							msg_buff.append("Referred-By: <")
									.append("sip:")
									.append(provider.localUser)
									.append('@');
							SIPProvider.appendDomain(msg_buff);
							msg_buff.append(">").append("\r\n");

							//CSeq: 234251 REFER
							msg_buff.append("CSeq: ").append(++CallSession.randomBase).append(" ").append("REFER")
									.append("\r\n");

							// Max-Forwards is copied only when the pending request has that
							// header; otherwise the header is left out.
							callSession.pendingRequest.getStrUptoSlashR(new ByteArray("Max-Forwards:"), tmp, 150);
							if (!tmp.isEmpty()) {
								msg_buff.append(tmp).append("\r\n");
							}
							tmp.reset();

							provider.appendRoute(msg_buff);

							msg_buff.append("Contact: ").append(callSession.remoteUriBuffer)
									.append(" <")
									.append("sip:")
									.append(callSession.localUriBuffer)
									.append('@')
									.append(provider.localHost)
									.append(':')
									.append(provider.localPort)
									.append(">\r\n");
							//Expires: 240
							msg_buff.append("Expires: ")
									.append(240);

							msg_buff.append("\r\n")
									.append("User-Agent: ")
									.append(provider.userAgent);

							msg_buff.append("\r\n")
									.append("Content-Length: ")
									.append(0);
							msg_buff.append("\r\n")
									.append("Allow: ACK, BYE, CANCEL, INFO, INVITE, NOTIFY, OPTIONS");

							msg_buff.append("\r\n")
									.append("Content-Type: application/sdp")
									.append("\r\n")
									.append("\r\n");

							// When byteSaver is above zero, optional key/value items are written
							// after the blank line that ends the headers. They follow one another
							// with no separator, and one CRLF ends them.
							if (SIPProvider.getSettings().byteSaver > 0) {
								if (SIPProvider.getSettings().allowIMEISend && !provider.imei.isEmpty()) {
									msg_buff.append("IMEI=").append(provider.imei);
								}
								if (callSession.context.provisioningInfo.isUseTCPforRTP()) {
									msg_buff.append("RTP_Prot:").append(1);
								}
								if (callSession.context.provisioningInfo.isRandomOutgoingPacket()) {
									msg_buff.append("RTP_Rand:").append(1);
								}

								if (callSession.context.provisioningInfo.getDuplicateOutgoingPacket() != 0) {
									msg_buff.append("RTP_Dup:").append(1);
								}

								if (callSession.context.provisioningInfo.getUseXorRTP() != 0) {
									msg_buff.append("RTP_XOR:").append(1);
								}

								if (callSession.context.provisioningInfo.getUseOneByteSequence() != 0) {
									msg_buff.append("RTP_ONE_BYTE_SEQ:").append(1);
								}

								if (callSession.context.provisioningInfo.getSendDummyBigFrame() != 0) {
									msg_buff.append("RTP_DMY_BIG_FRM:").append(callSession.context.provisioningInfo.getSendDummyBigFrame());
								}

								if (callSession.context.provisioningInfo.getRtpHeaderLength() > 0) {
									msg_buff.append("RTP_HDR_LEN:").append(callSession.context.provisioningInfo.getRtpHeaderLength());
								}

								if (callSession.context.provisioningInfo.getEnableSocialBypass() == 1) {
									msg_buff.append("RTP_SOCIAL:").append(1);
								}
								msg_buff.append("\r\n");
							}

							// The request is not sent here. It goes to the retransmission thread
							// keyed by the session number in the REFER state, and that thread
							// handles delivery.
							provider.inCallRetransmitter.scheduleRetransmission(number, msg_buff, InCallRetransmissionThread.State.REFER);
						}

					}
				}
			}
			break;
		}
	}
}
