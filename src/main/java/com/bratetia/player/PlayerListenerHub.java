/*
 * Forwards every ManagerListener callback to a set of registered listeners held through weak
 * references, so registering a listener does not keep it alive. A single process-wide instance is
 * created lazily; callers add and remove listeners on it and can pass it wherever one
 * ManagerListener is expected. Each callback walks the list in insertion order and skips entries
 * whose listener has been garbage collected; those entries stay in the list.
 */
package com.bratetia.player;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PlayerListenerHub implements ManagerListener {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PlayerListenerHub instance;

    private final ArrayList<WeakReference<ManagerListener>> listeners = new ArrayList<>();

    private PlayerListenerHub() {
    }

    public static PlayerListenerHub getInstance() {
        // The unsynchronized first check avoids taking the lock on every call; the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PlayerListenerHub.class) {
                if (instance == null) {
                    instance = new PlayerListenerHub();
                }
            }
        }
        return instance;
    }

    public void addListener(ManagerListener listener) {
        // There is no duplicate check: adding the same listener twice gives two entries, and that
        // listener then receives every event twice.
        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(ManagerListener listener) {
        // Entries are compared by identity. Removing inside the for-each works only because of the
        // break right after it; continuing the iteration would throw
        // ConcurrentModificationException. Only the first match is removed, and a null argument
        // matches the first entry whose referent has been collected.
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener == listener) {
                listeners.remove(listenerWeakReference);
                break;
            }
        }
    }

    @Override
    public void onBufferEnd() {
        // Every callback follows this pattern: get() returns null once the listener has been
        // collected, so the null check skips it. A listener that adds or removes listeners during
        // the loop would cause ConcurrentModificationException.
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onBufferEnd();
            }
        }
    }

    @Override
    public void onBuffering() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onBuffering();
            }
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The percent value is passed unchanged to each live listener.
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onBufferingUpdate(percent);
            }
        }
    }

    @Override
    public void onComplete() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onComplete();
            }
        }
    }

    @Override
    public void onError() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onError();
            }
        }
    }

    @Override
    public void onNormal() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onNormal();
            }
        }
    }

    @Override
    public void onPause() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onPause();
            }
        }
    }

    @Override
    public void onPrepare() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onPrepare();
            }
        }
    }

    @Override
    public void onPrepareEnd() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onPrepareEnd();
            }
        }
    }

    @Override
    public void onRelease() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onRelease();
            }
        }
    }

    @Override
    public void onSeekComplete() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onSeekComplete();
            }
        }
    }

    @Override
    public void onSeekStart() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onSeekStart();
            }
        }
    }

    @Override
    public void onStart() {
        for (WeakReference<ManagerListener> listenerWeakReference : listeners) {
            ManagerListener managerListener = listenerWeakReference.get();
            if (managerListener != null) {
                managerListener.onStart();
            }
        }
    }
}
