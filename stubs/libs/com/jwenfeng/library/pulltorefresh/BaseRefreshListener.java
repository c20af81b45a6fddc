package com.jwenfeng.library.pulltorefresh;

/**
 * Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh), which no registry
 * serves: hears a pull down (refresh) and a pull up at the end (loadMore).
 */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
