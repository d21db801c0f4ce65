/*
 * Renders one GOTagManager.Tag as a row: the name goes into a text view, the tag's colour becomes
 * the background of a separate tag view, and a colour equal to transparent hides that view and
 * switches the row's horizontal padding. setModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, recomputes every model-dependent
 * value when either bit is set, and applies the list_cell_text colour only on a full refresh.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.allevan.android.goevent.BR;
import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.manager.GOTagManager;
import com.allevan.android.goevent.goframework.util.GOBindTextUtilKt;

public class DetailsTagItemBindingImpl extends DetailsTagItemBinding  {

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

    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public DetailsTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the tag view and 2 the text view, cast in
        // that order by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailsTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's lookup tag is cleared once the view is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; both mask 0x3 and mask 0x2 in executeBindings
                // include it, so the first pass after this call sets every view.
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
        // Only BR.model is accepted; any other id returns false, and a value that is not a Tag
        // throws ClassCastException on the cast.
        if (BR.model == variableId) {
            setModel((com.allevan.android.goevent.goframework.manager.GOTagManager.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.allevan.android.goevent.goframework.manager.GOTagManager.Tag Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 reruns the model bindings under mask 0x3 but not the text colour under mask
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel call during the pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GOTagManager.Tag model = mModel;
        int modelColor = 0;
        java.lang.String modelName = null;
        boolean modelColorTagColorAndroidColorTransparent = false;
        boolean modelColorMboundView0ColorAndroidColorTransparent = false;
        int modelColorTagColorAndroidColorTransparentViewVISIBLEViewGONE = 0;
        float mboundView0Padding = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each colour comparison resolves android.R.color.transparent through a view's
                // resources and compares ints, so only an exact match counts as transparent. A
                // null model leaves modelColor at 0, the same int as transparent, so the tag view
                // goes GONE and the row takes details_show_tag padding. Example: 0xFFFF0000
                // differs, so the tag view is VISIBLE and the padding is details_padding.
                if (model != null) {
                    // read model.color
                    modelColor = model.getColor();
                    // read model.name
                    modelName = model.name;
                }


                // read model.color != @android:color/transparent (resolved for the tag view)
                modelColorTagColorAndroidColorTransparent = (modelColor) != (getColorFromResource(tag, android.R.color.transparent));
                // read model.color != @android:color/transparent (resolved for the root view)
                modelColorMboundView0ColorAndroidColorTransparent = (modelColor) != (getColorFromResource(mboundView0, android.R.color.transparent));
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelColorTagColorAndroidColorTransparent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelColorMboundView0ColorAndroidColorTransparent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (modelColorTagColorAndroidColorTransparent) ? (View.VISIBLE) : (View.GONE)
                modelColorTagColorAndroidColorTransparentViewVISIBLEViewGONE = (modelColorTagColorAndroidColorTransparent) ? (View.VISIBLE) : (View.GONE);
                // read (modelColorMboundView0ColorAndroidColorTransparent) ? (R.dimen.details_padding) : (R.dimen.details_show_tag)
                mboundView0Padding = mboundView0.getResources().getDimension((modelColorMboundView0ColorAndroidColorTransparent) ? (R.dimen.details_padding) : (R.dimen.details_show_tag));
        }
        // getDimension returns pixels as a float, and the same value goes to both start and end,
        // so the row's padding is symmetric in either layout direction.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0Padding);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, mboundView0Padding);
            // The background is set from the colour even when it equals transparent and the view
            // is then hidden.
            ViewBindingAdapter.setBackground(this.tag, Converters.convertColorToDrawable(modelColor));
            this.tag.setVisibility(modelColorTagColorAndroidColorTransparentViewVISIBLEViewGONE);
            // A null model passes a null name through to the text view.
            TextViewBindingAdapter.setText(this.text, modelName);
        }
        // Runs only on the full refresh from invalidateAll; later setModel calls leave the text
        // colour as first applied.
        if ((dirtyFlags & 0x2L) != 0) {

            GOBindTextUtilKt.setGoTextColor(this.text, "list_cell_text");
        }
    }
}
