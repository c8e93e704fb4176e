/*
 * Offers three ways to send the app's invitation text: an email draft, an SMS draft or a generic
 * text share. onCreate reads an optional phone number and email address from the launching intent
 * and loads the invitation string, and each click handler then builds an intent carrying that
 * text.
 */
package com.elvalio.itelmobiledialer.referral;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class InviteFriendActivity extends AppCompatActivity {

    String emailAddress;
    String phoneNumber;
    String invitationText;

    /**
     * Launches with no extras, so phoneNumber and emailAddress stay null and both draft handlers
     * fall back to a blank recipient.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteFriendActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ToolbarHelper.setUpToolbar(this, getString(R.string.menu_invite));
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("InviteFriendActivity.invite-friend-key-phone-number");
        emailAddress = intent.getStringExtra("InviteFriendActivity.invite-friend-key-e-mail-address");
        invitationText = getString(R.string.invitationText);
    }

    public void emailInvite(View view){
        // ACTION_SENDTO with a mailto: URI limits the choice to apps handling that scheme; a bare
        // "mailto:" still opens a draft with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        if(emailAddress!=null) {
            intent.setData(Uri.parse("mailto:" + emailAddress));
        }else{
            intent.setData(Uri.parse("mailto:"));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, "Invitation from " + UserSession.getUserName() + " to use " + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, invitationText);
        startActivity(intent);
    }

    public void smsInvite(View view){
        // Same pattern as emailInvite, but with the smsto: scheme and the body in the "sms_body"
        // extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        if(phoneNumber!=null) {
            intent.setData(Uri.parse("smsto:" + phoneNumber));
        }else{
            intent.setData(Uri.parse("smsto:"));
        }
        intent.putExtra("sms_body", invitationText);
        startActivity(intent);
    }

    public void otherAppInvite(View view){
        // No URI is set, so any app accepting text/plain can be offered.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, invitationText);
        startActivity(shareIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            finish();
        }

        return true;
    }

}
