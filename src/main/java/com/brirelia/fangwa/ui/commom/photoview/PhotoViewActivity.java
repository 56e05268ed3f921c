/*
 * Shows grouped photos from the launching Intent in a full-screen pager, with up to seven tabs
 * that name the groups and jump to each group's first photo. initMap flattens the groups into one
 * list of ItemShow pages, records each group's start offset in ppsitonMap, and sets each tab's
 * label and visibility. Tab taps and page swipes keep the tab highlight, the group title "name
 * k/n" and the overall "p/N" counter in step. The save button passes the current page index to the
 * adapter. initView must run before initData, because building the groups writes into the tab
 * views.
 */
package com.brirelia.fangwa.ui.commom.photoview;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.Photo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoViewActivity extends AppCompatActivity {
    public static final String TAG = PhotoViewActivity.class.getSimpleName();
    private PhotoViewPager mViewPager;
    /**
     * Index into the flat page list. It starts from the Intent, is updated by swipes and tab
     * jumps, and is read by the save button.
     */
    private int currentPosition;
    LinearLayout bottom1;
    HorizontalScrollView bottom2;
    private MyImageAdapter adapter;
    private TextView t_right;
    private TextView mTvImageCount;
    ImageView topbar_back;
    TextView t_typename;
    TextView tab1, tab2, tab3, tab4, tab5, tab6, tab7;
    /**
     * Photo groups from the "data" extra. Each group supplies a name and a list of URLs.
     */
    private List<Photo> Urls;
    /**
     * Number of groups added so far. addTypeLsit uses it as the current group's tab index and then
     * increments it.
     */
    int index;
    /**
     * Number of pages in the groups already added. It is updated only after each group is built,
     * so every page of a new group gets that group's start offset.
     */
    int total;
    boolean showBottom;
    /**
     * Maps a group index to that group's first page in the flat list. addTypeLsit adds one entry
     * per group.
     */
    HashMap<Integer,Integer> ppsitonMap=new HashMap<>();
    /**
     * Jumps without animation to the first page of group cuntent. With groups of 3 and 2 pages,
     * cuntent 1 maps to page 3. The group must already be in ppsitonMap, because a missing key
     * yields null and unboxing it throws.
     */
    public void setcuntent(int cuntent) {
        currentPosition = ppsitonMap.get(cuntent);
        mViewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Read before initView, which uses it to show or hide both bottom bars. The default is
        // true.
        showBottom=getIntent().getBooleanExtra("show",true);
        initView();
        initData();
    }

    private void initView() {
        bottom2 = findViewById(R.id.bottom2);
        bottom1 = findViewById(R.id.bottom1);
        if (showBottom) {
            bottom1.setVisibility(View.VISIBLE);
            bottom2.setVisibility(View.VISIBLE);
        } else {
            bottom1.setVisibility(View.GONE);
            bottom2.setVisibility(View.GONE);
        }
        t_typename = findViewById(R.id.t_typename);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab4 = findViewById(R.id.tab4);
        tab5 = findViewById(R.id.tab5);
        tab6 = findViewById(R.id.tab6);
        tab7 = findViewById(R.id.tab7);

        RxView.clicks(tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Highlights the tab first. The page jump then fires onPageSelected whenever the
                // page actually changes.
                selectItem(0);
                setcuntent(0);
            }
        });

        RxView.clicks(tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectItem(1);
                setcuntent(1);
            }
        });

        RxView.clicks(tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectItem(2);setcuntent(2);
            }
        });

        RxView.clicks(tab4).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectItem(3);setcuntent(3);
            }
        });

        RxView.clicks(tab5).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectItem(4);setcuntent(4);
            }
        });

        RxView.clicks(tab6).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectItem(5);setcuntent(5);
            }
        });

        RxView.clicks(tab7).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectItem(6);setcuntent(6);
            }
        });

        topbar_back = findViewById(R.id.topbar_back);
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);
        t_right = findViewById(R.id.t_right);
        t_right.setText("保存");
        t_right.setVisibility(View.VISIBLE);
        RxView.clicks(topbar_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxView.clicks(t_right).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Saves the page that currentPosition points to at the moment of the tap.
                adapter.saveUri(currentPosition);
            }
        });
        // The first tab stays highlighted until initData selects the tab of the shown photo.
        selectItem(0);
    }

    /**
     * Clears all seven tab backgrounds and then highlights one. A value outside 0..6 leaves no tab
     * highlighted.
     */
    public void selectItem(int positon) {
        tab1.setBackground(null);
        tab2.setBackground(null);
        tab3.setBackground(null);
        tab4.setBackground(null);
        tab5.setBackground(null);
        tab6.setBackground(null);
        tab7.setBackground(null);
        if (positon == 0) {
            tab1.setBackgroundResource(R.drawable.btn_nomal);
        } else if (positon == 1) {
            tab2.setBackgroundResource(R.drawable.btn_nomal);
        } else if (positon == 2) {
            tab3.setBackgroundResource(R.drawable.btn_nomal);
        } else if (positon == 3) {
            tab4.setBackgroundResource(R.drawable.btn_nomal);
        } else if (positon == 4) {
            tab5.setBackgroundResource(R.drawable.btn_nomal);
        } else if (positon == 5) {
            tab6.setBackgroundResource(R.drawable.btn_nomal);
        } else if (positon == 6) {
            tab7.setBackgroundResource(R.drawable.btn_nomal);
        }
    }

    private void initData() {
        // Flat index of the first page to show; the default is 0.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        Urls = (List<Photo>) getIntent().getSerializableExtra("data");
        ArrayList<ItemShow> all = initMap(Urls);
        adapter = new MyImageAdapter(all, this);
        mViewPager.setAdapter(adapter);
        // ViewPager keeps its current item within the page range, so the item read back below is
        // always a valid index into all.
        mViewPager.setCurrentItem(currentPosition, false);

        // The first title takes the group name and size from the shown photo and counts its
        // position within that group.
        ItemShow item = all.get(mViewPager.getCurrentItem());
        selectItem(item.getTypePositon());
        t_typename.setText(item.getTypename() + "  " + (item.getItempositon() + 1) + "/" + item.getTypeSize());
        mTvImageCount.setText((currentPosition + 1) + "/" + all.size());
        // The listener is added after the first jump, so the starting page is labelled by the
        // lines above, not by the listener.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the save button and the counter pointing at the page the user swiped to.
                currentPosition = position;
                ItemShow item = all.get(position);
                mTvImageCount.setText((currentPosition + 1) + "/" + all.size());//详情页面底部标志的页数切换
                selectItem(item.getTypePositon());
                t_typename.setText(item.getTypename() + "  " + (item.getItempositon() + 1) + "/" + item.getTypeSize());//title页码
            }
        });
    }

    /**
     * Builds the pages for one group, giving each page the group index, the group's start offset,
     * its own position in the group and the group size. The size argument is the start offset
     * passed by initMap and is stored in ppsitonMap under the group index. A null list yields no
     * pages but still records the offset. For example, group A with 3 URLs and group B with 2 give
     * A pages 0-2 and B pages 3-4, ppsitonMap {0=0, 1=3}, and page 4 titled "B  2/2".
     */
    public ArrayList<ItemShow> addTypeLsit(String typename, int size, ArrayList<String> lsit) {
        ppsitonMap.put(index,size);
        ArrayList<ItemShow> items = new ArrayList<>();
        if (lsit != null) {
            int i = 0;
            for (String url : lsit) {
                ItemShow t = new ItemShow();
                t.setTotalPostion(total);
                t.setTypePositon(index);
                t.setTypename(typename);
                t.setItempositon(i);
                t.setTypeSize(lsit.size());
                t.setUrl(url);
                items.add(t);
                i++;
            }
        }
        // The tab is hidden when the group has no URLs and shown otherwise.
        visibleTab(index, typename, lsit != null && lsit.size() > 0);
        // Incremented after visibleTab so that this group used its own index.
        index += 1;
        return items;
    }

    /**
     * Only indices 0..6 map to tabs. Later groups still get pages, but no tab label or visibility
     * change.
     */
    private void visibleTab(int positon, String name, boolean viseible) {
        if (positon == 0) {
            tab1.setText(name);
            tab1.setVisibility(viseible ? View.VISIBLE : View.GONE);
        } else if (positon == 1) {
            tab2.setText(name);
            tab2.setVisibility(viseible ? View.VISIBLE : View.GONE);
        } else if (positon == 2) {
            tab3.setText(name);
            tab3.setVisibility(viseible ? View.VISIBLE : View.GONE);
        } else if (positon == 3) {
            tab4.setText(name);
            tab4.setVisibility(viseible ? View.VISIBLE : View.GONE);
        } else if (positon == 4) {
            tab5.setText(name);
            tab5.setVisibility(viseible ? View.VISIBLE : View.GONE);
        } else if (positon == 5) {
            tab6.setText(name);
            tab6.setVisibility(viseible ? View.VISIBLE : View.GONE);
        } else if (positon == 6) {
            tab7.setText(name);
            tab7.setVisibility(viseible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Iterates the Urls field, which initData sets to the same list it passes in as urls.
     */
    private ArrayList<ItemShow> initMap(List<Photo> urls) {
        ArrayList<ItemShow> items = new ArrayList<>();
        for (Photo p : Urls) {
            // items.size() is read before this group is appended, so it is the group's starting
            // offset.
            items.addAll(addTypeLsit(p.getName(), items.size(), p.getItems()));
            // total is updated after the call, so addTypeLsit saw only the page count of earlier
            // groups.
            total += p.getItems() == null ? 0 : p.getItems().size();
        }
        return items;


    }

    /**
     * One record per page in the flat list handed to MyImageAdapter.
     */
    class ItemShow {
        /**
         * Group index, which matches the tab index and the key in ppsitonMap.
         */
        int typePositon;

        public int getTypeSize() {
            return typeSize;
        }

        public void setTypeSize(int typeSize) {
            this.typeSize = typeSize;
        }

        /**
         * Number of pages in this page's group, shown as n in the title.
         */
        int typeSize;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        String url;

        public int getTypePositon() {
            return typePositon;
        }

        public void setTypePositon(int typePositon) {
            this.typePositon = typePositon;
        }

        public int getTotalPostion() {
            return totalPostion;
        }

        public void setTotalPostion(int totalPostion) {
            this.totalPostion = totalPostion;
        }

        /**
         * Start offset of this page's group in the flat list. Every page of a group has the same
         * value.
         */
        int totalPostion;

        public int getItempositon() {
            return itempositon;
        }

        public void setItempositon(int itempositon) {
            this.itempositon = itempositon;
        }

        /**
         * Zero-based position within the group. The title shows this value plus one.
         */
        int itempositon;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        String typename;
    }
}
