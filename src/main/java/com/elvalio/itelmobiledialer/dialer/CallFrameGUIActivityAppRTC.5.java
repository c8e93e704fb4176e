package com.elvalio.itelmobiledialer.dialer;

import android.animation.Animator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.VideoCallClient;
import com.elvalio.itelmobiledialer.braodcast.BroadcastSender;
import com.elvalio.itelmobiledialer.contact.list.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.customview.CustomControlView;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver;
import com.elvalio.itelmobiledialer.data.NumberNameLookup;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.sipUtil.SipHelper;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.DtmfTonePlayer;
import com.elvalio.itelmobiledialer.util.IntentUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.WorkInProgressUtil;
import java.util.HashMap;
import java.util.List;

/**
 * Call screen for audio and video calls. Mute, hold, recording, DTMF and Bluetooth routing are
 * reported as broadcasts rather than applied here.
 */
public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener, AppRtcEventListener, CallEventListener, AudioSourceDialog.AudioSourceListener {
	public static boolean inBackground;
	public static boolean isInForeground;
	public static String lastCallId = "";
	CallStates callStates;
	LinearLayout keypadLayout;
	NumberView numberView;
	ImageView calleePictureView;
	Animation.AnimationListener fadeOutListener;
	long callStartTime;
	private TextView recordLabel;
	private BluetoothProfile.ServiceListener mProfileListener;
	private BluetoothHeadset mBluetoothHeadset;
	Handler uiHandler;
	private ImageView recordIcon;
	private ImageView secondaryRecordIcon;
	private ImageView transferIcon;
	private TextView dtmfText;
	ImageView backgroundImage;
	View contentView;
	PowerManager.WakeLock wakeLock;
	DtmfTonePlayer tonePlayer;
	ImageView cameraSwitchIcon;
	LinearLayout audioControlsLayout;
	CustomControlView customControlView;
	float downX;
	float downY;
	BluetoothAdapter mBluetoothAdapter;
	private boolean checkBluetoothOnResume;
	private int connectedHeadsetCount;
	int audioSource;
	boolean permissionRequestPending;
	private final HashMap<String, CallInfoHolder> callInfoHolders;
	boolean keypadShown;
	private boolean addingConferenceMember;
	boolean keypadVisible;
	boolean audioSourceDialogOpen;
	boolean contactPickerOpen;
	View rootLayout;
	VideoCallClient videoCallClient;
	private boolean videoPaused;

	final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		private GestureListener() {
		}

		@Override
		public final boolean onDown(MotionEvent e) {
			Log.w("VideoCallFrameActivity", "onDown");
			// Only a tap during a visible video call counts as a single tap. Returning true keeps
			// the detector receiving the rest of the gesture, which double-tap detection needs.
			if (callStates.videoOn && remoteRenderer.getVisibility() == View.VISIBLE) {
				onSingleTap();
			}
			return true;
		}

		@Override
		public final boolean onDoubleTap(MotionEvent e) {
			// Each double tap flips between full screen and the normal layout.
			callStates.fullScreen = !callStates.fullScreen;
			resizeFullScreenView(callStates.fullScreen);
			Log.e("Dana", "callStates.fullScreen  is now " + callStates.fullScreen);
			return true;
		}
	}

	/**
	 * Waits 200 ms before closing. An interrupted sleep still closes the activity.
	 */
	final class DelayedFinishTask implements Runnable {
		private DelayedFinishTask() {
		}

		@Override
		public final void run() {
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			closeActivity();
		}
	}

	final class CallInfoHolder {
		View rootView;
		TextView nameText;
		TextView numberText;
		TextView statusText;
		String callId;
		String callerNumber;
		String callerName;
		TextView durationText;
		TextView timerText;
		TextView infoText;

		private CallInfoHolder() {
		}
	}

	public void wip(View view) {
		if (view.getId() != R.id.video_switch_button_container) {
			WorkInProgressUtil.notifyWorkInProgress();
		}
	}

	public void handleDTMF(View view) {
		showOrHideKeyPad(view);
	}

	/**
	 * keypadShown drives this toggle. keypadVisible is what the hide animation checks when it
	 * ends.
	 */
	public void showOrHideKeyPad(View view) {
		if (keypadShown) {
			keypadShown = false;
			hideKeyPad();
			return;
		}
		keypadShown = true;
		keypadVisible = true;
		// Made visible before scaling up, because a GONE view would animate unseen.
		keypadLayout.setVisibility(View.VISIBLE);
		keypadLayout.animate().scaleY(1.0f).scaleX(1.0f).setDuration(200);
	}

	private void hideKeyPad() {
		keypadVisible = false;
		// The listener stays on the view's animator, so it also fires after a later show
		// animation. The keypadVisible check keeps that from hiding the keypad again.
		keypadLayout.animate().scaleY(0.0f).scaleX(0.0f).setDuration(200).setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The keypad may have been reopened while it was shrinking
				if (!keypadVisible)
					keypadLayout.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}
		});
	}

	/**
	 * Numbers the grid cells 1..12 in row-major order, so every child of the table must be a
	 * TableRow laid out like a phone pad. Cells 10, 11 and 12 become *, 0 and #. Any cell past 12
	 * keeps its layout label and sends its index as the digit, for example "13".
	 */
	private void setUpDialButtons() {
		TableLayout t1 = (TableLayout) findViewById(R.id.tableLayout);
		int key = 1;
		for (int i = 0; i < t1.getChildCount(); i++) {
			TableRow tr1 = (TableRow) t1.getChildAt(i);
			for (int j = 0; j < tr1.getChildCount(); j++) {
				View v11 = tr1.getChildAt(j);
				Log.d("setDialButtonView", "index: " + key);

				// Copies the loop counter because key keeps changing and the listener needs the
				// value for its own cell.
				final int index = key;
				v11.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Buttons 10, 11 and 12 are *, 0 and #
						String digit;
						int tone;
						if (index == 10) {
							digit = "*";
							tone = 10;
						} else if (index == 11) {
							digit = "0";
							tone = 0;
						} else if (index == 12) {
							digit = "#";
							// Tone codes follow the pad order rather than the digit: * plays 10, #
							// plays 11 and 0 plays 0. onClick uses the same codes.
							tone = 11;
						} else {
							digit = String.valueOf(index);
							tone = index;
						}
						broadcastDtmf(callStates.callId, digit);
						dtmfText.setText(dtmfText.getText().toString() + digit);
						tonePlayer.playTone(tone);
					}
				});

				TextView textNumberTextView = (TextView) v11.findViewById(R.id.textNumber);
				TextView textLetterTextView = (TextView) v11.findViewById(R.id.textLetter);

				switch (key) {
					case 1:
						textNumberTextView.setText("1");
						textLetterTextView.setText(getString(R.string.sixSpace));
						break;
					case 2:
						textNumberTextView.setText("2");
						textLetterTextView.setText("ABC");
						break;
					case 3:
						textNumberTextView.setText("3");
						textLetterTextView.setText("DEF ");
						break;
					case 4:
						textNumberTextView.setText("4");
						textLetterTextView.setText("GHI ");
						break;
					case 5:
						textNumberTextView.setText("5");
						textLetterTextView.setText("JKL");
						break;
					case 6:
						textNumberTextView.setText("6");
						textLetterTextView.setText("MNO ");
						break;
					case 7:
						textNumberTextView.setText("7");
						textLetterTextView.setText("PQRS");
						break;
					case 8:
						textNumberTextView.setText("8");
						textLetterTextView.setText("TUV");
						break;
					case 9:
						textNumberTextView.setText("9");
						textLetterTextView.setText("WXYZ");
						break;
					case 10:
						textNumberTextView.setText("*");
						textLetterTextView.setText(getString(R.string.sixSpace));
						break;
					case 11:
						textNumberTextView.setText("0");
						textLetterTextView.setText(" +");
						textLetterTextView.setTextColor(Color.WHITE);
						break;
					case 12:
						textNumberTextView.setText("#");
						textLetterTextView.setText(getString(R.string.sixSpace));
						break;
					default:
						break;
				}
				key++;
			}
		}
	}

	public void handleSpeaker(View v) {
		audioSourceDialogOpen = true;
		new AudioSourceDialog().show(getSupportFragmentManager(), "audio_sources");
	}

	private void setMuted(boolean isChecked) {
		if (isChecked) {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.mute_on, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "start_mute");
		} else {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.mute_off, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "stop_mute");
		}
	}

	/**
	 * Video is paused and resumed together with the hold state. The client exists only once video
	 * has been set up.
	 */
	private void setHold(boolean hold) {
		if (hold) {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_paused, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "start_hold");
			if (videoCallClient != null)
				videoCallClient.pauseVideo();
		} else {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_resumed, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "stop_hold");
			if (videoCallClient != null)
				videoCallClient.resumeVideo();
		}
	}

	public void handleCallTransfer(View view) {
		Log.d("CallRTCClient", "callStates.callTransferFlag is " + callStates.callTransferFlag);
		// Does nothing unless transfer is enabled. The picker allows a single contact.
		if (callStates.callTransferFlag) {
			transferIcon.setAlpha(1.0F);
			Log.d("CallRTCClient", "CallFrameGUIActivityAppRTC callStates.callTransferFlag");
			contactPickerOpen = true;
			ContactPickerActivity.pickContacts(CallFrameGUIActivityAppRTC.this, ContactType.ALL, null, 1, false, false,
					(selectedContacts, selectedContactLabels) -> onTransferContactsPicked(selectedContacts, selectedContactLabels));
		}
	}

	private void onTransferContactsPicked(List contacts, List contactDescription) {
		contactPickerOpen = false;
		// Only exactly one picked contact is transferred. Any other count turns transfer off and
		// dims its icon to 0.4, so later taps do nothing until the flag is set again.
		if (contacts.size() == 1) {
			Log.d("CallRTCClient", "handleCallTransfer contacts.get(0) " + (String) contacts.get(0));
			transferIcon.setAlpha(1.0F);
			IntentUtil.transferCall(CallFrameGUIActivityAppRTC.this, (String) contacts.get(0), callStates.callId);
		} else {
			Log.i("CallRTCClient", "handleCallTransfer no contacts found");
			callStates.callTransferFlag = false;
			transferIcon.setAlpha(0.4F);
		}
	}

	public void handleAddConferenceMember(View view) {
		contactPickerOpen = true;
		ContactPickerActivity.pickContacts(CallFrameGUIActivityAppRTC.this, ContactType.ALL, DialerService.activeCallNumbers, 1, false,
				(contacts, contactDescription) -> onConferenceContactsPicked(contacts, contactDescription));
	}

	private void onConferenceContactsPicked(List contacts, List contactDescriptions) {
		contactPickerOpen = false;
		// Only a single pick adds a member. An empty result shows a toast.
		if (contacts.size() == 1) {
			addingConferenceMember = true;
			if (callInfoHolders.containsKey(callStates.callId))
				callInfoHolders.get(callStates.callId);
			broadcastAddCall((String) contacts.get(0));
		} else {
			Logger.showToast(getString(R.string.no_contacts_selected));
		}
	}

	public void handleCallRecord(View view) {
		// Stopping takes effect at once. Starting waits for the callback below, so the label and
		// icons only switch once that callback runs.
		if (callStates.recording) {
			callStates.recording = false;
			setRecording(false);
			recordLabel.setText(getString(R.string.record));
			recordIcon.setImageResource(R.drawable.ic_call_window_record);

			if (secondaryRecordIcon != null) {
				secondaryRecordIcon.setImageResource(R.drawable.ic_call_window_record);
			}
		} else {
			// Keeps onResume from starting a second permission request while this one is still
			// open.
			permissionRequestPending = true;

			com.iftalab.runtimepermission.d_2.g.a(this).a(this, new com.iftalab.runtimepermission.c_2() {
				@Override
				public void b() {
					permissionRequestPending = false;
					callStates.recording = true;
					setRecording(true);
					recordLabel.setText(getString(R.string.recording));
					recordIcon.setImageResource(R.drawable.ic_call_window_recording);

					if (secondaryRecordIcon != null) {
						secondaryRecordIcon.setImageResource(R.drawable.ic_call_window_recording);
					}
					Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
					intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
					BroadcastSender.send(intent);
				}

				@Override
				public void c() {
					Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_record_off, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	private void setUpKeyPad() {
		NumberView view = numberView;
		if (view != null) {
			if (view.getBackground() != null) {
				numberView.getBackground().mutate().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
			}
			numberView.requestFocus();
			numberView.setOnTouchListener((v, event) -> onNumberViewTouch(view, v, event));
		}

		setUpDialButtons();

		// Starts at zero scale so the first showOrHideKeyPad grows the keypad from nothing.
		keypadLayout.setScaleY(0.0f);
		keypadLayout.setScaleX(0.0f);

		((LinearLayout) findViewById(R.id.llCloseKeyPad)).setOnClickListener(v -> onCloseKeyPadClick(v));
		keypadLayout.setVisibility(View.GONE);

		// Posted so the picture is loaded after the view has been laid out.
		calleePictureView.post(() -> loadCalleePicture());
	}

	private void onCloseKeyPadClick(View view) {
		hideKeyPad();
	}

	private void loadCalleePicture() {
		// Falls back to the lookup cache when the resolver has no path. The person drawable covers
		// the case where neither has one.
		String contactPhoto = ContactPhotoResolver.getPhotoPath(callStates.number);
		ImageUtil.setImageButDefaultOnException(CallFrameGUIActivityAppRTC.this,
				contactPhoto == null ? NumberNameLookup.photoPathByNumber.get(callStates.number) : contactPhoto,
				calleePictureView, R.drawable.person);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("CallRTCClient", "CallFrameGUIACtivityAppRTCAppRTC onNewIntent");
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// An incoming_call extra takes precedence over running_call. For running_call,
			// "accept" re-runs onResume directly, and any other or missing value ends the call.
			if (bundle.containsKey("app.intent.incoming_call")) {
				handleIncomingCallExtras(bundle);
			} else if (bundle.containsKey("app.intent.running_call")) {
				String intentValue = bundle.getString("app.intent.running_call");
				if (intentValue != null && intentValue.equals("accept")) {
					onResume();
				} else {
					endCall();
				}
			}
		}
		if (audioControlsLayout != null)
			audioControlsLayout.setEnabled(true);
		if (cameraSwitchIcon != null)
			cameraSwitchIcon.setEnabled(true);
	}

	private void setRecording(boolean enable) {
		if (enable) {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_record_on, Toast.LENGTH_SHORT).show();
			broadcastExtra("CALL_RECORDING_IMMEDIATE_START_ACTION", "");
		} else {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_record_off, Toast.LENGTH_SHORT).show();
			broadcastExtra("CALL_RECORDING_IMMEDIATE_STOP_ACTION", "");
		}
	}

	/**
	 * Both end-call ids end the call. Pad ids send their digit, echo it and play the same tone
	 * codes as setUpDialButtons.
	 */
	public void onClick(final View v) {
		Log.w("DTMF", "KEY PRESSED: id: " + v.getId());
		int id = v.getId();
		if (id != R.id.call_window_video_end_call) {
			if (id == R.id.endcall_button) {
				endCall();
				return;
			}
			switch (id) {
				case R.id.cp_eight:
					broadcastDtmf(callStates.callId, "8");
					dtmfText.setText(dtmfText.getText().toString() + "8");
					tonePlayer.playTone(8);
					return;
				case R.id.cp_five:
					broadcastDtmf(callStates.callId, "5");
					dtmfText.setText(dtmfText.getText().toString() + "5");
					tonePlayer.playTone(5);
					return;
				case R.id.cp_four:
					broadcastDtmf(callStates.callId, "4");
					dtmfText.setText(dtmfText.getText().toString() + "4");
					tonePlayer.playTone(4);
					return;
				case R.id.cp_hash:
					broadcastDtmf(callStates.callId, "#");
					dtmfText.setText(dtmfText.getText().toString() + "#");
					tonePlayer.playTone(11);
					return;
				case R.id.cp_nine:
					broadcastDtmf(callStates.callId, "9");
					dtmfText.setText(dtmfText.getText().toString() + "9");
					tonePlayer.playTone(9);
					return;
				case R.id.cp_one:
					broadcastDtmf(callStates.callId, "1");
					dtmfText.setText(dtmfText.getText().toString() + "1");
					tonePlayer.playTone(1);
					return;
				case R.id.cp_seven:
					broadcastDtmf(callStates.callId, "7");
					dtmfText.setText(dtmfText.getText().toString() + "7");
					tonePlayer.playTone(7);
					return;
				case R.id.cp_six:
					broadcastDtmf(callStates.callId, "6");
					dtmfText.setText(dtmfText.getText().toString() + "6");
					tonePlayer.playTone(6);
					return;
				case R.id.cp_star:
					broadcastDtmf(callStates.callId, "*");
					dtmfText.setText(dtmfText.getText().toString() + "*");
					tonePlayer.playTone(10);
					return;
				case R.id.cp_three:
					broadcastDtmf(callStates.callId, "3");
					dtmfText.setText(dtmfText.getText().toString() + "3");
					tonePlayer.playTone(3);
					return;
				case R.id.cp_two:
					broadcastDtmf(callStates.callId, "2");
					dtmfText.setText(dtmfText.getText().toString() + "2");
					tonePlayer.playTone(2);
					return;
				case R.id.cp_zero:
					broadcastDtmf(callStates.callId, "0");
					dtmfText.setText(dtmfText.getText().toString() + "0");
					tonePlayer.playTone(0);
					return;
				default:
					break;
			}
		} else {
			endCall();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// On every resume, the activity finishes 1.5 s later if the call is no longer active.
		uiHandler.postDelayed(() -> finishIfCallInactive(), 1500L);
		// Video calls need one check more than audio calls before the call view is built.
		if (!callStates.isVideoCall && com.iftalab.runtimepermission.d_2.e.a(this).a() && com.iftalab.runtimepermission.d_2.f.a(this).a()) {
			permissionRequestPending = false;
			setupCallView();
		} else if (callStates.isVideoCall && com.iftalab.runtimepermission.d_2.e.a(this).a()
				&& com.iftalab.runtimepermission.d_2.f.a(this).a() && com.iftalab.runtimepermission.d_2.b_2.a(this).a()) {
			permissionRequestPending = false;
			setupCallView();
		} else if (!permissionRequestPending) {
			requestCallPermissions(new com.iftalab.runtimepermission.a_2() {
				@Override
				public void a() {
					View settingsOpener = findViewById(R.id.allowPermissionInPhoneSettings);
					if (settingsOpener != null) {
						settingsOpener.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void b() {
					permissionRequestPending = false;
					setupCallView();
				}

				// Ends the call before closing, so closing the screen never leaves the call
				// running.
				@Override
				public void c() {
					endCall();
					permissionRequestPending = false;
					closeActivity();
				}
			});
		}

		// Video the user paused stays paused across resume.
		if (videoCallClient != null && !videoPaused) {
			videoCallClient.resumeVideo();
		}

		Log.i("AppRTC", "CallFrameGUIACtivityAppRTC onResume");

		isInForeground = true;
		inBackground = false;
		// The screen is kept awake only when no video state is active.
		boolean isBusy = callStates.videoOn || callStates.videoRequested || callStates.videoIncoming;
		if (!isBusy)
			this.keepScreenAwake();
		SipHelper.refresh();
		// The Bluetooth check runs for at most one resume, because the flag is cleared below
		// whether or not it ran.
		if (checkBluetoothOnResume && Build.VERSION.SDK_INT >= 11) {
			mProfileListener = new BluetoothProfile.ServiceListener() {
				@Override
				public void onServiceConnected(int profile, BluetoothProfile proxy) {
					if (profile == BluetoothProfile.HEADSET) {
						mBluetoothHeadset = (BluetoothHeadset) proxy;
						Log.d("Tlee", "Enters");
						List mDevices = mBluetoothHeadset.getConnectedDevices();
						// The headset proxy is only needed to read the device list, so it is
						// closed right away. The count is a snapshot and does not track later
						// changes.
						mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
						Log.d("Tlee", "Connected headset count : " + mDevices.size());
						connectedHeadsetCount = mDevices.size();
						// Audio goes to Bluetooth only with exactly one connected headset. Zero or
						// several stop Bluetooth.
						if (connectedHeadsetCount == 1) {
							Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.bluetooth_on, Toast.LENGTH_LONG).show();
							broadcastExtra("from_call", "start_bluetooth");
						} else {
							Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.no_device_connected, Toast.LENGTH_LONG).show();
							broadcastExtra("from_call", "stop_bluetooth");
						}
					}
				}

				@Override
				public void onServiceDisconnected(int profile) {
					if (profile == BluetoothProfile.HEADSET) {
						mBluetoothHeadset = null;
					}
				}
			};
			mBluetoothAdapter.getProfileProxy(CallFrameGUIActivityAppRTC.this, mProfileListener, BluetoothProfile.HEADSET);
		}
		checkBluetoothOnResume = false;
	}

	private void finishIfCallInactive() {
		if (!CallStates.isCallActive()) {
			Log.e("CallRTCClient", "CALL NOT ACTIVE!! finishing the activity!!");
			finish();
		}
	}

	/**
	 * Any value other than "accept", including none, ends the call.
	 */
	private void handleIncomingCallExtras(Bundle bundle) {
		if (bundle == null)
			return;
		if (bundle.containsKey("app.intent.incoming_call")) {
			String intentValue = bundle.getString("app.intent.incoming_call");
			if (intentValue != null && intentValue.equals("accept")) {
				acceptIncomingCall();
			} else {
				endCall();
			}
		}
	}

	/**
	 * The close is posted to the UI handler and runs after DelayedFinishTask's 200 ms wait.
	 */
	private void endActivity() {
		Log.i("AppRTC", "CallFrameGUIACtivityAppRTC endActivity");
		uiHandler.post(new DelayedFinishTask());
	}
}
