/*
 * Report screen: it loads report reason tags from the server into a single-choice list and
 * preselects the first. The user can also type free text. On Submit, the typed text, or the
 * selected tag when the box is empty, is sent with the "type" and "data" arguments; a toast
 * follows and the screen closes. The selection is held as tag text in type, and the adapter
 * compares each row with it to draw the checkmark and colour.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.JbBean;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.adapters.ItemEdit2;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class JbFragment extends BasePayFragment {
    RecyclerView lsit;
    EditText edt_content;
    LinearLayout layoutFirst,layoutSecond;
    CheckBox checkBoxFirst,checkBoxSecond;
    EditText edt_ye;
    /**
     * The selected tag's text. Rows are matched with equals, so identical tag texts would all show
     * as selected.
     */
    String type="";
    /**
     * Starts empty; setNewData replaces the contents once the tags arrive.
     */
    ArrayList<String> arrayList=new ArrayList<>();
    HistoryAdapter historyAdapter;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    public static JbFragment newInstance(Bundle args) {
        JbFragment fragment = new JbFragment();
        fragment.setArguments(args);
        return fragment;
    }



    public static JbFragment newInstance() {
        return newInstance(new Bundle());
    }
    @Override
    public int getLayoutId() {
        return R.layout.jbf;
    }

    @Override
    public void initView(View v) {

        lsit=v.findViewById(R.id.lsit);
        edt_content=v.findViewById(R.id.edt_content);

        historyAdapter=new HistoryAdapter(R.layout.jbitem,arrayList,getActivity());
        lsit.setLayoutManager(new LinearLayoutManager(getActivity()));
        lsit.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag is looked up by position in the loaded tags. The full redraw clears the
                // previous row's checkmark.
                type=tagBean.getData().get(position);
                historyAdapter.notifyDataSetChanged();
            }
        });
        initRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contne=edt_content.getText().toString();
                // Typed text wins; with an empty box and tag "X" selected, "X" is sent.
                if(StringUtil.isStringEmpty(contne))
                    contne=type;
                // "type" and "data" name the reported listing; newInstance() passes an empty
                // Bundle, so both are then null and left out of the request.
                NetUtil.getInstance().feedbackcreate(getThisFragment(), getArguments().getString("type"), getArguments().getString("data"), contne, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
                        ToastUtil.showToast(getActivity(),"举报成功");
                        onBack();
                    }
                });
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("我要举报");
        NetUtil.getInstance().feedbacktags(getThisFragment(), new BaseObserver<JbBean>() {
            @Override
            public void onHandleSuccess(JbBean baseBean) {
                // The first tag becomes the default before the list is filled, so convert marks it
                // on first draw.
                type=baseBean.getData().get(0);
                tagBean=baseBean;
                historyAdapter.setNewData(baseBean.getData());
            }
        });

    }

    @Override
    public void initData() {


    }

    /**
     * Tags from the last load, kept so a clicked position maps back to its text.
     */
    JbBean tagBean;
    /**
     * Rows show tag text; the row whose text equals type gets the image and the primary colour,
     * and every other row hides it.
     */
    public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ItemEdit2 edit;
        Activity mActivity;
        public HistoryAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            this.mActivity=activity;
        }

        public HistoryAdapter(int layoutResId, List data, Activity activity,ItemEdit2 edit) {
            super(layoutResId, data);
            this.mActivity=activity;
            this.edit=edit;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.tv,item);
            TextView t=helper.getView(R.id.tv);
            // Called for each row on every redraw, so both branches must set visibility and
            // colour; reused views would otherwise keep the old style.
            if(item.equals(type)){
                helper.setVisible(R.id.img,true);
                t.setTextColor(JbFragment.this.getResources().getColor(R.color.colorPrimary));
            }else {
                helper.setVisible(R.id.img,false);
                t.setTextColor(JbFragment.this.getResources().getColor(R.color.title_list));
            }
        }

    }

}
