/*
 * Runs one message or group action chosen by taskType. argument is the message, SMS query or group
 * id, and status is the status value. Type 0 sends a seen receipt over the burn-notice web socket,
 * 1 records a delivery status and 3 updates an SMS delivery status. Any type not listed starts a
 * video conference call for the group.
 */
package app.notification3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.solnetro.base.other.helper_chat.Group;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MessageNotificationIntentReceiver;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.ArrayList;

public final class MessageActionTask implements Runnable
{	
	public final int taskType;
	public final String argument;
	public final int status;
	
	@Override
	public void run()
	{
		final String toNumber = argument;
		final String status_msg = argument;
		switch(taskType)
		{
			// The default branch sits first, so its closing return is what keeps it from falling
			// through into case 0.
			default:
				if (GroupRepo.get().hasLeftGroup(toNumber))
				{
					new Handler(Looper.getMainLooper()).post(new AccountTask(16));
					return;
				}
				
				Group group = new Group(GroupRepo.get().getGroupById(toNumber));
				
				// The member count includes the user and the creator. Above the SIP provider's
				// conference limit, AccountTask(15) is posted to the main thread instead of
				// calling; a group already left posts AccountTask(16).
				if(group.numberOfGroupMembersIncludingMyNumberAndCreatorsNumber.length > SIPProvider.getInstance().maxConferenceCallParticipants)
				{
					new Handler(Looper.getMainLooper()).post(new AccountTask(15));
				}
				else
				{
					final Context context = AppContext.getAccess().getContext();
					final int dialerSeqNumber = AppConstants.seqNumber;
					final Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
					intent.putExtra("makevideoconferencecall", toNumber);
					intent.putExtra("videoStatus", status);
					intent.setPackage(context.getPackageName());
					context.sendBroadcast(intent);
				}
			return;
			case 0:
				final int defaultId = MessageNotificationIntentReceiver.DEFAULT_ID;
				// msgId stays -1 when the group id lookup fails or its value is not numeric.
				long msgId = -1L;
				try
				{
					msgId = Long.parseLong(MessageRepo.get().getMessageGroupID(status_msg));
				}
				catch(Exception e){}
				
				if (status_msg != null)
				{
					final BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
					final boolean seen = status == 1;
					final int editCount = MessageRepo.get().getEditCount(status_msg);
					if (burnNoticeSender.webSocketManager != null)
						burnNoticeSender.webSocketManager.sendMessageSeenStatus(status_msg, seen, editCount, msgId);
				}
			return;
			case 1:
			{
				final ArrayList list = DialerService.itemList;
				// Only a status still at -1 is written, so a delivery status already recorded is
				// never overwritten here.
				if(MessageRepo.get().getDeliveryStatus(status_msg) == -1)
				{
					MessageRepo.get().updateMessageDeliveryStatus(status_msg, status);
				}
			}
			return;
			case 2:
			{
				final ArrayList list = DialerService.itemList;
				GroupRepo.get().isBroadCastGroup(status_msg);
			}
			return;
			case 3: SMSRepo.get().updateSMSDeliveryStatusByQueryId(status_msg, status); return;			
		}	
	}
	
	/**
	 * Parameters map crosswise: value becomes argument, type becomes status, and myTask selects
	 * the action.
	 */
	public MessageActionTask(final String value, final int type, final int myTask)
	{
		taskType = myTask;
		argument = value;
		status = type;
	}
}
