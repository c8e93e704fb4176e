/*
 * Holds one group member row: identity, admin flag, picture, and two mutable visibility values.
 */
package com.solnetro.base.im.group

data class AdapterGroupMemberItem(
    val phoneNumber: String,
    val name: String,
    val isMemberAdmin: Boolean,
    val profilePicture: String?,
    var adminVisibility: Int,
    val isSelfMemberItem: Boolean,
    var updatingVisibility: Int
)
