/*
 * Binds one friend row: setFriend stores a Friend and sets bit 0x1, and executeBindings puts its
 * picture into a round image view and its name into a text view. Bit 0x2 is set only by
 * invalidateAll and applies the name's text color. The block that reads the friend tests 0x3, so a
 * full refresh rebinds the friend data too.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allevan.android.goevent.BR;

public class DetailFriendItemBindingImpl extends DetailFriendItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0 marks the friend as changed and bit 1 requests a full refresh. The constructor's
     * invalidateAll narrows the initial -1 to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView pictureImageView;
    @NonNull
    private final android.widget.TextView nameTextView;

    public DetailFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots, 0 to 2; with no id map, sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureImageView = (android.widget.ImageView) bindings[1];
        this.pictureImageView.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[2];
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, but because the friend mask 0x3 includes that bit, this one bit refreshes the
     * name, the picture and the color.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // BR.friend routes to setFriend. Any other id returns false.
        if (BR.friend == variableId) {
            setFriend((com.allevan.android.goevent.goframework.model.Friend) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriend(@Nullable com.allevan.android.goevent.goframework.model.Friend Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.friend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setFriend the snapshot is 0x1. Since 0x1 & 0x3 is nonzero, the name and
     * picture rebind; since 0x1 & 0x2 is zero, the color is left as it is. A null friend passes
     * null to both views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a concurrent setFriend from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.allevan.android.goevent.goframework.model.Friend friend = mFriend;
        java.lang.String friendName = null;
        java.lang.String friendPicture = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (friend != null) {
                    // read friend.name
                    friendName = friend.getName();
                    // read friend.picture
                    friendPicture = friend.getPicture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindImageUtilKt.setGoRoundImage(this.pictureImageView, friendPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, friendName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.allevan.android.goevent.goframework.util.GOBindTextUtilKt.setGoTextColor(this.nameTextView, "list_cell_title");
        }
    }
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): null
    flag mapping end*/
}
