/*
 * Holds one viewing-history record as parsed data: the stage code, contact fields and times, a
 * nested listing summary and an optional timeline of steps. The display methods read the current
 * role name from the UserCenter singleton on every call and pick the matching mapping, so one
 * record shows different status and button texts to each of the two roles. Both mappings key on
 * the string stage codes "10" to "16", and getNextState reads the same code as a number. The
 * record and its nested types are Serializable, so they can be passed whole.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.application.UserCenter;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryHouseBean implements Serializable{
    int type;
    ArrayList<Timeline> timelines;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<Timeline> getTimelines() {
        return timelines;
    }

    public void setTimelines(ArrayList<Timeline> timelines) {
        this.timelines = timelines;
    }

    /**
     * One step of the record's timeline. As a non-static inner class, each instance belongs to an
     * enclosing HistoryHouseBean.
     */
    public class Timeline implements Serializable {
        String comment;
        String time;
        String stage;
        int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Splits time on single spaces, so "a b" gives ["a", "b"] and two adjacent spaces give an
         * empty element between them; time must be non-null.
         */
        public String[] getTimes(){
            return time.split(" ");
        }


        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    Hishourse  house;
    String id;
    String time;
    String stage;
    String name;
    String mobile;
    String comment;
    String createTime;

    public Hishourse getHouse() {
        return house;
    }

    public String getId() {
        return id;
    }

    public void setHouse(Hishourse house) {
        this.house = house;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Chooses the status text by role. Any role name other than the two checked yields "", and the
     * role name must be non-null because equals is called on it.
     */
    public String getShowstage(){
        if(UserCenter.getOurInstance().getRoleName().equals("中介")){
            return getShowstageZhongjie();
        }
        if(UserCenter.getOurInstance().getRoleName().equals("个人")) {
            return getShowstageMy();
        }
        return "";
    }

    /**
     * stage must be non-null, since each test calls stage.equals. A code outside 10–16 is returned
     * as its own text, so "17" gives "17".
     */
    public String getShowstageZhongjie(){
//        10 待确认 11 已拒绝 12 待发起看房 13 待客户确认看房 14 客户已确认看房 15 待客户签字 16 完成
        if(stage.equals("10")){
            return "待确认";
        }
        if(stage.equals("11")){
            return "已拒绝";
        }
        if(stage.equals("12")){
            return "待发起看房";
        }
        if(stage.equals("13")){
            return "待客户确认看房";
        }
        if(stage.equals("14")){
            return "客户已确认看房";
        }
        if(stage.equals("15")){
            return "待客户签字";
        }
        if(stage.equals("16")){
            return "完成";
        }
        return ""+stage;
    }

    /**
     * Uses the same code set and fallback as getShowstageZhongjie with this role's texts; only
     * code 16 maps to the same text in both.
     */
    public String getShowstageMy(){
        //        10 待确认 11 拒绝 12 待发起看房 13 待客户确认看房 14 客户已确认看房 15 待客户签字 16 完成
        if(stage.equals("10")){
            return "待中介确认";
        }
        if(stage.equals("11")){
            return "中介已拒绝";
        }
        if(stage.equals("12")){
            return "待中介发起看房";
        }
        if(stage.equals("13")){
            return "待确认看房";
        }
        if(stage.equals("14")){
            return "已确认看房";
        }
        if(stage.equals("15")){
            return "待签字";
        }
        if(stage.equals("16")){
            return "完成";
        }
        return ""+stage;
    }

    /**
     * Parses stage as a decimal int and adds one, so "13" gives 14. A null or non-numeric stage
     * throws NumberFormatException.
     */
    public int getNextState() {
        return Integer.valueOf(stage) + 1;
    }

    /**
     * Uses the same role dispatch as getShowstage, and likewise returns "" for any other role
     * name.
     */
    public String getShowsBtn2(){
        if(UserCenter.getOurInstance().getRoleName().equals("中介")){
            return getShowszhongjie();
        }
        if(UserCenter.getOurInstance().getRoleName().equals("个人")) {
            return getShowsBtnMy();
        }
        return "";
    }

    /**
     * Gives a non-empty label only for 10, 12 and 14, and "" for the other known codes. An unknown
     * code still returns the code itself, so an unexpected stage yields a non-empty text.
     */
    public String getShowszhongjie(){
//        10 待确认 11 已拒绝 12 待发起看房 13 待客户确认看房 14 客户已确认看房 15 待客户签字 16 完成
        if(stage.equals("10")){
            return "确认带看";
        }
        if(stage.equals("11")){
            return "";
        }
        if(stage.equals("12")){
            return "已带看";
        }
        if(stage.equals("13")){
            return "";
        }
        if(stage.equals("14")){
            return "发起带看协议";
        }
        if(stage.equals("15")){
            return "";
        }
        if(stage.equals("16")){
            return "";
        }
        return ""+stage;
    }

    /**
     * Only 13 and 15 give a non-empty label here, so the stages that carry a label for this role
     * never overlap with those of the other role.
     */
    public String getShowsBtnMy(){
        //        10 待确认 11 拒绝 12 待发起看房 13 待客户确认看房 14 客户已确认看房 15 待客户签字 16 完成
        if(stage.equals("10")){
            return "";
        }
        if(stage.equals("11")){
            return "";
        }
        if(stage.equals("12")){
            return "";
        }
        if(stage.equals("13")){
            return "已带看";
        }
        if(stage.equals("14")){
            return "";
        }
        if(stage.equals("15")){
            return "确认签字";
        }
        if(stage.equals("16")){
            return "";
        }
        return ""+stage;

    }

    /**
     * The listing a history entry is about: type 12 second-hand, 13 rental, 14 commercial. photo is
     * the cover's server path; getPhoto gives its thumbnail URL.
     */
    public static class Hishourse implements Serializable {
        private String id;
        private String type;
        private String title;
        private String name;
        private String room;
        private String hall;
        private String toilet;
        private String area;
        private String photo;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getShowRoom() {
            return HouseShow.room(room, hall, toilet);
        }

        public String getPhoto() {
            return HouseShow.cover(photo, null);
        }
    }
}
