/*
 * Mutable order record. payself, uid and purl match Fgpy's fields, the rest match PaymentInfo's,
 * and all are text. Only payself, billno, amount and serverid can be read back; the other fields
 * have setters only.
 */
package com.syrorix.model;

/**
 * An order the fusion server accepted, merged with the game's PaymentInfo.
 */
public class RhPymentInfo {
    /**
     * payself and purl match fields of the pay answer of the same name; PaymentInfo has neither.
     */
    private String payself;
    private String uid;
    private String billno;
    private String agent;
    private String amount;
    private String extrainfo;
    private String istest;
    private String roleid;
    private String rolelevel;
    private String rolename;
    private String serverid;
    private String subject;
    private String purl;

    public String getPayself() {
        return payself;
    }

    public void setPayself(String payself) {
        this.payself = payself;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }
}
