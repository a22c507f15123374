package com.alrino.eatmubaraklibrary.api;

import android.os.Looper;

/**
 * A strategy for enforcing which thread an event bus can be called from.
 */
public interface ThreadEnforcer
{

   /**
    * This accepts calls from any thread.
    */
   ThreadEnforcer noOp = new ThreadEnforcer()
   {
      @Override
      public void enforce(EventBus eventBus)
      {
      }
   };

   ThreadEnforcer mainThread = new ThreadEnforcer()
   {
      @Override
      public void enforce(EventBus bus)
      {
         // A thread without a Looper returns null here, so it is rejected as well.
         if(Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
      }
   };

   /**
    * Throw from this method when the thread is not allowed.
    *
    * @param eventBus EventBus trying to access
    */
   void enforce(EventBus eventBus);
}
