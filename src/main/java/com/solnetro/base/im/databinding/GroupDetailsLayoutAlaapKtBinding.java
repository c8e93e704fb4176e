/*
 * Exposes the views of a group details screen as final fields, together with five bindable
 * variables: two list adapters, two listeners and a view model. A caller inflates or binds the
 * layout through the static factories, then supplies those variables through the abstract setters.
 * The concrete subclass stores each value in its protected field and decides how it reaches the
 * views. Each getter returns only what was last set, and null beforehand, so reading a variable
 * before its setter runs yields null rather than a default.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calllog2.CallLogAdapter;

import com.solnetro.base.im.R;
import com.solnetro.base.im.group.GroupDetailsViewListener;
import com.solnetro.base.im.group.GroupDetailsViewModel;
import com.solnetro.base.im.group.GroupMemberListAdapter;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsListener;

/**
 * Abstract: the setters, and any expressions that push the variables into views, belong to the
 * subclass the library creates for this layout.
 */
public abstract class GroupDetailsLayoutAlaapKtBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addMemberToGroup;

    @NonNull
    public final LinearLayout callLogHostLayout;

    @NonNull
    public final ImageView changeGroupImage;

    /**
     * Declared as a ConstraintLayout, unlike the LinearLayout groups around it; code that adds
     * constraints or children must respect that type.
     */
    @NonNull
    public final ConstraintLayout e2eIndicatorGroupDetails;

    /**
     * The only editable text view among these fields, so its content comes from the user and can
     * differ from the text shown in groupName.
     */
    @NonNull
    public final EditText etGroupName;

    @NonNull
    public final TextView groupCreationTimeText;

    @NonNull
    public final TextView groupCreatorText;

    /**
     * ContentLoadingProgressBar applies a minimum delay before showing and a minimum time shown;
     * its show() and hide() methods provide that, while a plain setVisibility call bypasses it.
     */
    @NonNull
    public final ContentLoadingProgressBar groupImageUploadingProgress;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView importantMessageCnt;

    @NonNull
    public final TextView importantMessageLayout;

    @NonNull
    public final ImageView ivAddIcon;

    @NonNull
    public final ImageView ivCancelGroupNameEdit;

    @NonNull
    public final ImageView ivConfirmGroupName;

    @NonNull
    public final ImageView ivEditGroupName;

    @NonNull
    public final ImageView ivGroupImage;

    @NonNull
    public final TextView noCallLog;

    @NonNull
    public final TextView noSharedMedia;

    @NonNull
    public final LinearLayout noStoragePermissionView;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final LinearLayout progressView;

    /**
     * This class assigns no adapter to any of the three lists; the adapter variables below give
     * the subclass a way to receive them.
     */
    @NonNull
    public final RecyclerView rvCallLog;

    @NonNull
    public final RecyclerView rvGroupMember;

    @NonNull
    public final RecyclerView rvSharedMedia;

    @NonNull
    public final SwitchCompat sNotification;

    @NonNull
    public final LinearLayout sharedMediaWithPreview;

    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView tvAddMember;

    @NonNull
    public final TextView tvDeleteOrExit;

    @NonNull
    public final TextView tvGroupImageUploadingStatus;

    @NonNull
    public final TextView tvGroupMemberCount;

    @NonNull
    public final TextView tvMediaCount;

    @NonNull
    public final TextView tvSharedMediaCount;

    @NonNull
    public final TextView tvUpdating;

    @NonNull
    public final LinearLayout updatingGroupName;

    /**
     * A plain ProgressBar, so visibility changes on it take effect immediately, unlike
     * groupImageUploadingProgress.
     */
    @NonNull
    public final ProgressBar updatingMembersProgress;

    /**
     * The bindable fields are written by the subclass setters; each getter returns its field
     * directly, so it reflects the last setter call and not later changes inside the object.
     */
    @Bindable
    protected CallLogAdapter mCallLogListAdapter;

    @Bindable
    protected ContactDetailsListener mContactDetailsItemClickListener;

    @Bindable
    protected GroupMemberListAdapter mGroupMemberListAdapter;

    @Bindable
    protected GroupDetailsViewListener mListener;

    @Bindable
    protected GroupDetailsViewModel mViewModel;

    /**
     * Views are passed positionally, sorted by name; many parameters share a type, such as the
     * TextViews and LinearLayouts, so a caller that swaps two of them still compiles but binds the
     * wrong views.
     */
    public GroupDetailsLayoutAlaapKtBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, LinearLayout addMemberToGroup, LinearLayout callLogHostLayout,
                                            ImageView changeGroupImage, ConstraintLayout e2eIndicatorGroupDetails, EditText etGroupName,
                                            TextView groupCreationTimeText, TextView groupCreatorText,
                                            ContentLoadingProgressBar groupImageUploadingProgress, TextView groupName,
                                            ImageView imageView2, TextView importantMessageCnt, TextView importantMessageLayout,
                                            ImageView ivAddIcon, ImageView ivCancelGroupNameEdit, ImageView ivConfirmGroupName,
                                            ImageView ivEditGroupName, ImageView ivGroupImage, TextView noCallLog, TextView noSharedMedia,
                                            LinearLayout noStoragePermissionView, LinearLayout notificationLayout,
                                            LinearLayout progressView, RecyclerView rvCallLog, RecyclerView rvGroupMember,
                                            RecyclerView rvSharedMedia, SwitchCompat sNotification, LinearLayout sharedMediaWithPreview,
                                            NestedScrollView sv, TextView textView10, TextView tvAddMember, TextView tvDeleteOrExit,
                                            TextView tvGroupImageUploadingStatus, TextView tvGroupMemberCount, TextView tvMediaCount,
                                            TextView tvSharedMediaCount, TextView tvUpdating, LinearLayout updatingGroupName,
                                            ProgressBar updatingMembersProgress) {
        // _localFieldCount is handed to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMemberToGroup = addMemberToGroup;
        this.callLogHostLayout = callLogHostLayout;
        this.changeGroupImage = changeGroupImage;
        this.e2eIndicatorGroupDetails = e2eIndicatorGroupDetails;
        this.etGroupName = etGroupName;
        this.groupCreationTimeText = groupCreationTimeText;
        this.groupCreatorText = groupCreatorText;
        this.groupImageUploadingProgress = groupImageUploadingProgress;
        this.groupName = groupName;
        this.imageView2 = imageView2;
        this.importantMessageCnt = importantMessageCnt;
        this.importantMessageLayout = importantMessageLayout;
        this.ivAddIcon = ivAddIcon;
        this.ivCancelGroupNameEdit = ivCancelGroupNameEdit;
        this.ivConfirmGroupName = ivConfirmGroupName;
        this.ivEditGroupName = ivEditGroupName;
        this.ivGroupImage = ivGroupImage;
        this.noCallLog = noCallLog;
        this.noSharedMedia = noSharedMedia;
        this.noStoragePermissionView = noStoragePermissionView;
        this.notificationLayout = notificationLayout;
        this.progressView = progressView;
        this.rvCallLog = rvCallLog;
        this.rvGroupMember = rvGroupMember;
        this.rvSharedMedia = rvSharedMedia;
        this.sNotification = sNotification;
        this.sharedMediaWithPreview = sharedMediaWithPreview;
        this.sv = sv;
        this.textView10 = textView10;
        this.tvAddMember = tvAddMember;
        this.tvDeleteOrExit = tvDeleteOrExit;
        this.tvGroupImageUploadingStatus = tvGroupImageUploadingStatus;
        this.tvGroupMemberCount = tvGroupMemberCount;
        this.tvMediaCount = tvMediaCount;
        this.tvSharedMediaCount = tvSharedMediaCount;
        this.tvUpdating = tvUpdating;
        this.updatingGroupName = updatingGroupName;
        this.updatingMembersProgress = updatingMembersProgress;
    }

    /**
     * attachToRoot true adds the screen to root; with false, root only supplies layout parameters,
     * as a fragment's onCreateView expects.
     */
    @NonNull
    public static GroupDetailsLayoutAlaapKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return GroupDetailsLayoutAlaapKtBinding.inflate(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static GroupDetailsLayoutAlaapKtBinding inflate(
            @NonNull LayoutInflater inflater) {
        return GroupDetailsLayoutAlaapKtBinding.inflate(
                inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of a view tree inflated from this layout.
     */
    @NonNull
    public static GroupDetailsLayoutAlaapKtBinding bind(@NonNull View view) {
        return GroupDetailsLayoutAlaapKtBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static GroupDetailsLayoutAlaapKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflation and subclass creation are keyed by the layout id; component is forwarded
        // untyped.
        return ViewDataBinding.<GroupDetailsLayoutAlaapKtBinding>inflateInternal(
                inflater, R.layout.group_details_layout_alaap_kt, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static GroupDetailsLayoutAlaapKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and no attachment.
        return ViewDataBinding.<GroupDetailsLayoutAlaapKtBinding>inflateInternal(
                inflater, R.layout.group_details_layout_alaap_kt, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind
     */
    @Deprecated
    @NonNull
    public static GroupDetailsLayoutAlaapKtBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast holds when the view came from this layout, because the library then builds this
        // binding type.
        return (GroupDetailsLayoutAlaapKtBinding)bind(component, view, R.layout.group_details_layout_alaap_kt);
    }

    /**
     * Implementations keep the adapter in mCallLogListAdapter; the annotation permits null.
     */
    public abstract void setCallLogListAdapter(@Nullable CallLogAdapter callLogListAdapter);

    /**
     * Null until setCallLogListAdapter has been called.
     */
    @Nullable
    public CallLogAdapter getCallLogListAdapter() {
        return mCallLogListAdapter;
    }

    /**
     * Implementations keep the listener in mContactDetailsItemClickListener; passing null is
     * allowed.
     */
    public abstract void setContactDetailsItemClickListener(@Nullable ContactDetailsListener contactDetailsItemClickListener);

    /**
     * Returns the listener as stored, or null before it is set.
     */
    @Nullable
    public ContactDetailsListener getContactDetailsItemClickListener() {
        return mContactDetailsItemClickListener;
    }

    /**
     * Implementations keep the adapter in mGroupMemberListAdapter; null is permitted.
     */
    public abstract void setGroupMemberListAdapter(@Nullable GroupMemberListAdapter groupMemberListAdapter);

    /**
     * Null until setGroupMemberListAdapter has been called.
     */
    @Nullable
    public GroupMemberListAdapter getGroupMemberListAdapter() {
        return mGroupMemberListAdapter;
    }

    /**
     * Implementations keep the listener in mListener; null is permitted.
     */
    public abstract void setListener(@Nullable GroupDetailsViewListener listener);

    /**
     * Returns the last listener set, or null.
     */
    @Nullable
    public GroupDetailsViewListener getListener() {
        return mListener;
    }

    /**
     * Implementations keep the view model in mViewModel; null is permitted.
     */
    public abstract void setViewModel(@Nullable GroupDetailsViewModel viewModel);

    /**
     * Returns the stored view model reference, or null before setViewModel runs.
     */
    @Nullable
    public GroupDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
