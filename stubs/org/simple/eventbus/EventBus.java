// Stand-in for AndroidEventBus (org.simple.eventbus): post(event, tag) calls, on the main thread,
// every @Subscriber method of the registered objects whose tag matches and whose parameter type
// takes the event. Subscribers are held weakly, as the library does.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<WeakReference<Object>> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || indexOf(subscriber) >= 0) {
            return;
        }
        subscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        int index = indexOf(subscriber);
        if (index >= 0) {
            subscribers.remove(index);
        }
    }

    public void post(final Object event, final String tag) {
        // Every subscriber is called on the main thread, whatever thread mode it asks for.
        // AndroidEventBus honours the @Subscriber mode: it calls POST subscribers on the posting
        // thread and ASYNC ones on another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        for (Object subscriber : snapshot()) {
            for (Method method : subscriberMethods(subscriber.getClass())) {
                if (!method.getAnnotation(Subscriber.class).tag().equals(tag)
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * The @Subscriber methods of the class and its superclasses; a method a subclass overrides is
     * taken once.
     */
    private static List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getAnnotation(Subscriber.class) == null
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (!seen.contains(key)) {
                    seen.add(key);
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    private synchronized List<Object> snapshot() {
        List<Object> live = new ArrayList<>();
        Iterator<WeakReference<Object>> iterator = subscribers.iterator();
        while (iterator.hasNext()) {
            Object subscriber = iterator.next().get();
            if (subscriber == null) {
                iterator.remove();
            } else {
                live.add(subscriber);
            }
        }
        return live;
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < subscribers.size(); i++) {
            if (subscribers.get(i).get() == subscriber) {
                return i;
            }
        }
        return -1;
    }
}
