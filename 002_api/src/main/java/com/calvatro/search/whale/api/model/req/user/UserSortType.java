package com.calvatro.search.whale.api.model.req.user;

//用户list排序类型 升序 降序
 public enum UserSortType {

    //交易金额升序 降序
    tra_mon_asc,

    /**
     * Constants come in asc and desc pairs. Inserting or reordering any constant shifts every
     * later ordinal.
     */
    tra_mon_desc,

    //积分升序 降序
    points_asc,

    points_desc,

    //交易笔数升序
    tra_cou_asc,

    // 降序
    tra_cou_desc,

    //末次交易时间升序 降序
    tra_time_asc,

    tra_time_desc


}
