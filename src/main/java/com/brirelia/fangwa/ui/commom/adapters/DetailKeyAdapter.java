/*
 * Builds each key record as a timeline entry showing the holder's name, mobile, company and time,
 * a stage badge, and one inflated row per reviewer, each with call and copy buttons. The first
 * position gets the highlighted circle and a badge chosen by stage, and later positions get gray
 * styling. When reviewers exist and the stage name resolved through mkeyPair is lent out (已借出) or
 * returned (已归还), a second block, item2, is filled from the same record to show the review step.
 * Every call button goes through callPhone. callPhone asks for confirmation, checks the CALL_PHONE
 * permission, then starts an ACTION_CALL intent through the host fragment.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import java.util.List;

public class DetailKeyAdapter extends BaseQuickAdapter<KeyRecordBean, BaseViewHolder> {
    /**
     * Host fragment. Its getActivity() backs every toast, clipboard access, dialog and permission
     * request, and it launches the call intent.
     */
    BaseFragment mActivity;
    /**
     * Code-to-name table. getItemName("阶段", stage) turns a record's stage code into the display
     * name that picks the badge style and decides whether item2 shows. It may be null, and every
     * use checks it is non-null with non-empty data first.
     */
    PairResultBean mkeyPair;

    /**
     * data is a raw List, and convert expects each element to be a KeyRecordBean.
     */
    public DetailKeyAdapter(PairResultBean mkeyPairResultBean, int layoutResId, List data, BaseFragment activity) {
        super(layoutResId,data);
        this.mActivity = activity;
        mkeyPair =mkeyPairResultBean;

    }

    @Override
    protected void convert(BaseViewHolder helper, KeyRecordBean item) {

        // getUserResponse() is dereferenced without a null check here and in the click handlers,
        // so each record must carry a user.
        helper.setText(R.id.t_keyPerson, item.getUserResponse().getName());
        helper.setText(R.id.t_mobile, item.getUserResponse().getMobile());
        helper.setText(R.id.t_company, item.getUserResponse().getCompany());
        helper.setText(R.id.t_creatTime, item.getCreateTime());
        ImageView  img_circle= helper.getView(R.id.img_circle);
        // Only adapter position 0 gets the highlighted circle, so the order of the data list
        // decides which record is emphasised.
        if(helper.getAdapterPosition()==0)
        {
            img_circle.setImageResource(R.drawable.circysmal);
        }
        else {
            img_circle.setImageResource(R.drawable.circysmalgray);
        }

        if(item.getAuthUserResponses()!=null&&item.getAuthUserResponses().size()>0){
            LinearLayout l_auth=helper.getView(R.id.l_auth);
            l_auth.setVisibility(View.VISIBLE);
            // Row views are recycled, so reviewer rows from an earlier binding are removed before
            // adding this record's; without this they would pile up.
            l_auth.removeAllViews();
            // A 1-based counter used only to number the reviewer labels.
            int i=0;
            for (UserResponseBean userResponseBean:item.getAuthUserResponses()
                 ) {
                i++;
                // Inflated with a null parent, so addView applies the container's default layout
                // params.
                View  v= LayoutInflater.from(mContext).inflate(R.layout.auth_layout_item,null,false);
                TextView t_title=v.findViewById(R.id.t_title);
                TextView t_authUser=v.findViewById(R.id.t_authUser);
                TextView t_authMobile=v.findViewById(R.id.t_authMobile);
                // A lone reviewer is labelled 审核人: with no number. With three reviewers the labels
                // read 审核人1:, 审核人2: and 审核人3:.
                if(item.getAuthUserResponses().size()==1)
                {
                    t_title.setText("审核人:");
                }
                else {
                    t_title.setText("审核人"+i+":");
                }

                t_authUser.setText(userResponseBean.getName());
                t_authMobile.setText(userResponseBean.getMobile());
                ImageView   i_copy=v.findViewById(R.id.i_copy);
                ImageView   i_phone=v.findViewById(R.id.i_phone);
                // The listener captures this loop's reviewer bean, so each row dials its own
                // reviewer's number.
                i_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty number shows the 号码为空 ("number is empty") toast instead of
                        // opening the call dialog.
                        if (StringUtil.isStringEmpty(userResponseBean.getMobile())) {
                            ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                        } else {
                            callPhone(userResponseBean.getMobile());
                        }

                    }
                });

                i_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isStringEmpty(userResponseBean.getMobile())) {
                            ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                        } else {
                            // Puts the number on the system clipboard, reads it back trimmed, and
                            // echoes it in the 已复制 ("copied") toast.
                            ClipboardManager copy = (ClipboardManager)mActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            copy.setText(userResponseBean.getMobile());//复制
                            String  text = copy.getText().toString().trim();
                            ToastUtil.showToast(mActivity.getActivity(),"已复制"+text);
                        }
                    }
                });
                l_auth.addView(v);
            }

        }
        else {
            // Hides the reviewer container so a recycled row does not show another record's
            // reviewers.
            helper.getView(R.id.l_auth).setVisibility(View.GONE);
        }
        // The header call button dials the record's own user, not a reviewer.
        helper.getView(R.id.i_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                    ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                } else {
                    callPhone(item.getUserResponse().getMobile());
                }

            }
        });
        // The badge text and background are set only once the pair table holds data; otherwise
        // t_keyStatus is left untouched.
        if(null!=mkeyPair&&mkeyPair.getData().size()>0)
        {
            helper.setText(R.id.t_keyStatus, mkeyPair.getItemName("阶段", item.getStage()));
            // Non-first rows always use keykuan2 whatever the stage. The first row uses keykuan
            // for 已归还, keykuan4 for 已借出, and keykuan3 for any other stage name.
            if(helper.getAdapterPosition()!=0)
            {
                helper.getView(R.id.t_keyStatus).setBackground(mActivity.getResources().getDrawable(R.drawable.keykuan2));
            }
            else    if(mkeyPair.getItemName("阶段", item.getStage()).equals("已归还"))
            {
                helper.getView(R.id.t_keyStatus).setBackground(mActivity.getResources().getDrawable(R.drawable.keykuan));
            }
            else    if(mkeyPair.getItemName("阶段", item.getStage()).equals("已借出"))
            {
                helper.getView(R.id.t_keyStatus).setBackground(mActivity.getResources().getDrawable(R.drawable.keykuan4));
            }
            else {
                helper.getView(R.id.t_keyStatus).setBackground(mActivity.getResources().getDrawable(R.drawable.keykuan3));
            }

        }

        // Same copy-and-echo behaviour as the reviewer rows, but for the record's own user.
        helper.getView(R.id.i_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                    ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                } else {
                    ClipboardManager copy = (ClipboardManager)mActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(item.getUserResponse().getMobile());//复制
                    String  text = copy.getText().toString().trim();
                    ToastUtil.showToast(mActivity.getActivity(),"已复制"+text);
                }
            }
        });
        // item2 shows only when the pair table has data, at least one reviewer exists, and the
        // stage name is 已借出 or 已归还. For example, a lent-out record with two reviewers shows both
        // blocks, while the same record with no reviewers hides item2.
        if(null!=mkeyPair&&mkeyPair.getData().size()>0&&item.getAuthUserResponses()!=null&&item.getAuthUserResponses().size()>0&&(mkeyPair.getItemName("阶段", item.getStage()).equals("已借出")||mkeyPair.getItemName("阶段", item.getStage()).equals("已归还")))
        {
            // This pairs with setGone(R.id.item2, false) in the else branch, so true makes the
            // second block visible.
            helper.setGone(R.id.item2,true);
            helper.setText(R.id.t_keyPerson2, item.getUserResponse().getName());
            helper.setText(R.id.t_mobile2, item.getUserResponse().getMobile());
            helper.setText(R.id.t_company2, item.getUserResponse().getCompany());
            helper.setText(R.id.t_creatTime2, item.getCreateTime());
            // Overwrites the creation time set earlier in the top block with the auth datetime.
            // While item2 is shown, the top block shows the auth time and the lower block shows
            // the creation time.
            helper.setText(R.id.t_creatTime, item.getAuthDatetime());
            ImageView  img_circle2= helper.getView(R.id.img_circle2);

            // The review block always uses the gray circle, whatever the position.
            img_circle2.setImageResource(R.drawable.circysmalgray);

            if(item.getAuthUserResponses()!=null&&item.getAuthUserResponses().size()>0){
                LinearLayout l_auth=helper.getView(R.id.l_auth2);
                l_auth.setVisibility(View.VISIBLE);
                // Clears the second reviewer container for the same recycling reason as l_auth.
                l_auth.removeAllViews();
                int i=0;
                for (UserResponseBean userResponseBean:item.getAuthUserResponses()
                ) {
                    i++;
                    View  v= LayoutInflater.from(mContext).inflate(R.layout.auth_layout_item,null,false);
                    TextView t_title=v.findViewById(R.id.t_title);
                    TextView t_authUser=v.findViewById(R.id.t_authUser);
                    TextView t_authMobile=v.findViewById(R.id.t_authMobile);
                    if(item.getAuthUserResponses().size()==1)
                    {
                        t_title.setText("审核人:");
                    }
                    else {
                        t_title.setText("审核人"+i+":");
                    }

                    t_authUser.setText(userResponseBean.getName());
                    t_authMobile.setText(userResponseBean.getMobile());
                    ImageView   i_copy=v.findViewById(R.id.i_copy);
                    ImageView   i_phone=v.findViewById(R.id.i_phone);
                    i_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtil.isStringEmpty(userResponseBean.getMobile())) {
                                ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                            } else {
                                callPhone(userResponseBean.getMobile());
                            }

                        }
                    });

                    i_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtil.isStringEmpty(userResponseBean.getMobile())) {
                                ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                            } else {
                                ClipboardManager copy = (ClipboardManager)mActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                copy.setText(userResponseBean.getMobile());//复制
                                String  text = copy.getText().toString().trim();
                                ToastUtil.showToast(mActivity.getActivity(),"已复制"+text);
                            }
                        }
                    });
                    l_auth.addView(v);
                }

            }
            else {
                helper.getView(R.id.l_auth2).setVisibility(View.GONE);
            }
            // The second block's call button also dials the record's own user.
            helper.getView(R.id.i_phone2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                        ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                    } else {
                        callPhone(item.getUserResponse().getMobile());
                    }

                }
            });
            if(null!=mkeyPair&&mkeyPair.getData().size()>0)
            {
                // The review badge always uses keykuan2. Its text follows the stage: 已归还 gives
                // 归还审核 (return review) and 已借出 gives 借出审核 (lend review).
                helper.getView(R.id.t_keyStatus2).setBackground(mActivity.getResources().getDrawable(R.drawable.keykuan2));
                if(mkeyPair.getItemName("阶段", item.getStage()).equals("已归还"))
                {
                    helper.setText(R.id.t_keyStatus2,"归还审核");
                }
                else if(mkeyPair.getItemName("阶段", item.getStage()).equals("已借出"))
                {
                    helper.setText(R.id.t_keyStatus2,"借出审核");
                }

            }
            helper.getView(R.id.i_copy2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                        ToastUtil.showToast(mActivity.getActivity(),"号码为空");
                    } else {
                        ClipboardManager copy = (ClipboardManager)mActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        copy.setText(item.getUserResponse().getMobile());//复制
                        String  text = copy.getText().toString().trim();
                        ToastUtil.showToast(mActivity.getActivity(),"已复制"+text);
                    }
                }
            });
        }
        else {
            helper.setGone(R.id.item2,false);
        }

    }

    /**
     * Shows a 拨打电话 ("make a call") dialog with the number, and only an "ok" result goes on. On API
     * 23 and later, a missing CALL_PHONE grant triggers a request with code 1 and returns without
     * calling, so the user has to tap again after granting. Earlier versions start the call
     * directly.
     */
    public void callPhone(String phone) {
        // "" + phone turns a null number into the text "null" rather than throwing.
        DialogUtil.getInstance().showDialog(mActivity.getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String from) {
                if (from.equals("ok")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mActivity.getActivity(), Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mActivity.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        } else {
                            // ACTION_CALL places the call straight away, and the intent is
                            // launched through the fragment's startActivityCheckFastClick.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            mActivity.startActivityCheckFastClick(intent);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        mActivity.startActivityCheckFastClick(intent);
                    }
                }
            }
        });
    }
}
