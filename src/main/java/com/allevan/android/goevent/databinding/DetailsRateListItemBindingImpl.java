/*
 * Rate list item binding with no variables or bound views, so it only forwards construction to
 * RootOnlyBindingImpl.
 */
package com.allevan.android.goevent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailsRateListItemBindingImpl extends RootOnlyBindingImpl {

    public DetailsRateListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
