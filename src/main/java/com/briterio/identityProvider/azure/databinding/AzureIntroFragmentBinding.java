/*
 * Holds typed references to the intro screen's login button, skip button, container and intake
 * image, with a ScrollView as the root. Callers either call inflate, which builds the layout and
 * hands it to bind, or pass an already inflated view straight to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. A binding is only built when all four lookups succeed, so every public field of a returned
 * instance is non-null.
 */
package com.briterio.identityProvider.azure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.identityProvider.azure.R;

public final class AzureIntroFragmentBinding implements ViewBinding {
    public final FrameLayout btnLogin;
    public final LinearLayout btnSkip;
    public final LinearLayout container;
    public final ImageView imgIntake;
    /**
     * Kept private and exposed through getRoot().
     */
    private final ScrollView rootView;

    private AzureIntroFragmentBinding(ScrollView scrollView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView) {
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

    public static AzureIntroFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attaching, so the caller must add the returned root to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    public static AzureIntroFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. Attaching is then done by hand, and a true attachToParent needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.azure_intro_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AzureIntroFragmentBinding bind(View view) {
        // missingId is set before each lookup so that on failure it still holds the id that was
        // not found. For example, if btnLogin and btnSkip are found but container is not, the
        // message names container.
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
                        // The root is cast to ScrollView without a check, so a root of another
                        // type fails here with ClassCastException.
                        return new AzureIntroFragmentBinding((ScrollView) view, frameLayout, linearLayout, linearLayout2, imageView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
