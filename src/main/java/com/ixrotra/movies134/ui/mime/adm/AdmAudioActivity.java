package com.ixrotra.movies134.ui.mime.adm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.utils.MediaUtils;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.AudioListAdapter;
import com.ixrotra.movies134.databinding.VbstActivityAdmImageBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AdmAudioActivity extends WrapperBaseActivity<VbstActivityAdmImageBinding, BasePresenter> {
    private List<AudioInfo> listAda;
    private AudioListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the image management layout and binding.
        setDataBindingLayout(R.layout.vbst_activity_adm_image);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbst_title_01));
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);
        showRightTitle("管理");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorBlue427));
        listAda = new ArrayList<>();
        // Two-column grid. initView builds the list and adapter before showAudio fills them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2,RecyclerView.VERTICAL,false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AudioListAdapter(mContext,listAda,R.layout.vbst_item_audio);
        binding.recycler.setAdapter(adapter);
        showAudio();
    }
    private boolean isEdit = false;
    private boolean isSe = false;
    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.tvDelete.setOnClickListener(this);
        binding.tvSe.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        // A tap toggles that item's selection in the adapter, and the delete label then shows the
        // updated count.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                adapter.setSe(position);
                binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),adapter.getSeCount()));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_title_right) {
            clickEdit();
        }else if (id == R.id.tv_delete){
            clickDelete();
        }else if (id == R.id.tv_se){
            // Select all toggles. Every item is marked, and the count becomes the list size or 0
            // so the delete label matches.
            isSe = !isSe;
            for (int i = 0; i < listAda.size(); i++) {
                listAda.get(i).setSelected(isSe);
            }
            adapter.notifyDataSetChanged();
            if (isSe){
                adapter.setSeCount(listAda.size());
                Drawable drawable_l = ContextCompat.getDrawable(mContext, R.mipmap.vbst_ic_se);
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first or the icon does not show.
                drawable_l.setBounds(0, 0, drawable_l.getMinimumWidth(), drawable_l.getMinimumHeight());
                binding.tvSe.setCompoundDrawables(null, drawable_l, null, null);
            }else {
                adapter.setSeCount(0);
                Drawable drawable_l = ContextCompat.getDrawable(mContext, R.mipmap.ic_04);
                drawable_l.setBounds(0, 0, drawable_l.getMinimumWidth(), drawable_l.getMinimumHeight());
                binding.tvSe.setCompoundDrawables(null, drawable_l, null, null);
            }
            binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),adapter.getSeCount()));
        }else if (id == R.id.tv_share){
            List<AudioInfo> shareList = new ArrayList<>();
            for (int i = 0; i < listAda.size(); i++) {
                if (listAda.get(i).isSelected()){
                    shareList.add(listAda.get(i));
                }
            }
            // Sharing needs exactly one selected item. Zero or several only shows a toast.
            if (shareList.size()!=1){
                ToastUtils.show("请选择一张图片在进行分享");
                return;
            }
            ShareUtil.shareFile(mContext,"naifei.yscjvtb.flyuip.fileProvider",shareList.get(0).getPath());
        }
    }
    private void clickEdit(){
        isEdit = !isEdit;
        if (isEdit){
            getRightTitle().setText("取消");
            binding.conButton.setVisibility(View.VISIBLE);
        }else {
            getRightTitle().setText("管理");
            // INVISIBLE keeps the button bar's space in the layout, so the list does not shift
            // when edit mode toggles.
            binding.conButton.setVisibility(View.INVISIBLE);
        }
    }
    private void clickDelete(){
        // The selection is copied first so that removing items later does not disturb the loop
        // over listAda.
        List<AudioInfo> selected = new ArrayList<>();
        for (int i = 0; i < listAda.size(); i++) {
            if (listAda.get(i).isSelected()){
                selected.add(listAda.get(i));
            }
        }
        // With nothing selected, only a toast is shown and no dialog appears.
        if (selected.size()<=0){
            ToastUtils.show(getString(R.string.vbst_toast_01));
            return;
        }
        DialogUtils.showConfirmDialog(mContext, "", getString(R.string.vbst_hint_02), new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                for (int i = 0; i < selected.size(); i++) {
                    File file = new File(selected.get(i).getPath());
                    // The scan broadcast is sent only when the file was actually deleted. The item
                    // leaves the list either way.
                    if (FileUtils.delete(file)) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                    }
                    listAda.remove(selected.get(i));
                }
                // All selected items are gone, so the count and the label reset to 0.
                adapter.setSeCount(0);
                adapter.addAllAndClear(listAda);
                ToastUtils.show(getString(R.string.vbst_toast_02));
                binding.tvDelete.setText(String.format(getString(R.string.vbst_hint_01),0));
            }

            @Override
            public void cancel() {
            }
        });
    }
    @SuppressLint("CheckResult")
    private void showAudio(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioInfo>> emitter) throws Exception {
                List<AudioInfo> listData = new ArrayList<>();
                // Rows come sorted by TITLE_KEY. A null or empty cursor emits an empty list and
                // stops there. The cursor is closed on every path.
                try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY)) {
                    if (null == cursor || cursor.getCount() <= 0) {
                        emitter.onNext(listData);
                        return;
                    }
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                            // Known audio extensions are matched first. Otherwise the text after
                            // the last dot is used: "a/b.opus" gives "opus". With no dot,
                            // lastIndex is -1 and the whole path becomes the suffix.
                            String suffix;
                            if (url.endsWith(".mp3")) {
                                suffix = "mp3";
                            } else if (url.endsWith(".wav")) {
                                suffix = "wav";
                            } else if (url.endsWith(".m4a")) {
                                suffix = "m4a";
                            } else if (url.endsWith(".ogg")) {
                                suffix = "ogg";
                            } else if (url.endsWith(".aac")) {
                                suffix = "aac";
                            } else if (url.endsWith(".flac")) {
                                suffix = "flac";
                            } else {
                                int lastIndex = url.lastIndexOf(".");
                                suffix = url.substring(lastIndex + 1);
                            }
                            if (duration == 0) {
                                duration = MediaUtils.getDuration(url);
                            }
                            // A column missing from the cursor or a null path throws here, and the
                            // catch below still emits the rows read so far.
                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                            File file = new File(url);
                            String filename = file.getName();
                            AudioInfo audioInfo = new AudioInfo();
                            audioInfo.setModified(file.lastModified());
                            audioInfo.setId(id);
                            audioInfo.setPath(url);
                            audioInfo.setName(MediaUtils.formatName(filename));
                            audioInfo.setDuration(MediaUtils.formatDuration(duration));
                            // A null artist is stored as an empty string rather than passed to
                            // MediaUtils.formatName.
                            if (artist == null)
                                audioInfo.setArtist("");
                            else
                                audioInfo.setArtist(MediaUtils.formatName(artist));
                            audioInfo.setSize(size);
                            audioInfo.setSuffix(suffix);
                            listData.add(audioInfo);
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Also reached after a caught exception, so the screen always gets a list,
                // possibly partial.
                emitter.onNext(listData);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AudioInfo>>() {
            @Override
            public void accept(List<AudioInfo> list) throws Exception {
                // Only a success consumer is attached. Failures are caught inside subscribe, so
                // this is the path that closes the loading dialog.
                hideLoadingDialog();
                listAda.clear();
                listAda.addAll(list);

                adapter.addAllAndClear(listAda);
            }
        });
    }
}
