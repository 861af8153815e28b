package com.velvovik.mediation

import org.json.JSONException

/** An adapter cannot create the requested ad unit. */
class MediationException(message: String?) : Exception(message)

/** A required field of a network's remote settings is missing or empty. */
class MissingFieldException(message: String, val code: Int) : JSONException(message) {
    /**
     * Takes the field name; the code is always 6, the configuration error.
     */
    constructor(name: String) : this("Missing field: $name", 6)
}

/** Told when a mediation unit's state changes, to refresh a debug view. */
interface AgentListener {
    fun onUnitReady()
}
