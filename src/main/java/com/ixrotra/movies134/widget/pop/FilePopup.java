/*
 * Adds to CommonPopup the document and archive menus, both the same three-option menu, and a
 * details popup built from a ZFileBean.
 */
package com.ixrotra.movies134.widget.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrotra.movies134.utils.VTBStringUtils;
import com.kathline.library.content.ZFileBean;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;

import naifei.yscjvtb.flyuip.R;

/** The menus of the document and archive managers, and a file's details. */
public class FilePopup extends CommonPopup {
    public FilePopup(Activity activity) {
        super(activity);
    }

    public void showWordMenu(View anchor, BaseClickListener listener) {
        showAppMenu(anchor, listener);
    }

    public void showZipMenu(View anchor, BaseClickListener listener) {
        showAppMenu(anchor, listener);
    }

    public void showDetail(View anchor, ZFileBean bean, boolean isZip) {
        // The root of pop_detail must be a TextView, or this cast fails.
        TextView detail = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_detail, null);
        // isZip only chooses the type label; the size comes from the original byte count through
        // bytes2kb.
        detail.setText("名称: " + bean.getFileName() + "\n类型: " + (isZip ? "压缩包" : "文档")
                + "\n大小: " + VTBStringUtils.bytes2kb(bean.getOriginalSize())
                + "\n修改时间: " + bean.getThingsTime() + "\n路径: " + bean.getFilePath());
        show(anchor, detail);
    }
}
