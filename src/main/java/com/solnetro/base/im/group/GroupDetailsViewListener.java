/*
 * Declares the actions a group details screen's views call back into: changing the group image or
 * background, notifications, each step of editing the group name, media and call history, clearing
 * the chat, leaving the group, and member interactions. setImageButTextImageOnException has the
 * same signature as the member adapter's Callback method.
 */
package com.solnetro.base.im.group;

import com.google.android.material.imageview.ShapeableImageView;

public interface GroupDetailsViewListener {

    void onChangeGroupImageClick();

    void requestStoragePermission();

    void changeBackgroundImage();

    void handleCustomNotification();

    void showProfilePicture();

    void onGroupNameTextChanged(CharSequence charSequence);

    void onCancelGroupNameEditClick();

    void onConfirmGroupNameClick();

    void onEditGroupNameClick();

    void onShareMediaCountClick();

    void showMediaDetails();

    void seeFullCallHistory();

    void clearChat();

    void exitOrDeleteGroup();

    void onAddMemberClick();

    void onGroupMemberContactImageClick(String phoneNumber);

    void onGroupMemberClick(AdapterGroupMemberItem item);

    void setImageButTextImageOnException(AdapterGroupMemberItem currentM, ShapeableImageView ivPhoneContactImage);
}
