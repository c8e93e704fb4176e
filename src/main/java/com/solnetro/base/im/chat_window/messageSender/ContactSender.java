package com.solnetro.base.im.chat_window.messageSender;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Sends a contact to the chat ChatRefresher sends to: the contact's card (a vCard with its name and
 * number) goes as a file message. Runs off the main thread (it reads the contact's name).
 */
public final class ContactSender {

    private ContactSender() {
    }

    public static void sendContact(String number) {
        String name = ContactRepo.get().getNameByNumber(number);
        name = TextUtils.isEmpty(name) ? number : name;
        File card = ProfilePicUploadDownloadHelper.getTempSendFile(AppContext.getAccess().getContext(), FileUtil.sanitizeFileName(name) + ".vcf");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(card), StandardCharsets.UTF_8)) {
            out.write("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:" + name + "\r\nTEL:" + number + "\r\nEND:VCARD\r\n");
        } catch (IOException e) {
            Timber.e(e, "contact card %s", number);
            return;
        }
        ChatRefresher.getInstance().sendFile(card.getAbsolutePath());
    }
}
