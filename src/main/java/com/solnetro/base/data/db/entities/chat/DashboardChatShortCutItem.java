/*
 * Mutable holder for one dashboard chat shortcut: a group id and name or a number, plus two
 * counters, count and notificationCount. The fields are public, so the getters and setters are
 * just one way to reach the same state.
 */
package com.solnetro.base.data.db.entities.chat;

public class DashboardChatShortCutItem {

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getCount() {
		return count;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	/**
	 * count and notificationCount are separate ints that both start at 0, and nothing here keeps
	 * them in step.
	 */
	public int count;
	public String groupId;
	public String groupName;
	public String number;
	public int notificationCount;

	public int getNotificationCount() {
		return notificationCount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setNotificationCount(int notificationCount) {
		this.notificationCount = notificationCount;
	}

}
