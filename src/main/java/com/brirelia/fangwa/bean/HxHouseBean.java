/*
 * Holds one floor plan's fields as parsed data and formats them for display: a room/hall/bath
 * summary, a price with its per-square-metre unit, an area without its unit sign, a cover photo
 * and a run of coloured tag labels. Several getters normalise on read, either returning "" for
 * empty text or stripping units. getAverageUnitWithM also rewrites the stored price. types holds
 * nested plans and starts as an empty list.
 */
package com.brirelia.fangwa.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.brirelia.fangwa.ui.commom.widget.RoundedBackgroundSpan;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class HxHouseBean implements Serializable {
    String id;
    String room;
    String name;
    String hall;
    String toilet;
    String area;
    String photo;
    String comment;
    String direction;
    String saleStatus;
    String averageUnit;//均价
    ArrayList<String> tags;
    ArrayList<String> photos;

    /**
     * Appends each non-empty count with its unit character, so room "3", hall "2" and an empty
     * toilet give "3室2厅"; if all three are empty the result is "".
     */
    public String getShowRoom(){
        return         (StringUtil.isStringEmpty(room)? "" :( room + "室"))
                + ( StringUtil.isStringEmpty(hall)?"":(hall+"厅"))
                + (StringUtil.isStringEmpty(toilet)?"":(toilet+"卫"));
    }

public ArrayList<HxHouseBean> getTypes() {
    return types;
}

public void setTypes(ArrayList<HxHouseBean> types) {
    this.types = types;
}

ArrayList<HxHouseBean> types= new ArrayList<>();


    public String getAverageUnit() {
        if( StringUtil.isStringEmpty(averageUnit)){
            return "";
        }
        return averageUnit;
    }
    /**
     * Strips the unit text from the stored field, then adds it back once, so both "8000" and
     * "8000元/㎡" return "8000元/㎡". The stripped value stays in the field, so a later getAverageUnit
     * returns "8000".
     */
    public String getAverageUnitWithM() {
        if( !StringUtil.isStringEmpty(averageUnit)){
          if(averageUnit.contains("元/㎡")){
              averageUnit = averageUnit.replace("元/㎡","");
          }
        }
        return StringUtil.isStringEmpty(averageUnit) ? "" : averageUnit+"元/㎡";
    }

    public void setAverageUnit(String averageUnit) {
        this.averageUnit = averageUnit;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public String getSaleStatus() {
        if( StringUtil.isStringEmpty(saleStatus)){
            return "";
        }
        return saleStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getArea() {
        // Removes the sign only when the value ends with it, e.g. "89㎡" gives "89". When it does,
        // replace removes every occurrence, not just the last.
        if(area!=null&&area.endsWith("㎡")){
            return area.replace("㎡","");
        }
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The first entry of photos takes precedence over photo whenever the list is non-empty.
     */
    public String getPhoto() {
        if(photos!=null&&photos.size()>0){
            return photos.get(0);
        }
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * Builds one space-padded label per non-empty tag, each spanned over its own text, with five
     * colours cycling by i.
     */
    public SpannableStringBuilder getTagsS(){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // i counts only the tags actually shown, so skipped empty tags don't shift the colour
        // sequence.
        int i  = 0;
        if(tags!=null&&tags.size()>0){
            for(String tag : tags){
                if(StringUtil.isStringEmpty(tag)){
                    continue;
                }
                String thisTag =" " + tag+" " ;
                stringBuilder.append(thisTag);
                RoundedBackgroundSpan span;
                if(i%5==0){
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"),Color.parseColor("#01d0bc"));
                }else if(i%5 ==1){
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"),Color.parseColor("#ffcc59"));
                }else if(i%5 ==2){
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"),Color.parseColor("#00baff"));
                }else if(i%5 ==3){
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"),Color.parseColor("#ff5454"));
                }else{
                    span = new RoundedBackgroundSpan(Color.parseColor("#ffffff"),Color.parseColor("#8cc536"));
                }
                // The span starts at the current length minus the padded tag's length, so it
                // covers exactly the text just appended and not the separator.
                stringBuilder.setSpan(span, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                // A separating space follows every label except the last one when the list has
                // exactly three entries. For example, [a, b, c] gives " a  b  c " with no trailing
                // space, while [a, "", c] gets a trailing space because its last shown label has i
                // = 1.
                if(tags.size()!=3
                        ||i!=tags.size()-1){
                    stringBuilder.append(" ");
                }
                i++;
            }
        }
        return  stringBuilder;
    }
}
