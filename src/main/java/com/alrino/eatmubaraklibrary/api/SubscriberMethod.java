/*
 * Wraps one subscriber method together with its listener so a bus can call it, switch it off with
 * invalidate() when the listener is unregistered, and keep it in hash sets; equality needs the
 * same method on the very same target object.
 */
package com.alrino.eatmubaraklibrary.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@code @Subscribe} method bound to the object that declares it. Once the object is
 * unregistered the subscriber is invalidated and receives no more events.
 */
class SubscriberMethod {

   private final Object target;
   private final Method method;
   private final int hashCode;
   private boolean valid = true;

   SubscriberMethod(Object target, Method method) {
      if (target == null) {
         throw new NullPointerException("Subscriber target cannot be null.");
      }
      if (method == null) {
         throw new NullPointerException("Subscriber method cannot be null.");
      }
      this.target = target;
      this.method = method;
      // Lets invoke reach the method even when the class declaring it is not public.
      method.setAccessible(true);
      // Computed once from the final fields; an identical target always gives the same value,
      // which keeps it consistent with equals.
      hashCode = (31 + method.hashCode()) * 31 + target.hashCode();
   }

   boolean isValid() {
      return valid;
   }

   void invalidate() {
      valid = false;
   }

   /**
    * Passes {@code event} to the subscriber method.
    */
   void handleEvent(Object event) throws InvocationTargetException {
      if (!valid) {
         throw new IllegalStateException(toString() + " has been invalidated and can no longer handle events.");
      }
      try {
         method.invoke(target, event);
      } catch (IllegalAccessException e) {
         throw new AssertionError(e);
      } catch (InvocationTargetException e) {
         // Errors thrown by the subscriber propagate unwrapped, while checked and runtime
         // exceptions stay wrapped in InvocationTargetException for the caller.
         if (e.getCause() instanceof Error) {
            throw (Error) e.getCause();
         }
         throw e;
      }
   }

   @Override
   public String toString() {
      return "[SubscriberMethod " + method + "]";
   }

   @Override
   public int hashCode() {
      return hashCode;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
         return false;
      }
      SubscriberMethod other = (SubscriberMethod) obj;
      return method.equals(other.method) && target == other.target;
   }
}
