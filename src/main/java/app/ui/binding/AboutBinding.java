/*
 * Binds the About screen layout. It finds the views, attaches click listeners, sets each view's
 * visibility from build flags, and keeps the title text and the version label's visibility in step
 * with two LiveData values of the view model. The presenter and view model setters and the
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose bits are set. Each click listener
 * carries a numeric id and calls back into _internalCallbackOnClick, which reads the presenter at
 * click time and opens links, web pages or a rating dialog from its activity.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.ui.widgets.ViewVisibilityUtils;
import app.about.AboutActivityRef;
import app.about.AboutDialogColorListener;
import app.about.AboutHandler;
import app.about.AboutViewModel;
import viewbinding.IncludedLayoutBinding;
import app.listeners2.DialogClickListener;
import app.misc.BuildConfig;
import app.startup.AppSpecificChecks;
import callback.ClickHandler;
import callback.ClickListener;

public final class AboutBinding extends ActivityAboutBinding implements ClickHandler {

    /**
     * Maps the id of the included layout to slot 15 and the id of one image view to slot 16 of the
     * bindings array, so these two views are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each listener holds a callback id from 1 to 9 that picks a branch of
     * _internalCallbackOnClick; executeBindings decides which view gets which listener.
     */
    @Nullable
    public final ClickListener termsClickListener;
    @Nullable
    public final ClickListener licenseClickListener;
    @Nullable
    public final ClickListener linkedinClickListener;
    @Nullable
    public final ClickListener facebookClickListener;
    @Nullable
    public final ClickListener privacyClickListener;
    @Nullable
    public final ClickListener websiteClickListener;
    @Nullable
    public final ClickListener twitterClickListener;
    @Nullable
    public final ClickListener youtubeClickListener;
    @Nullable
    public final ClickListener rateClickListener;

    /**
     * Pending-change bits: 0x1 is the enable LiveData, 0x2 the title LiveData, 0x4 the presenter,
     * 0x8 the view model and 0x10 a full rebind. All bits start set until the constructor's
     * invalidateAll narrows them to 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.include2, 15);
        sViewsWithIds.put(R.id.imageView7, 16);
    }

    public final @NonNull ImageView facebookIcon;
    public final @NonNull ImageView youtubeIcon;
    public final @NonNull ImageView twitterIcon;
    public final @NonNull ImageView linkedinIcon;

    public AboutBinding(@Nullable View decorView) {
        // Builds a 17-slot array (indices 0 to 16) holding the root, the tagged views and the two
        // id-mapped views, then hands it to the private constructor.
        this(decorView, mapBindings(null, decorView, 17, null, sViewsWithIds));
    }

    private AboutBinding(
            @Nullable View decorView, @NonNull Object[] bindings) {
        // The slot indices must match the ones mapBindings assigned; passing a different index
        // would hand the base class the wrong view or throw ClassCastException on the cast.
        super(null, decorView, (LinearLayout) bindings[10], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[5]);

        ImageView imageView7 = (ImageView) bindings[16];

        android.view.View include2 = (android.view.View) bindings[15];
        // The included layout may be absent from the inflated hierarchy, so it is bound only when
        // found.
        if (include2 != null) {
            IncludedLayoutBinding.bind(include2);
        }

        // Clears the binding tags that mapBindings used to locate each view, now that the view
        // references are held in fields.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.facebookIcon = (ImageView) bindings[11];
        this.facebookIcon.setTag(null);
        this.youtubeIcon = (ImageView) bindings[12];
        this.youtubeIcon.setTag(null);
        this.twitterIcon = (ImageView) bindings[13];
        this.twitterIcon.setTag(null);
        this.linkedinIcon = (ImageView) bindings[14];
        this.linkedinIcon.setTag(null);
        this.licenseLabel.setTag(null);
        this.termsLabel.setTag(null);
        this.privacyLabel.setTag(null);
        this.rateLabel.setTag(null);
        this.versionLabel.setTag(null);
        this.websiteLabel.setTag(null);
        this.titleText.setTag(null);
        this.shareLabel.setTag(null);
        this.inviteLabel.setTag(null);

        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(decorView);

        // Each id passed here must match a case label in _internalCallbackOnClick; for example, id
        // 5 opens the rating dialog.
        this.termsClickListener = new ClickListener(this, 3);
        this.licenseClickListener = new ClickListener(this, 1);
        this.linkedinClickListener = new ClickListener(this, 9);
        this.facebookClickListener = new ClickListener(this, 6);
        this.privacyClickListener = new ClickListener(this, 4);
        this.websiteClickListener = new ClickListener(this, 2);
        this.twitterClickListener = new ClickListener(this, 8);
        this.youtubeClickListener = new ClickListener(this, 7);
        this.rateClickListener = new ClickListener(this, 5);
        // Queues the first full pass, which attaches the listeners and applies the build-flag
        // visibility.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the initial 0x10, means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them. 0x10 alone is enough, because each mask
            // that executeBindings tests includes 0x10.
            mDirtyFlags = 16;
        }
        requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every branch does nothing when the presenter is null, and each branch casts it to
        // AboutActivityRef, so a presenter of another type throws ClassCastException. Ids without
        // a case are ignored.
        switch (sourceId) {
            case 1: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivityRef ref = (AboutActivityRef) handler;
                    DialerService.DialerVariant variant = AppSpecificChecks.dialerVariant;
                    boolean isSalam = variant == DialerService.DialerVariant.SALAM;
                    boolean isSalute = variant == DialerService.DialerVariant.SALUTE;
                    boolean isCybtel = variant == DialerService.DialerVariant.CYBTEL;

                    AboutActivity activity = ref.activity;
                    // Three dialer variants show the terms page inside WebViewActivity. Every
                    // other variant opens the license link in the app that handles ACTION_VIEW.
                    if (isSalam || isSalute || isCybtel) {
                        WebViewActivity.start(activity,
                                activity.getString(R.string.termsAndConditionLink),
                                activity.getString(R.string.term_and_conditions),
                                true);
                    } else {
                        String uriString = activity.getString(R.string.licenseLink);
                        Uri uri = Uri.parse(uriString);
                        // startActivity throws ActivityNotFoundException if no installed app can
                        // view the URI; the exception propagates to the click dispatcher.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
                break;
            }
            case 2: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivityRef ref = (AboutActivityRef) handler;
                    Context context = ref.activity;
                    String siteUrl = context.getString(R.string.appWebSiteLink);
                    int utilFlag = AppConstants.flag;
                    if(!siteUrl.startsWith("http")){
                        siteUrl = "http://".concat(siteUrl);
                    }
                    Uri uri = Uri.parse(siteUrl);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
            case 3: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivity activity = ((AboutActivityRef) handler).activity;
                    WebViewActivity.start(activity,
                            activity.getString(R.string.termsAndConditionLink),
                            activity.getString(R.string.term_and_conditions),
                            true);
                }
                break;
            }
            case 4: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivity activity = ((AboutActivityRef) handler).activity;
                    WebViewActivity.start(activity,
                            activity.getString(R.string.privacyPolicyLink),
                            activity.getString(R.string.privacy_policy),
                            true);
                }
                break;
            }
            case 5: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivity activity = ((AboutActivityRef) handler).activity;

                    // The dialog builder comes from the activity. The message fills the app name
                    // into the format string from rate_dialog_msg.
                    AlertDialog.Builder dialogBuilder = activity.getDialogBuilder();
                    dialogBuilder.setTitle(activity.getString(R.string.rate_dialog_title));
                    dialogBuilder.setMessage(
                            String.format(activity.getString(R.string.rate_dialog_msg), activity.getString(R.string.app_name))
                    );
                    // The positive button goes to DialogClickListener with the activity. The
                    // negative and neutral buttons use DialogButtonListener with ids 20 and 21.
                    dialogBuilder.setPositiveButton(activity.getString(R.string.rate_now), new DialogClickListener(activity, 5));
                    dialogBuilder.setNegativeButton(activity.getString(R.string.no_thanks), new DialogButtonListener(20));
                    dialogBuilder.setNeutralButton(activity.getString(R.string.later), new DialogButtonListener(21));
                    AlertDialog dialog = dialogBuilder.create();
                    // The show listener runs only once the dialog is on screen, after create() has
                    // built its buttons.
                    dialog.setOnShowListener(new AboutDialogColorListener(dialog, activity));
                    dialog.show();
                }
                break;
            }
            // Cases 6 to 9 differ only in the string resource they read. Each passes its link to
            // Uri.parse unchanged, without the scheme check that case 2 applies.
            case 6: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivityRef ref = (AboutActivityRef) handler;
                    Context context = ref.activity;
                    Uri uri = Uri.parse(context.getString(R.string.appFacebookLink));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
            case 7: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivityRef ref = (AboutActivityRef) handler;
                    Context context = ref.activity;
                    Uri uri = Uri.parse(context.getString(R.string.appYoutubeLink));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
            case 8: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivityRef ref = (AboutActivityRef) handler;
                    Context context = ref.activity;
                    Uri uri = Uri.parse(context.getString(R.string.appTwitterLink));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
            case 9: {
                AboutHandler handler = presenter;

                if (handler != null) {
                    AboutActivityRef ref = (AboutActivityRef) handler;
                    Context context = ref.activity;
                    Uri uri = Uri.parse(context.getString(R.string.appLinkedInLink));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // enable LiveData and 1 the title LiveData. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableLayout((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAppTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnableLayout(androidx.lifecycle.MutableLiveData ViewModelEnableLayout, int fieldId) {
        // fieldId 0 means the observed value as a whole changed. Only then is bit 0x1 set, and
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAppTitle(androidx.lifecycle.MutableLiveData ViewModelAppTitle, int fieldId) {
        // Same as the handler above, but for the title LiveData and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setPresenter(@Nullable AboutHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x4. The listeners read the presenter when
            // clicked, so a new presenter needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 32 and 39 are the variable ids that the presenter and view model setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller it was not
        // handled.
        if (32 == variableId) {
            setPresenter((AboutHandler) variable);
        } else {
            if (39 != variableId) {
                return false;
            }
            setViewModel((AboutViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of both the 0x1a and 0x19 masks, so a new view model re-reads both
            // LiveData fields and moves their observers to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelEnableLayout = null;
        boolean viewModelEnableLayoutBoolean = false;
        androidx.lifecycle.LiveData viewModelAppTitle = null;
        String viewModelAppTitleJavaLangString = null;
        AboutViewModel viewModel = this.viewModel;

        // 0x1a covers a full rebind, a new view model, or a title change. Example: after
        // setViewModel alone, dirtyFlags is 0x8, and 0x8 & 0x1a is nonzero, so the title is
        // re-read.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read AboutViewModel.appTitle
                    viewModelAppTitle = viewModel.title;
                }
                // Registering null when there is no view model drops the observer on the
                // previously registered LiveData.
                updateLiveDataRegistration(1, viewModelAppTitle);


                if (viewModelAppTitle != null) {
                    // read AboutViewModel.appTitle.getValue()
                    viewModelAppTitleJavaLangString = (String) viewModelAppTitle.getValue();
                }
        }
        // 0x19 covers a full rebind, a new view model, or an enable change. A missing view model,
        // LiveData or value unboxes to false.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read AboutViewModel.enableLayout
                    viewModelEnableLayout = viewModel.enabled;
                }
                updateLiveDataRegistration(0, viewModelEnableLayout);




                // read AboutViewModel.enableLayout.getValue()
                viewModelEnableLayoutBoolean = ViewDataBinding.safeUnbox(viewModelEnableLayout != null ? (Boolean) viewModelEnableLayout.getValue() : null);
        }
        // Runs only on a full rebind. The listeners and the build-flag visibility do not depend on
        // the view model, so later passes skip them.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each view's visibility follows a BuildConfig flag; contentLayout and shareLabel both
            // follow showContent.
            ViewVisibilityUtils.setVisibleOrGone(this.contentLayout, BuildConfig.showContent);

            this.facebookIcon.setOnClickListener(this.facebookClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.facebookIcon, BuildConfig.showFacebook);
            this.youtubeIcon.setOnClickListener(this.youtubeClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.youtubeIcon, BuildConfig.showYoutube);
            this.twitterIcon.setOnClickListener(this.twitterClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.twitterIcon, BuildConfig.showTwitter);
            this.linkedinIcon.setOnClickListener(this.linkedinClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.linkedinIcon, BuildConfig.showLinkedin);


            ViewVisibilityUtils.setVisibleOrGone(this.licenseLabel, BuildConfig.showLicense);

            // Which action a label triggers is decided by the listener paired with it in this
            // block, not by the ids in the constructor.
            this.termsLabel.setOnClickListener(this.licenseClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.termsLabel, BuildConfig.showTerms);

            ViewVisibilityUtils.setVisibleOrGone(this.privacyLabel, BuildConfig.showPrivacy);

            this.rateLabel.setOnClickListener(this.privacyClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.rateLabel, BuildConfig.showRate);

            this.versionLabel.setOnClickListener(this.rateClickListener);
            this.websiteLabel.setOnClickListener(this.termsClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.websiteLabel, BuildConfig.showWebsite);


            ViewVisibilityUtils.setVisibleOrGone(this.shareLabel, BuildConfig.showContent);

            this.inviteLabel.setOnClickListener(this.websiteClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.inviteLabel, BuildConfig.showInvite);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the enable value is false or missing, the value passed here is false.
            ViewVisibilityUtils.setVisibleOrGone(this.versionLabel, viewModelEnableLayoutBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing view model or an unset title LiveData passes null, which leaves the title
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAppTitleJavaLangString);
        }
    }
}
