/*
 * Holds a history reply: the messages under "msg", later messages under "futureMsg", their counts
 * under "Total" and "futureTotal", and the requester, peer, group and device fields, on top of
 * WSBaseResponse. Both lists start empty, so a reply without those keys yields empty lists rather
 * than null, but an explicit JSON null still replaces them. The counts and "ts" start at -111,
 * "fromts" at -1 and "tots" at 0. A caller can tell a key was absent only by these starting
 * values.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message;

import java.util.ArrayList;

public final class WSIMHistoryFetchResponse
  extends WSBaseResponse
{
  @SerializedName("uid")
  private String userID;
  @SerializedName("to")
  private String toUser;
  @SerializedName("msg")
  private ArrayList<Message> messages = new ArrayList();
  @SerializedName("futureMsg")
  private ArrayList<Message> futureMessages = new ArrayList();
  @SerializedName("gid")
  private Long groupID;
  @SerializedName("futureTotal")
  private Integer totalFutureMSg = Integer.valueOf(-111);
  /**
   * The key is "Total" with a capital T. Gson matches names case-sensitively, so a "total" key
   * would leave -111 here.
   */
  @SerializedName("Total")
  private Integer totalMsg = Integer.valueOf(-111);
  @SerializedName("imei")
  private String imei;
  @SerializedName("fromts")
  private long fromTimeStamp = -1L;
  /**
   * Has no starting value, so an absent "tots" reads as 0.
   */
  @SerializedName("tots")
  private long toTimeStamp;
  @SerializedName("ts")
  private long timeStamp = -111L;
  
  public final long getFromTimeStamp()
  {
    return this.fromTimeStamp;
  }
  
  /**
   * Returns the list itself, so changes a caller makes to it show up in this object.
   */
  public final ArrayList<Message> getFutureMessages()
  {
    return this.futureMessages;
  }
  
  public final Long getGroupID()
  {
    return this.groupID;
  }
  
  public final String getImei()
  {
    return this.imei;
  }
  
  /**
   * Returns the list itself, not a copy.
   */
  public final ArrayList<Message> getMessages()
  {
    return this.messages;
  }
  
  public final long getTimeStamp()
  {
    return this.timeStamp;
  }
  
  public final long getToTimeStamp()
  {
    return this.toTimeStamp;
  }
  
  public final String getToUser()
  {
    return this.toUser;
  }
  
  public final Integer getTotalFutureMSg()
  {
    return this.totalFutureMSg;
  }
  
  public final Integer getTotalMsg()
  {
    return this.totalMsg;
  }
  
  public final String getUserID()
  {
    return this.userID;
  }
  
  public final void setFromTimeStamp(long fromTimeStamp)
  {
    this.fromTimeStamp = fromTimeStamp;
  }
  
  public final void setFutureMessages(ArrayList<Message> futureMessages)
  {
    this.futureMessages = futureMessages;
  }
  
  public final void setGroupID(Long groupID)
  {
    this.groupID = groupID;
  }
  
  public final void setImei(String imei)
  {
    this.imei = imei;
  }
  
  public final void setMessages(ArrayList<Message> messages)
  {
    this.messages = messages;
  }
  
  public final void setTimeStamp(long timeStamp)
  {
    this.timeStamp = timeStamp;
  }
  
  public final void setToTimeStamp(long toTimeStamp)
  {
    this.toTimeStamp = toTimeStamp;
  }
  
  public final void setToUser(String toUser)
  {
    this.toUser = toUser;
  }
  
  public final void setTotalFutureMSg(Integer totalFutureMSg)
  {
    this.totalFutureMSg = totalFutureMSg;
  }
  
  public final void setTotalMsg(Integer totalMsg)
  {
    this.totalMsg = totalMsg;
  }
  
  public final void setUserID(String userID)
  {
    this.userID = userID;
  }
}
