/*
 * Shows a list of HTML text entries, described by one encoded text string, with an optional search
 * field, and opens the chosen entry. prepareHtmlList parses the list picked by ARGS_LIST_ID into
 * mHtmlListItems. onCreateView copies those items into mFilteredHtmlListItems and wraps that same
 * list in an HtmlListAdapter. onViewCreated attaches the adapter to the list and wires the search
 * field, so each text change calls filter, which refills the filtered list in place and notifies
 * the adapter. A DataSetObserver on the adapter then switches between the list and the empty-state
 * view, and a row tap opens settings, an about page or web content by the item's type.
 */
package com.allevan.android.goevent.modules.editorial

import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.textfield.TextInputEditText
import com.allevan.android.goevent.R
import com.allevan.android.goevent.gcframework.widget.StatefulView
import com.allevan.android.goevent.goframework.GOFragment
import com.allevan.android.goevent.goframework.manager.GOColorManager
import com.allevan.android.goevent.goframework.manager.GOConfigManager
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.web.WebContentFragment
import com.allevan.android.goevent.goframework.widget.GOListViewCell
import com.allevan.android.goevent.modules.base.settings.SettingsActivity
import java.util.Locale

open class HtmlListFragment : GOFragment(), AdapterView.OnItemClickListener {
    /**
     * Full parsed list; prepareHtmlList replaces it with a new instance on every call.
     */
    open var mHtmlListItems = ArrayList<HtmlListItem>()
    /**
     * This instance is the adapter's backing list, so filter must clear and refill it rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    open var mFilteredHtmlListItems = ArrayList<HtmlListItem>()

    /**
     * Runs after every notifyDataSetChanged, including those from filter, and shows the empty
     * state only when an adapter exists and has no rows.
     */
    protected val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            updateEmptyState(mAdapter != null && mAdapter!!.isEmpty)
        }
    }

    open var mAdapter: HtmlListAdapter? = null

    protected var mStatefullView: StatefulView? = null
    protected var mListView: ListView? = null

    /**
     * Looks the views up from the current fragment view; if no view exists, the safe calls leave
     * everything unchanged.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        val list = view?.findViewById<ListView>(android.R.id.list)
        list?.visibility = if (isEmpty) View.GONE else View.VISIBLE

        val statefulView = view?.findViewById<StatefulView>(R.id.stateful_view)
        statefulView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * type is a text id, used to fetch the entry's title and content and to choose what a tap
     * opens.
     */
    open class HtmlListItem(val section: String?, val title: String, val type: Int)

    open class HtmlListAdapter(context: Context, items: List<HtmlListItem>) :
        ArrayAdapter<HtmlListItem>(context, 0, items) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var cell: GOListViewCell? = convertView as GOListViewCell?

            if (cell == null) {
                cell = GOListViewCell(context)
                cell.setSize(GOListViewCell.CellSize.ExtraSmall)
                cell.setDividerVisible(true)
            }

            val item = getItem(position)

            // A header is shown on the first row and wherever the section changes
            val showHeader = position == 0 ||
                (item != null && item.section != null && item.section != getItem(position - 1)?.section)

            // For sections A, A, B, headers appear on rows 0 and 2, and those rows drop the
            // divider; a null section never starts a new header, and at row 0 it gives a null
            // header.
            cell.setDividerVisible(!showHeader)
            cell.setHeader(if (showHeader && item != null) item.section else null)

            cell.setTitle(item?.title)

            return cell
        }
    }

    /**
     * Lowercases the query with the default locale; an empty query restores every item, otherwise
     * an item stays if its title or its plain-text content contains the query.
     */
    open fun filter(charText: String) {
        val charText = charText.lowercase(Locale.getDefault())
        mFilteredHtmlListItems.clear()
        if (charText.isEmpty()) {
            mFilteredHtmlListItems.addAll(mHtmlListItems)
        } else {
            for (item in this.mHtmlListItems) {
                // Content comes from the item's text id with argument 4, and Html.fromHtml strips
                // the markup so searches match only visible text, not tag names; this runs for
                // every item on every keystroke.
                val content = Html.fromHtml(
                    GOTextManager.from(context)
                        .getString(item.type, 4, this.context)
                ).toString()

                if (item.title.lowercase(Locale.getDefault()).contains(charText) ||
                    content.lowercase(Locale.getDefault()).contains(charText)
                ) {
                    mFilteredHtmlListItems.add(item)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * With a list id of 3 this gives "/schedule/htmllist/3"; arguments lacking the key give
     * "/schedule/htmllist/-1".
     */
    override val metricsViewName: String get() {
        return if (arguments == null) {
            "NO_ANALYTICS"
        } else {
            String.format(
                Locale.US, "/schedule/htmllist/%s",
                (arguments?.getInt(ARGS_LIST_ID, -1))
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.go_list_with_search, container, false)
        mListView = view?.findViewById<ListView>(android.R.id.list)

        // Parsing must happen before the filtered list is filled from mHtmlListItems below.
        prepareHtmlList()

        GOColorManager.from(context).removeDefaultListSeparatorColor(mListView)
        mListView?.setOnItemClickListener(this)

        // mAdapter is null on the first creation, so this branch can only run when the view is
        // rebuilt and the previous adapter still has no rows.
        if (mAdapter != null && mAdapter!!.count == 0) {
            mListView?.visibility = View.GONE

            mStatefullView = view.findViewById(com.allevan.android.roskilde.R.id.stateful_view)
            val statefulView = mStatefullView
            statefulView?.setEmptyTitle(GOTextManager.from(context).getString(50700))
            statefulView?.setEmptyImageResource("design_general_empty")
            statefulView?.setState(StatefulView.STATE_CONTENT)
            statefulView?.visibility = View.VISIBLE
        }

        // A view made again for the same fragment starts from the full list, not from the rows before.
        mFilteredHtmlListItems.clear()
        mFilteredHtmlListItems.addAll(mHtmlListItems)
        // With no activity, mAdapter keeps whatever adapter it held before.
        activity?.let {
            mAdapter = HtmlListAdapter(it, mFilteredHtmlListItems)
        }

        // Registration is what makes filter's notifyDataSetChanged update the empty state.
        mAdapter?.registerDataSetObserver(dataSetObserver)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the observer from the adapter held at destruction.
        mAdapter?.unregisterDataSetObserver(dataSetObserver)
    }

    override fun onFragmentInactive() {
        super.onFragmentInactive()
        // Hides the keyboard that the search field may have opened when the fragment stops being
        // active.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * Chooses a destination in this order: the settings id opens SettingsActivity as a modal
     * activity; the about id opens AboutFragment; any other type opens WebContentFragment with the
     * type as its id extra.
     */
    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val intent: Intent?
        val item = mAdapter?.getItem(position)
        if (item != null) {

            val args = Bundle()
            var clazz: Class<*>? = null

            if (item.type == settingsTypeId) {
                intent = Intent(this.context, SettingsActivity::class.java)
                intent.putExtra(
                    "com.allevan.android.goevent.gcframework.extra.PRESENT_AS_MODAL",
                    true
                )
                clazz = null
            } else {
                intent = null
                // The about id is read from text 982735; if that text is missing or not numeric,
                // for example "abc", 1656 is used.
                val intAbout: Int =
                    GOTextManager.from(context).getString(982735)?.toIntOrNull()
                        ?: 1656

                if (item.type == intAbout) {
                    clazz = AboutFragment::class.java
                } else {
                    args.putInt(
                        "com.allevan.android.goevent.extra.ID",
                        item.type
                    )
                    clazz = WebContentFragment::class.java
                }
            }
            if (intent != null) {
                startActivity(intent)
            } else if (clazz != null) {
                startFragment(this, clazz, args)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached here because onCreateView only builds it.
        val listView = requireView().findViewById<ListView>(android.R.id.list)
        if (listView != null) {
            GOColorManager.from(context).removeDefaultListSeparatorColor(listView)
            listView.onItemClickListener = this
            listView.adapter = mAdapter
        }

        val statefulView = requireView().findViewById<StatefulView>(R.id.stateful_view)
        if (statefulView != null) {
            statefulView.setEmptyTitle(
                GOTextManager.from(statefulView.context).getString(50704)
            )
            statefulView.setEmptyImageResource("design_general_empty")
            statefulView.setState(StatefulView.STATE_CONTENT)
            // Starts hidden; dataSetObserver shows it once the adapter reports no rows.
            statefulView.visibility = View.GONE
        }

        val searchQueryText = requireView().findViewById<TextInputEditText>(R.id.list_search)
        if (searchQueryText != null) {
            // Search visibility depends on the config flag editorial_search_enabled; the listener
            // below is added either way.
            searchQueryText.hint =
                GOTextManager.from(searchQueryText.context)
                    .getString(51100)
            searchQueryText.setHintTextColor(
                GOColorManager.from(searchQueryText.context)
                    .colorNameAsPressedColor("list_cell_text")
            )
            searchQueryText.imeOptions = EditorInfo.IME_ACTION_DONE
            searchQueryText.visibility =
                if (GOConfigManager.from(searchQueryText.context)
                        .getBoolean("editorial_search_enabled")
                ) View.VISIBLE else View.GONE

            searchQueryText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    filter(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // This hint color is set after the one above, so the plain "text" color is what the
            // hint shows.
            val color = GOColorManager.from(searchQueryText.context).getColor(
                "text"
            )
            searchQueryText.setTextColor(color)
            searchQueryText.setHintTextColor(color)
        }
    }

    /**
     * Text 20051 holds lists separated by ":"; each list is "name,items", items are groups
     * separated by "$", and a group is either "Section|ids" or just "ids", with ids separated by
     * "-". For the list "x,News|10-11$12", ids 10 and 11 get the section "News" and id 12 gets
     * none.
     */
    protected fun prepareHtmlList() {
        // Missing arguments or a missing key both give -1, which leaves the list empty.
        val listId = arguments?.getInt(ARGS_LIST_ID, -1) ?: -1

        // Replaced before the early return, so a list id of -1 yields no rows rather than earlier
        // ones.
        mHtmlListItems = ArrayList<HtmlListItem>()
        if (listId == -1) {
            return
        }

        // 1. Read root data
        val fullListData = GOTextManager.from(context).getString(
            20051,
            0,
            context
        )

        // 2. Read lists, and filter the one we want
        val listArray = fullListData.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // -1 to use 1 base index (list "1" = index [0] )
        if (listArray.size > (listId - 1)) {
            // List ids are 1-based, so id 2 reads listArray[1].
            val listDescription = listArray[listId - 1].split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            // A list entry with no comma contributes no items.
            if (listDescription.size > 1) {
                val itemList = listDescription[1]

                val groupArray = itemList.split("\\$".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                if (groupArray.isNotEmpty()) {
                    for (subGroup in groupArray) {
                        // 3. Optionnaly split in section
                        val section = subGroup.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val ids: Array<String>

                        // Parts after the second "|" are ignored.
                        if (section.size > 1) {
                            val title = section[0]
                            ids = section[1].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()

                            appendItemsFromIds(ids, title, mHtmlListItems)
                        } else if (section.size == 1) {
                            ids = section[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()

                            appendItemsFromIds(ids, null, mHtmlListItems)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids that fail to parse as Int are skipped, and ids whose title is null or empty are dropped.
     * For ["10", "x", "165"], 10 gets the title from text 10 with argument 5, "x" is skipped and
     * 165 gets the settings title.
     */
    private fun appendItemsFromIds(ids: Array<String>, section: String?, list: ArrayList<HtmlListItem>) {
        val manager = GOTextManager.from(context)
        if (ids.isNotEmpty()) {
            for (i in ids) {
                val id = try {
                    i.toInt()
                } catch (e: Exception) {
                    continue
                }

                val title = if (id == settingsTypeId) {
                    // The settings entry takes its title from text 139
                    manager.getString(139)
                } else {
                    manager.getString(id, 5, context)
                }

                if (!TextUtils.isEmpty(title)) {
                    list += HtmlListItem(section, title, id)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARGS_LIST_ID: String = "com.allevan.android.goevent.extra.LIST_ID"

        /**
         * Checked in both appendItemsFromIds and onItemClick, so the settings entry gets a fixed
         * title and opens SettingsActivity instead of web content.
         */
        private var settingsTypeId = 165
    }
}
