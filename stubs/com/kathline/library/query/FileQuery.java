/*
 * Stand-in for com.kathline.library, a file-query library that no registry serves: the answer of
 * a file query.
 */
package com.kathline.library.query;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public interface FileQuery {
    interface Callback {
        void onResult(List<ZFileBean> fileList);
    }
}
