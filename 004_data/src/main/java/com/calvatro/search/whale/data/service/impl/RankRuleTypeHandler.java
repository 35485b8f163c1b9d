/*
 * Maps a rank rule list to and from a string column: a write serialises the whole list to JSON
 * with fastjson, and all three read paths fetch the column as a string and pass it through parse.
 * A null or blank column therefore reads back as an empty list, never null.
 */
package com.calvatro.search.whale.data.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.search.whale.data.model.RangeRankRule;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Reads the backend's rule values, a JSON array of {key, from, to, ext, score}, as rank rules; a
 * rule with a from or a to is a range rule over [from, to).
 */
public class RankRuleTypeHandler extends BaseTypeHandler<List<RangeRankRule>> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, List<RangeRankRule> parameter, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler calls this only for non-null lists; it sets null parameters itself.
        ps.setString(i, JSON.toJSONString(parameter));
    }

    @Override
    public List<RangeRankRule> getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return parse(rs.getString(columnName));
    }

    @Override
    public List<RangeRankRule> getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return parse(rs.getString(columnIndex));
    }

    @Override
    public List<RangeRankRule> getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return parse(cs.getString(columnIndex));
    }

    static List<RangeRankRule> parse(String json) {
        List<RangeRankRule> rules = new ArrayList<>();
        if (StringUtils.isBlank(json)) {
            return rules;
        }
        // Non-blank text must parse as a JSON array, and each element is read as an object.
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            JSONObject value = array.getJSONObject(i);
            RangeRankRule rule = new RangeRankRule();
            rule.setKey(value.getString("key"));
            Object ext = value.get("ext");
            // An empty-string ext is stored as null, so score in RankConfigServiceImpl builds the
            // key "sales" rather than "sales_".
            rule.setExt(ext == null || "".equals(ext) ? null : ext);
            rule.setMin(value.getDouble("from"));
            rule.setMax(value.getDouble("to"));
            // A rule is a range when either bound is present: {"from":10} gives min 10, max null
            // and range true, while neither bound gives range false.
            rule.setRange(rule.getMin() != null || rule.getMax() != null);
            // A missing score becomes 0, so a parsed rule never has a null score.
            rule.setScore(value.getDouble("score") == null ? 0d : value.getDouble("score"));
            rules.add(rule);
        }
        return rules;
    }
}
