/*
 * The dial pad screen. onCreateView inflates the binding, takes the activity-scoped
 * DialpadViewModel, wires the header, list and footer presenters, and labels the twelve keys. The
 * ViewModel's searchText and cursorPosition are the shared state through which contact clicks, the
 * last-number path and the observers show a number. onResume registers three broadcast receivers
 * and schedules an update runnable on the main-thread handler; onPause unregisters the receivers,
 * and onDestroyView resets the number state and drops the NumberView.
 */
package com.elvalio.itelmobiledialer.dialer.dialpad;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.ui.binding.NidCaptureFormBinding;

import app.balance.BalanceViews;

import app.dialpad.DialpadViewModel;
import app.dialpad.ContactAdapter;
import app.dialpad.DialpadActionReceiver;
import app.dialpad.ContactUpdateReceiver;
import app.dialpad.DialNumberHandler;
import app.dialpad.DialpadLongClickListener;
import app.dialpad.DialpadObserver;
import app.dialpad.DialpadUpdateRunnable;

import app.snackbar.ClickActionListener;

import util.StringUtil;

import timber.log.Timber;

public class DialpadFragment extends BaseFragment {
  public DialpadViewModel viewModel;
  public static final int initialValue = 0;
  public ContactAdapter callbacks;
  public NumberView numberView;
  public Handler handler;
  public NidCaptureFormBinding binding;
  public DialNumberHandler clickHandler;
  /**
   * Shares its class with dialpadReceiver and differs only by mode 0 versus 1; onResume subscribes
   * it to the call-forwarding and set-number actions.
   */
  public final DialpadActionReceiver forwardingReceiver = new DialpadActionReceiver(this, 0);
  public final ContactUpdateReceiver dashboardReceiver = new ContactUpdateReceiver(this);
  public final DialpadActionReceiver dialpadReceiver = new DialpadActionReceiver(this, 1);
  /**
   * Volatile because it may be touched outside the main thread; sendCallForwardingRequest clears
   * it on each request.
   */
  public volatile boolean forwardingPending = false;
  /**
   * digits and letters are index-aligned and laid out row by row in three columns, so index 7 is
   * "8" with "TUV"; the keys 1, * and # carry no letters, and 0 carries "+".
   */
  public final String digits[] = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};
  public final String letters[] = new String[]{"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "+", ""};

  public static void onDialpadContactClicked(DialpadFragment fragment, String number) {
    Timber.d("dialpad contact onItemClicked called: %s", number);
    DialpadViewModel viewModel = fragment.viewModel;
    // postValue delivers on the main thread later, and the cursor goes to the end of the number,
    // so "01712" puts it at 5.
    viewModel.searchText.postValue(number);
    viewModel.cursorPosition.postValue(number.length());
    fragment.numberView.requestFocus();
  }

  public final void sendCallForwardingRequest(String number) {
    this.showProgress(this.getString(R.string.please_wait));
    Context dialerContext = this.requireActivity();
    String action = "call_forwarding_add_or_change_request";
    // setPackage limits the broadcast to this app's own receivers; its action is the same string
    // that forwardingReceiver listens for.
    dialerContext.sendBroadcast(StringUtil.buildIntent("com.elvalio.itelmobiledialer.dialerguiintent", action, number).setPackage(this.requireActivity().getPackageName()));
    this.forwardingPending = false;
    // Relies on handler, which exists only after onCreateView; the runnable in mode 1 runs 10 s
    // later on the main thread.
    this.handler.postDelayed(new DialpadUpdateRunnable(this, 1), 10000L);
  }

  public final void showLastNumber(String number) {
    Timber.d("last %s", number);

    // Same steps as onDialpadContactClicked, but any failure is logged with its stack trace
    // instead of crashing, for example a null number, or a numberView that onDestroyView has
    // already cleared.
    try {
      DialpadViewModel viewModel = this.viewModel;
      viewModel.searchText.postValue(number);
      viewModel.cursorPosition.postValue(number.length());
      this.numberView.requestFocus();
    } catch (Exception e) {
      Timber.e("FATAL EXCEPTION: main\r\n%s", Log.getStackTraceString(e));
    }
  }

  @Override
  public final void onCreate(Bundle inst) {
    super.onCreate(inst);
    this.setHasOptionsMenu(false);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    NidCaptureFormBinding binding = this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialpad, container, false);
    // Scoped to the activity, so the number state survives view recreation and is shared with
    // other users of the same activity; setValue resets the cursor at once, not later.
    DialpadViewModel dialpadViewModel = this.viewModel = new ViewModelProvider(this.requireActivity()).get(DialpadViewModel.class);
    dialpadViewModel.cursorPosition.setValue(Integer.valueOf(0));
    // this fragment is both the adapter's owner and its activity holder
    callbacks = new ContactAdapter(this, this);
    DialpadViewModel dialpadViewModel2 = this.viewModel;
    binding.setHeaderPresenter(dialpadViewModel2);
    binding.setListPresenter(this.callbacks);

    // Making the root focusable in touch mode lets it take focus now.
    this.binding.getRoot().setFocusableInTouchMode(true);
    this.binding.getRoot().requestFocus();
    this.clickHandler = new DialNumberHandler(this, this.viewModel);
    this.binding.setFooterPresenter(this.clickHandler);
    this.binding.setLifecycleOwner(this);
    // A main-looper handler for the delayed update runnables posted in onResume and
    // sendCallForwardingRequest.
    this.handler = new Handler(Looper.getMainLooper());
    this.numberView = this.binding.amountView;
    int index = 0;

    // index counts cells across all rows in reading order, so a 4 × 3 table maps one to one onto
    // the twelve labels; any extra cell gets no label or listeners but still advances index.
    for(int i = 0; this.binding.detailsTable.getChildCount() > i; ++i) {
      View view = this.binding.detailsTable.getChildAt(i);
      ViewGroup tableRow = (TableRow) view;

      for(int j = 0; tableRow.getChildCount() > j; ++j) {
        view = tableRow.getChildAt(j);
        if (index < this.digits.length) {
          TextView digitTV = (TextView)view.findViewById(R.id.textNumber);
          TextView letterTV = (TextView)view.findViewById(R.id.textLetter);
          digitTV.setText(this.digits[index]);
          letterTV.setText(this.letters[index]);
          int dir = 1;
          // Each key's listeners keep a reference to its digit view.
          view.setOnClickListener(new ClickActionListener(dir, this, digitTV));
          view.setOnLongClickListener(new DialpadLongClickListener(0, this, digitTV));
        }
        ++index;
      }
    }

    return this.binding.getRoot();
  }

  @Override
  public final void onDestroy() {
    if (this.binding != null) {
      this.binding = null;
    }
    super.onDestroy();
  }

  @Override public final void onDestroyView() {
    // Resets the cursor synchronously and clears the search text, so a recreated view starts
    // empty.
    this.viewModel.cursorPosition.setValue(0);
    this.viewModel.searchText.postValue("");
    NumberView view = this.numberView;
    view.setOnTouchListener(null);
    // Removes the NumberView's pending runnable before the field is cleared, so it can't run
    // against a dropped view.
    view.handler.removeCallbacks(view.pendingRunnable);
    this.numberView = null;

    super.onDestroyView();
  }

  @Override
  public final void onPause() {
    // unregisterReceiver throws if a receiver isn't registered, so this relies on onResume having
    // registered all three.
    this.requireActivity().unregisterReceiver(this.dialpadReceiver);
    this.requireActivity().unregisterReceiver(this.dashboardReceiver);
    this.requireActivity().unregisterReceiver(this.forwardingReceiver);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (this.isAdded()) {
      Util.hideKeyboard(this.requireActivity());
    }

    // The update runnable in mode 0 runs 500 ms after each resume.
    this.handler.postDelayed(new DialpadUpdateRunnable(this, 0), 500L);
    // Pushes the current SIP registration flag to the balance views on each resume.
    BalanceViews.setRegistered(SIPProvider.registered);
    DialpadActionReceiver receiver = this.dialpadReceiver;
    // dialpadReceiver hears both the dashboard intent and the dialpad action, and
    // dashboardReceiver also hears the dashboard intent, so one dashboard broadcast reaches both.
    IntentFilter filter = new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent");
    String action = "com.elvalio.dialer.dialpad_intent_filter";
    filter.addAction(action);
    this.registerBroadcastReceiver(receiver, filter);
    this.registerBroadcastReceiver(this.dashboardReceiver, new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent"));
    DialpadActionReceiver actionReceiver = this.forwardingReceiver;
    IntentFilter actionFilter = new IntentFilter();
    action = "call_forwarding_add_or_change_request";
    actionFilter.addAction(action);
    action = "dialpad_set_number_action";
    actionFilter.addAction(action);
    this.registerBroadcastReceiver(actionReceiver, actionFilter);
  }

  @Override
  public final void setupViews() {
    // Observers bound to the fragment's lifecycle for the search text, the selected contact and
    // the rate (modes 0, 1 and 2).
    this.viewModel.searchText.observe(this, new DialpadObserver(this, 0));
    this.viewModel.selectedContact.observe(this, new DialpadObserver(this, 1));
    this.viewModel.rateValue.observe(this, new DialpadObserver(this, 2));
  }
}
