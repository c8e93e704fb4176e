package com.solnetro.base.data.api.group;

/** One member entry of the group info reply (GroupDetailsResponse); the app reads none of its fields. */
public class Member {
}
