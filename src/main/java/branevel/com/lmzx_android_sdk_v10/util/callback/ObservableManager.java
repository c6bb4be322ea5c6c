/*
 * A process-wide registry that holds at most one observer per key; a later registration under the
 * same key replaces the earlier one.
 */
package branevel.com.lmzx_android_sdk_v10.util.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Observers by key: doLogic hands a copy of the data to the observer registered under the key.
 */
public class ObservableManager {
    private static final ObservableManager instance = new ObservableManager();
    private final Map<String, Observer> observers = new HashMap<>();

    public static ObservableManager getInstance() {
        return instance;
    }

    public synchronized void registObserver(String key, Observer observer) {
        observers.put(key, observer);
    }

    public synchronized void removeObserver(String key) {
        observers.remove(key);
    }

    public void doLogic(String key, Map<String, ?> data) {
        Observer observer;
        // Only the lookup is locked, so the observer runs on the caller's thread without holding
        // the registry lock.
        synchronized (this) {
            observer = observers.get(key);
        }
        if (observer != null) {
            observer.doUpdate(new HashMap<String, Object>(data));
        }
    }
}
