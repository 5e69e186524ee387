/*
 * Sends messages to Android's Log at five levels under one fixed tag. Each level is guarded by the
 * same isLoggable switch and wrapped so that a failure while logging only prints a stack trace.
 * Because isLoggable returns false, every call returns without writing anything.
 */
package com.ixnono.app.utils

import android.util.Log

object Logger {

    fun e(message: String) {
        if (isLoggable()) {
            try {
                // Appending an empty string leaves a non-null message unchanged.
                Log.e(TAG, message + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    fun i(message: String) {
        if (isLoggable()) {
            try {
                Log.i(TAG, message + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun d(message: String) {
        if (isLoggable()) {
            try {
                Log.d(TAG, message + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun w(message: String) {
        if (isLoggable()) {
            try {
                Log.w(TAG, message + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun v(message: String) {
        if (isLoggable()) {
            try {
                Log.v(TAG, message + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * All five levels share this fixed tag, so filtering on it shows every message from this
     * logger.
     */
    val TAG="RS"
    /*
	 * Enable or disable logger
	 */
    private fun  isLoggable():Boolean {
        // This is the single switch for all levels; returning true here makes each method write to
        // Log.
        return false
    }



}
