package com.velvovik.internal

/** A named part of the mediation. */
internal interface Agent {
    fun getName(): String
}
