/*
 * Lets the user pick one new stage for a listing from a grid and submit it, attaching contract
 * images when the chosen stage is 已售 or 已租. initView reads the Intent extras, builds the stage
 * grid and the contract-image grid, and fetches the table that maps stage names to codes, using
 * the rent variant when houseType is "11". initData then fills in existing contracts and
 * dereferences l_contract and contractAdapter, so initView must run first. The shared lists tie it
 * together: item holds the chosen stage, list holds contract entries, and upList holds what commit
 * sends. The commit button either hands local image paths to the presenter or calls commit
 * directly, and commit validates the selection, resolves the stage code and posts the request.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.StageReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

//修改状态
public class StageModifyFragment extends BaseFragment implements StageModifyContract.StageModifyView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds at most one stage name, the current selection. MyAdapter clears it before adding, so
     * index 0 is the selection and an empty list means nothing is chosen.
     */
    final ArrayList<String> item = new ArrayList<>();
    RecyclerView listview;
    ContractAdapter contractAdapter;
    MyAdapter myAdapter;
    public LinearLayout l_contract;
    TextView t_titlename;
    /**
     * The default is overwritten in initView by the "houseType" extra. "11" selects the rent
     * endpoints and every other value selects the sale ones.
     */
    private String houseType = "10";
    private String id = "0";
    private String stage = "";
    private String sellStateAndContract = "";
    private TextView t_commit;
    private TextView tv_content;
    /**
     * Stays null until the pairing request succeeds. commit refuses to submit while it is null,
     * because stage codes come from it.
     */
    private PairResultBean mpairResultBean;
    /**
     * Contract entries shown in the image grid. They mix local file paths, added in
     * onActivityResult, with existing values from the "contracts" extra. The "add" tile is never
     * stored here.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Contract values actually sent by commit, rebuilt by addUpList.
     */
    ArrayList<String> upList = new ArrayList<>();
    /**
     * Nothing in this class adds to it. It is sent as the contracts of any stage other than 已售 or
     * 已租.
     */
    ArrayList<String> emplist = new ArrayList<>();
    private StageModifyPresent mainPresent;
    /**
     * Set from the "upContract" extra. When true, the contract panel may show and MyAdapter
     * preselects 已售 or 已租 instead of the current stage.
     */
    private boolean upContract = false;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Standard factory. All real inputs arrive through the host Activity's Intent, not these
     * arguments.
     */
    public static StageModifyFragment newInstance(Bundle args) {
        StageModifyFragment mainF = new StageModifyFragment();
        mainF.setArguments(args);
        return mainF;
    }

    public static StageModifyFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // initView turns a missing flag into "1", so the contract panel is hidden here unless the
        // Intent sent some other value.
        if (sellStateAndContract!=null&&sellStateAndContract.equals("1")) {
            l_contract.setVisibility(View.GONE);
        }
        mainPresent = new StageModifyPresent(this);
        // Existing contracts from the Intent. The local name hides the field, so it is copied into
        // this.list and the grid is rebuilt with the "add" tile appended.
        ArrayList<String> list = (ArrayList<String>) getActivity().getIntent().getSerializableExtra("contracts");
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            contractAdapter.setNewData(changeList(list));
            myAdapter.notifyDataSetChanged();
        }

        initTopBar("修改状态");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A no-op in this fragment, since showListProgress is overridden empty.
        showListProgress("");
        // Shows the listing's current stage as passed in the Intent.
        tv_content.setText(stage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_change_state;
    }


    @Override
    public void initView(View view) {

        // The stage names to offer. It is read before the filter loop below may shorten it.
        ArrayList<String> select = (ArrayList<String>) getActivity().getIntent().getSerializableExtra("data");
        id = getActivity().getIntent().getStringExtra("id");
        stage = getActivity().getIntent().getStringExtra("stage");
        houseType = getActivity().getIntent().getStringExtra("houseType");
        upContract = getActivity().getIntent().getBooleanExtra("upContract", false);
        sellStateAndContract = getActivity().getIntent().getStringExtra("sellStateAndContract");
        // A missing flag behaves like "1": 已售 and 已租 are filtered out and the contract panel stays
        // hidden.
        if (sellStateAndContract == null)
            sellStateAndContract = "1";
        t_titlename = view.findViewById(R.id.t_titlename);
        myAdapter = new MyAdapter(R.layout.select_item2, select, this, item);
        // For any flag other than "0", removes the first entry equal to 已售 or 已租 and stops. The
        // break is required, because removing inside a for-each and continuing would throw
        // ConcurrentModificationException. Example: [A, 已售, 已租] gives i=1 at 已售, which leaves [A,
        // 已租].
        if (sellStateAndContract != null && !sellStateAndContract.equals("0")) {
            int i = 0;
            for (String s : select) {
                if (s.equals("已售")) {
                    select.remove(i);
                    break;
                }
                if (s.equals("已租")) {
                    select.remove(i);
                    break;
                }
                LogUtil.error("select:" + s);
                i++;
            }

        }
        // "10" gives the 买卖合同 title and any other value gives 租赁合同.
        if (houseType.equals("10")) {
            t_titlename.setText("买卖合同");
        } else {
            t_titlename.setText("租赁合同");
        }

        RecyclerView rlist = view.findViewById(R.id.list);
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rlist.setLayoutManager(gridLayoutManager);
        rlist.setAdapter(myAdapter);
        l_contract = view.findViewById(R.id.l_contract);
        // The contract panel starts visible only when the flag is "0" and either the current stage
        // is 已售 or 已租 or upContract is set.
        if ((stage != null && (stage.equals("已售") || stage.equals("已租"))) || upContract) {
            if (sellStateAndContract != null && sellStateAndContract.equals("0")) {
                l_contract.setVisibility(View.VISIBLE);
            }

        }
        t_commit = view.findViewById(R.id.t_commit);
        tv_content = view.findViewById(R.id.tv_content);
        myAdapter.notifyDataSetChanged();
        // Both endpoints return the same PairResultBean type. init() is called on it before any
        // hasItem lookup in commit.
        if (houseType.equals("11")) {
            NetUtil.getInstance().rentstagepair(getThisFragment(), new BaseObserver<PairResultBean>() {

                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                }
            });
        } else {
            NetUtil.getInstance().stagepair(getThisFragment(), new BaseObserver<PairResultBean>() {

                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();
                }
            });

        }

        listview = view.findViewById(R.id.contractslistview);
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);

        contractAdapter = new ContractAdapter(R.layout.addpi, list, getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(layoutManager);

        listview.setAdapter(contractAdapter);
        // list is empty on a fresh fragment, so at first only the "add" upload tile appears.
        // initData adds Intent contracts afterwards.
        contractAdapter.setNewData(changeList(list));

        // 已售 and 已租 need contracts. In that case only local paths (see filterList) go to the
        // presenter for upload, and any other stage is committed directly with no upload.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (item.size() <= 0) {
                    ToastUtil.showToast(getActivity(), "请选择状态");
                    return;
                }
                if (item.get(0).equals("已售") || item.get(0).equals("已租")) {
                    mainPresent.requestUpPhotosResult(filterList(list));
                } else {
                    commit();
                }
            }
        });
    }

    /**
     * Checks run in order: a stage must be chosen, 已售 or 已租 need a non-empty upList (so addUpList
     * must have run), and the pairing data must be loaded.
     */
    @Override
    public void commit() {
        if (item.size() <= 0) {
            ToastUtil.showToast(getActivity(), "请选择状态");
            return;
        }
        if ((item.get(0).equals("已售") || item.get(0).equals("已租")) && upList.size() <= 0) {
            ToastUtil.showToast(getActivity(), "请上传合同");
            return;
        }
        if (mpairResultBean == null) {
            ToastUtil.showToast(getActivity(), "状态数据未加载，请稍后重试");
            return;
        }
        StageReqBean reqBean = new StageReqBean();
        reqBean.setId(id);
        reqBean.setHouseType(houseType);
        // Contracts are upList for 已售 or 已租 and the empty emplist otherwise. The stage code is
        // looked up under 有效房源, then 租赁成交, then 无效房源, and the first group containing the name
        // wins. If none contain it, no stage is set.
        if (houseType.equals("11")) {
            reqBean.setContracts(upList);
            if (!item.get(0).equals("已售") && !item.get(0).equals("已租")) {
                reqBean.setContracts(emplist);
            }
            if (mpairResultBean.hasItem("有效房源", item.get(0)) != null) {
                reqBean.setStage(mpairResultBean.hasItem("有效房源", item.get(0)).getCode());
            } else if (mpairResultBean.hasItem("租赁成交", item.get(0)) != null) {
                reqBean.setStage(mpairResultBean.hasItem("租赁成交", item.get(0)).getCode());
            } else if (mpairResultBean.hasItem("无效房源", item.get(0)) != null) {
                reqBean.setStage(mpairResultBean.hasItem("无效房源", item.get(0)).getCode());
            }
            showDialogProgress("");
            // On success a dialog is shown and the Activity closes when it is dismissed. A generic
            // error only hides the progress. A sub-error shows the server's message and also
            // closes.
            NetUtil.getInstance().rentstagemodify(getThisFragment(), reqBean, new BaseObserverSub<BaseBeanSub>() {
                @Override
                public void onHandleSuccess(BaseBeanSub resultBean) {

                    hideDialogProgress();
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String param) {
                            onBack();
                        }
                    });
                }

                @Override
                public void onHandleError(int errorCode, String msg) {
                    super.onHandleError(errorCode, msg);
                    hideDialogProgress();
                }

                @Override
                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                    super.onHandleErrorSub(baseBean);
                    hideDialogProgress();
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String param) {
                            onBack();
                        }
                    });
                }
            });
            // Stops here so the sale request below is not also sent.
            return;
        } else {
            reqBean.setContracts(upList);
            if (!item.get(0).equals("已售") && !item.get(0).equals("已租")) {
                reqBean.setContracts(emplist);
            }
        }

        // Same lookup as the rent branch, but the middle group is 买卖成交 instead of 租赁成交.
        if (mpairResultBean.hasItem("有效房源", item.get(0)) != null) {
            reqBean.setStage(mpairResultBean.hasItem("有效房源", item.get(0)).getCode());
        } else if (mpairResultBean.hasItem("买卖成交", item.get(0)) != null) {
            reqBean.setStage(mpairResultBean.hasItem("买卖成交", item.get(0)).getCode());
        } else if (mpairResultBean.hasItem("无效房源", item.get(0)) != null) {
            reqBean.setStage(mpairResultBean.hasItem("无效房源", item.get(0)).getCode());
        }
        showDialogProgress("");
        NetUtil.getInstance().stagemodify(getThisFragment(), reqBean, new BaseObserverSub<BaseBeanSub>() {
            @Override
            public void onHandleSuccess(BaseBeanSub resultBean) {

                hideDialogProgress();
                DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String param) {
                        onBack();
                    }
                });
            }

            @Override
            public void onHandleError(int errorCode, String msg) {
                super.onHandleError(errorCode, msg);
                hideDialogProgress();
            }

            @Override
            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                super.onHandleErrorSub(baseBean);
                hideDialogProgress();
                DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String param) {
                        onBack();
                    }
                });
            }
        });
    }

    /**
     * Keeps entries containing "storage", "emulated" or "Android" and treats them as local file
     * paths to upload. Example: ["/storage/emulated/0/a.jpg", "x.jpg"] gives
     * ["/storage/emulated/0/a.jpg"].
     */
    public ArrayList<String> filterList(ArrayList<String> list) {
        ArrayList<String> filterList = new ArrayList<>();
        for (String s : list) {
            if (s.contains("storage") || s.contains("emulated") || s.contains("Android"))
                filterList.add(s);
        }
        return filterList;
    }

    /**
     * Returns a copy with the "add" sentinel appended, so the upload tile always renders last and
     * list itself never holds it. Example: [a, b] gives [a, b, add].
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Rebuilds upList from two sources. First come the entries of list that are not local paths,
     * which are contracts already on the server. Then come the entries of l not yet present.
     * upList is cleared first, and only the entries from l are checked for duplicates.
     */
    @Override
    public void addUpList(ArrayList<String> l) {
        upList.clear();
        for (String s : list) {
            if (s.contains("storage") || s.contains("emulated") || s.contains("Android"))
                continue;
            upList.add(s);
        }
        // Example: with list ["/storage/p.jpg", "k1"] and l ["u2", "k1"], upList becomes ["k1",
        // "u2"]. The local path is skipped and the duplicate "k1" is not added again.
        for (String s : l) {
            if (!upList.contains(s)) {
                upList.add(s);
            }
        }
    }

    @Override
    public void onBack() {
        getActivity().finish();

    }

    @Override
    public Context getCon() {
        return getContext();
    }

    @Override
    public void showListProgress(String des) {
    }

    @Override
    public void hideListProgress() {
    }

    /**
     * Only a successful CHOOSE_REQUEST is handled. The compressed path of each picked item is
     * appended to list and the grid is rebuilt, and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int i, int resultcode, Intent intent) {
        super.onActivityResult(i, resultcode, intent);
        if (resultcode == Activity.RESULT_OK) {
            switch (i) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    for (LocalMedia l : selectList) {
                        list.add(l.getCompressPath());
                    }
                    contractAdapter.setNewData(changeList(list));
                    break;
            }
        }


    }

    /**
     * Hides the commit button while the action sheet is open and shows it again on dismiss or on a
     * choice. Index 0 opens the camera and index 1 the gallery, both through PictureFileUtil, with
     * results returning to onActivityResult.
     */
    void clic() {
        t_commit.setVisibility(View.GONE);
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        t_commit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        t_commit.setVisibility(View.VISIBLE);
                        if (index == 0) {
                            PictureFileUtil.openCamera(getActivity(), true, true, 15, 2);

                        } else if (index == 1) {
                            PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);
                        }
                    }
                }).show();
    }

    /**
     * Single-choice grid of stage names. textViews gathers every TextView it has bound so a click
     * can restyle all of them, and items is the fragment's selection list, shared by reference.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ArrayList<TextView> textViews = new ArrayList<>();
        StageModifyFragment mActivity;
        ArrayList<String> items;


        public MyAdapter(int layoutResId, ArrayList<String> data, StageModifyFragment activity, ArrayList<String> items) {
            super(layoutResId, data);
            mActivity = activity;
            this.items = items;
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            final TextView t = helper.getView(R.id.t_item);
            // With flag "0" every stage shows. Otherwise the cells for 已售 and 已租 are hidden, which
            // covers the entry the initView loop did not remove.
            if (sellStateAndContract != null && sellStateAndContract.equals("0")) {
                ((View) t.getParent()).setVisibility(View.VISIBLE);
            } else if (!item.equals("已售") && !item.equals("已租")) {
                ((View) t.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) t.getParent()).setVisibility(View.GONE);
            }

            if (!textViews.contains(t))
                textViews.add(t);
            helper.setText(R.id.t_item, item);

            // A click marks the tapped cell red and the others grey, shows the contract panel for
            // 已售 or 已租 only when the flag is "0" (hiding it for other stages), and makes this
            // stage the only entry in items.
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (TextView v : textViews) {
                        if (v != t) {
                            v.setBackgroundResource(R.drawable.select_kuan2);
                            v.setTextColor(getResources().getColor(R.color.select_grad));
                        } else {
                            v.setBackgroundResource(R.drawable.select_kuan3);
                            v.setTextColor(getResources().getColor(R.color.select_red));
                        }
                        if (t.getText().toString().equals("已售") || t.getText().toString().equals("已租")) {
                            if (sellStateAndContract != null && sellStateAndContract.equals("0"))
                                l_contract.setVisibility(View.VISIBLE);
                        } else
                            l_contract.setVisibility(View.GONE);
                        items.clear();
                        items.add(item);
                    }
                }
            });
            // Preselection while binding. With upContract a 已售 or 已租 cell is selected, and
            // otherwise the cell equal to the current stage. Each match clears items first, so the
            // last matching cell bound is the selection.
            if (upContract) {
                if (item.equals("已售") || item.equals("已租")) {
                    t.setBackgroundResource(R.drawable.select_kuan3);
                    t.setTextColor(getResources().getColor(R.color.select_red));
                    items.clear();
                    items.add(item);
                }
            } else {
                if (item.equals(stage)) {
                    t.setBackgroundResource(R.drawable.select_kuan3);
                    t.setTextColor(getResources().getColor(R.color.select_red));
                    items.clear();
                    items.add(item);
                }
            }

        }
    }


    /**
     * Renders list plus the trailing "add" sentinel. The sentinel cell opens the picker through
     * clic and has no delete button, and every other cell shows a thumbnail and a delete button.
     */
    public class ContractAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public ContractAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter position can index list directly because the "add" tile is
                        // last, so positions 0 to n-1 match list. Rebuilding through changeList
                        // keeps the tile at the end.
                        list.remove(helper.getAdapterPosition());
                        contractAdapter.setNewData(changeList(list));
                    }
                });

                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, NetUtil.autoGetThumbnailPicture(item));
            }
        }
    }

}
