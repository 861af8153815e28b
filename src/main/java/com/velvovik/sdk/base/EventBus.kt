/*
 * Keeps listeners in a singly linked list in the order they were added, and add appends each new
 * node at the tail while holding the object's lock.
 */
package com.velvovik.sdk.base

/** A singly linked list of listeners, walked from head. */
internal class EventBus<T> {

    class Node<T>(val value: T, var next: Node<T>?) {
        val listener: T
            get() = value
    }

    @Volatile
    var head: Node<T>? = null

    @Synchronized
    fun add(item: T) {
        val node = Node(item, null)
        var last = head
        if (last == null) {
            head = node
            return
        }
        // Walks from head to the last node, one step per listener already held.
        while (true) {
            last = last!!.next ?: break
        }
        last.next = node
    }
}
