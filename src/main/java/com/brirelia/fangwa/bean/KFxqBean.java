/*
 * Holds one listing's basic fields and tags as parsed data and renders the tags as coloured
 * rounded labels. getTagsS builds the same output as HxHouseBean.getTagsS for the same tags.
 */
package com.brirelia.fangwa.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.brirelia.fangwa.ui.commom.widget.RoundedBackgroundSpan;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class KFxqBean  implements Serializable{

    String id;
    String name;
    String title;
    String mobile;
    String comment;
    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComment() {
        return comment;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    String price;
    ArrayList<String> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    String type;

    /**
     * Returns an empty builder when tags is null or empty. Empty tags are skipped without
     * advancing i, so the five colours cycle by position among the shown tags; the sixth shown tag
     * gets the first colour again.
     */
    public SpannableStringBuilder getTagsS(){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int i  = 0;
        if(tags!=null&&tags.size()>0){
            for(String tag : tags){
                if(StringUtil.isStringEmpty(tag)){
                    continue;
                }
                // The padding spaces are part of the spanned text, so the rounded background
                // extends one space beyond the tag on each side.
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
                // The span runs from the current length minus the padded tag's length to the end,
                // so it covers this label only and not the separator that follows.
                stringBuilder.setSpan(span, stringBuilder.length() - thisTag.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                // Only a three-entry list drops the space after its last label. With four tags [a,
                // b, c, d], a trailing space follows " d ".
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
