/*
 * The main screen's presenter contract: one load request on top of BasePresenter.
 */
package com.ixrotra.movies134.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface IMainPresenter extends BasePresenter {
    /** Loads the bundled movie list and hands it to the view. */
    void queryJson();
}
