package com.solnetro.base.im.chatList.picker;

import com.koushikdutta.async.future.FutureCallback;
import com.solnetro.base.im.group.GroupDetailsActivity;
import com.solnetro.base.im.group.GroupDetailsViewListenerImpl;
import com.solnetro.base.im.stickeroid.StickerLoadListener;
import com.solnetro.base.im.stickeroid.StickeroidDataLoader;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;

import java.util.ArrayList;
import java.util.List;

import function.SelectionListener;

/**
 * Forwards picker, sticker-loading and contact-picking callbacks to the
 * static handlers of the {@link PickerCallbackAdapter#target}'s class.
 */
public final class PickerCallbackAdapter implements
        SelectionListener, ContactPickedListener, FutureCallback
{

    /**
     * Each callback below casts this to a different class. Only the callback that matches the
     * object passed in may be invoked; any other throws ClassCastException.
     */
    public final Object target;

    public PickerCallbackAdapter(Object target)
    {
        this.target = target;
    }

    @Override
    public final Object apply(Object o)
    {
        return ((ChatListViewModelPicker) target).toPickerItems((List) o);
    }

    @Override
    public final void onCompleted(Exception e, Object list)
    {
        // The error and list come straight from the future and are passed on unchecked, so either
        // may be null.
        StickeroidDataLoader.reportLoadError((StickerLoadListener) target, e, (List) list);
    }

    @Override
    public final void onContactPicked(List contactList, List emailList)
    {
        // the group's member pick is handled inline in GroupDetailsViewListenerImpl.onAddMemberClick: nothing constructs this adapter for a GroupDetailsActivity
    }
}
