/*
 * Turns an inflated data binding layout into its binding object under the androidx data binding
 * mapper contract. A static table, filled once at class load, maps each served R.layout id to an
 * internal id from 1 to 141. getDataBinder reads that table, demands a root view tag, and sends
 * ids 1 to 50 to internalGetViewDataBinder0 while switching on 51 to 141 inline. Every branch
 * builds its binding only when the tag is the exact string for that layout, and throws otherwise.
 * getLayoutId works backwards from a tag to a layout id by reflection on R.layout, answering 0
 * unless the table lists that id.
 */
package com.elvalio.material;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

import app.ui.binding.AboutBinding;
import app.ui.binding.AccessNumberItemBinding;
import app.ui.binding.AccountOptionsBinding;
import app.ui.binding.AccountPrivacyBindingImpl;
import app.ui.binding.AppBarBinding;
import app.ui.binding.AppBarBinding2;
import app.ui.binding.AppBarBinding4;
import app.ui.binding.AppBalanceBinding;
import app.ui.binding.BackupInFirstRunBindingImpl;
import app.ui.binding.BalanceTransferBinding;
import app.ui.binding.BalanceTransferBinding2;
import app.ui.binding.BillPayBinding2;
import app.ui.binding.BlockedContactBinding;
import app.ui.binding.BlockedContactsBinding;
import app.ui.binding.CallForwardingBinding;
import app.ui.binding.CallForwardingBinding2;
import app.ui.binding.CallLogItemBinding;
import app.ui.binding.CallLogItemBinding2;
import app.ui.binding.CallLogItemBinding3;
import app.ui.binding.CallLogListBinding;
import app.ui.binding.CallOptionsBinding;
import app.ui.binding.CallOptionsBinding2;
import app.ui.binding.CallRecordingSettingsBinding;
import app.ui.binding.CallerIdItemBinding;
import app.ui.binding.ChangeNumberBinding2;
import app.ui.binding.ChatSettingsBinding;
import app.ui.binding.ContactDetailActionsBinding;
import app.ui.binding.ContactDetailsBinding;
import app.ui.binding.ContactGroupBinding;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.ContactListBinding2;
import app.ui.binding.ContactListBinding3;
import app.ui.binding.ContactListItemBinding2;
import app.ui.binding.ContactPickerBinding;
import app.ui.binding.ContactsListBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.CountryCodeBindingImpl;
import app.ui.binding.CountryItemBinding;
import app.ui.binding.CountryRateBinding;
import app.ui.binding.CountrySelectBinding;
import app.ui.binding.DatePickerDialogBinding;
import app.ui.binding.DebitCreditCardBinding2;
import app.ui.binding.DeleteAccountBinding;
import app.ui.binding.DestinationRateBinding;
import app.ui.binding.DialerHolderBinding;
import app.ui.binding.DialpadBinding;
import app.ui.binding.DidInfoBindingImpl;
import app.ui.binding.DidItemBindingImpl;
import app.ui.binding.DidNumberSettingsBinding2;
import app.ui.binding.DidNumbersBinding;
import app.ui.binding.DidNumbersFragmentBinding;
import app.ui.binding.EditMyAccountBinding;
import app.ui.binding.EmptyListBinding2;
import app.ui.binding.EntranceMethodBinding;
import app.ui.binding.FeatureItemBinding;
import app.ui.binding.ForwardExternalBinding;
import app.ui.binding.FragmentAddDidBindingImpl;
import app.ui.binding.HelpBinding;
import app.ui.binding.ImagePreviewBinding;
import app.ui.binding.IncomingPackBinding;
import app.ui.binding.InAppPurchaseBinding;
import app.ui.binding.InstructionsBinding;
import app.ui.binding.InviteFriendBinding;
import app.ui.binding.LevelSelectionBinding;
import app.ui.binding.LoginBinding2;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.MobileTopUpBinding;
import app.ui.binding.MoreAccountBinding;
import app.ui.binding.MoreItemBinding;
import app.ui.binding.MoreListBinding;
import app.ui.binding.MpesaRechargeBindingImpl;
import app.ui.binding.MyAccountActivityBinding;
import app.ui.binding.MyAccountImageBinding;
import app.ui.binding.NidCaptureXActivityBinding;
import app.ui.binding.NidFormBinding;
import app.ui.binding.NidProfileBinding;
import app.ui.binding.NidScannerBinding;
import app.ui.binding.NoPackagesBinding;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.OutcallPackBinding;
import app.ui.binding.OutcallPackBinding2;
import app.ui.binding.PackageItemBinding;
import app.ui.binding.PackagePurchaseBinding;
import app.ui.binding.PackagesBinding;
import app.ui.binding.PackagesBindingImpl;
import app.ui.binding.PaypalWebBinding;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.PermissionDialogBinding2;
import app.ui.binding.PermissionEmptyBinding;
import app.ui.binding.PrepareDialerBinding2;
import app.ui.binding.PreviewItemBindingImpl;
import app.ui.binding.ProfileInfoUpdateBinding2;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.PurchasePackagesBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.RatesBinding;
import app.ui.binding.RatesBinding2;
import app.ui.binding.RatesListBinding2;
import app.ui.binding.RateListItemBinding;
import app.ui.binding.RecordingItemBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RechargeBinding;
import app.ui.binding.RechargeOptionsBinding;
import app.ui.binding.RechargeReportBinding;
import app.ui.binding.RechargeReportFragmentBinding;
import app.ui.binding.ReferralBindingImpl;
import app.ui.binding.RegistrationHeaderBinding;
import app.ui.binding.RoamingDidBinding;
import app.ui.binding.RoamingDetailsBinding2;
import app.ui.binding.ScanNidBinding;
import app.ui.binding.ScannedInfoBinding;
import app.ui.binding.ScheduleItemBinding;
import app.ui.binding.ScheduleRoamingBinding;
import app.ui.binding.ScheduleRoamingListBinding;
import app.ui.binding.ScheduleRoamingListBinding2;
import app.ui.binding.SearchListBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.SelectionItemBinding;
import app.ui.binding.SelfieCaptureBindingImpl;
import app.ui.binding.SettingsBinding3;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.SignUpPageBinding;
import app.ui.binding.SignupPhoneBinding;
import app.ui.binding.SimpleLayoutBinding;
import app.ui.binding.SingleRootBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SmartReplySettingsBinding;
import app.ui.binding.SubscribedPackagesBinding;
import app.ui.binding.TabsBinding;
import app.ui.binding.TermsAndConditionBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.TopUpConfirmBinding2;
import app.ui.binding.TourBinding2;
import app.ui.binding.VoiceMailBinding;
import app.ui.binding.VoiceMailItemBinding;
import app.ui.binding.VoiceMailListBinding;
import app.ui.binding.VoiceMailSettingsBinding;


import java.util.ArrayList;
import java.util.List;

/**
 * The raw List and ArrayList types in collectDependencies produce unchecked warnings, and this
 * annotation silences them for the whole class. It has no effect at run time, so removing it
 * changes only what the compiler reports.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the internal ids that the switch statements
     * below dispatch on, so the two must stay in step. An id put here without a matching case
     * makes getDataBinder return null. A case without an entry here is never reached from
     * getDataBinder, although internalGetViewDataBinder0 can still be called with it directly. The
     * initial capacity of 141 equals the number of entries, so the static block fills the array
     * without growing it. Within this class the table is written only in the static block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(141);

    static {
        // Internal ids start at 1 rather than 0 because SparseIntArray.get answers 0 for a missing
        // key. Both getDataBinder and getLayoutId treat 0 as not served, so an entry mapped to 0
        // could not be told apart from no entry and would never build its binding.
        layoutIds.put(R.layout.access_number_list_single_item, 1);
        layoutIds.put(R.layout.account_edit_profile_image, 2);
        layoutIds.put(R.layout.activity_about, 3);
        layoutIds.put(R.layout.activity_account_options, 4);
        layoutIds.put(R.layout.activity_account_privacy, 5);
        // Entries run in alphabetical order of layout name, and the internal ids climb by one with
        // no gaps. Dispatch depends only on the id value, not on this order. A new layout may
        // therefore take any unused positive id, provided a case with the same number and the same
        // tag string is added in the block that (id - 1) / 50 selects.
        layoutIds.put(R.layout.activity_account_recharge, 6);
        layoutIds.put(R.layout.activity_after_sign_up_permission_taking, 7);
        layoutIds.put(R.layout.activity_auto_signup, 8);
        layoutIds.put(R.layout.activity_backup_restore_in_first_run, 9);
        layoutIds.put(R.layout.activity_balance_transfer, 10);
        layoutIds.put(R.layout.activity_bill_pay, 11);
        layoutIds.put(R.layout.activity_blocked_contact, 12);
        layoutIds.put(R.layout.activity_call_forwarding, 13);
        layoutIds.put(R.layout.activity_call_recording_settings, 14);
        layoutIds.put(R.layout.activity_callerid_selection, 15);
        layoutIds.put(R.layout.activity_change_number, 16);
        layoutIds.put(R.layout.activity_chat_settings, 17);
        layoutIds.put(R.layout.activity_confirm_top_up, 18);
        layoutIds.put(R.layout.activity_contact_details, 19);
        layoutIds.put(R.layout.activity_contact_picker, 20);
        layoutIds.put(R.layout.activity_debit_credit_card, 21);
        layoutIds.put(R.layout.activity_delete_my_account, 22);
        layoutIds.put(R.layout.activity_didinfo, 23);
        layoutIds.put(R.layout.activity_edit_my_account, 24);
        layoutIds.put(R.layout.activity_entrance_method_selection, 25);
        layoutIds.put(R.layout.activity_find_contact_easily, 26);
        layoutIds.put(R.layout.activity_google_in_app_purchase, 27);
        layoutIds.put(R.layout.activity_help, 28);
        layoutIds.put(R.layout.activity_image_dialog_old, 29);
        layoutIds.put(R.layout.activity_invite_friend, 30);
        layoutIds.put(R.layout.activity_login, 31);
        layoutIds.put(R.layout.activity_mobile_top_up, 32);
        layoutIds.put(R.layout.activity_mpesa_recharge, 33);
        layoutIds.put(R.layout.activity_my_account, 34);
        layoutIds.put(R.layout.activity_nid_capture_x, 35);
        layoutIds.put(R.layout.activity_notification_settings, 36);
        layoutIds.put(R.layout.activity_out_call_pacage, 37);
        layoutIds.put(R.layout.activity_package, 38);
        layoutIds.put(R.layout.activity_prepare_dialer, 39);
        layoutIds.put(R.layout.activity_profile, 40);
        layoutIds.put(R.layout.activity_profile_info_update, 41);
        layoutIds.put(R.layout.activity_profile_info_update_with_nid, 42);
        layoutIds.put(R.layout.activity_ratelist, 43);
        layoutIds.put(R.layout.activity_recharge_report, 44);
        layoutIds.put(R.layout.activity_referral, 45);
        layoutIds.put(R.layout.activity_roaming, 46);
        layoutIds.put(R.layout.activity_scan_nid, 47);
        layoutIds.put(R.layout.activity_scanned_information, 48);
        layoutIds.put(R.layout.activity_selfie_capture, 49);
        // Id 50 is the last id of the first block: (50 - 1) / 50 is 0, so
        // internalGetViewDataBinder0 builds it, and that method's switch ends at case 50.
        layoutIds.put(R.layout.activity_settings, 50);
        // Id 51 opens the second block, because (51 - 1) / 50 is 1. From here to id 100 the cases
        // sit inline in getDataBinder rather than in internalGetViewDataBinder0. Renumbering a
        // layout across this boundary therefore means moving its case as well.
        layoutIds.put(R.layout.activity_signup, 51);
        layoutIds.put(R.layout.activity_smart_reply_setting, 52);
        layoutIds.put(R.layout.activity_speed_dial, 53);
        layoutIds.put(R.layout.activity_start_registration, 54);
        layoutIds.put(R.layout.activity_terms_condition, 55);
        layoutIds.put(R.layout.activity_top_up_log_reoprt, 56);
        layoutIds.put(R.layout.activity_tour, 57);
        layoutIds.put(R.layout.activity_tutorial, 58);
        layoutIds.put(R.layout.activity_user_wise_full_call_log, 59);
        layoutIds.put(R.layout.activity_voicemail, 60);
        layoutIds.put(R.layout.add_new_did_list_item, 61);
        layoutIds.put(R.layout.advanced_search_contact_list_fragment_layout, 62);
        layoutIds.put(R.layout.amber_info_history_single_item, 63);
        layoutIds.put(R.layout.balance_and_register_view_amber, 64);
        // The value alone decides where a layout is handled. Here 65 gives (65 - 1) / 50 = 1, so
        // the case for call_log_detail_individual must live in the second block of getDataBinder.
        layoutIds.put(R.layout.call_log_detail_individual, 65);
        layoutIds.put(R.layout.call_log_list_single_item_alaap, 66);
        layoutIds.put(R.layout.call_maker_permission_dialog, 67);
        layoutIds.put(R.layout.caller_id_list_single_item, 68);
        layoutIds.put(R.layout.calling_pption_slideup_dialog, 69);
        layoutIds.put(R.layout.contact_details_app_bar, 70);
        layoutIds.put(R.layout.contact_details_shared_media_single_item, 71);
        layoutIds.put(R.layout.contact_details_top_view, 72);
        layoutIds.put(R.layout.contact_list_fragment_layout, 73);
        layoutIds.put(R.layout.contact_picker_list_fragment_layout, 74);
        layoutIds.put(R.layout.contact_picker_list_single_item_original, 75);
        layoutIds.put(R.layout.country_row_flag, 76);
        layoutIds.put(R.layout.current_balance_layout, 77);
        // The case for id 78 accepts only a tag that begins with "layout-v11/" and not "layout/".
        // The root tag of this layout must carry that folder name, or getDataBinder throws
        // IllegalArgumentException for it.
        layoutIds.put(R.layout.custom_date_picker_dialog_layout, 78);
        layoutIds.put(R.layout.custom_toolbar_for_dashboard, 79);
        layoutIds.put(R.layout.custom_toolbar_with_only_title, 80);
        layoutIds.put(R.layout.custom_toolbar_with_title_back, 81);
        layoutIds.put(R.layout.dial_pad_layout, 82);
        layoutIds.put(R.layout.did_selection_item, 83);
        layoutIds.put(R.layout.directory_search_activity, 84);
        layoutIds.put(R.layout.emergency_contacts_layout, 85);
        layoutIds.put(R.layout.empty_list_layout, 86);
        layoutIds.put(R.layout.favorite_contacts_activity, 87);
        layoutIds.put(R.layout.fragment_active_outcall_pack, 88);
        layoutIds.put(R.layout.fragment_advanced_search, 89);
        layoutIds.put(R.layout.fragment_balance_transfer, 90);
        layoutIds.put(R.layout.fragment_call_forwarding, 91);
        layoutIds.put(R.layout.fragment_call_log_list, 92);
        // Like id 78, id 93 is checked against a tag whose folder part is "layout-v11/". It is the
        // second of the only two entries in the table whose expected tag does not start with
        // "layout/".
        layoutIds.put(R.layout.fragment_choose_roaming_package, 93);
        layoutIds.put(R.layout.fragment_contact_list_multiple_type, 94);
        layoutIds.put(R.layout.fragment_dialpad, 95);
        layoutIds.put(R.layout.fragment_dialpad_contacts, 96);
        layoutIds.put(R.layout.fragment_did_number_settings, 97);
        layoutIds.put(R.layout.fragment_did_numbers, 98);
        layoutIds.put(R.layout.fragment_forwarding_number_settings, 99);
        // Id 100 closes the second block, since (100 - 1) / 50 is 1. Id 101 on the next line gives
        // (101 - 1) / 50 = 2 and lands in the third block.
        layoutIds.put(R.layout.fragment_google_in_app_purchase, 100);
        layoutIds.put(R.layout.fragment_incoming_package, 101);
        layoutIds.put(R.layout.fragment_more, 102);
        layoutIds.put(R.layout.fragment_more_top_view, 103);
        layoutIds.put(R.layout.fragment_new_did, 104);
        layoutIds.put(R.layout.fragment_outcall_package, 105);
        layoutIds.put(R.layout.fragment_package, 106);
        layoutIds.put(R.layout.fragment_paypal_recharge, 107);
        layoutIds.put(R.layout.fragment_purchase_packages, 108);
        layoutIds.put(R.layout.fragment_purchases, 109);
        layoutIds.put(R.layout.fragment_rate_item, 110);
        layoutIds.put(R.layout.fragment_rate_list, 111);
        layoutIds.put(R.layout.fragment_recharge, 112);
        layoutIds.put(R.layout.fragment_recharge_report, 113);
        layoutIds.put(R.layout.fragment_roaming, 114);
        layoutIds.put(R.layout.fragment_roaming_number_details, 115);
        layoutIds.put(R.layout.fragment_roaming_package, 116);
        layoutIds.put(R.layout.fragment_schedule_roaming, 117);
        layoutIds.put(R.layout.fragment_schedule_roamings, 118);
        layoutIds.put(R.layout.fragment_scheduled_roaming_list, 119);
        layoutIds.put(R.layout.fragment_settings_layout, 120);
        layoutIds.put(R.layout.fragment_subscribed_packages, 121);
        // Id 122 gives (122 - 1) / 50 = 2, so its case is in the third block. Like every other
        // value in the table, it is used only as a switch label and never as an array index.
        layoutIds.put(R.layout.fragment_video_streaming, 122);
        layoutIds.put(R.layout.fragment_voicemail, 123);
        layoutIds.put(R.layout.fragment_voicemail_setting, 124);
        layoutIds.put(R.layout.google_in_app_purchase_single_item, 125);
        layoutIds.put(R.layout.item_more_layout, 126);
        layoutIds.put(R.layout.nid_info_view_single_digit_layout, 127);
        layoutIds.put(R.layout.package_group_item, 128);
        layoutIds.put(R.layout.picked_contact_preview_single_item, 129);
        layoutIds.put(R.layout.purchase_package_item, 130);
        layoutIds.put(R.layout.rate_and_talktime, 131);
        layoutIds.put(R.layout.rate_details_list_single_item, 132);
        layoutIds.put(R.layout.rate_list_single_country_kt, 133);
        layoutIds.put(R.layout.refer_history_single_item, 134);
        layoutIds.put(R.layout.roaming_change_forward_number, 135);
        layoutIds.put(R.layout.roaming_package_item, 136);
        layoutIds.put(R.layout.roaming_scheduled_task_row, 137);
        layoutIds.put(R.layout.storage_list_single_item, 138);
        layoutIds.put(R.layout.tour_layout_view_pager_single_item, 139);
        layoutIds.put(R.layout.tour_page_indicator_single_item, 140);
        // Id 141 is the highest value. (141 - 1) / 50 is 2, so it is the last case of the third
        // block. An id from 142 to 150 would also fall in that block and return null there until a
        // case is written. Id 151 would give block index 3, for which getDataBinder has no branch,
        // so it too would return null.
        layoutIds.put(R.layout.voice_mail_item_row_alaap, 141);
    }

    /**
     * Lists the other mappers that the data binding library uses together with this one, as the
     * DataBinderMapper contract asks. A fresh list holding new instances is built on every call.
     * The list order is the order in which the two mappers are added below.
     */
    @Override
    public final List collectDependencies() {
        // Capacity 2 matches the two mappers added below, so the list never grows.
        ArrayList result = new ArrayList(2);
        // Both dependencies are created anew on each call. This class keeps no reference to them,
        // so nothing is cached between calls.
        result.add(new al.jamil.suvo.alphabetindex.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The layout id named by a root tag ("layout/<name>_0") when this mapper serves that layout,
     * else 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Only tags ending in "_0" go on, which is the form every case below compares against. A
        // null tag or any other ending answers 0 before any reflection takes place. Because the
        // tag ends in "_0", a '/' can never sit in the last two characters, so the substring below
        // always has a start no greater than its end.
        if (tag == null || !tag.endsWith("_0")) {
            return 0;
        }
        // Drops everything up to and including the first '/' and removes the trailing "_0". For
        // "layout/activity_about_0" (23 characters) this is substring(7, 21), which is
        // "activity_about". For "layout-v11/custom_date_picker_dialog_layout_0" the folder is
        // dropped as well, leaving "custom_date_picker_dialog_layout". With no '/' at all, indexOf
        // gives -1, the start becomes 0, and only "_0" is removed.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            // R.layout holds one static int field per layout name. getField finds that field by
            // name, and getInt(null) reads its static value without needing an instance. A name
            // that matches no field raises NoSuchFieldException, which the catch below turns into
            // 0.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // A layout that exists in R but has no entry in layoutIds gets 0 from
            // SparseIntArray.get, so the method answers 0 for it as well. Only the 141 listed
            // layouts produce their own id. The result is the R.layout id, not the internal id.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException and IllegalAccessException both fall under
            // ReflectiveOperationException. An unknown or unreadable name is therefore answered
            // with 0 instead of an exception reaching the caller.
            return 0;
        }
    }

    /**
     * Names of the variable ids the bindings notify: 32 the presenter, 39 the view model.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // A lookup by exact id, where 0 stands for all variables at once. Ids between or beyond
        // the listed ones have no name here.
        switch (id) {
            case 0:
                return "_all";
            case 32:
                return "presenter";
            case 39:
                return "viewModel";
            // Any other id, negative ones included, gives null rather than an exception, so
            // callers must expect null.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for a layout inflated with a single root view. The layout id is first
     * translated through layoutIds, and an unlisted id returns null without touching the view. For
     * a listed id, the root must carry a tag, and the internal id picks a block of 50 and then a
     * case. That case compares the tag with the exact string for its layout. If they are equal, it
     * builds the binding from the view. If not, it throws IllegalArgumentException naming the
     * layout and the tag it received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Missing keys answer 0, so this value is positive only for the 141 layouts in the table.
        // A negative value cannot occur because every stored value is at least 1.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so every comparison uses the same value. A tag
            // that is not a String never equals the expected literals. Such a tag ends in
            // IllegalArgumentException in its case rather than in a ClassCastException.
            final Object tag = view.getTag();
            // A missing tag is reported with a plain RuntimeException before any block is chosen.
            // Every listed layout therefore gets the same error when its root has no tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in blocks of 50 ids.
            int blockIndex = (localizedLayoutId - 1) / 50;
            // Internal ids 1 to 50 give block index 0. For example, 37 gives (37 - 1) / 50 = 0, so
            // the call becomes internalGetViewDataBinder0(view, 37, tag). The internal id is
            // passed, not the R.layout id, so the static method's switch uses the same numbering
            // as the table.
            if (blockIndex == 0) {
                return internalGetViewDataBinder0(view, localizedLayoutId, tag);
            }
            // Block index 1 covers internal ids 51 to 100. For example, 73 gives (73 - 1) / 50 =
            // 1, so case 73 in the switch below builds the binding.
            if (blockIndex == 1) {
                // Every id from 51 to 100 has its own case here, so with the current table the
                // default below is reached only if an entry in that range loses its case.
                switch(localizedLayoutId) {
                    // Each case has the same shape: a check against a literal tag that returns a
                    // new binding built from the view, or a throw naming the layout. Every case
                    // either returns or throws, so none falls through to the next one.
                    case 51: {
                        if ("layout/activity_signup_0".equals(tag)) {
                            return new SignUpPageBinding(view);
                        }
                        // The message carries both the expected layout name and the tag actually
                        // found. A root view tagged for one layout but looked up under another
                        // internal id is reported with both names at once.
                        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
                    }
                    case 52: {
                        if ("layout/activity_smart_reply_setting_0".equals(tag)) {
                            return new SmartReplySettingsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_smart_reply_setting is invalid. Received: " + tag);
                    }
                    // Binding class names here do not follow from layout names by any fixed rule.
                    // This table is the place to find which class a layout gets: id 53,
                    // activity_speed_dial, yields ContactsListBinding.
                    case 53: {
                        if ("layout/activity_speed_dial_0".equals(tag)) {
                            return new ContactsListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_speed_dial is invalid. Received: " + tag);
                    }
                    case 54: {
                        if ("layout/activity_start_registration_0".equals(tag)) {
                            return new ScanNidBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_start_registration is invalid. Received: " + tag);
                    }
                    case 55: {
                        if ("layout/activity_terms_condition_0".equals(tag)) {
                            return new TermsAndConditionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_terms_condition is invalid. Received: " + tag);
                    }
                    case 56: {
                        if ("layout/activity_top_up_log_reoprt_0".equals(tag)) {
                            return new EmptyListBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_top_up_log_reoprt is invalid. Received: " + tag);
                    }
                    case 57: {
                        if ("layout/activity_tour_0".equals(tag)) {
                            return new TourBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_tour is invalid. Received: " + tag);
                    }
                    case 58: {
                        if ("layout/activity_tutorial_0".equals(tag)) {
                            return new InstructionsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
                    }
                    case 59: {
                        if ("layout/activity_user_wise_full_call_log_0".equals(tag)) {
                            return new CallOptionsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_user_wise_full_call_log is invalid. Received: " + tag);
                    }
                    case 60: {
                        if ("layout/activity_voicemail_0".equals(tag)) {
                            return new VoiceMailBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_voicemail is invalid. Received: " + tag);
                    }
                    // Classes ending in Impl are built the same way as the others, from the root
                    // view alone. The mapper does not treat them differently.
                    case 61: {
                        if ("layout/add_new_did_list_item_0".equals(tag)) {
                            return new DidItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for add_new_did_list_item is invalid. Received: " + tag);
                    }
                    case 62: {
                        if ("layout/advanced_search_contact_list_fragment_layout_0".equals(tag)) {
                            return new ContactListBinding3(view);
                        }
                        throw new IllegalArgumentException("The tag for advanced_search_contact_list_fragment_layout is invalid. Received: " + tag);
                    }
                    case 63: {
                        if ("layout/amber_info_history_single_item_0".equals(tag)) {
                            return new CallLogItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for amber_info_history_single_item is invalid. Received: " + tag);
                    }
                    case 64: {
                        if ("layout/balance_and_register_view_amber_0".equals(tag)) {
                            return new AppBalanceBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for balance_and_register_view_amber is invalid. Received: " + tag);
                    }
                    case 65: {
                        if ("layout/call_log_detail_individual_0".equals(tag)) {
                            return new RecordingItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for call_log_detail_individual is invalid. Received: " + tag);
                    }
                    case 66: {
                        if ("layout/call_log_list_single_item_alaap_0".equals(tag)) {
                            return new CallLogItemBinding3(view);
                        }
                        throw new IllegalArgumentException("The tag for call_log_list_single_item_alaap is invalid. Received: " + tag);
                    }
                    case 67: {
                        if ("layout/call_maker_permission_dialog_0".equals(tag)) {
                            return new PermissionDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for call_maker_permission_dialog is invalid. Received: " + tag);
                    }
                    case 68: {
                        if ("layout/caller_id_list_single_item_0".equals(tag)) {
                            return new CallerIdItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for caller_id_list_single_item is invalid. Received: " + tag);
                    }
                    case 69: {
                        if ("layout/calling_pption_slideup_dialog_0".equals(tag)) {
                            return new CallOptionsBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for calling_pption_slideup_dialog is invalid. Received: " + tag);
                    }
                    case 70: {
                        if ("layout/contact_details_app_bar_0".equals(tag)) {
                            return new ToolbarBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for contact_details_app_bar is invalid. Received: " + tag);
                    }
                    case 71: {
                        if ("layout/contact_details_shared_media_single_item_0".equals(tag)) {
                            return new MessageItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for contact_details_shared_media_single_item is invalid. Received: " + tag);
                    }
                    case 72: {
                        if ("layout/contact_details_top_view_0".equals(tag)) {
                            return new ContactDetailActionsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for contact_details_top_view is invalid. Received: " + tag);
                    }
                    case 73: {
                        if ("layout/contact_list_fragment_layout_0".equals(tag)) {
                            return new ContactListBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for contact_list_fragment_layout is invalid. Received: " + tag);
                    }
                    case 74: {
                        if ("layout/contact_picker_list_fragment_layout_0".equals(tag)) {
                            return new ContactPickerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for contact_picker_list_fragment_layout is invalid. Received: " + tag);
                    }
                    case 75: {
                        if ("layout/contact_picker_list_single_item_original_0".equals(tag)) {
                            return new ContactItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for contact_picker_list_single_item_original is invalid. Received: " + tag);
                    }
                    case 76: {
                        if ("layout/country_row_flag_0".equals(tag)) {
                            return new CountryCodeBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for country_row_flag is invalid. Received: " + tag);
                    }
                    case 77: {
                        if ("layout/current_balance_layout_0".equals(tag)) {
                            return new ToggleItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for current_balance_layout is invalid. Received: " + tag);
                    }
                    case 78: {
                        // The expected tag carries the layout-v11 folder, so a tag naming the
                        // plain layout folder throws here. getLayoutId would still strip either
                        // folder and resolve the same name, so the two methods disagree for such a
                        // tag.
                        if ("layout-v11/custom_date_picker_dialog_layout_0".equals(tag)) {
                            return new DatePickerDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for custom_date_picker_dialog_layout is invalid. Received: " + tag);
                    }
                    case 79: {
                        if ("layout/custom_toolbar_for_dashboard_0".equals(tag)) {
                            return new RegistrationHeaderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for custom_toolbar_for_dashboard is invalid. Received: " + tag);
                    }
                    case 80: {
                        if ("layout/custom_toolbar_with_only_title_0".equals(tag)) {
                            return new TitleItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for custom_toolbar_with_only_title is invalid. Received: " + tag);
                    }
                    case 81: {
                        if ("layout/custom_toolbar_with_title_back_0".equals(tag)) {
                            return new ToolbarBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for custom_toolbar_with_title_back is invalid. Received: " + tag);
                    }
                    case 82: {
                        if ("layout/dial_pad_layout_0".equals(tag)) {
                            return new DialerHolderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for dial_pad_layout is invalid. Received: " + tag);
                    }
                    case 83: {
                        if ("layout/did_selection_item_0".equals(tag)) {
                            return new RadioItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for did_selection_item is invalid. Received: " + tag);
                    }
                    case 84: {
                        if ("layout/directory_search_activity_0".equals(tag)) {
                            return new ContainerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for directory_search_activity is invalid. Received: " + tag);
                    }
                    case 85: {
                        if ("layout/emergency_contacts_layout_0".equals(tag)) {
                            return new SearchListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for emergency_contacts_layout is invalid. Received: " + tag);
                    }
                    case 86: {
                        if ("layout/empty_list_layout_0".equals(tag)) {
                            return new PermissionEmptyBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
                    }
                    case 87: {
                        if ("layout/favorite_contacts_activity_0".equals(tag)) {
                            return new BlockedContactsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for favorite_contacts_activity is invalid. Received: " + tag);
                    }
                    case 88: {
                        if ("layout/fragment_active_outcall_pack_0".equals(tag)) {
                            return new OutcallPackBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_active_outcall_pack is invalid. Received: " + tag);
                    }
                    case 89: {
                        if ("layout/fragment_advanced_search_0".equals(tag)) {
                            return new LevelSelectionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_advanced_search is invalid. Received: " + tag);
                    }
                    case 90: {
                        if ("layout/fragment_balance_transfer_0".equals(tag)) {
                            return new BalanceTransferBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_balance_transfer is invalid. Received: " + tag);
                    }
                    case 91: {
                        if ("layout/fragment_call_forwarding_0".equals(tag)) {
                            return new CallForwardingBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_call_forwarding is invalid. Received: " + tag);
                    }
                    case 92: {
                        if ("layout/fragment_call_log_list_0".equals(tag)) {
                            return new CallLogListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_call_log_list is invalid. Received: " + tag);
                    }
                    case 93: {
                        // As with id 78, the tag must name the layout-v11 folder exactly. A
                        // "layout/" tag for fragment_choose_roaming_package throws
                        // IllegalArgumentException even though the table lists the layout.
                        if ("layout-v11/fragment_choose_roaming_package_0".equals(tag)) {
                            return new CountrySelectBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_choose_roaming_package is invalid. Received: " + tag);
                    }
                    case 94: {
                        if ("layout/fragment_contact_list_multiple_type_0".equals(tag)) {
                            return new TabsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_contact_list_multiple_type is invalid. Received: " + tag);
                    }
                    case 95: {
                        if ("layout/fragment_dialpad_0".equals(tag)) {
                            return new DialpadBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_dialpad is invalid. Received: " + tag);
                    }
                    case 96: {
                        if ("layout/fragment_dialpad_contacts_0".equals(tag)) {
                            return new RatesBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_dialpad_contacts is invalid. Received: " + tag);
                    }
                    case 97: {
                        if ("layout/fragment_did_number_settings_0".equals(tag)) {
                            return new DidNumberSettingsBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_did_number_settings is invalid. Received: " + tag);
                    }
                    case 98: {
                        if ("layout/fragment_did_numbers_0".equals(tag)) {
                            return new DidNumbersFragmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_did_numbers is invalid. Received: " + tag);
                    }
                    case 99: {
                        if ("layout/fragment_forwarding_number_settings_0".equals(tag)) {
                            return new SignupPhoneBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_forwarding_number_settings is invalid. Received: " + tag);
                    }
                    case 100: {
                        // Id 100 is the last case of this block, because (100 - 1) / 50 is 1. A
                        // layout given id 100 must be handled here and not in the third block.
                        if ("layout/fragment_google_in_app_purchase_0".equals(tag)) {
                            return new RechargeBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_google_in_app_purchase is invalid. Received: " + tag);
                    }
                    // Reached only for an id from 51 to 100 that has no case. The break leads to
                    // the return of null after the switch instead of throwing, so an unmatched id
                    // is reported as not served.
                    default:
                        break;
                }
                // Null here means no binding was built for an id that the table does list, which
                // differs from the tag errors thrown inside the cases.
                return null;
            }
            // Block index 2 covers internal ids 101 to 150, while the table currently stops at
            // 141. For example, 128 gives (128 - 1) / 50 = 2.
            if (blockIndex == 2) {
                switch(localizedLayoutId) {
                    // Cases 101 to 141 mirror the table entries one for one, each with the same
                    // return-or-throw shape as the earlier blocks.
                    case 101: {
                        if ("layout/fragment_incoming_package_0".equals(tag)) {
                            return new NoPackagesBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_incoming_package is invalid. Received: " + tag);
                    }
                    case 102: {
                        if ("layout/fragment_more_0".equals(tag)) {
                            return new MoreListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                    }
                    case 103: {
                        if ("layout/fragment_more_top_view_0".equals(tag)) {
                            return new MoreAccountBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_more_top_view is invalid. Received: " + tag);
                    }
                    case 104: {
                        if ("layout/fragment_new_did_0".equals(tag)) {
                            return new FragmentAddDidBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_new_did is invalid. Received: " + tag);
                    }
                    case 105: {
                        if ("layout/fragment_outcall_package_0".equals(tag)) {
                            return new OutcallPackBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_outcall_package is invalid. Received: " + tag);
                    }
                    case 106: {
                        if ("layout/fragment_package_0".equals(tag)) {
                            // Both PackagesBinding (id 38) and PackagesBindingImpl (id 106) exist
                            // as separate classes, so changing one layout's binding does not
                            // affect the other.
                            return new PackagesBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_package is invalid. Received: " + tag);
                    }
                    case 107: {
                        if ("layout/fragment_paypal_recharge_0".equals(tag)) {
                            return new PaypalWebBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_paypal_recharge is invalid. Received: " + tag);
                    }
                    case 108: {
                        if ("layout/fragment_purchase_packages_0".equals(tag)) {
                            return new RecyclerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_purchase_packages is invalid. Received: " + tag);
                    }
                    case 109: {
                        if ("layout/fragment_purchases_0".equals(tag)) {
                            return new PurchasePackagesBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
                    }
                    case 110: {
                        if ("layout/fragment_rate_item_0".equals(tag)) {
                            return new RatesBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rate_item is invalid. Received: " + tag);
                    }
                    case 111: {
                        if ("layout/fragment_rate_list_0".equals(tag)) {
                            return new RatesListBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_rate_list is invalid. Received: " + tag);
                    }
                    case 112: {
                        if ("layout/fragment_recharge_0".equals(tag)) {
                            return new RechargeOptionsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
                    }
                    case 113: {
                        if ("layout/fragment_recharge_report_0".equals(tag)) {
                            return new RechargeReportFragmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_recharge_report is invalid. Received: " + tag);
                    }
                    case 114: {
                        if ("layout/fragment_roaming_0".equals(tag)) {
                            return new RoamingDidBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_roaming is invalid. Received: " + tag);
                    }
                    case 115: {
                        if ("layout/fragment_roaming_number_details_0".equals(tag)) {
                            // The number suffixes on class names, such as the 2 in
                            // RoamingDetailsBinding2, only tell classes apart. The mapper gives
                            // them no meaning.
                            return new RoamingDetailsBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_roaming_number_details is invalid. Received: " + tag);
                    }
                    case 116: {
                        if ("layout/fragment_roaming_package_0".equals(tag)) {
                            return new PackagePurchaseBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_roaming_package is invalid. Received: " + tag);
                    }
                    case 117: {
                        if ("layout/fragment_schedule_roaming_0".equals(tag)) {
                            return new ScheduleRoamingBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_schedule_roaming is invalid. Received: " + tag);
                    }
                    case 118: {
                        if ("layout/fragment_schedule_roamings_0".equals(tag)) {
                            return new ScheduleRoamingListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_schedule_roamings is invalid. Received: " + tag);
                    }
                    case 119: {
                        if ("layout/fragment_scheduled_roaming_list_0".equals(tag)) {
                            return new ScheduleRoamingListBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_scheduled_roaming_list is invalid. Received: " + tag);
                    }
                    case 120: {
                        if ("layout/fragment_settings_layout_0".equals(tag)) {
                            return new SettingsFragmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings_layout is invalid. Received: " + tag);
                    }
                    case 121: {
                        if ("layout/fragment_subscribed_packages_0".equals(tag)) {
                            return new SubscribedPackagesBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_subscribed_packages is invalid. Received: " + tag);
                    }
                    case 122: {
                        if ("layout/fragment_video_streaming_0".equals(tag)) {
                            // Id 122, fragment_video_streaming, yields SingleRootBinding. As
                            // elsewhere, the class is chosen by internal id and tag, never by
                            // inspecting the view's contents.
                            return new SingleRootBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_video_streaming is invalid. Received: " + tag);
                    }
                    case 123: {
                        if ("layout/fragment_voicemail_0".equals(tag)) {
                            return new VoiceMailListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_voicemail is invalid. Received: " + tag);
                    }
                    case 124: {
                        if ("layout/fragment_voicemail_setting_0".equals(tag)) {
                            return new VoiceMailSettingsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_voicemail_setting is invalid. Received: " + tag);
                    }
                    case 125: {
                        if ("layout/google_in_app_purchase_single_item_0".equals(tag)) {
                            return new SelectableItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for google_in_app_purchase_single_item is invalid. Received: " + tag);
                    }
                    case 126: {
                        if ("layout/item_more_layout_0".equals(tag)) {
                            return new MoreItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_more_layout is invalid. Received: " + tag);
                    }
                    case 127: {
                        if ("layout/nid_info_view_single_digit_layout_0".equals(tag)) {
                            return new SingleTextBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for nid_info_view_single_digit_layout is invalid. Received: " + tag);
                    }
                    case 128: {
                        if ("layout/package_group_item_0".equals(tag)) {
                            return new CountryItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for package_group_item is invalid. Received: " + tag);
                    }
                    case 129: {
                        if ("layout/picked_contact_preview_single_item_0".equals(tag)) {
                            return new ContactListItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for picked_contact_preview_single_item is invalid. Received: " + tag);
                    }
                    case 130: {
                        if ("layout/purchase_package_item_0".equals(tag)) {
                            return new PackageItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for purchase_package_item is invalid. Received: " + tag);
                    }
                    case 131: {
                        if ("layout/rate_and_talktime_0".equals(tag)) {
                            return new CountryRateBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for rate_and_talktime is invalid. Received: " + tag);
                    }
                    case 132: {
                        if ("layout/rate_details_list_single_item_0".equals(tag)) {
                            return new DestinationRateBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for rate_details_list_single_item is invalid. Received: " + tag);
                    }
                    case 133: {
                        if ("layout/rate_list_single_country_kt_0".equals(tag)) {
                            return new RateListItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for rate_list_single_country_kt is invalid. Received: " + tag);
                    }
                    case 134: {
                        if ("layout/refer_history_single_item_0".equals(tag)) {
                            return new CallLogItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for refer_history_single_item is invalid. Received: " + tag);
                    }
                    case 135: {
                        if ("layout/roaming_change_forward_number_0".equals(tag)) {
                            return new ForwardExternalBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for roaming_change_forward_number is invalid. Received: " + tag);
                    }
                    case 136: {
                        if ("layout/roaming_package_item_0".equals(tag)) {
                            return new IncomingPackBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for roaming_package_item is invalid. Received: " + tag);
                    }
                    case 137: {
                        if ("layout/roaming_scheduled_task_row_0".equals(tag)) {
                            return new ScheduleItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for roaming_scheduled_task_row is invalid. Received: " + tag);
                    }
                    case 138: {
                        if ("layout/storage_list_single_item_0".equals(tag)) {
                            return new ProfileItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for storage_list_single_item is invalid. Received: " + tag);
                    }
                    case 139: {
                        if ("layout/tour_layout_view_pager_single_item_0".equals(tag)) {
                            return new FeatureItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for tour_layout_view_pager_single_item is invalid. Received: " + tag);
                    }
                    case 140: {
                        if ("layout/tour_page_indicator_single_item_0".equals(tag)) {
                            return new SelectionItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for tour_page_indicator_single_item is invalid. Received: " + tag);
                    }
                    case 141: {
                        if ("layout/voice_mail_item_row_alaap_0".equals(tag)) {
                            return new VoiceMailItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for voice_mail_item_row_alaap is invalid. Received: " + tag);
                    }
                    // Ids from 142 to 150 would arrive here, since they still give block index 2
                    // but have no case, and they return null below.
                    default:
                        break;
                }
                // Null leaves the layout unbound in the same way as an unlisted id. No exception
                // is raised for an internal id with no case.
                return null;
            }
        }
        // Reached when the layout id is not in layoutIds, and also for a block index above 2, that
        // is an internal id of 151 or more. No tag check is done for an unlisted id.
        return null;
    }

    /**
     * Handles layouts whose root is several views. An empty array returns null. For a listed
     * layout, the first view must carry a tag, or a RuntimeException is thrown. Every path that
     * returns gives null, since no case here builds a binding from an array of views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is read, so an empty array returns null instead of raising
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload, so an unlisted layout skips the tag check
        // entirely.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and the remaining views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds bindings for internal ids 1 to 50 with the same return-or-throw tag check used in
     * getDataBinder. It is public and static, so it needs no mapper instance. Callers must pass
     * the internal id from layoutIds, not an R.layout id. An R.layout id passed by mistake matches
     * a case only if its numeric value happens to lie between 1 and 50, and any other value
     * returns null from the default.
     */
    public static ViewDataBinding internalGetViewDataBinder0(View view, int internalId, Object tag) {
        // Exactly 50 cases, numbered 1 to 50 to match the first block of the table. Each case
        // returns a new binding or throws, so none falls through.
        switch(internalId) {
            case 1: {
                // Id 1 is the lowest internal id. It gives (1 - 1) / 50 = 0, which is why it is
                // handled here and not in getDataBinder's inline blocks.
                if ("layout/access_number_list_single_item_0".equals(tag)) {
                    return new AccessNumberItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for access_number_list_single_item is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/account_edit_profile_image_0".equals(tag)) {
                    return new MyAccountImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for account_edit_profile_image is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_about_0".equals(tag)) {
                    return new AboutBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_account_options_0".equals(tag)) {
                    return new AccountOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_account_options is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_account_privacy_0".equals(tag)) {
                    return new AccountPrivacyBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_account_privacy is invalid. Received: " + tag);
            }
            case 6: {
                // Id 6, activity_account_recharge, yields SimpleLayoutBinding. The class for each
                // layout can be found only by reading these cases.
                if ("layout/activity_account_recharge_0".equals(tag)) {
                    return new SimpleLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_account_recharge is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_after_sign_up_permission_taking_0".equals(tag)) {
                    return new PreviewItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_after_sign_up_permission_taking is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_auto_signup_0".equals(tag)) {
                    return new SignUpBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_auto_signup is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_backup_restore_in_first_run_0".equals(tag)) {
                    return new BackupInFirstRunBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_backup_restore_in_first_run is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_balance_transfer_0".equals(tag)) {
                    return new BalanceTransferBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_bill_pay_0".equals(tag)) {
                    return new BillPayBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_bill_pay is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_blocked_contact_0".equals(tag)) {
                    return new BlockedContactBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_blocked_contact is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_call_forwarding_0".equals(tag)) {
                    return new CallForwardingBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_call_forwarding is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_call_recording_settings_0".equals(tag)) {
                    return new CallRecordingSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_call_recording_settings is invalid. Received: " + tag);
            }
            case 15: {
                // Id 15, activity_callerid_selection, yields DidNumbersBinding, which is a
                // different class from DidNumbersFragmentBinding at id 98.
                if ("layout/activity_callerid_selection_0".equals(tag)) {
                    return new DidNumbersBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_callerid_selection is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_change_number_0".equals(tag)) {
                    return new ChangeNumberBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_change_number is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_chat_settings_0".equals(tag)) {
                    return new ChatSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_settings is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_confirm_top_up_0".equals(tag)) {
                    return new TopUpConfirmBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_confirm_top_up is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_contact_details_0".equals(tag)) {
                    return new ContactDetailsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_details is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_contact_picker_0".equals(tag)) {
                    return new ContactGroupBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_picker is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_debit_credit_card_0".equals(tag)) {
                    return new DebitCreditCardBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_debit_credit_card is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_delete_my_account_0".equals(tag)) {
                    return new DeleteAccountBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_delete_my_account is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_didinfo_0".equals(tag)) {
                    return new DidInfoBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_didinfo is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_edit_my_account_0".equals(tag)) {
                    return new EditMyAccountBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_my_account is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_entrance_method_selection_0".equals(tag)) {
                    return new EntranceMethodBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_entrance_method_selection is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_find_contact_easily_0".equals(tag)) {
                    return new PermissionDialogBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_find_contact_easily is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_google_in_app_purchase_0".equals(tag)) {
                    return new InAppPurchaseBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_google_in_app_purchase is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new HelpBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_image_dialog_old_0".equals(tag)) {
                    return new ImagePreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_image_dialog_old is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_invite_friend_0".equals(tag)) {
                    return new InviteFriendBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_mobile_top_up_0".equals(tag)) {
                    return new MobileTopUpBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_top_up is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_mpesa_recharge_0".equals(tag)) {
                    return new MpesaRechargeBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_mpesa_recharge is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_my_account_0".equals(tag)) {
                    return new MyAccountActivityBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_nid_capture_x_0".equals(tag)) {
                    return new NidCaptureXActivityBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_nid_capture_x is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_notification_settings_0".equals(tag)) {
                    return new NotificationSettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
            }
            case 37: {
                // Id 37, activity_out_call_pacage, yields AppBarBinding4. The expected tag repeats
                // the layout name exactly as it is spelled in R.layout, since getLayoutId and this
                // check both depend on that exact spelling.
                if ("layout/activity_out_call_pacage_0".equals(tag)) {
                    return new AppBarBinding4(view);
                }
                throw new IllegalArgumentException("The tag for activity_out_call_pacage is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_package_0".equals(tag)) {
                    return new PackagesBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_package is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_prepare_dialer_0".equals(tag)) {
                    return new PrepareDialerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_prepare_dialer is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new NidProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_profile_info_update_0".equals(tag)) {
                    return new ProfileInfoUpdateBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_info_update is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_profile_info_update_with_nid_0".equals(tag)) {
                    return new NidFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_info_update_with_nid is invalid. Received: " + tag);
            }
            case 43: {
                // AppBarBinding (id 43), AppBarBinding2 (id 46) and AppBarBinding4 (id 37) are
                // distinct classes, each tied to one layout, so each has its own case.
                if ("layout/activity_ratelist_0".equals(tag)) {
                    return new AppBarBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_ratelist is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_recharge_report_0".equals(tag)) {
                    return new RechargeReportBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge_report is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_referral_0".equals(tag)) {
                    return new ReferralBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/activity_roaming_0".equals(tag)) {
                    return new AppBarBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_roaming is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/activity_scan_nid_0".equals(tag)) {
                    return new NidScannerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_nid is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/activity_scanned_information_0".equals(tag)) {
                    return new ScannedInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_scanned_information is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/activity_selfie_capture_0".equals(tag)) {
                    return new SelfieCaptureBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_selfie_capture is invalid. Received: " + tag);
            }
            case 50: {
                // Id 50 is the last case in this switch. Any id above it should come through
                // getDataBinder's inline blocks rather than this method.
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsBinding3(view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            default:
                // Ids outside 1 to 50, including 0 and negative values, return null rather than
                // throwing, so the caller sees null for them.
                return null;
        }
    }
}
