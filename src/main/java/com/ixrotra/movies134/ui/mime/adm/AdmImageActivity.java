/*
 * Lists the device's images or videos in a three-column grid and lets the user select, share or
 * delete them. The "type" intent extra, read in initView, picks the media kind, the toolbar title
 * and which deletion path clickDelete takes. showImage loads paths from MediaStore off the main
 * thread into listAda, the list the adapter was built on. Item taps, the select-all button, share
 * and delete all read the entities' selection flags back from listAda, while the right toolbar
 * title only toggles whether the action bar is visible.
 */
package com.ixrotra.movies134.ui.mime.adm;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.ImageAdmAdapter;
import com.ixrotra.movies134.databinding.VbstActivityAdmImageBinding;
import com.ixrotra.movies134.entitys.ImageEntity;
import com.ixrotra.movies134.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AdmImageActivity extends WrapperBaseActivity<VbstActivityAdmImageBinding, BasePresenter> {

    /**
     * Created in initView. bindEvent attaches its click listener, so initView has to run before
     * bindEvent.
     */
    private ImageAdmAdapter adapter;
    /**
     * Backing list handed to the adapter. Select-all, share and delete scan it for entries whose
     * selection flag is set.
     */
    private List<ImageEntity> listAda;

    /**
     * Toggled by clickEdit. It is true while the bar holding delete, select-all and share is
     * visible.
     */
    private boolean isEdit = false;
    /**
     * Select-all state, flipped by each tap on tv_se. Single item taps and deletion do not reset
     * it.
     */
    private boolean isSe = false;

    /**
     * Expected to be "image" or "video". Any other value, or a missing extra, leaves initToolBar
     * uncalled here and makes showImage emit an empty list.
     */
    private String type;

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.tvDelete.setOnClickListener(this);
        binding.tvSe.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);

        // After the adapter's setSe handles the tapped position, the delete label is rebuilt from
        // the adapter's own count. For example, three selected items put 3 into the vbst_hint_01
        // format.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, Object o) {
                adapter.setSe(position);
                binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), adapter.getSeCount()));
            }
        });

    }

    @Override
    public void initView() {
        // Read before the grid and showImage are set up, because both the title and the MediaStore
        // query depend on it.
        type = getIntent().getStringExtra("type");
        if ("image".equals(type)) {
            initToolBar("照片管理");
        } else if ("video".equals(type)) {
            initToolBar("视频管理");
        }

        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);
        showRightTitle("管理");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue427));

        listAda = new ArrayList<>();
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImageAdmAdapter(mContext, listAda, R.layout.vbst_item_image_adm);
        // Edit mode is set on the adapter once here. The isEdit toggle only drives the button
        // bar's visibility.
        adapter.setIsEdit(true);
        binding.recycler.setAdapter(adapter);

        // Starts the asynchronous load. The grid stays empty until the main-thread consumer fills
        // listAda.
        showImage();

        CoreManager.getInstance().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the layout behind VbstActivityAdmImageBinding, which provides recycler,
        // tvDelete, tvSe, tvShare and conButton.
        setDataBindingLayout(R.layout.vbst_activity_adm_image);
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_title_right) {
            clickEdit();

        } else if (view.getId() == R.id.tv_delete) {//删除操作
            clickDelete();

        } else if (view.getId() == R.id.tv_se) {//全选操作
            // Select-all is all or nothing. Every entry gets the new flag, overwriting any partial
            // manual selection. With 5 items, turning it on sets the count to 5 and turning it off
            // sets it to 0.
            isSe = !isSe;
            for (int i = 0; i < listAda.size(); i++) {
                listAda.get(i).setSe(isSe);
            }
            adapter.notifyDataSetChanged();
            if (isSe) {
                adapter.setSeCount(listAda.size());
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to its minimum size first. The icon goes in the top slot.
                Drawable start1 = ContextCompat.getDrawable(mContext, R.mipmap.vbst_ic_se);
                start1.setBounds(0, 0, start1.getMinimumWidth(), start1.getMinimumHeight());
                binding.tvSe.setCompoundDrawables(null, start1, null, null);
            } else {
                adapter.setSeCount(0);
                Drawable start1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_04);
                start1.setBounds(0, 0, start1.getMinimumWidth(),
                        start1.getMinimumHeight());
                binding.tvSe.setCompoundDrawables(null, start1, null, null);
            }
            binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), adapter.getSeCount()));
        } else if (view.getId() == R.id.tv_share) {
            // Sharing needs exactly one selected entry. With zero, or with two or more selected,
            // the toast is shown instead.
            List<ImageEntity> listSe = new ArrayList<>();
            for (int i = 0; i < listAda.size(); i++) {
                if (listAda.get(i).isSe()) {
                    listSe.add(listAda.get(i));
                }
            }
            if (listSe.size() == 1) {
                ShareUtil.shareFile(mContext,
                        "naifei.yscjvtb.flyuip.fileProvider", listSe.get(0).getPath());
            } else {
                ToastUtil.showToast("请选择一张图片在进行分享");
            }
        }
    }


    private void clickDelete() {
        //选中多个进行删除操作
        final List<ImageEntity> selected = new ArrayList<>();
        // Selection is read from the entities' flags, not from the adapter's count. The dialog
        // only opens when at least one flag is set.
        for (int i = 0; i < listAda.size(); i++) {
            if (listAda.get(i).isSe()) {
                selected.add(listAda.get(i));
            }
        }
        if (selected.size() <= 0) {
            ToastUtil.showToast(getString(R.string.vbst_toast_01));
            return;
        }
        // Nothing is deleted until the user confirms. Cancel leaves files, list and selection as
        // they were.
        DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbst_hint_02),
                new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        for (int i = 0; i < selected.size(); i++) {
                            File file;
                            // Images go through VTBStringUtils.deleteImage with the context.
                            // Videos are deleted straight from disk here.
                            if ("image".equals(type)) {
                                VTBStringUtils.deleteImage(mContext, selected.get(i).getPath());
                            } else if ("video".equals(type)) {
                                file = new File(selected.get(i).getPath());
                                // The scanner broadcast is sent only when FileUtils.delete reports
                                // success, so MediaStore is asked to rescan just the files that
                                // are gone.
                                if (FileUtils.delete(file)) {
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    sendBroadcast(intent);
                                }
                            }
                            // The entry leaves listAda after its delete attempt, whatever the
                            // outcome. It is the same object taken from listAda, so remove finds
                            // it.
                            listAda.remove(selected.get(i));
                        }
                        // The count, the adapter contents and the label are reset together, so the
                        // label reads 0.
                        adapter.setSeCount(0);
                        adapter.addAllAndClear(listAda);
                        ToastUtil.showToast(getString(R.string.vbst_toast_02));
                        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),
                                0));
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Toggles only the right title text and the button bar. Selection flags stay as they are when
     * the bar is hidden.
     */
    private void clickEdit() {
        isEdit = !isEdit;
        if (isEdit) {
            getRightTitle().setText("取消");
            binding.conButton.setVisibility(View.VISIBLE);
        } else {
            getRightTitle().setText("管理");
            // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
            binding.conButton.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The query runs on the io scheduler and the result is delivered on the main thread, where the
     * loading dialog is hidden, after a result or an error. Images are limited to four MIME types,
     * newest DATE_TAKEN first. Videos are queried unfiltered and unsorted.
     */
    private void showImage() {
        showLoadingDialog();
        io.reactivex.rxjava3.core.Observable.create(new io.reactivex.rxjava3.core.ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<List<ImageEntity>> e) throws Exception {
                List<ImageEntity> data = new ArrayList<>();

                // Stays null when type matches neither branch, which leads to the empty-list path
                // below.
                Cursor mCursor = null;

                if ("image".equals(type)) {
                    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    mCursor = mContext.getContentResolver().query(mImageUri,
                            null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"},
                            MediaStore.Images.Media.DATE_TAKEN + " DESC");
                } else if ("video".equals(type)) {
                    mCursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                }
                // ContentResolver.query can return null. An empty list is emitted so the consumer
                // still hides the dialog and clears listAda.
                if (mCursor == null) {
                    e.onNext(data);
                    return;
                }
                try {
                    while (mCursor.moveToNext()) {
                        // Image and video tables share the same DATA column name, so this read
                        // serves both queries. A null value would make new File throw, which ends
                        // in the error consumer.
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images
                                .Media.DATA));
                        File parentFile = new File(path).getParentFile();
                        // A path with no directory part, such as "a.jpg", has no parent and is
                        // skipped.
                        if (parentFile == null) {
                            continue;
                        }
                        ImageEntity imageEntity = new ImageEntity();
                        imageEntity.setPath(path);
                        // Entries start unselected, so a reload drops any earlier selection.
                        imageEntity.setSe(false);
                        data.add(imageEntity);
                    }
                } finally {
                    // The cursor is closed even when reading a row throws.
                    mCursor.close();
                }

                // Only onNext is called, and the consumer reacts to this single emission.
                e.onNext(data);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> imageEntities) throws Exception {
                        hideLoadingDialog();
                        // listAda is cleared and refilled in place rather than replaced, because
                        // the adapter was constructed with this same list instance.
                        listAda.clear();
                        listAda.addAll(imageEntities);
                        adapter.addAllAndClear(listAda);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query keeps the list as it was and closes the loading dialog.
                        hideLoadingDialog();
                    }
                });
    }

}
