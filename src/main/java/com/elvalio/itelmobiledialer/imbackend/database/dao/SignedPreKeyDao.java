/*
 * Data access contract for signed pre-key rows, adding to BaseDao's entity operations an existence
 * check and record lookup by id, deletion by id, a listing of all stored records, and a query for
 * the last id.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;

import java.util.List;

public interface SignedPreKeyDao extends BaseDao<SignedPreKey> {
   Boolean containsSignedPreKey(final int signedPreKeyId);

   String getSignedPreKeyRecord(final int signedPreKeyId);

   List<String> getAllSignedPreKeyRecords();

   void deleteFromTable(final int signedPreKeyId);

   Integer getLastSignedPreKeyId();
}
