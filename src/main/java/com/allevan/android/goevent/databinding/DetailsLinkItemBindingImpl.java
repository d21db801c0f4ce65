/*
 * Binds one link row as a clickable text view. setLink sets bit 0x1, which drives the view's left
 * drawable from the link's imageName; setListener sets bit 0x2. Bit 0x4 is set only by
 * invalidateAll and attaches the click adapter and the text color. A click goes through
 * linkClickCallback with source id 1 to _internalCallbackOnClick, which reads the current link and
 * listener at that moment.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allevan.android.goevent.BR;

public class DetailsLinkItemBindingImpl extends DetailsLinkItemBinding implements com.allevan.android.goevent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0 is the link, bit 1 the listener and bit 2 a full refresh. The constructor's
     * invalidateAll narrows the initial -1 to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView linkTextView;
    // click callback
    @Nullable
    private final android.view.View.OnClickListener linkClickCallback;

    public DetailsLinkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, 0, holds the root view, which is also the link text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailsLinkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.linkTextView = (android.widget.TextView) bindings[0];
        this.linkTextView.setTag(null);
        setRootTag(root);
        // listeners
        linkClickCallback = new com.allevan.android.goevent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 alone is enough for a full refresh, because the drawable mask 0x5 includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.link routes to setLink and BR.listener to setListener. Any other id returns false.
        if (BR.link == variableId) {
            setLink((com.allevan.android.goevent.goframework.model.Link) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLink(@Nullable com.allevan.android.goevent.goframework.model.Link Link) {
        this.mLink = Link;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings. A new listener is picked up because the click
     * reads mListener when it fires.
     */
    @Override
    public void setListener(@Nullable com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setLink the snapshot is 0x1. Since 0x1 & 0x5 is nonzero, the drawable
     * updates; since 0x1 & 0x4 is zero, the click listener and color are not reapplied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allevan.android.goevent.goframework.model.Link link = mLink;
        java.lang.String linkImageName = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null link, linkImageName stays null and is passed as null to
                // setGoDrawableLeft.
                if (link != null) {
                    // read link.imageName
                    linkImageName = link.getImageName();
                }
        }
        // Runs only on a full refresh, so the click listener is attached once rather than on every
        // link change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.linkTextView.setOnClickListener(linkClickCallback);
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.linkTextView, "list_cell_title");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoDrawableLeft(this.linkTextView, linkImageName, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerNotNull = false;
                // link
                com.allevan.android.goevent.goframework.model.Link link = mLink;
                // listener
                com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener listener = mListener;

                listenerNotNull = (listener) != (null);
                // Only the listener is checked; the link is passed as it is, even when null.
                if (listenerNotNull) {
                    listener.onLinkClick(getRoot().getContext(), link);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): link
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
