/*
 * Combines a search field, a popup type picker and a history list stored in a greenDAO table of
 * SearchHistoryBean rows. The current menutype limits every history query, insert and delete, so
 * call setType or initsetView before history is read or saved. Pressing enter or tapping
 * search_back sends the text to the ICallBack from setOnClickSearch and then saves it. Tapping a
 * history row only sends its text. Database work in queryData and in the bulk delete runs on the
 * io scheduler, and the results are applied to the adapter and the clear bar on the main thread.
 * Type picks go out through CallBack and back presses through bCallBack.
 */
package com.brirelia.fangwa.lib.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.orhanobut.logger.Logger;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.SearchHistoryBean;
import com.brirelia.fangwa.greendao.gen.DaoSession;
import com.brirelia.fangwa.greendao.gen.SearchHistoryBeanDao;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.utils.KeyBoardUtil;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class SearchView extends LinearLayout {

    private EditText_Clear et_search;
    private BaseAdapter adapter;
    Context context;
    private String textHintSearch;
    private Float textSizeSearch;
    private int textColorSearch;
    private int searchBlockHeight;
    private int searchBlockColor;
    private LinearLayout search_block;
    RecyclerView listView;
    LinearLayout layout_flow;
    LinearLayout layout_clear;
    private TextView tv_clear;
    SearchHistoryBeanDao searchHistoryBeanDao;
    CallBack callBack;
    /**
     * Used only when initsetView gets type 5, so setHint must be called before that.
     */
    String hints = "";

    LinearLayout l_pop;
    LinearLayout l_item1;
    LinearLayout l_item2;
    LinearLayout l_item3;
    LinearLayout l_item4;
    private TextView t_searchtype;
    /**
     * Current category; it filters history on the Type column. Values 1 to 4 set the picker label,
     * and 5 turns off saving history and hides layout_flow.
     */
    int menutype;
    private bCallBack bCallBack;
    ImageView title_back_ib;
    private TextView searchBack;
    /**
     * Cap on history rows kept per type; an unfiltered queryData deletes every row past the newest
     * 10.
     */
    int maxsize = 10;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Changes the category and label but not the hint or the picker visibility, then reloads the
     * unfiltered history for the new type.
     */
    public void setType(int type) {
        menutype = type;
        initType();
        queryData("");
    }

    public void setHint(String hint) {
        hints = hint;
    }


    public SearchView(Context context) {
        super(context);
        this.context = context;
        textColorSearch = context.getResources().getColor(R.color.colorText);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }


    /**
     * Attributes are read by index, so 0 to 4 must match the attribute order in the Search_View
     * styleable. The one-argument constructor skips this step; it sets the text colour to the same
     * colorText default, and the other fields keep their Java defaults.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        textSizeSearch = typedArray.getDimension(4, 20);
        int deTextColor = context.getResources().getColor(R.color.colorText);
        textColorSearch = typedArray.getColor(2, deTextColor);
        textHintSearch = typedArray.getString(3);
        searchBlockHeight = typedArray.getInteger(1, 150);
        int deBlockColor = context.getResources().getColor(R.color.colorDefault);
        searchBlockColor = typedArray.getColor(0, deBlockColor);
        typedArray.recycle();
    }

    HistoryAdapter historyAdapter;

    /**
     * initView must run first, because the listeners below attach to the views it looks up; the
     * DAO comes from the application's DaoSession.
     */
    private void init() {
        initView();
        DaoSession daoSession = MyApp.getIns().getDaoSession();
        searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();


        // Removes every row of the current type; deleteData also reloads the list itself once its
        // delete has finished.
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteData();
                queryData("");
            }
        });

        et_search.setOnKeyListener(new OnKeyListener() {//输入完后按键盘上的搜索键）
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter fires for both key-down and key-up, so checking for ACTION_DOWN gives one
                // search per press; returning false still lets the field handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {   //修改回车键功能
                    String content = et_search.getText().toString();
                    if (mCallBack != null) {
                        mCallBack.SearchAciton(et_search.getText().toString());
                    }

                    // Runs after the callback and passes the untrimmed text; saveHistory trims it
                    // itself.
                    saveHistory(et_search.getText().toString());
                }
                return false;
            }
        });

        // Starts with no data; queryData fills it through setNewData.
        historyAdapter = new HistoryAdapter(R.layout.history_item, null);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the name back from the row view rather than from the bean; the tapped
                // entry is not saved again or moved up.
                TextView textView = view.findViewById(R.id.c_item_name_tv);
                String name = textView.getText().toString();
                if (mCallBack != null) {
                    mCallBack.SearchAciton(name);
                }

            }
        });

        title_back_ib.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });

        // Second submit button that takes the same steps as the enter key.
        searchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_search.getText().toString();
                if (mCallBack != null) {
                    mCallBack.SearchAciton(et_search.getText().toString());
                }

                saveHistory(et_search.getText().toString());
            }
        });
    }

    private void initView() {

        // Passing this as the root attaches the layout's children under this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);

        et_search = (EditText_Clear) findViewById(R.id.et_search);
        // Depends on the constructors setting textColorSearch, and textHintSearch through
        // initAttrs, before init runs.
        et_search.setTextColor(textColorSearch);
        et_search.setHint(textHintSearch);
        et_search.requestFocus();

        l_pop = (LinearLayout) findViewById(R.id.l_pop);
        // Tapping anywhere on the popup container closes it without a choice.
        l_pop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                l_pop.setVisibility(GONE);
            }
        });
        l_item1 = (LinearLayout) findViewById(R.id.l_item1);
        l_item2 = (LinearLayout) findViewById(R.id.l_item2);
        l_item3 = (LinearLayout) findViewById(R.id.l_item3);
        l_item4 = (LinearLayout) findViewById(R.id.l_item4);

        l_pop.setVisibility(GONE);

        search_block = (LinearLayout) findViewById(R.id.search_block);

        listView = findViewById(R.id.listView);
        layout_flow = findViewById(R.id.layout_flow);
        layout_clear = findViewById(R.id.layout_clear);
        tv_clear = findViewById(R.id.tv_clear);
        // Stays hidden until queryData finds history on an unfiltered load.
        layout_clear.setVisibility(INVISIBLE);

        t_searchtype = (TextView) findViewById(R.id.t_searchtype);
        t_searchtype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                l_pop.setVisibility(VISIBLE);
            }
        });
        // Each item sets the label, sends its number from 1 to 4 to callBack and closes the popup.
        // callBack is not null-checked, so setCallBack must come before the popup is used.
        // menutype is not changed here, so history stays on the old type until setType is called.
        l_item1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                t_searchtype.setText("新房");
                callBack.getType(1);
                l_pop.setVisibility(GONE);
            }
        });
        l_item2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                t_searchtype.setText("二手房");
                callBack.getType(2);
                l_pop.setVisibility(GONE);
            }
        });

        l_item3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                t_searchtype.setText("租房");
                callBack.getType(3);
                l_pop.setVisibility(GONE);
            }
        });

        l_item4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                t_searchtype.setText("商业地产");
                callBack.getType(4);
                l_pop.setVisibility(GONE);
            }
        });

        searchBack = (TextView) findViewById(R.id.search_back);
        title_back_ib = findViewById(R.id.title_back_ib);

    }

    /**
     * Finds rows of the current type whose text contains tempName, using LIKE with % on both
     * sides, newest first; for example "ab" becomes the pattern %ab%.
     */
    public void queryData(String tempName) {
        Observable.create(new ObservableOnSubscribe<List<SearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryBean>> e) throws Exception {
                List<SearchHistoryBean> list = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Text.like("%" + tempName + "%"), SearchHistoryBeanDao.Properties.Type.eq(menutype)).orderDesc(SearchHistoryBeanDao.Properties.Time).list();
                // Trimming runs only on an unfiltered load, where the list holds the whole history
                // of the type. For example, with 13 rows and maxsize 10, the rows at indexes 10,
                // 11 and 12, the three oldest, are deleted.
                if (StringUtil.isStringEmpty(tempName) && list != null && list.size() > maxsize) {
                    for (int i = maxsize; i < list.size(); i++) {
                        searchHistoryBeanDao.delete(list.get(i));
                    }
                }
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .subscribe(new Consumer<List<SearchHistoryBean>>() {
                    @Override
                    public void accept(List<SearchHistoryBean> list) throws Exception {
                        historyAdapter.setNewData(list);
                        // The clear bar is shown only for an unfiltered load that found rows; a
                        // filtered result always hides it.
                        if (tempName.equals("") && list.size() != 0) {
                            layout_clear.setVisibility(VISIBLE);
                        } else {
                            layout_clear.setVisibility(GONE);
                        }
                    }
                });
    }

    private void deleteData(SearchHistoryBean s) {

        searchHistoryBeanDao.delete(s);
    }

    private void deleteData() {
        Observable.create(new ObservableOnSubscribe<List<SearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryBean>> e) throws Exception {
                // Deletes only the current type's rows, one at a time; other types keep their
                // history.
                List<SearchHistoryBean> list = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Type.eq(menutype)).list();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        searchHistoryBeanDao.delete(list.get(i));
                    }
                }
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .subscribe(new Consumer<List<SearchHistoryBean>>() {
                    @Override
                    public void accept(List<SearchHistoryBean> list) throws Exception {
                        // INVISIBLE keeps the bar's space; the queryData that follows sets it to
                        // GONE when the list is empty.
                        layout_clear.setVisibility(INVISIBLE);
                        queryData("");
                    }
                });
    }

    /**
     * Matches the exact text within the current type, unlike the substring match in queryData;
     * saveHistory uses it to skip duplicates.
     */
    private boolean hasData(String tempName) {
        //查询的条件
        Query<SearchHistoryBean> query = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Text.eq(tempName), SearchHistoryBeanDao.Properties.Type.eq(menutype)).build();
        return query.list().size() > 0;
    }

    private List<SearchHistoryBean> hasDataList(String tempName) {
        Query<SearchHistoryBean> query = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Text.eq(tempName), SearchHistoryBeanDao.Properties.Type.eq(menutype)).build();
        return query.list();
    }

    /**
     * Stamps the row with the current type and the wall-clock time in milliseconds, which
     * queryData sorts on, newest first.
     */
    private void insertData(String s) {
        SearchHistoryBean p = new SearchHistoryBean();
        p.setText(s);
        p.setType(menutype);
        p.setTime(System.currentTimeMillis());

        // greenDAO returns the new row id, which is only logged here.
        long id = searchHistoryBeanDao.insert(p);

        Logger.e("insert:" + id);
    }

    /**
     * Gets both submitted searches and tapped history entries; every use is null-checked, so
     * searching works without one.
     */
    private ICallBack mCallBack;

    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }

    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }

    private Disposable textChangeDisposable;

    /**
     * Each call replaces the previous text-change subscription, so each edit triggers one
     * reload. The reload is always unfiltered, so typed text does not narrow the list.
     */
    public void setText(String s) {
        if (!StringUtil.isStringEmpty(s)) {
            et_search.setText(s);
            et_search.setSelection(s.length());
        } else {
            et_search.setText("");
        }
        KeyBoardUtil.toggleSoftInput(context, et_search);

        if (textChangeDisposable != null) {
            textChangeDisposable.dispose();
        }
        // RxTextView.afterTextChangeEvents emits the current text as soon as it is subscribed, so
        // this call also starts one reload right away.
        textChangeDisposable = RxTextView.afterTextChangeEvents(et_search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        queryData("");
                    }
                });


    }

    /**
     * Returns early for type 5 and for empty names, then inserts the trimmed name only if no row
     * of this type has exactly that text. For example, saving " ab " when "ab" exists adds
     * nothing, and the old row's time is not refreshed. The list is not reloaded here.
     */
    public void saveHistory(String name) {
        if (menutype == 5) {
            return;
        }
        if (StringUtil.isStringEmpty(name)) {
            return;
        }

        boolean hasData = hasData(name.trim());
        if (!hasData) {
            insertData(name.trim());
        }
    }

    /**
     * Public hook that reloads the unfiltered history for the current type.
     */
    public void onref() {
        queryData("");
    }

    /**
     * Any other value, including 5, leaves the label as it was.
     */
    public void initType() {
        if (menutype == 1) {
            t_searchtype.setText("新房");
        } else if (menutype == 2) {
            t_searchtype.setText("二手房");
        } else if (menutype == 3) {
            t_searchtype.setText("租房");
        } else if (menutype == 4) {
            t_searchtype.setText("商业地产");
        }
    }

    /**
     * Full setup for a category: it sets menutype and shows or hides the type picker and the
     * search icon together. It then picks a hint by type and loads the history. Type 5 uses the
     * text given to setHint.
     */
    public void initsetView(int inttype, boolean show) {
        menutype = inttype;
        if (show) {
            t_searchtype.setVisibility(VISIBLE);
        } else {
            t_searchtype.setVisibility(GONE);
        }
        initType();
        et_search.setImgSearch(show);

        if (inttype == 4) {
            et_search.setHint(getContext().getString(R.string.inputbusiness));
        } else if (inttype == 5) {
            et_search.setHint(hints);
            // Hidden only for type 5; nothing here sets it back to visible.
            layout_flow.setVisibility(GONE);
        } else {
            et_search.setHint(getContext().getString(R.string.search_main));
        }

        queryData("");
    }

    /**
     * Receives the popup choice as a number from 1 to 4.
     */
    public interface CallBack {
        void getType(int type);
    }

    /**
     * Inner class that binds only each bean's text into c_item_name_tv.
     */
    public class HistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

        public HistoryAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
            helper.setText(R.id.c_item_name_tv, item.getText());
        }
    }

}
