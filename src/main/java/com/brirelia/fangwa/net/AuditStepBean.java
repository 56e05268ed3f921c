/*
 * Holds one audit record as package-private fields with getters and turns it into timeline rows.
 * getList, getFpList, getFpListEdit and getKeyList each return a new list with the decision row
 * before the application row, built by row. Each row copies the applicant side of this record
 * through init(AuditStepBean), then takes this record's stage, a trimmed label made of a user's
 * name and a status word, a time in createTime, a comment and the auditor's mobile. init() stores
 * the house timeline in modifyList.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One step of an audit (审核) of the agency's stock: who applied and when, who decided and when
 * (stage 10 pending, 11 passed, 12 rejected; key audits use 10-13), and for modification audits the
 * changes asked for. The get*List methods build the timeline rows the applicant's screens show.
 */
public class AuditStepBean implements Serializable {
    String action;
    String applyComment;
    String authDatetime;
    UserResponseBean authUserResponse;
    ArrayList<String> certificatePhotos;
    String comment;
    CompanyHouseContactResponse companyHouseContactResponse;
    /**
     * Starts empty, unlike the other lists, which stay null until filled.
     */
    ArrayList<String> contracts = new ArrayList<>();
    String createTime;
    UserResponseBean createUserResponse;
    String day;
    String endTime;
    String exclusive;
    String exclusiveEndDate;
    ArrayList<String> exclusivePhotos;
    String exclusiveStartDate;
    UserResponseBean exclusiveUserResponse;
    String houseId;
    String houseType;
    String id;
    UserResponseBean keyCompanyResponse;
    String keyStatus;
    UserResponseBean keyUserResponse;
    /**
     * In timeline rows this holds the auditor's mobile, set by row, or an empty string when there
     * is no auditor.
     */
    String mobiile;
    /**
     * transient: Java serialization skips it, and because field initializers don't run on
     * deserialization it comes back null until init() rebuilds it.
     */
    transient ArrayList<AuditStepBean> modifyList = new ArrayList<>();
    String name;
    String phone;
    String rejectComment;
    /**
     * The status code the get*List methods branch on; the same number means different things in
     * house, allocation and key audits.
     */
    String stage;
    String stages;
    String type;
    UserResponseBean userResponse;
    String houseStage;

    public String getAction() {
        return action;
    }

    public String getApplyComment() {
        return applyComment;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public UserResponseBean getAuthUserResponse() {
        return authUserResponse;
    }

    public ArrayList<String> getCertificatePhotos() {
        return certificatePhotos;
    }

    public String getComment() {
        return comment;
    }

    public CompanyHouseContactResponse getCompanyHouseContactResponse() {
        return companyHouseContactResponse;
    }

    public ArrayList<String> getContracts() {
        return contracts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public UserResponseBean getCreateUserResponse() {
        return createUserResponse;
    }

    public String getDay() {
        return day;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExclusive() {
        return exclusive;
    }

    public String getExclusiveEndDate() {
        return exclusiveEndDate;
    }

    public ArrayList<String> getExclusivePhotos() {
        return exclusivePhotos;
    }

    public String getExclusiveStartDate() {
        return exclusiveStartDate;
    }

    public UserResponseBean getExclusiveUserResponse() {
        return exclusiveUserResponse;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getId() {
        return id;
    }

    public UserResponseBean getKeyCompanyResponse() {
        return keyCompanyResponse;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public UserResponseBean getKeyUserResponse() {
        return keyUserResponse;
    }

    public String getMobiile() {
        return mobiile;
    }

    public ArrayList<AuditStepBean> getModifyList() {
        return modifyList;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRejectComment() {
        return rejectComment;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStages() {
        return stages;
    }

    public String getType() {
        return type;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }

    /**
     * Takes over the applicant's side of step s, for the 提交审核 row shown after a decision.
     */
    public void init(AuditStepBean s) {
        // Assigns references and does not copy the user objects; stage, name, comment, the auditor
        // and authDatetime are not taken over, so row sets what it needs afterwards.
        id = s.id;
        houseId = s.houseId;
        houseType = s.houseType;
        type = s.type;
        day = s.day;
        userResponse = s.userResponse;
        createUserResponse = s.createUserResponse;
        createTime = s.createTime;
        applyComment = s.applyComment;
        endTime = s.endTime;
    }

    /**
     * Builds the timeline of this modification audit into modifyList.
     */
    public void init() {
        // Replaces whatever modifyList held with a fresh list, which also restores it after
        // deserialization has left it null.
        modifyList = getList();
    }

    public boolean hasCertificatePhotos() {
        // True for an empty list too; only null counts as absent.
        return certificatePhotos != null;
    }

    public boolean hasHouseStage() {
        return !StringUtil.isStringEmpty(houseStage);
    }

    public boolean hasCompanyHouseContactResponse() {
        return companyHouseContactResponse != null;
    }

    public boolean hasKeyUserResponse() {
        // Goes by keyStatus, not by keyUserResponse, so it can be true while keyUserResponse is
        // null.
        return !StringUtil.isStringEmpty(keyStatus);
    }

    public boolean hasExclusiveUserResponse() {
        // Likewise goes by the exclusive value rather than by exclusiveUserResponse.
        return !StringUtil.isStringEmpty(exclusive);
    }

    /**
     * Timeline of a house audit, newest first: the decision (or 审核中 while stage is 10), then the
     * application.
     */
    public ArrayList<AuditStepBean> getList() {
        ArrayList<AuditStepBean> list = new ArrayList<>();
        // A stage outside 10, 11 and 12, null included, adds no decision row, leaving the
        // application row alone.
        if ("10".equals(stage)) {
            list.add(row(userName(authUserResponse) + "  审核中", "", ""));
        } else if ("11".equals(stage)) {
            list.add(row(userName(authUserResponse) + "  已通过", authDatetime, ""));
        } else if ("12".equals(stage)) {
            // Only a rejection carries a comment, taken from this record's comment.
            list.add(row(userName(authUserResponse) + "  已拒绝", authDatetime, comment));
        }
        // The application row always comes last, with createTime as its time.
        list.add(row(userName(userResponse) + "  提交审核", createTime, ""));
        return list;
    }

    /**
     * Timeline of an allocation (分配) audit as the applicant sees it; a rejection carries its reason
     * in rejectComment.
     */
    public ArrayList<AuditStepBean> getFpList() {
        return fpList("  审核中");
    }

    /**
     * The same timeline for the auditor, whose pending row reads 待审核.
     */
    public ArrayList<AuditStepBean> getFpListEdit() {
        return fpList("  待审核");
    }

    private ArrayList<AuditStepBean> fpList(String pending) {
        ArrayList<AuditStepBean> list = new ArrayList<>();
        if ("10".equals(stage)) {
            list.add(row(userName(authUserResponse) + pending, "", ""));
        } else if ("11".equals(stage)) {
            list.add(row(userName(authUserResponse) + "  已通过", authDatetime, ""));
        } else if ("12".equals(stage)) {
            AuditStepBean r = row(userName(authUserResponse) + "  已拒绝", authDatetime, "");
            // Falls back to comment when rejectComment is null or empty, so a rejection shows a
            // reason whichever field the record filled.
            r.rejectComment = StringUtil.isStringEmpty(rejectComment) ? comment : rejectComment;
            list.add(r);
        }
        list.add(row(userName(userResponse) + "  提交审核", createTime, ""));
        return list;
    }

    /**
     * Timeline of a key audit: 11 asks to return a key and 13 to borrow one (both pending), 10 and
     * 12 are their approvals.
     */
    public ArrayList<AuditStepBean> getKeyList() {
        ArrayList<AuditStepBean> list = new ArrayList<>();
        // back is true for 10 and 11, the return-key stages; any other stage, null included, is
        // labelled as borrowing.
        boolean back = "11".equals(stage) || "10".equals(stage);
        String what = back ? "（归还钥匙）" : "（借钥匙）";
        if ("11".equals(stage) || "13".equals(stage)) {
            list.add(row(userName(authUserResponse) + "  审核中" + what, "", ""));
        } else if ("10".equals(stage) || "12".equals(stage)) {
            list.add(row(userName(authUserResponse) + "  已同意" + what, authDatetime, ""));
        } else if (!StringUtil.isStringEmpty(stage)) {
            list.add(row(userName(authUserResponse) + "  已拒绝" + what, authDatetime, comment));
        }
        list.add(row(userName(userResponse) + "  提交审核" + what, createTime, ""));
        return list;
    }

    private AuditStepBean row(String name, String time, String comment) {
        AuditStepBean r = new AuditStepBean();
        r.init(this);
        r.stage = stage;
        // Trimmed, so a missing user name turns "  审核中" into "审核中".
        r.name = name.trim();
        // The row's time goes into createTime, overwriting the value init copied; an empty string
        // means no time.
        r.createTime = time;
        r.comment = comment;
        // Every row carries the auditor's mobile, the application row included.
        r.mobiile = authUserResponse != null ? authUserResponse.getMobile() : "";
        return r;
    }

    private static String userName(UserResponseBean u) {
        // A missing user or a null name gives an empty string.
        return u != null && u.getName() != null ? u.getName() : "";
    }

    /**
     * The contact as it stood before the change.
     */
    public static class CompanyHouseContactResponse implements Serializable {
        String sourceName;
        String sourceGender;
        String sourceRelation;
        String phone;

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceGender() {
            return sourceGender;
        }

        public String getSourceRelation() {
            return sourceRelation;
        }

        public String getPhone() {
            return phone;
        }
    }
}
