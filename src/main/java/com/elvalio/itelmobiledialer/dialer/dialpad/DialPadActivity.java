/*
 * A screen that inflates the dial pad layout through data binding and sets up its toolbar with the
 * dialPad string as the title.
 */
package com.elvalio.itelmobiledialer.dialer.dialpad;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public class DialPadActivity extends BaseDialerActivity {

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.dial_pad_layout);
    ToolbarHelper.setupToolbar(this, getString(R.string.dialPad), true, true);
  }
}
