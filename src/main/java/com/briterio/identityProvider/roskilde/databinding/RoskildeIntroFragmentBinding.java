/*
 * Gives typed access to the intro screen's login button, skip button, container and intake image,
 * rooted in a ScrollView. inflate builds the layout and passes its root to bind, and bind can also
 * be called directly on an inflated view. bind checks the four ids one after another and throws at
 * the first that is missing, naming that id. A binding is built only when all four lookups
 * succeed, so its public fields are never null.
 */
package com.briterio.identityProvider.roskilde.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.identityProvider.roskilde.R;

public final class RoskildeIntroFragmentBinding implements ViewBinding {
    public final FrameLayout btnLogin;
    public final LinearLayout btnSkip;
    public final LinearLayout container;
    public final ImageView imgIntake;
    /**
     * Private, and read only through getRoot().
     */
    private final ScrollView rootView;

    private RoskildeIntroFragmentBinding(ScrollView scrollView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView) {
        this.rootView = scrollView;
        this.btnLogin = frameLayout;
        this.btnSkip = linearLayout;
        this.container = linearLayout2;
        this.imgIntake = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static RoskildeIntroFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and no attaching, so the caller places the returned root.
        return inflate(layoutInflater, null, false);
    }

    public static RoskildeIntroFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never passed to the inflater, which then returns the new root itself.
        // The root is added by hand only when attachToParent is true, and that case requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.roskilde_intro_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RoskildeIntroFragmentBinding bind(View view) {
        // missingId always holds the id being checked. For example, if btnLogin is found but
        // btnSkip is not, the exception names btnSkip.
        int missingId = R.id.btnLogin;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
        if (frameLayout != null) {
            missingId = R.id.btnSkip;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (linearLayout != null) {
                missingId = R.id.container;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                if (linearLayout2 != null) {
                    missingId = R.id.imgIntake;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                    if (imageView != null) {
                        // The unchecked cast requires the root to be a ScrollView, or a
                        // ClassCastException is thrown.
                        return new RoskildeIntroFragmentBinding((ScrollView) view, frameLayout, linearLayout, linearLayout2, imageView);
                    }
                }
            }
        }
        // Only reached after a null lookup. The resource name is used in the message instead of
        // the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
