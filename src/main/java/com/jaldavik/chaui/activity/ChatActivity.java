/*
 * Runs a one-to-one chat screen. Message lists pushed through a MsgUtil callback, and older pages
 * fetched by onRefresh, are turned into Message objects on an io thread by showList and shown in a
 * RecyclerView through ChatAdapter. An outgoing message is added to the adapter at once with a
 * SENDING status. updateMsg then uploads any image, file or audio, posts the message with
 * createMsg, and marks it SENT or FAILED. Ids the server returns are kept in map, so showList
 * skips the server's copies of messages sent from this screen. The toolbar call and follow buttons
 * use a MyEventListener set in onCreate, and initreq fills them from the other user's details on
 * each resume.
 */
package com.jaldavik.chaui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.jaldavik.chaui.adapter.ChatAdapter;
import com.jaldavik.chaui.bean.AudioMsgBody;
import com.jaldavik.chaui.bean.FileMsgBody;
import com.jaldavik.chaui.bean.ImageMsgBody;
import com.jaldavik.chaui.bean.Message;
import com.jaldavik.chaui.bean.MsgSendStatus;
import com.jaldavik.chaui.bean.MsgType;
import com.jaldavik.chaui.bean.TextMsgBody;
import com.jaldavik.chaui.bean.VideoMsgBody;
import com.jaldavik.chaui.util.ChatUiHelper;
import com.jaldavik.chaui.util.FileUtils;
import com.jaldavik.chaui.util.LogUtil;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jaldavik.chaui.widget.MediaManager;
import com.jaldavik.chaui.widget.RecordButton;
import com.jaldavik.chaui.widget.StateButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.ChatUserBean;
import com.brirelia.fangwa.bean.MsgItem;
import com.brirelia.fangwa.bean.OtherUserBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.mp3recorder.AudioNoPermissionEvent;
import com.brirelia.fangwa.lib.mp3recorder.Mp3RecorderUtil;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddMsgResultBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.ChatMsgListResultBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.ui.chat.CllaBackListener;
import com.brirelia.fangwa.ui.chat.MyEventListener;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.jjr.JjrHSsActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.MsgUtil;
import com.brirelia.fangwa.utils.PemmisionUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Running count of history items added by onRefresh. It is compared with the server's total to
     * decide when no older page remains.
     */
    int allItem;
    /**
     * Set once the scroll listener has been attached, so addScrooll attaches it only one time
     * however often the first batch is shown.
     */
    boolean ScrollListener;
    /**
     * Static, so every instance shares it. The placeholder is replaced in onCreate by the
     * logged-in user's id, and getBaseSendMessage and getBaseReceiveMessage read it as this side's
     * id.
     */
    public static  String mSenderId = "right";//自己id
   /**
    * Static like mSenderId. onCreate sets it to the "user_id" extra, so it holds the other party's
    * id for building messages.
    */
   public static  String  mTargetId = "left";// 对方id
    private boolean sResume = false;
    /**
     * Request codes passed to PictureFileUtil and matched in onActivityResult. Image picks come
     * back with 0, video with 1111 and files with 2222.
     */
    public static final int REQUEST_CODE_IMAGE = 0;//打开图片
    public static final int REQUEST_CODE_VEDIO = 1111;//打开视频
    public static final int REQUEST_CODE_FILE = 2222;//打开文件

    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Holds the shown Message list. Newly sent or pushed messages are appended at the end, and
     * older pages are inserted at index 0.
     */
    private ChatAdapter mAdapter;
    LinearLayoutManager mLinearLayout;
    /**
     * Id of the first item in the latest list pushed to showList with first set. onRefresh passes
     * it to getChatMsgListSy when it asks for older history.
     */
    String minId = "";
    String maxId = "";
    String user_name = "";
    String user_head = "";
/**
 * False until the first showList delivery finishes, or until an empty list arrives. Once true,
 * later pushed batches drop items with action 0, which are built as this user's own messages and
 * are already on screen.
 */
boolean init;
    /**
     * Returns the listener installed in onCreate, or null before that.
     */
    public MyEventListener getMyEventListener() {
        return myEventListener;
    }
    String userId;
    /**
     * Opens JjrHSsActivity for a user. The same id is put under both the "userId" and "id" keys,
     * and startActivityCheckFastClick from BaseActivity starts it.
     */
    public void showHead(String name,String head,String id) {
        Intent i = new Intent(this, JjrHSsActivity.class);
        i.putExtra("name",name);
        i.putExtra("head",head);
        i.putExtra("userId",id);
        i.putExtra("id",id);
        startActivityCheckFastClick(i);
    }


    public void setMyListener(MyEventListener myEventListener) {
        this.myEventListener = myEventListener;
    }



    /**
     * Performs the call, follow and detail requests. The click handlers and initreq check it for
     * null before use.
     */
    MyEventListener  myEventListener;
    List<Message> receiveMsgList = new ArrayList<>();

    /**
     * Static frame and animation-list pairs for audio bubbles. Left is the other party's side and
     * right is this user's side. The static frame is put back when playback stops or another
     * bubble is tapped.
     */
    int resLeft =R.mipmap.audio_animation_list_left_3;
    int animLeft =R.drawable.audio_animation_left_list;
    int resRight =R.mipmap.audio_animation_list_right_3;
    int animRight =R.drawable.audio_animation_right_list;
    /**
     * Bubble view of the audio that was tapped last. It is reset to its static frame before
     * another one starts.
     */
    private ImageView ivAudio;
    /**
     * Adapter position of the audio now playing, or -1 when none is playing.
     */
    int ivAudioPositon =-1;

    /**
     * Runs initreq on every resume, so the follow star and phone button are refreshed after the
     * user returns from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initreq();
    }


    /**
     * img_right1 is the call button and img_right2 is the follow star. Both are shown by initreq
     * once the other user's details arrive.
     */
    ImageView img_right1,img_right2;
    /**
     * Delivered on the main thread by EventBus because onCreate registers this activity. It shows
     * a toast when the recorder reports that it has no recording permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioNoPermissionEvent event){
        ToastUtil.showToast(ChatActivity.this,"没有录音权限,赶紧去设置吧");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Reset so the first pushed batch keeps this user's own items. See showList's filter.
        init=false;
        EventBus.getDefault().register(this);
        // Flag kept by MsgUtil while this screen is open. onDestroy sets it back to false.
        MsgUtil.getIns().setIsonview(true);
        Mp3RecorderUtil.init(this,false);
      // The listener wraps NetUtil requests. Each result goes back to the caller through
      // CllaBackListener.succ, with nulls on error, so callers can release their busy flags in
      // both cases.
      setMyListener(new MyEventListener(){
          @Override
          public void call(Activity contexts, String phone) {

              // With no phone number there is only a toast. Otherwise a confirmation dialog is
              // shown, and the call is placed only when the dialog returns "ok".
              if(StringUtil.isStringEmpty(phone)){
                  ToastUtil.showToast(getApplicationContext(),"没有联系电话");
              }else {
                  DialogUtil.getInstance().showDialog(ChatActivity.this, "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                      @Override
                      public void onResult(String s) {
                          if (s.equals("ok")) {
                              // From Android 6 on, CALL_PHONE is a runtime permission. Without it,
                              // the permission is requested with code 1 and this tap places no
                              // call.
                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                  //判断有无拨打电话权限
                                  int checkCallPhonePermission = ContextCompat.checkSelfPermission(ChatActivity.this, android.Manifest.permission.CALL_PHONE);
                                  if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                      ActivityCompat.requestPermissions(ChatActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                      return;
                                  } else {
                                      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)); //意图，用来启动
                                      startActivityCheckFastClick(intent);
                                  }
                              } else {
                                  Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)); //意图，用来启动
                                  startActivityCheckFastClick(intent);
                              }
                          }
                      }
                  });
              }
          }
          @Override
          public void reqFolow(Activity contexts, String userId,String folow, CllaBackListener cllaBackListener) {
              // A value of "1" means the user is followed now, so this request unfollows and
              // reports "0" on success. Any other value follows and reports "1".
              if(folow.equals("1")){
                  NetUtil.getInstance().Cancleguanzhujjr(ChatActivity.this, userId, "",new BaseObserver<BaseBean>(){
                      @Override
                      public void onHandleSuccess(BaseBean baseBean) {

                          cllaBackListener.succ("0","",0);
                      }

                      @Override
                      public void onHandleError(int code, String msg) {
                          super.onHandleError(code, msg);
                          // A null follow value tells the caller the request failed, so it keeps
                          // its old star.
                          cllaBackListener.succ(null,null,0);
                      }
                  });

              }else{
                  NetUtil.getInstance().guanzhujjr(ChatActivity.this, userId, "",new BaseObserver<BaseBean>(){
                      @Override
                      public void onHandleSuccess(BaseBean baseBean) {

                          cllaBackListener.succ("1","",0);
                      }
                      @Override
                      public void onHandleError(int code, String msg) {
                          super.onHandleError(code, msg);
                          cllaBackListener.succ(null,null,0);
                      }
                  });
              }
          }

          @Override
          public void getDetal(Activity contexts, String userId, CllaBackListener cllaBackListener) {
              // Fetches the other user and passes back its follow flag and mobile number. Both are
              // null on error.
              NetUtil.getInstance().getOther(ChatActivity.this,userId,new BaseObserver<OtherUserBean>(){
                  @Override
                  public void onHandleSuccess(OtherUserBean userBean) {
                      cllaBackListener.succ(userBean.getData().getFollow(),userBean.getData().getMobile(),0);
                  }
                  @Override
                  public void onHandleError(int code, String msg) {
                      super.onHandleError(code, msg);
                      cllaBackListener.succ(null,null,0);
                  }
              });
          }
      });
        img_right2 = findViewById(R.id.img_right2);
        img_right1 = findViewById(R.id.img_right);
        img_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calls stays null until initreq gets a phone number. call() then shows the "no
                // phone" toast.
                if (myEventListener != null) {
                    myEventListener.call(null,calls);
                }
            }
        });
        img_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myEventListener != null) {
                    // run1 ignores taps while a follow request is pending. succ clears it on both
                    // success and error.
                    if(run1){return;}
                    run1=true;
                    myEventListener.reqFolow(null,userId,mfoloe, new CllaBackListener() {
                        @Override
                        public void succ(String foloe,String call,int folo) {
                            // A null value means the request failed, so mfoloe and the star stay
                            // as they were.
                            if (foloe!=null){
                                mfoloe=foloe;
                                if(foloe.equals("1")){
                                    img_right2.setImageResource(R.drawable.talk_lab_star1);
                                }else{
                                    img_right2.setImageResource(R.drawable.talk_lab_star);
                                }
                            }
                            run1=false;
                        }
                    });
                }
            }
        });
        // These ids must be set before any message is built, because getBaseSendMessage and
        // getBaseReceiveMessage read the static fields.
        mSenderId=UserCenter.getOurInstance().getUserid();
        user_name=   getIntent().getStringExtra("user_name");
        userId =getIntent().getStringExtra("user_id");
        user_head = getIntent().getStringExtra("user_head");
        mTargetId=userId;
        // A missing head extra becomes an empty string before getBaseReceiveMessage passes it to
        // getThumbnailPicture.
        if (user_head==null){user_head="";}
        common_toolbar_title = findViewById(R.id.topbar_title);
        common_toolbar_title.setText(user_name);
        common_toolbar_back=findViewById(R.id.topbar_back);
        common_toolbar_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initContent binds the views and creates mAdapter, which showList needs. requestPermisson
        // closes the screen if the permissions are refused.
        initContent();
        requestPermisson();
        // MsgUtil calls this with message lists. The callback returns false when the screen is
        // finishing or the list belongs to another user. Otherwise it posts the UI work and
        // returns true.
        MsgUtil.getIns().setMsgListRefCallBack(userId, new MsgUtil.MsgListRefCallBack() {
            @Override
            public boolean onListDataChange(ChatUserBean chatUserBean,boolean his, String userid,  List<MsgItem> data) {
                if (ChatActivity.this.isFinishing()||!userId.equals(userid)){
                    return false;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty name from the server replaces the toolbar title. The head is
                        // updated before showList builds the received messages, so they use the
                        // new avatar.
                        if(chatUserBean!=null&&!StringUtil.isStringEmpty(chatUserBean.getName())){
                            common_toolbar_title.setText(chatUserBean.getName());
                            user_head=chatUserBean.getHead();

                        }
                        showList(true, data);
                        // After the list is shown, all messages from this user are marked read and
                        // setReqSoon is flagged for the same user.
                        MsgUtil.getIns().setReadAll(userid);
                        MsgUtil.getIns().setReqSoon(true, userid);
                    }
                });
                return true;
            }

        });
        // The record button gets this activity for its own use. The null check guards against a
        // layout without btnAudio.
        if(mBtnAudio!=null){
            mBtnAudio.setActivity(this);
        }

    }
    boolean bottomdd;
    /**
     * calls holds the phone number from getDetal. mfoloe holds the follow flag, where "1" means
     * followed.
     */
    String calls,mfoloe;
    /**
     * With first set, items come from the MsgUtil push: they are appended, the list scrolls to the
     * end, and minId and maxId are taken from the first and last items. Without it, items are an
     * older page from onRefresh and go on top. A null or empty list only marks init.
     */
    private void showList(boolean first, List<MsgItem> items) {
        if (items != null && items.size() > 0) {
            if (first) {
                this.maxId = items.get(items.size() - 1).getId();
                this.minId = items.get(0).getId();
            }

            // The conversion runs on an io thread and is delivered on the main thread. The field
            // holds only the latest subscription, which is disposed after delivery or in
            // onDestroy.
            subscription =
                    Observable.create(new ObservableOnSubscribe<List<Message>>() {

                        @Override
                        public void subscribe(ObservableEmitter<List<Message>> e) throws Exception {
                            List<Message> mReceiveMsgList = new ArrayList<>();
                            for (MsgItem item : items) {
                                int type = item.getType();
                                int action = item.getAction();
                                // An item is skipped if map holds its id, which means it was sent
                                // from this screen. It is also skipped when init is true and it is
                                // an own item in a pushed batch. For example, once createMsg
                                // returned id 57, a pushed item with id "57" is dropped.
                                if (map.get(item.getId())==null&&!(action==0&&first&&init)) {
                                    // type 12 is audio, 11 is image, 13 is a file, anything else
                                    // is shown as text; these match the codes updateMsg sends
                                    // ("12", "11", "13", "10").
                                    if (type==12) {
                                        Message mMessgae ;
                                        // Action 0 builds a message as sent by this user. Any
                                        // other action builds it as received from the other party.
                                        if(action==0){
                                            mMessgae = getBaseSendMessage(MsgType.AUDIO, item.getDatetime());
                                        }else{
                                            mMessgae = getBaseReceiveMessage(MsgType.AUDIO, item.getDatetime());
                                        }
                                        //音频
                                        AudioMsgBody mFileMsgBody = new AudioMsgBody();
                                        // The content is the server's address for the audio,
                                        // turned into a playable address by NetUtil.getMp3. The
                                        // item's length is used as the duration.
                                        mFileMsgBody.setLocalPath(NetUtil.getMp3(item.getContent()));
                                        mFileMsgBody.setDuration(item.getLength());
                                        mMessgae.setBody(mFileMsgBody);
                                        mReceiveMsgList.add(mMessgae);
                                    } else if(type==11) {
                                        //图片
                                        Message mMessgae;
                                        if(action==0){
                                            mMessgae = getBaseSendMessage(MsgType.IMAGE, item.getDatetime());
                                        }else{
                                            mMessgae = getBaseReceiveMessage(MsgType.IMAGE, item.getDatetime());
                                        }
                                        ImageMsgBody mImageMsgBody = new ImageMsgBody();
                                        // For images the content becomes a thumbnail address.
                                        // onImageClick later passes that address to orangePicture.
                                        mImageMsgBody.setThumbUrl(NetUtil.getThumbnailPicture(item.getContent()));
                                        mMessgae.setBody(mImageMsgBody);
                                        mReceiveMsgList.add(mMessgae);
                                    } else if(type==13) {
                                        //文件: the uploaded address, its size sent as length
                                        Message mMessgae;
                                        if(action==0){
                                            mMessgae = getBaseSendMessage(MsgType.FILE, item.getDatetime());
                                        }else{
                                            mMessgae = getBaseReceiveMessage(MsgType.FILE, item.getDatetime());
                                        }
                                        FileMsgBody mFileMsgBody = new FileMsgBody();
                                        // For files the item's length holds the size, matching the
                                        // length updateMsg sends with type "13".
                                        mFileMsgBody.setLocalPath(NetUtil.getPicture(item.getContent()));
                                        mFileMsgBody.setDisplayName(FileUtils.getFileName(item.getContent()));
                                        mFileMsgBody.setSize(item.getLength());
                                        mMessgae.setBody(mFileMsgBody);
                                        mReceiveMsgList.add(mMessgae);
                                    } else {
                                        //文字
                                        Message mMessgae;
                                        if(action==0){
                                            mMessgae = getBaseSendMessage(MsgType.TEXT, item.getDatetime());
                                        }else{
                                            mMessgae = getBaseReceiveMessage(MsgType.TEXT, item.getDatetime());
                                        }
                                        TextMsgBody mTextMsgBody = new TextMsgBody();
                                        mTextMsgBody.setMessage(item.getContent());
                                        mMessgae.setBody(mTextMsgBody);
                                        mReceiveMsgList.add(mMessgae);
                                    }
                                }
                            }
                            // Emits one list holding the converted messages in the same order as
                            // items.
                            e.onNext(mReceiveMsgList);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<Message>>() {
                                @Override
                                public void accept(List<Message> mReceiveMsgList) throws Exception {
                                    // The scroll listener is added only after the first delivery,
                                    // so paging by scrolling starts once there is content to
                                    // scroll.
                                    if (first) {
                                        mAdapter.addData(mReceiveMsgList);
                                        if (mAdapter. getItemCount() > 0) {
                                            mRvChat.scrollToPosition(mAdapter. getItemCount() - 1);
                                        }
                                        addScrooll();
                                    } else {
                                        // Older messages go above the ones already shown.
                                        mAdapter.addData(0,mReceiveMsgList);
                                    }
                                        if (subscription != null && !subscription.isDisposed()) {
                                            subscription.dispose();
                                        }
                                        // Set after either kind of delivery. From now on, pushed
                                        // batches drop own items, as the filter above shows.
                                        init=true;

                                }
                            });
        }else{
            init=true;
        }

    }

    /**
     * Synchronized and guarded by ScrollListener, so only one listener is ever attached.
     */
    private synchronized void addScrooll() {
        if(!ScrollListener){
        mRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // When the top item is fully visible, onRefresh asks for an older page. Its
                // runnable and last flags stop repeated scroll events from starting overlapping or
                // useless requests.
                if (firstCompletelyVisibleItemPosition == 0) {
                    onRefresh();
                }
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // bottomdd records whether the newest item is fully visible.
                if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    bottomdd=true;
                } else {
                    bottomdd=false;
                }

            }
        });
        ScrollListener=true;}
    }
    TextView common_toolbar_title;
    ImageView common_toolbar_back;
    Disposable subscription;
    /**
     * Builds the empty-state view from fragment_empty with the given text. It is inflated without
     * a parent and is not attached.
     */
    public View initEmpty(Context context, String s) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.fragment_empty, null, false);
        TextView t_content = (TextView) v.findViewById(R.id.t_content);
        t_content.setText(s);
        return v;
    }
    protected void initContent() {
        ButterKnife.bind(this);
        mAdapter = new ChatAdapter(this, new ArrayList<Message>());
        mAdapter.ItemClick(new ChatAdapter.HeadOnclick(){
            @Override
            public void cluck(Message message,String name,String head,String id) {
                // Opens the sender's profile with an empty name, the message's head and its sender
                // id.
                showHead("",message.getHead(),message.getSenderId());
            }

            @Override
            public void onImageClick(String url) {
                // The viewer expects a list of Photo groups, so the single full-size address is
                // wrapped in one group named 图片 and opened at position 0.
                ArrayList<String> mPathList = new ArrayList<>();
                mPathList.add(NetUtil.orangePicture(url));
                int position=0;

                ArrayList<Photo > list = new ArrayList<>();
                Photo  pp = new Photo ();
                pp.setName("图片");
                pp.setItems(mPathList);
                list.add(pp);
                Intent intent=new Intent(ChatActivity.this, PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", false);
                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }

            @Override
            public void onresend(int positin, Message message) {
                reSend( positin,  message);
            }
        });
        mLinearLayout = new LinearLayoutManager(this);
       mRvChat.setLayoutManager(mLinearLayout);
        mRvChat.setAdapter(mAdapter);
        mAdapter.setEmptyView(initEmpty(this,"暂无聊天记录"));
        mSwipeRefresh.setOnRefreshListener(this);
        // Pulling down does not start a refresh. The spinner appears only through setRefreshing
        // calls in onRefresh, which the scroll listener triggers.
        mSwipeRefresh.setEnabled(false);
        initChatUi();

        // Child clicks start audio playback. The body is cast to AudioMsgBody, so this handler
        // suits only the children of audio items.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String nowId = (mAdapter.getData().get(position).getSenderId());
                // The previous bubble is reset first. ivAudioId still holds its sender, so a
                // sender other than userId gets the right-side frame and the other party gets the
                // left-side frame.
                if (ivAudio!=null){
                    if(!ivAudioId.equals(userId)){
                        ivAudio.setBackgroundResource(resRight);
                    }else{
                        ivAudio.setBackgroundResource(resLeft);
                    }
                }
                ivAudio = view.findViewById(R.id.ivAudio);
                ivAudioId=nowId;
                // Stops whatever is playing, so two clips never play together.
                MediaManager.release();//每次播放前先停止
                // Tapping the item that is playing only stops it. For example, tap item 5 and it
                // plays with ivAudioPositon 5; tap 5 again and it stops, resets to -1, and the
                // next tap plays it again.
                if (position!=ivAudioPositon){
                    if(!ivAudioId.equals(userId)){
                        ivAudio.setBackgroundResource(animRight);
                        AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                        drawable.start();

                        //开始播放
                        MediaManager.playSound(ChatActivity.this,((AudioMsgBody) (mAdapter.getData().get(position).getBody())).getLocalPath(), new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //只能说播放结束
                                LogUtil.d("开始播放结束");
                                // On completion the bubble gets its static frame back and the
                                // player is released. -1 lets the next tap on this item start it
                                // again.
                                ivAudio.setBackgroundResource(resRight);//结束后换图
                                MediaManager.release();
                                ivAudioPositon=-1;
                            }
                        });
                    }else{
                        ivAudio.setBackgroundResource(animLeft);
                        AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                        drawable.start();
                        //开始播放
                        MediaManager.playSound(ChatActivity.this,((AudioMsgBody) (mAdapter.getData().get(position).getBody())).getLocalPath(), new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //只能说播放结束
                                LogUtil.d("开始播放结束");
                                ivAudio.setBackgroundResource(resLeft);//结束后换图
                                MediaManager.release();
                                ivAudioPositon=-1;
                            }
                        });
                    }
                    // Stored after playSound, so a second tap on the same position is seen as a
                    // stop.
                    ivAudioPositon=position;
                }else{
                    ivAudioPositon=-1;
                }

                }

        });
    }

    /**
     * Sender id of the last tapped audio item. The reset step reads it to pick the bubble side.
     */
    String ivAudioId;
    /**
     * Page number sent to getChatMsgListSy. It starts at 1 and grows by one for each non-empty
     * page.
     */
    int page=1;
    /**
     * Set once allItem reaches the server total. onRefresh then just hides the spinner.
     */
    boolean last;
    /**
     * Set when updateMsg starts a send and cleared by its callbacks.
     */
    boolean uploading;
    /**
     * True while a history request is in flight, so overlapping scroll triggers are ignored.
     */
    boolean runnable;
    @Override
    public void onRefresh() {
        if(last){mSwipeRefresh.setRefreshing(false);  return;}
        if(runnable){
            return;
        }
       runnable=true;
        mSwipeRefresh.setRefreshing(true);
        // Asks for 20 items on the current page, anchored at minId.
        NetUtil.getInstance().getChatMsgListSy(this,page,20, userId,minId,"", new Callback<ChatMsgListResultBean>() {
            @Override
            public void onResponse(Call<ChatMsgListResultBean> call, Response<ChatMsgListResultBean> response) {
                    ChatMsgListResultBean c = response.body();
                    if (c != null && c.getIsSuccess()) {
                        int toa = c.getData().getTotal();
                        // Items count only while the total has not been reached and the page is
                        // not empty. For example, with a total of 45, pages of 20, 20 and 5 bring
                        // allItem to 45, and last is then set.
                        if (allItem < toa&&c.getData().getItems()!=null&&c.getData().getItems().size()!=0) {
                            showList(false, c.getData().getItems());
                            allItem+=c.getData().getItems().size();
                            page++;
                        }
                        if (allItem >= toa) {
                            last = true;
                        }
                    }
                    // An empty or refused answer also ends this request, so a later scroll asks
                    // again.
                    runnable=false;
                    mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ChatMsgListResultBean> call, Throwable t) {
                // On failure both flags are cleared, so a later scroll to the top tries the same
                // page again.
                mSwipeRefresh.setRefreshing(false);
                runnable=false;
            }
        });
    }

    /**
     * ChatUiHelper gets the input bar, emoji panel, add panel and audio controls through its
     * fluent binds, ending with bindEmojiData. Its hide methods are used by the touch handler
     * below.
     */
    private void initChatUi() {

        //初始化控件
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();


         mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, final int bottom, int oldLeft, int oldTop, int oldRight, final int oldBottom) {
                // The list's bottom shrinking means the keyboard or a panel has opened. The scroll
                // is posted so it runs after the new layout.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter. getItemCount() > 0) {
                                // More than 100 items jump straight to the end instead of smooth
                                // scrolling.
                                if (mAdapter.getItemCount() > 100) {
                                   mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                                } else {
                                    mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                                }

                            }
                        }
                    });
                }
            }
        });
        //触摸聊天列表时收起底部布局和软键盘
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.mipmap.ic_emoji);
                // Returning false lets the RecyclerView still handle the touch and scroll.
                return false;
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtil.d("录音结束回调");
                File file = new File(audioPath);
                // The message is sent only if the recorder left a file at the given path. time is
                // the duration.
                if (file.exists()) {
                    sendAudioMessage(audioPath, time);
                }
            }

            @Override
            public void onfailed(String msg) {
                ToastUtil.showToast(ChatActivity.this,msg);
            }
        });
    }

    @OnClick({R.id.btn_send, R.id.rlPhoto, R.id.rlVideo, R.id.rlLocation, R.id.rlFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is read before the field is cleared.
                sendTextMsg(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
            case R.id.rlPhoto:
                //选择照片
                PictureFileUtil.openGalleryPic(ChatActivity.this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlVideo:
                //选择视频
                PictureFileUtil.openGalleryAudio(ChatActivity.this, REQUEST_CODE_VEDIO);
                break;
            case R.id.rlFile:
                //选择文件
                PictureFileUtil.openFile(ChatActivity.this, REQUEST_CODE_FILE);
                break;
        }
    }

    /**
     * 请求所需权限
     */
    private void requestPermisson(){
        // PemmisionUtil checks these four permissions. If they fail the screen closes, and if they
        // pass nothing more happens.
        String[] permision = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",//读写SD卡权限
                "android.permission.READ_EXTERNAL_STORAGE",//读取SD卡权限
                "android.permission.CAMERA",//相机权限
                "android.permission.RECORD_AUDIO"//录音权限
        };
        PemmisionUtil.getInstance().checkPm(this, new PemmisionUtil.CallBack() {
            @Override
            public void ok() {

            }
            @Override
            public void faied() {
                finish();
            }
        }, permision);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE://打开图片返回

                         // Each picked image is sent as its own message from its compressed path.
                         List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectListPic) {
                            LogUtil.d("获取图片路径成功:" + media.getPath());
                            sendImageMessage(media);
                        }

                    break;
                case PictureConfig.CHOOSE_REQUEST://打开照相机返回
                    synchronized("adddata"){
                        // For the camera, only the first result's compressed path is used, and it
                        // is skipped when empty.
                        List<LocalMedia> selectList =  PictureSelector.obtainMultipleResult(data);
                    if (selectList!=null&&selectList.size()>0){
                        String photoPath = selectList.get(0).getCompressPath();
                        if(!StringUtil.isStringEmpty(photoPath)){
                            sendImageMessage(photoPath);
                        }
                    } }
                    break;
                case REQUEST_CODE_VEDIO://打开视频库返回
                    List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListVideo) {
                        LogUtil.d("获取视频路径成功:" + media.getPath());
                        sendVedioMessage(media);
                    }

                    break;
                case REQUEST_CODE_FILE://打开文件返回
                    // The returned Uri is resolved to a file path. With no path, nothing is sent.
                    String filePath = FileUtils.getPath(this, data.getData());
                    if (filePath != null) sendFileMessage(mSenderId, mTargetId, filePath);
                    break;
            }
        }
    }
    /*
* 通过对应消息的MsgType来判断消息类型
* 1.text普通文字
* 2.file 文件
* 3.image 图片
* 4.vedio 视频
* **/

    /**
     * 发送文字消息
     *
     * @param hello
     */
    private void sendTextMsg(String hello) {
        // An empty time makes getToLong use the current time. The message shows at once as
        // SENDING, and updateMsg later marks it SENT or FAILED.
        Message mMessgae = getBaseSendMessage(MsgType.TEXT,"");
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        TextMsgBody mTextMsgBody = new TextMsgBody();
        mTextMsgBody.setMessage(hello);
        mMessgae.setBody(mTextMsgBody);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae);
    }

    /**
     * 发送图片消息
     */
    private void sendImageMessage(String media) {
        Message mMessgae = getBaseSendMessage(MsgType.IMAGE,"");
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        ImageMsgBody mImageMsgBody = new ImageMsgBody();
        // thumbUrl holds the local path here, which updateMsg uploads.
        mImageMsgBody.setThumbUrl(media);
        mMessgae.setBody(mImageMsgBody);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae);
    }
    /**
     * 发送图片消息
     */
    private void sendImageMessage(LocalMedia media) {
        Message mMessgae = getBaseSendMessage(MsgType.IMAGE,"");
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        ImageMsgBody mImageMsgBody = new ImageMsgBody();
        mImageMsgBody.setThumbUrl(media.getCompressPath());
        mMessgae.setBody(mImageMsgBody);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae);
    }
    /**
     * 发送视频消息
     *
     * @param media
     */
    private void sendVedioMessage(LocalMedia media) {
        // A first frame of the video is read as a thumbnail. It is written to the external storage
        // root under a millisecond timestamp name, and its path goes into the body's extra.
        Message mMessgae = getBaseSendMessage(MsgType.VIDEO,"");
        String vedioPath=media.getPath();
        //获取视频的缩略图
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(vedioPath);
        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
        //作为临时文件存入SD卡根目录,以时间戳命名
        String imgname=System.currentTimeMillis() + ".jpg";
        String urlpath=Environment.getExternalStorageDirectory() + "/" + imgname;
        File f=new File(urlpath);
        try {
            if(f.exists()){
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            // Any write failure is logged. The path is still stored below.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            LogUtil.d("视频缩略图路径获取失败："+e.toString());
            e.printStackTrace();
        }
        VideoMsgBody mImageMsgBody = new VideoMsgBody();
        //存入附加信息中
        mImageMsgBody.setExtra(urlpath);
        mMessgae.setBody(mImageMsgBody);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae);
    }

    /**
     * 发送文件消息
     *
     * @param from 发送方
     * @param to   接收方
     * @param path 文件路径
     */
    private void sendFileMessage(String from, String to, String path) {
        // The size comes from FileUtils.getFileLength. updateMsg uploads localPath and sends this
        // size as the length.
        Message mMessgae = getBaseSendMessage(MsgType.FILE,"");
        FileMsgBody mFileMsgBody = new FileMsgBody();
        mFileMsgBody.setLocalPath(path);
        mFileMsgBody.setDisplayName(FileUtils.getFileName(path));
        mFileMsgBody.setSize(FileUtils.getFileLength(path));
        mMessgae.setBody(mFileMsgBody);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae);
    }
    /**
     * 发送音频消息
     *
     * @param path 文件路径
     */
    private void sendAudioMessage(String path,int time) {
        // The recorder's path and duration are kept, so updateMsg can upload the file and send the
        // duration.
        Message mMessgae = getBaseSendMessage(MsgType.AUDIO,"");
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        AudioMsgBody mFileMsgBody = new AudioMsgBody();
        mFileMsgBody.setLocalPath(path);
        mFileMsgBody.setDuration(time);
        mMessgae.setBody(mFileMsgBody);
        mAdapter.addData(mMessgae);
       updateMsg(mMessgae);
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds. An
     * empty string or an unparseable value returns the current time, so sent messages built with
     * "" are stamped now.
     */
    public long getToLong(String DateTime){
        if (StringUtil.isStringEmpty(DateTime)){
            return System.currentTimeMillis();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date time = format.parse(DateTime);
            return time.getTime();
        } catch (ParseException e) {
        }
        return System.currentTimeMillis();
    }
    /**
     * 获得基础对象--消息的基本信息
     */
    private Message getBaseSendMessage(MsgType msgType,String time) {
        Message mMessgae = new Message();
        mMessgae.setUuid(UUID.randomUUID()+"");
        mMessgae.setHead(NetUtil.getThumbnailPicture(UserCenter.getOurInstance().getHead()));
        mMessgae.setSenderId(mSenderId);
        mMessgae.setTargetId(mTargetId);
        mMessgae.setSentTime(getToLong(time));
        mMessgae.setSentStatus(MsgSendStatus.DEFAULT);
        mMessgae.setMsgType(msgType);
        return mMessgae;
    }
    /**
     * 获得基础对象--消息的基本信息
     */
    private Message getBaseReceiveMessage(MsgType msgType,String time) {
        Message mMessgae = new Message();
        mMessgae.setHead( NetUtil.getThumbnailPicture(user_head));
        mMessgae.setUuid(UUID.randomUUID()+"");
        mMessgae.setSenderId(mTargetId);
        mMessgae.setTargetId(mSenderId);
        mMessgae.setSentTime(getToLong(time));
        mMessgae.setSentStatus(MsgSendStatus.DEFAULT);
        mMessgae.setMsgType(msgType);
        return mMessgae;
    }
    /**
     * Removes the failed item and appends it again at the end as SENDING. The retry therefore
     * moves to the bottom, and updateMsg takes the new last index.
     */
    public void reSend(int position,Message mMessgae){
        mAdapter.remove(position);
        mAdapter.notifyItemRemoved(position);
        mMessgae.setSentStatus(MsgSendStatus.SENDING);
        mAdapter.addData(mMessgae);
        updateMsg(mMessgae);
    }
    /**
     * size is the index of the last item, taken right after the caller appended the message. The
     * network callbacks refresh that position once the status changes.
     */
    private void updateMsg(Message mMessgae){
        uploading = true;
        int size = mAdapter.getItemCount() - 1;
        mRvChat.scrollToPosition(size);
        // For image messages thumbUrl still holds the local file path (for files localPath), so it is
        // uploaded first and the returned value is posted as a type "11" (file "13") message.
        if (mMessgae.getMsgType()==MsgType.IMAGE||mMessgae.getMsgType()==MsgType.FILE){
            // Images and files share one path: upload the local file, then post the returned
            // address as type "11" for images or "13" for files. A file also carries its size.
            boolean isFile = mMessgae.getMsgType()==MsgType.FILE;
            NetUtil.getInstance().uploadImg(this, new File(isFile ? ((FileMsgBody) (mMessgae.getBody())).getLocalPath() : ((ImageMsgBody) (mMessgae.getBody())).getThumbUrl()), new BaseObserver<PictureResultBean>( ) {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    NetUtil.getInstance().createMsg(ChatActivity.this, userId, isFile ? "13" : "11", pictureResultBean.getData(),
                            isFile ? String.valueOf(((FileMsgBody) (mMessgae.getBody())).getSize()) : "", "", "", new BaseObserver<AddMsgResultBean>(){
                                @Override
                                public void onHandleSuccess(AddMsgResultBean addMsgResultBean) {
                                    // The returned id goes into map so a later showList skips the
                                    // server's copy. It is also stored on the message as its
                                    // target id.
                                    map.put(addMsgResultBean.getData().getId()+"",addMsgResultBean.getData().getId()+"");
                                    mMessgae.setTargetId(addMsgResultBean.getData().getId()+"");
                                    mMessgae.setSentStatus(MsgSendStatus.SENT);
                                    mAdapter.notifyItemChanged(size);
                                    uploading = false;
                                }
                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                    mMessgae.setSentStatus(MsgSendStatus.FAILED);
                                    mAdapter.notifyItemChanged(size);
                                    uploading = false;
                                }

                            });
                }


                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    mMessgae.setSentStatus(MsgSendStatus.FAILED);
                    mAdapter.notifyItemChanged(size);
                    uploading = false;
                }
            },false);

        }else if (mMessgae.getMsgType()==MsgType.AUDIO){
            // Audio uploads the local recording, then posts type "12" with the duration as the
            // length.
            File file=new File(((AudioMsgBody) (mMessgae.getBody())).getLocalPath());
            NetUtil.getInstance().uploadImg(this, file, new BaseObserver<PictureResultBean>( ) {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    NetUtil.getInstance().createMsg(ChatActivity.this, userId, "12", pictureResultBean.getData(),
                            ((AudioMsgBody) (mMessgae.getBody())).getDuration()+"", "", "", new BaseObserver<AddMsgResultBean>() {
                                @Override
                                public void onHandleSuccess(AddMsgResultBean addMsgResultBean) {
                                    uploading = false;
                                    map.put(addMsgResultBean.getData().getId()+"",addMsgResultBean.getData().getId()+"");
                                    mMessgae.setTargetId(addMsgResultBean.getData().getId()+"");
                                    mMessgae.setSentStatus(MsgSendStatus.SENT);
                                    // After a successful send, the body points to the server's
                                    // audio address and the local recording is deleted, so later
                                    // playback uses the uploaded copy.
                                    if(((AudioMsgBody) (mMessgae.getBody()))!=null){
                                        ((AudioMsgBody) (mMessgae.getBody())).setLocalPath(NetUtil.getMp3(pictureResultBean.getData()));
                                    }
                                    mAdapter.notifyItemChanged(size);
                                    if (file!=null&&file.exists()){
                                        file.delete();
                                    }
                                }
                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                    mMessgae.setSentStatus(MsgSendStatus.FAILED);
                                    mAdapter.notifyItemChanged(size);
                                    uploading = false;
                                }

                            });

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    mMessgae.setSentStatus(MsgSendStatus.FAILED);
                    mAdapter.notifyItemChanged(size);
                }

            },false);

        }else if (mMessgae.getMsgType()==MsgType.TEXT){
            // Text needs no upload and is posted straight away as type "10".
            NetUtil.getInstance().createMsg(ChatActivity.this, userId, "10", ((TextMsgBody) (mMessgae.getBody())).getMessage(),
                    "", "", "", new BaseObserver<AddMsgResultBean>(){
                        @Override
                        public void onHandleSuccess(AddMsgResultBean addMsgResultBean) {
                            map.put(addMsgResultBean.getData().getId()+"",addMsgResultBean.getData().getId()+"");
                            mMessgae.setTargetId(addMsgResultBean.getData().getId()+"");
                            mMessgae.setSentStatus(MsgSendStatus.SENT);
                            mAdapter.notifyItemChanged(size);
                            uploading = false;
                        }
                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            mMessgae.setSentStatus(MsgSendStatus.FAILED);
                            mAdapter.notifyItemChanged(size);
                            uploading = false;
                        }

                    });

        }
    }
    /**
     * run1 guards follow requests and run2 guards detail requests. Both are cleared inside their
     * callbacks.
     */
    boolean run1;
boolean run2;
    /**
     * Fetches the other user's follow flag and phone, unless a fetch is already running. A
     * non-null flag shows the star in its state, and a non-null phone shows the call button and
     * stores the number.
     */
    public void initreq(){
        if(myEventListener!=null){
            if(run2){
                return;
            }
            run2=true;
            myEventListener.getDetal(null,userId,new CllaBackListener(){
                @Override
                public void succ(String foloe,String call,int folo) {
                    if(foloe!=null){
                        mfoloe=foloe;
                        img_right2.setVisibility(View.VISIBLE);
                        if(foloe.equals("1")){
                            img_right2.setImageResource(R.drawable.talk_lab_star1);
                        }else{
                            img_right2.setImageResource(R.drawable.talk_lab_star);
                        }
                    }
                    if(call!=null){
                        img_right1.setVisibility(View.VISIBLE);
                        calls=call;
                    }
                    run2=false;
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // Tells MsgUtil the screen is gone, then releases the permission helper, stops audio,
        // destroys the record button and disposes any pending conversion.
        MsgUtil.getIns().setIsonview(false);
        super.onDestroy();
        PemmisionUtil.getInstance().dis();
        MediaManager.release();
      if(mBtnAudio!=null){
            mBtnAudio.onDestroy();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
    /**
     * Server ids of messages sent from this screen, stored as both key and value. showList reads
     * it to skip them.
     */
    HashMap<String,String> map=new HashMap<>();
}
