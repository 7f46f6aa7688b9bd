/*
 * Plain mutable order bean that the game fills and passes to FgPay. Every field is text, including
 * amount and the test flag. Fields left unset stay null, and ApiAsyncTask sends null form values
 * as empty strings.
 */
package com.rssdk.model;

/**
 * The game's order, given to FgPay.
 */
public class PaymentInfo {
    /**
     * The local FusionServer in the tests refuses an empty billno, and the game then gets a toast
     * instead of a recharge. This is also the value the pay listener later receives.
     */
    private String billno;
    /**
     * Whole yuan as text: in the tests "6" reaches the channel recharge as "600" and "30" as
     * "3000", a factor of 100.
     */
    private String amount;
    private String extrainfo;
    private String serverid;
    private String istest;
    private String rolename;
    private String rolelevel;
    private String roleid;
    private String agent;
    private String subject;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getIstest() {
        return istest;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
