/*
 * Stores reactions and reads or updates them by a message's OCId through the reaction DAO, from
 * one shared instance.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Reaction;

import java.util.List;

public class ReactionRepo {
  private static final ReactionRepo ourInstance = new ReactionRepo();

  public static ReactionRepo get() {
    return ourInstance;
  }

  private ReactionRepo() {
  }

  public void insert(Reaction reaction) {
    AppDatabase.get().reactionDao().insert(reaction);
  }

  public List<Reaction> getReactionsByOCID(String messageOCId) {
    return AppDatabase.get().reactionDao().getReactionsByOCID(messageOCId);
  }

  /**
   * The reaction, user count and timestamp are handed over together, so one call sets all three
   * values for the rows the DAO matches to this OCId.
   */
  public void updateValues(String messageOCId, String reaction, int userCount, long timeStamp){
    AppDatabase.get().reactionDao().updateValues(messageOCId, reaction, userCount, timeStamp);
  }
}
