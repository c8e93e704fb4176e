/*
 * Shows a search box and a result list for directory contacts. Text typed in, or passed as an
 * argument, goes to DirectorySearchViewModel, whose result LiveData either fills
 * SearchItemRecyclerViewAdapter or shows an empty-result section. onCreate reads the column count
 * and initial query from the arguments. onCreateView inflates the layout and builds the binding
 * and adapter. setupViews connects the view model, list and search controls, then runs the first
 * search. The adapter's row actions open a chat, place a call or save the contact, each keyed on
 * the contact's processedNumber.
 */
package com.elvalio.itelmobiledialer.contact.directorysearch

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatStarter2
import app.state.FeatureFlags2
import app.ui.binding.FragmentDirectorySearchListBinding
import com.alaap.app.R
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact
import com.solnetro.base.data.util.NativeContactUtil
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseFragment
import com.elvalio.itelmobiledialer.util.CallLauncher

/**
 * A fragment representing a list of Items.
 */
class DirectorySearchFragment : com.elvalio.itelmobiledialer.base.BaseFragment() {

    private lateinit var binding: FragmentDirectorySearchListBinding
    private lateinit var searchAdapter: SearchItemRecyclerViewAdapter
    private lateinit var viewModel: DirectorySearchViewModel


    private var columnCount = 1
    private var queryString = ""

    /**
     * Empty text is skipped, so an empty initial query starts no request. Whitespace still counts
     * as text, so " " is searched. The loader shown here stays visible until the result observer
     * in setupViews hides it.
     */
    private fun searchContact() {
        if (binding.search.text.isNotEmpty()) {
            binding.loader.visibility = View.VISIBLE
            viewModel.searchContact(binding.search.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
            // newInstance always stores a string under this key, so the !! holds for fragments
            // built through it. An empty string means there is no initial query.
            queryString = it.getString(SEARCH_PARAM)!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.fragment_directory_search_list, container, false)

        // Each required view is looked up explicitly. A missing one fails at once with an
        // exception naming its resource ID, instead of causing a later null dereference.
        val ivEmptyListIcon: ImageView = view.findViewById(R.id.ivEmptyListIcon) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivEmptyListIcon)
        )
        val view1: View = view.findViewById(R.id.list) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.list)
        )
        val loader: ProgressBar = view.findViewById(R.id.loader) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loader)
        )
        val no_contact_found_section: LinearLayout = view.findViewById(R.id.no_contact_found_section) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.no_contact_found_section)
        )
        val search: EditText = view.findViewById(R.id.search) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.search)
        )
        val search_bar: LinearLayout = view.findViewById(R.id.search_bar) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.search_bar)
        )
        val search_button: ImageButton = view.findViewById(R.id.search_button) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.search_button)
        )
        val tvEmptyListDescription: TextView = view.findViewById(R.id.tvEmptyListDescription) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvEmptyListDescription)
        )

        // The root must be a RelativeLayout and the list a RecyclerView, or these casts throw
        // ClassCastException.
        binding = FragmentDirectorySearchListBinding(
            view as RelativeLayout,
            view1 as RecyclerView,
            loader as ProgressBar,
            no_contact_found_section as LinearLayout,
            search as EditText,
            search_button as ImageButton,
            tvEmptyListDescription as TextView
        )

        // The adapter starts with an empty list. Rows are filled later through updateValues,
        // called from the view model observer.
        searchAdapter = SearchItemRecyclerViewAdapter(
                    ArrayList(),
                true,
                true,
                true,
                false,
            object : OnItemClick {
                override fun onMessage(contact: DirectorySearchContact) {
                    // Messaging oneself is blocked by comparing the stored user name with the
                    // contact's processed number. On a match only a toast is shown.
                    if (PreferenceDataManager.getUserName() != contact.processedNumber) {
                        ChatStarter2.openChat(
                                requireContext(),
                                contact.processedNumber,
                            false,
                            false,
                            false,
                            FeatureFlags2.isChatEnabled()
                        )
                    } else {
                        Toast.makeText(
                                context,
                                R.string.you_shall_not_be_able_send_message_to_yourself,
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onCall(contact: DirectorySearchContact) {
                    CallLauncher.placeCall(activity, contact.processedNumber, true)
                }

                override fun onAddToContact(contact: DirectorySearchContact) {
                    // The contact editor, prefilled with the number and name, once contacts
                    // permission is granted.
                    NativeContactUtil.saveContact(requireActivity(), contact.processedNumber, contact.name)
                }
            },
        )

        return binding.root
    }

    override fun setupViews() {

        // The view model is scoped to this fragment, so it and its last result outlive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(DirectorySearchViewModel::class.java)
        // Observed with the view lifecycle, so no updates reach views that have been destroyed.
        viewModel.result.observe(viewLifecycleOwner) { list ->
            binding.loader.visibility = View.GONE
            // A null list is handled like a non-empty one: the empty section is hidden and null is
            // passed to the adapter. Only an empty list shows the no-contact message.
            if (list == null || list.isNotEmpty()) {
                binding.noContactFoundSection.visibility = View.GONE
                searchAdapter.updateValues(list)
            } else {
                binding.noContactFoundSection.visibility = View.VISIBLE
                val contactStr = getString(R.string.no_contact_found)
                binding.tvEmptyListDescription.text = contactStr
                searchAdapter.updateValues(list)
            }
        }
        // Set the adapter
        with(binding.list) {
            // For example, columnCount 1 (what DirectorySearchActivity passes) gives a vertical
            // list, while 3 gives a three-column grid. Zero or a negative value also falls back to
            // the list.
            layoutManager = when {
                columnCount <= 1 -> LinearLayoutManager(context)
                else -> GridLayoutManager(context, columnCount)
            }
            adapter = searchAdapter
        }

        binding.searchButton.setOnClickListener { searchContact() }
        // The listener returns true for every action, so all editor actions are consumed, but only
        // IME_ACTION_SEARCH starts a search.
        binding.search.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchContact()
            }
            true
        })
        // Appending the argument query and searching at once starts a search as soon as the screen
        // opens with a query. With an empty query, searchContact does nothing.
        binding.search.text.append(queryString)
        searchContact()
    }

    /**
     * Callbacks the adapter invokes for a row's message, call and add-to-contact actions. They are
     * implemented inline in onCreateView.
     */
    interface OnItemClick {
        fun onMessage(item: DirectorySearchContact)
        fun onCall(item: DirectorySearchContact)
        fun onAddToContact(item: DirectorySearchContact)
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"
        const val SEARCH_PARAM = "SEARCH_PARAM"

        @JvmStatic
        fun newInstance(columnCount: Int, queryString: String): DirectorySearchFragment {
            return DirectorySearchFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                    putString(SEARCH_PARAM, queryString)
                }
            }
        }
    }
}
