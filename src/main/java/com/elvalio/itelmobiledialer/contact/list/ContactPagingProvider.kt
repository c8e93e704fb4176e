/*
 * Supplies contact list paging sources: each invoke passes the stored search text, contact type
 * and except list to the contact repository and returns the source it builds.
 */
package com.elvalio.itelmobiledialer.contact.list

import androidx.paging.PagingSource

import com.solnetro.base.data.db.entities.callLog.QueryContactListItem
import com.solnetro.base.data.db.repo.ContactRepo
import com.elvalio.itelmobiledialer.types.ContactType

class ContactPagingProvider(
    private val searchFilter: String,
    private val type: ContactType, private val exceptList: List<String>
) :
    () -> PagingSource<Int, QueryContactListItem> {

    override fun invoke(): PagingSource<Int, QueryContactListItem> {
        return ContactRepo.get().getPagedContacts(searchFilter, type, exceptList)
    }
}
