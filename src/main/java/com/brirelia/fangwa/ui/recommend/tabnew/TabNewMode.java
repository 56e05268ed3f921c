/*
 * Produces simulated pages for the new-house tab: each request sleeps half a second on a new
 * thread, builds 15 placeholder items and delivers them to the callback on the Android main
 * thread. requestResult resets the shared counter and reports page 1. requestMoreData reports
 * page+1 and advances the counter only on success. The first attempt at page 4 fails and its retry
 * succeeds, and page 10 or later is reported as the last page.
 */
package com.brirelia.fangwa.ui.recommend.tabnew;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//模拟网络请求
public class TabNewMode extends BaseMode implements TabNewContract.ITabOldMode {

    public TabNewMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * page is the last page loaded and sucee is the flag last sent to the view. Both are
     * written on a worker thread under a lock on this mode; accept reads the copies taken there.
     */
    int page = 1;
    boolean sucee;

    @Override
    public void requestMoreData(TabNewContract.ITabNewCallBack cllback) {
        // One-element arrays carry the values taken inside the lock to the consumer. The anonymous
        // classes can only capture final locals, and the fields may change again before accept
        // runs.
        final int[] shownPage = new int[1];
        final boolean[] shownSucee = new boolean[1];

        Observable.create(new ObservableOnSubscribe<ArrayList<NewHouseBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<NewHouseBean>> e) throws Exception {
                // Runs on the thread chosen by subscribeOn, so the delay does not block the main
                // thread.
                Thread.sleep(500);
                synchronized (TabNewMode.this) {
                    // Only at page 3 does sucee flip; after pages 2 and 3 succeed it is true, so
                    // this call fails and the next one succeeds.
                    if (page == 3) {
                        if (sucee)
                            sucee = false;
                        else
                            sucee = true;
                    } else {
                        sucee = true;
                    }
                    // Advances only on success: the failed call at page 3 reports page 4, and the
                    // retry builds page 4 again.
                    shownPage[0] = page + 1;
                    shownSucee[0] = sucee;
                    if (sucee)
                        page += 1;
                }

                ArrayList<NewHouseBean> list = new ArrayList<>();
                // Every page holds the same 15 items with an empty url, whatever the page number.
                for (int i = 0; i < 15; i++) {
                    list.add(new NewHouseBean("中铁白马湖", ""));
                }
                e.onNext(list);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<NewHouseBean>>() {
                    // lastPage becomes true when the reported page reaches 10, that is, when page
                    // was 9 before the call.
                    @Override
                    public void accept(ArrayList<NewHouseBean> list) throws Exception {
                        /**
                         * sucees需要根据是否网络请求来决定
                         * 如果不是最后一页true代表是否加载更多
                         * 如果是最后一页则已显示为加载数据
                         */
                        cllback.onResult(shownSucee[0], list, shownPage[0], shownPage[0] >= 10);
                    }
                });
    }

    @Override
    public void requestResult(TabNewContract.ITabNewCallBack cllback) {

        Observable.create(new ObservableOnSubscribe<ArrayList<NewHouseBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<NewHouseBean>> e) throws Exception {
                Thread.sleep(500);
                synchronized (TabNewMode.this) {
                    // After a refresh, the next requestMoreData reports page 2.
                    page = 1;
                    sucee = false;
                }

                ArrayList<NewHouseBean> list = new ArrayList<>();
                for (int i = 0; i < 15; i++) {
                    list.add(new NewHouseBean("中铁白马湖", ""));

                }
                e.onNext(list);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<NewHouseBean>>() {
                    // This always sends sucess=false with page 1. TabNewFragment.addlist ignores
                    // sucess for page 1, so the items still replace the list.
                    @Override
                    public void accept(ArrayList<NewHouseBean> list) throws Exception {
                       /**
                         * sucees需要根据是否网络请求来决定
                         * 如果不是最后一页true代表是否加载更多
                         * 如果是最后一页则已显示为加载数据
                         */
                        cllback.onResult(false, list, 1, false);
                    }
                });

    }
}
