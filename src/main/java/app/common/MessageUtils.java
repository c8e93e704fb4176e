/*
 * Stores outgoing chat messages, reads the text of the first entry in a zip archive, and re-drives
 * pending message transfers from a database cursor. saveMessage copies its arguments into a
 * MessageEntry and hands it to MessageRepo. processMessageCursor reads each row into an IMInfo and
 * picks an action from its message type and content: a ServiceActionTask, a file download for
 * "sendFILE:{{{" content, or an upload of the row's file or of its text. The methods share no
 * fields; each transfer reaches the running service through SIPProvider.serviceHolder.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.chat.model.MessageEntry;
import com.solnetro.base.data.db.Executor;
import app.dialer.task.RegistrationInfoProvider;
import app.filetransfer.FileTransferHelper;
import app.filetransfer.ServiceActionTask;
import app.firebase.core.FileStorage;

import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.MessageService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import timber.log.Timber;

public abstract class MessageUtils {

	/**
	 * Builds one outgoing log row; quotedMessage and collaborativeNoteId may be null, and a
	 * scheduledTimestamp of 0 means the message is not scheduled.
	 */
	public static void saveMessage(String remoteCallId, String sourcePath, String receiverNumber, String receiverGroupId, int isEncrypted, String messageText, long localTimestamp, long scheduledTimestamp, ByteArray quotedMessage, String quotedMessageSender, String collaborativeNoteId, boolean isConfide, int confideTimeOut){

		MessageEntry messageEntry = new MessageEntry();

		messageEntry.content = messageText;
		messageEntry.number = receiverNumber;
		messageEntry.time = localTimestamp;
		messageEntry.type = 0;
		messageEntry.status = 0;
		// A delivery status of -1 marks the message as not yet acknowledged by any receiver.
		messageEntry.deliveryStatus = -1;
		messageEntry.callerId = remoteCallId;
		messageEntry.groupId = receiverGroupId;
		messageEntry.isEncrypted = isEncrypted;
		messageEntry.filePath = sourcePath;
		// longMessage is never null: a null text is stored as an empty string.
		messageEntry.longMessage = messageText == null ? "" : messageText;

		if ( !TextUtils.isEmpty ( receiverGroupId ) ) {

		}

		// futureSendTime keeps the entry's default unless a nonzero schedule time is passed.
		if ( scheduledTimestamp != 0 )
			messageEntry.futureSendTime = scheduledTimestamp;

		messageEntry.ocid = remoteCallId;
		messageEntry.qcid = collaborativeNoteId;
		messageEntry.isConfide = isConfide;
		messageEntry.confideFileName = null;
		// The confide timeout is kept in editCount.
		messageEntry.editCount = confideTimeOut;

		// A missing quote is stored as an empty string rather than null.
		if ( quotedMessage != null )
			messageEntry.quoteData = quotedMessage.toString();
		else
			messageEntry.quoteData = "";

		messageEntry.quoteFromUser = quotedMessageSender;

		((MessageService) (SIPProvider.serviceHolder.messageService)).getClass();
		MessageRepo.get().createMessageLog(messageEntry);
	}

	/**
	 * Returns the whole text of the archive's first entry, "" for an empty entry, and null when
	 * the archive has no entries or any read fails.
	 */
	public static String readFirstZipEntry(String filePath) {

		String line = null;
		try {
			ZipFile zipFile = new ZipFile(filePath);

			Enumeration<? extends ZipEntry> entries = zipFile.entries();

			if (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				InputStream stream = zipFile.getInputStream(entry);
				// The "\\A" delimiter makes the entire stream one token, so next() returns all of
				// the entry's text at once.
				Scanner s = new Scanner(stream).useDelimiter("\\A");
				line = s.hasNext() ? s.next() : "";
				// Closing the Scanner also closes the entry stream it wraps.
				s.close();
				zipFile.close();
			} else {
				zipFile.close();
				line = null;
			}
		} catch (Exception e) {
			line = null;
			Timber.e(e);
		}
		return line;
	}

	/**
	 * A null or empty cursor does nothing; otherwise every row from the first is processed in
	 * order.
	 */
	public static void processMessageCursor (final Context context, Cursor cursor) {

		if ( cursor != null ) {

			if ( cursor.moveToFirst() ) {

				do {

					// Each row has its own try, so a failure on one row, including a null message
					// content, is logged and the loop moves on.
					try {

						String groupId = cursor.getString(cursor.getColumnIndex("groupid"));
						String number;
						boolean isGroup = true;

						// A row with a group id is sent to the group, and that id is used as the
						// receiver in place of the phone number.
						if ( TextUtils.isEmpty (groupId) ) {

							isGroup = false;
							number = cursor.getString(cursor.getColumnIndex("number"));
						} else {

							number = groupId;
						}

						String filePath = cursor.getString(cursor.getColumnIndex("filepath"));
						String msgId = cursor.getString(cursor.getColumnIndex("callerid"));
						String mMessage = cursor.getString(cursor.getColumnIndex("messagecontent"));
						int mMessageType = cursor.getInt(cursor.getColumnIndex("messagetype"));
						int isEncrypted = cursor.getInt(cursor.getColumnIndex("is_encrypted"));
						long timeOfResending = cursor.getLong(cursor.getColumnIndex("date"));

						IMInfo imInfo = new IMInfo();
						imInfo.callID = msgId;
						imInfo.filePath = filePath;
						imInfo.isGroup = isGroup;
						imInfo.receiver = number;
						imInfo.timestamp = timeOfResending;

						Timber.w ( "messageType: %s, filePath: %s, Content: %s", mMessageType, filePath, mMessage );

						// Any nonzero message type is handled here; type 0 is handled in the else
						// branch below.
						if ( mMessageType != 0 ) {

							if ( !mMessage.startsWith ( "sendFILE:{{{" ) ) {

								ServiceActionTask task = new ServiceActionTask(msgId, 1, mMessage, isGroup);
								Executor.ex ( task );
							} else {

								// The file id sits between the "sendFILE:{{{" prefix and the first
								// ":::::". For "sendFILE:{{{abc/def.jpg:::::x" it is
								// "abc/def.jpg".
								String fileID = mMessage.split(":::::")[0].replace("sendFILE:{{{", "");

								if ( TextUtils.isEmpty(fileID) ) {

									if (isGroup) {

										((MessageService) (SIPProvider.serviceHolder.messageService)).handleMissingFileId(msgId);
									} else {

										((MessageService) (SIPProvider.serviceHolder.messageService)).handleMissingFileId(msgId);
									}
									// In a do-while, continue jumps to the moveToNext() check, so
									// this row's download is skipped and the next row is
									// processed.
									continue;
								} else {

									if (fileID.contains("/")) {

										int index = fileID.lastIndexOf("/");
										// Only a path that ends in at least two characters after
										// its last slash is cut to that tail: "abc/def.jpg" (slash
										// at 3, length 11) becomes "def.jpg", but "abc/d" (3 < 3
										// fails) is kept whole.
										if (index < fileID.length() - 2) {

											fileID = fileID.substring(index + 1);
										}
									}

									File file;
									// With no stored path, the file goes into the app storage
									// directory under its file id.
									if ( TextUtils.isEmpty(filePath) ) {

										file = new File(FileStorage.getStorageDirectory(context), fileID);
									} else {

										file = new File(filePath);
									}
									FileTransferHelper.startDownload(fileID, file, msgId, isGroup, (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context), (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context), true, 3);
								}
							}
						} else {

							// A type-0 row whose local file still exists is uploaded directly.
							if ( !TextUtils.isEmpty(filePath) && new File(filePath).exists() ) {

								// The number goes in the first argument for a one-to-one chat and
								// in the second for a group, with "" in the other.
								FileTransferHelper.startUpload(isGroup ? "" : number, isGroup ? number : "", filePath, msgId, isEncrypted, imInfo, (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context), (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context));
							} else {

								if ( !mMessage.startsWith ( "sendFILE:{{{" )) {

									String tempFilePath;
									// Plain text content is written to a new file named after the
									// current time in milliseconds, and that file is uploaded in
									// place of the text.
									final String messageTextTemp = String.valueOf(System.currentTimeMillis());
									tempFilePath = FileStorage.saveContentToFile(context, messageTextTemp, mMessage);
									imInfo.filePath = tempFilePath;
									FileTransferHelper.startUpload(isGroup ? "" : number, isGroup ? number : "", tempFilePath, msgId, isEncrypted, imInfo, (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context), (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context));
								} else {

									String fileID = mMessage.split(":::::")[0].replace("sendFILE:{{{", "");

									if ( TextUtils.isEmpty(fileID) ) {

										if (isGroup) {

											((MessageService) (SIPProvider.serviceHolder.messageService)).handleMissingFileId(msgId);
										} else {

											((MessageService) (SIPProvider.serviceHolder.messageService)).handleMissingFileId(msgId);
										}
										continue;
									} else {

										if (fileID.contains("/")) {

											int index = fileID.lastIndexOf("/");
											if (index < fileID.length() - 2) {

												fileID = fileID.substring(index + 1);
											}
										}

										File file;
										if ( TextUtils.isEmpty(filePath) ) {

											file = new File(FileStorage.getStorageDirectory(context), fileID);
										} else {

											file = new File(filePath);
										}
										FileTransferHelper.startDownload(fileID, file, msgId, false, (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context), (DialerService) (((RegistrationInfoProvider) (SIPProvider.serviceHolder.registrationInfoProvider)).context), true, 3);
									}
								}
							}
						}
					} catch (Exception e) {

						Timber.e(e);
					}
				} while (cursor.moveToNext());
			}
		}
	}
}
