/*
 * Names each kind of event the dialer passes to DialerListener.performOnEvent, which receives it
 * together with an EventData payload. The constants cover calls and call notifications, messaging,
 * group administration, subscriber and block status, backups and progress. Each constant's
 * ordinal() comes from its position, so inserting or reordering constants changes those values.
 */
package com.solnetro.base.apputil.dialer;

public enum DialerEvent {
  MuteOrUnMuteChangeEvent,
  BlockStatusChangeEvent,
  SubscriberUpdatedEvent,
  SubscriberTableLoaded,
  BackUpOperationStatus,
  Message200OkFoundFromServer,
  OutgoingMessageDataEvent,
  ImageDownloaded,
  SendRequestToUpdateGroupAdmin,
  GroupAdminUpdateResponse,
  PerformGroupAdminUpdate,
  RequestToFetchGroupInfo,
  ProgressEvent,
  GroupProfilePictureResponse,
  EmailCallRecordingEvent,
  GroupUpdateData,
  GroupCreationResponse,
  GroupMemberUpdateRequest,
  GroupNameChangeRequest,
  BroadCastGroupCreationRequest,
  BroadCastGroupCreationResponse,
  SendDeleteMyAccountWsMessage,
  ShowRunningCallNotification,
  CancelRunningCallNotification,
  endCall,
  CallEventData,
  WsRequestToChangeNumber,
  WsResponseOfChangeNumberRequest,
  DriveBackupProgress,
  CallActionUpdateEvent,
  CancelIncomingCallNotification,
  ShowIncomingCallNotificationWithLowPriority,
  StopDialerService,
  SubscriberMessageSendEvent,
  UnSubscriberMessageSendEvent,
  BlockUnblockContact,
  SendE2eMessage;
}
