/*
 * Exposes a GET endpoint under /backend that takes a date string and parses it with the shared
 * formatter. It then asks ProductServiceManage to reload brand names and then category names into
 * the dictionary from that date. A missing date, an unparsable date or any reload exception
 * becomes a failure response built by BaseAction; only a complete run returns success.
 */
package com.calvatro.search.backend.service;

import com.calvatro.search.backend.business.read.manage.ProductServiceManage;
import com.calvatro.search.backend.web.util.BaseAction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 提供一些外部接口
 */
@Controller
@RequestMapping("/backend")
public class RestSearchBackend extends BaseAction
{

    /**
     * Shared by all requests, which parse under its lock. parse(String) reads from the start and
     * ignores trailing text after the seconds field.
     */
    private static final DateFormat df = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static Logger logger = LoggerFactory
            .getLogger(RestSearchBackend.class);

    @Autowired
    private ProductServiceManage productServiceManage;


    /**
     * 手亲加载所有品牌和类目的名称到搜索
     * @param date  yyyy-MM-dd hh:mm:ss
     */
    @RequestMapping(value = "/loadAllBrandCategoryNames", method = RequestMethod.GET)
    @ResponseBody
    public Object loadAllBrandCategoryNames(String date) {
        // When the request parameter is absent, Spring binds null here.
        if (date == null) {
            return this.failReturnObject("yyyy-MM-dd hh:mm:ss date is required!");
        }
        Date date1 = null;
        try {
            // The pattern uses HH, so hours are read on the 0 to 23 scale.
            synchronized (df) { date1 = df.parse(date); }
        } catch (ParseException e) {
            return this.failReturnObject("date format error! 'yyyy-MM-dd hh:mm:ss' date is required!");
        }
        // Brands load first; if that throws, the category reload is skipped and the exception
        // message is appended to the failure response.
        try {
            //新增品牌
            productServiceManage.reLoadBrandNamesToDic(date1);
            //新增类目
            productServiceManage.reLoadCategoryNamesToDic(date1);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return this.failReturnObject("loadBrandCategoryNames failed!"+e.getMessage());
        }
        // Reached only when both reloads have returned without throwing.
        return this.successReturnObject("loadBrandCategoryNames success!");
    }


}
