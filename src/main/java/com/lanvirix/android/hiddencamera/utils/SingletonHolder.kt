/*
 * Lazily builds one instance of T from a creator given at construction, which takes either one
 * argument or none. Double-checked locking guards the build: a volatile read serves the fast path,
 * and a synchronized recheck follows before the creator runs. Once the instance is built, the
 * creator is dropped, and later calls return the stored instance, ignoring any argument.
 */
package com.lanvirix.android.hiddencamera.utils

abstract class SingletonHolder<out T: Any, in A> {
    private var creator: Function<T>?
    @Volatile private var built: T? = null
    private val noArgCreator: Boolean

    constructor(creator: (A) -> T) {
        this.creator = creator
        this.noArgCreator = false
    }

    constructor(creator: () -> T) {
        this.creator = creator
        this.noArgCreator = true
    }

    /**
     * The instance, built on first read when the creator takes no argument; a holder that needs an
     * argument gives null until getInstance(arg) has built it.
     */
    val instance: T?
        @JvmName("peekInstance") get() = if (noArgCreator) getInstance() else built

    @Suppress("UNCHECKED_CAST")
    fun getInstance(arg: A): T {
        val i = built
        if (i != null) {
            return i
        }

        // Rechecks inside the lock because another thread may have built the instance after the
        // first read.
        return synchronized(this) {
            val i2 = built
            if (i2 != null) {
                i2
            } else {
                // Assumes the one-argument constructor was used. The getInstance overload must
                // match the constructor.
                val created = (creator as (A) -> T)(arg)
                built = created
                // Cleared so the holder no longer keeps the creator or anything it captured.
                creator = null
                created
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getInstance(): T {
        val i = built
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = built
            if (i2 != null) {
                i2
            } else {
                val created = (creator as () -> T)()
                built = created
                creator = null
                created
            }
        }
    }
}
