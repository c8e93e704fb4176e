/*
 * Wraps a view inflated from one of this module's layouts in its matching binding object, and also
 * looks up layout ids and binding variable names. A static table turns each R.layout id into a
 * local number from 1 to 33. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string, and constructs the matching *BindingImpl,
 * throwing when the tag is missing or different. getLayoutId goes the other way, from a tag string
 * back to an R.layout id through InnerLayoutIdLookup. convertBrIdToString turns a binding variable
 * id into its name through InnerBrLookup. Every table is filled in a static initializer and only
 * read afterwards.
 */
package com.solnetro.base.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.databinding.ActivityAddEventBindingImpl;
import com.solnetro.base.im.databinding.ActivityBroadCastChatDetailsLayoutBindingImpl;
import com.solnetro.base.im.databinding.ActivityChatBackgroundBindingImpl;
import com.solnetro.base.im.databinding.ActivityContactPickerActivityBindingImpl;
import com.solnetro.base.im.databinding.ActivityGroupInCommonBindingImpl;
import com.solnetro.base.im.databinding.ActivityImageDialogBindingImpl;
import com.solnetro.base.im.databinding.ActivityImportantMessageBindingImpl;
import com.solnetro.base.im.databinding.ActivityPollCreationBindingImpl;
import com.solnetro.base.im.databinding.ActivitySelectDeviceBindingImpl;
import com.solnetro.base.im.databinding.ActivitySignalFingerPrintBindingImpl;
import com.solnetro.base.im.databinding.ChatAttachmentDialogBindingImpl;
import com.solnetro.base.im.databinding.ChatListFragmentBindingImpl;
import com.solnetro.base.im.databinding.ChatListSingleItemAlpBindingImpl;
import com.solnetro.base.im.databinding.ChatReactionInputSingleItemBindingImpl;
import com.solnetro.base.im.databinding.ChatReactionViewSingleItemBindingImpl;
import com.solnetro.base.im.databinding.ChatStorageListSingleItemBindingImpl;
import com.solnetro.base.im.databinding.ChatWindowGoogleMapFragmentBindingImpl;
import com.solnetro.base.im.databinding.FragmentImageDialogBindingImpl;
import com.solnetro.base.im.databinding.FragmentMemberListDialogBindingImpl;
import com.solnetro.base.im.databinding.FragmentMemberListDialogItemBindingImpl;
import com.solnetro.base.im.databinding.FullScreenImageGalleryActivityLayoutBindingImpl;
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberOptionDialogBindingImpl;
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberSingleItemKtBindingImpl;
import com.solnetro.base.im.databinding.GroupDetailsLayoutAlaapKtBindingImpl;
import com.solnetro.base.im.databinding.ItemChatImageBackgroundBindingImpl;
import com.solnetro.base.im.databinding.LinkPreviewViewHolderBindingImpl;
import com.solnetro.base.im.databinding.MessageForwardSelectedSingleItemBindingImpl;
import com.solnetro.base.im.databinding.MessageForwardSingleItemViewBindingImpl;
import com.solnetro.base.im.databinding.MessageQuoteFragmentViewBindingImpl;
import com.solnetro.base.im.databinding.MessageQuoteViewBindingImpl;
import com.solnetro.base.im.databinding.PollOptionInputBindingImpl;
import com.solnetro.base.im.databinding.PollVoteOptionSingleItemViewBindingImpl;
import com.solnetro.base.im.databinding.SharedLinkSingleItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library reaches these layouts
 * through the overridden lookups below rather than by naming each binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats any value not above 0 as a layout it does not handle. A layout
   * numbered 0 would look the same as an unknown id.
   */
  private static final int LAYOUT_ACTIVITYADDEVENT = 1;

  private static final int LAYOUT_ACTIVITYBROADCASTCHATDETAILSLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCHATBACKGROUND = 3;

  private static final int LAYOUT_ACTIVITYCONTACTPICKERACTIVITY = 4;

  private static final int LAYOUT_ACTIVITYGROUPINCOMMON = 5;

  private static final int LAYOUT_ACTIVITYIMAGEDIALOG = 6;

  private static final int LAYOUT_ACTIVITYIMPORTANTMESSAGE = 7;

  private static final int LAYOUT_ACTIVITYPOLLCREATION = 8;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 9;

  private static final int LAYOUT_ACTIVITYSIGNALFINGERPRINT = 10;

  private static final int LAYOUT_CHATATTACHMENTDIALOG = 11;

  private static final int LAYOUT_CHATLISTFRAGMENT = 12;

  private static final int LAYOUT_CHATLISTSINGLEITEMALP = 13;

  private static final int LAYOUT_CHATREACTIONINPUTSINGLEITEM = 14;

  private static final int LAYOUT_CHATREACTIONVIEWSINGLEITEM = 15;

  private static final int LAYOUT_CHATSTORAGELISTSINGLEITEM = 16;

  private static final int LAYOUT_CHATWINDOWGOOGLEMAPFRAGMENT = 17;

  private static final int LAYOUT_FRAGMENTIMAGEDIALOG = 18;

  private static final int LAYOUT_FRAGMENTMEMBERLISTDIALOG = 19;

  private static final int LAYOUT_FRAGMENTMEMBERLISTDIALOGITEM = 20;

  private static final int LAYOUT_FULLSCREENIMAGEGALLERYACTIVITYLAYOUT = 21;

  private static final int LAYOUT_GROUPDETAILSGROUPMEMBEROPTIONDIALOG = 22;

  private static final int LAYOUT_GROUPDETAILSGROUPMEMBERSINGLEITEMKT = 23;

  private static final int LAYOUT_GROUPDETAILSLAYOUTALAAPKT = 24;

  private static final int LAYOUT_ITEMCHATIMAGEBACKGROUND = 25;

  private static final int LAYOUT_LINKPREVIEWVIEWHOLDER = 26;

  private static final int LAYOUT_MESSAGEFORWARDSELECTEDSINGLEITEM = 27;

  private static final int LAYOUT_MESSAGEFORWARDSINGLEITEMVIEW = 28;

  private static final int LAYOUT_MESSAGEQUOTEFRAGMENTVIEW = 29;

  private static final int LAYOUT_MESSAGEQUOTEVIEW = 30;

  private static final int LAYOUT_POLLOPTIONINPUT = 31;

  private static final int LAYOUT_POLLVOTEOPTIONSINGLEITEMVIEW = 32;

  /**
   * The highest local number equals the layout count, 33, which is also the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout needs a new constant,
   * a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_SHAREDLINKSINGLEITEMVIEW = 33;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values. The capacity is only a
   * sizing hint, so more than 33 entries would still be stored.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once during class initialization, before any method of this class can run, so lookups
    // never see a partly filled table. Each R.layout id is put once; a repeated key would silently
    // replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broad_cast_chat_details_layout, LAYOUT_ACTIVITYBROADCASTCHATDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_background, LAYOUT_ACTIVITYCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_picker_activity, LAYOUT_ACTIVITYCONTACTPICKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_in_common, LAYOUT_ACTIVITYGROUPINCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_dialog, LAYOUT_ACTIVITYIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_message, LAYOUT_ACTIVITYIMPORTANTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poll_creation, LAYOUT_ACTIVITYPOLLCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal_finger_print, LAYOUT_ACTIVITYSIGNALFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_attachment_dialog, LAYOUT_CHATATTACHMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_fragment, LAYOUT_CHATLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_single_item_alp, LAYOUT_CHATLISTSINGLEITEMALP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_reaction_input_single_item, LAYOUT_CHATREACTIONINPUTSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_reaction_view_single_item, LAYOUT_CHATREACTIONVIEWSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_storage_list_single_item, LAYOUT_CHATSTORAGELISTSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_window_google_map_fragment, LAYOUT_CHATWINDOWGOOGLEMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_dialog, LAYOUT_FRAGMENTIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_list_dialog, LAYOUT_FRAGMENTMEMBERLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_list_dialog_item, LAYOUT_FRAGMENTMEMBERLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_image_gallery_activity_layout, LAYOUT_FULLSCREENIMAGEGALLERYACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_details_group_member_option_dialog, LAYOUT_GROUPDETAILSGROUPMEMBEROPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_details_group_member_single_item_kt, LAYOUT_GROUPDETAILSGROUPMEMBERSINGLEITEMKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_details_layout_alaap_kt, LAYOUT_GROUPDETAILSLAYOUTALAAPKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_image_background, LAYOUT_ITEMCHATIMAGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_preview_view_holder, LAYOUT_LINKPREVIEWVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_forward_selected_single_item, LAYOUT_MESSAGEFORWARDSELECTEDSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_forward_single_item_view, LAYOUT_MESSAGEFORWARDSINGLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_quote_fragment_view, LAYOUT_MESSAGEQUOTEFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_quote_view, LAYOUT_MESSAGEQUOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_option_input, LAYOUT_POLLOPTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_vote_option_single_item_view, LAYOUT_POLLVOTEOPTIONSINGLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_link_single_item_view, LAYOUT_SHAREDLINKSINGLEITEMVIEW);
  }

  /**
   * Returns a new empty list sized 0, so this mapper names no other mappers to consult. Only the
   * layouts listed in this class are resolved by it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup, or null for any id not among its 14
   * keys, since SparseArray.get yields null when a key is missing. For example, 8192012 gives
   * "viewModel" and 0 gives "_all".
   */
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binds a single root view. The result is a new binding for a listed layout whose tag matches,
   * null for an unlisted layout id, or an exception when a listed layout's view has no tag or the
   * wrong one. component is handed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, which skips the whole block, so an unlisted layout
    // yields null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be listed, so views of other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a listed layout, a missing tag is an error rather than a null result. The switch
        // below needs the tag to confirm that the view was inflated from the layout the caller
        // claims.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the same string InnerLayoutIdLookup holds for that layout.
      // A match builds the binding; anything else throws with the received tag in the message.
      // Example: R.layout.poll_option_input maps to 31, so the tag must equal
      // "layout/poll_option_input_0" and the result is new PollOptionInputBindingImpl(component,
      // view). A tag of "layout/poll_option_input_1" from that layout would fail the check.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEVENT: {
          // Calling equals on the constant string means a tag of another type, such as an Integer,
          // just fails the comparison instead of being cast.
          if ("layout/activity_add_event_0".equals(tag)) {
            // The same view whose tag was checked goes to the constructor, together with the
            // caller's component.
            return new ActivityAddEventBindingImpl(component, view);
          }
          // Throwing here instead of breaking keeps a mismatched view from falling through to the
          // final return null, which would hide the wrong tag from the caller.
          throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROADCASTCHATDETAILSLAYOUT: {
          if ("layout/activity_broad_cast_chat_details_layout_0".equals(tag)) {
            return new ActivityBroadCastChatDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broad_cast_chat_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATBACKGROUND: {
          if ("layout/activity_chat_background_0".equals(tag)) {
            return new ActivityChatBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTPICKERACTIVITY: {
          if ("layout/activity_contact_picker_activity_0".equals(tag)) {
            return new ActivityContactPickerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_picker_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINCOMMON: {
          if ("layout/activity_group_in_common_0".equals(tag)) {
            return new ActivityGroupInCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_in_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDIALOG: {
          if ("layout/activity_image_dialog_0".equals(tag)) {
            return new ActivityImageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTMESSAGE: {
          if ("layout/activity_important_message_0".equals(tag)) {
            return new ActivityImportantMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLLCREATION: {
          if ("layout/activity_poll_creation_0".equals(tag)) {
            return new ActivityPollCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poll_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICE: {
          if ("layout/activity_select_device_0".equals(tag)) {
            return new ActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNALFINGERPRINT: {
          if ("layout/activity_signal_finger_print_0".equals(tag)) {
            return new ActivitySignalFingerPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signal_finger_print is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATATTACHMENTDIALOG: {
          if ("layout/chat_attachment_dialog_0".equals(tag)) {
            return new ChatAttachmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_attachment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTFRAGMENT: {
          if ("layout/chat_list_fragment_0".equals(tag)) {
            return new ChatListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_fragment is invalid. Received: " + tag);
        }
        // Every case follows the same pattern of one tag, one binding class and one error message.
        // Copying a case for a new layout requires changing all three, or a valid view would be
        // rejected or bound with the wrong class.
        case  LAYOUT_CHATLISTSINGLEITEMALP: {
          if ("layout/chat_list_single_item_alp_0".equals(tag)) {
            return new ChatListSingleItemAlpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_single_item_alp is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATREACTIONINPUTSINGLEITEM: {
          if ("layout/chat_reaction_input_single_item_0".equals(tag)) {
            return new ChatReactionInputSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_reaction_input_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATREACTIONVIEWSINGLEITEM: {
          if ("layout/chat_reaction_view_single_item_0".equals(tag)) {
            return new ChatReactionViewSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_reaction_view_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSTORAGELISTSINGLEITEM: {
          if ("layout/chat_storage_list_single_item_0".equals(tag)) {
            return new ChatStorageListSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_storage_list_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATWINDOWGOOGLEMAPFRAGMENT: {
          if ("layout/chat_window_google_map_fragment_0".equals(tag)) {
            return new ChatWindowGoogleMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_window_google_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEDIALOG: {
          if ("layout/fragment_image_dialog_0".equals(tag)) {
            return new FragmentImageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERLISTDIALOG: {
          if ("layout/fragment_member_list_dialog_0".equals(tag)) {
            return new FragmentMemberListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERLISTDIALOGITEM: {
          if ("layout/fragment_member_list_dialog_item_0".equals(tag)) {
            return new FragmentMemberListDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_list_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENIMAGEGALLERYACTIVITYLAYOUT: {
          if ("layout/full_screen_image_gallery_activity_layout_0".equals(tag)) {
            return new FullScreenImageGalleryActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_image_gallery_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDETAILSGROUPMEMBEROPTIONDIALOG: {
          if ("layout/group_details_group_member_option_dialog_0".equals(tag)) {
            return new GroupDetailsGroupMemberOptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_details_group_member_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDETAILSGROUPMEMBERSINGLEITEMKT: {
          if ("layout/group_details_group_member_single_item_kt_0".equals(tag)) {
            return new GroupDetailsGroupMemberSingleItemKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_details_group_member_single_item_kt is invalid. Received: " + tag);
        }
        // The layout name appears in the tag, in the error text and in the R.layout key of the
        // static table. These must stay spelled identically, since the tag comparison is exact and
        // case-sensitive.
        case  LAYOUT_GROUPDETAILSLAYOUTALAAPKT: {
          if ("layout/group_details_layout_alaap_kt_0".equals(tag)) {
            return new GroupDetailsLayoutAlaapKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_details_layout_alaap_kt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATIMAGEBACKGROUND: {
          if ("layout/item_chat_image_background_0".equals(tag)) {
            return new ItemChatImageBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_image_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKPREVIEWVIEWHOLDER: {
          if ("layout/link_preview_view_holder_0".equals(tag)) {
            return new LinkPreviewViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for link_preview_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFORWARDSELECTEDSINGLEITEM: {
          if ("layout/message_forward_selected_single_item_0".equals(tag)) {
            return new MessageForwardSelectedSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_forward_selected_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFORWARDSINGLEITEMVIEW: {
          if ("layout/message_forward_single_item_view_0".equals(tag)) {
            return new MessageForwardSingleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_forward_single_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEQUOTEFRAGMENTVIEW: {
          if ("layout/message_quote_fragment_view_0".equals(tag)) {
            return new MessageQuoteFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_quote_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEQUOTEVIEW: {
          if ("layout/message_quote_view_0".equals(tag)) {
            return new MessageQuoteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_quote_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLOPTIONINPUT: {
          if ("layout/poll_option_input_0".equals(tag)) {
            return new PollOptionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_option_input is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLVOTEOPTIONSINGLEITEMVIEW: {
          if ("layout/poll_vote_option_single_item_view_0".equals(tag)) {
            return new PollVoteOptionSingleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_vote_option_single_item_view is invalid. Received: " + tag);
        }
        // The last case covers the highest local number, 33, so the switch handles each value
        // INTERNAL_LAYOUT_ID_LOOKUP can return above 0.
        case  LAYOUT_SHAREDLINKSINGLEITEMVIEW: {
          if ("layout/shared_link_single_item_view_0".equals(tag)) {
            return new SharedLinkSingleItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shared_link_single_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because each listed
    // local number has a case that either returns or throws.
    return null;
  }

  /**
   * Maps a view tag back to its R.layout id, returning 0 when no layout is known for the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched. 0 is also the answer for any tag not
    // listed, so callers test for 0 to detect an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 instead of being unboxed into a
    // NullPointerException. Example: "layout/message_quote_view_0" gives
    // R.layout.message_quote_view, while "layout/message_quote_view" without the suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose content arrives as an array of root views. Only the first view's
   * tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unlisted layout id comes back as 0 and skips straight to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first view has no tag throws here, even though the switch below
        // would not build anything for it.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a listed layout with a tagged first view the method falls
      // through to return null. No layout in this class is bound from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Table from binding variable id to variable name, read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 14 matches the 14 entries put below. The field is package-private and static, so
     * the outer class reads it directly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is paired with "_all". The other keys run consecutively from 8192000 to 8192012, one
      // per variable name, listed in alphabetical order of name. Names are returned exactly as
      // stored here.
      sKeys.put(0, "_all");
      sKeys.put(8192000, "adapter");
      sKeys.put(8192001, "callLogListAdapter");
      sKeys.put(8192002, "chatListItem");
      sKeys.put(8192003, "clicker");
      sKeys.put(8192004, "contactDetailsItemClickListener");
      sKeys.put(8192005, "groupMemberListAdapter");
      sKeys.put(8192006, "item");
      sKeys.put(8192007, "keyBackground");
      sKeys.put(8192008, "listener");
      sKeys.put(8192009, "member");
      sKeys.put(8192010, "messageFrowardSingleItem");
      sKeys.put(8192011, "quoteBindingData");
      sKeys.put(8192012, "viewModel");
    }

    /**
     * A private constructor, so the class only carries its static table and is never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse of the tag check in getDataBinder. It maps each "layout/<name>_0" tag to its R.layout
   * id for getLayoutId. Each key equals the string the corresponding getDataBinder case accepts,
   * so an id found here for a tag passes that case's check when given back to getDataBinder with
   * the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals through HashMap, so a lookup needs the exact tag text,
     * including the "layout/" prefix and the "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // The fully qualified com.solnetro.base.im.R is the same class the outer static block
      // reaches through its package, so both tables agree on each layout id.
      sKeys.put("layout/activity_add_event_0", com.solnetro.base.im.R.layout.activity_add_event);
      sKeys.put("layout/activity_broad_cast_chat_details_layout_0", com.solnetro.base.im.R.layout.activity_broad_cast_chat_details_layout);
      sKeys.put("layout/activity_chat_background_0", com.solnetro.base.im.R.layout.activity_chat_background);
      sKeys.put("layout/activity_contact_picker_activity_0", com.solnetro.base.im.R.layout.activity_contact_picker_activity);
      sKeys.put("layout/activity_group_in_common_0", com.solnetro.base.im.R.layout.activity_group_in_common);
      sKeys.put("layout/activity_image_dialog_0", com.solnetro.base.im.R.layout.activity_image_dialog);
      sKeys.put("layout/activity_important_message_0", com.solnetro.base.im.R.layout.activity_important_message);
      sKeys.put("layout/activity_poll_creation_0", com.solnetro.base.im.R.layout.activity_poll_creation);
      sKeys.put("layout/activity_select_device_0", com.solnetro.base.im.R.layout.activity_select_device);
      sKeys.put("layout/activity_signal_finger_print_0", com.solnetro.base.im.R.layout.activity_signal_finger_print);
      sKeys.put("layout/chat_attachment_dialog_0", com.solnetro.base.im.R.layout.chat_attachment_dialog);
      sKeys.put("layout/chat_list_fragment_0", com.solnetro.base.im.R.layout.chat_list_fragment);
      sKeys.put("layout/chat_list_single_item_alp_0", com.solnetro.base.im.R.layout.chat_list_single_item_alp);
      sKeys.put("layout/chat_reaction_input_single_item_0", com.solnetro.base.im.R.layout.chat_reaction_input_single_item);
      sKeys.put("layout/chat_reaction_view_single_item_0", com.solnetro.base.im.R.layout.chat_reaction_view_single_item);
      sKeys.put("layout/chat_storage_list_single_item_0", com.solnetro.base.im.R.layout.chat_storage_list_single_item);
      sKeys.put("layout/chat_window_google_map_fragment_0", com.solnetro.base.im.R.layout.chat_window_google_map_fragment);
      sKeys.put("layout/fragment_image_dialog_0", com.solnetro.base.im.R.layout.fragment_image_dialog);
      sKeys.put("layout/fragment_member_list_dialog_0", com.solnetro.base.im.R.layout.fragment_member_list_dialog);
      sKeys.put("layout/fragment_member_list_dialog_item_0", com.solnetro.base.im.R.layout.fragment_member_list_dialog_item);
      sKeys.put("layout/full_screen_image_gallery_activity_layout_0", com.solnetro.base.im.R.layout.full_screen_image_gallery_activity_layout);
      sKeys.put("layout/group_details_group_member_option_dialog_0", com.solnetro.base.im.R.layout.group_details_group_member_option_dialog);
      sKeys.put("layout/group_details_group_member_single_item_kt_0", com.solnetro.base.im.R.layout.group_details_group_member_single_item_kt);
      sKeys.put("layout/group_details_layout_alaap_kt_0", com.solnetro.base.im.R.layout.group_details_layout_alaap_kt);
      sKeys.put("layout/item_chat_image_background_0", com.solnetro.base.im.R.layout.item_chat_image_background);
      sKeys.put("layout/link_preview_view_holder_0", com.solnetro.base.im.R.layout.link_preview_view_holder);
      sKeys.put("layout/message_forward_selected_single_item_0", com.solnetro.base.im.R.layout.message_forward_selected_single_item);
      sKeys.put("layout/message_forward_single_item_view_0", com.solnetro.base.im.R.layout.message_forward_single_item_view);
      sKeys.put("layout/message_quote_fragment_view_0", com.solnetro.base.im.R.layout.message_quote_fragment_view);
      sKeys.put("layout/message_quote_view_0", com.solnetro.base.im.R.layout.message_quote_view);
      sKeys.put("layout/poll_option_input_0", com.solnetro.base.im.R.layout.poll_option_input);
      sKeys.put("layout/poll_vote_option_single_item_view_0", com.solnetro.base.im.R.layout.poll_vote_option_single_item_view);
      sKeys.put("layout/shared_link_single_item_view_0", com.solnetro.base.im.R.layout.shared_link_single_item_view);
    }

    /**
     * No instances; sKeys is reached statically as InnerLayoutIdLookup.sKeys from getLayoutId.
     */
    private InnerLayoutIdLookup() {}
  }
}
