package com.calvatro.search.whale.api.model.o2o;

import com.calvatro.search.whale.api.model.geo.Point;
import java.io.Serializable;

/**
 * O2O 门店搜索请求
 */
public class O2OShopSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String keyword;
    private Point point;
    private Integer start;
    private Integer count;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
