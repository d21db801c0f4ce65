/*
 * Binds a Show and its display flags onto the details_show_item views and routes taps on the
 * favourite star back to a ShowClickListener. Most setters store their value, OR a bit into
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under the
 * object lock and refreshes only the view groups whose masks they hit. Bit 0x20 is the
 * full-refresh bit set by invalidateAll, and it alone also attaches the click listener and the
 * text colours. The tap path reads the listener, show and position at tap time, not during
 * binding.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.BR;
import com.allevan.android.goevent.goframework.model.Show;
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener;
import com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener;

/**
 * Implements the generated callback's Listener so the star's OnClickListener can forward a tap
 * here together with its source id.
 */
public class DetailsShowItemBindingImpl extends DetailsShowItemBinding implements com.allevan.android.goevent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and needs no extra id lookups, so both tables stay
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public DetailsShowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the root's views; the private constructor casts
        // slots 0 to 5 to fixed view types, so the layout's slot order must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailsShowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's lookup tag is cleared once the view is held in a field.
        this.favoriteStar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.price.setTag(null);
        this.tagsRecycler.setTag(null);
        this.venue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.allevan.android.goevent.generated.callback.OnClickListener(this, 1);
        // invalidateAll is called last so that all view fields and mCallback1 exist before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit no setter uses; each mask in executeBindings (0x21, 0x30, 0x20)
                // includes it, so the next pass after this call refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including 0x8 from setListener, which no mask in executeBindings
            // tests, counts as pending until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to its typed setter; an id this layout doesn't use returns false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.hasFavoriteButton == variableId) {
            setHasFavoriteButton((Boolean) variable);
        }
        else if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (BR.venueListener == variableId) {
            setVenueListener((VenueClickListener) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ShowClickListener) variable);
        }
        else if (BR.show == variableId) {
            setShow((Show) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasFavoriteButton(@Nullable Boolean HasFavoriteButton) {
        this.mHasFavoriteButton = HasFavoriteButton;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x21, so a new value refreshes just the star's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasFavoriteButton);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // Bit 0x2 matches none of executeBindings' masks (0x2 & 0x21, 0x30 and 0x20 are all
            // 0); the position is read only when the star is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }
    @Override
    public void setVenueListener(@Nullable VenueClickListener VenueListener) {
        this.mVenueListener = VenueListener;
    }
    @Override
    public void setListener(@Nullable ShowClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 likewise triggers no view update; the listener is read at tap time in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Show Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x10 matches mask 0x30, so a new show refreshes the star icon, date-time text,
            // price, tags and venue, but not the star's visibility, which needs 0x1 or 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields passed to the base constructor, only setter calls mark
        // this binding dirty; false reports that no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a bit a setter
        // sets during this pass stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one show and one flag
        // value even if a setter runs meanwhile.
        java.lang.Boolean hasFavoriteButton = mHasFavoriteButton;
        java.lang.String showPrice = null;
        com.allevan.android.goevent.goframework.model.Venue showVenue = null;
        java.lang.String showVenueTitle = null;
        boolean showFavorite = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasFavoriteButton = false;
        java.util.List<com.allevan.android.goevent.goframework.manager.GOTagManager.Tag> showTags = null;
        com.allevan.android.goevent.goframework.model.Show show = mShow;

        // Example: setHasFavoriteButton(null) leaves flags at 0x1; 0x1 & 0x21 is nonzero, and
        // safeUnbox turns the null into false.
        if ((dirtyFlags & 0x21L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(hasFavoriteButton)
            androidxDatabindingViewDataBindingSafeUnboxHasFavoriteButton = androidx.databinding.ViewDataBinding.safeUnbox(hasFavoriteButton);
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null show, price, venue title and tags stay null and favourite stays
                // false, and those defaults are still pushed to the views below.
                if (show != null) {
                    // read show.price
                    showPrice = show.getPrice();
                    // read show.isFavorite()
                    showFavorite = show.isFavorite();
                    // read show.venue
                    showVenue = show.getVenue();
                    // read show.tags
                    showTags = show.getTags();
                }


                // The venue title is read only when the show has a venue; otherwise it stays null.
                if (showVenue != null) {
                    // read show.venue.title
                    showVenueTitle = showVenue.getTitle();
                }
        }
        // Runs only on a full refresh, so the click listener and the list_cell_title text colours
        // are applied once and not on every show change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.favoriteStar.setOnClickListener(mCallback1);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.mboundView1, "list_cell_title");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.price, "list_cell_title");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.venue, "list_cell_title");
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.favoriteStar.setVisibility(com.allevan.android.goevent.goframework.util.GOBindUtilKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxHasFavoriteButton));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.allevan.android.goevent.goframework.util.GOBindImageUtilKt.setGoFavoriteIconState(this.favoriteStar, showFavorite);
            // The date-time text receives the whole show object, null included, plus a null third
            // argument.
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoDateTimeShow(this.mboundView1, show, null);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setNonEmptyText(this.price, showPrice);
            com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt.setRecyclerDataset(this.tagsRecycler, showTags);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setNonEmptyText(this.venue, showVenueTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // show
        com.allevan.android.goevent.goframework.model.Show show = null;
        // itemPosition
        java.lang.Integer itemPosition = null;
        // listener
        com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener listener = null;



        itemPosition = mItemPosition;
        listener = mListener;
        show = mShow;


        // A tap with no listener does nothing; sourceId is not checked because mCallback1, created
        // with id 1, is the only callback routed here, and show and itemPosition are passed even
        // when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onShowFavoriteToggle(getRoot().getContext(), show, itemPosition);
        }
    }
}
