/*
 * Static helpers that notify the observers in a list the caller owns and add or remove observers
 * in it. A null list, or a null observer when registering, is ignored.
 */
package com.netease.neliveplayer.playerkit.receiver;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {

    public static <T> void notifyObservers(List<Observer<T>> observers, T event) {
        if (observers == null || observers.isEmpty()) {
            return;
        }
        // copy first
        List<Observer<T>> copies = new ArrayList<>(observers.size());
        // Notifying from a snapshot lets an observer register or unregister inside onEvent without
        // a ConcurrentModificationException on the original list.
        copies.addAll(observers);
        for (Observer<T> observer : copies) {
            observer.onEvent(event);
        }
    }

    /**
     * Register adds even when the observer is already present, so it would then be notified twice.
     * Unregister removes one matching entry.
     */
    public static <T> void registerObservers(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observers == null || observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
