/*
 * Binds an artist details screen: it pushes an Artist, a Show, a listen Link, three lists and two
 * Boolean switches into 25 mapped views, and routes three button clicks back to listener objects.
 * Each setter stores its value in a base-class field, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and refreshes only the views whose
 * masks match. Bit 0x800 is set only by invalidateAll and is part of every mask, so the first pass
 * after construction refreshes everything and also applies the bindings that never change. Click
 * callbacks read the current fields when the click happens, not when the views are bound.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allevan.android.goevent.BR;
import com.allevan.android.goevent.R;

/**
 * Implements OnClickListener.Listener so the three OnClickListener adapters built in the
 * constructor can hand each click back to _internalCallbackOnClick together with their source id.
 */
public class ArtistDetailsViewBindingImpl extends ArtistDetailsViewBinding implements com.allevan.android.goevent.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 24 is the one view located by its id; it is also the one mapped view whose tag the
        // constructor leaves alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.showListenLayout, 24);
    }
    /**
     * Bits 0 to 10 each mark one variable as changed, and bit 11 (0x800) requests a full refresh.
     * It starts with all bits set, and the constructor's invalidateAll call narrows it to 0x800.
     * Any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView subtitleTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView styleTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView coverLinksLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton listenButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton venueButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView eventsLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView headerOverlayImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView friendsLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView linksLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView photoCreditTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView infoTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView countryTextView;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener listenLinkCallback;
    /**
     * The constructor builds these adapters with source ids 2 (listenLinkCallback), 1
     * (favoriteCallback) and 3 (venueCallback). The id selects the case in
     * _internalCallbackOnClick, so changing an id here without changing that switch sends a click
     * to the wrong handler.
     */
    @Nullable
    private final android.view.View.OnClickListener favoriteCallback;
    @Nullable
    private final android.view.View.OnClickListener venueCallback;

    /**
     * mapBindings walks the inflated root and returns an Object array of 25 slots, indexed 0 to
     * 24, which the private constructor then casts slot by slot.
     */
    public ArtistDetailsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ArtistDetailsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed fields, which matches onFieldChange returning false.
        // It then hands over the twelve views the base class exposes, in its parameter order. A
        // wrong index here puts the wrong view behind a base field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag of every mapped view except slot 24, which was found by id rather than by
        // tag. The views that only this class holds are cast and stored in its own final fields
        // along the way.
        this.coverRecycler.setTag(null);
        this.descriptionTextView.setTag(null);
        this.eventsRecycler.setTag(null);
        this.favoriteStar.setTag(null);
        this.friendsRecycler.setTag(null);
        this.image.setTag(null);
        this.linksRecycler.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.subtitleTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.subtitleTextView.setTag(null);
        this.styleTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.styleTextView.setTag(null);
        this.coverLinksLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.coverLinksLabel.setTag(null);
        this.listenButton = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        this.listenButton.setTag(null);
        this.venueButton = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.venueButton.setTag(null);
        this.eventsLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.eventsLabel.setTag(null);
        this.headerOverlayImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.headerOverlayImage.setTag(null);
        this.friendsLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.friendsLabel.setTag(null);
        this.linksLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.linksLabel.setTag(null);
        this.photoCreditTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.photoCreditTextView.setTag(null);
        this.infoTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.infoTextView.setTag(null);
        this.countryTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.countryTextView.setTag(null);
        this.showsRecycler.setTag(null);
        this.subtitleWrapper.setTag(null);
        this.tagsRecycler.setTag(null);
        this.title.setTag(null);
        // Links this binding to root so the binding can be looked up from the root view later.
        setRootTag(root);
        // listeners
        listenLinkCallback = new com.allevan.android.goevent.generated.callback.OnClickListener(this, 2);
        favoriteCallback = new com.allevan.android.goevent.generated.callback.OnClickListener(this, 1);
        venueCallback = new com.allevan.android.goevent.generated.callback.OnClickListener(this, 3);
        // The three callbacks are assigned before this call because the full refresh it schedules
        // passes them to setOnClickListener. Moving this call above their creation would attach
        // null listeners.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x800 rather than ORing it in. Every block in executeBindings
     * tests a mask that contains 0x800, so that one bit refreshes all views; for example, 0x801 &
     * 0x800 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters and executeBindings use. It returns true
     * from construction until a binding pass has cleared every bit, and again whenever a setter
     * runs after that.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to its typed setter, casting the Object. A value of the wrong
     * type throws ClassCastException, null passes through to the setter, and an unknown id returns
     * false without changing any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.allevan.android.goevent.goframework.model.Artist) variable);
        }
        else if (BR.friendList == variableId) {
            setFriendList((java.util.List) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.allevan.android.goevent.modules.base.schedule.listener.ArtistClickListener) variable);
        }
        else if (BR.listenLink == variableId) {
            setListenLink((com.allevan.android.goevent.goframework.model.Link) variable);
        }
        else if (BR.hasSubtitleWrapper == variableId) {
            setHasSubtitleWrapper((java.lang.Boolean) variable);
        }
        else if (BR.hasFavoriteButton == variableId) {
            setHasFavoriteButton((java.lang.Boolean) variable);
        }
        else if (BR.listenLinkListener == variableId) {
            setListenLinkListener((com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener) variable);
        }
        else if (BR.show == variableId) {
            setShow((com.allevan.android.goevent.goframework.model.Show) variable);
        }
        else if (BR.eventList == variableId) {
            setEventList((java.util.List) variable);
        }
        else if (BR.showList == variableId) {
            setShowList((java.util.List) variable);
        }
        else if (BR.venueListener == variableId) {
            setVenueListener((com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows this pattern: store the field, OR in its own bit under the lock, notify
     * property observers, then request a rebind. Two calls before a rebind keep only the last
     * value, because the bit is already set.
     */
    @Override
    public void setModel(@Nullable com.allevan.android.goevent.goframework.model.Artist Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.model is the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setFriendList(@Nullable java.util.List FriendList) {
        this.mFriendList = FriendList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.friendList);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, but no block in executeBindings tests it. A new listener takes effect because
     * the favorite click reads mListener at click time.
     */
    @Override
    public void setListener(@Nullable com.allevan.android.goevent.modules.base.schedule.listener.ArtistClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setListenLink(@Nullable com.allevan.android.goevent.goframework.model.Link ListenLink) {
        this.mListenLink = ListenLink;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listenLink);
        super.requestRebind();
    }
    @Override
    public void setHasSubtitleWrapper(@Nullable java.lang.Boolean HasSubtitleWrapper) {
        this.mHasSubtitleWrapper = HasSubtitleWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasSubtitleWrapper);
        super.requestRebind();
    }
    @Override
    public void setHasFavoriteButton(@Nullable java.lang.Boolean HasFavoriteButton) {
        this.mHasFavoriteButton = HasFavoriteButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hasFavoriteButton);
        super.requestRebind();
    }
    /**
     * Like setListener, bit 0x40 drives no view; the listen-button click reads mListenLinkListener
     * when it fires.
     */
    @Override
    public void setListenLinkListener(@Nullable com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener ListenLinkListener) {
        this.mListenLinkListener = ListenLinkListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listenLinkListener);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable com.allevan.android.goevent.goframework.model.Show Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    @Override
    public void setEventList(@Nullable java.util.List EventList) {
        this.mEventList = EventList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.eventList);
        super.requestRebind();
    }
    @Override
    public void setShowList(@Nullable java.util.List ShowList) {
        this.mShowList = ShowList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showList);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is likewise never tested in executeBindings; the venue click reads mVenueListener
     * when it fires.
     */
    @Override
    public void setVenueListener(@Nullable com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener VenueListener) {
        this.mVenueListener = VenueListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.venueListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind; only the
     * setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs a pending rebind: snapshot the dirty bits, read every variable once into locals, then
     * apply each block whose mask overlaps the snapshot. For example, after setListenLink alone
     * the snapshot is 0x8, so only the two 0x808 blocks run: they read url, title and imageName
     * and update the listen button.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A setter that runs after this
        // point sets its bit again and gets a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so each block uses one consistent value even if a
        // setter replaces the field during the pass.
        com.allevan.android.goevent.goframework.model.Artist model = mModel;
        java.util.List friendList = mFriendList;
        com.allevan.android.goevent.goframework.model.Link listenLink = mListenLink;
        java.util.List<com.allevan.android.goevent.goframework.manager.GOTagManager.Tag> modelTags = null;
        java.lang.String modelStyle = null;
        java.util.List<com.allevan.android.goevent.goframework.model.Link> modelCoverLinks = null;
        java.lang.String modelSubtitle = null;
        java.lang.String listenLinkUrl = null;
        java.lang.String listenLinkTitle = null;
        boolean modelFavorite = false;
        boolean hasSubtitleWrapper = false;
        java.lang.String modelCountry = null;
        java.lang.String listenLinkImageName = null;
        java.lang.Boolean boxedHasSubtitleWrapper = mHasSubtitleWrapper;
        com.allevan.android.goevent.goframework.model.Venue showVenue = null;
        boolean hasFavoriteButton = false;
        java.lang.String modelTitle = null;
        java.lang.Boolean boxedHasFavoriteButton = mHasFavoriteButton;
        java.lang.String modelPhotoCredit = null;
        java.util.List<com.allevan.android.goevent.goframework.model.Link> modelLinks = null;
        com.allevan.android.goevent.goframework.model.Show show = mShow;
        java.util.List eventList = mEventList;
        java.util.List showList = mShowList;

        if ((dirtyFlags & 0x801L) != 0) {
                // With a null model, every model-derived local stays null or false, so the 0x801
                // block still runs and passes those empty values to the views.
                if (model != null) {
                    // read model.tags
                    modelTags = model.getTags();
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model.coverLinks
                    modelCoverLinks = model.getCoverLinks();
                    // read model.links
                    modelLinks = model.getLinks();
                    // read model.country
                    modelCountry = model.getCountry();
                    // read model.photoCredit
                    modelPhotoCredit = model.getPhotoCredit();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.favorite
                    modelFavorite = model.isFavorite();
                }
        }
        if ((dirtyFlags & 0x808L) != 0) {
                if (listenLink != null) {
                    // read listenLink.url
                    listenLinkUrl = listenLink.getUrl();
                    // read listenLink.title
                    listenLinkTitle = listenLink.getTitle();
                    // read listenLink.imageName
                    listenLinkImageName = listenLink.getImageName();
                }
        }
        // safeUnbox turns a null Boolean into false, so a switch that was never set behaves as
        // false.
        if ((dirtyFlags & 0x810L) != 0) {
                // unbox hasSubtitleWrapper
                hasSubtitleWrapper = androidx.databinding.ViewDataBinding.safeUnbox(boxedHasSubtitleWrapper);
        }
        if ((dirtyFlags & 0x820L) != 0) {
                // unbox hasFavoriteButton
                hasFavoriteButton = androidx.databinding.ViewDataBinding.safeUnbox(boxedHasFavoriteButton);
        }
        // Only the venue is read from the show; nothing else about the show is bound here.
        if ((dirtyFlags & 0x880L) != 0) {
                if (show != null) {
                    // read show.venue
                    showVenue = show.getVenue();
                }
        }

        // Reached on a model change (0x1) or a full refresh (0x800). The cover and link lists each
        // feed both a recycler and the visibility of their label, so the list and its label are
        // always updated together.
        if ((dirtyFlags & 0x801L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.coverRecycler, modelCoverLinks);
            com.allevan.android.goevent.goframework.util.GOBindImageUtilKt.setGoDetailFavoriteIconState(this.favoriteStar, modelFavorite);
            com.allevan.android.goevent.goframework.util.GOBindImageUtilKt.setGoDetailImageObject(this.image, model);
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.linksRecycler, modelLinks);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setNonEmptyText(this.subtitleTextView, modelSubtitle);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setNonEmptyText(this.styleTextView, modelStyle);
            com.allevan.android.goevent.goframework.util.GOBindUtilKt.setVisibleForList(this.coverLinksLabel, modelCoverLinks);
            com.allevan.android.goevent.goframework.util.GOBindUtilKt.setVisibleForList(this.linksLabel, modelLinks);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setCreditText(this.photoCreditTextView, modelPhotoCredit);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setNonEmptyText(this.countryTextView, modelCountry);
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.tagsRecycler, modelTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // Bit 0x800 is set only by invalidateAll, so these colors, text keys, drawables and click
        // listeners are applied on a full refresh and never on an ordinary variable change.
        if ((dirtyFlags & 0x800L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.descriptionTextView, "text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColorLink(this.descriptionTextView, "text_link");
            this.favoriteStar.setOnClickListener(favoriteCallback);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.subtitleTextView, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.styleTextView, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoText(this.coverLinksLabel, 502342);
            this.listenButton.setOnClickListener(listenLinkCallback);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.listenButton, "list_cell_title");
            this.venueButton.setOnClickListener(venueCallback);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoText(this.venueButton, 0xc954);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.venueButton, "button_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoDrawableLeft(this.venueButton, "map_icon", null);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoText(this.eventsLabel, 0xc953);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.eventsLabel, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindImageUtilKt.setGoImage(this.headerOverlayImage, "detail_header_overlay");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoText(this.friendsLabel, 0xc95a);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.friendsLabel, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoText(this.linksLabel, 0xc942);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.linksLabel, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.photoCreditTextView, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.infoTextView, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.countryTextView, "list_cell_text");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.title, "overlay_text");
        }
        // 0x900 combines eventList's bit 0x100 with the full-refresh bit. The same list fills the
        // recycler and decides whether the events label is visible.
        if ((dirtyFlags & 0x900L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.eventsRecycler, eventList);
            com.allevan.android.goevent.goframework.util.GOBindUtilKt.setVisibleForList(this.eventsLabel, eventList);
        }
        // The star's visibility depends only on hasFavoriteButton; its favorite state comes from
        // the model in the 0x801 block.
        if ((dirtyFlags & 0x820L) != 0) {
            this.favoriteStar.setVisibility(com.allevan.android.goevent.goframework.util.GOBindUtilKt.convertBooleanToVisibility(hasFavoriteButton));
        }
        // 0x802 pairs friendList's bit 0x2 with the full refresh, so the friends recycler and its
        // label visibility change together.
        if ((dirtyFlags & 0x802L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.friendsRecycler, friendList);
            com.allevan.android.goevent.goframework.util.GOBindUtilKt.setVisibleForList(this.friendsLabel, friendList);
        }
        // The listen button's text, visibility and left drawable all come from the one listenLink.
        // With a null link, all three receive null.
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenButton, listenLinkTitle);
            com.allevan.android.goevent.goframework.util.GOBindButtonUtilKt.setVisibleForLink(this.listenButton, listenLinkUrl);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoDrawableLeft(this.listenButton, listenLinkImageName, null);
        }
        // The venue button's visibility is decided from show.venue, which stays null when the show
        // is null.
        if ((dirtyFlags & 0x880L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindButtonUtilKt.setVisibleForVenue(this.venueButton, showVenue);
        }
        // 0xa00 is showList's bit 0x200 plus the full refresh. Only the recycler uses this list;
        // no label depends on it.
        if ((dirtyFlags & 0xa00L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.showsRecycler, showList);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // A null or false hasSubtitleWrapper reaches convertBooleanToVisibility as false.
            this.subtitleWrapper.setVisibility(com.allevan.android.goevent.goframework.util.GOBindUtilKt.convertBooleanToVisibility(hasSubtitleWrapper));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives clicks from the three adapters by source id; an id without a case does nothing.
        // Each case copies the fields it needs into locals first, so the null check and the call
        // use the same values.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.allevan.android.goevent.goframework.model.Artist model = mModel;
                // listener != null
                boolean listenerNotNull = false;
                // listener
                com.allevan.android.goevent.modules.base.schedule.listener.ArtistClickListener listener = mListener;

                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {
                    // Only the listener is checked; the model is passed as it is, null included.
                    listener.onArtistFavoriteToggle(getRoot().getContext(), model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listenLink
                com.allevan.android.goevent.goframework.model.Link listenLink = mListenLink;
                // listenLinkListener
                com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener listenLinkListener = mListenLinkListener;
                // listenLinkListener != null
                boolean listenLinkListenerNotNull = false;

                listenLinkListenerNotNull = (listenLinkListener) != (null);
                if (listenLinkListenerNotNull) {
                    listenLinkListener.onLinkClick(getRoot().getContext(), listenLink);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // show.getVenue()
                com.allevan.android.goevent.goframework.model.Venue showVenue = null;
                // show != null
                boolean showNotNull = false;
                // venueListener != null
                boolean venueListenerNotNull = false;
                // show
                com.allevan.android.goevent.goframework.model.Show show = mShow;
                // venueListener
                com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener venueListener = mVenueListener;

                venueListenerNotNull = (venueListener) != (null);
                showNotNull = (show) != (null);
                // The venue listener is called only when both it and show are non-null. The venue
                // read from the show is passed even if it is null.
                if (venueListenerNotNull) {
                    if (showNotNull) {
                        showVenue = show.getVenue();

                        venueListener.onVenueLocate(getRoot().getContext(), showVenue);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): friendList
        flag 2 (0x4L): listener
        flag 3 (0x8L): listenLink
        flag 4 (0x10L): hasSubtitleWrapper
        flag 5 (0x20L): hasFavoriteButton
        flag 6 (0x40L): listenLinkListener
        flag 7 (0x80L): show
        flag 8 (0x100L): eventList
        flag 9 (0x200L): showList
        flag 10 (0x400L): venueListener
        flag 11 (0x800L): null
    flag mapping end*/
}
