/*
 * Declares read access to community posts: paged lists, lists by id, a post count, a post's
 * attachments and a user's like on a post. The implementation here passes each call to PostMapper.
 */
package com.calvatro.search.whale.data.social.service;

import com.calvatro.search.whale.api.model.social.PostAttachDTO;
import com.calvatro.search.whale.data.model.social.Post;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BaseSocialPostService {


    /**
     * Page numbers start at 1, and the implementation turns page and pageSize into a row offset.
     */
    List<Post> querySocialPostWithPage(Integer page, Integer pageSize, Long companyId) throws Exception;


    /**
     * 根据postId获取post信息
     *
     * @param postIds
     * @param companyId
     * @return
     */
    List<Post> querySocialPostByIds(List<Long> postIds, Long companyId);


    /**
     * 获取社区动态总数
     *
     * @return
     */
    Long querySocialPostCount() throws Exception;


    /**
     * 获取社区动态附件列表
     *
     * @param postId
     * @return
     */
    List<PostAttachDTO> queryPostAttachListByPostId(Long postId);


    /**
     * 查询用户对动态的点赞
     *
     * @param userId
     * @param postId
     * @return
     */
    Integer getSelfLike(@Param("userId") Long userId, @Param("postId") Long postId);
}
