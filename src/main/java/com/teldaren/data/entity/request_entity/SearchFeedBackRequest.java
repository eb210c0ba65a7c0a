/*
 * Plain data holder for one search feedback event: a session id, the food item acted on, the
 * action type and its timestamp, and the table, terminal, shop and group it came from. It has no
 * base request class and no token, and its field names are written in snake case. The single
 * constructor fills all eight fields and the getters and setters then read or replace them one at
 * a time.
 */
package com.teldaren.data.entity.request_entity;

public class SearchFeedBackRequest {
    private String sid;
    private String food_id;
    private long action_timestamp;
    private String action_type;
    private long table_id;
    private String terminal_sn;
    private long shop_id;
    private long group_id;

    /**
     * Arguments are positional and several share a type: table_id, shop_id and group_id are all
     * long, and sid, food_id, action_type and terminal_sn are all String, so a swap in argument
     * order still compiles and only shows up in the data.
     */
    public SearchFeedBackRequest(String sid, String food_id, long action_timestamp, String action_type, long table_id, String terminal_sn, long shop_id, long group_id) {
        this.sid = sid;
        this.food_id = food_id;
        this.action_timestamp = action_timestamp;
        this.action_type = action_type;
        this.table_id = table_id;
        this.terminal_sn = terminal_sn;
        this.shop_id = shop_id;
        this.group_id = group_id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public long getAction_timestamp() {
        return action_timestamp;
    }

    public void setAction_timestamp(long action_timestamp) {
        this.action_timestamp = action_timestamp;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public long getTable_id() {
        return table_id;
    }

    public void setTable_id(long table_id) {
        this.table_id = table_id;
    }

    public String getTerminal_sn() {
        return terminal_sn;
    }

    public void setTerminal_sn(String terminal_sn) {
        this.terminal_sn = terminal_sn;
    }

    public long getShop_id() {
        return shop_id;
    }

    public void setShop_id(long shop_id) {
        this.shop_id = shop_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }
}
