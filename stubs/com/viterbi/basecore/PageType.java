/*
 * Stand-in for com.viterbi.basecore, the maker's ad and core SDK, which no registry serves: the
 * pages that report to the ad manager.
 */
package com.viterbi.basecore;

public enum PageType {
    HOME, TOOLS, MINE
}
