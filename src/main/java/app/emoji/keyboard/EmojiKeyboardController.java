/*
 * Shows an emoji, sticker and GIF panel in place of the soft keyboard for a set of edit texts.
 * toggleEmojiKeyboard either removes the panel and asks the input method to show the soft keyboard
 * again, or opens the panel. It opens it at once when the known keyboard height is under 200.
 * Otherwise it hides the soft keyboard and posts a DispatchRunnable 200 ms later. showPopup
 * inflates a fresh EmojiconPopup, wires its pages, tabs, backspace and optional sticker and GIF
 * lists, sizes it, attaches it to popupContainer and plays a reveal animation. onFocusChange keeps
 * currentEditText pointing at the last focused EmojiconEditText.
 */
package app.emoji.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnetro.base.im.chatList.picker.DispatchRunnable;
import com.elvalio.emoji.Helper.EmojiconEditText;
import com.elvalio.emoji.Helper.EmojiconRecentsManager;
import com.elvalio.emoji.Helper.EmoticonKeyboardLayout;

import emojidata.CarEmojis;
import emojidata.ElectronicEmojis;
import emojidata.FlagEmojis;
import emojidata.FoodEmojis;
import emojidata.NatureEmojis;
import emojidata.PeopleEmojis;
import emojidata.SportEmojis;
import emojidata.SymbolEmojis;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.PopupAnimIds;
import app.resources2.ViewIds;

import emojiview.BackspaceClickListener;
import emojiview.EmojiAdapter;
import emojiview.EmojiGridPage;
import app.emoji.keyboard.EmojiPagerAdapter;
import app.emoji.keyboard.EmojiconPopup;
import emojiview.RecentsGridPage;
import emojiview.RepeatListener;
import app.emoji.keyboard.SelectionClickListener;
import app.emoji.keyboard.StickerAdapter;
import emojiview.TabClickListener;

import chat.gif.TenorGifAdapter;

import gifconfig.GifFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stickerconfig.FeatureConfig;

import ui.CallbackAdapter;

public final class EmojiKeyboardController implements View.OnFocusChangeListener {

    public Context context;
    public EmojiconPopup popup;
    public View anchorView;
    public EmoticonKeyboardLayout keyboardLayout;
    public ImageView keyboardIcon;
    public View toolbarView;

    /**
     * Set true by showPopup and read by toggleEmojiKeyboard to choose between closing the panel
     * and opening it.
     */
    public boolean popupShowing = false;
    /**
     * Cleared at the end of every showPopup call, whichever branch ran.
     */
    public boolean pendingShow = false;
    /**
     * Reset to null on each opening through toggleEmojiKeyboard, then passed to the GIF adapter's
     * load call in showPopup.
     */
    public String searchQuery;

    /**
     * Its first element is the default target when no EmojiconEditText has gained focus yet. It
     * must be non-empty and hold an EmojiconEditText at index 0, or toggleEmojiKeyboard throws.
     */
    public ArrayList<EditText> editTexts;

    public boolean showingEmoji;
    /**
     * Zero means unknown. showPopup then falls back to the stored "keyboard_height" preference and
     * finally to 280 dp, without writing the result back here.
     */
    public int keyboardHeight;
    public EmojiconEditText currentEditText;
    public Handler handler;
    /**
     * Host for the panel; it is emptied before each new panel is added and by dismissPopup, so at
     * most one panel built here is attached at a time.
     */
    public RelativeLayout popupContainer;
    public EditText editText;
    public int emojiKeyboardMode;

    /**
     * Builds a new panel on every call instead of reusing the previous one. context,
     * popupContainer and keyboardIcon must already be set, or the call fails with a
     * NullPointerException.
     */
    public final void showPopup() {
        popupContainer.removeAllViews();
        Log.d("sample." + "emoji" + ".log", "doShowEmojiActionPerform showing popup...");
        int height = keyboardHeight;
        EmoticonKeyboardLayout layout = keyboardLayout;
        Context context = this.context;

        // Build the popup: emoji pages, tabs, backspace, sticker and GIF lists
        EmojiconPopup relativeLayout = new EmojiconPopup(context);
        // Starts at -1, outside the 0 to 8 tab range.
        relativeLayout.lastSelectedTab = -1;
        relativeLayout.context = context;
        relativeLayout.controller = this;
        relativeLayout.keyboardLayout = layout;
        relativeLayout.rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutIds.emojicons, null, false);
        relativeLayout.rootView.findViewById(ViewIds.relative_layout);
        relativeLayout.emojisPager = (ViewPager) relativeLayout.rootView.findViewById(ViewIds.emojis_pager);
        LinearLayout tabsLayout = (LinearLayout) relativeLayout.rootView.findViewById(ViewIds.emojis_tab);
        relativeLayout.searchIcon = (ImageView) relativeLayout.rootView.findViewById(ViewIds.searchIcon);
        // The popup itself receives page changes, so swiping the pager and tapping a tab both end
        // in its onPageSelected.
        relativeLayout.emojisPager.setOnPageChangeListener(relativeLayout);

        // Nine pages whose indices match the nine tab views and the index given to each
        // TabClickListener below; adding a category means growing both arrays in step.
        EmojiGridPage[] pages = new EmojiGridPage[9];
        // The recents page gets no fixed emoji data; its grid is filled by an adapter backed by
        // the recents manager.
        RecentsGridPage recentsPage = new RecentsGridPage(context, null, null, relativeLayout, false);
        EmojiconRecentsManager recents = EmojiconRecentsManager.getInstance(recentsPage.rootView.getContext());
        EmojiAdapter recentsAdapter = new EmojiAdapter(recentsPage.rootView.getContext(), LayoutIds.emojicon_item, recents);
        recentsAdapter.selectable = false;
        recentsPage.adapter = recentsAdapter;
        recentsAdapter.onItemClick = new CallbackAdapter(recentsPage, 8);
        ((GridView) recentsPage.rootView.findViewById(ViewIds.Emoji_GridView)).setAdapter(recentsAdapter);
        // Called after the grid has its adapter so the current recents list is drawn.
        recentsAdapter.notifyDataSetChanged();
        pages[0] = recentsPage;
        pages[1] = new EmojiGridPage(context, PeopleEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[2] = new EmojiGridPage(context, NatureEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[3] = new EmojiGridPage(context, FoodEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[4] = new EmojiGridPage(context, SportEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[5] = new EmojiGridPage(context, CarEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[6] = new EmojiGridPage(context, ElectronicEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[7] = new EmojiGridPage(context, SymbolEmojis.DATA, relativeLayout, relativeLayout, false);
        pages[8] = new EmojiGridPage(context, FlagEmojis.DATA, relativeLayout, relativeLayout, false);
        List<EmojiGridPage> pageList = Arrays.asList(pages);
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter();
        pagerAdapter.pages = pageList;
        relativeLayout.emojisPager.setAdapter(pagerAdapter);

        relativeLayout.emojiTabs = new View[9];
        relativeLayout.emojiTabs[0] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_0_recents);
        relativeLayout.emojiTabs[1] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_1_people);
        relativeLayout.emojiTabs[2] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_2_nature);
        relativeLayout.emojiTabs[3] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_3_food);
        relativeLayout.emojiTabs[4] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_4_sport);
        relativeLayout.emojiTabs[5] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_5_cars);
        relativeLayout.emojiTabs[6] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_6_elec);
        relativeLayout.emojiTabs[7] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_7_sym);
        relativeLayout.emojiTabs[8] = relativeLayout.rootView.findViewById(ViewIds.emojis_tab_8_flag);
        // Assumes every tab id exists in the inflated layout; a missing one yields null and the
        // listener call throws.
        for (int i = 0; i < relativeLayout.emojiTabs.length; i++) {
            relativeLayout.emojiTabs[i].setOnClickListener(new TabClickListener(relativeLayout, i));
        }

        int backspaceId = ViewIds.emojis_backspace;
        ImageButton backspaceButton = (ImageButton) relativeLayout.rootView.findViewById(backspaceId);
        View backspaceView = relativeLayout.rootView.findViewById(backspaceId);
        BackspaceClickListener backspaceListener = new BackspaceClickListener(relativeLayout);
        // Backspace is driven by touch events through a RepeatListener that wraps the click
        // listener, rather than by a plain click listener.
        backspaceView.setOnTouchListener(new RepeatListener(backspaceListener));

        // Open the last used page; fall back to the first category when there are no recents
        relativeLayout.recentsManager = EmojiconRecentsManager.getInstance(relativeLayout.rootView.getContext());
        int recentPage = relativeLayout.recentsManager.getRecentPage();
        // A stored recents page with no recent emojis would open blank. For example, page 0 with
        // size 0 becomes 1, so the pager opens on the first category instead.
        if (recentPage == 0 && relativeLayout.recentsManager.size() == 0) {
            recentPage = 1;
        }
        // Page 0 is applied by calling onPageSelected directly rather than moving the pager, which
        // starts on item 0 already.
        if (recentPage == 0) {
            relativeLayout.onPageSelected(recentPage);
        } else {
            relativeLayout.emojisPager.setCurrentItem(recentPage, false);
        }

        relativeLayout.emojiSelectionIcon = (ImageView) relativeLayout.rootView.findViewById(ViewIds.ivEmojiLayoutSelectionIcon);
        relativeLayout.stickerSelectionIcon = (ImageView) relativeLayout.rootView.findViewById(ViewIds.ivStickerLayoutSelectionLayoutIcon);
        relativeLayout.gifSelectionIcon = (ImageView) relativeLayout.rootView.findViewById(ViewIds.ivGifLayoutSelectionLayoutIcon);
        relativeLayout.emojiLayout = relativeLayout.rootView.findViewById(ViewIds.emojiLayout);
        relativeLayout.stickersList = (RecyclerView) relativeLayout.rootView.findViewById(ViewIds.rvStickers);
        relativeLayout.gifList = (RecyclerView) relativeLayout.rootView.findViewById(ViewIds.rvGifList);
        // The emoji view always opens first, with the sticker and GIF lists hidden and the
        // selection icons set to match.
        relativeLayout.emojiLayout.setVisibility(View.VISIBLE);
        relativeLayout.stickersList.setVisibility(View.GONE);
        relativeLayout.gifList.setVisibility(View.GONE);
        relativeLayout.emojiSelectionIcon.setSelected(true);
        relativeLayout.stickerSelectionIcon.setSelected(false);
        relativeLayout.gifSelectionIcon.setSelected(false);

        boolean stickersHidden;
        if (FeatureConfig.stickersEnabled) {
            relativeLayout.stickerSelectionIcon.setVisibility(View.VISIBLE);
            stickersHidden = false;
        } else {
            relativeLayout.stickerSelectionIcon.setVisibility(View.GONE);
            stickersHidden = true;
        }
        // The selection bar is hidden only when both stickers and GIFs are off. If either feature
        // is on, the bar stays so the user can switch back to emoji.
        if (GifFeature.enabled) {
            relativeLayout.gifSelectionIcon.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.gifSelectionIcon.setVisibility(View.GONE);
            // Neither stickers nor GIFs: the selection bar is not needed
            if (stickersHidden) {
                relativeLayout.rootView.findViewById(ViewIds.llEmojiStickerGifSelectionLayout).setVisibility(View.GONE);
            }
        }
        relativeLayout.searchIcon.setVisibility(View.GONE);
        // Selection indices: 0 emoji, 1 stickers, 2 GIFs. The search icon below uses 3, though it
        // has just been hidden.
        relativeLayout.emojiSelectionIcon.setOnClickListener(new SelectionClickListener(relativeLayout, 0));
        relativeLayout.stickerSelectionIcon.setOnClickListener(new SelectionClickListener(relativeLayout, 1));
        relativeLayout.gifSelectionIcon.setOnClickListener(new SelectionClickListener(relativeLayout, 2));
        if (FeatureConfig.stickersEnabled) {
            // With a horizontal GridLayoutManager the span count of 4 is the number of rows, and
            // the list scrolls sideways.
            GridLayoutManager manager = new GridLayoutManager(relativeLayout.rootView.getContext(), 4, RecyclerView.HORIZONTAL, false);
            relativeLayout.stickersList.setLayoutManager(manager);
            RecyclerView.Adapter stickerAdapter = new StickerAdapter();
            relativeLayout.stickersList.setAdapter(stickerAdapter);
            stickerAdapter.notifyDataSetChanged();
        }
        if (GifFeature.enabled) {
            GridLayoutManager manager = new GridLayoutManager(relativeLayout.rootView.getContext(), 4, RecyclerView.HORIZONTAL, false);
            relativeLayout.gifList.setLayoutManager(manager);
            TenorGifAdapter gifAdapter = new TenorGifAdapter(context);
            relativeLayout.gifList.setAdapter(gifAdapter);
            gifAdapter.load(relativeLayout.controller.searchQuery);
        }
        relativeLayout.searchIcon.setOnClickListener(new SelectionClickListener(relativeLayout, 3));
        relativeLayout.bindKeyboardLayout(relativeLayout.keyboardLayout);
        View rootView = relativeLayout.rootView;
        relativeLayout.addView(rootView);

        // Height fallback chain. For example, with no known height and no stored preference, a
        // screen density of 2.0 gives 280 × 2.0 = 560 px.
        if (height == 0) {
            SharedPreferences prefs = EmojiconRecentsManager.getPreferences(context);
            height = prefs.getInt("keyboard_height", 0);
            System.out.println("sample.emoji.log Emoji Keyboard height sp=" + height);
        }
        if (height == 0) {
            height = (int) (context.getResources().getDisplayMetrics().density * 280.0F);
            System.out.println("sample.emoji.log Emoji Keyboard height static=" + height);
        }
        System.out.println("sample.emoji.log Emoji Keyboard height final=" + height);

        // The cast relies on rootView having received RelativeLayout.LayoutParams when it was
        // added to the popup just above.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        lp.height = height;
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(lp);
        relativeLayout.setBackgroundDrawable(null);

        // Stored before the animation and listener calls below, which go through this.popup.
        this.popup = relativeLayout;

        popupContainer.addView(relativeLayout);
        // From here the next toggleEmojiKeyboard call takes the closing branch.
        popupShowing = true;
        popupContainer.setVisibility(View.VISIBLE);

        final Animation animatorSet = AnimationUtils.loadAnimation(context, PopupAnimIds.emoji_popup_revel_anim);
        animatorSet.setAnimationListener(new EmojiAnimationListener(this));

        popup.startAnimation(animatorSet);

        System.currentTimeMillis();

        {
            this.keyboardIcon.setImageResource(DrawableIds.ic_keyboard);

            // The three popup events (dismiss, emoji click, backspace click) each get their own
            // EmojiDismissListener bound to this controller.
            popup.setOnDismissListener(new EmojiDismissListener(this));
            popup.setOnEmojiconClickedListener(new EmojiDismissListener(this));
            popup.setOnEmojiconBackspaceClickedListener(new EmojiDismissListener(this));

            // Both branches make the popup visible; the only difference is a dimension computed
            // when a show was pending.
            if (pendingShow) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96.0F, context.getResources().getDisplayMetrics());
                popup.setVisibility(View.VISIBLE);
            } else {
                popup.setVisibility(View.VISIBLE);
            }
            pendingShow = false;
            // The toggle icon now shows the keyboard drawable in its selected state while the
            // panel is up.
            this.keyboardIcon.setSelected(true);
        }
    }

    /**
     * When the panel is open, dismisses it, clears the container and asks the input method to show
     * the soft keyboard for anchorView. When it is closed, picks a target edit text and opens the
     * panel, either immediately or through a delayed runnable.
     */
    public final void toggleEmojiKeyboard() {
        Log.d("sample." + "emoji" + ".log", "toggle  " + this.popupShowing);

        if (this.popupShowing) {
            // popup stays null until showPopup has run once, so it is checked before dismissing.
            if (this.popup != null){
                this.popup.dismiss();
            }
            this.popupContainer.removeAllViews();
            InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this.anchorView, 0);
                return;
            }
            return;
        }

        this.searchQuery = null;

        if (this.currentEditText == null) {
            // Falls back to the first registered edit text. This throws IndexOutOfBoundsException
            // on an empty list and ClassCastException if that element is a plain EditText.
            this.currentEditText = (EmojiconEditText) this.editTexts.get(0);
        }

        // Heights of 200 or more take the delayed path. For example, 0 opens the panel at once,
        // while 650 first hides the soft keyboard.
        this.showingEmoji = this.keyboardHeight >= 200;

        Log.d("sample." + "emoji" + ".log", "showing emoji  " + this.showingEmoji);

        if (this.showingEmoji) {
            InputMethodManager imm1 = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm1 != null) {
                imm1.hideSoftInputFromWindow(this.anchorView.getWindowToken(), 0);
            }
            // The follow-up work runs from a DispatchRunnable posted on handler 200 ms after the
            // hide request, not in this call.
            this.handler.postDelayed(new DispatchRunnable(this, 10), 200);

        } else {
            showPopup();
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only an EmojiconEditText gaining focus is recorded; losing focus leaves the last target
        // in place.
        if (hasFocus && v instanceof EmojiconEditText){
            currentEditText = (EmojiconEditText) v;
        }
    }

    public final void dismissPopup() {
        // Dismisses only a popup that exists and is visible, but empties the container in every
        // case.
        if(popup != null && popup.getVisibility() == View.VISIBLE){
            popup.dismiss();
        }
        popupContainer.removeAllViews();
    }

}
