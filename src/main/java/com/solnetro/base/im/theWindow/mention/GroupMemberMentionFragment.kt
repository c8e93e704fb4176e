/*
 * Shows a bottom sheet listing the current group's members so one can be picked for a mention.
 * Each onResume runs loadData, which builds a list on the Executor thread and posts it to the
 * adapter on the Gui runner. The list starts with an All entry and excludes the signed-in user and
 * members already mentioned. The adapter keeps the full list and a filtered list; updateMemberList
 * narrows the filtered one by name. When a filter leaves nothing, the host ChatWindowActivity is
 * asked to hide the picker. Row clicks go to the listener set through attachListener.
 */
package com.solnetro.base.im.theWindow.mention

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.sheet.BottomSheetFragment

import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.NameResolver
import com.solnetro.base.data.ProfilePictureDataProvider
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.im.R
import com.solnetro.base.im.databinding.FragmentMemberListDialogBinding
import com.solnetro.base.im.databinding.FragmentMemberListDialogItemBinding
import com.solnetro.base.im.theWindow.ChatWindowActivity
import com.solnetro.base.other.helper_chat.ChatProperties
import com.solnetro.base.other.helper_chat.Target
import com.solnetro.base.util.ImageUtil

import java.util.Locale

import timber.log.Timber

/**
 * Presents the members of the current group chat as a pick list. User can choose
 * a member name to mention.
 *
 * @see app.ui.sheet.BottomSheetFragment
 */
class GroupMemberMentionFragment : BottomSheetFragment() {
    /**
     * Assigned in onCreateView; it is lateinit, so reading it before then throws.
     */
    lateinit var binding: FragmentMemberListDialogBinding
    /**
     * Read at click time through a safe call, so while it is null, clicks do nothing.
     */
    var memberClickListener: Listener? = null

    /**
     * Exists from construction, so onCreateView can bind it and loadData can post to it in either
     * order.
     */
    var adapter = MemberAdapter()

    /**
     * Load members
     */
    private fun loadData() {
        // Outside a group chat nothing loads, and the list keeps its previous contents.
        if (!ChatProperties.isGroupChat) {
            return
        }

        val peer = Target.target
        // An empty target finishes the whole host activity, not only this sheet.
        if (TextUtils.isEmpty(peer)) {
            activity?.finish()
            return
        }

        Executor.ex {
            // Each load fills its own list, so repeated resumes never add members twice.
            val members = ArrayList<Member>()

            // The All entry comes first in every load and stores "-1" as its number, with the
            // fixed image path group_avatar.
            Member("All", "-1", "group_avatar").run {
                members.add(this)
            }

            GroupRepo.get().let { repo ->
                val groupNumbers = repo.getGroupNumbers(peer)!!
                for (number in groupNumbers) {
                    // Raw group numbers are compared with the stored user name before any
                    // translation. Numbers already in MentionedMembers are left out.
                    if (PreferenceDataManager.getUserName() != number && !MentionedMembers.contains(
                            number
                        )
                    ) {
                        members.add(Member(number))
                    }
                }
            }

            // refresh changes the adapter's lists and notifies the view, so it runs on the Gui
            // runner, not on the Executor thread.
            Gui.get().run(Runnable {
                adapter.refresh(members)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_member_list_dialog,
            container,
            false,
        )
        binding.adapter = adapter
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the list, and refresh resets the shown rows to all members, so any
        // earlier search filter is dropped.
        loadData()
    }

    /**
     * This function will update the adapter data by search key.
     * @param searchKey search key
     */
    fun updateMemberList(searchKey: String) {
        try {
            // The Filter does its work asynchronously. If starting it throws, an empty key is
            // applied instead, which shows every member.
            adapter.filter.filter(searchKey)
        } catch (ex: Exception) {
            adapter.filter.filter("")
        }
    }

    fun attachListener(memberClickListener: Listener?) {
        this.memberClickListener = memberClickListener
    }

    /**
     * Holds one row's display name, image path and number, all defaulting to empty strings.
     */
    class Member() {
        var name: String = ""
        var imagePath: String = ""
        var processedNumber: String = ""

        constructor(number: String?) : this() {
            // Prefixing "" means a null number is translated as the text "null".
            processedNumber = PhoneNumberUtil.translateNumber("" + number)
            name = NameResolver.getContactNameFromNumberOrEmail(processedNumber)
            val path = ProfilePictureDataProvider.getProfilePicturePath(processedNumber)
            if (path != null) {
                imagePath = path
            }
        }

        /**
         * Used for synthetic rows such as All, whose number is stored without translation.
         */
        constructor(name: String, number: String, imagePath: String?) : this() {
            this.name = name
            processedNumber = number
            if (imagePath != null) {
                this.imagePath = imagePath
            }
        }
    }

    inner class MemberAdapter : RecyclerView.Adapter<MemberAdapter.ViewHolder>(), Filterable {
        /**
         * Holds the binding of the most recently created row; each ViewHolder keeps its own
         * binding.
         */
        lateinit var binding: FragmentMemberListDialogItemBinding

        /**
         * data is the full list from the last refresh. dataFilter is what the RecyclerView counts
         * and binds, and publishResults replaces it.
         */
        val data = ArrayList<Member>()
        var dataFilter = ArrayList<Member>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.fragment_member_list_dialog_item,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBind(position)
        }

        override fun getItemCount(): Int {
            return dataFilter.size
        }

        fun refresh(newData: ArrayList<Member>) {
            Timber.d("refresh data called...")
            data.clear()
            data.addAll(newData)

            dataFilter.clear()
            // Both lists receive copies of newData's entries, so filtering never removes members
            // from data.
            dataFilter.addAll(newData)
            notifyDataSetChanged()
        }

        inner class ViewHolder(val binding: FragmentMemberListDialogItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun onBind(position: Int) {
                val member = dataFilter[position]
                binding.tvName.text = member.name
                ImageUtil.setImageButTextImageOnException(
                    member.imagePath,
                    binding.ivProfilePicture,
                    member.name
                )
                // The click reports the member bound to this row at bind time.
                binding.root.setOnClickListener {
                    this@GroupMemberMentionFragment.memberClickListener?.onMemberClicked(member)
                }
            }
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(charSequence: CharSequence): FilterResults {
                    Timber.d("performFiltering: $charSequence")
                    val key = charSequence.toString()

                    // An empty key returns data itself, so after publishing, dataFilter and data
                    // are the same list object.
                    val filtered = if (key.isEmpty()) {
                        data
                    } else {
                        val resultList = ArrayList<Member>()
                        for (member in data) {
                            // Only names are searched, ignoring case: the key "an" matches "Ann"
                            // and "Dana" but no number, and it also drops the All row.
                            if (member.name.lowercase().contains(key.lowercase(Locale.getDefault()))
                            ) {
                                resultList.add(member)
                            }
                        }
                        resultList
                    }

                    val filterResults = FilterResults()
                    filterResults.values = filtered
                    return filterResults
                }

                override fun publishResults(
                    charSequence: CharSequence,
                    filterResults: FilterResults
                ) {
                    dataFilter = filterResults.values as ArrayList<Member>
                    // When no name matches, the picker is hidden. The cast requires the host
                    // activity to be a ChatWindowActivity.
                    if (dataFilter.size == 0) {
                        val chatWindowActivity = activity as ChatWindowActivity
                        chatWindowActivity.chatWindowEditTextManager.hideMentionMemberPickerFragment()
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Implemented by whoever inserts the mention, and receives the Member of the clicked row.
     */
    interface Listener {
        fun onMemberClicked(member: Member)
    }

    // Static section

    companion object {
        const val tag = "MentionFragment"

        /**
         * A single shared instance, created when the companion is first used; because it is a var,
         * callers can swap it.
         */
        @JvmStatic
        var fragment = GroupMemberMentionFragment()
    }
}
