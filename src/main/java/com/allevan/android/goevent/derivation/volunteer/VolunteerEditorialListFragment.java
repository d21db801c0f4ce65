/*
 * Shows the editorial HTML list with a search box that narrows it as the user types. The fragment
 * keeps its own filteredItems list and hands it to a new adapter in onCreateView. filter rebuilds
 * that list in place from the parent's full item list and then tells the adapter to redraw. An
 * item matches when the lowered query appears in its title or in its HTML content rendered to
 * plain text.
 */
package com.allevan.android.goevent.derivation.volunteer;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.allevan.android.goevent.goframework.manager.GOTextManager;
import com.allevan.android.goevent.modules.editorial.HtmlListFragment;
import com.allevan.android.roskilde.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VolunteerEditorialListFragment extends HtmlListFragment {
    private List<HtmlListItem> filteredItems;

    private TextInputEditText searchInput;

    @Override
    public void filter(String searchText) {
        // Case is folded with the device locale on both sides, so a title "Stage" matches the
        // query "STA".
        searchText = searchText.toLowerCase(Locale.getDefault());

        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list object.
        filteredItems.clear();
        if (searchText.isEmpty()) {
            filteredItems.addAll(getMHtmlListItems());
        } else {
            for (HtmlListItem item : getMHtmlListItems()) {
                // The item's content is looked up by its type through the text manager and has its
                // tags stripped before the search.
                String contentText = Html.fromHtml(
                        GOTextManager.from(getContext()).getString(item.getType(), 4, getContext())).toString();
                if (item.getTitle().toLowerCase(Locale.getDefault()).contains(searchText)
                        || contentText.toLowerCase(Locale.getDefault()).contains(searchText)) {
                    filteredItems.add(item);
                }
            }
        }
        getMAdapter().notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        filteredItems = new ArrayList<>();

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        filteredItems.addAll(getMHtmlListItems());

        // This adapter replaces the parent's and is bound to filteredItems, so whatever filter
        // leaves in that list is what the list view shows.
        setMAdapter(new HtmlListFragment.HtmlListAdapter(getActivity(), filteredItems));
        getMAdapter().registerDataSetObserver(getDataSetObserver());
        getMListView().setAdapter(getMAdapter());

        searchInput = rootView.findViewById(R.id.list_search);
        searchInput.setVisibility(View.VISIBLE);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(searchInput.getText().toString().toLowerCase(Locale.getDefault()));
            }
        });

        return rootView;
    }

    @Override
    public String getMetricsViewName() {
        return "NO_ANALYTICS";
    }
}
