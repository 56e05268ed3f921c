/*
 * Describes one commission entry: a name, a price text and a scheme code. Per the field note, "1"
 * means a ratio and "0" a fixed amount. Helpers turn the scheme into a unit label, a display label
 * from arr and an input length limit, and strip unit text from the price.
 */
package com.brirelia.fangwa.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CommissionsItem  implements Serializable {
    public static final String[] arr={"固定金额","成交总价比例"};
    @Expose
    int position;
    /**
     * scheme : 0固定1比例
     */

    String name;
    String price;
    String scheme;

    /**
     * A ratio allows up to 100; fixed and unknown schemes share the larger limit.
     */
    public int getMaxleng(){
        if (scheme.equals("1")){
            return 100;
        }else if (scheme.equals("0")){
            return 10000000;
        }else {
            return 10000000;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Accepts either the code or label text. "1" or text containing 比 gives "%", and "0" or text
     * containing 固定 gives the per-set label.
     */
    public String getPrice_unit() {
        if (scheme==null){
                scheme="";
            }
        if (scheme.equals("1")||scheme.contains("比")){
            return "%";
        }else if (scheme.equals("0")||scheme.contains("固定")){
            return "元/套";
        }
        return "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Strips unit characters, so "5%" becomes "5".
     */
    public String getPrice() {
        return price.replace("元","").replace("套","").replace("%","").replace("/","");
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSchema() {
        return scheme;
    }
    /**
     * Scheme "1" gives arr[1], "0" gives arr[0] and anything else gives "".
     */
    public String getSchemaS() {
        if (scheme.equals("1")){
            return arr[1];
        }else if (scheme.equals("0")){
            return arr[0];
        }
        return "";
    }

    public void setSchema(String schema) {
        this.scheme = schema;
    }
}
