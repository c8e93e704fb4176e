/*
 * Shows a paged contact list in a RecyclerView, using an empty placeholder row for positions whose
 * item is null and a contact row for loaded items. Creating the adapter registers it with the
 * DialerEventHook singleton. When a SubscriberTableLoaded event arrives, it passes a redraw of all
 * rows to Gui.get().run. Callers also pass a name list to updateAlphabetStartIndex, which maps
 * each initial letter to its first position and hands that map to the attached AlphabetIndexView.
 * setAlphabetIndexView must be called with a view before that call.
 */
package com.elvalio.itelmobiledialer.contact.list.adapter

import al.jamil.suvo.alphabetindex.AlphabetIndexView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alaap.app.R
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.dialer.DialerListener
import com.solnetro.base.apputil.dialer.EventData
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem
import com.elvalio.itelmobiledialer.types.ContactType
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class ContactListAdapter(contactType: ContactType) :
    PagingDataAdapter<QueryContactListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK), DialerListener {
    enum class ContactViewType {
        EMPTY, NORMAL
    }

    /**
     * Maps an uppercased initial letter or "#" to the first index in the last name list given to
     * updateAlphabetStartIndex.
     */
    private val firstAlphabetStartIndex: HashMap<String, Int>
    var contactType: ContactType
    private var alphabetIndexView: AlphabetIndexView? = null
    override fun getItemViewType(position: Int): Int {
        // With paging placeholders, getItem returns null for positions whose page is not loaded
        // yet, so those positions get the EMPTY type.
        return if (getItem(position) == null) ContactViewType.EMPTY.ordinal else ContactViewType.NORMAL.ordinal
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty holders bind without any item data.
        if (holder is EmptyContactViewHolder) {
            holder.bindView()
            return
        }
        val item = getItem(position)
        // The cast below depends on onCreateViewHolder returning a QueryBaseViewHolder for every
        // type other than EMPTY.
        if (item != null) {
            (holder as QueryBaseViewHolder).bindView(
                item, item.isHeader
            )
        } else {
            // A contact row whose item is null at bind time gets no data, only a redraw request.
            holder.itemView.invalidate()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ContactViewType.EMPTY.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_contact_layout, parent, false)
            return EmptyContactViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_list_single_item_alaap, parent, false)
        return QueryBaseViewHolder(view, contactType)
    }

    override fun performOnEvent(event: DialerEvent, data: EventData?): Boolean {
        if (event == DialerEvent.SubscriberTableLoaded) {
            Gui.get().run(Runnable { refreshItems(this@ContactListAdapter) })
        }
        // Returns false for every event, including the one it acts on.
        return false
    }

    override fun registerDialerListener() {
        DialerEventHook.getInstance().addListener(this)
    }

    fun unRegisterDialerListener() {
        DialerEventHook.getInstance().removeListener(this)
    }

    /**
     * Example: ["anna", null, "Ben", "bob", ""] gives A→0, #→1 and B→2. "bob" and "" repeat keys
     * that are already there, and the letter list keeps the order A, #, B.
     */
    fun updateAlphabetStartIndex(contactNames: List<String?>) {
        firstAlphabetStartIndex.clear()
        val alphabets = ArrayList<String>()
        val size = contactNames.size
        // first position of each initial letter; missing or empty names go under "#"
        for (i in 0 until size) {
            val name = contactNames[i]
            val s = if (name != null && name.length > 0) {
                // Only the first character is used, uppercased with the device locale.
                name.substring(0, 1).uppercase(Locale.getDefault())
            } else {
                "#"
            }
            if (!firstAlphabetStartIndex.containsKey(s)) {
                firstAlphabetStartIndex[s] = i
                alphabets.add(s)
            }
        }
        // Throws a NullPointerException if no non-null view was set through setAlphabetIndexView.
        alphabetIndexView!!.setItems(firstAlphabetStartIndex, alphabets)
    }

    fun setAlphabetIndexView(alphabetIndexView: AlphabetIndexView?) {
        this.alphabetIndexView = alphabetIndexView
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<QueryContactListItem> =
            object : DiffUtil.ItemCallback<QueryContactListItem>() {
                override fun areItemsTheSame(
                    oldItem: QueryContactListItem,
                    newItem: QueryContactListItem
                ): Boolean {
                    // Rows count as the same contact when their contactId values are equal.
                    return oldItem.contactId == newItem.contactId
                }

                override fun areContentsTheSame(
                    oldItem: QueryContactListItem,
                    newItem: QueryContactListItem
                ): Boolean {
                    // A null name, number or processedNumber on either side makes the contents
                    // count as different, so such rows are rebound on every diff. photoUri matches
                    // when both are null or both are equal.
                    return (oldItem.name != null && newItem.name != null && oldItem.name == newItem.name
                            && oldItem.number != null && newItem.number != null && oldItem.number == newItem.number
                            && oldItem.processedNumber != null && newItem.processedNumber != null && oldItem.processedNumber == newItem.processedNumber
                            && oldItem.isHeader == newItem.isHeader
                            && (oldItem.photoUri == null && newItem.photoUri == null || oldItem.photoUri != null && oldItem.photoUri == newItem.photoUri)
                            && oldItem.onlineStatus == newItem.onlineStatus
                            && oldItem.isBlocked == newItem.isBlocked
                            && oldItem.subscribeNumber == newItem.subscribeNumber)
                }
            }

        private fun refreshItems(adapter: ContactListAdapter) {
            // Redraws the whole list, then also marks each position that holds a loaded item as
            // changed.
            adapter.notifyDataSetChanged()
            for (i in 0 until adapter.itemCount) {
                val queryContactListItem = adapter.getItem(i)
                queryContactListItem?.let { adapter.notifyItemChanged(i) }
            }
        }
    }

    init {
        firstAlphabetStartIndex = HashMap()
        // Registration happens in the constructor, so the adapter stays in the hook until
        // unRegisterDialerListener is called.
        registerDialerListener()
        this.contactType = contactType
    }
}
