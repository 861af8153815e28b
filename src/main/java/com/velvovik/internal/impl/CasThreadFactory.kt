/*
 * Hands out threads from the platform's default factory, renaming each one with a shared counter
 * that is incremented atomically.
 */
package com.velvovik.internal.impl

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class CasThreadFactory: ThreadFactory {

    private val defaultFactory = Executors.defaultThreadFactory()
    private val threadCounter = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val thread = defaultFactory.newThread(r)
        // The first thread gets suffix 1 and the next gets 2.
        thread.name = "CASHandler-" + threadCounter.incrementAndGet()
        return thread
    }
}
