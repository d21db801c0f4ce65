/*
 * Subtitle list cell binding with no variables, so it does only what RootOnlyBindingImpl does: tag
 * the root and run an empty pass.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoListviewCellSubtitleBindingImpl extends RootOnlyBindingImpl {

    public GoListviewCellSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
