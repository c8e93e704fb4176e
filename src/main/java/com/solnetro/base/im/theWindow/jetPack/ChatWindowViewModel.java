/*
 * Holds the LiveData and Flow streams a chat window observes for one target, choosing group or
 * single queries by isGroup. The constructor builds a list of message type codes from the chat
 * kind and feature flags, then creates four streams once and keeps them. The remaining getters
 * call the repositories or ChatWindowKTHelper on each call, passing the type list wherever a query
 * filters by type. Paged future messages come from the Paging library and are cached against the
 * view model's scope.
 */
package com.solnetro.base.im.theWindow.jetPack;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.solnetro.base.data.db.repo.BurnTimerRepo;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.im.theWindow.ChatWindowKTHelper;
import com.solnetro.base.im.values.MessageType;

import extensions.PagingExtensions;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import state.FeatureFlags;

public class ChatWindowViewModel extends ViewModel {

    private final MessageType type;

    private final String target;

    private final boolean isGroup;

    private final boolean isEncrypted;

    private final LiveData futureMessages, isBurnMessageEnabled, unDecryptedMessages, pendingSms;

    private boolean isSMSChat;

    /**
     * Filled only by the constructor and then handed to each query that takes a type list, so all
     * of those streams share one filter.
     */
    private final List<Integer> messageType = new ArrayList<>();

    public ChatWindowViewModel(MessageType type, String target, boolean isGroup, boolean isSMSChat, boolean isEncrypted) {
        this.type = type;
        this.target = target;
        this.isGroup = isGroup;
        this.isSMSChat = isSMSChat;
        this.isEncrypted = isEncrypted;

        // SMS types are always shown in an SMS chat; a regular chat shows them unless both flags are set
        if (isSMSChat) {
            messageType.add(3);
            messageType.add(4);
            messageType.add(5);
        } else {
            // Traced: an SMS chat gets [3, 4, 5], a regular chat with both flags true gets [1, 0,
            // 2], and a regular chat with either flag false gets [3, 4, 5, 1, 0, 2].
            if (!FeatureFlags.isSmsSeparationEnabled() || !FeatureFlags.isSmsSeparationAvailable()) {
                messageType.add(3);
                messageType.add(4);
                messageType.add(5);
            }
            messageType.add(1);
            messageType.add(0);
            messageType.add(2);
        }

        // Must stay after the field assignments, because loadFutureMessages reads target and
        // isGroup. Moved above them, it would see null and false.
        futureMessages = loadFutureMessages();
        isBurnMessageEnabled = BurnTimerRepo.get().isBurnTimeAlreadyExistsForTarget(target);
        // The repository takes the encryption flag as an int, so true becomes 1 and false 0.
        unDecryptedMessages = MessageRepo.get().getUnDecryptedMessages(target, isEncrypted ? 1 : 0);
        pendingSms = MessageRepo.get().getPendingSMS(target);
    }

    /**
     * Picks the group or single paged query and wraps its DataSource factory as a PagingSource
     * factory for a Pager. It then turns the pager's Flow into LiveData and caches it through
     * PagingExtensions in the view model's scope.
     */
    private LiveData loadFutureMessages() {
        DataSource.Factory factory = isGroup ? MessageRepo.get().getAllRegularLivedPagedGroupFutureMessage(target) : MessageRepo.get().getAllRegularLivedPagedSingleFutureMessage(target);
        return PagingExtensions.cachedIn(
                FlowLiveDataConversions.asLiveData(
                        new Pager(
                                new PagingConfig(100, 100, false, 200), factory.asPagingSourceFactory()
                        ).getFlow()
                ), PagingExtensions.getViewModelScope(this)
        );
    }

    /**
     * Asks the repository again on each call instead of returning a kept stream, unlike
     * getFutureMessages.
     */
    public LiveData getAllMessageContents() {
        if (isGroup)
            return MessageRepo.get().getAllRegularGroupMessageContents(target, isEncrypted, messageType);
        else
            return MessageRepo.get().getAllRegularSingleMessageContents(target, isEncrypted, messageType);
    }

    /**
     * This getter and the Flow variant below hand the whole view model to ChatWindowKTHelper,
     * which builds the stream.
     */
    public LiveData getAllMessagesLiveData() {
        return ChatWindowKTHelper.getAllMessagesLiveData(this);
    }

    public Flow getAllMessagesLiveFlow() {
        return ChatWindowKTHelper.getAllMessagesFlow(this);
    }

    public LiveData getAllMimeType() {
        if (isGroup) {
            return MessageRepo.get().getAllRegularGroupMessageMimeType(target, isEncrypted, messageType);
        } else {
            return MessageRepo.get().getAllRegularSingleMessageMimeType(target, isEncrypted, messageType);
        }
    }

    public LiveData getAllOCID() {
        if (isGroup) {
            return MessageRepo.get().getAllRegularGroupMessageOCID(target, isEncrypted, messageType);
        } else {
            return MessageRepo.get().getAllRegularSingleMessageOCID(target, isEncrypted, messageType);
        }
    }

    public LiveData getFutureMessages() {
        return futureMessages;
    }

    /**
     * Passes isGroup through to the repository instead of branching here, and applies no type
     * filter.
     */
    public LiveData getFutureMessagesCounter() {
        return MessageRepo.get().getFutureMessageCount(target, isGroup, isEncrypted);
    }

    public LiveData getIsBurnMessageEnabled() {
        return isBurnMessageEnabled;
    }

    public LiveData getLiveSubscriberInfo() {
        return SubscriberRepo.get().getLiveSubscriberInfo(target);
    }

    public LiveData getPendingSms() {
        return pendingSms;
    }

    public LiveData getProfilePictureOfChatWindow() {
        if (isGroup)
            return GroupRepo.get().getLiveGroupImage(target);
        else
            return ContactRepo.get().getLiveProfileImage(target);
    }

    /**
     * Unlike the two calls above, the specific flows also receive the chat settings and type list
     * explicitly.
     */
    public Flow getSpecificFutureMessageFlow() {
        return ChatWindowKTHelper.getSpecificFutureMessageFlow(this, isGroup, isEncrypted, target, messageType);
    }

    public Flow getSpecificMessageFlow() {
        return ChatWindowKTHelper.getSpecificMessageFlow(this, isGroup, isEncrypted, target, messageType);
    }

    public LiveData getUnDecryptedMessages() {
        return unDecryptedMessages;
    }

    public LiveData getUnSeenMessageMap() {
        if (isGroup)
            return MessageRepo.get().getAllRegularGroupUnSeenMessageMap(target, isEncrypted, messageType);
        else
            return MessageRepo.get().getAllRegularSingleUnSeenMessageMap(target, isEncrypted, messageType);
    }

    /**
     * These three take their key as a parameter and ignore the stored target, so they can watch
     * any group or number.
     */
    public LiveData groupLiveData(String groupId) {
        return GroupRepo.get().getGroupLiveData(groupId);
    }

    public LiveData isNumberBlocked(String number) {
        return ContactRepo.get().isBlockedContactLive(number);
    }

    public LiveData isUserIsSubscriber(String number) {
        return SubscriberRepo.get().isSubscriberLiveData(number);
    }

    public void updateAllExpiredFutureMessages(final long time) {
        MessageRepo.get().updateAllExpiredFutureMessages(time);
    }
}
