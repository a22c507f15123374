package com.alrino.eatmubaraklibrary.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@code @Produce} method bound to the object that declares it. Once the object is unregistered
 * the producer is invalidated and produces nothing more.
 */
class ProducerMethod {

   final Object target;
   private final Method method;
   private final int hashCode;
   private boolean valid = true;

   ProducerMethod(Object target, Method method) {
      if (target == null) {
         throw new NullPointerException("Producer target cannot be null.");
      }
      if (method == null) {
         throw new NullPointerException("Producer method cannot be null.");
      }
      this.target = target;
      this.method = method;
      method.setAccessible(true);
      hashCode = (31 + method.hashCode()) * 31 + target.hashCode();
   }

   boolean isValid() {
      return valid;
   }

   void invalidate() {
      valid = false;
   }

   /**
    * Calls the producer and returns its event, or null when it produced none.
    */
   Object produceEvent() throws InvocationTargetException {
      if (!valid) {
         throw new IllegalStateException(toString() + " has been invalidated and can no longer produce events.");
      }
      try {
         return method.invoke(target);
      } catch (IllegalAccessException e) {
         throw new AssertionError(e);
      } catch (InvocationTargetException e) {
         if (e.getCause() instanceof Error) {
            throw (Error) e.getCause();
         }
         throw e;
      }
   }

   @Override
   public String toString() {
      return "[ProducerMethod " + method + "]";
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
      ProducerMethod other = (ProducerMethod) obj;
      // Same method on the very same object, not on an equal one.
      return method.equals(other.method) && target == other.target;
   }
}
