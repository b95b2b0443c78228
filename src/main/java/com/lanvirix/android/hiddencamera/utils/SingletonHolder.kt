package com.lanvirix.android.hiddencamera.utils

/**
 * Holds one lazily built instance; T is created once, from either a one-argument or a no-argument
 * creator.
 */
abstract class SingletonHolder<out T: Any, in A> {
    private var creator: Function<T>?
    @Volatile private var instance: T? = null

    constructor(creator: (A) -> T) {
        this.creator = creator
    }

    constructor(creator: () -> T) {
        this.creator = creator
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // Double-checked locking: the volatile read above skips the lock once built, and the
        // second read stops two threads both creating.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // The cast must match the constructor used; calling the other getInstance overload
                // fails with a ClassCastException.
                val created = (creator as (A) -> T)(arg)
                instance = created
                // Dropping the creator lets whatever it captured be collected after the single
                // use.
                creator = null
                created
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getInstance(): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = (creator as () -> T)()
                instance = created
                creator = null
                created
            }
        }
    }
}
