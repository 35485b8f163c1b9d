/*
 * Spring MVC controller under /relevance that lists, adds, updates and deletes relevance records
 * and lists categories. Reads go to RelevanceReadManage and writes to RelevanceWriteManege. Every
 * handler catches any exception from those managers and turns it into a failReturnObject answer,
 * while normal results go out through successReturnObject from BaseAction. Only the list query is
 * limited to POST with a JSON body; the other mappings accept any HTTP method.
 */
package com.calvatro.search.backend.web.action.dictionary;

import com.calvatro.search.backend.business.read.manage.RelevanceReadManage;
import com.calvatro.search.backend.business.write.manage.RelevanceWriteManege;
import com.calvatro.search.backend.model.Category;
import com.calvatro.search.backend.model.Relevance;
import com.calvatro.search.backend.web.util.BaseAction;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/relevance")
public class RelevanceAction extends BaseAction {

    @Resource
    private RelevanceReadManage relevanceReadManage;
    @Resource
    private RelevanceWriteManege relevanceWriteManege;

    private static Logger log = LoggerFactory.getLogger(RelevanceAction.class);

    @SuppressWarnings("deprecation")
    @RequestMapping(value = "/getRelevanceList", consumes = "application/json", method = {RequestMethod.POST})
    @ResponseBody
    public Object getRelevances(@RequestBody Relevance relevance) {
        try {
            // The request body is passed whole to the read manager as the query filter.
            List<Relevance> relevances = relevanceReadManage.getRelevances(relevance);
            log.info("查询关联表成功" + relevance.toString());
            // An empty list is answered as a failure, not as an empty success, so clients must
            // read that failure as "no rows". A null list would throw here and be answered with
            // the generic query failure.
            if (relevances.size() == 0){
                return failReturnObject("暂无数据");
            } else {
                return successReturnObject(relevances);
            }
        } catch (Exception e) {
            // Only the message is logged, so the stack trace of the failure is lost.
            log.error(e.getMessage());
            return failReturnObject("查询关联信息失败");
        }
    }

    @SuppressWarnings("deprecation")
    @RequestMapping("/updateRelevance")
    @ResponseBody
    public Object updateRelevance(@RequestBody Relevance relevance){
        try {
            // Only relevanceId and relIndex are taken from the body; any other fields sent are
            // ignored by this update.
            relevanceWriteManege.updateRelevance(relevance.getRelevanceId(),relevance.getRelIndex());
            log.info("修改关联系数成功" + relevance.toString());
            return successReturnObject("修改关联系数成功");
        } catch (Exception e) {
            log.error(e.getMessage());
            return failReturnObject("修改关联系数失败，请联系运维");
        }
    }

    @SuppressWarnings("deprecation")
    @RequestMapping("/deleteRelevance")
    @ResponseBody
    public Object deleteRelevance(@RequestBody int relevanceId){
        try {
            relevanceWriteManege.deleteRelevance(relevanceId);
            log.info("删除关联系数成功");
            return successReturnObject("删除关联系数成功");
        } catch (Exception e) {
            log.error(e.getMessage());
            return failReturnObject("删除关联系数失败，请联系运维");
        }
    }

    @SuppressWarnings("deprecation")
    @RequestMapping("/getCategories")
    @ResponseBody
    public Object getCategories(@RequestBody Map<String, Object> cateMap){
        try {
            // The map is passed unchanged to the read manager, which decides which keys act as
            // filters.
            List<Category> categories = relevanceReadManage.getCategories(cateMap);
            log.info("查询类目成功");
            // An empty result gets the same failure message as an exception, so a client cannot
            // tell "no categories" from an error.
            if (categories.size() == 0){
                return failReturnObject("查询类目失败");
            } else {
                return successReturnObject(categories);
            }
        } catch (Exception e) {
            // The exception is dropped and the failure is logged only at info level.
            log.info("查询类目失败");
            return failReturnObject("查询类目失败");
        }
    }

    @SuppressWarnings("deprecation")
    @RequestMapping("/addRelevance")
    @ResponseBody
    public Object addRelevance(@RequestBody Relevance relevance){
        try {
            // addRelevances returns 1 to signal the relevance already exists; any other value,
            // including 0, is reported as a successful add.
            int flag = relevanceWriteManege.addRelevances(relevance);
            if (flag == 1){
                return failReturnObject("该关联已存在");
            } else {
                log.info("加入关联成功");
                return successReturnObject("加入关联成功");
            }
        } catch (Exception e) {
            log.info("加入关联失败");
            return failReturnObject("加入关联失败");
        }
    }
}
