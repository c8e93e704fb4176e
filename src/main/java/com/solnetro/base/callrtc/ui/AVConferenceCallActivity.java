/*
 * Conference-call screen built on GroupCallActivity. It sets its own layout, fills the inherited
 * view fields and drawable resource ids, and then leaves the rest of creation to handleOnCreate. A
 * tap on the connect-buttons container goes through a ClickDispatcher of type 0 back to this
 * activity. The activity animates the call buttons only once the call is connected.
 */
package com.solnetro.base.callrtc.ui;

import android.os.Bundle;
import android.view.View;

import com.alaap.app.R;

import timber.log.Timber;

public class AVConferenceCallActivity extends GroupCallActivity {

  public static void onCallContainerClick(AVConferenceCallActivity activity, View view) {
    activity.handleCallContainerClick(view);
  }

  private void initViews() {

    parentLayout = findViewById(R.id.parentLayout);
    callConnectButtonsContainer = findViewById(R.id.callConnectButtonsContainer);
    singleButtonSpace = findViewById(R.id.single_button_space);
    upperButtonSpace = findViewById(R.id.upper_button_space);

    res_person = R.drawable.person_call;
    res_ic_speaker_ar = R.drawable.ic_speaker_ar;
    res_ic_bluetooth_ar = R.drawable.ic_bluetooth_ar_call;
    res_ic_headphones_ar = R.drawable.ic_headphones_ar;
    res_ic_handset_earpices_ar = R.drawable.ic_handset_earpices_ar_call;
    res_video_conf_mute = R.drawable.video_conf_mute;
    res_video_conf_unmute = R.drawable.video_conf_unmute;
    res_video_conf_video_object_back = R.drawable.video_conf_video_object_back;

    // Type 0 makes ClickDispatcher cast back to AVConferenceCallActivity and call
    // onCallContainerClick.
    findViewById(R.id.callConnectButtonsContainer)
        .setOnClickListener(new ClickDispatcher(this, 0));
  }

  private void handleCallContainerClick(View view) {

    try {
      if (avCallStates.callConnected) {
        animateCallButtons();
      }
      Timber.d("callConnectButtonsContainer clicked");
    } catch (InterruptedException e) {
      // animateCallButtons can throw the checked InterruptedException, so it is rethrown unchecked
      // and the click path needs no throws clause.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_av_conference);

    // Must follow setContentView, since the findViewById calls search the layout just set.
    initViews();
    handleOnCreate();
  }
}
