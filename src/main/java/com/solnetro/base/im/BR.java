package com.solnetro.base.im;

/**
 * Integer ids that name data binding variables; _all is 0 and stands for every variable at once,
 * while the named ids run consecutively from 8192000 to 8192012, one per variable, in alphabetical
 * order.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 8192000;

  public static final int callLogListAdapter = 8192001;

  public static final int chatListItem = 8192002;

  public static final int clicker = 8192003;

  public static final int contactDetailsItemClickListener = 8192004;

  public static final int groupMemberListAdapter = 8192005;

  public static final int item = 8192006;

  public static final int keyBackground = 8192007;

  public static final int listener = 8192008;

  public static final int member = 8192009;

  public static final int messageFrowardSingleItem = 8192010;

  public static final int quoteBindingData = 8192011;

  public static final int viewModel = 8192012;
}
