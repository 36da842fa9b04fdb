/*
 * Lists the album images of one visibility in a three-column grid and lets the user add, delete or
 * move them. The "type" argument picks the album: "public" maps to visibility 1 and any other
 * value to 0, both when querying and when inserting. showImage queries the album DAO on an io
 * thread and then refills the shared list and the adapter on the main thread. Every add, move and
 * delete ends by reloading or by refreshing the adapter from list. Edit mode, toggled by the
 * manage button, shows the button bar; while it is on, item taps toggle selection, and delete,
 * move and cancel act on the entries in list whose isSe flag is set.
 */
package com.ixrotra.movies134.ui.mime.album;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.AlbumAdapter;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.databinding.FraPhotoBinding;
import com.ixrotra.movies134.databinding.ItemMoveBinding;
import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.utils.GlideEngine2;
import com.ixrotra.movies134.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class PhotoFragment extends BaseFragment<FraPhotoBinding, BasePresenter> {
    /**
     * Holds the rows of the current album; selection lives on each entity's isSe flag, so
     * getSelectedItems and clickCancel read and reset it here.
     */
    private List<AlbumEntity> list;
    private AlbumAdapter albumAdapter;
    /**
     * Toggled by clickEdit; item taps change the selection only while this is true.
     */
    private boolean isEdit = false;
    /**
     * Recreated each time the move dialog opens, so it always refers to the dialog most recently
     * shown.
     */
    ItemMoveBinding        itemMoveBinding;
    private boolean isSe = false;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        albumAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object item) {
                // Outside edit mode a tap does nothing; inside it the adapter toggles the row, and
                // the label is rebuilt from getSeCount through the vbst_hint_01 format.
                if (isEdit) {
                    albumAdapter.setSe(position);
                    binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), albumAdapter.getSeCount()));
                }
            }
        });
    }
    /**
     * Set in onSetLayoutId from the arguments and read by showImage and by the add path; only the
     * exact string "public" counts as public.
     */
    private String type;

    @Override
    public void initView() {
        list = new ArrayList<>();
        // Three columns that scroll vertically, with 10 units of padding per item added just
        // below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        binding.ablumRec.setLayoutManager(gridLayoutManager);
        binding.ablumRec.addItemDecoration(new ItemDecorationPading(10));
        albumAdapter = new AlbumAdapter(mContext, list, R.layout.vbst_item_image_adm);
        // Starts out of edit mode to match isEdit being false.
        albumAdapter.setIsEdit(false);
        binding.ablumRec.setAdapter(albumAdapter);
        showImage();
    }

    @Override
    public int onSetLayoutId() {
        // The fragment must be built through newInstance, or getArguments() is null and this line
        // throws.
        type=getArguments().getString("type");
        return R.layout.fra_photo;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_mange) {
            clickEdit();
        } else if (id == R.id.tv_delete) {
            clickDelete();
        } else if (id == R.id.tv_cancel) {
            clickCancel();
        } else if (id == R.id.tv_move) {
            clickMove();
        } else if (id == R.id.iv_add) {
            // The picker opens only when every requested permission is granted; a refusal leaves
            // the page unchanged.
            PermissionUtils.requestPermissionsInFragment(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void requestResult(boolean allGranted) {
                            if (allGranted) {
                                // 打开相册选择一张图片
                                PictureSelector.create(mContext)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setFilterVideoMaxSecond(3600)
                                        .setImageSpanCount(3)
                                        .setMaxSelectNum(1)
                                        .isDisplayCamera(false)
                                        .setImageEngine(GlideEngine2.createGlideEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // 结果回调
                                                if(result.size()>0){
                                                    // With at most one pick allowed, only the first
                                                    // result is stored; type 0 matches the type that
                                                    // showImage queries, so the new row shows up after
                                                    // the reload.
                                                    AlbumEntity lb = new AlbumEntity();
                                                    lb.setUrl(result.get(0).getRealPath());
                                                    lb.setType(0);
                                                    // Visibility follows the page's type, so a picture
                                                    // added on the private page goes into the private
                                                    // album.
                                                    if(type.equals("public")){
                                                        lb.setVisibility(1);
                                                    }else{
                                                        lb.setVisibility(0);
                                                    }


                                                    // The page reloads from the database instead of
                                                    // appending to list, so the grid matches the stored
                                                    // rows.
                                                    DatabaseManager.getInstance(mContext).getAlbumDao().insert(lb);
                                                    showImage();
                                                    ToastUtils.show("添加成功!");
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    private void clickEdit() {
        // conManage and conButton swap visibility so that exactly one of them shows at a time.
        isEdit = !isEdit;
        if (isEdit) {
            albumAdapter.setIsEdit(true);
            binding.conManage.setVisibility(View.GONE);
            binding.conButton.setVisibility(View.VISIBLE);
        } else {
            albumAdapter.setIsEdit(false);
            binding.conManage.setVisibility(View.VISIBLE);
            binding.conButton.setVisibility(View.GONE);
        }
    }

    private void clickMove() {
        List<AlbumEntity> selectedItems = getSelectedItems();
        // Returning here means the move dialog, and so handleAlbumVisibilityClick, never receives
        // an empty selection.
        if (selectedItems.isEmpty()) {
            ToastUtils.show("请选择需要移动的文件");
            return;
        }

        showNewFileSheetDialog(selectedItems);
    }

    /**
     * Builds a new list in grid order; for example, with five entries of which the second and
     * fourth are selected, it returns those two.
     */
    private List<AlbumEntity> getSelectedItems() {
        List<AlbumEntity> selectedItems = new ArrayList<>();
        for (AlbumEntity item : list) {
            if (item.isSe()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }
    private AlertDialog createDialog(ItemMoveBinding binding) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(binding.getRoot())
                .create();

        // getWindow can be null, so it is checked; the transparent background lets the inflated
        // layout's own shape show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    public void showNewFileSheetDialog(List<AlbumEntity> selectedItems) {
        itemMoveBinding = ItemMoveBinding.inflate(LayoutInflater.from(mContext));
        AlertDialog dialog = createDialog(itemMoveBinding);
        dialog.show();

        // Public stores visibility 1 and private stores 0; picking the album the page already
        // shows leaves the items on this page after the reload.
        itemMoveBinding.tvAlbumPublic.setOnClickListener(v -> handleAlbumVisibilityClick(selectedItems, 1, dialog));
        itemMoveBinding.tvAlbumPrivate.setOnClickListener(v -> handleAlbumVisibilityClick(selectedItems, 0, dialog));
    }

    /**
     * clickMove returns early on an empty selection, so this always gets at least one item. The
     * items are changed in place, so entries in list carry the new visibility too. The page then
     * reloads, so items moved to the other album leave it and the selection clears.
     */
    private void handleAlbumVisibilityClick(List<AlbumEntity> selectedItems, int visibility, AlertDialog dialog) {
        List<AlbumEntity> movedItems = new ArrayList<>();
        for (AlbumEntity item : selectedItems) {
            movedItems.add(createAlbumEntity(item, visibility));
        }
        DatabaseManager.getInstance(mContext).getAlbumDao().insert(movedItems);
        albumAdapter.setSeCount(0);
        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), 0));
        showImage();
        dialog.dismiss();
        ToastUtils.show("移动成功");
    }

    /**
     * Changes and returns the same instance rather than a copy, so the entries in list change too.
     */
    private AlbumEntity createAlbumEntity(AlbumEntity item, int visibility) {
        item.setUrl(item.getUrl());
        item.setType(0);
        item.setVisibility(visibility);
        return item;
    }


    /**
     * Nothing is deleted unless the user confirms; cancelling keeps both the selection and the
     * label.
     */
    private void clickDelete() {
        List<AlbumEntity> selectedFiles = getSelectedItems();
        if (selectedFiles.isEmpty()) {
            ToastUtils.show(getString(R.string.vbst_toast_01));
        } else {
            // Show confirmation dialog before deleting selected files
            DialogUtils.showConfirmDialog(mContext, "", getString(R.string.vbst_hint_02), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    deleteSelectedItems(selectedFiles);
                    ToastUtils.show(getString(R.string.vbst_toast_02));
                    binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), 0));
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * Rows are deleted one at a time and removed from list by equality; the adapter is then
     * refilled from list without a database reload.
     */
    private void deleteSelectedItems(List<AlbumEntity> selectedFiles) {
        for (AlbumEntity file : selectedFiles) {
            DatabaseManager.getInstance(mContext).getAlbumDao().delete(file);
            list.remove(file);
        }
        albumAdapter.setSeCount(0);
        albumAdapter.addAllAndClear(list);
    }

    /**
     * Clears every selection and resets the counter but leaves isEdit unchanged, so the button bar
     * stays visible.
     */
    private void clickCancel() {
        for (AlbumEntity album : list) {
            album.setSe(false);
        }
        albumAdapter.setSeCount(0);
        albumAdapter.notifyDataSetChanged();
        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), 0));
    }

    /**
     * Callers pass "public" or "private"; any value other than "public" behaves as private.
     */
    public static PhotoFragment newInstance(String type) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when nothing is loaded yet, so an empty album queries the database again on
        // each resume, while a loaded one is refreshed by the actions above.
        if (list == null || list.isEmpty()) {
            showImage();
        }
    }
    /**
     * The subscription result is not kept; an error reaches the empty handler and leaves the grid
     * as it was.
     */
    @SuppressLint("CheckResult")
    public void showImage() {
        Observable.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AlbumEntity>> emitter) throws Exception {
                        // Selects image rows (type 0) whose visibility is 1 for the "public" page
                        // and 0 for any other.
                        List<AlbumEntity> allPublicImages= type.equals("public")?DatabaseManager.getInstance(mContext).getAlbumDao().queryByTypeAndVisibility(0,1):DatabaseManager.getInstance(mContext).getAlbumDao().queryByTypeAndVisibility(0,0);
                        emitter.onNext(allPublicImages);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AlbumEntity>>() {
                    @Override
                    public void accept(List<AlbumEntity> data) throws Exception {
                        // An empty result empties list and the adapter and shows the empty hint.
                        if(data.size()>0){
                            // The same list instance is cleared and refilled, so the adapter and
                            // getSelectedItems keep seeing the current rows.
                            list.clear();
                            list.addAll(data);
                            albumAdapter.addAllAndClear(list);
                            binding.zwtxt.setVisibility(View.GONE);
                        }else{
                            list.clear();
                            albumAdapter.addAllAndClear(list);
                            binding.zwtxt.setVisibility(View.VISIBLE);
                        }
                    }
                }, e -> {
                });
    }
}
