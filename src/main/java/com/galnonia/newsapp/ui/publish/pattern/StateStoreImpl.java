/*
 * Keeps the latest object for each class in a concurrent map and lazily creates one subject per
 * class for change notification. A subject's update reads the current value from the store, lets
 * the caller compute a new one, writes it back and then notifies that subject's observers.
 * Subjects hold the store only weakly, so an update does nothing once the store has been
 * collected.
 */
package com.galnonia.newsapp.ui.publish.pattern;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StateStoreImpl implements StateStore {
    /**
     * Keyed by the exact runtime class given to store, so a get on a superclass does not return a
     * stored subclass instance.
     */
    private Map<Class, Object> values = new ConcurrentHashMap<>();
    private Map<Class, StateSubject> subjects = new ConcurrentHashMap<>();

    @Override
    public void clear() {
        this.values.clear();
        this.subjects.clear();
    }

    @Override
    public <T> StateSubject<T> subjectOf(Class<T> clazz) {
        StateSubject<T> subject = subjects.get(clazz);
        // Created once per class and reused, so observers added earlier also see updates made
        // through later lookups.
        if (subject == null) {
            subject = new StateSubjectImpl<T>(clazz, this);
            subjects.put(clazz, subject);
        }
        return subject;
    }

    @Override
    public <T> void remove(Class<T> clazz) {
        // Only the value is dropped; the class's subject and its observers remain.
        this.values.remove(clazz);
    }

    @Override
    public void store(Object obj) {
        this.values.put(obj.getClass(), obj);
    }

    @Nullable
    @Override
    public <T> T get(Class<T> clazz) {
        try {
            //noinspection unchecked
            return (T) values.get(clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public void clearSubjects() {
        subjects.clear();
    }

    private static class StateSubjectImpl<M> implements StateSubject<M> {

        private final Class<M> type;
        private Set<ValueObserver<M>> observers = Collections.synchronizedSet(new HashSet<>());
        private final WeakReference<StateStore> storeRef;

        StateSubjectImpl(Class<M> type, StateStore store) {
            this.type = type;
            this.storeRef = new WeakReference<>(store);
        }

        @Override
        public void update(ValueUpdater<M> predicate) {
            StateStore store = storeRef.get();
            if (store == null) {
                return;
            }
            M mine = store.get(type);
            M newValue = predicate.update(mine);
            // A null result leaves the stored value unchanged, but the observers are still called,
            // with null.
            if (newValue != null) {
                store.store(newValue);
            }
            synchronized (observers) {
                try {
                    // An exception from one observer is printed, and the observers after it are
                    // skipped.
                    for (ValueObserver<M> observer : observers) {
                        observer.onChanged(newValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void removeObserver(ValueObserver<M> observer) {
            observers.remove(observer);
        }

        @Override
        public void addObserver(ValueObserver<M> observer) {
            observers.add(observer);
        }
    }
}
