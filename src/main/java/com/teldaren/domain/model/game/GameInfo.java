/*
 * Mutable holder for an activity's settings in public fields: id, name, date range, active time
 * slots, cycle, reward type, rank-to-coupon tables, score rules and a limit.
 */
package com.teldaren.domain.model.game;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameInfo {
    public int gameID;//活动ID gid
    public String name;//活动名
    public String startDate;//Date
    public String endDate;//Date
    public ArrayList<String> acitveTimeArray; //["10:00-12:00","17:00-18:00","19:00-20:00"]
    public int cycle; //0天，1周
    public int rewardType;//0数量 1价值
    public ArrayList<JSONArray> rank;// [["2","11"],["3","12"]] 不同排名对应优惠券ID 分数从高到低 小于等于游戏的最大分数
    public ArrayList<JSONArray> rankInterval;// [["2000","2","11"],["3000","3","12"]]
    public JSONObject scoreOrRank;// {"小段":{"A":"2","H":"2","O":"1","Z":"1"},"大段":{"A":"1","H":"1"} }
    public int limit;

    public void toJsonObject(){
    }
    /**
     * The defaults leave no field null: strings are empty, collections and the JSON object are
     * empty, numbers are zero, and limit starts at 1.
     */
    public GameInfo(){
        this.gameID=0;
        this.name="";
        this.startDate="";
        this.endDate="";
        acitveTimeArray=new ArrayList<>();
        cycle=0;
        rewardType=0;
        rank=new ArrayList<>();
        rankInterval=new ArrayList<>();
        scoreOrRank=new JSONObject();
        limit=1;
    }
}
