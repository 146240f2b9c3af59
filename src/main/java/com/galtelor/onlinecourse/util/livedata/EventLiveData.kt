/*
 * Delivers each value only to observers that were registered when it was set, never as a replay on
 * registration. Each observer gets an AtomicBoolean in mPendingMap that setValue and postValue set
 * to true, and the wrapper registered with the parent delivers only after compareAndSet clears it,
 * so each flag yields at most one delivery per set. mOwnerMap and mForeverMap let removal find the
 * flags and wrappers that registration created.
 */
package com.galtelor.onlinecourse.util.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述 仅对于注册时间内的有效广播
 * 确保EventLiveData在多个Observer注册的情况下，只有在发生了意图通知时才会分发
 */
class EventLiveData<T> : MutableLiveData<T>() {

    /**
     * Keyed by the caller's observer rather than the wrapper; when a key is missing, the wrapper
     * never delivers.
     */
    private val mPendingMap = HashMap<Observer<in T>, AtomicBoolean>()

    // Owner of each observer added through observe, so removeObservers drops only that owner's flags.
    private val mOwnerMap = HashMap<Observer<in T>, LifecycleOwner>()

    // Wrapper registered for each observeForever observer, so removeObserver can remove it.
    private val mForeverMap = HashMap<Observer<in T>, Observer<in T>>()

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapper passed to observe becomes the flag key, and values arriving as null are
        // dropped here.
        observe(owner, Observer {
            it?.let { observer.onChanged(it) }
        })
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Starts false, so the value already held is not delivered on registration.
        synchronized(mPendingMap) { mPendingMap[observer] = AtomicBoolean(false) }
        mOwnerMap[observer] = owner
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized(mPendingMap) { mPendingMap.remove(observer) }
                mOwnerMap.remove(observer)
            }
        })
        super.observe(owner, Observer { t ->
            if (mPendingMap[observer]?.compareAndSet(true, false) == true) {
                observer.onChanged(t)
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        synchronized(mPendingMap) { mPendingMap[observer] = AtomicBoolean(false) }
        // getOrPut keeps one wrapper per observer, so registering the same observer again only
        // resets its flag.
        super.observeForever(mForeverMap.getOrPut(observer) {
            Observer<T> { t ->
                if (mPendingMap[observer]?.compareAndSet(true, false) == true) {
                    observer.onChanged(t)
                }
            }
        })
    }

    override fun removeObserver(observer: Observer<in T>) {
        synchronized(mPendingMap) { mPendingMap.remove(observer) }
        val wrapper: Observer<in T> = mForeverMap.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Clears flags only for the observers of this owner; other owners keep theirs.
        val observers = mOwnerMap.filterValues { it == owner }.keys
        synchronized(mPendingMap) { observers.forEach { mPendingMap.remove(it) } }
        mOwnerMap.keys.removeAll(observers)
        super.removeObservers(owner)
    }

    public override fun setValue(t: T?) {
        // Example with one active and one inactive observer: both flags become true, the active
        // one consumes its flag on the first dispatch and skips the null, and the inactive one
        // keeps its flag and receives null once it becomes active.
        for (atomicBoolean in mPendingMap.values) {
            atomicBoolean.set(true)
        }
        super.setValue(t)
        // 分发后清空保留的值
        super.setValue(null)
    }

    public override fun postValue(t: T?) {
        // If several posts arrive before the main thread dispatches, the parent delivers only the
        // last value, and each flag is consumed once.
        synchronized(mPendingMap) {
            for (atomicBoolean in mPendingMap.values) {
                atomicBoolean.set(true)
            }
        }
        super.postValue(t)
    }
}
