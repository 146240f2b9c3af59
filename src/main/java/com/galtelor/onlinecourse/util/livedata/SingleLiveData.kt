/*
 * Gates delivery with one AtomicBoolean per observer: registration stores false, setValue and
 * postValue set every flag to true, and each wrapper passes a value on only after compareAndSet
 * turns its flag back to false. Unlike the event variant, the held value is kept after dispatch,
 * flags live in a ConcurrentHashMap without extra locking, and no owner map is kept.
 */
package com.galtelor.onlinecourse.util.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述 仅对于注册时间内的有效广播
 * 确保SingleLiveData在多个Observer注册的情况下，只有在发生了意图通知时才会放行
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val mPendingMap = ConcurrentHashMap<Observer<in T>, AtomicBoolean>()

    /**
     * Maps each observeForever observer to its wrapper; getOrPut reuses that wrapper if the same
     * observer registers again.
     */
    private val mForeverMap = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // A flag that starts false means the value already held is not replayed to a new observer.
        mPendingMap[observer] = AtomicBoolean(false)
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mPendingMap.remove(observer)
            }
        })
        super.observe(owner, Observer { t ->
            if (mPendingMap[observer]?.compareAndSet(true, false) == true) {
                observer.onChanged(t)
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        mPendingMap[observer] = AtomicBoolean(false)
        super.observeForever(mForeverMap.getOrPut(observer) {
            Observer<T> { t ->
                if (mPendingMap[observer]?.compareAndSet(true, false) == true) {
                    observer.onChanged(t)
                }
            }
        })
    }

    override fun removeObserver(observer: Observer<in T>) {
        mPendingMap.remove(observer)
        // Only observeForever registrations have a stored wrapper; any other observer is passed on
        // as given.
        val wrapper: Observer<in T> = mForeverMap.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Flags of this owner's observers are dropped when its lifecycle is destroyed.
        super.removeObservers(owner)
    }

    public override fun setValue(t: T?) {
        for (atomicBoolean in mPendingMap.values) {
            atomicBoolean.set(true)
        }
        super.setValue(t)
    }

    public override fun postValue(t: T?) {
        // Flags are set before the post, so every observer registered by now receives the value
        // once the main thread dispatches it.
        for (atomicBoolean in mPendingMap.values) {
            atomicBoolean.set(true)
        }
        super.postValue(t)
    }
}
