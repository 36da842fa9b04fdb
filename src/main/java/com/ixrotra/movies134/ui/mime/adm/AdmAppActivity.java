package com.ixrotra.movies134.ui.mime.adm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.AppAdmAdapter;
import com.ixrotra.movies134.databinding.ActivityAdmAppBinding;
import com.ixrotra.movies134.entitys.AppInfo;
import com.ixrotra.movies134.widget.pop.CommonPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AdmAppActivity extends WrapperBaseActivity<ActivityAdmAppBinding, BasePresenter>  implements BaseClickListener {
    private List<AppInfo> listAda;
    private AppAdmAdapter adapter;
    private CommonPopup pop;
    private Disposable disposable;


    /**
     * Needs a positive intrinsic width and height, since createBitmap rejects zero or negative
     * sizes. Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones RGB_565 at half the
     * memory: a 48x48 icon takes 9216 versus 4608 bytes.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable){
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        // The drawable paints into its bounds, so they are set to the bitmap size before drawing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取已安装应用信息，excludeSystem 为 true 时不包含系统应用
     * */
    public static ArrayList<AppInfo> getAllAppInfo(Context context, boolean excludeSystem){
        ArrayList<AppInfo> list = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        int uid = 0;
        // Every installed package is visited and its icon rendered, even when it is later dropped
        // as a system app.
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            AppInfo appInfo = new AppInfo();
            // The counter also advances for skipped packages, so kept uids can have gaps. With
            // packages S(system), A, B and excludeSystem true, A gets 1 and B gets 2.
            appInfo.setUid(uid++);
            appInfo.setIcon(drawableToBitmap(packageInfo.applicationInfo.loadIcon(packageManager)));
            appInfo.setLabel(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setPackage_name(packageInfo.applicationInfo.packageName);
            appInfo.setClassname(packageInfo.applicationInfo.name);
            appInfo.setSourceDir(packageInfo.applicationInfo.sourceDir);
            // Kept when the app is not a system app, or when system apps are not being excluded.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 || !excludeSystem) {
                list.add(appInfo);
            }
        }
        return list;
    }
@SuppressLint("CheckResult")
    private void showList(){
    showLoadingDialog();
        // Loading every package and rendering its icon is slow, so it runs on the io scheduler and
        // the result is handled on the main thread.
        Observable.just(1).map(new Function<Integer, List<AppInfo>>() {
            @Override
            public List<AppInfo> apply(Integer integer) throws Throwable {
                return getAllAppInfo(mContext,true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AppInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull List<AppInfo> list) {
                // The fresh result replaces the whole list instead of being appended.
                listAda.clear();
                listAda.addAll(list);
                adapter.addAllAndClear(listAda);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Either terminal event closes the loading dialog. just(1) emits once, so onNext
                // runs once and is followed by onComplete.
                Log.e("-----error",e.getLocalizedMessage());
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
            hideLoadingDialog();
            }
        });

    }

    /**
     * 跳转到系统应用详情页面
     *
     * */
    private void start(String packageName) {
        Intent localIntent = new Intent();
        // Needed when the intent may be started outside an existing task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens the system details page for the given package.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", packageName, null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", "指定应用的包名");
        }
        startActivity(localIntent);
    }
    @Override
    public void initView() {
// Created first because item clicks use it as soon as the list is shown.
pop = new CommonPopup(this);
initToolBar("应用管理");
getImageViewLeft().setImageResource(R.mipmap.ic_back);
setToolBarBg(null);
// The adapter is built on this same list, and showList fills it after the adapter exists.
listAda = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AppAdmAdapter(mContext,listAda,R.layout.item_app,this);
        binding.recycler.setAdapter(adapter);
showList();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void baseOnClick(View view, int pos, Object o) {
        if (view.getId() == R.id.iv_more){
            // pos is the row tapped in the app list. The inner position belongs to the popup and
            // is not used.
            pop.showAppMenu(view, new BaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    if (view.getId()==R.id.tv_xx){
                        // Both this option and delete open the system details page. Removal is
                        // left to the system screen.
                        start(listAda.get(pos).package_name);
                    }else if (view.getId()==R.id.tv_share){
                        // The APK path of the tapped row is handed on together with the
                        // fileProvider authority string.
                        ShareUtil.shareFile(mContext,"naifei.yscjvtb.flyuip.fileProvider",listAda.get(pos).getSourceDir());
                    }else if (view.getId()==R.id.tv_delete){
                        start(listAda.get(pos).package_name);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, with the activity's base class handling the rest
        // of setup.
        setDataBindingLayout(R.layout.activity_adm_app);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A list still loading is dropped, so its callbacks never reach the destroyed screen.
        disposable.dispose();
    }

    @Override
    public void onClickCallback(View view) {

    }
}
