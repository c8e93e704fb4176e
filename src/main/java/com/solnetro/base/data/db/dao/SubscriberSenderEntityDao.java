/*
 * Declares the operations on SubscriberSenderEntity rows on top of those from BaseDao. Only the
 * signatures are set here, so which rows each call reads or changes depends on the class that
 * implements it.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;
import com.solnetro.base.data.db.repo.ProcessedNumberNamePair;

import java.util.List;

public interface SubscriberSenderEntityDao extends BaseDao<SubscriberSenderEntity> {
  /**
   * The subscribed and unsubscribed lookups take the same int type filter and return plain number
   * strings.
   */
  List<String> getSubscriberProcessedNumberForCallerIdAllocation(int type);

  List<String> getUnSubscriberProcessedNumberForCallerIdAllocation(int type);

  void handlerForNumberDeleted();

  void handlerForSendSubscriberNumberDeleted();

  List<ProcessedNumberNamePair> getNewNumberList();

  void sentMessageForCallerId(String number, long id);

  void receivedSubscriberMessage(String number);

  void receivedSubscriberMessageError(String number);

  void receivedUnSubscriberMessage(String number);

  List<String> getCallerIdForUnSubscriberPacket(long message);

  List<String> getCallerIdForSubscriberPacket(long message);

  void resetAllSubscriberStatus();

  List<ProcessedNumberNamePair> getNameAndNumberPairForCallerId(String number);

  void setCallerId(String number, List<String> callerIds);
}
