package com.prilania.fed.lievent;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's in-process event bus: one channel per event class. Values are delivered on the main
 * thread, each one to every observer registered on its channel at delivery time; none is dropped.
 */
public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<Class<?>, Channel<?>> mChannels = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(Class<T> eventType) {
        Channel<T> channel = (Channel<T>) mChannels.get(eventType);
        if (channel == null) {
            channel = new Channel<>();
            mChannels.put(eventType, channel);
        }
        return channel;
    }

    public static final class Channel<T> {

        private final List<Observer<T>> mObservers = new CopyOnWriteArrayList<>();
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());

        private Channel() {
        }

        /**
         * Delivers at once when called on the main thread, otherwise queues the delivery there.
         */
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(value);
            } else {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(value);
                    }
                });
            }
        }

        /**
         * The observer stays registered for the life of the process.
         */
        public void observeForever(Observer<T> observer) {
            mObservers.add(observer);
        }

        private void dispatch(T value) {
            for (Observer<T> observer : mObservers) {
                observer.onChanged(value);
            }
        }
    }
}
