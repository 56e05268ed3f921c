/*
 * Lets the user look up an agent by account and open that person's page. Pressing the keyboard's
 * search action hides the keyboard and checks that the box is not empty. It then sends the
 * lowercased text to userViewmobile. The first result, unless it is the logged-in user, opens in
 * JjrHSsActivity with name, head image, company and id as extras. Empty input, a self-match and an
 * empty result are each reported by toast, and start() launches the screen from any Context.
 */
package com.brirelia.fangwa.ui.commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.SerchUserResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.brirelia.fangwa.utils.KeyBoardUtil;

public class AddFriendActivity extends BaseActivity {

    ImageView topbar_back;
    TextView t_right;
    TextView topbar_title;

    private EditText searchEdit;

    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_friend_activity);
        // Must follow setContentView, because the lookups in findViews need the inflated layout
        // and would otherwise return null.
        findViews();
    }

    private void findViews() {
        topbar_title = findViewById(R.id.topbar_title);
        t_right = findViewById(R.id.t_right);
        // The right-hand top-bar text is blanked and its click handler does nothing, so only the
        // back arrow and the title act.
        t_right.setText("");
        topbar_back = findViewById(R.id.topbar_back);
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        t_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        topbar_title.setText("找经纪人");

        searchEdit = findViewById(R.id.search_friend_edit);
        // Makes the keyboard's enter key report IME_ACTION_SEARCH, which is the only action the
        // listener below handles.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard closes before validation, so it also hides when the input is
                    // empty.
                    KeyBoardUtil.hideSoftKeyboard(searchEdit);
                    if (TextUtils.isEmpty(searchEdit.getText().toString()))
                        Toast.makeText(AddFriendActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                    else {
                        query();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void query() {
        // The account is matched in lower case, so typing "ABC" sends "abc".
        String account = searchEdit.getText().toString().toLowerCase();
        NetUtil.getInstance().userViewmobile(this, account, new BaseObserver<SerchUserResultBean>() {

            @Override
            public void onHandleSuccess(SerchUserResultBean bean) {

                // Only the first item is used; a null or empty list falls through to the "not
                // found" toast.
                if (bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {
                    SerchUserResultBean.User d = bean.getData().getItems().get(0);
                    // Searching for one's own account is rejected before any navigation.
                    if (d.getId().equals(UserCenter.getOurInstance().getUserid())) {
                        Toast.makeText(AddFriendActivity.this, "不能查询自己", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (d != null) {
                        Intent i = new Intent(AddFriendActivity.this, JjrHSsActivity.class);
                        i.putExtra("name", d.getName());
                        if (!d.getHead().contains("http://") && !d.getHead().contains("https://"))
                            i.putExtra("head", NetUtil.getThumbnailPicture(d.getHead()));
                        else
                            i.putExtra("head", d.getHead());
                        i.putExtra("com", d.getCompany());
                        i.putExtra("id", d.getId());
                        // The same id is stored under both the "id" and "userId" keys.
                        i.putExtra("userId", d.getId());
                        startActivityCheckFastClick(i);
                    }

                } else {
                    Toast.makeText(AddFriendActivity.this, "查询不到用户", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onHandleError(int code, String msg) {
                // Errors get BaseObserver's default handling and nothing extra.
                super.onHandleError(code, msg);
            }
        });
    }

}
