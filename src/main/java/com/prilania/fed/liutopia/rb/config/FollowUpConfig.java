/*
 * Holds fixed lookup tables for follow-up records: two JSON texts, code-to-name maps for follow-up
 * results and intent levels, the result lists offered per status key, and the intent levels
 * allowed per result. A static block fills every map once when the class loads, so readers only
 * ever see them filled. The tables chain: a result bean's code, parsed as an int, keys
 * FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP, whose inner keys are in turn names in
 * INTENT_LEVEL_CONFIG. Several keys share one list or map instance, so changing an entry through
 * one key changes it for the others.
 */
package com.prilania.fed.liutopia.rb.config;

import com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class FollowUpConfig {

    /**
     * JSON array of label groups; each group has a code of the form t_N, a labelName and a labels
     * array of objects with label and code v_N. Codes do not follow position: the t_60 group lists
     * v_64 before v_60, so labels should be matched by code, not by index.
     */
    public static final String COMPANY_LABEL_STR = "[{\"labels\":[{\"label\":\"全款\",\"code\":\"v_10\"},{\"label\":\"分期\",\"code\":\"v_11\"}],\"code\":\"t_10\",\"labelName\":\"意向购车方案\"},{\"labels\":[{\"label\":\"1-3\",\"code\":\"v_20\"},{\"label\":\"4-5\",\"code\":\"v_21\"},{\"label\":\"5以上\",\"code\":\"v_22\"}],\"code\":\"t_20\",\"labelName\":\"家庭成员数\"},{\"labels\":[{\"label\":\"通勤代步\",\"code\":\"v_30\"},{\"label\":\"省内自驾\",\"code\":\"v_31\"},{\"label\":\"长途越野\",\"code\":\"v_32\"}],\"code\":\"t_30\",\"labelName\":\"用车场景\"},{\"labels\":[{\"label\":\"无指\",\"code\":\"v_40\"},{\"label\":\"申请中\",\"code\":\"v_41\"},{\"label\":\"换车\",\"code\":\"v_42\"},{\"label\":\"有指\",\"code\":\"v_43\"},{\"label\":\"不适用\",\"code\":\"v_44\"}],\"code\":\"t_40\",\"labelName\":\"指标情况\"},{\"labels\":[{\"label\":\"无车位\",\"code\":\"v_50\"},{\"label\":\"固定车位\",\"code\":\"v_51\"},{\"label\":\"非固定\",\"code\":\"v_52\"}],\"code\":\"t_50\",\"labelName\":\"车位情况\"},{\"labels\":[{\"label\":\"丈夫\",\"code\":\"v_64\"},{\"label\":\"妻子\",\"code\":\"v_60\"},{\"label\":\"父母\",\"code\":\"v_61\"},{\"label\":\"家人\",\"code\":\"v_62\"},{\"label\":\"朋友\",\"code\":\"v_63\"}],\"code\":\"t_60\",\"labelName\":\"决策情况\"},{\"labels\":[{\"label\":\"7天内\",\"code\":\"v_70\"},{\"label\":\"1个月\",\"code\":\"v_71\"},{\"label\":\"1-3个月\",\"code\":\"v_72\"},{\"label\":\"3月以上\",\"code\":\"v_73\"}],\"code\":\"t_70\",\"labelName\":\"购买时间\"},{\"labels\":[{\"label\":\"置换\",\"code\":\"v_80\"},{\"label\":\"非置换\",\"code\":\"v_81\"}],\"code\":\"t_80\",\"labelName\":\"是否置换\"},{\"labels\":[{\"label\":\"刚开始了解\",\"code\":\"v_90\"},{\"label\":\"基本了解\",\"code\":\"v_91\"},{\"label\":\"理想粉丝\",\"code\":\"v_92\"}],\"code\":\"t_90\",\"labelName\":\"品牌认知\"},{\"labels\":[{\"label\":\"空间\",\"code\":\"v_100\"},{\"label\":\"增程\",\"code\":\"v_101\"},{\"label\":\"能耗\",\"code\":\"v_102\"},{\"label\":\"外观\",\"code\":\"v_103\"},{\"label\":\"智能化\",\"code\":\"v_104\"},{\"label\":\"ADAS\",\"code\":\"v_105\"},{\"label\":\"安全性\",\"code\":\"v_106\"}],\"code\":\"t_100\",\"labelName\":\"购车关注点\"},{\"labels\":[{\"label\":\"安全性\",\"code\":\"v_110\"},{\"label\":\"保值率\",\"code\":\"v_111\"},{\"label\":\"品牌力\",\"code\":\"v_112\"},{\"label\":\"能耗\",\"code\":\"v_113\"},{\"label\":\"电池\",\"code\":\"v_114\"}],\"code\":\"t_110\",\"labelName\":\"购车顾虑点\"},{\"labels\":[{\"label\":\"有充电条件\",\"code\":\"v_120\"},{\"label\":\"无充电条件\",\"code\":\"v_121\"}],\"code\":\"t_120\",\"labelName\":\"充电条件\"}]";


    /**
     * JSON array of objects with name and value, values 1 to 13. The names repeat those under
     * codes 20 to 32 in ALL_FOLLOW_STATUS_CONFIG but are numbered differently; for example, value
     * 12 here and code 20 there carry the same name, so one number cannot stand in for the other.
     */
    public static final String FAILURE_REASON_STR = "[{ \"name\": \"观望口碑\", \"value\": 1 },{ \"name\": \"暂不用车\", \"value\": 2 },{ \"name\": \"提车日期晚\", \"value\": 3 },{ \"name\": \"等不及购买其他品牌\", \"value\": 4 },{ \"name\": \"对产品不满意\", \"value\": 5 },{ \"name\": \"对新品牌不信任\", \"value\": 6 },{ \"name\": \"资金不足\", \"value\": 7 },{ \"name\": \"没有牌照或指标\", \"value\": 8 },{ \"name\": \"担心异地售后无保障\", \"value\": 9 },{ \"name\": \"不能安装充电桩\", \"value\": 10 },{ \"name\": \"购买其他车型\", \"value\": 11 },{ \"name\": \"无效号码\", \"value\": 12 },{ \"name\": \"其他\", \"value\": 13 }]";


    // 跟进结果code->跟进结果名称
    public static final HashMap<Integer,String> ALL_FOLLOW_STATUS_CONFIG = new HashMap<>();

    // 不同最终状态 对应展示的跟进结果列表
    public static final HashMap<Integer, List<SelectFollowUpStateDialog.FollowUpStateBean>> FOLLOW_STATUS_CONFIG = new HashMap<>();


    // 意向等级code->意向等级名称
    public static final HashMap<Integer, String> INTENT_LEVEL_CONFIG = new HashMap<>();


    // 跟进结果-意向等级关联
    public static final HashMap<Integer, TreeMap<Integer, String>> FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP = new HashMap<>();


    static {
        // The bean takes its code as a String while the code maps below use Integer keys, so "61"
        // must be parsed to 61 before looking it up in ALL_FOLLOW_STATUS_CONFIG or
        // FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.
        List<SelectFollowUpStateDialog.FollowUpStateBean> default_normal = new ArrayList<>();
        default_normal.add(new SelectFollowUpStateDialog.FollowUpStateBean("61", "持续邀约中"));
        default_normal.add(new SelectFollowUpStateDialog.FollowUpStateBean("62", "邀约成功"));
        default_normal.add(new SelectFollowUpStateDialog.FollowUpStateBean("64", "邀约失败"));
        default_normal.add(new SelectFollowUpStateDialog.FollowUpStateBean("71", "不需要试驾"));
        default_normal.add(new SelectFollowUpStateDialog.FollowUpStateBean("66", "已锁定"));

        // Keys 10, 15, 20 and 25 all hold this same list object, so adding or removing an entry
        // through any one of them changes all four; the ArrayList keeps insertion order, so
        // readers iterate 61, 62, 64, 71, 66.
        FOLLOW_STATUS_CONFIG.put(10, default_normal);

        FOLLOW_STATUS_CONFIG.put(15, default_normal);

        FOLLOW_STATUS_CONFIG.put(20, default_normal);

        // 未被使用的跟进结果code->名称 map
        TreeMap<Integer, String> unusedFollowStatusMap = new TreeMap<>();
        unusedFollowStatusMap.put(61, "持续邀约中");
        unusedFollowStatusMap.put(62, "邀约成功");
        unusedFollowStatusMap.put(64, "邀约失败");
        unusedFollowStatusMap.put(65, "试驾成功");
        unusedFollowStatusMap.put(66, "已锁定");

        FOLLOW_STATUS_CONFIG.put(25, default_normal);


        // Shared by keys 30 and 35; unlike the lists around it, it offers 69 and 67, which map to
        // the 50 to 66 intent levels and to the lone 0 level respectively.
        List<SelectFollowUpStateDialog.FollowUpStateBean> default_follow_result_2 = new ArrayList<>();

        default_follow_result_2.add(new SelectFollowUpStateDialog.FollowUpStateBean("69", "持续关单中"));
        default_follow_result_2.add(new SelectFollowUpStateDialog.FollowUpStateBean("66", "已锁定"));
        default_follow_result_2.add(new SelectFollowUpStateDialog.FollowUpStateBean("67", "锁单失败"));

        FOLLOW_STATUS_CONFIG.put(30, default_follow_result_2);

        // 未被使用的列表
        new ArrayList<SelectFollowUpStateDialog.FollowUpStateBean>().add(new SelectFollowUpStateDialog.FollowUpStateBean("66", "已锁定"));

        FOLLOW_STATUS_CONFIG.put(35, default_follow_result_2);


        // Same first three entries as default_normal but without 71 and 66; shared by keys 45, 50
        // and 0.
        List<SelectFollowUpStateDialog.FollowUpStateBean> default_follow_result_1 = new ArrayList<>();

        default_follow_result_1.add(new SelectFollowUpStateDialog.FollowUpStateBean("61", "持续邀约中"));
        default_follow_result_1.add(new SelectFollowUpStateDialog.FollowUpStateBean("62", "邀约成功"));
        default_follow_result_1.add(new SelectFollowUpStateDialog.FollowUpStateBean("64", "邀约失败"));

        FOLLOW_STATUS_CONFIG.put(45, default_follow_result_1);

        FOLLOW_STATUS_CONFIG.put(50, default_follow_result_1);

        // Only keys 0, 10, 15, 20, 25, 30, 35, 45 and 50 are filled; any other key, such as 40,
        // gets null from the HashMap, so callers must handle a missing list.
        FOLLOW_STATUS_CONFIG.put(0, default_follow_result_1);


        // Every code offered by the bean lists above (61, 62, 64, 66, 67, 69, 71) has an entry in
        // this map, so name lookups for those codes do not return null.
        ALL_FOLLOW_STATUS_CONFIG.put(11, "电话未接通");
        ALL_FOLLOW_STATUS_CONFIG.put(10, "挂断");
        ALL_FOLLOW_STATUS_CONFIG.put(12, "继续跟进");
        ALL_FOLLOW_STATUS_CONFIG.put(13, "下发门店");
        ALL_FOLLOW_STATUS_CONFIG.put(33, "已有专家跟进");


        // Integer keys here and in FOLLOW_STATUS_CONFIG overlap (10, 20, 25, 30, 35) but index
        // different tables, so a number must be looked up in the table it came from.
        ALL_FOLLOW_STATUS_CONFIG.put(35, "成交");


        // 战败
        ALL_FOLLOW_STATUS_CONFIG.put(20, "无效号码");
        ALL_FOLLOW_STATUS_CONFIG.put(21, "观望口碑");
        ALL_FOLLOW_STATUS_CONFIG.put(22, "暂不用车");
        ALL_FOLLOW_STATUS_CONFIG.put(23, "等不及购买其他品牌");
        ALL_FOLLOW_STATUS_CONFIG.put(24, "对产品不满意");
        ALL_FOLLOW_STATUS_CONFIG.put(25, "对新品牌不信任");
        ALL_FOLLOW_STATUS_CONFIG.put(26, "资金不足");
        ALL_FOLLOW_STATUS_CONFIG.put(27, "没有牌照或指标");
        ALL_FOLLOW_STATUS_CONFIG.put(28, "担心异地售后无保障");
        ALL_FOLLOW_STATUS_CONFIG.put(29, "不能安装充电桩");
        ALL_FOLLOW_STATUS_CONFIG.put(30, "购买其他车型");
        ALL_FOLLOW_STATUS_CONFIG.put(31, "提车日期晚");
        ALL_FOLLOW_STATUS_CONFIG.put(32, "其他");


        // 跟进结果Code  持续邀约，邀约成功，邀约失败，试驾成功，已锁定，锁单失败，持续关单，不需要试驾,已有专家跟进
        ALL_FOLLOW_STATUS_CONFIG.put(61, "持续邀约中");
        ALL_FOLLOW_STATUS_CONFIG.put(62, "邀约成功");
        ALL_FOLLOW_STATUS_CONFIG.put(64, "邀约失败");
        ALL_FOLLOW_STATUS_CONFIG.put(65, "试驾成功");
        ALL_FOLLOW_STATUS_CONFIG.put(66, "已锁定");
        ALL_FOLLOW_STATUS_CONFIG.put(67, "锁单失败");
        ALL_FOLLOW_STATUS_CONFIG.put(69, "持续关单中");
        ALL_FOLLOW_STATUS_CONFIG.put(71, "不需要试驾");
        ALL_FOLLOW_STATUS_CONFIG.put(63, "已有专家跟进");


        // 公共的code->名称 map关系
        TreeMap<Integer, String> INTENT_LEVEL_SUB_MAP_WITH_NONE = new TreeMap<>();
        // A TreeMap iterates in ascending key order, so anything built from it lists 10, 15, 20,
        // 25 whatever the put order.
        INTENT_LEVEL_SUB_MAP_WITH_NONE.put(10, "3天内试驾");
        INTENT_LEVEL_SUB_MAP_WITH_NONE.put(15, "7天内试驾");
        INTENT_LEVEL_SUB_MAP_WITH_NONE.put(20, "14天内试驾");
        INTENT_LEVEL_SUB_MAP_WITH_NONE.put(25, "30天内试驾");
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(61, INTENT_LEVEL_SUB_MAP_WITH_NONE);


        // Results 61 and 62 share this one map instance.
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(62, INTENT_LEVEL_SUB_MAP_WITH_NONE);

        // Single-entry map with key 0; results 64 and 67 both use it, so choosing either leaves
        // the 0 level as the only intent option.
        TreeMap<Integer, String> INTENT_LEVEL_SUB_MAP_WITH_ONLY_NONE = new TreeMap<>();
        INTENT_LEVEL_SUB_MAP_WITH_ONLY_NONE.put(0, "无（战败客户）");
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(64, INTENT_LEVEL_SUB_MAP_WITH_ONLY_NONE);


        TreeMap<Integer, String> INTENT_LEVEL_SUB_MAP_WITH_OD = new TreeMap<>();
        // Shared by results 65, 71, 66 and 69. Result 63 gets no entry in the relation map at all,
        // so its lookup returns null.
        INTENT_LEVEL_SUB_MAP_WITH_OD.put(50, "3天内锁单");
        INTENT_LEVEL_SUB_MAP_WITH_OD.put(55, "7天内锁单");
        INTENT_LEVEL_SUB_MAP_WITH_OD.put(60, "14天内锁单");
        INTENT_LEVEL_SUB_MAP_WITH_OD.put(65, "30天内锁单");
        INTENT_LEVEL_SUB_MAP_WITH_OD.put(66, "90天内锁单");

        //试驾成功
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(65,INTENT_LEVEL_SUB_MAP_WITH_OD);

        //不需要试驾
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(71,INTENT_LEVEL_SUB_MAP_WITH_OD);

        //已锁定
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(66,INTENT_LEVEL_SUB_MAP_WITH_OD);

        //持续关单中
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(69,INTENT_LEVEL_SUB_MAP_WITH_OD);

        //锁单失败
        FOLLOW_STATUS_INTENT_LEVEL_RELATION_MAP.put(67,INTENT_LEVEL_SUB_MAP_WITH_ONLY_NONE);


        // Each inner key of the relation maps (0, 10 to 25, 50 to 66) has a name here. Codes 99
        // and 70 appear in no relation map, so no result choice offers them and they are reached
        // only by direct lookup in this table.
        INTENT_LEVEL_CONFIG.put(10, "3天内试驾");
        INTENT_LEVEL_CONFIG.put(15, "7天内试驾");
        INTENT_LEVEL_CONFIG.put(20, "14天内试驾");
        INTENT_LEVEL_CONFIG.put(25, "30天内试驾");
        INTENT_LEVEL_CONFIG.put(0, "无（战败客户）");

        // 暂不确定
        INTENT_LEVEL_CONFIG.put(99, "暂不确定");

        INTENT_LEVEL_CONFIG.put(50, "3天内锁单");
        INTENT_LEVEL_CONFIG.put(55, "7天内锁单");
        INTENT_LEVEL_CONFIG.put(60, "14天内锁单");
        INTENT_LEVEL_CONFIG.put(65, "30天内锁单");
        INTENT_LEVEL_CONFIG.put(66, "90天内锁单");

        // 长期跟进
        INTENT_LEVEL_CONFIG.put(70, "长期跟进");
    }

}
