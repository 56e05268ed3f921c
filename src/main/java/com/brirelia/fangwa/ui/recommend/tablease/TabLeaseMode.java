/*
 * Mock data source for the lease tab. Each request sleeps 500 ms on a new thread, builds 15
 * identical beans and delivers them to the callback on the main thread. requestResult resets the
 * shared page counter and success toggle, and requestMoreData advances them. Both touch that state
 * only while holding a lock on this object, because the worker threads of overlapping requests can
 * run at the same time.
 */
package com.brirelia.fangwa.ui.recommend.tablease;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TabLeaseMode extends BaseMode implements TabLeaseContract.ITabOldMode {
    public TabLeaseMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Last page delivered: 1 after a refresh, and raised by one on each successful load-more.
     */
    int page = 1;
    /**
     * Left true by each earlier success, so the first time page is 3 the toggle flips to false.
     * The load reporting page 4 therefore fails once, and the retry then succeeds.
     */
    boolean sucee;
    @Override
    public void requestMoreData(TabLeaseContract.ITabLeaseCallBack cllback) {
        // One-element arrays carry the page and flag from the worker thread to the main-thread
        // consumer, since anonymous classes can only capture effectively final locals.
        final int[] resultPage = new int[1];
        final boolean[] resultSucee = new boolean[1];
        Observable.create(new ObservableOnSubscribe<ArrayList<LeaseHouseBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<LeaseHouseBean>> emitter) throws Exception {
                Thread.sleep(500);
                synchronized (TabLeaseMode.this) {
                    // Mock data: loading page 3 alternately fails and succeeds
                    if (page == 3) {
                        if (sucee) {
                            sucee = false;
                        } else {
                            sucee = true;
                        }
                    } else {
                        sucee = true;
                    }
                    // The reported page is the one just built: the first load-more after a refresh
                    // reports 2. Only a success advances page, so a failed page is built again.
                    resultPage[0] = page + 1;
                    resultSucee[0] = sucee;
                    if (sucee) {
                        page++;
                    }
                }
                ArrayList<LeaseHouseBean> list = new ArrayList<>();
                // Every page is 15 identical mock beans, even for a failed load; addlist then
                // discards them.
                for (int i = 0; i < 15; i++) {
                    list.add(new LeaseHouseBean("九亭地铁 房浪漫满屋 独门独户+独厨独卫温馨舒适 图片真实",""));
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<LeaseHouseBean>>() {
                    @Override
                    public void accept(ArrayList<LeaseHouseBean> list) throws Exception {
                        // lastPage turns true at page 10, which is the ninth successful load-more
                        // after a refresh.
                        cllback.onResult(resultSucee[0], list, resultPage[0], resultPage[0] >= 10);
                    }
                });
    }

    @Override
    public void requestResult(TabLeaseContract.ITabLeaseCallBack cllback) {
        Observable.create(new ObservableOnSubscribe<ArrayList<LeaseHouseBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<LeaseHouseBean>> emitter) throws Exception {
                Thread.sleep(500);
                synchronized (TabLeaseMode.this) {
                    // Resetting here makes load-more start again from page 2 and replay the single
                    // page-4 failure.
                    page = 1;
                    sucee = false;
                }
                ArrayList<LeaseHouseBean> list = new ArrayList<>();
                for (int i = 0; i < 15; i++) {
                    list.add(new LeaseHouseBean("九亭地铁 房浪漫满屋 独门独户+独厨独卫温馨舒适 图片真实",""));
                }

                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<LeaseHouseBean>>() {
                    @Override
                    public void accept(ArrayList<LeaseHouseBean> list) throws Exception {
                        // Refresh results always report success as false, page 1 and not the last
                        // page; addlist ignores the flag for page 1.
                        cllback.onResult(false, list, 1, false);
                    }
                });

    }
}
