/*
 * Shows a storage dashboard: the storage total, the amount used and the percent used, plus byte
 * totals for video, audio, pictures, installed packages, documents and archives. initView reads
 * the storage figures once and sets their labels directly. onResume calls showSize on every return
 * to the page; showSize recomputes the six category sums and posts them into the MutableLiveData
 * fields. The observers registered in bindEvent copy each posted string into its label. Tapping a
 * category opens its browsing screen; every category except installed apps first asks for storage
 * permission.
 */
package com.ixrotra.movies134.ui.mime.main.fra;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.query.FileQuery;
import com.kathline.library.query.FileQueryTask;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.dialog.PermissionHelper;
import com.ixrotra.movies134.common.FileExtensions;
import com.ixrotra.movies134.databinding.FraMain03Binding;
import com.ixrotra.movies134.ui.mime.adm.AdmAppActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmAudioActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmImageActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmWordActivity;
import com.ixrotra.movies134.ui.mime.adm.AdmZipActivity;
import com.ixrotra.movies134.utils.VTBStringUtils;
import com.ixrotra.movies134.widget.pop.CommonPopup;
import com.zy.devicelibrary.UtilsApp;
import com.zy.devicelibrary.data.HardwareData;
import com.zy.devicelibrary.data.StorageData;
import com.zy.devicelibrary.utils.StorageQueryUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Each field feeds one label through bindEvent: video goes to tvSize02, pictures to tvSize01,
     * audio to tvSize03, apps to tvSize04, documents to tvSize05 and archives to tvSize06. The
     * label numbers do not follow the order in which the fields are declared.
     */
    private MutableLiveData<String> videoSizeData = new MutableLiveData<>();
    private MutableLiveData<String> audioSizeData = new MutableLiveData<>();
    private MutableLiveData<String> bitmapSizeData = new MutableLiveData<>();
    private MutableLiveData<String> appSizeData = new MutableLiveData<>();

    private MutableLiveData<String> wordSizeData = new MutableLiveData<>();
    private MutableLiveData<String> zipSizeData = new MutableLiveData<>();

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The observers use the fragment as lifecycle owner, so values posted from background work
        // reach the labels only while the fragment is started, and the observers are removed when
        // it is destroyed.
        videoSizeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvSize02.setText(s);
            }
        });

        bitmapSizeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvSize01.setText(s);
            }
        });

        audioSizeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvSize03.setText(s);
            }
        });

        appSizeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvSize04.setText(s);
            }
        });

        wordSizeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvSize05.setText(s);
            }
        });

        zipSizeData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvSize06.setText(s);
            }
        });
    }

    /**
     * Adds up, for each package the PackageManager returns, the length of the single file at its
     * sourceDir. For example, three packages of 10, 20 and 5 MB give 35 MB. File.length returns 0
     * for a path it cannot read, so such a package adds nothing.
     */
    public long getTotalAppSize() {
        long totalAppSize = 0;
        PackageManager pm = mContext.getPackageManager();

        // 获取手机中已安装的应用程序列表
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

        // 遍历每个应用程序，获取其大小
        for (PackageInfo packageInfo : installedPackages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            // 获取应用程序的大小
            File apkFile = new File(applicationInfo.sourceDir);
            long appSize = apkFile.length();

            // 累加应用程序的大小
            totalAppSize += appSize;
        }
        return totalAppSize;
    }

    public long initAudioData() {
        // Sums the SIZE column over every audio row in external MediaStore, in bytes. With no rows
        // the loop never runs and the result is 0. getColumnIndexOrThrow throws if the column is
        // missing, and that error ends showSize's chain.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        long totalSize = 0;
        // 遍历查询结果，获取音频文件的大小
        while (cursor.moveToNext()) {
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            totalSize += size;
        }
        cursor.close();
        return totalSize;
    }

    public long initPictureData() {
        // Works the same way as initAudioData, over MediaStore image rows.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        long totalSize = 0;
        // 遍历查询结果，获取图片文件的大小
        while (cursor.moveToNext()) {
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            totalSize += size;
        }
        cursor.close();
        return totalSize;
    }

    public long initVideoData() {
        // Works the same way as initAudioData, over MediaStore video rows.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        long totalSize = 0;
        // 遍历查询结果，获取视频文件的大小
        while (cursor.moveToNext()) {
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            totalSize += size;
        }
        cursor.close();
        return totalSize;
    }

    /**
     * This runs on every resume. The MediaStore and package sums run one after another on an io
     * thread. They publish with postValue because they are off the main thread. The empty string
     * emitted and the empty consumer carry no data; an error only stops the sums.
     */
    private void showSize() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The four sums run in this fixed order, and each value is posted as soon as it is
                // ready. So the video label can update while the package scan is still running,
                // and an exception in an earlier query stops the later ones from posting.
                long videoSize = initVideoData();
                videoSizeData.postValue(VTBStringUtils.bytes2kb(videoSize));

                long audioSize = initAudioData();
                audioSizeData.postValue(VTBStringUtils.bytes2kb(audioSize));

                long pictureSize = initPictureData();
                bitmapSizeData.postValue(VTBStringUtils.bytes2kb(pictureSize));

                long appSize = getTotalAppSize();
                appSizeData.postValue(VTBStringUtils.bytes2kb(appSize));
                // The empty string only completes the chain; the consumer ignores it.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String t) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed query, such as one refused for want of storage permission, leaves the
                // labels showing their previous text.
            }
        });

        // This callback posts only when the query returns at least one file. With no documents
        // found, or a null list, tvSize05 keeps its previous text instead of showing 0.
        FileQueryTask wordScan = new FileQueryTask(mContext, new FileQuery.Callback() {
            @Override
            public void onResult(List<ZFileBean> fileList) {
                if (fileList != null && fileList.size() > 0){
                    long totalSize = 0;
                    for (int i = 0;i < fileList.size();i++){
                        ZFileBean zFileBean = fileList.get(i);
                        totalSize += zFileBean.getOriginalSize();
                    }
                    wordSizeData.postValue(VTBStringUtils.bytes2kb(totalSize));
                }
            }
        });
        // The document query is started after the four-sum chain has been subscribed, and it does
        // not wait for that chain to finish.
        wordScan.queryByFilter(FileExtensions.DOCUMENT_EXTENSIONS);

        FileQueryTask zipScan = new FileQueryTask(mContext, new FileQuery.Callback() {
            @Override
            public void onResult(List<ZFileBean> fileList) {
                if (fileList != null && fileList.size() > 0){
                    long totalSize = 0;
                    for (int i = 0;i < fileList.size();i++){
                        ZFileBean zFileBean = fileList.get(i);
                        totalSize += zFileBean.getOriginalSize();
                    }
                    zipSizeData.postValue(VTBStringUtils.bytes2kb(totalSize));
                }
            }
        });
        // The archive query works like the document query, but with the archive extension set, and
        // it posts to zipSizeData.
        zipScan.queryByFilter(FileExtensions.ARCHIVE_EXTENSIONS);

    }

    @Override
    public void initView() {
        pop = new CommonPopup(mContext);
        // UtilsApp is initialized with the Application before HardwareData and StorageQueryUtil
        // are used on the next lines.
        UtilsApp.init(getLifecycleActivity().getApplication());
        data = new HardwareData();
        storageData = StorageQueryUtil.queryWithStorageManager(new StorageData());
        // The used figure is memory_card_size minus internal_storage_usable, shown with one
        // decimal place, while the total is shown with none. For example, 64 GB total and 16 GB
        // usable show as 48.0 GB used of 64 GB.
        binding.tvMemoryHasBeenUsed.setText(ConvertUtils.byte2FitMemorySize(storageData.memory_card_size - storageData.internal_storage_usable, 1));
        binding.tvTotalMemory.setText(ConvertUtils.byte2FitMemorySize(storageData.memory_card_size, 0));

        // The 100f makes the division floating point, so the fraction is not lost to integer
        // division. For 16 GB usable of 64 GB: 16 × 100 / 64 = 25, and 100 − 25 = 75, shown as
        // "75%". The int cast drops any fraction, so 74.1 shows as 74.
        int memoryholderProgress = (int) (100 - ((storageData.internal_storage_usable * 100f) / storageData.memory_card_size));
        binding.tvStorage.setText(memoryholderProgress + "%");

        // The native ad is placed once, in initView, not on each resume.
        com.viterbi.basecore.AdManager.getInstance().showNative(getLifecycleActivity(),binding.container);

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // The app list opens without a permission request, because getTotalAppSize and the app
        // screen use the PackageManager, not shared storage.
        if (id == R.id.iv_total_app) {
            skipAct(AdmAppActivity.class);
        } else if (id == R.id.iv_total_audio) {
            // The audio, document, archive, image and video screens open only when the callback
            // reports the permission granted. A refusal leaves the user on this page with nothing
            // opened.
            PermissionHelper.request(ThreeMainFragment.this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void requestResult(boolean isGranted) {
                            if (isGranted) {
                                skipAct(AdmAudioActivity.class);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.iv_total_image) {
            // Images and videos share AdmImageActivity, and the string passed here becomes its
            // "type" extra.
            startImage("image");
        } else if (id == R.id.iv_total_video) {
            startImage("video");
        } else if (id == R.id.iv_total_word) {
            PermissionHelper.request(ThreeMainFragment.this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void requestResult(boolean isGranted) {
                            if (isGranted) {
                                skipAct(AdmWordActivity.class);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }  else if (id == R.id.iv_total_zip) {
            PermissionHelper.request(ThreeMainFragment.this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void requestResult(boolean isGranted) {
                            if (isGranted) {
                                skipAct(AdmZipActivity.class);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    private CommonPopup pop;
    /**
     * data and storageData are filled once in initView and not refreshed on resume, so the storage
     * labels keep their first values while the category sums update.
     */
    HardwareData data;
    StorageData storageData;

    @Override
    public void onResume() {
        super.onResume();
        // showSize runs before the AdManager call, so the sums are started again each time the tab
        // is shown.
        showSize();
        com.viterbi.basecore.AdManager.getInstance().onPageResume(getLifecycleActivity(), com.viterbi.basecore.PageType.TOOLS);
    }

    /**
     * The type value is captured by the callback and put into the Bundle only after the permission
     * is granted, then passed to AdmImageActivity through skipAct.
     */
    private void startImage(String type) {
        PermissionHelper.request(ThreeMainFragment.this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean isGranted) {
                        if (isGranted) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            skipAct(AdmImageActivity.class, bundle);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
