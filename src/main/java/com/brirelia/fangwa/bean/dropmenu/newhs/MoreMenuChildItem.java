package com.brirelia.fangwa.bean.dropmenu.newhs;

import android.widget.TextView;
import java.io.Serializable;

/**
 * An option of the 更多 menu; min and max bound a range option. t_item and adapterPosition (-1 until
 * set) remember where it is shown.
 */
public class MoreMenuChildItem implements Serializable {
    private String code;
    private String name;
    private String min;
    private String max;
    private int adapterPosition = -1;
    private transient TextView t_item;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public TextView getT_item() {
        return t_item;
    }

    public void setT_item(TextView t_item) {
        this.t_item = t_item;
    }
}
