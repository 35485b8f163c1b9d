package com.calvatro.search.whale.data.dao.front;

import com.calvatro.search.whale.api.model.social.PostAttachDTO;
import com.calvatro.search.whale.data.model.social.Post;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * querySocialPostCount, queryPostAttachListByPostId and getSelfLike take no companyId, unlike the
 * paged and by-id queries.
 */
public interface PostMapper {
    /**
     * 分页获取社交帖子列表
     * @param startIndex
     * @param pageSize
     * @param companyId
     * @return
     * @throws Exception
     */
    List<Post> querySocialPostWithPage(@Param("startIndex") int startIndex, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;
    /**
     * The ids list binds as postIds, and no checked exception is declared here.
     */
    List<Post> querySocialPostByIds(@Param("postIds") List<Long> ids, @Param("companyId") Long companyId);

    /**
     * 总数据量
     * @return
     */
    Long querySocialPostCount();

    /**
     * 获取Post的附件列表
     * @param postId
     * @return
     */
    List<PostAttachDTO> queryPostAttachListByPostId(@Param("postId") Long postId);

    /**
     * 获得自己点赞次数
     * @param userId
     * @param postId
     * @return
     */
    Integer getSelfLike(@Param("userId") Long userId, @Param("postId") Long postId);
}
