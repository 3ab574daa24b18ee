/*
 * Stores, as final fields, the owner binding, latch, screen name, flag and context passed to its
 * constructor, for use as a Flags listener; the code shown adds no behaviour.
 */
package app.render;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class InitCallback implements Flags.Listener {
   public final String screenName;
   public final CountDownLatch latch;
   public final boolean flag;
   public final Context context;
   public final IncludedLayoutBinding owner;

   public InitCallback(IncludedLayoutBinding owner, CountDownLatch latch, String screenName, boolean flag, Context context) {
      this.owner = owner;
      this.latch = latch;
      this.screenName = screenName;
      this.flag = flag;
      this.context = context;
   }
}
