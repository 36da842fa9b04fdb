/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the
 * presenter type that screens hand to their base class.
 */
package com.viterbi.common.base;

public interface BasePresenter {
}
