package com.elvalio.itelmobiledialer.dialogues;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.solnetro.base.data.db.Executor;

import dialog.ContactInfoUpdater;
import dialog.ReadMessageNotifier;
import dialog.StartImClickListener;
import dialog.StartImCloseClickListener;
import dialog.StartImOnClickListener;

/**
 * A popup for a chat of one number or one group (the "number", "groupId" and "isGroup" extras).
 * Opening it marks that chat's message notifications read; its views open the chat.
 */
public class IMPopupDialog extends AppCompatActivity {

    public String number;
    public String groupId;
    public boolean isGroup;
    public TextView nameView;
    public ImageView pictureView;
    public TextView initialsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_popup_dialog);
        number = getIntent().getStringExtra("number");
        groupId = getIntent().getStringExtra("groupId");
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        nameView = findViewById(R.id.tvName);
        pictureView = findViewById(R.id.ivProfilePicture);
        initialsView = findViewById(R.id.tvInitials);
        nameView.setText(isGroup ? groupId : number);

        findViewById(R.id.btnReply).setOnClickListener(new StartImClickListener(this));
        findViewById(R.id.llMessage).setOnClickListener(new StartImOnClickListener(this));
        pictureView.setOnClickListener(new StartImCloseClickListener(this));
        Executor.ex(new ReadMessageNotifier(this, isGroup ? 1 : 0));
        if (!isGroup) {
            // The contact's name and picture in place of the number.
            Executor.ex(new ContactInfoUpdater(this, new AtomicReference(), 0));
        }
    }

    /** Asks the dialer to open the chat: key is "startims" with a number or "startgroupims" with a group id. */
    public static void startIm(Context context, String key, String target) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra(key, target);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static boolean isFinishAllowed(IMPopupDialog dialog) {
        return !dialog.isFinishing();
    }
}
