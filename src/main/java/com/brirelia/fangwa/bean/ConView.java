/*
 * Bundles the input widgets for one contact entry: name and phone fields, a relation label and two
 * gender radio buttons. Code handling several contacts can pass each group around as one object.
 * The class only stores references set by the caller and does no reading or validation. Each
 * getter returns null until its setter has been called.
 */
package com.brirelia.fangwa.bean;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class ConView {
    EditText edt_contact1_name;
    EditText edt_contact1_phone;
    TextView tv_contact1_relation;
    RadioButton rb_contact1_chec_men;
    RadioButton rb_contact1_chec_women;

    public TextView getTv_contact1_relation() {
        return tv_contact1_relation;
    }

    public void setTv_contact1_relation(TextView tv_contact1_relation) {
        this.tv_contact1_relation = tv_contact1_relation;
    }

    public EditText getEdt_contact1_name() {
        return edt_contact1_name;
    }

    public void setEdt_contact1_name(EditText edt_contact1_name) {
        this.edt_contact1_name = edt_contact1_name;
    }

    public EditText getEdt_contact1_phone() {
        return edt_contact1_phone;
    }

    public void setEdt_contact1_phone(EditText edt_contact1_phone) {
        this.edt_contact1_phone = edt_contact1_phone;
    }

    public RadioButton getRb_contact1_chec_men() {
        return rb_contact1_chec_men;
    }

    public void setRb_contact1_chec_men(RadioButton rb_contact1_chec_men) {
        this.rb_contact1_chec_men = rb_contact1_chec_men;
    }

    public RadioButton getRb_contact1_chec_women() {
        return rb_contact1_chec_women;
    }

    public void setRb_contact1_chec_women(RadioButton rb_contact1_chec_women) {
        this.rb_contact1_chec_women = rb_contact1_chec_women;
    }
}
