/*
 * Scans one listener object by reflection and builds the two tables an event bus needs: event
 * class to that listener's single producer, and event class to the set of its subscribers. Each
 * method found is wrapped with the listener as its target, in ProducerMethod or SubscriberMethod.
 * A method that breaks a rule throws IllegalArgumentException, and the partly built local map is
 * dropped with it, so a listener is taken whole or not at all.
 */
package com.alrino.eatmubaraklibrary.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the {@code @Produce} and {@code @Subscribe} methods declared by a listener's own class.
 * A producer takes no argument and returns the event it produces; a subscriber takes the event as
 * its single argument. Both must be public.
 */
final class ReflectiveFinder {

   private ReflectiveFinder() {
   }

   /**
    * Maps each produced event class to the producer method of {@code listener}.
    */
   static Map<Class<?>, ProducerMethod> findAllProducers(Object listener) {
      Map<Class<?>, ProducerMethod> producers = new HashMap<>();
      // getDeclaredMethods covers only methods declared in the listener's own class, so annotated
      // methods inherited from a superclass are not found; bridge and synthetic methods are
      // skipped so only methods declared in source are inspected.
      for (Method method : listener.getClass().getDeclaredMethods()) {
         if (method.isBridge() || method.isSynthetic() || !method.isAnnotationPresent(Produce.class)) {
            continue;
         }
         Class<?>[] parameterTypes = method.getParameterTypes();
         if (parameterTypes.length != 0) {
            throw new IllegalArgumentException("Method " + method + " has @Produce annotation but requires "
                  + parameterTypes.length + " arguments.  Methods must require zero arguments.");
         }
         // The declared return type is the key exactly as written, so a method declared to return
         // a subclass is keyed by that subclass, and a primitive return type such as int passes
         // the checks and is keyed by int.class.
         Class<?> eventType = method.getReturnType();
         if (eventType == Void.TYPE) {
            throw new IllegalArgumentException("Method " + method + " has @Produce annotation but has no return type.");
         }
         if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
            throw new IllegalArgumentException("Method " + method + " has @Produce annotation on " + eventType
                  + " but is not 'public'.");
         }
         // A class may produce each event type only once; a second producer for the same type
         // fails the whole scan instead of replacing the first.
         if (producers.containsKey(eventType)) {
            throw new IllegalArgumentException("Producer for type " + eventType + " has already been registered.");
         }
         producers.put(eventType, new ProducerMethod(listener, method));
      }
      return producers;
   }

   /**
    * Maps each event class to the subscriber methods of {@code listener} that take it.
    */
   static Map<Class<?>, Set<SubscriberMethod>> findAllSubscribers(Object listener) {
      Map<Class<?>, Set<SubscriberMethod>> subscribers = new HashMap<>();
      for (Method method : listener.getClass().getDeclaredMethods()) {
         if (method.isBridge() || method.isSynthetic() || !method.isAnnotationPresent(Subscribe.class)) {
            continue;
         }
         Class<?>[] parameterTypes = method.getParameterTypes();
         if (parameterTypes.length != 1) {
            throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires "
                  + parameterTypes.length + " arguments.  Methods must require a single argument.");
         }
         Class<?> eventType = parameterTypes[0];
         // Subscriptions are keyed by concrete classes only, so an interface parameter is refused
         // here.
         if (eventType.isInterface()) {
            throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + eventType
                  + " which is an interface.  Subscription must be on a concrete class type.");
         }
         if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
            throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + eventType
                  + " but is not 'public'.");
         }
         // Several subscribers may share an event type, and the set is created on first use;
         // SubscriberMethod equality is the method plus the identical target, so each distinct
         // method keeps its own entry.
         Set<SubscriberMethod> methods = subscribers.get(eventType);
         if (methods == null) {
            methods = new HashSet<>();
            subscribers.put(eventType, methods);
         }
         methods.add(new SubscriberMethod(listener, method));
      }
      return subscribers;
   }
}
