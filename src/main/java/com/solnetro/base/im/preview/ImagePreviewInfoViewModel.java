/*
 * Supplies one chat's image, video and GIF messages as observable preview entries read from the
 * message repository.
 */
package com.solnetro.base.im.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewInfoViewModel extends ViewModel {
    public LiveData<List<ImagePreviewInfo>> getListOfImageView(String chatId, boolean isGroup) {
        ArrayList<MimeType> arrayList = new ArrayList<MimeType>();
        arrayList.add(MimeType.Image);
        arrayList.add(MimeType.Video);
        arrayList.add(MimeType.GIF);
        // Group chats are looked up by group id and others by number. The same chatId string
        // serves as either key.
        if (isGroup) {
            return MessageRepo.get().getImagePreviewInfoListByGroupId(chatId, arrayList);
        }
        return MessageRepo.get().getImagePreviewInfoListByNumber(chatId, arrayList);
    }
}
