package com.ixnono.app.network

/** The state a [Resource] is in: a request still running, its result, or its failure. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
