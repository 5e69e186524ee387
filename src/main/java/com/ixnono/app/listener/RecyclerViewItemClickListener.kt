/*
 * Callback reporting a list item click with its position and type.
 */
package com.ixnono.app.listener

interface RecyclerViewItemClickListener {
    fun onItemClick(pos: Int, type: String)
}
