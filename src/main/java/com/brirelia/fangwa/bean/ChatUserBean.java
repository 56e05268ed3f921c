/*
 * Describes one chat contact and the conversation summary shown for it: identity, last message,
 * unread count, read markers and the loaded message items. Many getters replace a null field with
 * a default and store it, so reading an object changes it. Read-id getters fall back to "0" and
 * text getters to "". setCreattime keeps the first non-empty creation time it sees, and
 * getDatetimeWitCreattime falls back to that time when no message time exists. The long
 * constructor sets every field except minx and items.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.TimeUtil;

import java.util.ArrayList;

public class ChatUserBean {


    /**
     * Spare slots of each primitive and String type; no logic in this class reads them.
     */
    boolean bdata1;
    boolean bdata2;
    boolean bdata3;
    String sdata1;
    String sdata2;
    String sdata3;
    int idata1;
    int idata2;
    int idata3;
    Long id;
    String name;
    String head;
    String gender;
    String introduce;
    String lastId;
    int noReadCount;
    String lastMsg;
    String datetime;
    String creattime;
    String readMaxId;
    String lastMsgType;
    String catchReadMaxId;
    boolean init;
    String minx;
    ArrayList<MsgItem> items;

    public String getCreattime() {
        return creattime;
    }

    /**
     * First write wins: once creattime is non-empty, later calls are ignored. An empty argument
     * becomes TimeUtil.getNowDate(), so a first call with "" stamps the current time.
     */
    public void setCreattime(String creattime) {
        if (StringUtil.isStringEmpty(creattime)){
            creattime= TimeUtil.getNowDate();
        }
        if (StringUtil.isStringEmpty(this.creattime)){
            this.creattime=creattime;
        }

    }

    /**
     * Empty or null becomes "0" and is stored back, so callers always get a non-empty value.
     */
    public String getCatchReadMaxId() {
        if (StringUtil.isStringEmpty(catchReadMaxId)){
            catchReadMaxId="0";
        }
        return catchReadMaxId;
    }

    public void setCatchReadMaxId(String catchReadMaxId) {
        this.catchReadMaxId = catchReadMaxId;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isBdata1() {
        return bdata1;
    }

    public void setBdata1(boolean bdata1) {
        this.bdata1 = bdata1;
    }

    public boolean isBdata2() {
        return bdata2;
    }

    public void setBdata2(boolean bdata2) {
        this.bdata2 = bdata2;
    }

    public boolean isBdata3() {
        return bdata3;
    }

    public void setBdata3(boolean bdata3) {
        this.bdata3 = bdata3;
    }

    public String getSdata1() {
        return sdata1;
    }

    public void setSdata1(String sdata1) {
        this.sdata1 = sdata1;
    }

    public String getSdata2() {
        return sdata2;
    }

    public void setSdata2(String sdata2) {
        this.sdata2 = sdata2;
    }

    public String getSdata3() {
        return sdata3;
    }

    public void setSdata3(String sdata3) {
        this.sdata3 = sdata3;
    }

    public int getIdata1() {
        return idata1;
    }

    public void setIdata1(int idata1) {
        this.idata1 = idata1;
    }

    public int getIdata2() {
        return idata2;
    }

    public void setIdata2(int idata2) {
        this.idata2 = idata2;
    }

    public int getIdata3() {
        return idata3;
    }

    public void setIdata3(int idata3) {
        this.idata3 = idata3;
    }

    /**
     * Null becomes "" and is stored, but an empty string is kept as is. The read-id getters
     * differ: they map empty to "0".
     */
    public String getLastId() {
        if (lastId==null){
            lastId="";
        }
        return lastId;
    }


    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * Same rule as getCatchReadMaxId: empty or null is replaced by "0", which is stored in the
     * field.
     */
    public String getReadMaxId() {
        if (StringUtil.isStringEmpty(readMaxId)){
            readMaxId="0";
        }

        return readMaxId;
    }

    public void setReadMaxId(String readMaxId) {
        this.readMaxId = readMaxId;
    }

    public String getDatetime() {
        if (this.datetime==null){
            datetime="";
        }
        return datetime;

    }
    /**
     * Prefers datetime; the creation time comes back only when datetime is empty and creattime is
     * not. Example: datetime null and creattime set returns creattime; both empty returns "".
     */
    public String getDatetimeWitCreattime(){
        if (this.datetime==null){
            datetime="";
        }
        if (StringUtil.isStringEmpty(this.datetime)&&!StringUtil.isStringEmpty(this.creattime)){
            return this.creattime;
        }
        return datetime;

    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Creates the list lazily so callers can add to the result directly. The same list instance is
     * returned on each later call.
     */
    public ArrayList<MsgItem> getItems() {
        if (items==null){
            items=new ArrayList<>();
        }
        return items;
    }

    public void setItems(ArrayList<MsgItem> items) {
        this.items = items;
    }

    public ChatUserBean() {
    }

    public ChatUserBean(boolean bdata1, boolean bdata2, boolean bdata3, String sdata1, String sdata2, String sdata3, int idata1, int idata2, int idata3, Long id, String name, String head, String gender, String introduce, String lastId, int noReadCount, String lastMsg, String datetime, String creattime, String readMaxId, String lastMsgType, String catchReadMaxId, boolean init) {
        this.bdata1 = bdata1;
        this.bdata2 = bdata2;
        this.bdata3 = bdata3;
        this.sdata1 = sdata1;
        this.sdata2 = sdata2;
        this.sdata3 = sdata3;
        this.idata1 = idata1;
        this.idata2 = idata2;
        this.idata3 = idata3;
        this.id = id;
        this.name = name;
        this.head = head;
        this.gender = gender;
        this.introduce = introduce;
        this.lastId = lastId;
        this.noReadCount = noReadCount;
        this.lastMsg = lastMsg;
        this.datetime = datetime;
        this.creattime = creattime;
        this.readMaxId = readMaxId;
        this.lastMsgType = lastMsgType;
        this.catchReadMaxId = catchReadMaxId;
        this.init = init;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    /**
     * Maps type "11" and "12" to fixed placeholders and "10" to the message text. Any other type,
     * including an empty one, gives "". getLastMsgType never returns null, so these equals calls
     * cannot meet a null.
     */
    public String getLastMsgByType(){
        if (getLastMsgType().equals("11")){
            return "[图片]";
        }else if (getLastMsgType().equals("12")){
            return "[语音]";

        }else if (getLastMsgType().equals("10")){
            return getLastMsg();
        }else {
            return "";
        }
    }
    public String getLastMsgType() {
        if (lastMsgType==null){
            lastMsgType="";
        }
        return lastMsgType;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }


    public String getLastMsg() {
        if (lastMsg==null){
            lastMsg="";
        }
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    /**
     * Gives the text "null" when id is unset, since String.valueOf of a null Long yields that.
     */
    public String getsId() {
        return String.valueOf(this.id);
    }

    public Long getId() {
        return id;
    }

    /**
     * Parses with Long.valueOf, which throws NumberFormatException for null or non-numeric text.
     */
    public void setId(String id) {
        this.id = Long.valueOf(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        if (head==null){
            head="";
        }
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntroduce() {
        if (introduce==null){
            introduce="";
        }
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Plain getters on the same fields as isBdata1, isBdata2, isBdata3 and isInit.
     */
    public boolean getBdata1() { return this.bdata1; }

    public boolean getBdata2() { return this.bdata2; }

    public boolean getBdata3() { return this.bdata3; }

    public boolean getInit() { return this.init; }
}
