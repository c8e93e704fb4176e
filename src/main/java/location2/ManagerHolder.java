/*
 * Holds the object whose d field supplies the dispatcher's registration list.
 */
package location2;

import com.bumptech.glide.manager.r_2;

public final class ManagerHolder {
   public final r_2 requestManager;

   public ManagerHolder(r_2 requestManager) {
      this.requestManager = requestManager;
   }
}
