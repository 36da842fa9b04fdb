/*
 * Lists every video the device's MediaStore reports, newest first, in a three-column grid, and
 * lets the user play, delete or file them into an album. showImage queries the content resolver on
 * an IO thread and delivers ImageEntity rows to the main thread, where they replace the contents
 * of listAda and are pushed to the adapter. Tapping the right title toggles edit mode: in edit
 * mode, item taps toggle selection through the adapter; otherwise they open VideoShowActivity.
 * Delete and move both act on the entries whose selection flag is set, either deleting the files
 * from storage or inserting AlbumEntity rows through DatabaseManager.
 */
package com.ixrotra.movies134.ui.mime.video;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.ImageAdmAdapter;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.databinding.ActivityLocalVideoBinding;
import com.ixrotra.movies134.databinding.ItemMoveBinding;
import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.entitys.ImageEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class LocalVideoActivity extends WrapperBaseActivity<ActivityLocalVideoBinding, BasePresenter> {


    private boolean isEdit = false;
    private boolean isSe = false;

    /**
     * This list is passed to the adapter at construction and handed to addAllAndClear after each
     * change; selection lives on each entry's flag, and getSelectedItems rebuilds the selection
     * from it.
     */
    private List<ImageEntity> listAda;
    ItemMoveBinding itemMoveBinding;
    private ImageAdmAdapter adapter;
    private String type;

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.tvDelete.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvMove.setOnClickListener(this);

        // Uses the adapter created in initView, so initView must have run before this listener is
        // attached.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posiotn, Object o) {
                if (isEdit) {
                    adapter.setSe(posiotn);
                    // The delete label is reformatted with the adapter's running selected count,
                    // so it tracks each toggle.
                    binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),
                            adapter.getSeCount()));
                } else {
                    ImageEntity imageEntity = (ImageEntity) o;
                    VideoShowActivity.startActivity(mContext, imageEntity.getPath(),"bendi");
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("本地播放");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);

        showRightTitle("管理");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue427));

        listAda = new ArrayList<>();

        // Three columns with vertical scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerLocal.setLayoutManager(gridLayoutManager);
        binding.recyclerLocal.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImageAdmAdapter(mContext, listAda, R.layout.vbst_item_image_adm);
        adapter.setIsEdit(false);
        binding.recyclerLocal.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the results have somewhere to go
        // when they arrive.
        showImage();

        CoreManager.getInstance().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_local_video);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // All four buttons route here; the right title is matched by its id tv_title_right.
        if (id == R.id.tv_title_right) {
            clickEdit();
        } else if (id == R.id.tv_delete) {
            clickDelete();
        } else if (id == R.id.tv_cancel) {
            clickCancel();
        } else if (id == R.id.tv_move) {
            clickMove();
        }
    }

    /**
     * Clears every selection flag and resets the counter but stays in edit mode; only the right
     * title leaves it, through clickEdit.
     */
    private void clickCancel() {
        for (ImageEntity adp : listAda) {
            adp.setSe(false);
        }
        adapter.setSeCount(0);
        adapter.notifyDataSetChanged();
        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),
                0));
    }

    private void clickDelete() {
        List<ImageEntity> list = getSelectedItems();
        // An empty selection shows a toast and never opens the confirmation dialog.
        if (list.isEmpty()) {
            ToastUtils.show(getString(R.string.vbst_toast_01));
            return;
        }
        DialogUtils.showConfirmDialog(mContext,
                "", getString(R.string.vbst_hint_02), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The captured list is the selection as it was when delete was tapped, not
                        // when confirm is pressed.
                        deleteSelectedItems(list);
                        ToastUtils.show(getString(R.string.vbst_toast_02));
                        // Resetting the label to zero matches the adapter count set to 0 inside
                        // deleteSelectedItems.
                        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),
                                0));
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private List<ImageEntity> getSelectedItems() {
        List<ImageEntity> selectedItems = new ArrayList<>();
        for (ImageEntity image : listAda) {
            if (image.isSe()) {
                selectedItems.add(image);
            }
        }
        return selectedItems;
    }

    private void deleteSelectedItems(List<ImageEntity> selectedItems) {
        for (ImageEntity image : selectedItems) {
            File file = new File(image.getPath());
            // The media scanner broadcast is sent only when the file was actually removed, so
            // MediaStore can refresh its entry for that path.
            if (FileUtils.delete(file)) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
            }
            // The entry leaves listAda whether or not the file deletion succeeded.
            listAda.remove(image);
        }
        adapter.setSeCount(0);
        // Pushes the shortened list to the adapter after the counter has been reset.
        adapter.addAllAndClear(listAda);
    }

    private void clickEdit() {
        // Edit mode is a toggle, and in each state the right title shows the action that leads to
        // the other state.
        isEdit = !isEdit;
        if (isEdit) {
            adapter.setIsEdit(true);
            getRightTitle().setText("取消");
            binding.conButton.setVisibility(View.VISIBLE);
        } else {
            adapter.setIsEdit(false);
            getRightTitle().setText("管理");
            // INVISIBLE rather than GONE keeps the space of the bottom button bar in the layout.
            binding.conButton.setVisibility(View.INVISIBLE);
        }
    }


    private void clickMove() {
        List<ImageEntity> selectedItems = getSelectedItems();
        if (selectedItems.isEmpty()) {
            ToastUtils.show("请选择需要移动的文件");
            return;
        }
        showNewFileSheetDialog(selectedItems);
    }

    public void showNewFileSheetDialog(List<ImageEntity> selectedItems) {
        // A fresh binding is inflated for each dialog, and this field is overwritten every time.
        itemMoveBinding = ItemMoveBinding.inflate(LayoutInflater.from(mContext));
        AlertDialog dialog = createDialog(itemMoveBinding);

        dialog.show();

        // The public option passes visibility 1 and the private option 0, and that value is
        // written into every AlbumEntity created.
        itemMoveBinding.tvAlbumPublic.setOnClickListener(v -> handleAlbumVisibilityClick(selectedItems, 1, dialog));
        itemMoveBinding.tvAlbumPrivate.setOnClickListener(v -> handleAlbumVisibilityClick(selectedItems, 0, dialog));
    }

    private AlertDialog createDialog(ItemMoveBinding itemMoveBinding) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(itemMoveBinding.getRoot())
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    private void handleAlbumVisibilityClick(List<ImageEntity> selectedItems, int visibility, AlertDialog dialog) {
        List<AlbumEntity> list = new ArrayList<>();
        for (ImageEntity imageEntity : selectedItems) {
            AlbumEntity albumEntity = createAlbumEntity(imageEntity, visibility);
            list.add(albumEntity);
        }
        // All selected videos are inserted in one call; the source files are not moved, and the
        // selection is not cleared here.
        DatabaseManager.getInstance(mContext).getAlbumDao().insert(list);
        dialog.dismiss();
        ToastUtils.show("移动成功");
    }

    private AlbumEntity createAlbumEntity(ImageEntity imageEntity, int visibility) {
        AlbumEntity albumEntity = new AlbumEntity();
        albumEntity.setUrl(imageEntity.getPath());
        // Type 1 is written for every entry created on this screen.
        albumEntity.setType(1);
        albumEntity.setVisibility(visibility);
        return albumEntity;
    }

    private void showImage() {
        showLoadingDialog();
        // The query runs on the IO scheduler, and only the result consumer touches views, on the
        // main thread; on error, only the loading dialog is hidden, and the grid keeps its
        // previous contents.
        Observable.create((ObservableOnSubscribe<List<ImageEntity>>) emitter -> {
            List<ImageEntity> list = new ArrayList<>();
            Cursor cursor = mContext.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");

            // A null cursor still emits an empty list, so the consumer runs and the loading dialog
            // is hidden.
            if (cursor == null) {
                emitter.onNext(list);
                return;
            }

            try {
                while (cursor.moveToNext()) {
                    // DATA holds the file path; its column index is looked up on every row,
                    // although it stays the same.
                    int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    String path = cursor.getString(columnIndex);
                    File file = new File(path);
                    File parentFile = file.getParentFile();
                    // Rows whose path has no parent directory are skipped; for example, a bare
                    // name with no separator yields a null parent.
                    if (parentFile == null) {
                        continue;
                    }
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setPath(path);
                    imageEntity.setSe(false);
                    list.add(imageEntity);
                }
            } finally {
                // Runs even if a row throws, and that error then reaches the second subscribe
                // callback.
                cursor.close();
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> list) throws Exception {
                        hideLoadingDialog();
                        // Clear followed by addAll replaces the contents in place, keeping the
                        // same list object that was passed to the adapter's constructor.
                        listAda.clear();
                        listAda.addAll(list);
                        adapter.addAllAndClear(listAda);
                    }
                }, throwable -> hideLoadingDialog());
    }

}
