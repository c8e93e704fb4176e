/*
 * Builds the invite-a-friend screen: it binds a click handler and a view model to the layout,
 * reads an optional phone number and e-mail address from the launching intent, loads the
 * invitation text and sets up the toolbar. The three public string fields keep these values after
 * onCreate for code that reads them later.
 */
package com.elvalio.itelmobiledialer.ui.feature.invite;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ProfileBinding;

import invite.InviteFriendClickHandler;
import invite.InviteFriendViewModel;

import toolbar.ToolbarHelper;

public final class InviteFriendActivity extends BaseDialerActivity {
  public static final int defaultCode;
  public String phoneNumber = "";
  public String emailAddress = "";
  public String invitationText = "";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The inflated binding is cast to ProfileBinding, so the layout's generated binding must be of
    // that type or the cast fails at runtime.
    ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);
    ProfileBinding binding = (ProfileBinding) contentBinding;
    InviteFriendClickHandler listener = new InviteFriendClickHandler(this);
    binding.setPresenter(listener);
    ViewModel providedModel = new ViewModelProvider(this).get(InviteFriendViewModel.class);
    InviteFriendViewModel viewModel = (InviteFriendViewModel) providedModel;
    binding.setViewModel(viewModel);
    // Setting the lifecycle owner lets LiveData in the view model update the bound views while the
    // activity is active.
    binding.setLifecycleOwner(this);
    Intent intent = this.getIntent();
    String extra = intent.getStringExtra("InviteFriendActivity.invite-friend-key-phone-number");
    String phone = extra;
    String email = "";
    // A missing phone extra becomes the empty string held in email, so phoneNumber is never null;
    // the same empty value is the default for the address.
    if (extra == null) {
      phone = email;
    }

    this.phoneNumber = phone;
    extra = intent.getStringExtra("InviteFriendActivity.invite-friend-key-e-mail-address");
    if (extra != null) {
      email = extra;
    }

    this.emailAddress = email;
    String text = getString(R.string.invitationText);
    this.invitationText = text;
    String title = getString(R.string.invite_to_dialer);
    ToolbarHelper.setupToolbar(this, title, true);
  }

  static {
    defaultCode = 0;
  }
}
