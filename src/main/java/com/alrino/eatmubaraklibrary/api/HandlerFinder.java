package com.alrino.eatmubaraklibrary.api;

import java.util.Map;
import java.util.Set;

/**
 * A strategy for finding methods annotated with {@code @Produce} or {@code @Subscribe}.
 */
interface HandlerFinder
{
   /**
    * A {@link HandlerFinder} that delegates to {@link ReflectiveFinder}.
    */
   public static final HandlerFinder defaultFinder = new HandlerFinder()
   {
      // The default finder runs the reflective scan on each call, and this class does no caching.
      @Override
      public Map<Class<?>, ProducerMethod> findHandlers(Object target)
      {
         // The result maps each produced event class to its single producer method.
         return ReflectiveFinder.findAllProducers(target);
      }

      @Override
      public Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object target)
      {
         // A posted class can map to several subscriber methods, hence the Set.
         return ReflectiveFinder.findAllSubscribers(target);
      }
   };

   /**
    * Finds the producer methods of {@code target}
    * @return a map of {@link Class}es from the objects that can be produced to the {@link ProducerMethod}s
    * that produce them
    */
   Map<Class<?>, ProducerMethod> findHandlers(Object target);

   /**
    * Finds the subscriber methods of {@code target}
    * @return a map of {@link Class}es from the objects that can be posted to the {@link SubscriberMethod}s
    */
   Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object target);

}
