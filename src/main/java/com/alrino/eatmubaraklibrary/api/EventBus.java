/*
 * Routes posted events to annotated handler methods found by HandlerFinder, keeping subscriber
 * sets and a single producer per event class in concurrent maps. register and unregister update
 * those maps. post queues one (event, subscriber) pair per matching subscriber on the calling
 * thread and drains that queue there. Producer events skip the queue and are delivered during
 * register. register, unregister and post each pass the ThreadEnforcer check first.
 */
package com.alrino.eatmubaraklibrary.api;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Event bus of the widget. Registered objects receive each posted event in their
 * {@code @Subscribe} methods that take the event's class or one of its supertypes, and
 * {@code @Produce} methods supply an initial event to subscribers as they register. The
 * ThreadEnforcer decides from which threads the bus may be used.
 */
public class EventBus {

   /**
    * Maps each event class to its subscriber methods. Each set is a CopyOnWriteArraySet, so it can
    * be iterated while handlers register or unregister.
    */
   private final ConcurrentMap<Class<?>, Set<SubscriberMethod>> subscribersByType = new ConcurrentHashMap<>();
   /**
    * Holds at most one producer per event class; register rejects a second one.
    */
   private final ConcurrentMap<Class<?>, ProducerMethod> producersByType = new ConcurrentHashMap<>();
   private final ThreadEnforcer enforcer;
   private final HandlerFinder handlerFinder = HandlerFinder.defaultFinder;
   /**
    * Maps each event class to itself plus all its superclasses; flattenHierarchy fills it once per
    * class.
    */
   private final Map<Class<?>, Set<Class<?>>> hierarchyCache = new ConcurrentHashMap<>();

   /**
    * Events waiting for delivery on the posting thread, each a Pair of (event, SubscriberMethod).
    * Events posted from a subscriber are queued behind the current one instead of nesting.
    */
   private final ThreadLocal<ConcurrentLinkedQueue<Pair>> eventsToDispatch = new ThreadLocal<ConcurrentLinkedQueue<Pair>>() {
      @Override
      protected ConcurrentLinkedQueue<Pair> initialValue() {
         return new ConcurrentLinkedQueue<>();
      }
   };

   /**
    * True while this thread drains its queue, so a post from inside a subscriber only enqueues.
    */
   private final ThreadLocal<Boolean> isDispatching = new ThreadLocal<Boolean>() {
      @Override
      protected Boolean initialValue() {
         return false;
      }
   };

   public EventBus(ThreadEnforcer enforcer) {
      this.enforcer = enforcer;
   }

   /**
    * Registers the producer and subscriber methods of {@code object}. A producer is called at once
    * for every subscriber already waiting for its type, and each new subscriber gets the event of
    * a registered producer of its type.
    */
   public void register(Object object) {
      if (object == null) {
         throw new NullPointerException("Object to register must not be null.");
      }
      enforcer.enforce(this);

      Map<Class<?>, ProducerMethod> foundProducers = handlerFinder.findHandlers(object);
      for (Map.Entry<Class<?>, ProducerMethod> entry : foundProducers.entrySet()) {
         Class<?> type = entry.getKey();
         ProducerMethod producer = entry.getValue();
         // putIfAbsent checks and claims the type in one step. Producers claimed earlier in this
         // loop stay registered if this throws.
         ProducerMethod previous = producersByType.putIfAbsent(type, producer);
         if (previous != null) {
            throw new IllegalArgumentException("Producer method for type " + type + " found on type "
                  + producer.target.getClass() + ", but already registered by type " + previous.target.getClass() + ".");
         }
         // A new producer immediately serves subscribers that registered before it.
         Set<SubscriberMethod> subscribers = subscribersByType.get(type);
         if (subscribers != null) {
            for (SubscriberMethod subscriber : subscribers) {
               dispatchProducerResult(subscriber, producer);
            }
         }
      }

      Map<Class<?>, Set<SubscriberMethod>> foundSubscribers = handlerFinder.findSubscribers(object);
      for (Map.Entry<Class<?>, Set<SubscriberMethod>> entry : foundSubscribers.entrySet()) {
         Class<?> type = entry.getKey();
         Set<SubscriberMethod> subscribers = subscribersByType.get(type);
         if (subscribers == null) {
            Set<SubscriberMethod> created = new CopyOnWriteArraySet<>();
            // If another thread created the set first, that set is used and the one built here is
            // dropped.
            subscribers = subscribersByType.putIfAbsent(type, created);
            if (subscribers == null) {
               subscribers = created;
            }
         }
         // addAll returns false only when every method was already present, that is, when the same
         // object is registered twice.
         if (!subscribers.addAll(entry.getValue())) {
            throw new IllegalArgumentException("Object already registered.");
         }
      }

      for (Map.Entry<Class<?>, Set<SubscriberMethod>> entry : foundSubscribers.entrySet()) {
         ProducerMethod producer = producersByType.get(entry.getKey());
         // Validity is checked again on each step, because a delivered event may unregister the
         // producer or a subscriber.
         if (producer != null && producer.isValid()) {
            for (SubscriberMethod subscriber : entry.getValue()) {
               if (!producer.isValid()) {
                  break;
               }
               if (subscriber.isValid()) {
                  dispatchProducerResult(subscriber, producer);
               }
            }
         }
      }
   }

   /**
    * Removes every producer and subscriber method of {@code object}. The object must have been
    * registered.
    */
   public void unregister(Object object) {
      if (object == null) {
         throw new NullPointerException("Object to unregister must not be null.");
      }
      enforcer.enforce(this);

      Map<Class<?>, ProducerMethod> producersInListener = handlerFinder.findHandlers(object);
      for (Map.Entry<Class<?>, ProducerMethod> entry : producersInListener.entrySet()) {
         Class<?> type = entry.getKey();
         ProducerMethod registered = producersByType.get(type);
         // The producer found on this object must be the one registered for its type; otherwise
         // the object was never registered, or another object owns that type.
         if (!entry.getValue().equals(registered)) {
            throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                  + object.getClass() + " registered?");
         }
         // Invalidated so a register loop still iterating with this producer stops at its isValid
         // check.
         producersByType.remove(type).invalidate();
      }

      Map<Class<?>, Set<SubscriberMethod>> subscribersInListener = handlerFinder.findSubscribers(object);
      for (Map.Entry<Class<?>, Set<SubscriberMethod>> entry : subscribersInListener.entrySet()) {
         Set<SubscriberMethod> current = subscribersByType.get(entry.getKey());
         Set<SubscriberMethod> inListener = entry.getValue();
         if (current == null || !current.containsAll(inListener)) {
            throw new IllegalArgumentException("Missing event subscriber for an annotated method. Is "
                  + object.getClass() + " registered?");
         }
         // Invalidated before removal, so dispatchQueuedEvents skips pairs already queued for
         // these methods instead of delivering them after unregister.
         for (SubscriberMethod subscriber : current) {
            if (inListener.contains(subscriber)) {
               subscriber.invalidate();
            }
         }
         current.removeAll(inListener);
      }
   }

   /**
    * Delivers {@code event} to every subscriber of its class and supertypes, on the calling thread.
    * An event nobody subscribes to is dropped.
    */
   public void post(Object event) {
      if (event == null) {
         throw new NullPointerException("Event to post must not be null.");
      }
      enforcer.enforce(this);

      // Walks the event's class and its superclasses only, not interfaces. An ArrayList event
      // reaches subscribers of ArrayList, AbstractList, AbstractCollection and Object, but not
      // those of List.
      for (Class<?> type : flattenHierarchy(event.getClass())) {
         Set<SubscriberMethod> subscribers = subscribersByType.get(type);
         if (subscribers != null) {
            for (SubscriberMethod subscriber : subscribers) {
               eventsToDispatch.get().offer(new Pair(event, subscriber));
            }
         }
      }
      // Enqueue first, then drain. When called from a subscriber, the drain returns at once, and
      // the outer loop delivers these pairs after the ones already queued.
      dispatchQueuedEvents();
   }

   private void dispatchQueuedEvents() {
      if (isDispatching.get()) {
         return;
      }
      isDispatching.set(true);
      try {
         Pair next;
         // Delivery is first-in first-out per thread. The loop ends only when the queue is empty,
         // including pairs added by nested posts.
         while ((next = eventsToDispatch.get().poll()) != null) {
            SubscriberMethod subscriber = (SubscriberMethod) next.second;
            if (subscriber.isValid()) {
               dispatch(next.first, subscriber);
            }
         }
      } finally {
         // Reset in finally so a throwing subscriber does not leave the thread unable to dispatch.
         // Pairs still queued at that point stay for the next post on this thread.
         isDispatching.set(false);
      }
   }

   private void dispatch(Object event, SubscriberMethod subscriber) {
      try {
         // Only InvocationTargetException is wrapped; unchecked exceptions from handleEvent pass
         // through unchanged.
         subscriber.handleEvent(event);
      } catch (InvocationTargetException e) {
         throwRuntimeException("Could not dispatch event: " + event.getClass() + " to subscriber " + subscriber, e);
      }
   }

   private void dispatchProducerResult(SubscriberMethod subscriber, ProducerMethod producer) {
      Object event = null;
      try {
         event = producer.produceEvent();
      } catch (InvocationTargetException e) {
         throwRuntimeException("Producer " + producer + " threw an exception.", e);
      }
      // A producer that returns null delivers nothing.
      if (event != null) {
         dispatch(event, subscriber);
      }
   }

   private Set<Class<?>> flattenHierarchy(Class<?> concreteClass) {
      // Two threads can compute the same class at once; both build equal sets, so the later put
      // changes nothing.
      Set<Class<?>> classes = hierarchyCache.get(concreteClass);
      if (classes == null) {
         classes = new HashSet<>();
         LinkedList<Class<?>> parents = new LinkedList<>();
         parents.add(concreteClass);
         while (!parents.isEmpty()) {
            Class<?> clazz = parents.remove(0);
            classes.add(clazz);
            Class<?> parent = clazz.getSuperclass();
            if (parent != null) {
               parents.add(parent);
            }
         }
         hierarchyCache.put(concreteClass, classes);
      }
      return classes;
   }

   private static void throwRuntimeException(String msg, InvocationTargetException e) {
      // Uses the handler's own exception as the cause and message when present, so the
      // RuntimeException shows the handler's failure rather than the reflection wrapper.
      Throwable cause = e.getCause();
      if (cause != null) {
         throw new RuntimeException(msg + ": " + cause.getMessage(), cause);
      }
      throw new RuntimeException(msg + ": " + e.getMessage(), e);
   }

   @Override
   public String toString() {
      return "[EventBus]";
   }
}
