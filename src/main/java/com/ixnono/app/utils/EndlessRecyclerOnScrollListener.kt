/*
 * Keeps three pieces of scroll state: the last page number handed out, the item count seen when
 * the last load finished, and whether a load is pending. Each scroll first adjusts to a list that
 * has shrunk, then ends a pending load once the count grows, and only then checks the threshold.
 */
package com.ixnono.app.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] once when the list is scrolled to within [visibleThreshold] rows of its end,
 * and again only after more rows have arrived.
 */
abstract class EndlessRecyclerOnScrollListener(private val layoutManager: LinearLayoutManager?) :
    RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Without a layout manager every scroll is ignored.
        val manager = layoutManager ?: return
        val totalItemCount = manager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            // A shrink resets the baseline. An emptied list waits for rows before loading again,
            // while a shorter non-empty list may load at once.
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // E.g. with 20 rows, last visible index 15 gives 15 + 5 = 20, which is not above 20, so no
        // load; index 16 gives 21 and requests page 2 on the first load.
        if (!loading && manager.findLastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            // Incremented before the call, so the first load asks for page 2.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
