/*
 * Binds the intake activity layout, whose root FrameLayout is the only view it exposes, so
 * container and getRoot() give the same object. bind does no child lookup and only rejects null
 * and casts the view. inflate builds the layout without attaching it and then delegates to bind.
 */
package com.briterio.identityProvider.roskilde.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.briterio.identityProvider.roskilde.R;

public final class RoskildeIntakeActivityBinding implements ViewBinding {
    public final FrameLayout container;
    private final FrameLayout rootView;

    private RoskildeIntakeActivityBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RoskildeIntakeActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RoskildeIntakeActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the code below, so a true attachToParent needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.roskilde_intake_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RoskildeIntakeActivityBinding bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The same FrameLayout is passed twice because container is the root itself, not a
            // child found by id.
            return new RoskildeIntakeActivityBinding(frameLayout, frameLayout);
        }
        // A null view ends here with a NullPointerException whose message is "rootView". A view
        // that is not a FrameLayout fails the cast above instead.
        throw new NullPointerException("rootView");
    }
}
