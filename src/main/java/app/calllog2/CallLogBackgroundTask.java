package app.calllog2;

import androidx.camera.camera2.internal.compat.f_2;
import androidx.camera.camera2.internal.p2_2;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.elvalio.itelmobiledialer.util.MessageCountClearer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Two jobs chosen by the constructor. Mode 0 copies a call recording and records the copy, and
 * mode 1 clears unread counts. The shared fields change meaning with mode.
 */
public final class CallLogBackgroundTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public final Object payload;
    public final int chatId;

    // CallLogAdapter constructor (mode = 0)
    public CallLogBackgroundTask(CallLogAdapter adapter, CallLogViewHolder holder, int chatId, boolean shouldUpload) {
        this.mode = 0;
        this.target = adapter;
        this.payload = holder;
        // In mode 0, chatId carries the follow-up action code (1 play, 2 email, 3 share), which is
        // later stored as playingPosition.
        this.chatId = chatId;
        this.flag = shouldUpload;
    }

    // MessageCountClearer constructor (mode = 1)
    public CallLogBackgroundTask(MessageCountClearer clearer, boolean isPrivateChat, String userId, int messageType) {
        this.mode = 1;
        this.target = clearer;
        this.flag = isPrivateChat;
        this.payload = userId;
        this.chatId = messageType;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CallLogAdapter adapter = (CallLogAdapter) target;
                CallLogViewHolder holder = (CallLogViewHolder) payload;

                // The item is looked up by the holder's position at run time, not at the time of
                // the click.
                File originalFile = new File(adapter.snapshot().get(holder.getAbsoluteAdapterPosition()).recordingPath);
                // The copy keeps the original file name.
                File destFile = ProfilePicUploadDownloadHelper.getRecordedCallDirectory(originalFile.getName());

                try {
                    InputStream inputStream = new FileInputStream(originalFile);
                    FileOutputStream outputStream = new FileOutputStream(destFile);

                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                    outputStream.close();

                    // onBindViewHolder checks these three fields to finish the pending action, so
                    // they are set only after the copy is written and closed.
                    adapter.playingPath = destFile.getAbsolutePath();
                    adapter.playing = true;
                    adapter.playingPosition = chatId;

                    String objectKey = adapter.snapshot().get(holder.getAbsoluteAdapterPosition()).recordingPath;
                    // The database row is pointed at the copy, so its new path no longer starts
                    // with /data and later binds do not copy it again. It also equals playingPath,
                    // which lets the pending action match.
                    CallLogRepo.get().replaceRecordingFile(adapter.playingPath, objectKey);
                    Gui.get().run(new p2_2(adapter, 5, holder, flag));

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                MessageCountClearer clearer = (MessageCountClearer) target;
                String id = (String) payload;

                new ArrayList<>();
                // flag selects group or user lookup, and in this mode chatId holds the message
                // type.
                for (String msgId : flag ? MessageRepo.get().getUnreadMessagesForGroup(id, chatId)
                        : MessageRepo.get().getUnreadMessagesForUser(id, chatId)) {
                    // Each unread message is cleared by its own task.
                    Executor.ex(new f_2(clearer, msgId, chatId, 6));
                }

                Timber.i("clearing message count");
                break;
        }
    }
}
