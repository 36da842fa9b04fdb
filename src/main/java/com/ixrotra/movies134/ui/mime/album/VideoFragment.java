/*
 * Shows a three-column grid of stored items from one album, public or private as chosen by the
 * "type" argument, and lets the user add, delete or move them. showImage queries the DAO on an IO
 * thread for type 1 rows whose visibility matches the album and refills the shared list and
 * adapter on the main thread. Adding and moving write to the DAO and then call showImage again;
 * deleting removes rows from the DAO and the list and refreshes the adapter without a new query.
 * The isEdit flag decides whether an item tap toggles selection or opens the player. Selection
 * lives in each entity's flag plus the adapter's count, and is collected by scanning the list.
 */
package com.ixrotra.movies134.ui.mime.album;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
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
import com.ixrotra.movies134.ui.mime.video.VideoShowActivity;
import com.ixrotra.movies134.utils.GlideEngine2;
import com.ixrotra.movies134.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class VideoFragment extends BaseFragment<FraPhotoBinding, BasePresenter> {

    /**
     * Rows of the current album; showImage clears and refills this same instance in place, and
     * getSelectedItems and deleteSelectedItems both read it.
     */
    private List<AlbumEntity> list;
    private AlbumAdapter albumAdapter;
    /**
     * Switched only by clickEdit and read by the item click listener to choose between selecting
     * and playing.
     */
    private boolean isEdit = false;
    private boolean isSe = false;
    /**
     * Album key read in onSetLayoutId; "public" means visibility 1 and any other value means
     * visibility 0, both when adding and when loading.
     */
    private String type;
    private AlbumEntity movieEntity;

    /**
     * The key is stored under "type" because onSetLayoutId reads it back unconditionally, so the
     * fragment must be created through this factory.
     */
    public static VideoFragment newInstance(String type) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // Three columns, vertical, not reversed; the 10 is the padding handed to the item
        // decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        binding.ablumRec.setLayoutManager(layoutManager);
        binding.ablumRec.addItemDecoration(new ItemDecorationPading(10));
        albumAdapter = new AlbumAdapter(mContext, list, R.layout.vbst_item_image_adm);
        // Starts outside edit mode, matching isEdit's initial false.
        albumAdapter.setIsEdit(false);
        binding.ablumRec.setAdapter(albumAdapter);

        // The first load reads type, so it depends on onSetLayoutId having set it already.
        showImage();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        albumAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object params) {
                // In edit mode the adapter toggles the tapped item and the label is rebuilt from
                // its count, e.g. a third selected item puts 3 into the hint string; outside edit
                // mode params is cast to the entity and its url goes to the player with the
                // "bendi" key.
                if (isEdit) {
                    albumAdapter.setSe(position);
                    binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), albumAdapter.getSeCount()));
                } else {
                    AlbumEntity albumEntity = (AlbumEntity) params;
                    VideoShowActivity.startActivity(mContext, albumEntity.getUrl(), "bendi");
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_mange) {
            clickEdit();
        } else if (view.getId() == R.id.tv_delete) {
            clickDelete();
        } else if (view.getId() == R.id.tv_cancel) {
            clickCancel();
        } else if (view.getId() == R.id.tv_move) {
            clickMove();
        } else if (view.getId() == R.id.iv_add) {
            // Both storage permissions are requested first, and the picker opens only on success:
            // videos only, at most one selection, no camera tile, and videos over 3600 seconds
            // filtered out.
            PermissionUtils.requestPermissionsInFragment(VideoFragment.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                @Override
                public void requestResult(boolean success) {
                    if (success) {
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofVideo())
                                .setFilterVideoMaxSecond(3600)
                                .setImageSpanCount(3)
                                .setMaxSelectNum(1)
                                .isDisplayCamera(false)
                                .setImageEngine(GlideEngine2.createGlideEngine())//图片加载引擎
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Only the first picked item is used; its real path
                                        // becomes the url, type is set to 1 (the value showImage
                                        // queries), and visibility follows the album key. The
                                        // insert runs before the reload, so the new row is part of
                                        // the next query.
                                        if (result.size() > 0) {
                                            AlbumEntity albumEntity = new AlbumEntity();
                                            albumEntity.setUrl(result.get(0).getRealPath());
                                            albumEntity.setType(1);
                                            if (type.equals("public")) {
                                                albumEntity.setVisibility(1);
                                            } else {
                                                albumEntity.setVisibility(0);
                                            }
                                            DatabaseManager.getInstance(mContext).getAlbumDao().insert(albumEntity);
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

    /**
     * 点击取消，清除所有选中状态
     */
    private void clickCancel() {
        // Clears the selection flags and count; edit mode stays on. The counter label is set back
        // to 0 directly.
        for (AlbumEntity albumEntity : list) {
            albumEntity.setSe(false);
        }
        albumAdapter.setSeCount(0);
        albumAdapter.notifyDataSetChanged();
        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), 0));
    }

    /**
     * 点击删除
     */
    private void clickDelete() {
        // With nothing selected, a toast is shown and no dialog opens; otherwise the selection is
        // captured now, so the confirm callback deletes exactly these items.
        List<AlbumEntity> albumEntities = getSelectedItems();
        if (albumEntities.isEmpty()) {
            ToastUtils.show(getString(R.string.vbst_toast_01));
            return;
        }
        DialogUtils.showConfirmDialog(mContext, "", getString(R.string.vbst_hint_02), new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                deleteSelectedItems(albumEntities);
                ToastUtils.show(getString(R.string.vbst_toast_02));
                binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), 0));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 点击编辑
     */
    private void clickEdit() {
        // Each tap toggles the mode. Entering hides the manage bar completely and shows the action
        // buttons. Leaving shows the manage bar again and hides the buttons.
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
        // Same empty check as delete; the captured selection is what the move dialog will act on.
        List<AlbumEntity> albumEntities = getSelectedItems();
        if (albumEntities.isEmpty()) {
            ToastUtils.show("请选择需要移动的文件");
            return;
        }
        showNewFileSheetDialog(albumEntities);
    }

    /**
     * 获取选中项
     */
    private List<AlbumEntity> getSelectedItems() {
        // Builds a new list on each call, in display order; an empty result means no entity has
        // its flag set.
        List<AlbumEntity> selectedItems = new ArrayList<>();
        for (AlbumEntity item : list) {
            if (item.isSe()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * 删除选中项
     */
    private void deleteSelectedItems(List<AlbumEntity> albumEntities) {
        // Each entity is deleted from the DAO and removed from the in-memory list (List.remove
        // matches by equals). The count is then reset and the adapter is refreshed from the
        // trimmed list, with no new query.
        for (AlbumEntity albumEntity : albumEntities) {
            DatabaseManager.getInstance(mContext).getAlbumDao().delete(albumEntity);
            list.remove(albumEntity);
        }
        albumAdapter.setSeCount(0);
        albumAdapter.addAllAndClear(list);
    }

    /**
     * 显示数据
     */
    public void showImage() {
        // type "public" loads rows with type 1 and visibility 1, and any other value loads
        // visibility 0. An exception thrown in this block, such as type still being null, reaches
        // the empty error handler and leaves the list as it was.
        Observable.create((ObservableOnSubscribe<List<AlbumEntity>>) emitter -> {
                    List<AlbumEntity> entities = type.equals("public") ? DatabaseManager.getInstance(mContext).getAlbumDao().queryByTypeAndVisibility(1, 1)
                            : DatabaseManager.getInstance(mContext).getAlbumDao().queryByTypeAndVisibility(1, 0);
                    emitter.onNext(entities);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albumEntities -> {
                    // An empty result empties the list and adapter and shows the empty hint.
                    if (albumEntities.size() > 0) {
                        list.clear();
                        list.addAll(albumEntities);
                        albumAdapter.addAllAndClear(list);
                        binding.zwtxt.setVisibility(View.GONE);
                    } else {
                        list.clear();
                        albumAdapter.addAllAndClear(list);
                        binding.zwtxt.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                });
    }

    /**
     * Binding of the most recently opened move dialog; it is replaced each time the dialog opens.
     */
    ItemMoveBinding itemMoveBinding;

    /**
     * 显示移动到公开/私密相册的对话框
     */
    public void showNewFileSheetDialog(List<AlbumEntity> albumEntities) {
        // A fresh layout is inflated on each call, and both buttons capture the list passed in, so
        // items selected after the dialog opens are not moved.
        itemMoveBinding = ItemMoveBinding.inflate(LayoutInflater.from(mContext));
        AlertDialog dialog = createDialog(itemMoveBinding);
        dialog.show();
        itemMoveBinding.tvAlbumPublic.setOnClickListener(v -> {
            handleAlbumVisibilityClick(albumEntities, 1, dialog);
        });
        itemMoveBinding.tvAlbumPrivate.setOnClickListener(v -> {
            handleAlbumVisibilityClick(albumEntities, 0, dialog);
        });
    }

    private AlertDialog createDialog(ItemMoveBinding itemMoveBinding) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(itemMoveBinding.getRoot())
                .create();
        // getWindow can return null, hence the check; the transparent background replaces the
        // default dialog frame so that only the inflated view draws.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    /**
     * Visibility 1 moves items to public and 0 to private, matching the filter in showImage. All
     * rows go to the DAO in one insert call, the page reloads with nothing selected, then the
     * dialog closes.
     */
    private void handleAlbumVisibilityClick(List<AlbumEntity> albumEntities, int visibility, AlertDialog dialog) {
        // createAlbumEntity changes and returns the same objects, so this list holds the original
        // entities with their new visibility rather than copies.
        List<AlbumEntity> albumEntityList = new ArrayList<>();
        for (AlbumEntity albumEntity : albumEntities) {
            AlbumEntity newEntity = createAlbumEntity(albumEntity, visibility);
            albumEntityList.add(newEntity);
        }
        DatabaseManager.getInstance(mContext).getAlbumDao().insert(albumEntityList);
        albumAdapter.setSeCount(0);
        binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01), 0));
        showImage();
        dialog.dismiss();
        ToastUtils.show("移动成功");
    }

    /**
     * Works on the given entity in place: the url is set to its own value, type is forced to 1 and
     * visibility is replaced, and the same object is returned.
     */
    private AlbumEntity createAlbumEntity(AlbumEntity albumEntity, int visibility) {
        albumEntity.setUrl(albumEntity.getUrl());
        albumEntity.setType(1);
        albumEntity.setVisibility(visibility);
        return albumEntity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when nothing is shown, e.g. on the first resume or for an empty album; a
        // non-empty list is kept until an action reloads it.
        if (list == null || list.isEmpty()) {
            showImage();
        }
    }

    @Override
    public int onSetLayoutId() {
        // The album key is read here; getArguments() must not be null, which newInstance
        // guarantees.
        type = getArguments().getString("type");
        return R.layout.fra_photo;
    }
}
