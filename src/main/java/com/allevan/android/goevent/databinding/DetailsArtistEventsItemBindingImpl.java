/*
 * Concrete binding for an artist's event row. It shows the show's date/time, title and venue
 * title, sets the favourite star's icon and visibility, and forwards star clicks to a
 * ShowClickListener. Each setter stores its variable, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * masks match. Bit 0x10 marks a full pass, which also does one-time setup: it attaches the star's
 * click callback and sets the text colours.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.BR;
import com.allevan.android.goevent.goframework.model.Show;
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener;

public class DetailsArtistEventsItemBindingImpl extends DetailsArtistEventsItemBinding implements com.allevan.android.goevent.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are found only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    /**
     * Five views are mapped from root's tags: indices 0 to 4 are the root LinearLayout, two text
     * views, the venue text and the star.
     */
    public DetailsArtistEventsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailsArtistEventsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags after mapping leaves no binding tags on the views; setRootTag then
        // ties root to this binding.
        this.favoriteStar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.venue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.allevan.android.goevent.generated.callback.OnClickListener(this, 1);
        // Marks a full pass, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x10 alone makes executeBindings take every
                // branch, because each mask it tests includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to its typed setter, and the casts throw if the value has the wrong type.
     * Other ids, such as BR.friend, change nothing and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hasFavoriteButton == variableId) {
            setHasFavoriteButton((Boolean) variable);
        }
        else if (BR.itemPosition == variableId) {
            setItemPosition((Integer) variable);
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
            // The bit is ORed under the lock, so a concurrent executeBindings either sees it now
            // or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasFavoriteButton);
        super.requestRebind();
    }
    /**
     * The position and listener setters set bits 0x2 and 0x4, but executeBindings tests no mask
     * that contains them; these values are read only when the star is clicked.
     */
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ShowClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Show Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no change is ever
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen in one locked step, so any bit set after this point stays
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasFavoriteButton = mHasFavoriteButton;
        com.allevan.android.goevent.goframework.model.Venue showVenue = null;
        java.lang.String showVenueTitle = null;
        java.lang.String showTitle = null;
        boolean showFavorite = false;
        // A null hasFavoriteButton unboxes to false.
        boolean androidxDatabindingViewDataBindingSafeUnboxHasFavoriteButton = false;
        com.allevan.android.goevent.goframework.model.Show show = mShow;

        // Mask 0x11 matches the hasFavoriteButton bit or a full pass.
        if ((dirtyFlags & 0x11L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(hasFavoriteButton)
            androidxDatabindingViewDataBindingSafeUnboxHasFavoriteButton = androidx.databinding.ViewDataBinding.safeUnbox(hasFavoriteButton);
        }
        // Mask 0x18 matches the show bit or a full pass. For example, setShow alone gives
        // dirtyFlags 0x8. Since 0x8 & 0x18 is non-zero, the date, titles and star icon update.
        // Since 0x8 & 0x11 is zero, the star's visibility is left alone.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null show, the favourite flag stays false and both titles stay null.
                if (show != null) {
                    // read show.isFavorite()
                    showFavorite = show.isFavorite();
                    // read show.title
                    showTitle = show.getTitle();
                    // read show.venue
                    showVenue = show.getVenue();
                }


                // This check covers a show without a venue as well as a null show.
                if (showVenue != null) {
                    // read show.venue.title
                    showVenueTitle = showVenue.getTitle();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full pass; the same callback object serves for the binding's whole
            // life.
            this.favoriteStar.setOnClickListener(mCallback1);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.mboundView1, "list_cell_title");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.mboundView2, "list_cell_title");
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.venue, "list_cell_text");
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.favoriteStar.setVisibility(com.allevan.android.goevent.goframework.util.GOBindUtilKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxHasFavoriteButton));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The icon follows show.isFavorite, and the date/time text is built from the whole
            // show object.
            com.allevan.android.goevent.goframework.util.GOBindImageUtilKt.setGoFavoriteIconState(this.favoriteStar, showFavorite);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoDateTimeShow(this.mboundView1, show, null);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setNonEmptyText(this.mboundView2, showTitle);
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



        // The fields are copied to locals so that a setter on another thread cannot change them
        // between the null check and the call.
        itemPosition = mItemPosition;
        listener = mListener;
        show = mShow;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // show and itemPosition may be null and are passed on as they are.
            listener.onShowFavoriteToggle(getRoot().getContext(), show, itemPosition);
            // The listener redraws the artist's show rows; this event row redraws its own star.
            invalidateAll();
        }
    }
    /* flag mapping
        flag 0 (0x1L): hasFavoriteButton
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): listener
        flag 3 (0x8L): show
        flag 4 (0x10L): null
    flag mapping end*/
}
