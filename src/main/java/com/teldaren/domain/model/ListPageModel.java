package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 分页信息
 */
@Getter
@Setter
@ToString
public class ListPageModel {
    //当前页，从 1 开始
    private int pageNo;
    //总页数
    private int pageCount;
}
